// Stand-in for a Google Analytics tracker: each hit is logged under one tag, none is sent.
package com.google.android.gms.b;

import android.util.Log;

import java.util.Map;

public class f {
    public static final String TAG = "AnalyticsTracker";
    private final String trackingId;

    f(String trackingId) {
        this.trackingId = trackingId;
    }

    public void a(Map<String, String> hit) {
        Log.i(TAG, trackingId + " " + hit);
    }
}
