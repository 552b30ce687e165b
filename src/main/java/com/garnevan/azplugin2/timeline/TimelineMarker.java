/*
 * Builds a 2 by 10 px white tick pinned to the bottom of a RelativeLayout parent; callers position
 * it through the params from getParams.
 */
package com.garnevan.azplugin2.timeline;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class TimelineMarker extends FrameLayout {
    RelativeLayout.LayoutParams params;

    public TimelineMarker(Context context) {
        super(context);
        params = new RelativeLayout.LayoutParams(2, 10);
        setBackgroundColor(0xFFFFFFFF);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);
    }

    public RelativeLayout.LayoutParams getParams() {
        return params;
    }
}
