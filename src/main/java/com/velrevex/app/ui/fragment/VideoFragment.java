/*
 * Shows a paged list of room recordings fetched from VenueWebApi, with pull-to-refresh, load-more
 * and inline video playback through one shared GSYVideoHelper. onCreateView wires the list, the
 * refresh layout, the throttled buttons and the starting network state. The page field is shared
 * state: load-more raises it before a request, refreshError lowers it again on failure, and
 * onSuccess reads it to choose between replacing and appending rows. getRoomRecords stops any
 * playing video before it requests a page. initView must run before getRoomRecords, because it
 * creates the helper that getRoomRecords releases.
 */
package com.velrevex.app.ui.fragment;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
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
import com.velrevex.app.bean.OnFragmentInteractionListener;
import com.velrevex.app.databinding.VideoFragmentBinding;
import com.velrevex.app.ui.CalendarVideoActivity;
import com.velrevex.app.ui.SearchVideoActivity;
import com.velrevex.app.ui.viewmodel.VideoViewModel;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.view.VenueItemDecoration;
import com.velrevex.app.view.VenueVideoPlayer;
import com.velrevex.sdk.bean.RoomRecord;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.GetRoomRecordAllReq;
import com.velrevex.sdk.webapi.resp.GetRoomRecordResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoFragment extends BaseFragment implements HistoricalRecordingAdapter.OnItemClickListener<RoomRecord> {


    private final String TAG = "VideoFragment";

    private VideoFragmentBinding mBinding;
    private VideoViewModel mViewModel;
    private HistoricalRecordingAdapter adapter;
    /**
     * Zero-based page index: 0 means the first page, whose result replaces the list; any higher
     * value appends.
     */
    private int page = 0;
    /**
     * Number of records asked for per request.
     */
    private int pageSize = 10;
    private VenueItemDecoration venueItemDecoration;
    private LinearLayoutManager linearLayoutManager;
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Visible row range, refreshed on every scroll and read when the small window closes to decide
     * whether the playing row is off screen; both stay 0 until the first scroll.
     */
    int firstVisibleItem, lastVisibleItem;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    /**
     * Set only when the host context implements the interface, so tips and the drawer button do
     * nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
        isFrist = true;
        // Releases the single helper player created in initView and every player GSYVideoManager
        // still holds.
        smallVideoHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
        gsySmallVideoHelperBuilder = null;
        super.onDestroy();
    }

    public void showTip(String msg) {
        if (mListener != null) {
            mListener.onTipDialog(msg);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_fragment, container, false);
        mBinding = DataBindingUtil.bind(view);
        mViewModel = ViewModelProviders.of(this).get(VideoViewModel.class);
        adapter = new HistoricalRecordingAdapter(getActivity(), this);
        // Builds a one-column decoration with an 8 mm off-white gap between rows, converted to
        // pixels by AutoSizeUtils, and a zero-width vertical divider.
        venueItemDecoration = VenueItemDecoration
                .newBuilder()
                .spanCount(1)
                .left(0)
                .horizontalDivider(new ColorDrawable(getContext().getResources().getColor(R.color.venueOffWhite)), AutoSizeUtils.mm2px(getContext(), 8), true)
                .verticalDivider(new ColorDrawable(getContext().getResources().getColor(R.color.venueOffWhite)), 0, false)
                .build();
        mBinding.recyclerView.addItemDecoration(venueItemDecoration);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(Objects.requireNonNull(getContext())).setArrowResource(R.drawable.arrow_down));
        mBinding.smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        // With no item animator, the notifyItemChanged calls made when a video is released redraw
        // the row without a change animation.
        mBinding.recyclerView.setItemAnimator(null);
        // Load-more is turned off when the rows do not fill the screen, so a short list never asks
        // for a second page by itself.
        mBinding.smartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mBinding.smartRefresh.setEnableAutoLoadMore(true);
        // Content is disabled while a load runs, so the list cannot be touched during a request.
        mBinding.smartRefresh.setDisableContentWhenLoading(true);
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, refreshError lowers it again
                // so the same page is retried, e.g. 2 becomes 3, fails, and goes back to 2.
                page = page + 1;
                getRoomRecords();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getRoomRecords();
            }
        });
        initView();

        // throttleFirst lets the first click through and drops any further clicks within one
        // second, so one quick double tap opens only one calendar screen.
        RxView.clicks(mBinding.imageCalendar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivity(new Intent(getContext(), CalendarVideoActivity.class));
                    }
                });
        RxView.clicks(mBinding.imageSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivity(new Intent(getContext(), SearchVideoActivity.class));
                    }
                });

        // throttleLatest emits the first click, then at most the latest click of each two-second
        // window.
        RxView.clicks(mBinding.frameBack)
                .throttleLatest(2, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    if (null != mListener) {
                        mListener.openDrawer();
                    }
                });

        // Sizes the spacer view to the notch-aware status bar height; the cast requires its parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.viewStatus.getLayoutParams();
        params.height = StatusBarHelper.getNotchStatusbarHeight(getActivity());
        mBinding.viewStatus.setLayoutParams(params);

        // The retry text reloads from the first page.
        RxView.clicks(mBinding.txtLoad)
        .throttleFirst(1, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .as(BaseActivity.bindLifecycle(this))
        .subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                page = 0;
                getRoomRecords();
            }
        });

        // Picks the starting state from current connectivity; the connected branch also starts the
        // first load through onNetWorkConnected.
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
    }

    private boolean isFrist = true;

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the avatar is redrawn from the stored user info and the list is reloaded
        // from page 0.
        GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar,
                VenueApplication.getUserInfo().getNickName(),
                VenueApplication.getUserInfo().getAvatar());
        page = 0;
        getRoomRecords();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment leaves the foreground, then lets the adapter release
        // its own resources.
        release();
        adapter.release();
    }

    public void release() {
        releaseVideo();
        if (null != adapter) adapter.notifyDataSetChanged();
    }

    /**
     * Returns early before initView has created the helper.
     */
    private void releaseVideo() {
        if (null == smallVideoHelper) return;
        // A small floating window is restored to normal before release, so the player is released
        // from its list position.
        if (smallVideoHelper.isSmall()) {
            smallVideoHelper.smallVideoToNormal();
        }
        // The position is read before the release, so the row that hosted the player can be
        // redrawn afterwards.
        int pos = smallVideoHelper.getPlayPosition();

        smallVideoHelper.releaseVideoPlayer();
        GSYVideoManager.releaseAllVideos();
        adapter.notifyItemChanged(pos);
    }

    private void getRoomRecords() {
        // Playback is stopped first because the rows are about to be replaced or extended.
        releaseVideo();
        // When offline, a tip is shown and the pending refresh or load-more is finished as failed,
        // which also rolls back page.
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            refreshError();
            return;
        }
        GetRoomRecordAllReq req = new GetRoomRecordAllReq();
        req.setPage(page);
        req.setPageSize(pageSize);

        smallVideoHelper.releaseVideoPlayer();
        VenueWebApi.getInstance().getRoomRecords(req, new VelreVexCallback<GetRoomRecordResp>() {
            @Override
            public void onSuccess(GetRoomRecordResp data) {
                isFrist = false;
                // Only a first-page result can leave the list empty, so the placeholder is checked
                // only on that branch.
                if (page == 0) {
                    adapter.setData(data.getList());

                    mBinding.smartRefresh.finishRefresh();
                    updatePlaceholder();
                } else {
                    adapter.addAll(data.getList());
                    mBinding.smartRefresh.finishLoadMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable t) {
                // A NetworkErrorException shows its own message; any other failure shows the
                // generic network text. Either way the pending refresh or load-more is marked failed.
                if (t instanceof NetworkErrorException) {
                    showTip(t.getLocalizedMessage());
                    refreshError();
                } else {
                    showTip(VenueApplication.getContext().getString(R.string.VenueNetworkError));
                    refreshError();
                }
            }
        });
    }


    /**
     * A failed first page ends the refresh as failed. A failed later page ends load-more as failed
     * and steps page back by one, so the next load-more asks for the same page again.
     */
    private void refreshError() {
        if (page == 0) {
            mBinding.smartRefresh.finishRefresh(false);
        } else {
            mBinding.smartRefresh.finishLoadMore(false);
            page = page - 1;
        }
    }

    /**
     * One helper with one VenueVideoPlayer serves every row. The builder below plays while caching
     * to the app cache directory, chooses fullscreen orientation from the video size, and locks
     * landscape.
     */
    private void initView() {
        smallVideoHelper = new GSYVideoHelper(getContext(), new VenueVideoPlayer(getContext()));
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setCachePath(CacheFileUtil.getAvailableCacheDir())
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Logs the prepared video's duration and current position.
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
                            if ((position < firstVisibleItem || position > lastVisibleItem)) {
                                //释放掉视频
                                smallVideoHelper.releaseVideoPlayer();
                                // After the off-screen player is released, the whole list is
                                // rebound.
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // The fullscreen title is taken from the first extra object passed to the
                        // callback and cast to String.
                        smallVideoHelper.getGsyVideoPlayer().getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        Log.e(TAG, "onPlayError->"+url);
                        // Leaves fullscreen first so the player is released back in the list, then
                        // redraws the row it held and shows a short toast.
                        int pos = smallVideoHelper.getPlayPosition();
                        if (smallVideoHelper.isFull()) {
                            smallVideoHelper.backFromFull();
                        }
                        smallVideoHelper.releaseVideoPlayer();
                        adapter.notifyItemChanged(pos);
                        Toast.makeText(getContext(), "录播播放失败", Toast.LENGTH_SHORT).show();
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

                // Visible positions are recorded on every scroll; the close-window callback above
                // reads them too.
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);
                //大于0说明有播放,//对应的播放列表TAG
                if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    //不可视的是时候
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        //如果是小窗口就不需要处理
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            //小窗口
                            int size = CommonUtil.dip2px(VenueApplication.getContext(), 150);

                            // The small window is 150 dp wide and 9/16 of that tall with integer
                            // division, e.g. at density 2.0 that is 300 px by 2700/16 = 168 px.
                            smallVideoHelper.showSmallVideo(new Point(size, size * 9 / 16), false, false);
                        }
                    } else {
                        // When the playing row is visible again, a small window goes back to its
                        // place in the list.
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }
                    }
                }
            }
        });
    }

    /**
     * Passes back handling to the helper and returns whatever backFromFull reports, so the caller
     * can tell whether the press was used to leave fullscreen.
     */
    public boolean onKeyDown() {
        return smallVideoHelper.backFromFull();
    }


    /**
     * With no rows, the list is hidden and the no-video image is shown in its place; otherwise the
     * list is shown again.
     */
    private void updatePlaceholder() {
        if (adapter.getItemCount() == 0) {
            mBinding.placeholder.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.imagePlaceholder.setImageResource(R.drawable.venue_no_video);
        } else {
            mBinding.placeholder.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void releasePlaceholder() {
    }

    private void addPlaceholder() {
        mBinding.imagePlaceholder.setImageBitmap(  BitmapFactory.decodeResource(VenueApplication.getContext().getResources(), R.drawable.venue_no_video));
    }

    @Override
    public void onItemClick(RoomRecord meetingInfo) {
    }

    @Override
    public void onNetWorkDisconnected() {
        // Adapter resources are released even before the view is bound; after that,
        // pull-to-refresh is turned off and the network-error views replace the empty placeholder.
        if (adapter != null) adapter.release();
        if (null == mBinding) return;
        mBinding.txtNetWorkError.setVisibility(View.VISIBLE);
        mBinding.smartRefresh.setEnableRefresh(false);
        mBinding.framePlaceholder.setVisibility(View.VISIBLE);
        mBinding.linearNetWorkError.setVisibility(View.VISIBLE);
        mBinding.placeholder.setVisibility(View.GONE);
    }

    @Override
    public void onNetWorkConnected() {
        // Returns early if called before onCreateView has bound the layout.
        if (null == mBinding) return;
        mBinding.txtNetWorkError.setVisibility(View.GONE);
        mBinding.linearNetWorkError.setVisibility(View.GONE);
        mBinding.framePlaceholder.setVisibility(View.GONE);
        mBinding.smartRefresh.setEnableRefresh(true);
        // The no-more-data flag is cleared, so load-more works again after a reload that starts
        // from page 0.
        mBinding.smartRefresh.setNoMoreData(false);
        page = 0;
        getRoomRecords();
    }
}
