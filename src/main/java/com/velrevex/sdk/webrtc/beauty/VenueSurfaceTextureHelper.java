package com.velrevex.sdk.webrtc.beauty;

import android.content.Context;

import org.webrtc.EglBase;
import org.webrtc.SurfaceTextureHelper;

/**
 * The camera's texture helper with the beauty filter: it holds whether beauty and the watermark
 * are on and the four beauty levels (smoothing, cheek thinning, whitening, eye enlarging), each
 * kept within 0..1.
 */
public class VenueSurfaceTextureHelper extends SurfaceTextureHelper {
    private final boolean mWatermark;
    private final boolean mBeauty;
    private final float[] mBeautyParams = new float[4];

    private VenueSurfaceTextureHelper(String threadName, EglBase.Context sharedContext, boolean watermark, boolean beauty) {
        super(threadName, sharedContext);
        mWatermark = watermark;
        mBeauty = beauty;
    }

    public static VenueSurfaceTextureHelper create(String threadName, EglBase.Context sharedContext, Context context,
                                                   boolean watermark, boolean beauty) {
        return new VenueSurfaceTextureHelper(threadName, sharedContext, watermark, beauty);
    }

    public void setAllBeautyParams(float smooth, float cheekThinning, float whitening, float eyeEnlarging) {
        mBeautyParams[0] = clamp(smooth);
        mBeautyParams[1] = clamp(cheekThinning);
        mBeautyParams[2] = clamp(whitening);
        mBeautyParams[3] = clamp(eyeEnlarging);
    }

    private static float clamp(float level) {
        return Math.max(0f, Math.min(1f, level));
    }
}
