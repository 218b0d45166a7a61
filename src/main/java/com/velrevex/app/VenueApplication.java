/*
 * Sets up process-wide services at startup and keeps the IM session, the signed-in user and app
 * foreground state in static fields that the rest of the app reads through static getters.
 * onCreate builds the user record and hands its token to the web API. initIM then configures the
 * IM SDK, registers its listeners and logs in, first through autoLogin and, if that fails, through
 * login with a generated signature. Most IM callbacks are not handled here but turned into
 * VIMEvent objects posted on the default EventBus. After a successful login, updateUserInfo
 * fetches the server profile into mUserInfo and modifySelfProfile copies it to the IM profile,
 * while a lifecycle callback counts started activities to report foreground and background
 * transitions.
 */
package com.velrevex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.huawei.android.hms.agent.HMSAgent;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMOfflinePushListener;
import com.tencent.imsdk.TIMOfflinePushNotification;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSNSChangeInfo;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.friendship.TIMFriendPendencyInfo;
import com.tencent.imsdk.friendship.TIMFriendshipListener;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.velrevex.app.bean.UserInfo;
import com.velrevex.app.bean.UserInfoResp;
import com.velrevex.app.db.VenueDB;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.app.input.face.FaceManager;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.signature.GenerateTestUserSig;
import com.velrevex.app.thirdpush.ThirdPushTokenMgr;
import com.velrevex.app.utils.ActivityStack;
import com.velrevex.app.utils.NotificationUtil;
import com.velrevex.app.utils.SharedPrefUtil;
import com.velrevex.app.utils.WXEngine;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webrtc.BaseApplication;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import org.greenrobot.eventbus.EventBus;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;

public class VenueApplication extends BaseApplication {

    private static final String TAG = "VenueApplication";

    // IM SDK app id placeholder
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Assigned first in onCreate, so getContext and getApplication return null until onCreate
     * runs; getUserInfo also passes this value to UserInfo when it builds one lazily.
     */
    private static VenueApplication context;
    public static Context getContext() {
        return context;
    }
    public static Application getApplication() {
        return context;
    }
    private static ActivityStack mActivityStack;
    /**
     * Single shared user record, created in onCreate and read by the login, profile and lifecycle
     * code below, all of which assume it is already set.
     */
    private static UserInfo mUserInfo;

    //是否处于登录状态
    private static boolean isLogin;
    /**
     * Clears the shared record in place without replacing it or touching isLogin, so holders of
     * the object see the cleared fields and the login flag must be reset separately through
     * setLogin.
     */
    public static void onLogout(){
        mUserInfo.clear();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup because later steps, such as initIM, hand this static
        // context to SDKs.
        context = this;
        initBugly("2.1.8", false);
        VenueDB.getInstance().init(getApplicationContext());
        FileLog.setDebug(false);
        FaceManager.loadFaceFiles();
        QMUISwipeBackActivityManager.init(this);
        mActivityStack = new ActivityStack();
        // The preference helper is set up before UserInfo is constructed and before its token is
        // read on the next lines.
        SharedPrefUtil.init(this);
        mUserInfo = new UserInfo(this);
        // Only the token known at startup is given to the web API here; later changes go through
        // setToken.
        VenueWebApi.getInstance().setToken(mUserInfo.getToken());
        // Runs after mUserInfo exists because its autoLogin step reads the user id straight from
        // it.
        initIM();
        // Registering this callback starts the foregroundActivities count that both the IM
        // foreground/background reporting and OfflinePushListener depend on.
        registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
        //微信初始化
        WXEngine.getInstance().initialize("YOUR_WX_APP_ID");

        // Player settings are global, so they are applied once here for the whole process.
        initPlay();

        //屏幕适配
        AutoSizeConfig.getInstance().setLog(false)
                .setUseDeviceSize(false)
                .getUnitsManager().setSupportDP(false)
                .setSupportSP(true)
                .setSupportSubunits(Subunits.MM)
                .setDesignHeight(667)
                .setDesignWidth(375);
    }

    /**
     * Registers for vendor push only on the matching device brand as reported by IMFunc: HMSAgent
     * init, connect and token request for one brand, MiPushClient enable and register for the
     * other. The results are only logged.
     */
    private void onPush() {
        if (IMFunc.isBrandHuawei()) {
            HMSAgent.init(this);
            HMSAgent.connect(code -> Debug.d(TAG, "huawei push HMS connect end:"+code));

            //获取token
            HMSAgent.Push.getToken(code -> Debug.d(TAG, "huawei push get token: end"+code));
        }

        if (IMFunc.isBrandXiaoMi()) {
            MiPushClient.enablePush(this);
            String appId = "YOUR_MIPUSH_APP_ID";
            String appKey = "YOUR_MIPUSH_APP_KEY";
            MiPushClient.registerPush(this, appId, appKey);
        }
    }

    /**
     * Rebuilds the stack if onCreate has not created it yet, so callers always get a non-null
     * instance.
     */
    public static ActivityStack stack() {
        if (null == mActivityStack) {
            mActivityStack = new ActivityStack();
        }
        return mActivityStack;
    }

    /**
     * Same lazy fallback as stack(); if called before onCreate assigns context, the record is
     * built with a null context.
     */
    public static UserInfo getUserInfo() {
        if (null == mUserInfo) {mUserInfo = new UserInfo(context);}
        return mUserInfo;
    }

    /**
     * Only updates the web API's token; the value is not written back into mUserInfo.
     */
    public static void setToken(String token) {
        VenueWebApi.getInstance().setToken(token);
    }

    public static boolean isLogin() {
        return isLogin;
    }

    public static void setLogin(boolean login) {
        isLogin = login;
    }

    /**
     * Static, so the guard covers the whole process even if initIM is called again.
     */
    private static boolean isInit = false;

    /**
     * Returns early when already initialised or when SessionWrapper reports a non-main process.
     * isInit is set before the SDK calls, so they run at most once per process.
     */
    public void initIM() {
        if (isInit) return;
        if (!SessionWrapper.isMainProcess(context)) return;
        isInit = true;
        //初始化IM SDK配置
        TIMSdkConfig config = new TIMSdkConfig(IM_SDK_APP_ID);
        config.setLogLevel(0);
        config.enableLogPrint(false);
        // SDK init has to come before the listener and user-config calls below, which all go
        // through the same TIMManager instance.
        TIMManager.getInstance().init(context, config);

        // 设置离线推送监听
        OfflinePushListener listener = new OfflinePushListener();
        TIMManager.getInstance().setOfflinePushListener(listener);


        //配置用户状态/事件/消息
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new UserStatusListener())
                //设置连接状态回调
                .setConnectionListener(new ConnListener())
                //设置会话刷新监听器
                .setRefreshListener(new RefreshListener())
                //设置群组资料关系链变化监听器
                .setGroupEventListener(new GroupEventListener())
                //设置资料关系链变化监听器
                .setFriendshipListener(new FriendshipListener());
        //创建消息监听器
        MessageListener msgListener = new MessageListener();
        //添加消息监听器
        TIMManager.getInstance().addMessageListener(msgListener);
        //将用户配置与通讯管理器进行绑定
        TIMManager.getInstance().setUserConfig(userConfig);
        // Login is attempted last, once the status, connection and message listeners are
        // registered, so events raised during login reach them.
        autoLogin(false);
    }

    /**
     * With no stored user id, nothing is sent to the IM server and a force-offline event is posted
     * instead. Otherwise autoLogin is tried first; on error it falls back to login with the same
     * isReconnect flag, and on success it marks the app logged in and refreshes the profile.
     * isReconnect is true only when called from ConnListener.onConnected and decides whether
     * VConnected is posted.
     */
    private void autoLogin(boolean isReconnect) {
        if (TextUtils.isEmpty(mUserInfo.getUserId())) {
            EventBus.getDefault().post(new VIMEvent.VForceOfflineEvent());
            return;
        }
        TIMManager.getInstance().autoLogin(mUserInfo.getUserId(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Debug.d(TAG, String.format(Locale.CHINESE, "IM autoLogin->%d---%s", i, s));
                login(isReconnect);
            }

            @Override
            public void onSuccess() {
                Debug.d(TAG, "IM 登录成功");
                VenueApplication.setLogin(true);
                updateUserInfo();
                if (isReconnect) {
                    EventBus.getDefault().post(new VIMEvent.VConnected());
                }
            }
        });
    }

    /**
     * Skips the fetch unless both mobile and user id are stored. On success the fields of
     * mUserInfo are overwritten from the response and then pushed to the IM profile via
     * modifySelfProfile; a failure is ignored, leaving the old values in place.
     */
    private void updateUserInfo() {
        if (TextUtils.isEmpty(mUserInfo.getMobile()) || TextUtils.isEmpty(mUserInfo.getUserId())) {
            return;
        }
        VenueApi.getInstance().getInfo(new VelreVexCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                mUserInfo.setMobile(resp.getMobile());
                mUserInfo.setNickName(resp.getNickName());
                // The numeric server id is stored as text, so later logins use the id returned by
                // the server.
                mUserInfo.setUserId(String.valueOf(resp.getUserId()));
                mUserInfo.setAvatar(resp.getAvatar());
                mUserInfo.setCompanyName(resp.getCompanyName());
                mUserInfo.setEmail(resp.getEmail());
                // The stored sex is the server value plus one, so a response value of 0 is saved
                // as 1.
                mUserInfo.setSex(resp.getSex() + 1);
                mUserInfo.setAddress(resp.getLocation());
                mUserInfo.setAuthMsg(resp.getAuthMsg());
                mUserInfo.setAuthType(resp.getAuthType());
                mUserInfo.setIsAuth(resp.getIsAuth());
                modifySelfProfile();
            }

            @Override
            public void onFailure(int errCode, Throwable exception) {

            }
        });
    }


    /**
     * Forwards each batch of new messages unchanged as one VNewMessages event.
     */
    private static class MessageListener implements TIMMessageListener {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {

            EventBus.getDefault().post(new VIMEvent.VNewMessages(list));
            return false;
        }
    }

    /**
     * Each callback maps to one VIMFriendshipEvent type. Add and delete carry the user id list,
     * profile updates carry nothing, and friend requests carry the pendency list instead of
     * strings.
     */
    private static class FriendshipListener implements TIMFriendshipListener {

        @Override
        public void onAddFriends(List<String> list) {
            Debug.d(TAG, "onAddFriends: " + list.size());
            VIMEvent.VIMFriendshipEvent imFriendshipEvent = new VIMEvent.VIMFriendshipEvent();
            imFriendshipEvent.setType(VIMEvent.VIMFriendshipEvent.TYPE.onAddFriends);
            imFriendshipEvent.setStrings(list);
            EventBus.getDefault().post(imFriendshipEvent);
        }

        /**
         * 删除好友回调
         *
         * @param list ID列表
         */
        @Override
        public void onDelFriends(List<String> list) {
            Debug.d(TAG, "onDelFriends: " + list.toString());
            VIMEvent.VIMFriendshipEvent imFriendshipEvent = new VIMEvent.VIMFriendshipEvent();
            imFriendshipEvent.setType(VIMEvent.VIMFriendshipEvent.TYPE.onDelFriends);
            imFriendshipEvent.setStrings(list);
            EventBus.getDefault().post(imFriendshipEvent);
        }

        /**
         * 好友资料更新回调
         *
         * @param list 资料变更链
         */
        @Override
        public void onFriendProfileUpdate(List<TIMSNSChangeInfo> list) {
            Debug.d(TAG, "onFriendProfileUpdate: " + list.size());
            Debug.d(TAG, "onDelFriends: " + list.size());
            VIMEvent.VIMFriendshipEvent imFriendshipEvent = new VIMEvent.VIMFriendshipEvent();
            imFriendshipEvent.setType(VIMEvent.VIMFriendshipEvent.TYPE.onFriendProfileUpdate);
            // No ids are attached, so subscribers get only the event type and must reload profiles
            // themselves.
            imFriendshipEvent.setStrings(null);
            EventBus.getDefault().post(imFriendshipEvent);
        }

        /**
         * 好友请求回调
         *
         * @param list 好友申请列表
         */
        @Override
        public void onAddFriendReqs(List<TIMFriendPendencyInfo> list) {
            Debug.d(TAG, "onAddFriendReqs: " + list.size());
            VIMEvent.VIMFriendshipEvent imFriendshipEvent = new VIMEvent.VIMFriendshipEvent();
            imFriendshipEvent.setType(VIMEvent.VIMFriendshipEvent.TYPE.onAddFriendReqs);
            imFriendshipEvent.setPendencyInfos(list);
            EventBus.getDefault().post(imFriendshipEvent);
        }
    }

    /**
     * Wraps each group tip element unchanged in a VGroupTipsEvent.
     */
    private static class GroupEventListener implements TIMGroupEventListener {

        @Override
        public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
            Debug.d(TAG, "onGroupTipsEvent---------------------------->>>>>>>>");
            EventBus.getDefault().post(new VIMEvent.VGroupTipsEvent(timGroupTipsElem));
        }
    }


    /**
     * onRefresh only logs; only the conversation-list refresh is forwarded to subscribers.
     */
    private static class RefreshListener implements TIMRefreshListener {
        @Override
        public void onRefresh() {
            Debug.d(TAG, "onRefresh");
        }

        @Override
        public void onRefreshConversation(List<TIMConversation> list) {
            Debug.d(TAG, "onRefreshConversation->" + list.size());
            EventBus.getDefault().post(new VIMEvent.VRefreshConversation(list));
        }
    }

    /**
     * Both status changes are only posted as events; no local state is cleared here.
     */
    private static class UserStatusListener implements TIMUserStatusListener {

        @Override
        public void onForceOffline() {
            EventBus.getDefault().post(new VIMEvent.VForceOfflineEvent());
        }

        @Override
        public void onUserSigExpired() {
            EventBus.getDefault().post(new VIMEvent.VUserSigExpired());
        }
    }

    /**
     * Builds a local notification only when every check passes: a sender is present, no activity
     * is started (foregroundActivities is zero), and the conversation id has at least 11
     * characters. The sender profile comes from queryUserProfile, and if that returns null no
     * notification is shown.
     */
    private static class OfflinePushListener implements TIMOfflinePushListener {
        @Override
        public void handleNotification(final TIMOfflinePushNotification notification) {
            Log.e("venue", "tester  ->" + notification.toString());
            if (TextUtils.isEmpty(notification.getSenderIdentifier())) {
                return;
            }
            if (foregroundActivities != 0) {
                return;
            }
            if (notification.getConversationId().length() < 11) {
                return;
            }
            TIMUserProfile user = TIMFriendshipManager.getInstance().queryUserProfile(notification.getSenderIdentifier());
            if (null != user) {
                NotificationUtil.sendNotification(user, notification.getContent());
            }
        }
    }


    /**
     * Not static, unlike the other listeners, because onConnected calls the instance method
     * autoLogin.
     */
    private final class ConnListener implements TIMConnListener {


        @Override
        public void onConnected() {
            // Each connection runs autoLogin with isReconnect true, so a completed login posts
            // VConnected.
            autoLogin(true);
        }

        @Override
        public void onDisconnected(int i, String s) {
            EventBus.getDefault().post(new VIMEvent.VDisconnected(i, s));
        }

        @Override
        public void onWifiNeedAuth(String s) {
            EventBus.getDefault().post(new VIMEvent.VWifiNeedAuth(s));
        }
    }

    /**
     * Full login with a signature from GenerateTestUserSig for the stored user id. With
     * isReconnect set, VConnected is posted whether this login fails or succeeds. Unlike
     * autoLogin's success path, this one also sends the third-party push token to the IM SDK
     * before refreshing the profile.
     */
    private void login(boolean isReconnect) {
        TIMManager.getInstance().login(mUserInfo.getUserId(),
                GenerateTestUserSig.genTestUserSig(mUserInfo.getUserId()), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Debug.d(TAG, String.format(Locale.CHINESE, "IM onLogin->%d---%s", i, s));
                        if (isReconnect) {
                            EventBus.getDefault().post(new VIMEvent.VConnected());
                        }
                    }

                    @Override
                    public void onSuccess() {
                        Debug.d(TAG, "IM 登录成功");
                        VenueApplication.setLogin(true);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        if (isReconnect) {
                            EventBus.getDefault().post(new VIMEvent.VConnected());
                        }
                        updateUserInfo();
                    }
                });
    }

    /**
     * Copies the local record into the IM self profile using the SDK's profile keys. The address
     * goes into both the standard location field and the custom area field, and friend requests
     * are set to need confirmation. Errors are only logged.
     */
    public void modifySelfProfile() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("Tag_Profile_IM_Nick", mUserInfo.getNickName());
        hashMap.put("Tag_Profile_IM_Image", mUserInfo.getAvatar());
        hashMap.put("Tag_Profile_IM_Location", mUserInfo.getAddress());
        hashMap.put("Tag_Profile_IM_Gender", mUserInfo.getGender());
        hashMap.put("Tag_Profile_IM_AllowType", "AllowType_Type_NeedConfirm");
        hashMap.put("Tag_Profile_Custom_UserId", mUserInfo.getUserId());
        hashMap.put("Tag_Profile_Custom_phoneNum", mUserInfo.getMobile());
        hashMap.put("Tag_Profile_Custom_Company", mUserInfo.getCompanyName());
        hashMap.put("Tag_Profile_Custom_Email", mUserInfo.getEmail());
        hashMap.put("Tag_Profile_Custom_Area", mUserInfo.getAddress());


        TIMFriendshipManager.getInstance().modifySelfProfile(hashMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Debug.d("TAG", String.format(Locale.CHINESE, "modifySelfProfile  ->%d----%s", code, desc));
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Set from the activity stopped last and cleared on every start, so a stop/start pair caused
     * by a configuration change can skip the foreground report.
     */
    private static boolean isChangingConfiguration = false; // 标识是否因配置变更（屏幕旋转或语言切换）导致的 Activity 销毁
    /**
     * Keeps foregroundActivities equal to the number of started but not yet stopped activities,
     * counting up in onActivityStarted and down in onActivityStopped.
     */
    static class StatisticActivityLifecycleCallback implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // Only the 0 to 1 transition can report foreground. With rotation, stop takes the
            // count from 1 to 0 and sets the flag; the new instance's start then takes it back to
            // 1, skips doForeground because the flag is set, and clears the flag.
            if (foregroundActivities == 1) {
                // 配置变更导致的 Activity 销毁，不计入后台计数
                if (!isChangingConfiguration) {
                    // 从后台回到了前台
                    Debug.d(TAG, "application enter foreground");
                    TIMManager.getInstance().doForeground(new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            Debug.d(TAG, "doForeground err = " + i + ", desc = " + s + ",userId"+mUserInfo.getUserId());
                        }

                        @Override
                        public void onSuccess() {
                            Debug.d(TAG, "doForeground success");
                        }
                    });
                }
            }
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            foregroundActivities--;
            // Only the 1 to 0 transition reports background, passing the sum of unread counts
            // across all conversations; for example, conversations with 3 and 5 unread give 8. The
            // long sum is narrowed to int for the parameter. The flag is set after this block, so
            // a configuration-change stop still reports background.
            if (foregroundActivities == 0) {
                Debug.d(TAG, "application enter background");
                // 进入后台，统计全部会话的未读数
                long totalUnread = 0;
                // 获取全部会话
                List<TIMConversation> conversationList = TIMManager.getInstance().getConversationList();
                for (TIMConversation conversation : conversationList) {
                    totalUnread += conversation.getUnreadMessageNum();
                }
                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread((int) totalUnread);
                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        Debug.d(TAG, "doBackground err = " + i + ", desc = " + s);
                    }

                    @Override
                    public void onSuccess() {
                        Debug.d(TAG, "doBackground success");
                    }
                });
            }
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Shared with OfflinePushListener, which treats any nonzero value as the app being in the
     * foreground.
     */
    private static int foregroundActivities = 0;

    /**
     * Applies process-wide player settings: MediaCodec decoding with texture output, the Exo2
     * player manager, the Exo cache manager and GL surface rendering.
     */
    private void initPlay() {
        GSYVideoType.enableMediaCodec();
        GSYVideoType.enableMediaCodecTexture();
        //exo模式
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        ExoSourceManager.setSkipSSLChain(false);

        //exo缓存模式，支持m3u8，只支持exo
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);

        GSYVideoType.setShowType(1);

        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE);

        // Runs for each player that finishes initialising. Only Exo-backed players get their own
        // new DefaultTrackSelector and DefaultLoadControl; other player types are left as created.
        GSYVideoManager.instance().setPlayerInitSuccessListener((player, model) -> {
            if(player instanceof IjkExo2MediaPlayer){
                IjkExo2MediaPlayer exo2MediaPlayer = (IjkExo2MediaPlayer)player;
                exo2MediaPlayer.setTrackSelector(new DefaultTrackSelector());
                exo2MediaPlayer.setLoadControl(new DefaultLoadControl());
            }
        });

    }

}
