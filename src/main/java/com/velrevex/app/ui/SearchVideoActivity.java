/*
 * Searches recorded rooms by name and pages the results, 50 at a time, into a list whose rows can
 * play video through one shared GSYVideoHelper. Pull-to-refresh and the keyboard search action
 * reset to page 0, while load-more advances the page; all three paths go through getRoomRecords.
 * getRoomRecords reads the search text, shows a progress dialog until the first success, and
 * releases any playing video before sending the request. It then replaces or appends rows, or
 * rolls the page back on failure. A scroll listener tracks the visible range so the playing video
 * floats into a small window when its row leaves the screen and returns when the row is back.
 * onPause and onDestroy release the player.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.HistoricalRecordingAdapter;
import com.velrevex.app.databinding.ActivitySearchVideoBinding;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.view.VenueItemDecoration;
import com.velrevex.app.view.VenueVideoPlayer;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.GetRoomRecordKeyWordsReq;
import com.velrevex.sdk.webapi.resp.GetRoomRecordResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SearchVideoActivity extends BaseActivity {

    private ActivitySearchVideoBinding mBinding;
    private HistoricalRecordingAdapter adapter;
    private int page = 0;
    /**
     * Each request asks for up to 50 records.
     */
    private int pageSize = 50;
    private VenueProgressDialog dialog;
    /**
     * Stays true until the first successful response, so the progress dialog is shown for every
     * request until one succeeds; onDestroy sets it back to true.
     */
    private boolean isFrist = true;
    private String keywords = "";
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    private LinearLayoutManager linearLayoutManager;
    /**
     * First and last visible adapter positions, updated on every scroll; both are 0 until the
     * first scroll event and are read by the small-window callbacks.
     */
    int firstVisibleItem;
    int lastVisibleItem;
    private VenueItemDecoration venueItemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_search_video);

        // Starts with null data; rows arrive from getRoomRecords.
        adapter = new HistoricalRecordingAdapter(this, null);
        // Single-span decoration with an 8dp off-white horizontal divider between rows and a
        // zero-width vertical divider.
        venueItemDecoration = VenueItemDecoration.newBuilder().spanCount(1).
                left(0).horizontalDivider(new ColorDrawable(getResources().
                                        getColor(R.color.venueOffWhite)),
                        AutoSizeUtils.dp2px(this, 8), false)
                .verticalDivider(new ColorDrawable(getResources().
                        getColor(R.color.venueOffWhite)), 0, false).build();
        mBinding.recyclerView.addItemDecoration(venueItemDecoration);
        linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(adapter);

        mBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(this).setArrowResource(R.drawable.arrow_down));
        mBinding.smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);

        // Load-more increments page before fetching, and refresh resets it to 0; getRoomRecords
        // decrements it again if that request cannot complete, so a failed load-more retries the
        // same page.
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getRoomRecords();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getRoomRecords();
            }
        });

        // initView must run before any getRoomRecords call, because getRoomRecords uses
        // smallVideoHelper, which initView creates.
        initView();

        // Only the IME search action is consumed, restarting from page 0 with the current text;
        // other actions return false and keep their default handling.
        mBinding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 0;
                getRoomRecords();
                return true;
            }
            return false;
        });

        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // calls removeStack once.
        RxView.clicks(mBinding.txtCancle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(SearchVideoActivity.this);
                    }
                });

        mBinding.editSearch.requestFocus();
        // Together with requestFocus, this asks for the soft keyboard to be shown as soon as the
        // window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void getRoomRecords() {
        // Offline, only a tip is shown, the indicators are finished and no request is sent.
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            // Undoes a load-more increment, for example page 3 goes back to 2, so the next
            // load-more asks for the same page again.
            if (page > 0) page--;
            mBinding.smartRefresh.finishRefresh();
            mBinding.smartRefresh.finishLoadMore();
            return;
        }
        // The text is trimmed, so a field holding only spaces sends an empty room name.
        keywords = mBinding.editSearch.getText().toString().trim();
        GetRoomRecordKeyWordsReq request = new GetRoomRecordKeyWordsReq();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setRoomName(keywords);
        // A new dialog is created for each request made while isFrist is true.
        if (isFrist) {
            dialog = new VenueProgressDialog(this);
            dialog.show();
        }
        // Any playing or floating video is released before the list data is replaced or extended.
        smallVideoHelper.releaseVideoPlayer();
        VenueWebApi.getInstance()
                .getRoomRecords(request, new VelreVexCallback<GetRoomRecordResp>() {

                    @Override
                    public void onSuccess(GetRoomRecordResp resp) {
                        isFrist = false;
                        if (dialog != null) dialog.dismiss();
                        // After onDestroy the binding is null, so a late response only dismisses
                        // the dialog and leaves the list alone.
                        if (mBinding == null) return;
                        if (page == 0) {
                            adapter.setData(resp.getList());
                            mBinding.smartRefresh.finishRefresh();
                        } else {
                            adapter.addAll(resp.getList());
                            mBinding.smartRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable t) {
                        if (dialog != null) dialog.dismiss();
                        // Rolls back a load-more increment in the same way as the offline path.
                        if (page > 0) page--;
                        if (mBinding != null) {
                            mBinding.smartRefresh.finishRefresh();
                            mBinding.smartRefresh.finishLoadMore();
                        }
                        // A NetworkErrorException shows its own message; any other failure shows
                        // the generic network error string.
                        if (t instanceof NetworkErrorException) {
                            showTip(t.getLocalizedMessage());
                        } else {
                            showTip(getString(R.string.VenueNetworkError));
                        }
                    }
                });

    }

    private void initView() {
        // One VenueVideoPlayer is shared by the helper for every row, so only one video plays at a
        // time.
        smallVideoHelper = new GSYVideoHelper(this, new VenueVideoPlayer(this));

        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder.setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setCachePath(CacheFileUtil.getAvailableCacheDir())
                .setRotateViewAuto(true).setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("Duration " + smallVideoHelper.getGsyVideoPlayer().getDuration() + " CurrentPosition " + smallVideoHelper.getGsyVideoPlayer().getCurrentPositionWhenPlaying());
                    }

                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于0说明有播放,//对应的播放列表TAG
                        if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                            //当前播放的位置
                            int position = smallVideoHelper.getPlayPosition();
                            //不可视的是时候
                            if (position < firstVisibleItem || position > lastVisibleItem) {
                                //释放掉视频
                                smallVideoHelper.releaseVideoPlayer();
                                // Rebinds every row after the player is released, so no row stays
                                // attached to the released player.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Expects the first extra argument to be the title string; a non-String
                        // value there would throw ClassCastException.
                        smallVideoHelper.getGsyVideoPlayer().getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                });

        // The helper and the adapter share this same builder, so rows start playback with these
        // options.
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);

        adapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);

        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // These positions are also read by onQuitSmallWidget to decide whether to release
                // the video.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);
                //大于0说明有播放
                if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    //不可视的是时候
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        //是否全屏
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            //显示小窗口
                            int moveDis = CommonUtil.dip2px(VenueApplication.getContext(), 150);
                            // The small window is 150dp wide at a 16:9 ratio; for example, at
                            // density 2 moveDis is 300 and the height is 300 * 9 / 16 = 168.75,
                            // truncated to 168.
                            smallVideoHelper.showSmallVideo(new Point(moveDis, (int) (moveDis * 9 / 16f)), false, false);
                        }
                    } else {//在可以的范围内
                        // The playing row is back in view, so a floating small window is returned
                        // to it.
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // A floating small window is returned to normal before the player is released and the rows
        // are rebound.
        if (smallVideoHelper.isSmall()) {
            smallVideoHelper.smallVideoToNormal();
        }
        smallVideoHelper.releaseVideoPlayer();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed only while it is showing and then dropped, and the shared player
        // is released before the binding is unbound.
        isFrist = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        smallVideoHelper.releaseVideoPlayer();
        gsySmallVideoHelperBuilder = null;
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
