// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * A sent track. Its stats report what its track delivers: for audio the (silent) source level,
 * for video the size and frame rate of the captured frames while its source is capturing.
 */
public class Producer {
    public interface Listener {
        void onTransportClose(Producer producer);
    }

    private final Listener mListener;
    private final String mId;
    private final String mKind;
    private final String mRtpParameters;
    private MediaStreamTrack mTrack;
    private boolean mPaused;
    private boolean mClosed;
    private int mMaxSpatialLayer = -1;

    Producer(Listener listener, String id, MediaStreamTrack track, String rtpParameters) {
        mListener = listener;
        mId = id;
        mTrack = track;
        mKind = track.kind();
        mRtpParameters = rtpParameters;
    }

    public String getId() {
        return mId;
    }

    public String getKind() {
        return mKind;
    }

    public MediaStreamTrack getTrack() {
        return mTrack;
    }

    public String getRtpParameters() {
        return mRtpParameters;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isClosed() {
        return mClosed;
    }

    public int getMaxSpatialLayer() {
        return mMaxSpatialLayer;
    }

    /**
     * Only sets the flag here, while the real client also disables the track.
     */
    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public void replaceTrack(MediaStreamTrack track) throws MediasoupException {
        if (mClosed) {
            throw new MediasoupException("producer closed");
        }
        if (track != null && !mKind.equals(track.kind())) {
            throw new MediasoupException("track kind does not match producer");
        }
        mTrack = track;
    }

    /**
     * Only stores the value here, while the real client rejects a producer that is not video and
     * reconfigures the sender's encodings.
     */
    public void setMaxSpatialLayer(int spatialLayer) throws MediasoupException {
        if (mClosed) {
            throw new MediasoupException("producer closed");
        }
        mMaxSpatialLayer = spatialLayer;
    }

    /**
     * Counters are fixed zeros and the sizes come from the stub source, unlike the real client,
     * whose stats come from the WebRTC sender.
     */
    public String getStats() throws MediasoupException {
        if (mClosed) {
            throw new MediasoupException("producer closed");
        }
        // A paused producer keeps sending (black) frames of its source, as a disabled track does.
        boolean running = mTrack != null && mTrack.state() == MediaStreamTrack.State.LIVE;
        try {
            JSONArray stats = new JSONArray();
            if (MediaStreamTrack.AUDIO_TRACK_KIND.equals(mKind)) {
                stats.put(new JSONObject().put("type", "media-source").put("kind", "audio").put("audioLevel", 0.0));
                return stats.toString();
            }
            int width = 0;
            int height = 0;
            int fps = 0;
            if (running && mTrack instanceof VideoTrack) {
                VideoSource source = ((VideoTrack) mTrack).getSource();
                if (source != null && source.isCapturing()) {
                    width = source.getFrameWidth();
                    height = source.getFrameHeight();
                    fps = source.getFps();
                }
            }
            JSONObject outbound = new JSONObject();
            outbound.put("type", "outbound-rtp");
            outbound.put("kind", "video");
            if (width > 0) {
                outbound.put("frameWidth", width);
                outbound.put("frameHeight", height);
                outbound.put("framesPerSecond", fps);
            }
            outbound.put("bytesSent", 0);
            outbound.put("framesEncoded", 0);
            outbound.put("totalEncodeTime", 0.0);
            outbound.put("nackCount", 0);
            outbound.put("packetsSent", 0);
            stats.put(outbound);
            return stats.toString();
        } catch (JSONException e) {
            throw new MediasoupException(e.getMessage());
        }
    }

    public void close() {
        mClosed = true;
    }

    void transportClosed() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        if (mListener != null) {
            mListener.onTransportClose(this);
        }
    }
}
