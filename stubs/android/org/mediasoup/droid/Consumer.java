// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;

/**
 * A received track. Its stats show no bytes, and for video the size and rate of the blank frames
 * it delivers while not paused.
 */
public class Consumer {
    public interface Listener {
        void onTransportClose(Consumer consumer);
    }

    private final Listener mListener;
    private final String mId;
    private final String mProducerId;
    private final MediaStreamTrack mTrack;
    private final String mRtpParameters;
    private final int mFrameWidth;
    private final int mFrameHeight;
    private final int mFps;
    private boolean mPaused;
    private boolean mClosed;

    Consumer(Listener listener, String id, String producerId, MediaStreamTrack track, String rtpParameters,
             int frameWidth, int frameHeight, int fps) {
        mFrameWidth = frameWidth;
        mFrameHeight = frameHeight;
        mFps = fps;
        mListener = listener;
        mId = id;
        mProducerId = producerId;
        mTrack = track;
        mRtpParameters = rtpParameters;
    }

    public String getId() {
        return mId;
    }

    public String getProducerId() {
        return mProducerId;
    }

    public String getKind() {
        return mTrack.kind();
    }

    public MediaStreamTrack getTrack() {
        return mTrack;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isClosed() {
        return mClosed;
    }

    /**
     * Only sets the flag here, while the real client also disables the track while paused.
     */
    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    /**
     * Returns one inbound-rtp entry with fixed zero counters, unlike the real client, whose stats
     * come from the WebRTC receiver.
     */
    public String getStats() throws MediasoupException {
        if (mClosed) {
            throw new MediasoupException("consumer closed");
        }
        try {
            JSONObject inbound = new JSONObject();
            inbound.put("type", "inbound-rtp");
            inbound.put("kind", getKind());
            if (!mPaused && mFrameWidth > 0 && MediaStreamTrack.VIDEO_TRACK_KIND.equals(getKind())) {
                inbound.put("frameWidth", mFrameWidth);
                inbound.put("frameHeight", mFrameHeight);
                inbound.put("framesPerSecond", mFps);
            }
            inbound.put("bytesReceived", 0);
            inbound.put("framesDecoded", 0);
            inbound.put("totalDecodeTime", 0.0);
            inbound.put("nackCount", 0);
            inbound.put("packetsReceived", 0);
            inbound.put("packetsLost", 0);
            inbound.put("decoderImplementation", "none");
            return new JSONArray().put(inbound).toString();
        } catch (JSONException e) {
            throw new MediasoupException(e.getMessage());
        }
    }

    void transportClosed() {
        if (mClosed) {
            return;
        }
        close();
        if (mListener != null) {
            mListener.onTransportClose(this);
        }
    }

    public void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        mTrack.dispose();
    }
}
