// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer, not served here): global
// display settings. The stand-in player always decodes through the platform MediaPlayer and draws
// on a TextureView, so these are recorded only.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    public static final int TEXTURE = 0;
    public static final int GLSURFACE = 2;

    private static boolean sMediaCodec;
    private static boolean sMediaCodecTexture;
    private static int sShowType;
    private static int sRenderType = TEXTURE;

    private GSYVideoType() {
    }

    public static void enableMediaCodec() {
        sMediaCodec = true;
    }

    public static void enableMediaCodecTexture() {
        sMediaCodecTexture = true;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }

    public static void setRenderType(int renderType) {
        sRenderType = renderType;
    }
}
