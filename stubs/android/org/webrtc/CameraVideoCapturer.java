// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import java.util.List;

/**
 * A camera capturer that can switch between the front and back camera.
 */
public interface CameraVideoCapturer extends VideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();

        void onSupportedSizes(List<Size> supportedSizes);
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    void switchCamera(CameraSwitchHandler switchEventsHandler);
}
