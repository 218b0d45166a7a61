// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

/**
 * Captures the screen through a MediaProjection (or the consent Intent that grants one). Stopping
 * the capture ends the projection and tells the callback, as the system does when sharing ends.
 */
public class ScreenCapturerAndroid extends BaseCapturer {
    private final Intent mPermissionData;
    private final MediaProjection mMediaProjection;
    private final MediaProjection.Callback mCallback;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mPermissionData = mediaProjectionPermissionResultData;
        this.mMediaProjection = null;
        this.mCallback = mediaProjectionCallback;
    }

    public ScreenCapturerAndroid(MediaProjection mediaProjection, MediaProjection.Callback mediaProjectionCallback) {
        this.mPermissionData = null;
        this.mMediaProjection = mediaProjection;
        this.mCallback = mediaProjectionCallback;
    }

    @Override
    public void stopCapture() throws InterruptedException {
        boolean wasCapturing = capturing;
        super.stopCapture();
        if (wasCapturing && mCallback != null) {
            mCallback.onStop();
        }
    }

    @Override
    public boolean isScreencast() {
        return true;
    }
}
