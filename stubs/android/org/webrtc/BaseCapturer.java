// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import android.content.Context;

/**
 * The part all stand-in capturers share: once started, the capturer reports itself started and
 * delivers one blank frame of the requested size to its observer; stopping reports it stopped.
 */
abstract class BaseCapturer implements VideoCapturer {
    protected CapturerObserver observer;
    protected boolean capturing;
    protected int width;
    protected int height;
    protected int framerate;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        this.observer = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        capturing = true;
        if (observer instanceof VideoSource.Observer) {
            ((VideoSource.Observer) observer).onCaptureFramerate(framerate);
        }
        if (observer != null) {
            observer.onCapturerStarted(true);
            observer.onFrameCaptured(new VideoFrame(width, height, 0));
        }
    }

    @Override
    public void stopCapture() throws InterruptedException {
        if (!capturing) {
            return;
        }
        capturing = false;
        if (observer != null) {
            observer.onCapturerStopped();
        }
    }

    @Override
    public void dispose() {
        capturing = false;
        observer = null;
    }
}
