// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.MediaStreamTrack;
import org.webrtc.RtpParameters;
import org.webrtc.VideoTrack;

/**
 * Sends local tracks to the router. produce connects the transport if needed, builds the RTP
 * parameters of the track from the device's codecs and asks the app for the producer id
 * (Listener.onProduce, which the app answers from the server).
 */
public class SendTransport extends Transport {
    public interface Listener extends Transport.Listener {
        String onProduce(Transport transport, String kind, String rtpParameters, String appData);
    }

    private final Listener mListener;
    private final JSONObject mRtpCapabilities;
    private final List<Producer> mProducers = new ArrayList<>();
    private int mNextMid;

    SendTransport(Listener listener, String id, String iceParameters, String iceCandidates, String dtlsParameters,
                  JSONObject rtpCapabilities, String appData) throws MediasoupException {
        super(id, iceParameters, iceCandidates, dtlsParameters, appData);
        if (listener == null) {
            throw new MediasoupException("missing listener");
        }
        mListener = listener;
        mRtpCapabilities = rtpCapabilities;
    }

    @Override
    Transport.Listener listener() {
        return mListener;
    }

    /**
     * No peer connection sender is created here, and the track is only stored in the producer,
     * while the real client adds it to a transceiver.
     */
    public Producer produce(Producer.Listener listener, MediaStreamTrack track, List<RtpParameters.Encoding> encodings,
                            String codecOptions) throws MediasoupException {
        if (track == null) {
            throw new MediasoupException("missing track");
        }
        if (track.state() == MediaStreamTrack.State.ENDED) {
            throw new MediasoupException("track ended");
        }
        ensureConnected();
        String kind = track.kind();
        String rtpParameters = rtpParameters(kind, encodings, codecOptions);
        String id = mListener.onProduce(this, kind, rtpParameters, "{}");
        if (TextUtils.isEmpty(id)) {
            throw new MediasoupException("produce failed: no producer id");
        }
        Producer producer = new Producer(listener, id, track, rtpParameters);
        mProducers.add(producer);
        return producer;
    }

    @Override
    void closeChildren() {
        for (Producer producer : mProducers) {
            producer.transportClosed();
        }
        mProducers.clear();
    }

    /**
     * Limits the size the video track is sent at.
     */
    public void setOutputResolution(VideoTrack track, int width, int height) {
        if (track != null && track.getSource() != null) {
            track.getSource().adaptOutputFormat(width, height, track.getSource().getFps());
        }
    }

    /**
     * Takes only the first capability codec of the kind and copies every header extension of
     * either kind, whereas the real client derives the parameters from the peer connection's local
     * SDP.
     */
    private String rtpParameters(String kind, List<RtpParameters.Encoding> encodings, String codecOptions)
            throws MediasoupException {
        try {
            JSONArray codecs = new JSONArray();
            JSONArray capabilities = mRtpCapabilities.getJSONArray("codecs");
            for (int i = 0; i < capabilities.length(); i++) {
                JSONObject codec = capabilities.getJSONObject(i);
                if (kind.equals(codec.optString("kind"))) {
                    codecs.put(codec);
                    break;
                }
            }
            if (codecs.length() == 0) {
                throw new MediasoupException("cannot produce " + kind);
            }
            if (!TextUtils.isEmpty(codecOptions)) {
                codecs.getJSONObject(0).put("parameters", new JSONObject(codecOptions));
            }
            JSONArray encodingList = new JSONArray();
            if (encodings == null || encodings.isEmpty()) {
                encodingList.put(new JSONObject().put("ssrc", randomSsrc()));
            } else {
                for (RtpParameters.Encoding encoding : encodings) {
                    JSONObject e = new JSONObject();
                    e.put("rid", encoding.rid);
                    e.put("active", encoding.active);
                    e.put("ssrc", encoding.ssrc != null ? encoding.ssrc : randomSsrc());
                    if (encoding.maxBitrateBps != null) e.put("maxBitrate", encoding.maxBitrateBps);
                    if (encoding.scaleResolutionDownBy != null) e.put("scaleResolutionDownBy", encoding.scaleResolutionDownBy);
                    encodingList.put(e);
                }
            }
            JSONObject parameters = new JSONObject();
            // Mids here come from a counter starting at 0, whereas the real client uses the mid of
            // the sender's transceiver.
            parameters.put("mid", String.valueOf(mNextMid++));
            parameters.put("codecs", codecs);
            parameters.put("headerExtensions", mRtpCapabilities.optJSONArray("headerExtensions"));
            parameters.put("encodings", encodingList);
            parameters.put("rtcp", new JSONObject().put("cname", getId()).put("reducedSize", true));
            return parameters.toString();
        } catch (JSONException e) {
            throw new MediasoupException(e.getMessage());
        }
    }
}
