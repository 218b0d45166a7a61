// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

/**
 * Lists the cameras and creates a capturer for one of them.
 */
public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    boolean isBackFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
