package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad size in dp; FULL_WIDTH stands for the width of the screen.
 */
public class AdSize {
    public static final int FULL_WIDTH = -1;

    /**
     * Sizes are discarded here.
     */
    public AdSize(int width, int height) {
    }
}
