/*
 * Contract for the local capture layer that opens, hands out and releases the microphone, camera
 * and screen-share tracks.
 */
package com.velrevex.sdk.webrtc.v2;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import org.webrtc.AudioTrack;
import org.webrtc.VideoTrack;

interface ICamera {
    /**
     * Always returns a new CameraModel tied to the given Context.
     */
    static ICamera create(Context context) {
        return new CameraModel(context);
    }

    public void close();

    public boolean isVideoTrackEmpty();

    public boolean isOpenCamera();

    public void openCamera();

    public void openMic();

    public void openShareScreen(Intent data);

    public void openShareScreen(MediaProjection projection);

    public AudioTrack getAudioTrack();

    public VideoTrack getVideoTrack();

    public VideoTrack getShareVideoTrack();

    /**
     * Frees only the share track, while close frees all three.
     */
    public void releaseShare();
}
