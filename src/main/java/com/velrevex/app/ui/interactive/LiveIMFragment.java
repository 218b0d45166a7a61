/*
 * Shows a live room's chat in a RecyclerView, loads older pages on pull-to-refresh, and passes
 * typed text to the host activity, which must implement ILiveIMListener. History pages come in
 * through getHistroyMessage and are merged by onRefreshAdapter, which the host can also call with
 * live messages. The shared isScrollBottom flag is set by the scroll listener, the refresh gesture
 * and the tip button, and it decides whether new messages scroll into view or only show the tip. A
 * keyboard helper is bound in onResume and resume, and released in onDetach or 200 ms after pause.
 * Several steps re-post a runnable that puts the root view back into sticky immersive fullscreen.
 */
package com.velrevex.app.ui.interactive;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.LiveMessageAdapter;
import com.velrevex.app.bean.ChatMessageReq;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.databinding.FragmentLiveImBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.keyboard.OnKeyboardStateListener;
import com.velrevex.keyboard.VenueDensityUtil;
import com.velrevex.keyboard.VenueKeyboardHelper;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.webapi.VelreVexCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

public class LiveIMFragment extends Fragment implements CancelAdapt {
    private static String TAG = "IMFragment";

    private FragmentLiveImBinding mBinding;
    private ILiveIMListener mListener;
    private RoomInfo roomInfo;
    private LiveMessageAdapter messageAdapter;
    private LinearLayoutManager linearLayoutManager;

    private boolean isScrollBottom = true;//是否滑动到最底部
    /**
     * Index of the newest history page requested, starting at 0 for the first load; each
     * pull-to-refresh raises it, and a failure of that same page lowers it again.
     */
    private int mPage = 0;
    private boolean mMove = false;
    private Handler mHandler = new Handler();
    /**
     * Reapplies fullscreen with sticky immersive flags; posted after view creation, after sending
     * text and when the keyboard closes, so the bars stay hidden.
     */
    private Runnable mHidePart2Runnable = new Runnable() {
        @Override
        public void run() {
            mBinding.rootView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };

    private VenueKeyboardHelper mVenueKeyboardHelper;
    /**
     * pause() posts this with a 200 ms delay and initKeyborad() cancels it, so a quick pause
     * followed by resume keeps the same helper instead of releasing it.
     */
    private final Runnable mReleaseKeyboardRunnable = () -> {
        if (mVenueKeyboardHelper != null) {
            mVenueKeyboardHelper.release();
        }
    };


    /**
     * The RoomInfo travels in the arguments bundle under "roomInfo", so it outlives fragment
     * re-creation; onCreate reads it back.
     */
    public static LiveIMFragment newInstance(RoomInfo roomInfo) {
        LiveIMFragment fragment = new LiveIMFragment();
        Bundle args = new Bundle();
        args.putSerializable("roomInfo", roomInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has no arguments, so roomInfo stays null.
        if (getArguments() != null) {
            roomInfo = (RoomInfo) getArguments().getSerializable("roomInfo");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_im, container, false);
        mBinding = DataBindingUtil.bind(view);
        // The view model is scoped to this fragment, so its observable state lasts across view
        // re-creation.
        mBinding.setViewModel(ViewModelProviders.of(LiveIMFragment.this).get(LiveIMViewModel.class));

        mBinding.recyclerViewMessage.setHasFixedSize(true);

        // With no item animator, notifyDataSetChanged and inserts show at once, without animation.
        mBinding.recyclerViewMessage.setItemAnimator(null);
        mBinding.recyclerViewMessage.setFocusableInTouchMode(false);
        mBinding.smartRefresh.setRefreshHeader(new FalsifyHeader(getContext()));
        // Each pull asks for the next older page; the flag is cleared first so that history
        // arriving above does not count as being at the bottom.
        mBinding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            isScrollBottom = false;
            getHistroyMessage(++mPage);
        });
        // Posted rather than run directly, so the flags are set on a later loop turn, after
        // onCreateView has returned.
        mHandler.post(mHidePart2Runnable);
        mBinding.recyclerViewMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Checked only when scrolling stops; within two items of the end counts as the
                // bottom, e.g. with 20 items (last index 19) a last visible item of 17 counts, but
                // 16 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastVisibleItemPosition();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount() - 1;
                    if (lastVisibleItem == totalItemCount || Math.abs(lastVisibleItem - totalItemCount) <= 2) {
                        Debug.e(TAG, String.format(Locale.CHINESE, "滑动到底了->%d,%d", lastVisibleItem, (recyclerView.getLayoutManager().getItemCount() - 1)));
                        // Returning to the bottom from a scrolled-up state hides the tip, redraws
                        // so that messages added meanwhile show, and snaps to the last item.
                        if (!isScrollBottom) {
                            mBinding.imageMessageTip.setVisibility(View.GONE);
                            messageAdapter.notifyDataSetChanged();
                            mBinding.recyclerViewMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                        }
                        isScrollBottom = true;
                    } else {
                        isScrollBottom = false;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // When mMove is set, n is taken as a child index on screen (item count minus first
                // visible position); if that child exists, the list scrolls by its top offset so
                // the child sits at the top.
                if (mMove) {
                    mMove = false;
                    //获取要置顶的项在当前屏幕的位置
                    int n = messageAdapter.getItemCount() - linearLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mBinding.recyclerViewMessage.getChildCount()) {
                        //获取要置顶的项顶部离RecyclerView顶部的距离
                        int top = mBinding.recyclerViewMessage.getChildAt(n).getTop();
                        //最后的移动
                        mBinding.recyclerViewMessage.scrollBy(0, top);
                    }
                }
            }
        });

        // Tapping the new-message tip jumps to the newest message and marks the list as at the
        // bottom; repeat taps within one second are ignored.
        RxView.clicks(mBinding.imageMessageTip).throttleFirst(1, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this))
                .subscribe(o -> {
                    isScrollBottom = true;
                    mBinding.imageMessageTip.setVisibility(View.GONE);
                    messageAdapter.notifyDataSetChanged();
                    mBinding.recyclerViewMessage.scrollToPosition(messageAdapter.getItemCount() - 1);
                });
        linearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerViewMessage.setLayoutManager(linearLayoutManager);

        messageAdapter = new LiveMessageAdapter(getContext(), false);
        mBinding.recyclerViewMessage.setAdapter(messageAdapter);

        mBinding.recyclerViewMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the list resets the keyboard helper; returning false leaves the
                // touch to the RecyclerView for scrolling.
                if (mVenueKeyboardHelper != null) {
                    mVenueKeyboardHelper.reset();
                }
                return false;
            }
        });


        mBinding.linearLandscapeOption.setOnInputListener(content -> {
            // Sent text goes to the host listener; the fullscreen flags are then restored.
            mListener.onSendText(content);
            mHandler.post(mHidePart2Runnable);
        });
        //消息
        getHistroyMessage(mPage);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard helper is bound on every resume because it needs the created view and
        // cancels any pending release.
        initKeyborad();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement ILiveIMListener; any other context makes attach fail with a
        // RuntimeException.
        if (context instanceof ILiveIMListener) {
            mListener = (ILiveIMListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ILiveIMListener");
        }
    }

    @Override
    public void onDetach() {
        if (mVenueKeyboardHelper != null) {
            // The helper is reset, released and nulled, so the next initKeyborad builds a new one.
            mVenueKeyboardHelper.reset();
            mVenueKeyboardHelper.release();
        }
        mVenueKeyboardHelper = null;
        super.onDetach();
        mListener = null;
    }


    /**
     * Requests one page of 10 messages; the room id string must parse as an int. On success the
     * refresh indicator is finished, entries with empty content are dropped, and the rest go to
     * onRefreshAdapter as history for this page.
     */
    public void getHistroyMessage(int page) {
        ChatMessageReq req = new ChatMessageReq();
        req.setRoomId(Integer.parseInt(roomInfo.getRoomId()));
        req.setPage(page);
        req.setPageSize(10);
        VenueApi.getInstance().getChatMessageList(req, new VelreVexCallback<List<ChatMessageResp>>() {
            @Override
            public void onSuccess(List<ChatMessageResp> list) {
                mBinding.smartRefresh.finishRefresh();
                // An empty page changes nothing in the adapter, even for page 0.
                if (list.size() <= 0) {
                    return;
                }

                //删除掉没消息的
                List<ChatMessageResp> chatMessages = new ArrayList<>();
                for (ChatMessageResp resp : list) {
                    if (TextUtils.isEmpty(resp.getContent())) {
                        continue;
                    }
                    chatMessages.add(resp);
                }
                onRefreshAdapter(chatMessages, true, page);
            }

            @Override
            public void onFailure(int i, @Nullable Throwable throwable) {
                // Rolls back only when the latest requested page fails, so the next pull retries
                // it: page 3 failing while mPage is 3 sets mPage to 2. Page 0 is never rolled
                // back.
                if (page > 0 && page == mPage) {
                    mPage = page - 1;
                }
                mBinding.smartRefresh.finishRefresh(false);
            }
        });
    }

    public void onRefreshAdapter(List<ChatMessageResp> list, boolean isHistroy, int page) {
        // Page 0 replaces whatever the adapter holds; live-message callers passing 0 clear the
        // list too.
        if (messageAdapter.getItemCount() > 0 && page == 0) {
            messageAdapter.clear();
        }
        if (isHistroy) {
            messageAdapter.addData(list, list.size());
            // Scrolls only when the adapter now holds just this batch, e.g. a first page of 10
            // into an empty list targets position 9; older pages leave the target unchanged.
            if (messageAdapter.getItemCount() == list.size()){
                mBinding.getViewModel().setScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        } else {

            messageAdapter.addNewData(list);
            // At the bottom, new messages scroll into view and the tip is hidden; otherwise only
            // the tip appears.
            if (isScrollBottom) {
                mBinding.getViewModel().setScrollToPosition(messageAdapter.getItemCount() - 1);
                mBinding.getViewModel().setNewMessageVisibility(View.GONE);
                messageAdapter.notifyDataSetChanged();
            } else {
                mBinding.getViewModel().setNewMessageVisibility(View.VISIBLE);
            }
        }
    }

    public void showWelcomeMessage(ChatMessageResp chatMessageResp) {
        // The fragment's handler runs the view model's auto-hide timer.
        mBinding.getViewModel().showWelcomeMessage(mHandler, chatMessageResp);
    }


    public void pause() {
        // Nothing to do before the helper exists; otherwise reset now and release only if resume
        // does not come within 200 ms.
        if (mVenueKeyboardHelper == null) {
            return;
        }
        mVenueKeyboardHelper.reset();
        mHandler.postDelayed(mReleaseKeyboardRunnable, 200);
    }

    public void resume() {
        initKeyborad();
    }

    private void initKeyborad() {
        mHandler.removeCallbacks(mReleaseKeyboardRunnable);
        if (getView() == null) {
            return;
        }
        DisplayMetrics realMetrics = VenueDensityUtil.getRealMetrics(VenueApplication.getContext());
        int keyboardHeight = VenueApplication.getUserInfo().getLandscapeKeyboardChatHeight();
        // Two fifths of the width a 16:9 screen of this height would have: heightPixels 1080 gives
        // 1080*16/9 = 1920, /5*2 = 768.
        int calcKeyboardHeight = (int) (realMetrics.heightPixels * 16 / 9f / 5 * 2);
        // A stored height of 0 means none saved yet, so the computed value is used; a larger
        // stored value is capped to it, and the result is saved back.
        keyboardHeight = keyboardHeight == 0 ? calcKeyboardHeight : keyboardHeight;
        if (keyboardHeight > calcKeyboardHeight) {
            keyboardHeight = calcKeyboardHeight;
        }
        VenueApplication.getUserInfo().setLandscapeKeyboardChatHeight(keyboardHeight);
        // One helper is made and then rebound on every call.
        if (mVenueKeyboardHelper == null) {
            mVenueKeyboardHelper = new VenueKeyboardHelper(getContext());
        }

        mVenueKeyboardHelper
                .bindRootLayout(mBinding.rootView)
                //关联RecyclerView后，滚动布局
                .bindRecyclerView(mBinding.recyclerViewMessage)
                .setScrollBodyLayout(true)
                .bindInputPanel(mBinding.linearLandscapeOption)
                .setKeyboardHeight(keyboardHeight)
                .setOnKeyboardStateListener(new OnKeyboardStateListener() {
                    @Override
                    public void onOpened(int keyboardHeight) {
                        // The real keyboard height is stored for next time; the next initKeyborad
                        // caps it again.
                        VenueApplication.getUserInfo().setLandscapeKeyboardChatHeight(keyboardHeight);
                    }

                    @Override
                    public void onClosed() {
                        mHandler.post(mHidePart2Runnable);
                    }
                });
    }
}
