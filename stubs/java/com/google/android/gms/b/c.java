// Stand-in for Google Analytics' entry point (not served by any registry here): c.a(Context) gives
// the instance, a(trackingId) a tracker. No network: trackers only log their hits.
package com.google.android.gms.b;

import android.content.Context;

public class c {
    private static c instance;

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public f a(String trackingId) {
        return new f(trackingId);
    }
}
