/*
 * Process-wide facade over one RTCClient. initialize loads the mediasoup client, sets its log
 * level and creates the RTCClient, and every other public method forwards to that client. Each
 * forwarder first asks checkInitialized, which returns true when the engine is not ready, so the
 * forwarder returns early. Calls made before initialize or after unInitialize are therefore logged
 * and dropped. setResolution and setLocalFps clamp their arguments before forwarding, and
 * unInitialize releases the client so that a later initialize can build a new one.
 */
package com.velrevex.sdk.webrtc.v2;

import android.content.Intent;
import android.media.projection.MediaProjection;

import androidx.activity.ComponentActivity;

import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.Resolution;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.sdk.webrtc.RTCCallBack;

import java.util.concurrent.atomic.AtomicBoolean;

import org.mediasoup.droid.Logger;
import org.mediasoup.droid.MediasoupClient;
import org.webrtc.SurfaceViewRenderer;

public class VenueEngine implements Venue {
    private final String TAG = "VenueEngine";
    /**
     * Set only after the RTCClient is built, so a true value means the rest of initialize has run;
     * unInitialize clears it.
     */
    private final AtomicBoolean mInitialized = new AtomicBoolean(false);
    /**
     * Non-null only between initialize and unInitialize; every forwarder reaches it through the
     * checkInitialized guard.
     */
    private RTCClient mRTCClient;

    /**
     * Private, so the enum holder below is the only place an instance is created.
     */
    private VenueEngine() { }

    /**
     * Returns the same instance on every call. The JVM builds it once, when the enum constant is
     * first initialized.
     */
    public static VenueEngine getInstance() {
        return EnumSingleton.singletonFactory.getInstance();
    }

    private enum EnumSingleton {
        singletonFactory;
        private final VenueEngine instance;
        EnumSingleton() {
            instance = new VenueEngine();
        }
        public VenueEngine getInstance() {
            return instance;
        }
    }

    /**
     * 初始化SDK,展示RTC内部日志
     * @param context
     * @param roomInfo
     * @param isEnabledLog 是否展示SDK内部日志
     */
    @Override
    public void initialize(ComponentActivity context, RoomInfo roomInfo, boolean isEnabledLog) {
        // A second initialize while already initialized is ignored, along with its new context and
        // roomInfo; unInitialize must run first to rebuild with different arguments.
        if (mInitialized.get()) {
            return;
        }
        FileLog.action(TAG, "SDK initialize");
        MediasoupClient.initialize(context);
        // When isEnabledLog is false, LOG_NONE silences the library's logs; the level is set once
        // here, before the RTCClient is constructed.
        Logger.setLogLevel(isEnabledLog ? Logger.LogLevel.LOG_TRACE : Logger.LogLevel.LOG_NONE);
        Logger.setDefaultHandler();
        mRTCClient = new RTCClient(context, roomInfo);

        mInitialized.set(true);
    }

    @Override
    public void initialize(ComponentActivity context, RoomInfo roomInfo) {
        initialize(context, roomInfo, false);
    }

    @Override
    public boolean checkInitialized() {
        // Inverted sense: true means not ready (no client, or the flag is cleared), and every
        // caller returns early on true.
        if (mRTCClient == null || !mInitialized.get()) {
            FileLog.action(TAG, "SDK未初始化");
            return true;
        }
        return false;
    }

    /**
     * 释放
     */
    @Override
    public void unInitialize() {
        // Also works when initialize never ran: the release is skipped but the state is still
        // reset, so later calls stay no-ops until initialize runs again.
        FileLog.action(TAG, "SDK release");
        if(mRTCClient != null){
            mRTCClient.release();
        }
        mInitialized.set(false);
        mRTCClient = null;
    }

    /**
     * 加入房间
     */
    @Override
    public void onLogin() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.connect();
    }

    /**
     * 设置本地视频
     * @param surfaceViewRenderer 视频显示View
     */
    @Override
    public void setLocalVideoRender(SurfaceViewRenderer surfaceViewRenderer) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.setLocalVideoRender(surfaceViewRenderer);
    }

    /**
     * 设置远端视频view
     *
     * @param surfaceViewRenderer 远端视频View
     */
    @Override
    public void setRemoteVideoRender(SurfaceViewRenderer surfaceViewRenderer) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.setRemoteVideoRender(surfaceViewRenderer);
    }

    /**
     * 检查共享屏幕
     */
    @Override
    public void onCheckShareScreen() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.onCheckShareScreen();
    }

    /**
     * 开启共享屏幕
     */
    @Override
    public void onShareScreen(Intent data) {
        // The Intent form and the MediaProjection form below each forward to the matching
        // RTCClient overload under the same guard.
        if (checkInitialized()) {
            return;
        }
        mRTCClient.onShareScreen(data);
    }

    @Override
    public void onShareScreen(MediaProjection mediaProjection) {
        if(checkInitialized()){
            return;
        }
        mRTCClient.onShareScreen(mediaProjection);
    }

    /**
     * 关闭共享屏幕
     */
    @Override
    public void disableShare() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.disableShare();
    }

    /**
     * 设置监听返回
     */
    @Override
    public void setRTCCallBack(RTCCallBack rtcCallBack) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.setRTCCallBack(rtcCallBack);
    }

    /*
     *开启视频
     */
    @Override
    public void enableVideo() {
        if (checkInitialized()) {
            return;
        }
        // The device-wide video toggles pass an empty id, while enableUserVideo and
        // disableUserVideo pass a userId to this same RTCClient method.
        mRTCClient.enableVideo("",true);
    }

    /*
     *关闭视频
     */
    @Override
    public void disableVideo() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.enableVideo("",false);
    }

    /*
     *开启语音
     */
    @Override
    public void enableAudio() {
        if (checkInitialized()) {
            return;
        }
        // The audio toggles share RTCClient.enableAudio with enableUserAudio and disableUserAudio
        // and differ only in the id argument.
        mRTCClient.enableAudio("",true);
    }

    /*
     *关闭语音
     */
    @Override
    public void disableAudio() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.enableAudio("",false);
    }

    /*
     * 开启全体禁麦
     */
    @Override
    public void enableMute() {
        if (checkInitialized()) {
            return;
        }
        // Both mute toggles make one RTCClient call and differ only in the flag.
        mRTCClient.enableMute(true);
    }

    /*
     *关闭全体禁麦
     */
    @Override
    public void disableMute() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.enableMute(false);
    }

    /*
     *切换摄像头
     */
    @Override
    public void switchCamera() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.switchCamera();
    }

    /*
     *切换大屏逻辑
     */
    @Override
    public void switchBigScreen(String mainUserId) {
        if (checkInitialized()) {
            return;
        }
        // Forwards to onSwitchMain with the user id unchanged.
        mRTCClient.onSwitchMain(mainUserId);
    }

    @Override
    public void onResume() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.onResume();
    }

    /*
     * 更改分辨率
     */
    @Override
    public void setResolution(int widthPixels, int heightPixels) {
        if (checkInitialized()) {
            return;
        }
        // Width is clamped to 320..1920 and height to 240..1080 independently. For example,
        // 2560x1440 becomes 1920x1080 and 100x100 becomes 320x240. When only one side is clamped,
        // the aspect ratio changes.
        if(widthPixels > 1920) widthPixels = 1920;
        if(widthPixels < 320) widthPixels = 320;
        if(heightPixels > 1080) heightPixels = 1080;
        if(heightPixels < 240) heightPixels = 240;
        mRTCClient.setResolution(new Resolution(widthPixels,heightPixels));
    }

    /*
     * 设置帧率
     */
    @Override
    public void setLocalFps(int fps) {
        if (checkInitialized()) {
            return;
        }
        // Clamped to 1..30: 60 becomes 30, and 0 or a negative value becomes 1.
        if(fps > 30) fps = 30;
        if(fps < 1) fps = 1;
        mRTCClient.setLocalFps(fps);
    }

    /*
     * 设置偏好的摄像头
     */
    @Override
    public void setPreferCameraFace(boolean isFront) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.setPreferCameraFace(isFront);
    }

    /*
     * 是否镜像
     */
    @Override
    public void setMirror(boolean enable) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.setMirror(enable);
    }

    /*
     * 设置是否磨皮美白模式
     */
    @Override
    public void setBeauty(boolean isBeauty) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.setBeauty(isBeauty);
    }

    /*
     * 修改布局
     */
    @Override
    public void changeLayout(LayoutInfo layoutInfo) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.changeLayout(layoutInfo);
    }

    /*
     *设置用户开启语音
     */
    @Override
    public void enableUserAudio(String userId) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.enableAudio(userId,true);
    }

    /*
     *设置用户关闭语音
     */
    @Override
    public void disableUserAudio(String userId) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.enableAudio(userId,false);
    }

    /*
     *设置用户开启视频
     */
    @Override
    public void enableUserVideo(String userId) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.enableVideo(userId,true);
    }

    /*
     *设置用户关闭视频
     */
    @Override
    public void disableUserVideo(String userId) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.enableVideo(userId,false);
    }

    @Override
    public void kickUser(String userId) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.kickUser(userId);
    }

    public void roomShutdown() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.roomShutdown();
    }

    @Override
    public void startLive() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.startLive();
    }

    @Override
    public void stopLive() {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.stopLive();
    }

    /**
     * 全体开启/闭麦
     */
    @Override
    public void changeAllVoiceEnable(boolean enable) {
        if (checkInitialized()) {
            return;
        }
        mRTCClient.changeAllVoiceEnable(enable);
    }

    /**
     * 全体开启/关闭摄像头
     */
    public void changeAllVideoEnable(boolean enable) {
        // Forwards the flag unchanged, as changeAllVoiceEnable does for audio.
        if (checkInitialized()) {
            return;
        }
        mRTCClient.changeAllVideoEnable(enable);
    }

    @Override
    public void setShowLog(boolean isShowLog) {
        if (checkInitialized()) {
            return;
        }
        // This method does not itself touch the Logger level chosen in initialize; it only
        // forwards the flag.
        mRTCClient.setShowLog(isShowLog);
    }

    /**
     * 用户信息改名
     */
    @Override
    public String changeUserName(String userId,String nickName) {
        if (checkInitialized()) {
            // Returns an empty string when not initialized; otherwise returns the RTCClient result
            // as is.
            return "";
        }
        return mRTCClient.changeUserName(userId,nickName);
    }
}
