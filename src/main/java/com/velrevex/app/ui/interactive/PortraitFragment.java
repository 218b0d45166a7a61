/*
 * Runs the portrait-mode room screen. It inflates a data-bound layout backed by PortraitViewModel
 * and sets up the chat list with pull-down history loading. Taps and input-bar events are
 * forwarded to mIController, and controller callbacks push audio, video, live, network and timer
 * state into the view model and the input bar. isScrollBottom is shared by the scroll listener,
 * the refresh handler, the new-message tip and onRefreshAdapter, and it decides whether incoming
 * messages jump the list to the end or show the tip. The keyboard helper is built or reconfigured
 * on each resume, then reset and released on pause, release and detach.
 */
package com.velrevex.app.ui.interactive;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.LiveMessageAdapter;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.databinding.FragmentPortraitBinding;
import com.velrevex.app.dialog.LayoutDialog;
import com.velrevex.app.dialog.PortraitMoreDialog;
import com.velrevex.app.view.VenuePortraitInput;
import com.velrevex.keyboard.OnKeyboardStateListener;
import com.velrevex.keyboard.VenueKeyboardHelper;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.OnLocationEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PortraitFragment extends ControllerFragment {

    private FragmentPortraitBinding mBinding;
    /**
     * True while the list counts as being at its end. Pulling for history or stopping more than
     * two items from the end clears it. Tapping the tip or stopping near the end sets it again.
     */
    private boolean isScrollBottom = true;
    private LiveMessageAdapter messageAdapter;
    /**
     * History page counter. It is incremented before each request, so the first pull asks for page
     * 1.
     */
    private int mPage = 0;
    private VenueKeyboardHelper mVenueKeyboardHelper;

    private ScrollListener mScrollListener;
    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the deferred
     * keyboard release and is also handed to the view model to time out the welcome tip.
     */
    private Handler mHandler = new Handler();
    private boolean mIsShare = false;
    /**
     * Updated by onLayoutInfo and onChangeLayout, and read by the more dialog and the layout
     * picker.
     */
    private int mCurrentLayout = 0;
    private PortraitMoreDialog mPortraitMoreDialog;
    private LayoutEntity mLayoutEntity;
    private OnLocationEntity mOnLocationEntity;
    /**
     * A single instance, so removeCallbacks in onDetach and initKeyborad can cancel a pending
     * post. The null check covers onDetach clearing the helper field.
     */
    private final Runnable mReleaseKeyboardRunnable = () -> {
        if (mVenueKeyboardHelper != null) {
            mVenueKeyboardHelper.release();
        }
    };


    /**
     * Order matters here: the scroll listener is detached before its field is nulled, and any
     * pending deferred release is cancelled before the helper is reset, released and dropped. Only
     * then is the binding unbound.
     */
    @Override
    public void onDetach() {
        if (mBinding != null && mBinding.recyclerViewMessage != null) {
            mBinding.recyclerViewMessage.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = null;
        mHandler.removeCallbacks(mReleaseKeyboardRunnable);
        if (mVenueKeyboardHelper != null) {
            mVenueKeyboardHelper.reset();
            mVenueKeyboardHelper.release();
            mVenueKeyboardHelper = null;
        }
        if (mBinding != null) {
            mBinding.linearOption.setOnInputListener(null);
            mBinding.linearOption.setOnInputListener(null);
        }
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_portrait, container, false);
        mBinding = DataBindingUtil.bind(view);
        mBinding.setViewModel(ViewModelProviders.of(this).get(PortraitViewModel.class));
        mBinding.getViewModel().init(mRoomInfo);
        mBinding.setRoomInfo(mRoomInfo);
        mBinding.getViewModel().setScreenSize(mScreenWidth);
        mBinding.executePendingBindings();
        initMessage();
        initClick();
        mBinding.linearOption.setRole(mRoomInfo.getRole());
        mBinding.linearOption.setTest(mRoomInfo.isTest());
        mBinding.linearOption.setMicTag(mRoomInfo.isAutoAudio());
        mBinding.linearOption.setCameraTag(mRoomInfo.isAutoVideo());
        mBinding.linearOption.setLiveTag(false);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the keyboard setup on every resume means the measured input height and the
        // screen size are current.
        initKeyborad();
    }

    /**
     * The adapter uses a plain LinearLayoutManager with no item animator. The refresh layout gets
     * a FalsifyHeader, and its pull gesture serves only to request older pages.
     */
    private void initMessage() {
        mBinding.recyclerViewMessage.setHasFixedSize(true);
        mBinding.recyclerViewMessage.setItemAnimator(null);
        mBinding.recyclerViewMessage.setFocusableInTouchMode(false);
        mBinding.recyclerViewMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        messageAdapter = new LiveMessageAdapter(getContext(), true);
        mBinding.recyclerViewMessage.setAdapter(messageAdapter);

        mBinding.smartRefresh.setRefreshHeader(new FalsifyHeader(getContext()));
        mBinding.smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing isScrollBottom here means live messages that arrive while history is
                // loading show the tip instead of jumping to the end.
                isScrollBottom = false;
                mPage++;
                getHistroyMessage(mPage);
            }
        });
        mScrollListener = new ScrollListener();
        mBinding.recyclerViewMessage.addOnScrollListener(mScrollListener);
    }

    /**
     * Each click stream keeps only the first event per second and is tied to the fragment
     * lifecycle through bindLifecycle, so subscriptions end with the fragment.
     */
    private void initClick() {
        RxView.clicks(mBinding.imageMessageTip)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Unit>bindLifecycle(this))
                .subscribe((unit) -> {
                    // Tapping the tip marks the list as at its end, hides the tip and scrolls to
                    // the last index (count - 1).
                    isScrollBottom = true;
                    mBinding.getViewModel().setNewMessageVisibility(View.GONE);
                    mBinding.getViewModel().setScrollToPosition(messageAdapter.getItemCount() - 1);
                });

        RxView.clicks(mBinding.rootView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Unit>bindLifecycle(this))
                .subscribe((unit) -> {
                    if (mVenueKeyboardHelper != null) {
                        mVenueKeyboardHelper.reset();
                    }
                });

        // The handler returns false so touches still reach the RecyclerView for scrolling. Only
        // ACTION_UP resets the keyboard helper.
        RxView.touches(mBinding.recyclerViewMessage, motionEvent -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (mVenueKeyboardHelper != null) {
                    mVenueKeyboardHelper.reset();
                }
            }
            return false;
        }).as(this.bindLifecycle(this)).subscribe();

        RxView.clicks(mBinding.imageEnlarge).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Unit>bindLifecycle(this)).subscribe(unit -> {
            if (mIController != null) {
                mIController.onToggleScreen();
            }
        });

        RxView.clicks(mBinding.imageSwitchCamera).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Unit>bindLifecycle(this)).subscribe(unit -> {
            if (mIController != null) {
                mIController.onSwitchCamera();
            }
        });

        RxView.clicks(mBinding.imageQuit).throttleFirst(1, TimeUnit.SECONDS)
                .as(this.<Unit>bindLifecycle(this)).subscribe(unit -> {
            if (mIController != null) {
                mIController.onQuit();
            }

        });

        RxView.clicks(mBinding.linearDown).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.<Unit>bindLifecycle(this))
                .subscribe((unit) -> {
                    onShowRoomInfo();
                });


        // The boolean arguments are not passed on: the controller is only told which button was
        // pressed and keeps its own state.
        mBinding.linearOption.setOnInputListener(new VenuePortraitInput.OnInputListener() {
            @Override
            public void onSendText(String text) {
                if (mIController != null) {
                    mIController.onSendText(text);
                }
            }

            @Override
            public void onCamera(boolean isOpen) {
                if (mIController != null) {
                    mIController.onClickCamera();
                }
            }

            @Override
            public void onMic(boolean isOpen) {
                if (mIController != null) {
                    mIController.onClickMic();
                }
            }

            @Override
            public void onLive(boolean isLive) {
                if (mIController != null) {
                    mIController.onLive();
                }
            }

            @Override
            public void onMore() {
                onShowMore();
            }
        });
    }

    /**
     * A zero stored height is replaced by the largest height allowed, and any larger value is
     * clamped to it. For example, with mScreenHeight 2000 and a measured bar of 150, the maximum
     * is 1850, so a stored 0 becomes 1850, 900 stays 900 and 1900 becomes 1850. The result is
     * saved back, and onOpened later overwrites it with the real keyboard height. The pending
     * release is cancelled first so that a quick pause then resume does not release the helper
     * just configured.
     */
    private void initKeyborad() {
        mHandler.removeCallbacks(mReleaseKeyboardRunnable);
        if (getView() == null) {
            return;
        }
        refreshScreenSize();
        int keyhight = VenueApplication.getUserInfo()
                .getPortraitKeyboardChatHeight();
        int topDefaultHeight = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int leftDefaultwidth = View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Both specs are UNSPECIFIED with size 0, so the bar reports its natural height regardless
        // of the parent.
        mBinding.linearOption.measure(leftDefaultwidth, topDefaultHeight);
        int bottomHight = mBinding.linearOption.getMeasuredHeight();
        // The keyboard panel may not exceed the space left above the input bar
        int maxKeyHight = mScreenHeight - bottomHight;
        if (keyhight == 0) {
            keyhight = maxKeyHight;
        }
        if (keyhight > maxKeyHight) {
            keyhight = maxKeyHight;
        }
        VenueApplication.getUserInfo().setPortraitKeyboardChatHeight(keyhight);
        if (mVenueKeyboardHelper == null) {
            mVenueKeyboardHelper = new VenueKeyboardHelper(getContext());
        }
        mVenueKeyboardHelper.bindRootLayout(mBinding.rootView)
                .bindRecyclerView(mBinding.recyclerViewMessage)
                .setScrollBodyLayout(true).bindInputPanel(mBinding.linearOption)
                .setKeyboardHeight(keyhight)
                .setOnKeyboardStateListener(new OnKeyboardStateListener() {
                    @Override
                    public void onOpened(int keyboardHeight) {
                        VenueApplication.getUserInfo()
                                .setPortraitKeyboardChatHeight(keyboardHeight);
                        Log.e("tag", "-竖屏 onOpened--------------->>" + keyboardHeight);
                    }

                    @Override
                    public void onClosed() {
                    }
                });
        mBinding.linearOption.setKeyboardOpened(false);
    }

    /**
     * The dialog is created lazily and reused. It gets the cached layout, the room info and the
     * inverse of the share flag.
     */
    private void onShowMore() {
        if (mPortraitMoreDialog == null) {
            mPortraitMoreDialog = new PortraitMoreDialog(getContext());
        }
        mPortraitMoreDialog.show(mCurrentLayout, mRoomInfo, !mIsShare, new PortraitMoreDialog.OnPortraitMoreListener() {
            @Override
            public void onAttendee() {
                Intent intent = new Intent(getContext(), AttendeeActivity.class);
                intent.putExtra("role", mRoomInfo.getRole());
                // This is null if onLocation has not been called yet.
                intent.putExtra("locationEntity", mOnLocationEntity);
                startActivity(intent);
            }
            @Override
            public void onInvite() {
                onInvitb(false, true);
            }

            @Override
            public void onShare() {
                onInvitb(true, true);
            }

            @Override
            public void onShareDesktop() {
                mIController.onShareDesktop();
            }

            // Uses the entity cached by onLayoutInfo. The clicked position indexes its layout
            // list, and that entry is cast to LayoutInfo for the controller.
            @Override
            public void onSwitchLayout() {
                LayoutDialog.Builder builder = new LayoutDialog.Builder(getContext());
                builder.setLayoutType(mCurrentLayout)
                        .setItemColor(Color.parseColor("#FFFFFF"))
                        .setData(mLayoutEntity.getLayouts())
                        .setOnItemClickListener(position -> {
                            mIController.onChangeLayout((LayoutInfo) mLayoutEntity.getLayouts().get(position));
                        })
                        .create().show();
            }
        });
    }

    /**
     * For history, the list scrolls to the end only when the adapter holds nothing but this batch.
     * An empty adapter given 20 items has count 20, which equals 20, so it scrolls to index 19; a
     * second page of 20 gives 40, so the position is kept. Live messages scroll and hide the tip
     * only while isScrollBottom is set; otherwise the tip is shown.
     */
    @Override
    protected void onRefreshAdapter(List<ChatMessageResp> list, boolean isHistory, int page) {
        if (isHistory) {
            messageAdapter.addData(list, list.size());
            if (messageAdapter.getItemCount() == list.size()) {
                mBinding.getViewModel().setScrollToPosition(messageAdapter.getItemCount() - 1);
            }
        } else {
            messageAdapter.addNewData(list);
            if (isScrollBottom) {
                mBinding.getViewModel().setScrollToPosition(messageAdapter.getItemCount() - 1);
                mBinding.getViewModel().setNewMessageVisibility(View.GONE);
                messageAdapter.notifyDataSetChanged();
            } else {
                mBinding.getViewModel().setNewMessageVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showWelcomeMessage(ChatMessageResp chatRoom) {
        mBinding.getViewModel().showWelcomeMessage(mHandler, chatRoom);
    }

    @Override
    public void onEnableAudio(boolean enable) {
        mBinding.getViewModel().onEnableAudio(enable);
        mBinding.linearOption.setMicTag(enable);
    }

    @Override
    public void onEnableVideo(boolean enable) {
        mBinding.getViewModel().onEnableVideo(enable);
        mBinding.linearOption.setCameraTag(enable);
    }

    @Override
    public void onLive(boolean isLive) {
        mBinding.getViewModel().onLive(isLive);
        mBinding.linearOption.setLiveTag(isLive);
    }

    /**
     * Cached so the more dialog and the layout picker have the current layout id and the layout
     * list.
     */
    @Override
    public void onLayoutInfo(LayoutEntity entity) {
        mLayoutEntity = entity;
        mCurrentLayout = mLayoutEntity.getCurrentLayout();
    }

    @Override
    public void onLocation(OnLocationEntity entity) {
        mOnLocationEntity = entity;
    }

    /**
     * Stored and read inverted by onShowMore.
     */
    @Override
    public void onShareScreen(boolean isShare) {
        mIsShare = isShare;
    }

    @Override
    public void setChronometer(String time) {
        mBinding.getViewModel().setChronometer(time);
    }

    @Override
    public void onNetWorkStats(NetWorkStats netWorkStats) {
        mBinding.getViewModel().onNetWorkStats(netWorkStats);
    }

    /**
     * The input bar always receives the level. The view model's mic icon changes only while audio
     * is enabled.
     */
    @Override
    public void onAudioLevel(int level) {
        mBinding.getViewModel().onAudioLevel(level);
        mBinding.linearOption.audioInputLevel(level);
    }

    @Override
    public void onChangeLayout(int layout) {
        mCurrentLayout = layout;
    }

    @Override
    public void pause() {
        // Without a helper there is nothing to reset, and the option bar state is left as it is.
        if (mVenueKeyboardHelper == null) {
            return;
        }
        mVenueKeyboardHelper.reset();
        // Reset runs at once, but release is deferred 200 ms on the main handler. The runnable reads
        // the field when it runs, not when it is posted.
        mHandler.postDelayed(mReleaseKeyboardRunnable, 200);
        // Restores the option bar and hides the text input immediately, without waiting for the
        // deferred release.
        mBinding.getViewModel().keyBoardHide(0);
    }

    /**
     * initKeyborad runs before the binding check because it guards itself with getView. The
     * renderer height is then refreshed from the width, and the unread count is reset.
     */
    @Override
    public void resume() {
        super.resume();
        initKeyborad();
        if (mBinding == null) {
            return;
        }
        mBinding.getViewModel().setScreenSize(mScreenWidth);
        if (mIController != null) {
            mIController.onResetUnreadMessageNum();
        }
    }

    /**
     * Unlike pause, this releases immediately and keeps the helper field, so the next initKeyborad
     * reuses the same instance.
     */
    @Override
    public void release() {
        if (mVenueKeyboardHelper == null) {
            return;
        }
        mVenueKeyboardHelper.reset();
        mVenueKeyboardHelper.release();
    }

    /**
     * When scrolling stops, the last visible position is compared with the last index. With 50
     * items the last index is 49: if 46 is the last visible item, the gap is 3 and the list is no
     * longer at its end; if 47 is visible, the gap is 2 and it counts as at the end. Returning to
     * the end from elsewhere hides the tip and scrolls fully down.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int count = recyclerView.getLayoutManager().getItemCount() - 1;
                if (lastPosition != count && Math.abs(lastPosition - count) > 2) {
                    isScrollBottom = false;
                } else {
                    if (!isScrollBottom) {
                        mBinding.getViewModel().setNewMessageVisibility(View.GONE);
                        mBinding.getViewModel().setScrollToPosition(messageAdapter.getItemCount() - 1);
                    }
                    isScrollBottom = true;
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
