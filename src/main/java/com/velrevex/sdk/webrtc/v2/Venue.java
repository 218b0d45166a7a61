/*
 * Declares the operations a client performs on a conference room session. A session is set up with
 * initialize(), optionally as host, configured with resolution, frame rate, beauty, mirroring,
 * camera and renderers, and ended with unInitialize(). Other methods toggle the caller's own audio
 * and video or another user's by user id, change the layout or the user shown large, kick users,
 * start and stop screen sharing and live streaming, and rename the caller.
 */
package com.velrevex.sdk.webrtc.v2;

import android.content.Intent;
import android.media.projection.MediaProjection;

import androidx.activity.ComponentActivity;

import com.velrevex.sdk.bean.LayoutInfo;
import com.velrevex.sdk.bean.RoomInfo;
import com.velrevex.sdk.webrtc.RTCCallBack;

import org.webrtc.SurfaceViewRenderer;

public interface Venue {
    void initialize(ComponentActivity context, RoomInfo roomInfo);

    void initialize(ComponentActivity context, RoomInfo roomInfo, boolean isHost);

    void setResolution(int width, int height);

    void setLocalFps(int fps);

    void setBeauty(boolean level);

    boolean checkInitialized();

    void setShowLog(boolean showLog);

    void unInitialize();

    void setRTCCallBack(RTCCallBack rtcCallBack);

    void switchCamera();

    void setMirror(boolean mirror);

    void setPreferCameraFace(boolean preferCameraFace);

    void setLocalVideoRender(SurfaceViewRenderer renderer);

    void setRemoteVideoRender(SurfaceViewRenderer renderer);

    void onLogin();

    void stopLive();

    void kickUser(String userId);

    void changeLayout(LayoutInfo layoutInfo);

    void enableVideo();

    void disableVideo();

    void enableAudio();

    void disableAudio();

    void enableMute();

    void disableMute();

    void enableUserVideo(String userId);

    void disableUserVideo(String userId);

    void enableUserAudio(String userId);

    void disableUserAudio(String userId);

    void changeAllVoiceEnable(boolean isEnable);

    void switchBigScreen(String userId);

    /**
     * Two entry points for screen sharing: one takes the Intent returned by the screen-capture
     * permission prompt, the other an already obtained MediaProjection.
     */
    void onShareScreen(Intent intent);

    void onShareScreen(MediaProjection mediaProjection);

    void disableShare();

    void onResume();

    String changeUserName(String name, String reason);

    void onCheckShareScreen();

    void startLive();

}
