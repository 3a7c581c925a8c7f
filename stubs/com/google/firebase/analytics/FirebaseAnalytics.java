package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service; the app logs no events, so it only hands out an instance.
 */
public class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }
}
