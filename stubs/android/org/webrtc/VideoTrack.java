// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * A video track. Its frames come from its source (a local capturer) or, for a remote track, from
 * the consumer; each sink added to a live, enabled track gets the track's current frame.
 */
public class VideoTrack extends MediaStreamTrack {
    private final VideoSource source;
    private final List<VideoSink> sinks = new ArrayList<>();
    private VideoFrame lastFrame;

    public VideoTrack(String id, VideoSource source) {
        super(id);
        this.source = source;
        if (source != null) {
            source.addTrack(this);
        }
    }

    @Override
    public String kind() {
        return VIDEO_TRACK_KIND;
    }

    public VideoSource getSource() {
        return source;
    }

    public synchronized void addSink(VideoSink sink) {
        if (sink == null || sinks.contains(sink)) {
            return;
        }
        sinks.add(sink);
        if (lastFrame != null && enabled() && state() == State.LIVE) {
            sink.onFrame(lastFrame);
        }
    }

    public synchronized void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    /**
     * Delivers a frame to every sink (from the source's capturer, or the remote side).
     */
    public void onFrame(VideoFrame frame) {
        List<VideoSink> targets;
        synchronized (this) {
            lastFrame = frame;
            if (!enabled() || state() != State.LIVE) {
                return;
            }
            targets = new ArrayList<>(sinks);
        }
        for (VideoSink sink : targets) {
            sink.onFrame(frame);
        }
    }

    @Override
    public void dispose() {
        synchronized (this) {
            sinks.clear();
        }
        if (source != null) {
            source.removeTrack(this);
        }
        super.dispose();
    }
}
