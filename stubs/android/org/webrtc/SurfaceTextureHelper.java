// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The thread a capturer delivers its frames on. It owns a HandlerThread until disposed.
 */
public class SurfaceTextureHelper {
    private final HandlerThread mThread;
    private final Handler mHandler;
    private final EglBase.Context mSharedContext;
    private boolean mListening = true;

    protected SurfaceTextureHelper(String threadName, EglBase.Context sharedContext) {
        mSharedContext = sharedContext;
        mThread = new HandlerThread(threadName);
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName, sharedContext);
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean isListening() {
        return mListening;
    }

    public void stopListening() {
        mListening = false;
    }

    public void dispose() {
        mListening = false;
        mThread.quitSafely();
    }
}
