// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.AudioTrack;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

/**
 * Receives the router's media. consume connects the transport if needed and makes the remote
 * track of the producer the server named; a remote video track carries blank frames of the size
 * the sender's encoding names (0x0 if it names none).
 */
public class RecvTransport extends Transport {
    public interface Listener extends Transport.Listener {
    }

    private final Listener mListener;
    private final List<Consumer> mConsumers = new ArrayList<>();

    RecvTransport(Listener listener, String id, String iceParameters, String iceCandidates, String dtlsParameters,
                  String appData) throws MediasoupException {
        super(id, iceParameters, iceCandidates, dtlsParameters, appData);
        if (listener == null) {
            throw new MediasoupException("missing listener");
        }
        mListener = listener;
    }

    @Override
    Transport.Listener listener() {
        return mListener;
    }

    public Consumer consume(Consumer.Listener listener, String id, String producerId, String kind, String rtpParameters)
            throws MediasoupException {
        if (id == null || id.isEmpty() || producerId == null || producerId.isEmpty()) {
            throw new MediasoupException("missing consumer or producer id");
        }
        if (!MediaStreamTrack.AUDIO_TRACK_KIND.equals(kind) && !MediaStreamTrack.VIDEO_TRACK_KIND.equals(kind)) {
            throw new MediasoupException("invalid kind: " + kind);
        }
        // The size and rate the remote side sends at, if its first encoding names them.
        int width = 0;
        int height = 0;
        int fps = 0;
        if (rtpParameters != null && !rtpParameters.isEmpty()) {
            try {
                JSONArray encodings = new JSONObject(rtpParameters).optJSONArray("encodings");
                JSONObject encoding = encodings == null ? null : encodings.optJSONObject(0);
                if (encoding != null) {
                    width = encoding.optInt("width");
                    height = encoding.optInt("height");
                    fps = encoding.optInt("maxFramerate");
                }
            } catch (JSONException e) {
                throw new MediasoupException("invalid rtpParameters: " + e.getMessage());
            }
        }
        ensureConnected();
        MediaStreamTrack track;
        if (MediaStreamTrack.VIDEO_TRACK_KIND.equals(kind)) {
            VideoTrack videoTrack = new VideoTrack(id, null);
            videoTrack.onFrame(new VideoFrame(width, height, 0));
            track = videoTrack;
        } else {
            track = new AudioTrack(id, null);
        }
        Consumer consumer = new Consumer(listener, id, producerId, track, rtpParameters, width, height, fps);
        mConsumers.add(consumer);
        return consumer;
    }

    @Override
    void closeChildren() {
        for (Consumer consumer : mConsumers) {
            consumer.transportClosed();
        }
        mConsumers.clear();
    }
}
