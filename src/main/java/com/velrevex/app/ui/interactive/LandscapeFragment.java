package com.velrevex.app.ui.interactive;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.R;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.databinding.FragmentLandscapeBinding;
import com.velrevex.app.dialog.LayoutDialog;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.OnLocationEntity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 横屏的Controller界面
 */
public class LandscapeFragment extends ControllerFragment {

    /**
     * Must equal SHOW_STATUS_WHAT in LandscapeViewModel, which posts this code through the handler
     * passed to init.
     */
    protected static final int SHOW_STATUS_WHAT = 100;
    /**
     * Must equal HIDE_STATUS_WHAT in LandscapeViewModel, which posts this code when the bars start
     * hiding.
     */
    protected static final int HIDE_STATUS_WHAT = 200;
    private int mCurrentLayout = 0;
    private LHandler mLHandler;
    private LayoutEntity mLayoutEntity;
    private FragmentLandscapeBinding mBinding;
    private LiveAttendeeFragment mNewAttendeeFragment;
    private OnLocationEntity mOnLocationEntity;
    private Badge qBadgeView;

    /**
     * Main-thread handler the view model uses to ask the controller to show or hide the status
     * bar. It holds the controller weakly, so queued messages do not keep it alive.
     */
    private static class LHandler extends Handler {

        private final WeakReference<IController> controller;

        public LHandler(Looper looper, IController controller) {
            super(looper);
            this.controller = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SHOW_STATUS_WHAT) {
                controller.get().showStatus();
            } else if (msg.what == HIDE_STATUS_WHAT) {
                controller.get().hideStatus();
            }
        }

        public void close() {
            controller.clear();
        }
    }

    /**
     * Queued messages are removed before the controller reference is cleared, so no pending show
     * or hide status message is handled after close().
     */
    @Override
    public void onDetach() {
        if(mNewAttendeeFragment!=null) {
            // commitAllowingStateLoss is used because detach can come after state is saved, when a
            // plain commit() would throw.
            getChildFragmentManager().beginTransaction().detach(mNewAttendeeFragment).remove(mNewAttendeeFragment).commitAllowingStateLoss();
        }
        mNewAttendeeFragment = null;
        qBadgeView = null;
        if (mLHandler != null) {
            mLHandler.removeCallbacksAndMessages(null);
            mLHandler.close();
        }
        mLHandler = null;
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_landscape, container, false);
        mBinding = DataBindingUtil.bind(view);
        mBinding.setViewModel(ViewModelProviders.of(this).get(LandscapeViewModel.class));
        // Built before init() because the view model keeps this handler for its hide, show and
        // auto-hide timing. A new handler replaces the old one each time the view is created.
        mLHandler = new LHandler(Looper.getMainLooper(), mIController);
        // Role decides which buttons are visible. The room's audio and video flags set the initial
        // mic and camera icons.
        mBinding.getViewModel().init(mRoomInfo, mLHandler);
        mBinding.setRoomInfo(mRoomInfo);
        mBinding.getViewModel().setScreenSize(mScreenWidth, mScreenHeight);
        // Applies the bound values now, so the first frame already shows the role-specific
        // controls.
        mBinding.executePendingBindings();
        initClick();
        initAttendee();
        // Bars start visible and hide on their own after 8 s unless a tap restarts or cancels the
        // timer.
        mBinding.getViewModel().delayedHide(8000);
        initQBadgeView();
        return view;
    }

    private void initQBadgeView() {
        qBadgeView = new QBadgeView(getContext()).bindTarget(mBinding.message).setBadgeNumber(0);
        qBadgeView.setBadgeTextSize(8f, true);
        qBadgeView.setBadgeGravity(Gravity.TOP | Gravity.END);
        qBadgeView.setBadgeBackgroundColor(Color.parseColor("#FF0000"));
        qBadgeView.stroke(Color.parseColor("#FFFFFF"),1.5f,true);
        qBadgeView.setShowShadow(false);
    }

    private void initAttendee() {
        if (mNewAttendeeFragment == null) {
            mNewAttendeeFragment = LiveAttendeeFragment.newInstance(mRoomInfo);
        }
        // Added hidden up front, so showAttendee only has to show it and play the slide animation.
        getChildFragmentManager().beginTransaction().add(R.id.frameAttendee, mNewAttendeeFragment).hide(mNewAttendeeFragment).commit();
    }

    private void initClick() {
        // throttleFirst keeps the first tap and drops the rest within one second. This applies to
        // every control below.
        RxView.clicks(mBinding.rootView).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o -> {
            mBinding.getViewModel().toggle();
            // Tapping the video area also closes the attendee panel if it is open.
            closeAttendee();
        });
        RxView.clicks(mBinding.linearDown).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o -> {
            mBinding.getViewModel().hide();
            onShowRoomInfo();
        });
        RxView.clicks(mBinding.imageSwitchCamera).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o -> {
                    if (mIController != null)
                        mIController.onSwitchCamera();
                }
        );

        RxView.clicks(mBinding.imageSwitchLayout).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o -> {
                    mBinding.getViewModel().hide();
                    // Uses the layout list from the last onLayoutInfo. The clicked position
                    // indexes that same list.
                    new LayoutDialog.Builder(getContext())
                            .setLayoutType(this.mCurrentLayout)
                            .setItemColor(Color.parseColor("#FFFFFF"))
                            .setData(mLayoutEntity.getLayouts())
                            .setOnItemClickListener(position -> mIController.onChangeLayout((LayoutInfo) mLayoutEntity.getLayouts().get(position)))
                            .create().show();
                }
        );

        RxView.clicks(mBinding.imageMute).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o ->
                mIController.onMute()
        );
        RxView.clicks(mBinding.imageQuit).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o -> {
            mBinding.getViewModel().hide();
            mIController.onQuit();
        });
        RxView.clicks(mBinding.btnShrink).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o ->
                mIController.onToggleScreen()
        );
        RxView.clicks(mBinding.linearMic).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o ->
                mIController.onClickMic()
        );
        RxView.clicks(mBinding.linearCamera).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o ->
                mIController.onClickCamera()
        );

        RxView.clicks(mBinding.linearShare).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o ->
                mIController.onShareDesktop()
        );

        RxView.clicks(mBinding.linearMessage).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o -> {
            mBinding.getViewModel().hide();
            showAttendee();
        });
        RxView.clicks(mBinding.linearMore).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o -> {
            mBinding.getViewModel().hide();
            onMore();
        });
        RxView.clicks(mBinding.liveButton).throttleFirst(1, TimeUnit.SECONDS).as(bindLifecycle(this)).subscribe(o -> {
            mBinding.getViewModel().hide();
            mIController.onLive();
        });
    }

    /**
     * Does nothing if the panel was never created or is not added. Otherwise it pauses the panel,
     * then hides it with the slide-out animation.
     */
    private void closeAttendee() {
        if (mNewAttendeeFragment == null) {
            return;
        }
        if (!mNewAttendeeFragment.isAdded()) {
            return;
        }
        mNewAttendeeFragment.pause();
        getChildFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                .setCustomAnimations(R.anim.attendee_fade_in_right, R.anim.attendee_fade_out_right)
                .hide(mNewAttendeeFragment).commit();
    }

    /**
     * Creates the panel if needed and adds it only when it is not already added. Adding a fragment
     * twice throws.
     */
    private void showAttendee() {
        if (mNewAttendeeFragment == null) {
            mNewAttendeeFragment = LiveAttendeeFragment.newInstance(mRoomInfo);
        }
        FragmentTransaction transactionn = getChildFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .setCustomAnimations(R.anim.attendee_fade_in_right, R.anim.attendee_fade_out_right);
        if (!mNewAttendeeFragment.isAdded()) {
            transactionn.add(R.id.frameAttendee, mNewAttendeeFragment);
        }
        transactionn.show(mNewAttendeeFragment).commit();
        // Replays the latest location from onLocation, which may have arrived while the panel was
        // hidden or not yet created.
        mNewAttendeeFragment.onLocation(mOnLocationEntity);
        mNewAttendeeFragment.resume();
        if (mIController != null) {
            // Opening the panel counts as reading the messages, so the unread badge is reset.
            mIController.onResetUnreadMessageNum();
        }
    }

    @Override
    protected void onRefreshAdapter(@NonNull List<ChatMessageResp> list, boolean isHistroy, int page) {
        mNewAttendeeFragment.onRefreshAdapter(list, isHistroy, page);
    }

    @Override
    public void showWelcomeMessage(@NonNull ChatMessageResp message) {
        mNewAttendeeFragment.showWelcomeMessage(message);
    }

    @Override
    public void release() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void onEnableAudio(boolean isOn) {
        mBinding.getViewModel().onEnableAudio(isOn);
    }

    @Override
    public void onEnableVideo(boolean isOn) {
        mBinding.getViewModel().onEnableVideo(isOn);
    }

    @Override
    public void onLive(boolean isOn) {
        mBinding.getViewModel().onLive(isOn);
    }

    /**
     * Keeps the entity for the layout dialog and the current type for the switch-layout icon.
     */
    @Override
    public void onLayoutInfo(@NonNull LayoutEntity layoutEntity) {
        this.mLayoutEntity = layoutEntity;
        mCurrentLayout = layoutEntity.getCurrentLayout();
        mBinding.getViewModel().onChangeLayout(mCurrentLayout);
    }

    @Override
    public void onLocation(OnLocationEntity onLocationEntity) {
        this.mOnLocationEntity = onLocationEntity;
        if (mNewAttendeeFragment != null) {
            mNewAttendeeFragment.onLocation(onLocationEntity);
        }
    }

    @Override
    public void onShareScreen(boolean isOn) {
        mBinding.getViewModel().onSreenShare(isOn);
    }

    @Override
    public void setChronometer(@NonNull String text) {
        mBinding.getViewModel().setChronometer(text);
    }

    @Override
    public void onNetWorkStats(@NonNull NetWorkStats netWorkStats) {
        mBinding.getViewModel().onNetWorkStats(netWorkStats);
    }

    @Override
    public void onAudioLevel(int level) {
        mBinding.getViewModel().onAudioLevel(level);
    }

    @Override
    public void onChangeLayout(int layoutType) {
        mCurrentLayout = layoutType;
        mBinding.getViewModel().onChangeLayout(mCurrentLayout);
    }

    @Override
    public void onMute(boolean isMute) {
        // The base class is updated first, then the speaker icon.
        super.onMute(isMute);
        mBinding.getViewModel().onMute(isMute);
    }

    @Override
    public void pause() {
        // Pausing the controller hides the attendee panel the same way a tap on the video area
        // does.
        closeAttendee();
    }

    @Override
    public void onUnreadMessageNum(long unReadCount) {
        if (qBadgeView != null) {
            qBadgeView.setBadgeNumber((int) unReadCount);
        }
    }

}
