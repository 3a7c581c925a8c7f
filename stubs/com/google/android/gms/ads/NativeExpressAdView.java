package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's native ad view: an empty view, like AdView, that never loads.
 */
public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    /**
     * Ignored here, unlike the real view.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }
}
