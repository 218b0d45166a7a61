/*
 * Shows a paged, pull-to-refresh list of rooms under sticky group headers and sends taps on to the
 * detail, creation and live screens. getRooms sends a request built from the shared page and
 * pageSize fields. Its callback either replaces the list (page 0) or appends to it, through
 * onRefresh. roomTitleSuspendeds keeps one entry per adapter row, keyed by the room's begin time,
 * so the sticky decoration can look up a header for any row index. The host activity must
 * implement OnFragmentInteractionListener, which supplies tip dialogs, the verification check and
 * meeting navigation. The network callbacks switch between an error frame and the live list.
 */
package com.velrevex.app.ui.fragment;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import com.velrevex.app.bean.VCallBack;
import com.velrevex.app.databinding.FragmentNewInteractionBinding;
import com.velrevex.app.ui.ArrangeInteractionActivity;
import com.velrevex.app.ui.InteractionDetailsActivity;
import com.velrevex.app.ui.VerifiedActivity;
import com.velrevex.app.ui.interactive.LiveActivity;
import com.velrevex.app.view.recylerview.PowerfulStickyDecoration;
import com.velrevex.app.view.recylerview.listener.OnGroupClickListener;
import com.velrevex.app.view.recylerview.listener.PowerGroupListener;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.GetRoomsReq;
import com.velrevex.sdk.webapi.resp.GetRoomsResp;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class NewInteractiveFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Request code for both ArrangeInteractionActivity and InteractionDetailsActivity, so a
     * RESULT_OK from either takes the same branch in onActivityResult.
     */
    private final int RESULT_CODE = 101;
    /**
     * Request code for LiveActivity; its result may carry a "message" extra that is shown as a
     * tip.
     */
    private final int RESULT_CODE_JOIN_ROOM = 1000;

    private FragmentNewInteractionBinding mBinding;

    private LinearLayoutManager linearLayoutManager;
    private InteractiveAdapter adapter;
    private PowerfulStickyDecoration decoration;
    private OnFragmentInteractionListener mListener;
    /**
     * Zero-based page index sent with each request; 0 means "replace the list" and anything higher
     * means "append" in onRefresh and in the failure handling.
     */
    private int page = 0;
    /**
     * Also the threshold for ending load-more: a page with fewer rows than this turns on
     * no-more-data.
     */
    private int pageSize = 10;

    /**
     * Must stay index-aligned with the adapter's rows, because the decoration reads it by adapter
     * position. It is cleared only on page 0 and on disconnect, and appended on every later page.
     */
    private List<RoomTitleSuspended<Long, Room>> roomTitleSuspendeds;

    public NewInteractiveFragment() {
        roomTitleSuspendeds = new ArrayList<>();
    }

    public static NewInteractiveFragment newInstance() {
        return new NewInteractiveFragment();
    }

    /**
     * Each of these three helpers is silently skipped while mListener is null, before onAttach or
     * after onDetach.
     */
    public void showTip(String msg) {
        if (mListener != null) {
            mListener.onTipDialog(msg);
        }
    }

    public void showTip(String msg, VCallBack callBack) {
        if (mListener != null) {
            mListener.onTipDialog(msg, callBack);
        }
    }

    public void onVerified(VCallBack callBack) {
        if (mListener != null) {
            mListener.onQueryVerified(callBack);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other host fails fast here instead of failing
        // later at a tip or navigation call.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new NullPointerException("OnFragmentInteractionListener is null");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_interaction, container, false);
        // The binding is created before anything else because the decoration, refresh layout and
        // click streams below all reach views through it.
        mBinding = DataBindingUtil.bind(view);
        getTime();
        adapter = new InteractiveAdapter(getActivity(), this, MeetingFragment.InteractiveType.New);
        // The group callbacks bounds-check against roomTitleSuspendeds because the decoration may
        // ask for a position before onRefresh has filled the list, and it gets null then.
        // Consecutive rows whose getTitleName results match share one header.
        decoration = PowerfulStickyDecoration.Builder.init(new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                // 获取组名，用于判断是否是同一组
                if (roomTitleSuspendeds.size() > position) {
                    return getTitleName((Long) roomTitleSuspendeds.get(position).getGroupName());
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                // 获取自定定义的组View
                if (roomTitleSuspendeds.size() > position) {
                    View view = getLayoutInflater().inflate(R.layout.venue_layout_group_item, null, false);
                    TextView title = view.findViewById(R.id.txtTitleGroup);
                    title.setText(getTitleName(((Long) roomTitleSuspendeds.get(position).getGroupName()).longValue()));
                    return view;
                }
                return null;
            }
        }).setGroupHeight(AutoSizeUtils.dp2px(getContext(), 36)).setGroupBackground(Color.parseColor("#FFFFFF")).setDivideColor(Color.parseColor("#FFFFFF")).setDivideHeight(AutoSizeUtils.dp2px(getContext(), 1)).setCacheEnable(false).setHeaderCount(0).setOnClickListener(new OnGroupClickListener() {
            @Override
            public void onClick(int position, int id) {

            }
        }).build();
        // Item caching is off and clearCache is called on refresh and reconnect, so headers are
        // rebuilt from the current list rather than reused from earlier data.
        mBinding.recyclerView.addItemDecoration(decoration);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(requireContext()).setArrowResource(R.drawable.arrow_down));
        mBinding.smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more moves to the next page, and pull-to-refresh resets to page 0. Refresh also
        // clears no-more-data so that paging can resume after a previous short page.
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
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
        // throttleFirst lets the first click through and drops the rest for 2 seconds. The
        // creation screen opens only if the host's onQueryVerified invokes the callback.
        RxView.clicks(mBinding.txtAddStroke).throttleFirst(2, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this)).subscribe(new io.reactivex.functions.Consumer<Unit>() {
            @Override
            public void accept(Unit unit) {
                onVerified(new VCallBack() {
                    @Override
                    public void onCall() {
                        Intent intent = new Intent(getContext(), ArrangeInteractionActivity.class);
                        startActivityForResult(intent, RESULT_CODE);
                    }
                });
            }
        });
        // Tapping the load view re-requests page 0; clicks within 1 second of a handled one are
        // ignored.
        RxView.clicks(mBinding.txtLoad)
                .throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this)).subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        refresh();
                    }
                });
        // refresh() has already requested page 0, and the connected branch resets page and
        // requests again. The disconnected branch clears the list and shows the network-error
        // frame.
        refresh();
        if (isConnectingToInternet()) {
            onNetWorkConnected();
        } else {
            onNetWorkDisconnected();
        }
        return view;
    }

    private boolean isAuth() {
        // Returns true after showing a tip whose callback opens VerifiedActivity when the user
        // info reports isAuth, and false otherwise.
        if (VenueApplication.getUserInfo().isAuth()) {
            showTip("受监管要求、使用产品请先进行实名认证。", new VCallBack() {
                @Override
                public void onCall() {
                    startActivity(new Intent(getContext(), VerifiedActivity.class));
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("TAG", "NewInteractiveFragment->onActivityCreated");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RESULT_CODE: {
                // Reloads the list, then tells the host to switch to the meeting view. The
                // argument is false only when the returned intent carries "isUpdateRoom".
                mBinding.smartRefresh.autoRefresh();
                if (mListener != null) {
                    if (data != null && data.hasExtra("isUpdateRoom")) {
                        mListener.gotoMeeting(false);
                    } else {
                        mListener.gotoMeeting(true);
                    }
                }
                break;
            }
            case RESULT_CODE_JOIN_ROOM: {
                // Does nothing without data or with an empty message. Otherwise it shows the
                // message and redraws the rows with the existing data, without refetching.
                if (data != null) {
                    String tip = data.getStringExtra("message");
                    if (TextUtils.isEmpty(tip)) return;
                    showTip(tip);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "NewInteractiveFragment->onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("TAG", "NewInteractiveFragment->onPause");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // From here on the listener and binding are null. onRefresh, setPlaceholderVisibility and
        // a failed getRooms return early on a null binding.
        mListener = null;
        if (mBinding != null) mBinding.unbind();
        mBinding = null;
        linearLayoutManager = null;
    }

    public void refresh() {
        page = 0;
        getRooms();
    }

    public void getRooms() {
        // The request is rebuilt on each call, so it always uses the current page value. The
        // status list and order type are fixed values.
        GetRoomsReq req = new GetRoomsReq();
        req.setPage(page);
        List<Integer> status = new ArrayList<>();
        status.add(0);
        status.add(1);
        req.setStatus(status);
        req.setPageSize(pageSize);
        req.setOrderByType(4);
        VenueWebApi.getInstance().getRooms(req, new VelreVexCallback<GetRoomsResp>() {

            @Override
            public void onSuccess(GetRoomsResp roomsResp) {
                // The success path does not check the binding itself; onRefresh does that before
                // touching views.
                onRefresh(roomsResp.getList(), roomsResp.getTotal());
            }

            @Override
            public void onFailure(int errorCode, Throwable throwable) {
                // The refresh layout is finished to match how the request started: page 0 ends the
                // refresh spinner, later pages end the load-more footer.
                if (mBinding == null) return;
                if (page == 0) {
                    mBinding.smartRefresh.finishRefresh();
                } else {
                    mBinding.smartRefresh.finishLoadMore();
                }
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(VenueApplication.getContext().getString(R.string.VenueNetworkError));
                    // refreshError reads mBinding without its own null check, so it relies on the
                    // check at the top of this callback.
                    refreshError();
                }
                // Rolls the page index back so the next load-more asks for the same page again.
                // Example: page 2 fails, page becomes 1, and the next onLoadMore increments back
                // to 2.
                if (page > 0) page -= 1;
            }
        });
    }

    private void onRefresh(List<Room> roomList, int total) {
        if (mBinding == null) return;
        // Page 0 drops all headers first, so a refresh never mixes old and new group keys.
        if (page == 0) {
            roomTitleSuspendeds.clear();
            // When total is 0, the placeholder and add button are shown. The adapter still
            // receives the returned list so that any earlier rows disappear, and the method
            // returns before any headers are built.
            if (total == 0) {
                setPlaceholderVisibility(View.VISIBLE);
                mBinding.smartRefresh.finishRefresh();
                if (adapter != null) {
                    adapter.setData(roomList);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            setPlaceholderVisibility(View.GONE);
            // One header entry per room in list order, keyed by begin time. This keeps
            // roomTitleSuspendeds the same length as the adapter's data after setData.
            for (Room room : roomList) {
                long beginTime = room.getBeginTime();
                RoomTitleSuspended<Long, Room> roomTitleSuspended = new RoomTitleSuspended<>();
                roomTitleSuspended.setGroupName(beginTime);
                roomTitleSuspended.setData(room);
                roomTitleSuspendeds.add(roomTitleSuspended);
            }
            if (adapter != null) {
                adapter.setData(roomList);
            }
            mBinding.smartRefresh.finishRefresh();
        } else {
            for (Room room : roomList) {
                long beginTime = room.getBeginTime();
                RoomTitleSuspended<Long, Room> roomTitleSuspended = new RoomTitleSuspended<>();
                roomTitleSuspended.setGroupName(beginTime);
                roomTitleSuspended.setData(room);
                roomTitleSuspendeds.add(roomTitleSuspended);
            }
            // Appends go to both the header list and the adapter, so index alignment holds across
            // pages. The total is passed to the adapter's addAll along with the rows.
            adapter.addAll(roomList, total);
            mBinding.smartRefresh.finishLoadMore();
            // Example: with pageSize 10, a page of 7 rooms sets no-more-data, so the footer stops
            // offering load-more until the next refresh resets it.
            if (roomList.size() < pageSize) {
                mBinding.smartRefresh.setNoMoreData(true);
            }
        }
    }

    /**
     * Finishing with false marks the refresh or load-more as failed rather than successful. The
     * page value decides which indicator is finished.
     */
    private void refreshError() {
        if (page == 0) {
            mBinding.smartRefresh.finishRefresh(false);
        } else {
            mBinding.smartRefresh.finishLoadMore(false);
        }
    }

    /**
     * The placeholder, the add-stroke button and the placeholder frame are always toggled
     * together. The empty-meeting image is set only when they become visible.
     */
    private void setPlaceholderVisibility(int visibility) {
        if (mBinding == null) return;
        mBinding.placeholder.setVisibility(visibility);
        mBinding.txtAddStroke.setVisibility(visibility);
        mBinding.framePlaceholder.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mBinding.txtTip.setImageResource(R.drawable.venue_no_meeting);
        }
    }

    private void addPlaceholder() {
        // Loads the same empty-meeting drawable as a decoded bitmap through the application
        // context, not through this fragment's context.
        mBinding.txtTip.setImageBitmap(BitmapFactory.decodeResource(VenueApplication.getContext().getResources(), R.drawable.venue_no_meeting));
    }

    private void releasePlaceholder() {

    }

    @Override
    public void onItemClick(Room room) {
        Intent intent = new Intent(getContext(), InteractionDetailsActivity.class);
        intent.putExtra("data", room);
        // A RESULT_OK from the details screen takes the RESULT_CODE branch: auto refresh plus
        // gotoMeeting.
        startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    public void onJoin(Room room) {
        // Logs into the room with its id as a string, the anchor password, the current user's
        // nickname and a fixed version string. The live screen is opened only after a successful
        // login.
        VenueWebApi.getInstance().loginRoom(String.valueOf(room.getId()), room.getAnchorPwd(), VenueApplication.getUserInfo().getNickName(), "2.1.8", new VelreVexCallback<LoginRoomResp>() {
            @Override
            public void onSuccess(LoginRoomResp loginRoomResp) {
                // The login reply can arrive after the fragment has left its activity, and
                // starting an activity then would fail, so it is dropped.
                if (getActivity() == null) return;
                startActivityForResult(LiveActivity.getLiveIntent(getActivity(), loginRoomResp), RESULT_CODE_JOIN_ROOM);
            }

            @Override
            public void onFailure(int errorCode, Throwable throwable) {
                // A NetworkErrorException's own message is shown as it is; any other failure shows
                // the generic network-error string.
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getMessage());
                } else {
                    showTip(VenueApplication.getContext().getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    @Override
    public void onVideo(Room room) {

    }

    @Override
    public void onNetWorkDisconnected() {
        // The list data is cleared before the binding check, so rows and headers stay consistent
        // even when no view exists. Pull-to-refresh is then disabled and only the network-error
        // frame remains visible.
        roomTitleSuspendeds.clear();
        if (adapter != null) {
            adapter.clear();
        }
        if (mBinding == null) return;
        mBinding.smartRefresh.setEnableRefresh(false);
        mBinding.framePlaceholder.setVisibility(View.VISIBLE);
        mBinding.linearNetWorkError.setVisibility(View.VISIBLE);
        mBinding.placeholder.setVisibility(View.GONE);
    }

    @Override
    public void onNetWorkConnected() {
        // Without a binding nothing is fetched, since onRefresh could not show the result.
        // Otherwise it undoes the disconnect state, clears cached headers and loads page 0 from
        // scratch.
        if (mBinding == null) return;
        mBinding.linearNetWorkError.setVisibility(View.GONE);
        mBinding.framePlaceholder.setVisibility(View.GONE);
        mBinding.smartRefresh.setEnableRefresh(true);
        mBinding.smartRefresh.setNoMoreData(false);
        page = 0;
        decoration.clearCache();
        getRooms();
    }
}
