// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import java.util.List;

/**
 * Only the configuration types the transports are built with.
 */
public class PeerConnection {
    public enum SdpSemantics {
        PLAN_B, UNIFIED_PLAN
    }

    public static class IceServer {
        public final List<String> urls;

        public IceServer(List<String> urls) {
            this.urls = urls;
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;
        public boolean suspendBelowMinBitrate;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }
}
