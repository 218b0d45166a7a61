// Stand-in for the mediasoup Android client (org.mediasoup.droid, the app's 3.0.x fork): a device with no
// media whose transports, producers and consumers call their listeners as the real client does.
package org.mediasoup.droid;

import org.webrtc.PeerConnectionFactory;

/**
 * The peer connection settings a transport is created with.
 */
public class PeerConnection {
    public static class Options {
        private org.webrtc.PeerConnection.RTCConfiguration mRTCConfig;
        private PeerConnectionFactory mFactory;

        public void setRTCConfig(org.webrtc.PeerConnection.RTCConfiguration rtcConfig) {
            mRTCConfig = rtcConfig;
        }

        public void setFactory(PeerConnectionFactory factory) {
            mFactory = factory;
        }

        org.webrtc.PeerConnection.RTCConfiguration getRTCConfig() {
            return mRTCConfig;
        }
    }
}
