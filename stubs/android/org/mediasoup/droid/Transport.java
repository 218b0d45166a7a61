// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A transport to the router. On its first producer or consumer it asks the app to connect it
 * (onConnect with the local DTLS parameters), then reports the ICE states "checking",
 * "connected" and "completed". restartIce takes new remote ICE parameters and reports the states
 * again; close reports "closed".
 */
public abstract class Transport {
    public interface Listener {
        void onConnect(Transport transport, String dtlsParameters);

        void onConnectionStateChange(Transport transport, String connectionState);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final String mId;
    private final String mAppData;
    private String mIceParameters;
    private String mConnectionState = "new";
    private boolean mConnected;
    private boolean mClosed;

    Transport(String id, String iceParameters, String iceCandidates, String dtlsParameters, String appData)
            throws MediasoupException {
        if (TextUtils.isEmpty(id)) {
            throw new MediasoupException("missing transport id");
        }
        checkJson("iceParameters", iceParameters);
        checkJson("dtlsParameters", dtlsParameters);
        mId = id;
        mIceParameters = iceParameters;
        mAppData = TextUtils.isEmpty(appData) ? "{}" : appData;
    }

    abstract Listener listener();

    /**
     * Tells the producers or consumers of this transport that it closed.
     */
    abstract void closeChildren();

    public String getId() {
        return mId;
    }

    public String getConnectionState() {
        return mConnectionState;
    }

    public String getAppData() {
        return mAppData;
    }

    public boolean isClosed() {
        return mClosed;
    }

    public String getStats() throws MediasoupException {
        checkOpen();
        try {
            JSONObject transport = new JSONObject();
            transport.put("type", "transport");
            transport.put("id", mId);
            transport.put("bytesSent", 0);
            transport.put("bytesReceived", 0);
            return new JSONArray().put(transport).toString();
        } catch (JSONException e) {
            throw new MediasoupException(e.getMessage());
        }
    }

    public void restartIce(String iceParameters) throws MediasoupException {
        checkOpen();
        checkJson("iceParameters", iceParameters);
        mIceParameters = iceParameters;
        if (mConnected) {
            reportIceStates();
        }
    }

    public void close() {
        if (mClosed) {
            return;
        }
        mClosed = true;
        closeChildren();
        setState("closed");
    }

    public void dispose() {
        mClosed = true;
    }

    void checkOpen() throws MediasoupException {
        if (mClosed) {
            throw new MediasoupException("transport closed");
        }
    }

    /**
     * Connects the transport on its first use.
     */
    void ensureConnected() throws MediasoupException {
        checkOpen();
        if (mConnected) {
            return;
        }
        mConnected = true;
        listener().onConnect(this, localDtlsParameters());
        reportIceStates();
    }

    private void reportIceStates() {
        setState("checking");
        setState("connected");
        setState("completed");
    }

    private void setState(String state) {
        if (state.equals(mConnectionState)) {
            return;
        }
        mConnectionState = state;
        listener().onConnectionStateChange(this, state);
    }

    private static String localDtlsParameters() throws MediasoupException {
        try {
            StringBuilder fingerprint = new StringBuilder();
            for (int i = 0; i < 32; i++) {
                if (i > 0) fingerprint.append(':');
                fingerprint.append(String.format(Locale.US, "%02X", RANDOM.nextInt(256)));
            }
            JSONObject fp = new JSONObject();
            fp.put("algorithm", "sha-256");
            fp.put("value", fingerprint.toString());
            JSONObject dtls = new JSONObject();
            dtls.put("role", "client");
            dtls.put("fingerprints", new JSONArray().put(fp));
            return dtls.toString();
        } catch (JSONException e) {
            throw new MediasoupException(e.getMessage());
        }
    }

    static long randomSsrc() {
        return 1 + (RANDOM.nextInt() & 0x7fffffffL);
    }

    private static void checkJson(String name, String value) throws MediasoupException {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            new JSONObject(value);
        } catch (JSONException e) {
            throw new MediasoupException("invalid " + name + ": " + e.getMessage());
        }
    }
}
