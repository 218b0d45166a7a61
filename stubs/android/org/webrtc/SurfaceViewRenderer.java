// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * A SurfaceView that shows a video track. Once initialised it takes the frames of the tracks it
 * is a sink of; the first frame and every change of frame size are reported to the renderer
 * events on the main thread. Nothing is drawn, as frames carry no pixels.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private RendererCommon.RendererEvents mEvents;
    private boolean mInitialized;
    private boolean mFirstFrameRendered;
    private int mFrameWidth;
    private int mFrameHeight;
    private int mFrameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        synchronized (this) {
            mEvents = rendererEvents;
            mInitialized = true;
            mFirstFrameRendered = false;
            mFrameWidth = 0;
            mFrameHeight = 0;
        }
    }

    public void release() {
        synchronized (this) {
            mInitialized = false;
            mEvents = null;
        }
    }

    @Override
    public void onFrame(VideoFrame frame) {
        final RendererCommon.RendererEvents events;
        final boolean first;
        final boolean sizeChanged;
        synchronized (this) {
            if (!mInitialized) {
                return;
            }
            events = mEvents;
            first = !mFirstFrameRendered;
            mFirstFrameRendered = true;
            sizeChanged = frame.getRotatedWidth() != mFrameWidth || frame.getRotatedHeight() != mFrameHeight
                    || frame.getRotation() != mFrameRotation;
            mFrameWidth = frame.getRotatedWidth();
            mFrameHeight = frame.getRotatedHeight();
            mFrameRotation = frame.getRotation();
        }
        if (events == null) {
            return;
        }
        mMainHandler.post(() -> {
            if (first) {
                events.onFirstFrameRendered();
            }
            if (sizeChanged) {
                events.onFrameResolutionChanged(frame.getRotatedWidth(), frame.getRotatedHeight(), frame.getRotation());
            }
        });
    }
}
