package com.yg.mobilecleanmaster;

/**
 * Size conversions for display.
 */
public class MathUtils {

    public static double convertBytesToMB(long bytes) {
        return bytes / (1024.0 * 1024.0);
    }
}
