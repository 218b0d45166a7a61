// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc.audio;

/**
 * The audio input and output device the factory uses.
 */
public interface AudioDeviceModule {
    void release();
}
