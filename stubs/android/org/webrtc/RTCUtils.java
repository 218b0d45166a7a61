// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

/**
 * Builds the RTP encoding (simulcast layer) description of a sent video track.
 */
public class RTCUtils {
    public static RtpParameters.Encoding genRtpEncodingParameters(String rid, boolean active, double scaleResolutionDownBy,
                                                                 int numTemporalLayers, int maxBitrateBps, int minBitrateBps,
                                                                 int maxFramerate, int networkPriority, double bitratePriority,
                                                                 long ssrc) {
        RtpParameters.Encoding encoding = new RtpParameters.Encoding(rid, active, scaleResolutionDownBy);
        encoding.numTemporalLayers = numTemporalLayers;
        encoding.maxBitrateBps = maxBitrateBps;
        encoding.minBitrateBps = minBitrateBps;
        encoding.maxFramerate = maxFramerate;
        encoding.networkPriority = networkPriority;
        encoding.bitratePriority = bitratePriority;
        encoding.ssrc = ssrc;
        return encoding;
    }
}
