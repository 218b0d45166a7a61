/*
 * Builds the home screen: today's rooms in a list with sticky group headers, join and create cards
 * in a collapsing app bar, pull-to-refresh, and an offline banner. onCreateView binds the layout
 * and picks the connected or disconnected state; both size the header through setBounds, and the
 * connected path starts a fetch. onActivityCreated then wires the adapter, the decoration and the
 * click streams, and onResume fetches again. getRooms hands results to onRefresh, which rebuilds
 * roomTitleSuspendeds (read by the decoration) and the adapter data together. Tips, the drawer and
 * navigation after a finished activity are delegated to the host through
 * OnFragmentInteractionListener.
 */
package com.velrevex.app.ui.fragment;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.HomeAdapter;
import com.velrevex.app.bean.OnFragmentInteractionListener;
import com.velrevex.app.bean.OnItemClickListener;
import com.velrevex.app.bean.RoomTitleSuspended;
import com.velrevex.app.bean.VCallBack;
import com.velrevex.app.databinding.HomeFragmentNewBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.ui.ArrangeInteractionActivity;
import com.velrevex.app.ui.InteractionDetailsActivity;
import com.velrevex.app.ui.JoinActivity;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.view.recylerview.PowerfulStickyDecoration;
import com.velrevex.app.view.recylerview.listener.OnGroupClickListener;
import com.velrevex.app.view.recylerview.listener.PowerGroupListener;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Set in onCreateView; every view access goes through it, so nothing here may touch views
     * before that call.
     */
    private HomeFragmentNewBinding mBinding;
    /**
     * Host callbacks, set only when the attaching context implements the interface and cleared in
     * onDestroy; every use is null-checked, so without it tips and drawer requests are dropped
     * silently.
     */
    private OnFragmentInteractionListener mListener;

    private LinearLayoutManager linearLayoutManager;
    private HomeAdapter homeAdapter;

    /**
     * Used as the request code for the arrange and details screens; onActivityResult branches on
     * it.
     */
    private final int RESULT_CODE = 100;
    /**
     * Request code for the live screen started from onJoin.
     */
    private final int RESULT_CODE_JOIN_ROOM = 1000;

    /**
     * Reset to 0 before each fetch; getRooms' failure path reads it to choose between finishing
     * the refresh or the load-more animation.
     */
    private int page = 0;
    private int pageSize = 10;
    private List<Room> rooms = new ArrayList<>();
    /**
     * Date-only pattern: formatting and re-parsing the current time drops the time of day.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Local midnight of today in milliseconds, derived in onActivityCreated; endTime is this plus
     * hour24.
     */
    private long startTime = 0;
    private long endTime = 0;
    private long hour24 = 86399970;
    /**
     * Group key per list row: entry i holds the begin time of room i in the order given to the
     * adapter, and the decoration looks groups up by adapter position, so both must be rebuilt
     * together.
     */
    private List<RoomTitleSuspended<Long, Room>> roomTitleSuspendeds = new ArrayList<>();
    /**
     * Extra pixel height for the offline banner, added to the toolbar and app bar in setBounds; it
     * must be set before setBounds runs.
     */
    private int mNetWorkErrorHeight = 0;
    /**
     * Sticky header decoration built in onActivityCreated from the group callbacks below.
     */
    private PowerfulStickyDecoration decoration;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing the interface is kept; any other context leaves mListener null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment_new, container, false);
        // Binds the already inflated view to its generated binding class.
        mBinding = DataBindingUtil.bind(view);
        // Chooses the initial network state; both branches call setBounds, so the header is sized
        // before first layout.
        if (isConnectingToInternet()) {
            onNetWorkConnected();
        } else {
            onNetWorkDisconnected();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getTime();
        try {
            // Format then parse truncates now to the start of the day, e.g. 15:42 becomes 00:00 of
            // the same date; on ParseException startTime keeps its previous value, 0 on the first
            // run.
            startTime = SDF.parse(SDF.format(new Date())).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        endTime = startTime + hour24;
        // Passing this routes row taps to onItemClick, onJoin and onVideo.
        homeAdapter = new HomeAdapter(getActivity(), this);
        // Rows whose group names are equal share one sticky header, so all rooms with the same
        // title label sit under a single heading.
        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if(roomTitleSuspendeds.size() > position) {
                            // The header label is derived from the room's begin time by
                            // getTitleName.
                            return getTitleName(roomTitleSuspendeds.get(position).getGroupName());
                        }else{
                            return null;
                        }
                    }

                    @Override
                    public View getGroupView(int position) {
                        //获取自定定义的组View
                        if (roomTitleSuspendeds.size() > position) {
                            // A fresh header view is inflated per call; caching is turned off
                            // below, so headers always reflect current data.
                            View view = getLayoutInflater().inflate(R.layout.venue_layout_group_item, null, false);
                            TextView txtTitle = view.findViewById(R.id.txtTitleGroup);
                            txtTitle.setText(getTitleName(roomTitleSuspendeds.get(position).getGroupName()));
                            return view;
                        } else {
                            return null;
                        }
                    }
                })
                .setGroupHeight(AutoSizeUtils.dp2px(getContext(), 36))      //设置高度
                .setGroupBackground(Color.parseColor("#FFFFFF"))        //背景色
                .setDivideColor(Color.parseColor("#FFFFFF"))//分割线颜色
                .setDivideHeight(AutoSizeUtils.dp2px(getContext(), 1))   //分割线高度
                .setCacheEnable(false)
                .setHeaderCount(0)
                .setOnClickListener(new OnGroupClickListener() {
                    // Header taps are ignored.
                    @Override
                    public void onClick(int position, int id) {
                    }
                })
                .build();
        mBinding.recyclerView.addItemDecoration(decoration);
        //竖向列表管理
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(homeAdapter);

        //初始化下拉刷新
        ClassicsHeader header = new ClassicsHeader(requireContext()).setArrowResource(R.drawable.arrow_down);
        int color = getResources().getColor(R.color.venueDarkGray);
        header.setAccentColor(color);
        // Load-more is switched off in three ways, leaving only pull-down refresh.
        mBinding.smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mBinding.smartRefresh.setRefreshHeader(header);
        mBinding.smartRefresh.setHeaderInsetStart(20.0f);
        mBinding.smartRefresh.setEnableAutoLoadMore(false);
        mBinding.smartRefresh.setEnableLoadMore(false);
        mBinding.smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        // A null item animator disables item animations, so replacing the whole list in onRefresh
        // redraws without animation.
        mBinding.recyclerView.setItemAnimator(null);
        rooms.clear();
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data state, then refetches from page 0.
                mBinding.smartRefresh.setNoMoreData(false);
                page = 0;
                getRooms();
            }
        });

        //参加会议
        RxView.clicks(mBinding.linearJoin).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivity(new Intent(getContext(), JoinActivity.class));
                    }
                });

        // Small join entry in the collapsed bar, same target as the large card.
        RxView.clicks(mBinding.txtJoinRoomSmall).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivity(new Intent(getContext(), JoinActivity.class));
                    }
                });

        //创建会议
        RxView.clicks(mBinding.linearCreateRoom).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivityForResult(new Intent(getContext(), ArrangeInteractionActivity.class), RESULT_CODE);
                    }
                });

        // Small create entry in the collapsed bar, same target as the large card.
        RxView.clicks(mBinding.txtCreateRoomSmall).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivityForResult(new Intent(getContext(), ArrangeInteractionActivity.class), RESULT_CODE);
                    }
                });
        //刷新列表
        RxView.clicks(mBinding.txtLoad).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        page = 0;
                        getRooms();
                    }
                });
        // Add button on the empty placeholder, with a two second throttle, opening the same create
        // screen.
        RxView.clicks(mBinding.txtAddStroke).throttleFirst(2, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit ->
                        startActivityForResult(new Intent(getContext(), ArrangeInteractionActivity.class), RESULT_CODE));
        // Both the full and collapsed back areas open the host's drawer when a host is attached.
        RxView.clicks(mBinding.frameBack).throttleFirst(2, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    if (mListener != null) {
                        mListener.openDrawer();
                    }
                });
        RxView.clicks(mBinding.frameSmarlBack).throttleFirst(2, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    if (mListener != null) {
                        mListener.openDrawer();
                    }
                });

        // The app bar starts without scrolling; onRefresh enables it once rooms exist.
        disableScroll();
    }

    /**
     * Sizes two side-by-side cards: width is (screen width minus three 16dp gaps) / 2 and height
     * keeps a 200:330 ratio. If 16dp is 48px on a 1080px screen, width = (1080-144)/2 = 468,
     * height = 283, icons 153 square.
     */
    private void setBounds() {
        DisplayMetrics screen = new DisplayMetrics();
        // Real metrics give the full physical display size, including system bar areas.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(screen);
        float bWidth = (screen.widthPixels - AutoSizeUtils.dp2px(getContext(), 16) * 3) / 2.0f;
        float bHeight = bWidth * (200f / 330f);
        float mdensity = VenueApplication.getContext().getResources().getDisplayMetrics().density;
        float densityDpi = VenueApplication.getContext().getResources().getDisplayMetrics().densityDpi;
        float scaledDensity = VenueApplication.getContext().getResources().getDisplayMetrics().scaledDensity;
        LinearLayout.LayoutParams joinParams = (LinearLayout.LayoutParams) mBinding.linearJoin.getLayoutParams();
        // Outer margin 16dp and inner 8dp on each card make a 16dp gap between them, matching the
        // three gaps subtracted above.
        joinParams.setMargins(AutoSizeUtils.dp2px(getContext(), 16), 0, AutoSizeUtils.dp2px(getContext(), 8), 0);
        joinParams.width = (int) bWidth;
        joinParams.height = (int) bHeight;
        mBinding.linearJoin.setLayoutParams(joinParams);

        LinearLayout.LayoutParams create = (LinearLayout.LayoutParams) mBinding.linearCreateRoom.getLayoutParams();
        create.setMargins(AutoSizeUtils.dp2px(getContext(), 8), 0, AutoSizeUtils.dp2px(getContext(), 16), 0);
        create.width = (int) bWidth;
        create.height = (int) bHeight;
        mBinding.linearCreateRoom.setLayoutParams(create);

        // Icons are square at 0.327 of card width.
        LinearLayout.LayoutParams joinIcon = (LinearLayout.LayoutParams) mBinding.imageJoin.getLayoutParams();
        joinIcon.width = (int) (bWidth * 0.327f);
        joinIcon.height = (int) (bWidth * 0.327f);
        mBinding.imageJoin.setLayoutParams(joinIcon);

        LinearLayout.LayoutParams createIcon = (LinearLayout.LayoutParams) mBinding.imageCreateRoom.getLayoutParams();
        createIcon.width = (int) (bWidth * 0.327f);
        createIcon.height = (int) (bWidth * 0.327f);
        mBinding.imageCreateRoom.setLayoutParams(createIcon);

        //设置状态栏高度
        float statusBarHeight = StatusBarHelper.getNotchStatusbarHeight(getActivity());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.viewStatus1.getLayoutParams();
        layoutParams.height = (int) statusBarHeight;
        mBinding.viewStatus1.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mBinding.viewStatus2.getLayoutParams();
        layoutParams1.height = (int) statusBarHeight;
        mBinding.viewStatus2.setLayoutParams(layoutParams1);

        Log.e("tag", "scale------------------->>" + mdensity + "----------" + densityDpi + "-----" + scaledDensity + "," + "status==>>" + statusBarHeight);

        //设置布局圆角高度
        FrameLayout.LayoutParams linearContent = (FrameLayout.LayoutParams) mBinding.linearContent.getLayoutParams();
        // Rounded content block is the card height plus 20dp.
        linearContent.height = (int) (bHeight + AutoSizeUtils.dp2px(getContext(), 20));
        mBinding.linearContent.setLayoutParams(linearContent);
        //设置Toolbar高度
        CollapsingToolbarLayout.LayoutParams toolbar = (CollapsingToolbarLayout.LayoutParams) mBinding.toolbar.getLayoutParams();
        // Toolbar height: status bar plus fixed mm-based height plus banner height, so the banner
        // adds to the bar rather than covering it.
        toolbar.height = (int) (statusBarHeight + AutoSizeUtils.mm2px(getContext(), 31 * 2) + mNetWorkErrorHeight);
        mBinding.toolbar.setLayoutParams(toolbar);
        //设置AppBarLayout高度
        float height = bHeight + AutoSizeUtils.dp2px(getContext(), 20) + AutoSizeUtils.mm2px(getContext(), 31 * 2) + statusBarHeight + mNetWorkErrorHeight;
        Log.e("tag", "appbarHeight--->>" + height);
        CoordinatorLayout.LayoutParams appBarLayout = (CoordinatorLayout.LayoutParams) mBinding.appbar.getLayoutParams();
        appBarLayout.height = (int) height;
        mBinding.appbar.setLayoutParams(appBarLayout);
    }

    /**
     * Adds SCROLL so the collapsing child scrolls off until only the toolbar stays, with SNAP
     * settling fully open or closed; the small top bar is shown for the collapsed state.
     */
    private void enableScroll() {
        //列表可以滚动
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBinding.appbar.getChildAt(0).getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        // Reassigning the params applies the new scroll flags.
        mBinding.appbar.getChildAt(0).setLayoutParams(params);
        mBinding.topBarSmall.setVisibility(View.VISIBLE);
    }

    /**
     * Without the SCROLL flag the collapsing child does not scroll; the small top bar is hidden.
     */
    private void disableScroll() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mBinding.appbar.getChildAt(0).getLayoutParams();
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        mBinding.topBarSmall.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies AutoSize's density to the activity before views are refreshed.
        AutoSize.autoConvertDensityOfGlobal(getActivity());
        // Avatar or name initial in both the full and small bars, from the stored user info.
        GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar, VenueApplication.getUserInfo().getNickName(), VenueApplication.getUserInfo().getAvatar());
        GlideUtils.updateAvatar(mBinding.imageSmarlAvatar, mBinding.txtSmarlAvatar, VenueApplication.getUserInfo().getNickName(), VenueApplication.getUserInfo().getAvatar());
        // Refetching on every resume shows changes made on other screens.
        refreshRoom();
    }

    /**
     * Public entry for reloading from page 0.
     */
    public void refreshRoom() {
        page = 0;
        getRooms();
    }

    /**
     * Fetches today's rooms; success goes to onRefresh, failure ends the refresh animation and
     * shows a tip through the host.
     */
    public void getRooms() {
        VenueApi.getInstance().getRoomListToday(new VelreVexCallback<List<Room>>() {
            @Override
            public void onSuccess(List<Room> resp) {
                onRefresh(resp);
            }

            @Override
            public void onFailure(int err, Throwable exception) {
                if (page == 0) {
                    mBinding.smartRefresh.finishRefresh();
                } else {
                    mBinding.smartRefresh.finishLoadMore();
                }

                // A network exception shows its own message; any other failure shows the generic
                // network error string.
                if (exception instanceof NetworkErrorException) {
                    showTip(exception.getLocalizedMessage());
                } else {
                    showTip(VenueApplication.getContext().getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    /**
     * Null and empty results are handled alike: placeholder shown, scrolling disabled, adapter
     * emptied, refresh finished.
     */
    private void onRefresh(List<Room> resp) {
        if (resp == null) {
            setPlaceholderVisibility(View.VISIBLE);
            homeAdapter.addAll(new ArrayList());
            mBinding.smartRefresh.finishRefresh();
        } else {
            if (resp.size() <= 0) {
                setPlaceholderVisibility(View.VISIBLE);
                homeAdapter.addAll(new ArrayList());
                mBinding.smartRefresh.finishRefresh();
            } else {
                setPlaceholderVisibility(View.GONE);
                // Cleared and rebuilt one entry per room in response order, e.g. three rooms give
                // entries 0 to 2 matching adapter rows 0 to 2.
                roomTitleSuspendeds.clear();
                for (Room room : resp) {
                    long beginTime = room.getBeginTime();
                    RoomTitleSuspended<Long, Room> roomTitleSuspended = new RoomTitleSuspended<>();
                    roomTitleSuspended.setGroupName(beginTime);
                    roomTitleSuspended.setData(room);
                    roomTitleSuspendeds.add(roomTitleSuspended);
                }
                // The adapter is updated after the group list, so a redraw finds matching group
                // entries.
                homeAdapter.setData(resp);
                mBinding.smartRefresh.finishRefresh();
            }
        }
    }

    /**
     * A hidden placeholder means the list has rooms, so the app bar may scroll; any other value
     * disables scrolling.
     */
    private void setPlaceholderVisibility(int visibility) {
        if (visibility == View.GONE) {
            enableScroll();
        } else {
            disableScroll();
        }
        mBinding.placeholder.setVisibility(visibility);
        mBinding.txtAddStroke.setVisibility(visibility);
        mBinding.framePlaceholder.setVisibility(visibility);
    }

    @Override
    public void onItemClick(Room room) {
        Intent intent = new Intent(getContext(), InteractionDetailsActivity.class);
        // Room is passed as the extra "data"; the result returns under RESULT_CODE.
        intent.putExtra("data", room);
        startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    public void onJoin(Room room) {
        //参加会议
        mVenueProgressDialog = new VenueProgressDialog(getContext());
        mVenueProgressDialog.show();
        // Logs into the room by its id as a string, its anchor password and the user's nickname.
        VenueWebApi.getInstance().loginRoom(String.valueOf(room.getId()), room.getAnchorPwd(), VenueApplication.getUserInfo().getNickName(), "2.1.8", new VelreVexCallback<LoginRoomResp>() {
            @Override
            public void onSuccess(LoginRoomResp resp) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                // The fragment may have been detached while the request ran; then no screen is
                // started.
                if (getActivity() == null) return;
                startActivityForResult(LiveActivity.getLiveIntent(getActivity(), resp), RESULT_CODE_JOIN_ROOM);
            }

            @Override
            public void onFailure(int err, Throwable exception) {
                mVenueProgressDialog.dismiss();
                mVenueProgressDialog = null;
                if (exception instanceof NetworkErrorException) {
                    showTip(exception.getMessage());
                } else {
                    showTip(VenueApplication.getContext().getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleared so calls after destruction no longer reach the host; showTip and the others
        // become no-ops.
        mListener = null;
        super.onDestroy();
    }

    /**
     * Forwards a plain tip to the host dialog.
     */
    public void showTip(String msg) {
        if (mListener != null) {
            mListener.onTipDialog(msg);
        }
    }

    /**
     * Forwards a tip with a callback for the host dialog.
     */
    public void showTip(String msg, VCallBack callBack) {
        if (mListener != null) {
            mListener.onTipDialog(msg, callBack);
        }
    }

    /**
     * Asks the host to run its verification query and report through the callback.
     */
    public void onVerified(VCallBack callBack) {
        if (mListener != null) {
            mListener.onQueryVerified(callBack);
        }
    }

    private VenueProgressDialog mVenueProgressDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RESULT_CODE:
                if (mListener != null) {
                    // With the "isUpdateRoom" extra the host is told gotoMeeting(false); any other
                    // OK result, including null data, gives gotoMeeting(true).
                    if (data != null && data.hasExtra("isUpdateRoom")) {
                        mListener.gotoMeeting(false);
                    } else {
                        mListener.gotoMeeting(true);
                    }
                }
                break;
            case RESULT_CODE_JOIN_ROOM:
                // A non-empty message from the live screen is shown and the existing rows are
                // redrawn without refetching.
                if (data != null) {
                    String message = data.getStringExtra("message");
                    if (TextUtils.isEmpty(message)) {
                        return;
                    }
                    showTip(message);
                    homeAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 网络监听
     */
    @Override
    public void onNetWorkDisconnected() {
        // Null-checked because this can run from onCreateView before onActivityCreated creates the
        // adapter.
        if (homeAdapter != null) {
            homeAdapter.addAll(null);
        }
        // Pull-to-refresh is off while offline.
        mBinding.smartRefresh.setEnableRefresh(false);
        // Banner height makes setBounds grow the toolbar and app bar.
        mNetWorkErrorHeight = AutoSizeUtils.mm2px(getContext(), 40);
        setBounds();
        mBinding.txtNetWorkError.setVisibility(View.VISIBLE);
        mBinding.txtSmarlNetWorkError.setVisibility(View.VISIBLE);
        mBinding.framePlaceholder.setVisibility(View.VISIBLE);
        mBinding.linearNetWorkError.setVisibility(View.VISIBLE);
        // The offline panel replaces the empty-list placeholder.
        mBinding.placeholder.setVisibility(View.GONE);

    }

    @Override
    public void onNetWorkConnected() {
        // Zero banner height returns the bars to their base size.
        mNetWorkErrorHeight = AutoSizeUtils.mm2px(getContext(), 0);
        setBounds();
        mBinding.txtNetWorkError.setVisibility(View.GONE);
        mBinding.txtSmarlNetWorkError.setVisibility(View.GONE);
        mBinding.linearNetWorkError.setVisibility(View.GONE);
        mBinding.framePlaceholder.setVisibility(View.GONE);
        // Refresh is re-enabled and the list refetched from page 0.
        mBinding.smartRefresh.setEnableRefresh(true);
        mBinding.smartRefresh.setNoMoreData(false);
        page = 0;
        getRooms();
    }

    /**
     * Video action does nothing.
     */
    @Override
    public void onVideo(Room room) {

    }

}
