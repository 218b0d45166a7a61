package com.velrevex.sdk.webrtc;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;

/**
 * The video view of the room's layouts: a SurfaceViewRenderer whose size the layout binds.
 */
public class VenueSurfaceViewRenderer extends SurfaceViewRenderer {
    public VenueSurfaceViewRenderer(Context context) {
        super(context);
    }

    public VenueSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
