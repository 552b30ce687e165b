package com.garnevan.azplugin2.util;

import android.app.Activity;

import com.garnevan.azplugin2.main.AnalyticsApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends events and the durations of edited items through the application's tracker.
 */
public class Analytics {
    /**
     * Indexed by the type code. Type 0 sends an empty category, and a type below 0 or above 3
     * throws.
     */
    private static final String[] DURATION_TYPES = {"", "Image duration", "Text duration", "Audio duration"};
    private static Analytics instance;

    /**
     * Synchronized so only one instance is made when called from several threads.
     */
    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public void logEvent(Activity activity, String category, String action) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&t", "event");
        hit.put("&ec", category);
        hit.put("&ea", action);
        ((AnalyticsApplication) activity.getApplication()).getTracker().send(hit);
    }

    // type: 1 image, 2 text, 3 audio; seconds is the item's length
    public void logDuration(Activity activity, int type, String seconds) {
        // The duration type goes out as the event category and seconds as its action.
        logEvent(activity, DURATION_TYPES[type], seconds);
    }
}
