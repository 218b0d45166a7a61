// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import java.util.HashMap;

/**
 * The default encoders: VP8, plus H264 when the hardware codec is asked for. No encoder is made,
 * as no media is encoded.
 */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    private final VideoCodecInfo[] codecs;

    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
        codecs = new VideoCodecInfo[]{new VideoCodecInfo("VP8", new HashMap<>()), new VideoCodecInfo("H264", new HashMap<>())};
    }

    @Override
    public VideoEncoder createEncoder(VideoCodecInfo info) {
        return null;
    }

    @Override
    public VideoCodecInfo[] getSupportedCodecs() {
        return codecs.clone();
    }
}
