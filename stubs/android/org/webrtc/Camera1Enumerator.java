// Stand-in for the WebRTC Android SDK (org.webrtc, the app's custom build): a device with no media,
// only the members the app calls.
package org.webrtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A device with two cameras and no image sensor behind them: "Camera 0, Facing front" and
 * "Camera 1, Facing back". Their capturers open, report the sizes they support, deliver blank
 * frames of the requested size, switch between the two and close.
 */
public class Camera1Enumerator implements CameraEnumerator {
    static final String FRONT = "Camera 0, Facing front";
    static final String BACK = "Camera 1, Facing back";
    static final List<Size> SIZES = Arrays.asList(new Size(1920, 1080), new Size(1280, 720), new Size(640, 480),
            new Size(320, 240));

    public Camera1Enumerator() {
    }

    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        return new String[]{FRONT, BACK};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return BACK.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        if (!FRONT.equals(deviceName) && !BACK.equals(deviceName)) {
            return null;
        }
        return new Capturer(deviceName, eventsHandler);
    }

    private static class Capturer extends BaseCapturer implements CameraVideoCapturer {
        private final CameraEventsHandler events;
        private String deviceName;

        Capturer(String deviceName, CameraEventsHandler events) {
            this.deviceName = deviceName;
            this.events = events;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            if (events != null) {
                events.onCameraOpening(deviceName);
                events.onSupportedSizes(new ArrayList<>(SIZES));
            }
            super.startCapture(width, height, framerate);
            if (events != null) {
                events.onFirstFrameAvailable();
            }
        }

        @Override
        public void stopCapture() throws InterruptedException {
            boolean wasCapturing = capturing;
            super.stopCapture();
            if (wasCapturing && events != null) {
                events.onCameraClosed();
            }
        }

        @Override
        public void switchCamera(CameraSwitchHandler switchEventsHandler) {
            deviceName = FRONT.equals(deviceName) ? BACK : FRONT;
            if (capturing && events != null) {
                events.onCameraOpening(deviceName);
            }
            if (switchEventsHandler != null) {
                switchEventsHandler.onCameraSwitchDone(FRONT.equals(deviceName));
            }
        }

        @Override
        public boolean isScreencast() {
            return false;
        }
    }
}
