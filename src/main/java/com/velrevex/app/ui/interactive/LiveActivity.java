/*
 * Runs a live audio and video room on screen. onCreate reads the RoomInfo that getLiveIntent
 * packed into the intent, starts and binds VenueService, initializes the VenueEngine singleton
 * with a VelreVexCallBack, and then logs into the TIM IM SDK and joins the room's chat group.
 * Engine events arrive through VelreVexCallBack and are passed on to the Controller and the
 * LiveViewModel. User requests come in through the IController and ILiveIMListener methods and
 * become VenueEngine, TIM or dialog calls. The autoAudio, autoVideo, isLive, isShare and isMute
 * flags hold the media state that the toggle methods read, and exitRoom followed by onDestroy and
 * resetInit tears everything down.
 */
package com.velrevex.app.ui.interactive;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.jakewharton.rxbinding3.view.RxView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.app.databinding.ActivityLiveBinding;
import com.velrevex.app.dialog.VDialog;
import com.velrevex.app.dialog.VenueListDialog;
import com.velrevex.app.dialog.VenueStopDialog;
import com.velrevex.app.event.HideStatusEvent;
import com.velrevex.app.event.LocationEvent;
import com.velrevex.app.event.MessageEvent;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.app.service.VenueService;
import com.velrevex.app.signature.GenerateTestUserSig;
import com.velrevex.app.ui.JoinActivity;
import com.velrevex.app.utils.ScreenSwitchUtils;
import com.velrevex.app.utils.SharedPrefUtil;
import com.velrevex.app.utils.Util;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueTipDialog;
import com.velrevex.sdk.bean.LayoutEntity;
import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.NetWorkStats;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.util.UploadLogUtils;
import com.velrevex.sdk.webapi.resp.LoginRoomResp;
import com.velrevex.sdk.webrtc.QualityAnalysis;
import com.velrevex.sdk.webrtc.QualityAnalysisListener;
import com.velrevex.sdk.webrtc.RTCCallBack;
import com.velrevex.sdk.webrtc.v2.Venue;
import com.velrevex.sdk.webrtc.v2.VenueEngine;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.webrtc.NetworkMonitor;

/**
 * CancelAdapt opts this activity out of AutoSize screen adaptation. The overridden IController and
 * ILiveIMListener methods below are the entry points for requests from the room UI.
 */
public class LiveActivity extends FragmentActivity implements CancelAdapt, IController, ILiveIMListener
{
    private final String TAG = "LiveActivity";
    /**
     * onActivityResult matches this code for the screen-capture consent that onShareScreen starts.
     * It must differ from REQUEST_SYSTEM_ALERT_WINDOW, because both results arrive in the same
     * method.
     */
    protected final int CAPTURE_PERMISSION_REQUEST_CODE = 3;// 共享屏幕请求码
    /**
     * Request code for the overlay-permission screen that showFloating opens. A result with this
     * code starts the floating service once overlays are allowed.
     */
    protected final int REQUEST_SYSTEM_ALERT_WINDOW = 4;
    private ActivityLiveBinding mBinding;
    private RoomInfo mRoomInfo;
    private RTCCallBack mLiveCallBack;
    private VenueServiceConnection mServiceConnection;
    private Controller mController;
    private OnLocationEntity mOnLocationEntity;
    private ScreenSwitchUtils mSwitchUtils;
    /**
     * Set by the VForceOfflineEvent handler. exitRoom reads it to decide on an IM logout, so being
     * kicked only takes effect when the room is later exited.
     */
    private boolean isForceOffline = false;                 //是否被踢出房间
    private TIMMessageListener mMessageListener;            //IM消息监听器
    /**
     * Counts chat messages (type 1) received since the last onResetUnreadMessageNum. The running
     * total goes to the Controller with every batch.
     */
    private long unreadMessageNum = 0L;
    /**
     * Created while the activity is constructed on the main thread, so its posts run on the UI
     * thread. The view model gets it for timed tips. resetInit sets it to null.
     */
    private Handler handler = new Handler();
    private QualityAnalysisListener mQualityAnalysisListener;           //质量数据监听
    /**
     * Set only on the granted-permission path, just before onLogin. onFirstFrameRendered logs the
     * time elapsed since this moment.
     */
    private long startTime = 0L;
    private VenueTipDialog mVenueTipDialog;
    /**
     * Whether the stats panel is shown. btnLog flips it, and both onStats handlers write text only
     * while it is true.
     */
    private boolean isLog = false;
    /**
     * Current local microphone state. It is seeded from RoomInfo and replaced by onEnableAudio;
     * onClickMic reads it to choose between disable and enable.
     */
    private boolean autoAudio = true;
    /**
     * Current camera state. It is seeded from RoomInfo and replaced by onEnableVideo;
     * onClickCamera reads it to choose the engine call.
     */
    private boolean autoVideo = true;
    /**
     * True while broadcasting. Room status 1, layout state 1 or onStartLive set it, and onLive
     * uses it to choose between starting and a stop confirmation.
     */
    private boolean isLive = false;
    /**
     * Set when capture consent succeeds and cleared in onStopShareScreen. onShareDesktop reads it
     * to choose between stopping and starting a share.
     */
    private boolean isShare = false;
    /**
     * Flipped after every onMute call. It starts false, so the first call goes to disableMute and
     * leaves the flag true.
     */
    private boolean isMute = false;

    public static Intent getLiveIntent(Context context, LoginRoomResp resp)
    {
        // Defaults to audio and video on, beauty off, and the last flag false.
        return getLiveIntent(context, resp, true, true, false);
    }

    public static Intent getLiveIntent(Context context, LoginRoomResp resp, boolean autoAudio, boolean autoVideo, boolean autoBeauty)
    {
        return getLiveIntent(context, resp, autoAudio, autoVideo, autoBeauty, false);
    }

    /**
     * Before the intent is built, the room ID is saved as the previous room and added to the
     * stored room-name set, so these preferences change even if the intent is never started. The
     * RoomInfo travels as a Serializable extra under the key "RoomInfo", which onCreate reads
     * back.
     */
    public static Intent getLiveIntent(Context context, LoginRoomResp resp, boolean autoAudio, boolean autoVideo, boolean autoBeauty, boolean is154)
    {
        SharedPrefUtil.get().putString(R.string.pref_previous_room_ID, String.valueOf(resp.getRoomId()));
        SharedPrefUtil.get().putStringSet(R.string.pref_room_name_key, String.valueOf(resp.getRoomId()));
        Intent intent = new Intent(context, LiveActivity.class);
        RoomInfo info = new RoomInfo();
        info.setMediaServer(resp.getMediaUrl());
        //媒体服务器使用固定地址
        info.setMediaServer(System.getProperty("venue.media.url", "https://socket.example"));
        // Resolution is fixed at 1280x720 whatever the response holds.
        info.setResolution(1280, 720);
        info.setRoomId(String.valueOf(resp.getRoomId()));
        info.setNickName(VenueApplication.getUserInfo().getNickName());
        info.setMeetingName(resp.getName());
        info.setRole(resp.getRole());
        info.setUserId(resp.getUserId());
        info.setStatus(resp.getStatus());
        info.setWatchUrl(resp.getWatchUrl());
        info.setInviteUrl(resp.getInviteUrl());
        info.setAssistantPwd(resp.getAssistantPwd());
        info.setAdminPwd(resp.getAdminPwd());
        info.setAnchorPwd(resp.getAnchorPwd());
        info.setBeginTime(resp.getBeginTime());
        info.setIsTest(resp.isTest());
        info.setAutoAudio(autoAudio);
        info.setAutoVideo(autoVideo);
        info.setAutoBeauty(autoBeauty);
        intent.putExtra("RoomInfo", info);
        // The crash reporter's user ID is the room ID with the nickname appended, so room 1234 and
        // nickname ab give 1234ab.
        CrashReport.setUserId(String.valueOf(resp.getRoomId()) + VenueApplication.getUserInfo().getNickName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Status bar styling is applied before super.onCreate and before the content view is set.
        StatusBarHelper.translucent(this);
        //设置状态栏颜色
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        // Pushed onto the application's activity stack. removeStack later ends the activity
        // through the same stack.
        VenueApplication.stack().pushActivity(this);
        // Keeps the screen on for the whole session.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live);
        mBinding.setViewModel(ViewModelProviders.of(this).get(LiveViewModel.class));
        mRoomInfo = (RoomInfo) getIntent().getSerializableExtra("RoomInfo");
        // A missing extra means the activity was not started through getLiveIntent. It ends with
        // an error result and skips all setup below, including the EventBus registration.
        if (mRoomInfo == null)
        {
            //非法进入
            removeStack("\u623f\u95f4\u53c2\u6570\u6709\u8bef\uff0c\u8fde\u63a5\u5931\u8d25\u3002");
            return;
        }
        VenueApplication.getUserInfo().setNickName(mRoomInfo.getNickName());
        // Registered here and unregistered in onDestroy. It receives HideStatusEvent and
        // VForceOfflineEvent on the main thread.
        EventBus.getDefault().register(this);
        autoAudio = mRoomInfo.isAutoAudio();
        autoVideo = mRoomInfo.isAutoVideo();
        isLive = mRoomInfo.getStatus() == 1;
        // The Controller places its fragments in liveContainer and receives the room info. Later
        // engine and IM events are forwarded to it.
        mController = new Controller(getSupportFragmentManager(), mRoomInfo);
        mController.init(R.id.liveContainer);
        mSwitchUtils = ScreenSwitchUtils.init(this);
        // Starts and binds the service before the engine is set up. The connection holds the
        // engine singleton weakly and relays the service's audio and stop-share requests to it.
        bindVenueService();
        initWebrtc();
        // Passing false applies the landscape layout and hides the system bars at startup. The
        // orientation check below repeats this call when the device is already landscape.
        configurationChanged(false);
        //聊天室初始化
        initIM();
        //初始化点击事件
        initClick();
        //是否为横屏
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            configurationChanged(false);
        }
    }

    /**
     * 初始化点击事件
     */
    private void initClick()
    {
        //控制区域事件拦截
        RxView.clicks(mBinding.viewTouchBlocking)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe();
        //检测网络是否连接
        RxView.clicks(mBinding.txtCheckNetwork)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindLifecycle(this))
                .subscribe(unit ->
                {
                    Intent intent = new Intent();
                    // Opens the system airplane-mode settings screen through its action string.
                    intent.setAction("android.settings.AIRPLANE_MODE_SETTINGS");
                    startActivity(intent);
                });
        //退出房间
        RxView.clicks(mBinding.txtExitRoom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> onQuit());
        //更新时间计时器
        Observable.interval(1, TimeUnit.SECONDS)
                .takeWhile(l -> mBinding != null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(l -> mController.setChronometer(Util.FormatMiss(l)));
        // throttleLatest still delivers the last tap in a one-second window, so the panel ends in
        // the state of the final tap. The engine's log flag is kept in step with isLog.
        RxView.clicks(mBinding.btnLog)
                .throttleLatest(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(unit ->
                {
                    if (isLog)
                    {
                        mBinding.linearLog.setVisibility(View.GONE);
                    }
                    else
                    {
                        mBinding.linearLog.setVisibility(View.VISIBLE);
                    }
                    isLog = !isLog;
                    VenueEngine.getInstance().setShowLog(isLog);
                });

    }

    /**
     * 初始化 Webrtc
     */
    private void initWebrtc()
    {
        // Audio starts on the speaker. onChangeBluetooth in onResume and onPause later switches it
        // according to the headset state.
        getAudioManager().setSpeakerphoneOn(true);
        UploadLogUtils.getInstance().init(LiveActivity.this, mRoomInfo);
        // initialize runs before the beauty, renderer and log setters, which configure the engine
        // it sets up.
        VenueEngine.getInstance().initialize(this, mRoomInfo);
        VenueEngine.getInstance().setBeauty(mRoomInfo.isAutoBeauty());
        VenueEngine.getInstance().setRemoteVideoRender(mBinding.remoteVideoRenderer);
        VenueEngine.getInstance().setShowLog(false);
        // Started here and stopped in onDestroy.
        NetworkMonitor.getInstance().startMonitoring(getApplicationContext());
        mLiveCallBack = new VelreVexCallBack();
        VenueEngine.getInstance().setRTCCallBack(mLiveCallBack);
        mQualityAnalysisListener = new VenueQualityAnalysisListener();
        // The callback is registered before joinRoom, so events raised by onLogin reach
        // VelreVexCallBack.
        joinRoom();
    }

    /**
     * 加入房间
     */
    private void joinRoom()
    {
        // Both permission outcomes call onLogin, so the room is joined even when permissions are
        // denied; only a toast comes first in that case.
        String[] permissions = new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        // Dialog texts for the rationale and settings prompts that the permission library shows
        // when access is refused.
        Permissions.Options options = new Permissions.Options()
                .setCreateNewTask(true)
                .setSettingsDialogTitle("\u63d0\u793a")
                .setSettingsDialogMessage("\u6743\u9650\u88ab\u7981\u6b62\u540e\uff0c\u7a0b\u5e8f\u90e8\u5206\u529f\u80fd\u5c06\u65e0\u6cd5\u8fd0\u884c")
                .setRationaleDialogTitle("\u63d0\u793a")
                .setSettingsText("\u524d\u5f80\u5f00\u542f\u6743\u9650");
        Permissions.check(this, permissions, null, options, new PermissionHandler()
        {
            @Override
            public void onGranted()
            {
                startTime = System.currentTimeMillis();
                VenueEngine.getInstance().onLogin();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions)
            {
                ToastDialog.makeText(LiveActivity.this, getString(R.string.VenuePermissionsError), 3000);
                VenueEngine.getInstance().onLogin();
            }
        });
    }

    private void bindVenueService()
    {
        Intent service = new Intent(this, VenueService.class);
        // From Android Q on, the service is started as a foreground service, which obliges it to
        // call startForeground shortly after; earlier versions use a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            startForegroundService(service);
        }
        else
        {
            startService(service);
        }

        mServiceConnection = new VenueServiceConnection(VenueEngine.getInstance());
        // The service is both started and bound, so it keeps running until unbindVenueService
        // unbinds it and stops it.
        bindService(service, mServiceConnection, BIND_AUTO_CREATE);
    }

    private void unbindVenueService()
    {
        // exitRoom and onDestroy both call this method. The field is cleared after the first call,
        // so the second skips unbindService, which would throw on a connection that is no longer
        // bound.
        if (null != mServiceConnection)
        {
            unbindService(mServiceConnection);
        }
        stopService(new Intent(this, VenueService.class));
        mServiceConnection = null;
    }

    private void exitRoom()
    {
        exitRoom("");
    }

    /**
     * 退出房间
     */
    private void exitRoom(String removeStackString)
    {
        // Quits the room's IM group without a callback and removes the message listener before
        // media teardown begins.
        TIMGroupManager.getInstance().quitGroup(String.valueOf(mRoomInfo.getRoomId()), null);
        TIMManager.getInstance().removeMessageListener(mMessageListener);
        // A logout runs when the app holds no token or when the user was forced offline. The TIM
        // session is otherwise kept for the next room.
        if (TextUtils.isEmpty(VenueApplication.getUserInfo().getToken()))
        {
            onLogout();
        }
        if (isForceOffline)
        {
            onLogout();
        }
        // Order of teardown: stop the service, uninitialize the engine, release the controller,
        // then end the activity with the message as its result.
        unbindVenueService();
        VenueEngine.getInstance().unInitialize();
        mController.release();
        removeStack(removeStackString);
    }

    /**
     * 横竖屏切换处理
     */
    private void configurationChanged(boolean isPortrait)
    {
        // Portrait posts the runnable that keeps only immersive-sticky, so the status bar shows.
        // Landscape also hides it. The view model and the controller get the matching orientation
        // constant.
        handler.post(isPortrait ? mShowPart2Runnable : mHidePart2Runnable);
        mBinding.getViewModel().onConfigurationChanged(isPortrait ? Configuration.ORIENTATION_PORTRAIT : Configuration.ORIENTATION_LANDSCAPE);
        mController.onConfigurationChanged(!isPortrait ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT);
        // Reapplies the last location data so the location frame is laid out for the new
        // orientation.
        if (null != mOnLocationEntity)
        {
            mBinding.getViewModel().onLocation(mBinding.frameLocation, mOnLocationEntity.getData());
        }
    }

    /**
     * 初始化聊天室
     */
    private void initIM()
    {
        // initIM is re-entered from IM callbacks and user actions, so it first stops if the
        // activity is already gone.
        if (isDestroyed())
        {
            return;
        }
        // An existing IM login skips the login and goes straight to joining the group.
        // Login happens only when no IM user is logged in.
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser()))
        {
            onJoinGroup();
            return;
        }
        // The user signature is generated on the device from the user ID. A failed login is only
        // logged; initIM runs again when onSendText or onResetUnreadMessageNum find no logged-in
        // user.
        TIMManager.getInstance().login(mRoomInfo.getUserId(), GenerateTestUserSig.genTestUserSig(mRoomInfo.getUserId()), new TIMCallBack()
        {
            @Override
            public void onError(int code, String desc)
            {
                Debug.e(TAG, String.format(Locale.CHINESE, "onLogin->%d---%s", code, desc));
            }

            @Override
            public void onSuccess()
            {
                // The login callback can arrive after the activity is destroyed, so joining is
                // skipped then.
                if (isDestroyed())
                {
                    return;
                }
                onJoinGroup();
            }
        });
    }

    /**
     * 申请加群
     */
    private void onJoinGroup()
    {
        // Error routing: 10010 or 10015 try createGroup, which rejoins on success. 10013 is
        // handled like success and registers the listener and the welcome. 6014 restarts initIM.
        // Any other code is only logged.
        TIMGroupManager.getInstance().applyJoinGroup(mRoomInfo.getRoomId(), "\u804a\u5929", new TIMCallBack()
        {
            @Override
            public void onError(int code, String desc)
            {
                Debug.e(TAG, String.format(Locale.CHINESE, "applyJoinGroup->err code =%d  , desc = %s", code, desc));
                if ((code == 10010) || (code == 10015))
                {
                    //尝试创建群
                    createGroup();
                }
                else if (code == 10013)
                {
                    addMessageUpdateListener();
                    sendWelcomeMessage();
                }
                else if (code == 6014)
                {

                    // initIM logs in again when no IM user is logged in, and then retries
                    // the join.
                    initIM();
                }
            }

            @Override
            public void onSuccess()
            {
                Debug.e(TAG, "applyJoinGroup success");
                addMessageUpdateListener();
                sendWelcomeMessage();
            }
        });
    }

    /**
     * 注册消息监听器
     */
    public void addMessageUpdateListener()
    {
        // Each call removes the listener that the mMessageListener field holds before replacing
        // it, so the one that exitRoom removes is the only one registered.
        if (mMessageListener != null)
        {
            TIMManager.getInstance().removeMessageListener(mMessageListener);
        }
        // The listener reads only the first element of each message. A message whose first element
        // is not text is skipped, even if later elements are text.
        mMessageListener = list ->
        {
            Log.e(TAG, "-onNewMessages---------->>" + list.size());
            if (isDestroyed())
            {
                return true;
            }
            // An empty batch returns at once and changes neither the count nor the UI.
            if (list.size() == 0)
            {
                return true;
            }
            List<ChatMessageResp> chatMessages = new ArrayList<>();
            for (TIMMessage message : list)
            {
                //遍历获取消息中的元素

                if (message.getElementCount() <= 0)
                {
                    // 无元素

                    continue;
                }
                TIMElem element = message.getElement(0);
                if (element.getType() != TIMElemType.Text)
                {
                    // 非文本消息

                    continue;
                }
                TIMTextElem elem = (TIMTextElem) element;
                // The view model parses the text into a ChatMessageResp. Types other than 1 and 2
                // are dropped without any effect.
                ChatMessageResp resp = mBinding.getViewModel().onAnalysisMessage(elem, message.isSelf());
                // 1：聊天消息，2：欢迎消息
                if (resp.getType() == 1)
                {
                    unreadMessageNum++;
                    chatMessages.add(resp);
                }
                else if (resp.getType() == 2)
                {
                    mController.showWelcomeMessage(resp);
                }
            }
            // One batch per callback, with the running unread total. For example, three chat
            // messages arriving on top of 2 unread give a batch of 3 and a count of 5.
            if (chatMessages.size() > 0)
            {
                mController.onNewMessage(chatMessages, unreadMessageNum);
            }
            return true;
        };

        TIMManager.getInstance().addMessageListener(mMessageListener);
    }

    /**
     * 创建群
     */
    private void createGroup()
    {
        // The group's name and ID are both the room ID, so the applyJoinGroup that onSuccess
        // triggers targets the same ID. A failure is only logged, and chat stays unjoined.
        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("AVChatRoom", mRoomInfo.getRoomId());
        param.setGroupId(mRoomInfo.getRoomId());
        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>()
        {
            @Override
            public void onError(int code, String desc)
            {
                Debug.e(TAG, String.format(Locale.CHINESE, "createGroup->err code =%d  , desc = %s", code, desc));
            }

            @Override
            public void onSuccess(String groupID)
            {
                Debug.e(TAG, String.format(Locale.CHINESE, "createGroup->create group succ, groupId: %s", groupID));
                onJoinGroup();
            }
        });
    }

    /**
     * 退出登录
     */
    private void onLogout()
    {
        // The logout is not waited on; both outcomes are only logged.
        TIMManager.getInstance().logout(new TIMCallBack()
        {
            @Override
            public void onError(int code, String desc)
            {
                Debug.e(TAG, String.format(Locale.CHINESE, "onLogout->%d---%s", code, desc));
            }

            @Override
            public void onSuccess()
            {
                Log.e("lihua", "IM onLogout  \u767b\u51fa\u6210\u529f");
            }
        });
    }

    /**
     * 发送欢迎消息
     */
    public void sendWelcomeMessage()
    {
        // Called after the group join succeeds or returns 10013. History is requested through the
        // controller before the view model sends the welcome.
        mController.requestHistroyMessage();
        mBinding.getViewModel().sendWelcomeMessage(mRoomInfo);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Orientation comes from ScreenSwitchUtils, not from newConfig.
        configurationChanged(mSwitchUtils.isPortrait());
    }

    /**
     * 切换屏幕
     */
    @Override
    public void onToggleScreen()
    {
        // Guarded because mSwitchUtils is null before onCreate sets it and is also null on the
        // invalid-room path.
        if (mSwitchUtils != null)
            mSwitchUtils.toggleScreen();
    }

    @Override
    public void onSwitchCamera()
    {
        VenueEngine.getInstance().switchCamera();
    }

    /**
     * 退出互动
     */
    @Override
    public void onQuit()
    {
        // Assistants get a single confirm dialog whose Yes exits the room. Other roles get a list:
        // leave uses the same confirm, end calls roomShutdown after its own confirm, and the last
        // item has no action.
        if (mRoomInfo.getRole() == Role.Assistant)
        {
            (new VDialog.Build())
                    .setTitle("\u9000\u51fa\u623f\u95f4")
                    .setMessage("\u786e\u5b9a\u9000\u51fa\u6b64\u6b21\u4e92\u52a8\uff1f")
                    .setYes("\u9000\u51fa\u4e92\u52a8")
                    .setYesColor("#F54A45")
                    .setYesListener(this::exitRoom)
                    .createDialog(this)
                    .show();
        }
        else
        {
            VenueListDialog.Build build = new VenueListDialog.Build();
            build.addItem("\u79bb\u5f00\u4f1a\u8bae", "#F54A45", () ->
            {
                (new VDialog.Build())
                        .setTitle("\u9000\u51fa\u623f\u95f4")
                        .setMessage("\u786e\u5b9a\u9000\u51fa\u6b64\u6b21\u4e92\u52a8\uff1f")
                        .setYes("\u9000\u51fa\u4e92\u52a8")
                        .setYesColor("#F54A45")
                        .setYesListener(this::exitRoom)
                        .createDialog(this)
                        .show();
            });
            build.addItem("\u7ed3\u675f\u4f1a\u8bae", "#F54A45", () ->
            {
                (new VDialog.Build())
                        .setTitle("\u7ed3\u675f\u4f1a\u8bae")
                        .setMessage("\u786e\u8ba4\u7ed3\u675f\u4f1a\u8bae\u540e\uff0c\u7ed3\u675f\u4f1a\u8bae\u5f55\u5236\uff0c\u5e76\u5c06\u6240\u6709\u53c2\u4f1a\u4eba\u5458\u8bf7\u79bb\u76f4\u64ad\u95f4\u3002")
                        .setYes("\u7ed3\u675f\u4f1a\u8bae")
                        .setYesColor("#F54A45")
                        .setYesListener(() -> VenueEngine.getInstance().roomShutdown())
                        .createDialog(this)
                        .show();
            });
            build.addItem("\u53d6\u6d88", null);
            build.createDialog(this).show();
        }
    }

    @Override
    public void onLive()
    {
        // startLive is only a request; isLive turns true when the engine calls onStartLive. When
        // already live, stopLive runs after confirmation, and onStopLive clears the flag.
        if (!isLive)
        {
            VenueEngine.getInstance().startLive();
        }
        else
        {
            new VenueStopDialog(LiveActivity.this).show(
                    "\u7ed3\u675f\u76f4\u64ad",
                    "\u786e\u5b9a\u7ed3\u675f\u76f4\u64ad\u540e\uff0c\u5b9e\u65f6\u5728\u7ebf\u89c2\u770b\u76f4\u64ad\u9875\u9762\u5c06\u7ed3\u675f\u76f4\u64ad\u72b6\u6001",
                    "\u7ed3\u675f\u76f4\u64ad",
                    () ->
                    {
                        VenueEngine.getInstance().stopLive();
                    });
        }
    }

    @Override
    public void onSendText(String message)
    {
        // With no IM login the text is dropped and initIM starts a new login, so the user has to
        // send again.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser()))
        {
            initIM();
            return;
        }
        mBinding.getViewModel().sendTextMessage(mRoomInfo, message, VenueApplication.getUserInfo().getAvatar(), new TIMValueCallBack<TIMMessage>()
        {
            @Override
            public void onSuccess(final TIMMessage timMessage)
            {

                if (timMessage.getElementCount() <= 0)
                {
                    // 无元素

                    return;
                }
                TIMElem element = timMessage.getElement(0);
                if (element.getType() != TIMElemType.Text)
                {
                    // 非文本消息

                    return;
                }
                TIMTextElem elem = (TIMTextElem) element;
                // The sent message is added to the chat list from its own callback. The unread
                // count is passed unchanged, so the user's own messages never raise it.
                ChatMessageResp resp = mBinding.getViewModel().onAnalysisMessage(elem, timMessage.isSelf());
                mController.onNewMessage(Collections.singletonList(resp), unreadMessageNum);
            }

            @Override
            public void onError(int i, String msg)
            {
                Debug.e(TAG, String.format(Locale.CHINESE, "sendMessage->%d---%s", i, msg));
            }
        });
    }

    /**
     * 开关麦
     */
    @Override
    public void onClickMic()
    {
        // Only a request to the engine. autoAudio changes when onEnableAudio reports back, so a
        // second tap before that callback repeats the same request.
        if (autoAudio)
        {
            VenueEngine.getInstance().disableAudio();
        }
        else
        {
            VenueEngine.getInstance().enableAudio();
        }
    }

    /**
     * 开关摄像头
     */
    @Override
    public void onClickCamera()
    {
        // Same pattern as the microphone: autoVideo changes only when onEnableVideo reports back.
        if (autoVideo)
        {
            VenueEngine.getInstance().disableVideo();
        }
        else
        {
            VenueEngine.getInstance().enableVideo();
        }
    }

    @Override
    public void onShareDesktop()
    {
        // When not sharing, the engine runs its share check. Sharing itself begins only when
        // onActivityResult receives the capture consent.
        if (isShare)
        {
            VenueEngine.getInstance().disableShare();
        }
        else
        {
            VenueEngine.getInstance().onCheckShareScreen();
        }
    }

    @Override
    public void showTips(String tips)
    {
        mBinding.getViewModel().showTips(handler, tips);
    }


    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onHideStatusEvent(HideStatusEvent event)
    {
        // Portrait ignores the event, so the status bar stays visible there.
        if (mSwitchUtils.isPortrait())
        {
            return;
        }
        handler.post(mHidePart2Runnable);
    }

    @Override
    public void showStatus()
    {
        // The 38 dp margin moves the reconnect indicator below the status area. Both this method
        // and hideStatus post the hide runnable, so neither brings the system bars back.
        mBinding.getViewModel().setReconnectLoadingMarginTop(AutoSizeUtils.dp2px(this, 38));
        handler.post(mHidePart2Runnable);
    }

    @Override
    public void hideStatus()
    {
        mBinding.getViewModel().setReconnectLoadingMarginTop(0);
        handler.post(mHidePart2Runnable);
    }

    /**
     * 开启/关闭音频接收
     */
    @Override
    public void onMute()
    {
        // With isMute true, enableMute is called; otherwise disableMute. The flag then flips, and
        // the controller receives the new value.
        if (isMute)
        {
            VenueEngine.getInstance().enableMute();
        }
        else
        {
            VenueEngine.getInstance().disableMute();
        }
        isMute = !isMute;
        mController.onMute(isMute);
    }


    @Override
    public void onResetUnreadMessageNum()
    {
        // Same login check as onSendText. The room is marked read in the view model before the
        // local count is cleared, and the controller is told to reset its counter.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser()))
        {
            initIM();
            return;
        }
        mBinding.getViewModel().onReadMessage(mRoomInfo.getRoomId());
        unreadMessageNum = 0L;
        mController.onResetUnreadMessageNum();
    }

    @Override
    public void onChangeLayout(LayoutInfo layoutInfo)
    {
        VenueEngine.getInstance().changeLayout(layoutInfo);
    }


    private AudioManager getAudioManager()
    {
        return (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 结束当前页面
     */
    private void removeStack(String removeStackString)
    {
        // The caller receives the message extra with RESULT_OK. It is empty for a normal exit and
        // holds the error text otherwise.
        Intent intent = new Intent();
        intent.putExtra("message", removeStackString);
        setResult(RESULT_OK, intent);
        VenueApplication.stack().endActivity(this);
    }


    @Override
    protected void onResume()
    {
        super.onResume();
        // Repeats the onCreate guard, because onResume still runs after the invalid-room path ends
        // the activity.
        if (mRoomInfo == null)
        {
            removeStack("\u623f\u95f4\u53c2\u6570\u6709\u8bef\uff0c\u8fde\u63a5\u5931\u8d25\u3002");
            return;
        }
        if (mSwitchUtils == null)
        {
            // Recreated from the application context when missing, so that start below has an
            // instance.
            mSwitchUtils = ScreenSwitchUtils.init(getApplicationContext());
        }
        mSwitchUtils.start(this);
        VenueEngine.getInstance().onResume();
        // Audio routing is re-evaluated on every resume and pause, in case a headset was connected
        // or removed in between.
        onChangeBluetooth();
        // The log button is hidden on every resume; isLog keeps its last value.
        mBinding.btnLog.setVisibility(View.GONE);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (mSwitchUtils != null)
        {
            mSwitchUtils.stop();
        }
        onChangeBluetooth();
    }

    @Override
    protected void onDestroy()
    {
        if (null != mSwitchUtils)
        {
            mSwitchUtils.onDestroy();
        }
        UploadLogUtils.getInstance().unInit("android");
        NetworkMonitor.getInstance().stopMonitoring();
        mBinding.remoteVideoRenderer.release();
        EventBus.getDefault().unregister(this);
        // This is a no-op when exitRoom has already run, because that cleared mServiceConnection.
        unbindVenueService();
        if (mBinding != null)
        {
            mBinding.unbind();
        }
        // Clears references, including handler and mController. The one-second timer ends on its
        // next tick because its takeWhile checks mBinding.
        resetInit();
        mBinding = null;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // On consent, the service builds the MediaProjection from the result, the engine shares
        // it, the controller and isShare mark sharing, and showFloating opens the floating window.
        // A cancelled consent changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == CAPTURE_PERMISSION_REQUEST_CODE)
        {
            mServiceConnection.captureScreen(resultCode, data);
            VenueEngine.getInstance().onShareScreen(mServiceConnection.getMediaProjection());
            mController.onShareScreen(true);
            isShare = true;
            showFloating();
        }
        // The overlay screen returns no useful result code, so the permission is checked again.
        // Below M overlays need no runtime grant, and the short-circuit avoids canDrawOverlays,
        // which does not exist there.
        if (requestCode == REQUEST_SYSTEM_ALERT_WINDOW && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(VenueApplication.getContext())))
        {
            startFloatingService();
        }
    }

    public void showFloating()
    {
        // From M on, the overlay permission is requested first when it is missing;
        // onActivityResult then finishes the start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (!Settings.canDrawOverlays(VenueApplication.getContext()))
            {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_SYSTEM_ALERT_WINDOW);
            }
            else
            {
                startFloatingService();
            }
        }
        else
        {
            startFloatingService();
        }
    }

    public void startFloatingService()
    {
        // Passes the current microphone state so the floating window shows it.
        mServiceConnection.openFloating();
        mServiceConnection.setAudioEnabled(autoAudio);
    }

    /**
     * A static nested class, so it holds no reference to the activity; the engine is held weakly.
     * venueService is null before onServiceConnected and after a disconnect, and among the
     * delegates only onAudioLevel checks for that.
     */
    private static class VenueServiceConnection implements ServiceConnection
    {
        private final WeakReference<Venue> venue;
        private VenueService venueService;

        public VenueServiceConnection(Venue venue)
        {
            this.venue = new WeakReference<>(venue);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            VenueService.VenueServiceBinder binder = (VenueService.VenueServiceBinder) service;
            venueService = binder.getService();
            // Relays the service's requests to the engine: toggling audio from the floating
            // window, and stopping the screen share.
            binder.setVenueServiceListener(new VenueService.OnVenueServiceListener()
            {
                @Override
                public void onAudioEnabled(boolean enabled)
                {
                    if (!enabled)
                    {
                        venue.get().disableAudio();
                    }
                    else
                    {
                        venue.get().enableAudio();
                    }
                }

                @Override
                public void onStopScreen()
                {
                    venue.get().disableShare();
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            venueService = null;
        }

        protected VenueService getVenueService()
        {
            return venueService;
        }

        public void setAudioEnabled(boolean enable)
        {
            venueService.setAudioEnabled(enable);
        }

        public void captureScreen(int resultCode, Intent data)
        {
            venueService.captureScreen(resultCode, data);
        }

        public MediaProjection getMediaProjection()
        {
            return venueService.getMediaProjection();
        }

        public void openFloating()
        {
            venueService.openFloating();
        }

        public void closeFloating()
        {
            venueService.closeFloating();
        }

        public void onAudioLevel(int value)
        {
            // Checked because audio levels arrive continuously and can come before the connection
            // is made.
            if (null != venueService)
                venueService.setDecibel(value);
        }
    }

    private void onChangeBluetooth()
    {
        // A wired headset always turns the speaker off. Otherwise a connected Bluetooth headset
        // turns it off and a disconnected one turns it on, while transitional states leave it
        // unchanged.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        //如果插入耳线，则切换到耳线
        if (audioManager.isWiredHeadsetOn())
        {
            audioManager.setSpeakerphoneOn(false);
        }
        else
        {
            try
            {
                //判断PORFILE_HEADSET, PORFILE_HEADSET是headset profile 的类型
                BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothAdapter.STATE_CONNECTED)
                {
                    audioManager.setSpeakerphoneOn(false);
                }
                else if (defaultAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothAdapter.STATE_DISCONNECTED)
                {
                    audioManager.setSpeakerphoneOn(true);
                }
            }
            catch (Exception ignored)
            {

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is consumed, so the room can only be left through the exit dialog or an
        // engine logout.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }


    private void wakeActivity()
    {
        // Finds this app's process among the running processes. If it is neither foreground nor
        // visible, LiveActivity is started in a new task to bring the room back to the front. The
        // loop stops at the first match.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
                for (ActivityManager.RunningAppProcessInfo appProcess : procList)
                {
                    if (!appProcess.processName.equals(getPackageName()))
                    {
                        continue;
                    }
                    if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                    {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.setComponent(new ComponentName(getPackageName(), LiveActivity.class.getName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                }
            }
        });
    }

    private void resetInit()
    {
        // Drops references so late callbacks cannot keep reaching the destroyed activity's
        // objects.
        mRoomInfo = null;
        mLiveCallBack = null;
        mServiceConnection = null;
        mController = null;
        mMessageListener = null;
        isForceOffline = false;
        unreadMessageNum = 0L;
        handler = null;
        mQualityAnalysisListener = null;
        mBinding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(VIMEvent.VForceOfflineEvent event)
    {
        if (event == null)
        {
            return;
        }
        // Only sets the flag when a LiveActivity is on top of the app stack. The room is not left
        // here; the next exitRoom then logs out of IM.
        if (VenueApplication.stack().onPickTop() instanceof LiveActivity)
        {
            Debug.e(TAG, "\u6b63\u5728\u76f4\u64ad\u4e2d\uff0c\u9996\u9875\u4e0d\u5904\u7406\u9000\u51fa\u767b\u5f55\u64cd\u4f5c");
            isForceOffline = true;
        }
    }

    /**
     * RTC接口回调
     */
    private class VelreVexCallBack implements RTCCallBack
    {

        /**
         * Engine callbacks. Some may come off the main thread, which is why several of them post
         * through handler or runOnUiThread before touching views.
         */
        @Override
        public void onJoinRoom(LayoutEntity layoutEntity)
        {
            //用户进房回调
            isLive = layoutEntity.getState() == 1;
            mController.onLayoutInfo(layoutEntity);
            mController.onLive(isLive);
        }

        @Override
        public void onLogout(String error)
        {
            // Posted to the main handler so teardown runs on the UI thread. The error text becomes
            // the result message that removeStack returns.
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    exitRoom(error);
                }
            });
        }


        @Override
        public void onEnableAudio(boolean enableAudio)
        {
            // mServiceConnection can be null after teardown, so the service update is guarded. The
            // flag and the controller are still updated.
            if (mServiceConnection != null)
            {
                mServiceConnection.setAudioEnabled(enableAudio);
            }
            autoAudio = enableAudio;
            mController.onEnableAudio(enableAudio);
        }

        @Override
        public void onEnableVideo(boolean enableVideo)
        {
            autoVideo = enableVideo;
            mController.onEnableVideo(enableVideo);
        }

        @Override
        public void onShareScreen()
        {
            // The system consent intent; its result arrives in onActivityResult under
            // CAPTURE_PERMISSION_REQUEST_CODE.
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
            startActivityForResult(captureIntent, CAPTURE_PERMISSION_REQUEST_CODE);
        }

        @Override
        public void onStopShareScreen()
        {
            // Brings the activity back to the front if it is in the background, closes the
            // floating window and clears the share state.
            wakeActivity();
            mServiceConnection.closeFloating();
            isShare = false;
            mController.onShareScreen(false);
        }

        @Override
        public void onMessageTip(String message)
        {
            // The tip is shown here and also posted as a MessageEvent for other subscribers.
            mBinding.getViewModel().showTips(handler, message);
            EventBus.getDefault().post(new MessageEvent(message));
        }

        @Override
        public void onChangeLayout(int layout)
        {
            mController.onChangeLayout(layout);
        }

        @Override
        public void onStartLive()
        {
            isLive = true;
            // isLive is set before the view model's countdown drives the controller into the live
            // state.
            mBinding.getViewModel().countdownStartLiveBroadcast(mController);
        }

        @Override
        public void onStopLive()
        {
            isLive = false;
            mBinding.getViewModel().stopLive(mController, handler);
        }

        @Override
        public void onFirstFrameRendered()
        {

            // Acts only while the loading overlay is up, so only the first rendered frame logs the
            // connect time and closes loading.
            if (mBinding.getViewModel().isLoading())
            {
                FileLog.action(TAG, "\u8fde\u63a5\u603b\u6d88\u8017\u65f6\u95f4\u4e3a->" + (System.currentTimeMillis() - startTime));
                mBinding.getViewModel().closeLoading();
                // With JoinActivity.isCheckJoin set, the room is left as soon as video renders, so
                // the join serves only as a check.
                if (JoinActivity.isCheckJoin)
                {
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            exitRoom();
                        }
                    });
                }
                if (mRoomInfo.isTest())
                {
                    // Test rooms show this tip for 5000 ms.
                    mBinding.getViewModel().showTips(handler, "\u6b64\u623f\u95f4\u4e3a\u6d4b\u8bd5\u623f\u95f4\uff0c\u90e8\u5206\u529f\u80fd\u65e0\u6cd5\u4f7f\u7528\u3002", 5000);
                }
            }

        }

        @Override
        public void onStats(QualityAnalysis qualityAnalysis)
        {
            if (qualityAnalysis == null)
            {
                return;
            }
            if (mBinding == null)
            {
                return;
            }
            // Stats are applied on the view's thread and written only while the panel is enabled.
            // Missing parts show as empty text.
            mBinding.txtVSStats.post(() ->
            {
                if (isLog)
                {
                    mBinding.txtVSStats.setText(qualityAnalysis.getVideoSendStats() == null ? "" : qualityAnalysis.getVideoSendStats().toString());
                    mBinding.txtASStats.setText(qualityAnalysis.getAudioSendStats() == null ? "" : qualityAnalysis.getAudioSendStats().toString());
                    mBinding.txtVRStats.setText(qualityAnalysis.getVideoRecvStats() == null ? "" : qualityAnalysis.getVideoRecvStats().toString());
                    mBinding.txtARStats.setText(qualityAnalysis.getAudioRecvStats() == null ? "" : qualityAnalysis.getAudioRecvStats().toString());
                    mBinding.txtSCVSStats.setText(qualityAnalysis.getShareSendStats() == null ? "" : qualityAnalysis.getShareSendStats().toString());
                }
            });

        }

        @Override
        public void onNetWorkStats(NetWorkStats level, boolean isDelay)
        {
            // A delay shows the poor-network notice unless the first connection is still loading,
            // and no delay closes it. The controller gets NONetwork whenever the device has no
            // connection, and the reported level otherwise.
            runOnUiThread(() ->
            {
                if (mBinding == null)
                {
                    return;
                }
                if (isDelay)
                {
                    if (mBinding.getViewModel().isLoading())
                    {
                        return;
                    }
                    mBinding.getViewModel().onOpenNetworkQuality(handler, "\u60a8\u7684\u7f51\u7edc\u8d28\u91cf\u8f83\u5dee");
                }
                else
                {
                    mBinding.getViewModel().onCloseNetworkQuality(handler);
                }
                mController.onNetWorkStats(!Util.isConnectingToInternet() ? NetWorkStats.NONetwork : level);
            });
        }

        @Override
        public void onAudioLevel(double value)
        {
            // The raw value is converted to a level by Util.audioLevel. The level goes to the
            // controller and to the floating window, with both guarded for teardown.
            int level = Util.audioLevel(value);
            if (null != mController)
            {
                mController.onAudioLevel(level);
            }
            if (null != mServiceConnection)
            {
                mServiceConnection.onAudioLevel(level);
            }
        }

        @Override
        public void onReconnect()
        {
            // The reconnect overlay appears only when the first connection has finished loading,
            // the device reports no connection, and the overlay is not already shown. In every
            // other case the event is only logged.
            runOnUiThread(() ->
            {
                if (isDestroyed())
                {
                    return;
                }
                FileLog.action(TAG, "\u8fde\u9ea6\u91cd\u8fde");
                if (mBinding.getViewModel().isLoading())
                {
                    return;
                }
                if (Util.isConnectingToInternet())
                {
                    return;
                }

                if (mBinding.getViewModel().isReconnectLoading())
                {
                    return;
                }
                mController.onNetWorkStats(NetWorkStats.NONetwork);
                mBinding.getViewModel().showReconnectLoading(handler);
            });
        }

        @Override
        public void onNameChanged(String newName)
        {
            // The new name is kept both in this room's info and in the app-wide user info.
            mRoomInfo.setNickName(newName);
            VenueApplication.getUserInfo().setNickName(newName);
        }

        @Override
        public void onLocation(OnLocationEntity entity)
        {
            // Stored so configurationChanged can lay it out again after a rotation. It is also
            // posted as a LocationEvent with an empty second argument and applied to frameLocation
            // right away.
            if (null != mController)
            {
                mController.onLocation(entity);
            }
            mOnLocationEntity = entity;
            EventBus.getDefault().post(new LocationEvent(entity, ""));
            mBinding.getViewModel().onLocation(mBinding.frameLocation, entity.getData());
        }

        @Override
        public void onConnect(long connectTime, String type)
        {
        }
    }

    /**
     * 数据质量回调
     */
    private class VenueQualityAnalysisListener implements QualityAnalysisListener
    {
        /**
         * Handles stats the same way as VelreVexCallBack.onStats: nothing is written when the
         * analysis or the binding is null or the panel is off.
         */
        @Override
        public void onStats(QualityAnalysis qualityAnalysis)
        {
            if (qualityAnalysis == null)
            {
                return;
            }
            if (mBinding == null)
            {
                return;
            }
            mBinding.txtVSStats.post(() ->
            {
                if (isLog)
                {
                    mBinding.txtVSStats.setText(qualityAnalysis.getVideoSendStats() == null ? "" : qualityAnalysis.getVideoSendStats().toString());
                    mBinding.txtASStats.setText(qualityAnalysis.getAudioSendStats() == null ? "" : qualityAnalysis.getAudioSendStats().toString());
                    mBinding.txtVRStats.setText(qualityAnalysis.getVideoRecvStats() == null ? "" : qualityAnalysis.getVideoRecvStats().toString());
                    mBinding.txtARStats.setText(qualityAnalysis.getAudioRecvStats() == null ? "" : qualityAnalysis.getAudioRecvStats().toString());
                    mBinding.txtSCVSStats.setText(qualityAnalysis.getShareSendStats() == null ? "" : qualityAnalysis.getShareSendStats().toString());
                }
            });
        }

        @Override
        public void onNetWorkStats(NetWorkStats level, boolean isDelay)
        {
            // Same network handling as in VelreVexCallBack: the notice is suppressed while
            // loading, and the controller gets NONetwork when offline.
            runOnUiThread(() ->
            {
                if (mBinding == null)
                {
                    return;
                }
                if (isDelay)
                {
                    if (mBinding.getViewModel().isLoading())
                    {
                        return;
                    }
                    mBinding.getViewModel().onOpenNetworkQuality(handler, "\u60a8\u7684\u7f51\u7edc\u8d28\u91cf\u8f83\u5dee");
                }
                else
                {
                    mBinding.getViewModel().onCloseNetworkQuality(handler);
                }
                mController.onNetWorkStats(!Util.isConnectingToInternet() ? NetWorkStats.NONetwork : level);
            });
        }

        @Override
        public void onAudioLevel(double value)
        {
            // Same conversion and forwarding of audio levels as in VelreVexCallBack.
            int level = Util.audioLevel(value);
            if (null != mController)
            {
                mController.onAudioLevel(level);
            }
            if (null != mServiceConnection)
            {
                mServiceConnection.onAudioLevel(level);
            }
        }
    }


    private Runnable mHidePart2Runnable = new Runnable()
    {
        @SuppressLint("InlinedApi")
        @Override
        public void run()
        {
            // Immersive-sticky together with fullscreen hides the status bar; a swipe reveals it
            // only briefly.
            mBinding.fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    };


    private Runnable mShowPart2Runnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Keeps only immersive-sticky, so the status bar stays visible; this is used for
            // portrait.
            mBinding.fullscreenContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };

    public static <T> AutoDisposeConverter<T> bindLifecycle(@NonNull final LifecycleOwner lifecycleOwner)
    {
        // Subscriptions converted with this are disposed at ON_DESTROY, whatever lifecycle state
        // they were created in.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY));
    }


}
