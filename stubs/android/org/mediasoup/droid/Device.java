// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local endpoint: loaded once with the router's RTP capabilities, it can receive and send the
 * router's audio and video codecs, and creates the send and receive transports.
 */
public class Device {
    private JSONObject mRtpCapabilities;
    private boolean mDisposed;

    /**
     * Keeps every router codec of kind audio or video, unlike the real device, which keeps only
     * the codecs it can also handle itself.
     */
    public void load(String routerRtpCapabilities) throws MediasoupException {
        checkNotDisposed();
        if (mRtpCapabilities != null) {
            throw new MediasoupException("already loaded");
        }
        try {
            JSONObject router = new JSONObject(routerRtpCapabilities);
            JSONArray codecs = router.getJSONArray("codecs");
            JSONArray supported = new JSONArray();
            for (int i = 0; i < codecs.length(); i++) {
                JSONObject codec = codecs.getJSONObject(i);
                String kind = codec.optString("kind");
                if ("audio".equals(kind) || "video".equals(kind)) {
                    supported.put(codec);
                }
            }
            if (supported.length() == 0) {
                throw new MediasoupException("no supported codecs in router capabilities");
            }
            JSONObject capabilities = new JSONObject();
            capabilities.put("codecs", supported);
            capabilities.put("headerExtensions", router.optJSONArray("headerExtensions") == null
                    ? new JSONArray() : router.getJSONArray("headerExtensions"));
            mRtpCapabilities = capabilities;
        } catch (JSONException e) {
            throw new MediasoupException("invalid router RTP capabilities: " + e.getMessage());
        }
    }

    public boolean isLoaded() {
        return mRtpCapabilities != null;
    }

    public String getRtpCapabilities() throws MediasoupException {
        checkLoaded();
        return mRtpCapabilities.toString();
    }

    /**
     * The options argument is ignored here, while the real client builds its peer connection from
     * them.
     */
    public SendTransport createSendTransport(SendTransport.Listener listener, String id, String iceParameters,
                                             String iceCandidates, String dtlsParameters, PeerConnection.Options options,
                                             String appData) throws MediasoupException {
        checkLoaded();
        return new SendTransport(listener, id, iceParameters, iceCandidates, dtlsParameters, mRtpCapabilities, appData);
    }

    public RecvTransport createRecvTransport(RecvTransport.Listener listener, String id, String iceParameters,
                                             String iceCandidates, String dtlsParameters, PeerConnection.Options options,
                                             String appData) throws MediasoupException {
        checkLoaded();
        return new RecvTransport(listener, id, iceParameters, iceCandidates, dtlsParameters, appData);
    }

    public void dispose() {
        mDisposed = true;
    }

    private void checkNotDisposed() throws MediasoupException {
        if (mDisposed) {
            throw new MediasoupException("device disposed");
        }
    }

    private void checkLoaded() throws MediasoupException {
        checkNotDisposed();
        if (mRtpCapabilities == null) {
            throw new MediasoupException("not loaded");
        }
    }
}
