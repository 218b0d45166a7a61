// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

/**
 * Makes video decoders and lists the codecs they support.
 */
public interface VideoDecoderFactory {
    VideoDecoder createDecoder(VideoCodecInfo info);

    VideoCodecInfo[] getSupportedCodecs();
}
