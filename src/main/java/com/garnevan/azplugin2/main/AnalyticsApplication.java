/*
 * Application subclass keeping one analytics instance and one lazily created Tracker in static
 * fields.
 */
package com.garnevan.azplugin2.main;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
    private static GoogleAnalytics analytics;
    private static Tracker tracker;

    /**
     * Synchronized so concurrent first calls create only one tracker; needs onCreate to have set
     * analytics first.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            tracker = analytics.newTracker("UA-00000000-0");
        }
        return tracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = GoogleAnalytics.getInstance(this);
    }
}
