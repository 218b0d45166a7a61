/*
 * Builds the Meeting tab. It holds two child list fragments in a ViewPager kept in step with a
 * two-button radio group, a status-bar spacer, a back button that opens the host's drawer, and a
 * network-error banner. The enum ordinals double as page indexes, so the pages array has to keep
 * the enum's order. Connection changes arrive through onNetWorkConnected and onNetWorkDisconnected
 * and are passed on to both children, and onResume redraws the avatar from the app's user info.
 */
package com.velrevex.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.OnFragmentInteractionListener;
import com.velrevex.app.databinding.MeetingFragmentBinding;
import com.velrevex.app.ui.viewmodel.MeetingViewModel;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.statuslibrary.StatusBarHelper;

import java.util.concurrent.TimeUnit;

/**
 * The Meeting tab: the New (not started and live) and Historical (ended) meeting lists, one page
 * each, switched by the two radio buttons or by swiping.
 */
public class MeetingFragment extends BaseFragment {

    /**
     * Order is page order: New is index 0 and Historical is index 1, matching the pages array and
     * both radio handlers.
     */
    public enum InteractiveType {
        New, Historical
    }

    private MeetingFragmentBinding mBinding;
    private MeetingViewModel mViewModel;
    private NewInteractiveFragment mNewInteractiveFragment;
    private HistoricalInteractiveFragment mHistoricalInteractiveFragment;
    /**
     * Set only when the hosting context implements the listener, and null otherwise and after
     * detach, so every use checks it first.
     */
    private OnFragmentInteractionListener mListener;

    public static MeetingFragment newInstance() {
        return new MeetingFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meeting_fragment, container, false);
        mBinding = DataBindingUtil.bind(view);
        mViewModel = ViewModelProviders.of(this).get(MeetingViewModel.class);
        // Fresh instances are made first and then replaced by any children the child fragment
        // manager restored, so the pager and the network calls reach the fragments actually on
        // screen.
        mNewInteractiveFragment = NewInteractiveFragment.newInstance();
        mHistoricalInteractiveFragment = HistoricalInteractiveFragment.newInstance();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof NewInteractiveFragment) {
                mNewInteractiveFragment = (NewInteractiveFragment) child;
            } else if (child instanceof HistoricalInteractiveFragment) {
                mHistoricalInteractiveFragment = (HistoricalInteractiveFragment) child;
            }
        }
        final Fragment[] pages = {mNewInteractiveFragment, mHistoricalInteractiveFragment};
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking a button here fires the group listener, which asks for the page already
                // showing and so has no further effect, so the two listeners do not loop.
                if (position == InteractiveType.New.ordinal()) {
                    mBinding.radioNewInteraction.setChecked(true);
                } else {
                    mBinding.radioHistoricalInteraction.setChecked(true);
                }
            }
        });
        // Checking a button that is already checked does not fire this listener, which also keeps
        // the swipe path from echoing back.
        mBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioNewInteraction) {
                mBinding.viewPager.setCurrentItem(InteractiveType.New.ordinal());
            } else if (checkedId == R.id.radioHistoricalInteraction) {
                mBinding.viewPager.setCurrentItem(InteractiveType.Historical.ordinal());
            }
        });
        // Checked only after both listeners are in place, so the group listener also moves the
        // pager to page 0.
        mBinding.radioNewInteraction.setChecked(true);

        // The cast requires the spacer to sit in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.viewStatus.getLayoutParams();
        // The spacer view is sized to the status bar, notch included, so the header sits below it.
        params.height = StatusBarHelper.getNotchStatusbarHeight(getActivity());
        mBinding.viewStatus.setLayoutParams(params);

        // throttleLatest passes the first tap, ignores taps for two seconds, then delivers the
        // latest of them. The subscription ends with this fragment's lifecycle.
        RxView.clicks(mBinding.frameBack)
                .throttleLatest(2, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    if (null != mListener) {
                        mListener.openDrawer();
                    }
                });

        // Sets the banner and both children to the connection state at the moment the view is
        // created.
        if (isConnectingToInternet()) {
            onNetWorkConnected();
        } else {
            onNetWorkDisconnected();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on each resume, so a nickname or avatar changed on another screen shows on
        // return.
        GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar,
                VenueApplication.getUserInfo().getNickName(),
                VenueApplication.getUserInfo().getAvatar());
    }

    /**
     * Shows the New page and reloads it, after a meeting was arranged, edited or started.
     */
    public void gotoNewInteraction() {
        // May be called before the view exists or after onDestroy, when the binding is null.
        if (null == mBinding) return;
        mBinding.radioNewInteraction.setChecked(true);
        // The New page is refreshed only when it already has a view.
        if (mNewInteractiveFragment.getView() != null) {
            mNewInteractiveFragment.refresh();
        }
    }

    @Override
    public void onNetWorkConnected() {
        // Network callbacks can come before the view exists or after destroy, and the null binding
        // covers both cases.
        if (null == mBinding) return;
        mBinding.txtNetWorkError.setVisibility(View.GONE);
        mNewInteractiveFragment.onNetWorkConnected();
        mHistoricalInteractiveFragment.onNetWorkConnected();
    }

    @Override
    public void onNetWorkDisconnected() {
        if (null == mBinding) return;
        mBinding.txtNetWorkError.setVisibility(View.VISIBLE);
        mNewInteractiveFragment.onNetWorkDisconnected();
        mHistoricalInteractiveFragment.onNetWorkDisconnected();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host so the back button does nothing once the fragment is detached.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // The binding is released in onDestroy, not onDestroyView.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }
}
