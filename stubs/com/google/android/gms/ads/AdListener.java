package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's listener; with no ad ever loading, nothing calls it.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
