package com.garnevan.azplugin2.main;

import android.app.Application;

import com.google.android.gms.b.c;
import com.google.android.gms.b.f;

public class AnalyticsApplication extends Application {
    private static c analytics;
    private static f tracker;

    /**
     * Synchronized so that concurrent callers create the tracker only once; it relies on onCreate
     * having set analytics first.
     */
    synchronized public f getTracker() {
        if (tracker == null) {
            tracker = analytics.a("UA-00000000-0");
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = c.a(this);
    }
}
