/*
 * Contract through which the app drives a first-generation room session: connect with the room
 * details, set renderers, capture options and callbacks, control devices and participants, and
 * leave with exitRoom. Results are meant to come back through the RTCCallBack and
 * QualityAnalysisListener set on it.
 */
package com.velrevex.sdk.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.Resolution;
import com.velrevex.sdk.bean.RoomInfo;

import org.webrtc.SurfaceViewRenderer;

/**
 * One room session of the first-generation engine (VelreVex): joining and leaving, the local
 * devices and renderers, the other participants' mic and camera, layout, broadcast and screen
 * share.
 */
public interface RTCSession {
    void connect(RoomInfo roomInfo);

    void exitRoom();

    void onResume();

    void setRTCCallBack(RTCCallBack rtcCallBack);

    void setQualityAnalysisLinster(QualityAnalysisListener qualityAnalysisListener);

    void setDebug(boolean debug);

    void setVideoRender(SurfaceViewRenderer render);

    void setShareRender(SurfaceViewRenderer render);

    void setLocalVideoRender(SurfaceViewRenderer render);

    void setResolution(Resolution resolution);

    void setLocalFps(int fps);

    void setPreferCameraFace(boolean isFront);

    void setMirror(boolean mirror);

    void setBeauty(boolean beauty);

    void onBeautyLevel(float whitening, float smooth, float cheekThinning, float eyeEnlarging);

    void onTestBeauty();

    void switchCamera();

    void enableAudio(boolean enable);

    void enableVideo(boolean enable);

    void enableMute(boolean enable);

    /**
     * The overloads that take a userId address another participant; the forms without an id act on
     * this client's own devices.
     */
    void enableAudio(String userId, boolean enable);

    void enableVideo(String userId, boolean enable);

    void changeAllVoiceEnable(boolean enable);

    void kickUser(String userId);

    void onSwitchMain(String userId);

    void changeLayout(LayoutInfo layoutInfo);

    void startLive();

    void stopLive();

    void onCheckShareScreen();

    /**
     * Screen share can start from the Intent returned by the screen-capture request or from a
     * MediaProjection already created from it.
     */
    void onShareScreen(Intent data);

    void onShareScreen(MediaProjection mediaProjection);

    void disableShare();
}
