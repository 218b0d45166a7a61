package com.velrevex.sdk.webrtc;

import org.webrtc.Size;

import java.util.List;

/**
 * Camera events passed on from the capturer: opening, closed, and the frame sizes it supports.
 */
public interface HardwareDeviceListener {
    void onCameraOpening();

    void onCameraClosed();

    void onSupportedSizes(List<Size> supportedSizes);
}
