// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.GSYVideoType: how videos are scaled
// and drawn (this stand-in always draws on a TextureView).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_CUSTOM = -4;
    public static final int TEXTURE = 0;

    private static int showType = SCREEN_TYPE_DEFAULT;
    private static float screenScaleRatio;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }

    /** A ratio (width / height) for SCREEN_TYPE_CUSTOM. */
    public static void setScreenScaleRatio(float ratio) {
        screenScaleRatio = ratio;
    }

    public static float getScreenScaleRatio() {
        return screenScaleRatio;
    }

    public static int getRenderType() {
        return TEXTURE;
    }
}
