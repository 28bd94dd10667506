// Stand-in for GSYVideoPlayer (not served): process-wide decoding and display settings of the players (nothing is decoded here).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    private static int sShowType = 0;
    private static boolean sMediaCodec = false;
    private static boolean sMediaCodecTexture = false;

    public static void disableMediaCodec() {
        sMediaCodec = false;
    }

    public static void disableMediaCodecTexture() {
        sMediaCodecTexture = false;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
