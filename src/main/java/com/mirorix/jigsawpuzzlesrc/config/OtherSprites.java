/*
 * Builds paths under sprite/other/ for three frame animations, coin, water and ku, each with a
 * fixed frame count.
 */
package com.mirorix.jigsawpuzzlesrc.config;

/**
 * 其他精灵
 */
public class OtherSprites {
    private static final String OTHER_DIR = "sprite/other/";

    public static int getCoinFrameCount() {
        return 5;
    }

    public static int getWaterFrameCount() {
        return 11;
    }

    public static int getKuFrameCount() {
        return 8;
    }

    public static String getCoinPath(int frame) {
        // Wraps the frame by modulo, so frame 7 gives coin2. A negative frame gives a negative
        // suffix.
        return OTHER_DIR + "coin" + (frame % getCoinFrameCount());
    }

    public static String getWaterPath(int frame) {
        // Counts down instead of wrapping: frame 0 gives water_11 and frame 11 gives water_0.
        return OTHER_DIR + "water_" + (getWaterFrameCount() - frame);
    }

    public static String getKuPath(int frame) {
        return OTHER_DIR + "ku" + (frame % getKuFrameCount());   
    }
}
