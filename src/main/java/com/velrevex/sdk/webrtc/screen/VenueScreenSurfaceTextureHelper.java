package com.velrevex.sdk.webrtc.screen;

import org.webrtc.EglBase;
import org.webrtc.SurfaceTextureHelper;

/**
 * The texture helper the screen capturer delivers its frames through, on its own thread.
 */
public class VenueScreenSurfaceTextureHelper extends SurfaceTextureHelper {
    private VenueScreenSurfaceTextureHelper(String threadName, EglBase.Context sharedContext) {
        super(threadName, sharedContext);
    }

    public static VenueScreenSurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new VenueScreenSurfaceTextureHelper(threadName, sharedContext);
    }
}
