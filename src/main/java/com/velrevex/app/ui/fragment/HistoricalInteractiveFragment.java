/*
 * Shows a paged list of rooms requested with status 2, grouped under sticky headers keyed on each
 * room's begin time, with pull-to-refresh, load-more and a throttled reload button. The shared
 * page counter decides whether a server result replaces or extends both the adapter data and the
 * parallel grouping list the decoration reads. Failures roll the counter back so the same page is
 * requested again. Network callbacks swap between an error view and a fresh first-page load, and
 * results from the detail and live screens trigger a reload or a tip.
 */
package com.velrevex.app.ui.fragment;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.InteractiveAdapter;
import com.velrevex.app.bean.OnFragmentInteractionListener;
import com.velrevex.app.bean.OnItemClickListener;
import com.velrevex.app.bean.RoomTitleSuspended;
import com.velrevex.app.databinding.FragmentHistoricallInteractionBinding;
import com.velrevex.app.ui.HistoricalVideoActivity;
import com.velrevex.app.ui.InteractionDetailsActivity;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.utils.DateTimeUtil;
import com.velrevex.app.view.recylerview.PowerfulStickyDecoration;
import com.velrevex.app.view.recylerview.listener.OnGroupClickListener;
import com.velrevex.app.view.recylerview.listener.PowerGroupListener;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.GetRoomsReq;
import com.velrevex.sdk.webapi.req.UpdateRoomReq;
import com.velrevex.sdk.webapi.resp.GetRoomsResp;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Implements OnItemClickListener so the adapter can hand back item, join and video taps.
 */
public class HistoricalInteractiveFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Kept as a field only to hold the vertical manager set in onActivityCreated.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built in onActivityCreated; its cache is cleared on refresh and on reconnect so stale group
     * headers are not reused.
     */
    private PowerfulStickyDecoration decoration;

    /**
     * Does nothing once onDestroy has set the listener to null, so late network callbacks cannot
     * reach a gone host.
     */
    public void showTip(String msg) {
        if (mListener != null) {
            mListener.onTipDialog(msg);
        }
    }

    /**
     * mBinding is null until this runs, which is why the network callbacks guard on it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_historicall_interaction, container, false);
        mBinding = DataBindingUtil.bind(view);
        return view;
    }

    /**
     * Request code for the detail screen; a RESULT_OK reply reloads the list.
     */
    private final int RESULT_CODE = 101;
    /**
     * Request code for the live screen; its reply may carry a "message" extra to show.
     */
    private final int RESULT_JOIN_CODE = 1000;
    private FragmentHistoricallInteractionBinding mBinding;
    private OnFragmentInteractionListener mListener;//Activity和Fragment进行通信的接口

    /**
     * Zero-based page index shared by the request, success and failure paths: 0 means replace the
     * list, anything above 0 means append.
     */
    private int page = 0;
    private int pageSize = 10;

    private InteractiveAdapter adapter;
    /**
     * Mirrors the adapter's rooms position by position; the decoration looks up group names by
     * adapter position here, so both must be filled in the same order.
     */
    private List<RoomTitleSuspended<Long, Room>> roomTitleSuspendeds = new ArrayList<>();

    public static HistoricalInteractiveFragment newInstance() {
        HistoricalInteractiveFragment fragment = new HistoricalInteractiveFragment();
        return fragment;
    }

    /**
     * Throws if the host does not implement the listener, so mListener is non-null from here until
     * onDestroy.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new NullPointerException("OnFragmentInteractionListener is null");
        }
    }

    /**
     * The adapter is created before the decoration and both before the RecyclerView is wired up,
     * and the first page is requested only after the refresh listener exists so its finish calls
     * have a target.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("TAG", "HistoricalInteractiveFragment->onActivityCreated");
        adapter = new InteractiveAdapter(getActivity(), this, MeetingFragment.InteractiveType.Historical);

        getTime();

        decoration = PowerfulStickyDecoration.Builder
                .init(new PowerGroupListener() {
                    // Adjacent positions that return equal names share one header; positions past
                    // the grouping list return null and get no header.
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        if (roomTitleSuspendeds.size() > position)
                            return getTitleName(roomTitleSuspendeds.get(position).getGroupName());
                        else
                            return null;
                    }

                    // Inflates a fresh header view on each call, which fits with caching being
                    // turned off below.
                    @Override
                    public View getGroupView(int position) {
                        if (roomTitleSuspendeds.size() > position) {
                            View view = getLayoutInflater().inflate(R.layout.venue_layout_group_item, null, false);
                            TextView txtTitleGroup = view.findViewById(R.id.txtTitleGroup);
                            txtTitleGroup.setText(getTitleName(roomTitleSuspendeds.get(position).getGroupName()));
                            return view;
                        } else
                            return null;
                    }
                }).setGroupHeight(AutoSizeUtils.dp2px(getContext(), 36))
                .setGroupBackground(Color.parseColor("#FFFFFF"))
                .setDivideColor(Color.parseColor("#FFFFFF"))
                .setDivideHeight(AutoSizeUtils.dp2px(getContext(), 1))
                .setCacheEnable(false)
                .setHeaderCount(0)
                .setOnClickListener(new OnGroupClickListener() {
                    @Override
                    public void onClick(int position, int id) {

                    }
                }).build();

        mBinding.recyclerView.addItemDecoration(decoration);

        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);

        mBinding.recyclerView.setAdapter(adapter);
        mBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(requireContext()).setArrowResource(R.drawable.arrow_down));
        mBinding.smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.smartRefresh.setEnableLoadMore(true);
        // Each load-more request fetches the next page of pageSize rooms.
        mBinding.smartRefresh.finishLoadMore(false);
        mBinding.smartRefresh.setEnableScrollContentWhenLoaded(true);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);
        roomTitleSuspendeds.clear();
        mBinding.smartRefresh.setEnableAutoLoadMore(true);
        mBinding.smartRefresh.setDisableContentWhenLoading(true);
        mBinding.smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more advances the page before fetching; refresh resets paging, the no-more-data
        // flag and the header cache first.
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                getRooms();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mBinding.smartRefresh.setNoMoreData(false);
                decoration.clearCache();
                page = 0;
                getRooms();
            }
        });
        // Taps within one second of an accepted tap are dropped, and the subscription is tied to
        // this fragment's lifecycle.
        Observable<Unit> throttleFirstTxtLoad = RxView.clicks(mBinding.txtLoad)
                .throttleFirst(1, TimeUnit.SECONDS);
        throttleFirstTxtLoad.observeOn(AndroidSchedulers.mainThread()).as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        page = 0;
                        getRooms();
                    }
                });

        // Initial first-page load; when connected, onNetWorkConnected below also resets to page 0
        // and requests again.
        page = 0;
        getRooms();

        if (isConnectingToInternet()) {
            onNetWorkConnected();
        } else {
            onNetWorkDisconnected();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TAG", "HistoricalInteractiveFragment->onPause");
    }

    @Override
    public void onDestroy() {
        mListener = null;
        Log.e("TAG", "HistoricalInteractiveFragment->onDestroy");
        super.onDestroy();
    }

    /**
     * Builds a request for the current page with status list [2], pageSize 10 and order type 4,
     * then hands the result to onRefresh.
     */
    public void getRooms() {
        GetRoomsReq req = new GetRoomsReq();
        req.setPage(page);
        List<Integer> integers = new ArrayList<>();
        integers.add(2);
        req.setStatus(integers);
        req.setPageSize(pageSize);
        req.setOrderByType(4);
        VenueWebApi.getInstance().getRooms(req, new VelreVexCallback<GetRoomsResp>() {
            @Override
            public void onSuccess(GetRoomsResp resp) {
                HistoricalInteractiveFragment.this.onRefresh(resp.getList(), resp.getTotal());
            }

            // Closes whichever spinner the current page started. A NetworkErrorException shows its
            // own message and returns early; other errors show the generic text and close the
            // spinner again as failed. Either way the page steps back, e.g. a failed load of page
            // 2 leaves page at 1 so the next load-more asks for 2 again.
            @Override
            public void onFailure(int errCode, @NonNull Throwable throwable) {
                if (page == 0) {
                    mBinding.smartRefresh.finishRefresh();
                } else {
                    mBinding.smartRefresh.finishLoadMore();
                }
                if (throwable instanceof NetworkErrorException) {
                    HistoricalInteractiveFragment.this.showTip(throwable.getLocalizedMessage());
                    if (page > 0) page -= 1;
                    return;
                }
                HistoricalInteractiveFragment.this.showTip(VenueApplication.getContext().getString(R.string.VenueNetworkError));
                refreshError();
                if (page > 0) page -= 1;
            }
        });
    }

    private void testRoom(Room room) {
        UpdateRoomReq req = new UpdateRoomReq();
        req.setRoomId(room.getId());
        req.setName(room.getName());
        long timestamp = System.currentTimeMillis();
        timestamp = DateTimeUtil.getZeroClockTimestamp(timestamp);
        req.setBeginTime(timestamp);
        req.setOpenPlayBack(room.getOpenPlayBack());
        timestamp = timestamp + TimeUnit.DAYS.toMillis(1);
        req.setEndTime(timestamp);
        req.setAnchorPwd(room.getAnchorPwd());
        req.setAssistantPwd(room.getAssistantPwd());
        req.setAdminPwd(room.getAdminPwd());
        update(req);
    }

    private void update(UpdateRoomReq createRoomReq) {
        VenueWebApi.getInstance().updateRoom(createRoomReq, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                page = 0;
                getRooms();
                if (mListener != null) {
                    mListener.refreshRoom();
                }
            }

            @Override
            public void onFailure(int errCode, @NonNull Throwable throwable) {

            }
        });
    }

    /**
     * Page 0 rebuilds the grouping list and replaces the adapter data, then updates the empty
     * placeholder. Later pages append to both and pass the server total to the adapter. A short
     * page marks the end, e.g. 7 rooms on page 3 with pageSize 10 disables further load-more.
     */
    private void onRefresh(final List<Room> rooms, int total) {
        if (page == 0) {
            // Cleared before refilling so positions stay aligned with the replaced adapter data.
            roomTitleSuspendeds.clear();
            for (Room room : rooms) {
                long beginTime = room.getBeginTime();
                RoomTitleSuspended<Long, Room> item = new RoomTitleSuspended<>();
                item.setGroupName(beginTime);
                item.setData(room);
                roomTitleSuspendeds.add(item);
            }

            adapter.setData(rooms);
            mBinding.smartRefresh.finishRefresh();
            updatePlaceholder();
        } else {
            for (Room room : rooms) {
                long beginTime = room.getBeginTime();
                RoomTitleSuspended<Long, Room> item = new RoomTitleSuspended<>();
                item.setGroupName(beginTime);
                item.setData(room);
                roomTitleSuspendeds.add(item);
            }
            adapter.addAll(rooms, total);
            mBinding.smartRefresh.finishLoadMore();

            // Only checked on appended pages; a short first page leaves load-more enabled.
            if (rooms.size() < pageSize)
                mBinding.smartRefresh.setNoMoreData(true);
        }
    }

    /**
     * Reports the refresh or load-more as failed depending on which kind of request the current
     * page represents.
     */
    private void refreshError() {
        if (page == 0) {
            mBinding.smartRefresh.finishRefresh(false);
        } else {
            mBinding.smartRefresh.finishLoadMore(false);
        }
    }

    /**
     * Opened for a result so a RESULT_OK return can trigger a reload.
     */
    @Override
    public void onItemClick(Room room) {
        Intent i = new Intent(getContext(), InteractionDetailsActivity.class);
        i.putExtra("data", room);
        startActivityForResult(i, RESULT_CODE);
    }

    /**
     * Logs into the room with its anchor password and the current user's nickname, then starts the
     * live screen for a result.
     */
    @Override
    public void onJoin(Room room) {
        VenueWebApi.getInstance().loginRoom(String.valueOf(room.getId()), room.getAnchorPwd(), VenueApplication.getUserInfo().getNickName(), "2.1.8", new VelreVexCallback<LoginRoomResp>() {
            @Override
            public void onSuccess(LoginRoomResp v) {
                // Skips starting the live screen if the fragment is no longer attached when the
                // login returns.
                if (getActivity() == null) return;
                startActivityForResult(LiveActivity.getLiveIntent(getActivity(), v), RESULT_JOIN_CODE);
            }

            @Override
            public void onFailure(int s, @NonNull Throwable throwable) {
                // Network exceptions carry their own text; anything else gets the generic network
                // error string.
                if (throwable instanceof NetworkErrorException) {
                    HistoricalInteractiveFragment.this.showTip(throwable.getMessage());
                    return;
                }
                HistoricalInteractiveFragment.this.showTip(VenueApplication.getContext().getString(R.string.VenueNetworkError));
            }
        });
    }

    /**
     * Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case RESULT_CODE:
                // autoRefresh fires the refresh listener above, which resets to page 0 before
                // reloading; the host is then told via gotoMeeting(false).
                mBinding.smartRefresh.autoRefresh();
                if (mListener != null) {
                    mListener.gotoMeeting(false);
                }
                break;
            case RESULT_JOIN_CODE:
                // An empty or missing message leaves the list as is; otherwise the tip is shown
                // and every row is rebound.
                if (data != null) {
                    String msg = data.getStringExtra("message");
                    if (TextUtils.isEmpty(msg))
                        break;
                    HistoricalInteractiveFragment.this.showTip(msg);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Opens playback for the room by id without expecting a result.
     */
    @Override
    public void onVideo(Room room) {
        Intent i = new Intent(getContext(), HistoricalVideoActivity.class);
        i.putExtra("roomId", room.getId());
        startActivity(i);
    }

    /**
     * Called only after a first-page load; shows the empty-history image when the adapter has no
     * items, otherwise shows the list.
     */
    private void updatePlaceholder() {
        if (adapter.getItemCount() == 0) {
            //无会议
            mBinding.placeholder.setVisibility(View.VISIBLE);
            mBinding.framePlaceholder.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.imagePlaceholder.setImageResource(R.drawable.venue_no_histroy_meeting);
        } else {
            //有会议
            mBinding.placeholder.setVisibility(View.GONE);
            mBinding.framePlaceholder.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void addPlaceholder() {
        mBinding.imagePlaceholder.setImageBitmap(BitmapFactory.decodeResource(VenueApplication.getContext().getResources(),
                R.drawable.venue_no_histroy_meeting));
    }

    private void releasePlaceholder() {
        // 回收内存
        Drawable drawable = mBinding.imagePlaceholder.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * 网络断开的回调
     */
    @Override
    public void onNetWorkDisconnected() {
        // Data is cleared before the binding check, so the lists are emptied even when no view
        // exists yet; pull-to-refresh stays disabled until reconnect.
        roomTitleSuspendeds.clear();
        if (adapter != null) {
            adapter.clear();
        }
        if (mBinding == null)
            return;
        mBinding.smartRefresh.setEnableRefresh(false);
        mBinding.framePlaceholder.setVisibility(View.VISIBLE);
        mBinding.linearNetWorkError.setVisibility(View.VISIBLE);
        mBinding.placeholder.setVisibility(View.GONE);
    }

    /**
     * 网络连接的回调
     */
    @Override
    public void onNetWorkConnected() {
        // Returns before touching views when onCreateView has not run yet.
        if (mBinding == null)
            return;
        mBinding.linearNetWorkError.setVisibility(View.GONE);
        mBinding.framePlaceholder.setVisibility(View.GONE);
        mBinding.smartRefresh.setEnableRefresh(true);
        // Resets the end-of-data flag and paging so the reload starts from the first page with
        // load-more available.
        mBinding.smartRefresh.setNoMoreData(false);
        page = 0;
        decoration.clearCache();
        getRooms();
    }
}
