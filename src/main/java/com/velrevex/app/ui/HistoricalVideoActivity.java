/*
 * Lists a room's recorded videos page by page and plays them inline through one shared
 * GSYVideoHelper. onCreate sets up the list and the pull-to-refresh layout: refresh resets page to
 * 0, and load-more increments it. onResume reloads from page 0. Every load goes through
 * getRoomRecords, which releases the player and then either replaces or appends the adapter data.
 * initView must run before the first getRoomRecords, because that method uses smallVideoHelper.
 * The scroll listener tracks the visible range, shrinks a playing video to a small window when its
 * row scrolls off screen and restores it when the row returns; the player callbacks clean up on
 * quit, error and fullscreen.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.HistoricalRecordingAdapter;
import com.velrevex.app.databinding.ActivityHistoricalVideoBinding;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.view.VenueItemDecoration;
import com.velrevex.app.view.VenueVideoPlayer;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.bean.RoomRecord;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.GetRoomRecordRoomIdReq;
import com.velrevex.sdk.webapi.resp.GetRoomRecordResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HistoricalVideoActivity extends BaseActivity implements HistoricalRecordingAdapter.OnItemClickListener<RoomRecord> {
    private HistoricalRecordingAdapter adapter;
    private ActivityHistoricalVideoBinding mBinding;
    private int roomId;
    /**
     * Visible row range, refreshed in onScrolled and also read by onQuitSmallWidget to decide
     * whether the played row is still off screen.
     */
    int firstVisibleItem;
    int lastVisibleItem;
    /**
     * Zero-based page index. Page 0 means a refresh that replaces the list; any higher page is
     * appended.
     */
    private int page = 0;
    private int pageSize = 10;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    private GSYVideoHelper smallVideoHelper;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays true until the first successful load, so the progress dialog is shown on every attempt
     * until then.
     */
    private boolean isFrist = true;
    private VenueProgressDialog dialog;
    private VenueItemDecoration venueItemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityHistoricalVideoBinding) bind(R.layout.activity_historical_video);
        // Falls back to -1 when the extra is missing. The id is shown as the title and sent in
        // each request.
        roomId =  getIntent().getIntExtra("roomId", -1);
        mBinding.txtWeChatTitle.setText(String.valueOf(roomId));
        adapter = new HistoricalRecordingAdapter(this, this);
        // Single-column decoration: the horizontal divider height comes from
        // AutoSizeUtils.mm2px(8), the vertical divider is 1px, and both are off-white.
        venueItemDecoration = VenueItemDecoration.newBuilder().spanCount(1).left(0).horizontalDivider( new ColorDrawable(getResources().getColor(R.color.venueOffWhite)), AutoSizeUtils.mm2px(this, 8), true)
                .verticalDivider(new ColorDrawable(getResources().getColor(R.color.venueOffWhite)), 1, false).build();
        mBinding.recyclerView.addItemDecoration(venueItemDecoration);
        linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(this).setArrowResource(R.drawable.arrow_down));
        mBinding.smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.smartRefresh.setEnableAutoLoadMore(true);
        // Blocks interaction with the list while a refresh or load-more is running.
        mBinding.smartRefresh.setDisableContentWhenLoading(true);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; getRoomRecords rolls it back on failure, so the
                // next load-more asks for the same page again.
                page += 1;
                getRoomRecords();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                getRoomRecords();
            }
        });
        initView();
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(HistoricalVideoActivity.this);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume restarts from page 0, so returning to the screen replaces the list with
        // fresh data.
        page = 0;
        getRoomRecords();
    }

    private void getRoomRecords(){
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            // When offline, page 0 only ends the refresh animation. A later page is decremented
            // first, so a failed page 3 goes back to 2 and the next load-more retries 3.
            if (page == 0) {
                mBinding.smartRefresh.finishRefresh();
            } else {
                page -= 1;
                mBinding.smartRefresh.finishLoadMore();
            }
            return;
        }

        GetRoomRecordRoomIdReq req = new GetRoomRecordRoomIdReq();
        req.setRoomId(roomId);
        req.setPage(page);
        req.setPageSize(pageSize);

        // A progress dialog appears only until the first success; dialog holds the most recently
        // created one.
        if (isFrist) {
            dialog = new VenueProgressDialog(this);
            dialog.show();
        }
        // Any playing video is released before the list data changes, because its row may be
        // replaced.
        smallVideoHelper.releaseVideoPlayer();
        VenueWebApi.getInstance().getRoomRecords(req, new VelreVexCallback<GetRoomRecordResp>() {
            @Override
            public void onSuccess(GetRoomRecordResp result) {
                isFrist = false;
                if (dialog != null) dialog.dismiss();
                // The request can return after onDestroy has cleared the binding, and this check
                // stops view access then. The dialog is dismissed before the check, so it never
                // stays open.
                if (mBinding == null) return;
                if (page == 0) {
                    adapter.setData(result.getList());
                    mBinding.smartRefresh.finishRefresh();
                } else {
                    adapter.addAll(result.getList());
                    mBinding.smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable t) {
                // Same page rollback as the offline case. A NetworkErrorException shows its own
                // message; anything else shows the generic network error string.
                if (dialog != null) dialog.dismiss();
                if (mBinding == null) return;
                if (page == 0) {
                    mBinding.smartRefresh.finishRefresh();
                } else {
                    page -= 1;
                    mBinding.smartRefresh.finishLoadMore();
                }
                if (t instanceof NetworkErrorException) {
                    showTip(t.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    @Override
    public void onItemClick(RoomRecord data) {
    }

    private void initView() {
        // One VenueVideoPlayer serves the whole list. The builder options below are shared with
        // the adapter through setVideoHelper.
        smallVideoHelper = new GSYVideoHelper(this, new VenueVideoPlayer(this));
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setCachePath(CacheFileUtil.getAvailableCacheDir())
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("Duration " + smallVideoHelper.getGsyVideoPlayer().getDuration() +
                                " CurrentPosition " + smallVideoHelper.getGsyVideoPlayer().getCurrentPositionWhenPlaying());
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于0说明有播放,//对应的播放列表TAG
                        if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                            //当前播放的位置
                            int position = smallVideoHelper.getPlayPosition();
                            //不可视的是时候
                            if ((position < firstVisibleItem || position > lastVisibleItem)) {
                                // The played row left the screen while in the small window, so the
                                // player is released and the whole list is rebound to redraw its
                                // rows without it.
                                smallVideoHelper.releaseVideoPlayer();
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // The fullscreen title comes from the first extra callback argument, cast
                        // to String.
                        smallVideoHelper.getGsyVideoPlayer().getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        // The position is read before releaseVideoPlayer so that only that row is
                        // refreshed afterwards; fullscreen is exited before the release.
                        int position= smallVideoHelper.getPlayPosition();
                        if (smallVideoHelper.isFull()) {
                            smallVideoHelper.backFromFull();
                        }
                        smallVideoHelper.releaseVideoPlayer();
                        adapter.notifyItemChanged(position);
                        Toast.makeText(HistoricalVideoActivity.this,"录播播放失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        adapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // These return the adapter positions of the first and last rows at least partly on
                // screen; both are kept for onQuitSmallWidget.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);

                //大于0说明有播放,//对应的播放列表TAG
                if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    //不可视的是时候
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        //小窗口并且不在全屏
                        if (smallVideoHelper.isSmall() || smallVideoHelper.isFull()) {
                        } else {
                            // The small window is 150dp wide with a 16:9 height: 450px wide at
                            // density 3 gives 450 * 9 / 16 = 253.125, cast to 253px.
                            int size = CommonUtil.dip2px(VenueApplication.getContext(), 150);
                            smallVideoHelper.showSmallVideo(new Point(size, (int) (size * 9f / 16f)), false, false);
                        }
                    } else {
                        // When the played row is back on screen, a small window returns to normal
                        // inline playback.
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first here. The binding is then cleared so that pending request
        // callbacks return early, and the helper's player and all GSY videos are released.
        if (mBinding != null) mBinding.unbind();
        mBinding = null;
        smallVideoHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
    }
}
