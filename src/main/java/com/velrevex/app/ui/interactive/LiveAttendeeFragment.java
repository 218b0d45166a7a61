/*
 * Hosts a two-page pager for a live room, with an attendee page at position 0 and a chat page at
 * position 1, and a MagicIndicator title bar kept in step with the ViewPager in both directions.
 * The room info arrives through newInstance as a serialized argument and is read back in onCreate,
 * before onCreateView builds the pager. The host pushes chat messages, welcome messages, location
 * updates and pause/resume calls into this fragment, which forwards each one through
 * FragmentAdapter to the child page if that page exists. A call made before its page is created
 * does nothing, except the latest location entity, which is cached and passed to the attendee page
 * when getItem creates it.
 */
package com.velrevex.app.ui.interactive;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.databinding.FragmentLiveAttendeeBinding;
import com.velrevex.app.utils.Util;
import com.velrevex.app.view.ScaleTransitionPagerTitleView;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.RoomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Implements the AutoSize CancelAdapt marker, so that library leaves this screen's density
 * unadapted.
 */
public class LiveAttendeeFragment extends Fragment implements CancelAdapt {
    private FragmentLiveAttendeeBinding mBinding;
    private RoomInfo roomInfo;
    private FragmentAdapter adapter;
    /**
     * Latest value from onLocation; getItem reads it so an attendee page created after the update
     * still starts with current data.
     */
    private OnLocationEntity locationEntity;
    private String sessionId;

    public LiveAttendeeFragment() {
    }

    /**
     * The RoomInfo is carried in the arguments Bundle under "roomInfo", so the system can rebuild
     * the fragment with it; onCreate reads the same key.
     */
    public static LiveAttendeeFragment newInstance(RoomInfo roomInfo) {
        LiveAttendeeFragment fragment = new LiveAttendeeFragment();
        Bundle args = new Bundle();
        args.putSerializable("roomInfo", roomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments roomInfo stays null, and getItem later dereferences it, so callers are
        // expected to go through newInstance.
        if (getArguments() != null) {
            roomInfo = (RoomInfo) getArguments().getSerializable("roomInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root =
                inflater.inflate(R.layout.fragment_live_attendee, container, false);
        mBinding = DataBindingUtil.bind(root);

        mBinding.viewpager.setScroll(true);
        // With only two pages, a limit of 2 keeps both child fragments alive once created, so
        // swiping between tabs never destroys the chat or attendee page.
        mBinding.viewpager.setOffscreenPageLimit(2);
        // Uses the child fragment manager so the pages are owned by this fragment and follow its
        // lifecycle.
        adapter = new FragmentAdapter(getChildFragmentManager());
        mBinding.viewpager.setAdapter(adapter);
        navigationBar();
        return root;
    }

    /**
     * Builds the tab titles and links them to the pager both ways: a title click sets the pager
     * item, and pager scroll and selection events are forwarded to the indicator.
     */
    private void navigationBar() {
        //----------CommonNavigator 导航栏、ViewPager 设置、ViewPager 监听-----------//
        List<String> navition = new ArrayList<>();
        // Title order must match adapter positions: index 0 is the attendee page and index 1 the
        // chat page.
        navition.add("参会者");
        navition.add("聊天");
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setSkimOver(true);
        int width = Util.dip2px(22);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return navition.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(navition.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999EA7"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setPaddingRelative(width, 0, width, 0);
                // throttleFirst passes only the first click in each one-second window, so rapid
                // taps cause a single setCurrentItem; for example, tapping the second title calls
                // setCurrentItem(1), which then reaches the indicator through onPageSelected.
                RxView
                        .clicks(simplePagerTitleView)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .as(BaseActivity.bindLifecycle(LiveAttendeeFragment.this))
                        .subscribe(unit -> mBinding.viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 12 dp lineWidth rather than
                // stretching it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator(1.2f));
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#007AFF"));
                return indicator;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);

        // Without these forwards the indicator would not follow swipes; it would only move when a
        // title is tapped.
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mBinding.magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mBinding.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public void onDetach() {
        // Releases the binding; later calls still reach the adapter, but nothing here touches
        // mBinding after this point.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDetach();
    }

    /**
     * Passes list, history flag and page through unchanged to the chat page; it is silently
     * ignored if that page has not been instantiated yet.
     */
    public void onRefreshAdapter(List<ChatMessageResp> list, boolean isHistroy, int page) {
        if (adapter != null) {
            adapter.onRefreshAdapter(list, isHistroy, page);
        }
    }

    public void showWelcomeMessage(ChatMessageResp chatMessagees) {
        if (adapter != null) {
            adapter.showWelcomeMessage(chatMessagees);
        }
    }

    public void onLocation(OnLocationEntity locationEntity) {
        // Stored before forwarding so a not-yet-created attendee page still gets this value
        // through getItem.
        this.locationEntity = locationEntity;
        if (adapter != null) { adapter.updatePeople(locationEntity);}
    }

    /**
     * Keeps references to the two child pages so the outer fragment can call into them directly.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private LiveIMFragment imFragment;
        private LivePeopleFragment peopleFragment;

        public FragmentAdapter(FragmentManager fm) {
            // With this behaviour only the visible page is resumed; the offscreen page is held at
            // STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return LivePeopleFragment.newInstance(roomInfo.getRole(), locationEntity, sessionId);
            } else {
                return LiveIMFragment.newInstance(roomInfo);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // References are captured here rather than in getItem because super returns the
            // already existing fragment when one is restored, so the fields always point at the
            // page actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {//人员页面
                peopleFragment = (LivePeopleFragment) fragment;
            } else if (position == 1) {//im
                imFragment = (LiveIMFragment) fragment;
            }
            return fragment;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return super.isViewFromObject(view, object);
        }

        @Override
        public int getCount() {
            // Must stay in step with the two titles built in navigationBar.
            return 2;
        }

        public void updatePeople(OnLocationEntity locationEntity) {
            if (peopleFragment != null) {
                peopleFragment.updateData(locationEntity);
            }
        }


        public void onRefreshAdapter(List<ChatMessageResp> list, boolean isHistroy, int page) {
            if (imFragment != null) {
                imFragment.onRefreshAdapter(list, isHistroy, page);
            }
        }

        public void showWelcomeMessage(ChatMessageResp chatMessages) {
            if (imFragment != null) {
                imFragment.showWelcomeMessage(chatMessages);
            }
        }

        public void resume(){
            if (imFragment != null) {
                imFragment.resume();
            }
        }
        public void pause(){
            if (imFragment != null) {
                imFragment.pause();
            }
        }
    }

    /**
     * Only the chat page is paused or resumed; the attendee page receives neither call.
     */
    public void pause() {
        if (adapter == null) {
            return;
        }
        adapter.pause();
    }

    public void resume() {
        if (adapter == null) {
            return;
        }
        adapter.resume();
    }
}
