// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

/**
 * Receives the frames of a video track.
 */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
