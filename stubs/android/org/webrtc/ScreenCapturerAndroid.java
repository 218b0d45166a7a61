// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

/**
 * Captures the screen through a MediaProjection (or the consent Intent that grants one); the frames
 * are blank. Stopping the capture tells the projection callback that sharing ended.
 */
public class ScreenCapturerAndroid extends BaseCapturer {
    private final MediaProjection.Callback mCallback;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mCallback = mediaProjectionCallback;
    }

    public ScreenCapturerAndroid(MediaProjection mediaProjection, MediaProjection.Callback mediaProjectionCallback) {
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
