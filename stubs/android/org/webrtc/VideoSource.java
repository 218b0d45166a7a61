// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * A video source fed by a capturer through its CapturerObserver. It keeps the capture state and
 * the size of the frames it outputs (scaled down to the adapted format, if one is set), and passes
 * frames to its tracks.
 */
public class VideoSource extends MediaSource {
    private final boolean isScreencast;
    private final List<VideoTrack> tracks = new ArrayList<>();
    private boolean capturing;
    private int frameWidth;
    private int frameHeight;
    private int adaptWidth;
    private int adaptHeight;
    private int fps;

    private final Observer observer = new Observer();

    /**
     * The capturer's side of this source; a capturer also tells it the frame rate it runs at.
     */
    class Observer implements CapturerObserver {
        @Override
        public void onCapturerStarted(boolean success) {
            capturing = success;
        }

        @Override
        public void onCapturerStopped() {
            capturing = false;
        }

        @Override
        public void onFrameCaptured(VideoFrame frame) {
            VideoFrame out = adapt(frame);
            frameWidth = out.getRotatedWidth();
            frameHeight = out.getRotatedHeight();
            List<VideoTrack> targets;
            synchronized (tracks) {
                targets = new ArrayList<>(tracks);
            }
            for (VideoTrack track : targets) {
                track.onFrame(out);
            }
        }

        void onCaptureFramerate(int framerate) {
            if (fps == 0) {
                fps = framerate;
            }
        }
    }

    VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return observer;
    }

    public void adaptOutputFormat(int width, int height, int fps) {
        this.adaptWidth = width;
        this.adaptHeight = height;
        this.fps = fps;
    }

    public boolean isCapturing() {
        return capturing && state() == State.LIVE;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFps() {
        return fps;
    }

    private VideoFrame adapt(VideoFrame frame) {
        int w = frame.getRotatedWidth();
        int h = frame.getRotatedHeight();
        if (adaptWidth > 0 && adaptHeight > 0 && w > 0 && h > 0) {
            double scale = Math.min(1.0, Math.min((double) Math.max(adaptWidth, adaptHeight) / Math.max(w, h),
                    (double) Math.min(adaptWidth, adaptHeight) / Math.min(w, h)));
            w = (int) (w * scale);
            h = (int) (h * scale);
        }
        return new VideoFrame(w, h, 0);
    }

    void addTrack(VideoTrack track) {
        synchronized (tracks) {
            tracks.add(track);
        }
    }

    void removeTrack(VideoTrack track) {
        synchronized (tracks) {
            tracks.remove(track);
        }
    }

    @Override
    public void dispose() {
        capturing = false;
        super.dispose();
    }
}
