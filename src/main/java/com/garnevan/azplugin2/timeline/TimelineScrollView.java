/*
 * A horizontal scroller whose touch handling can be switched off at runtime, so touches go to its
 * children without the scroller acting on them.
 */
package com.garnevan.azplugin2.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * The timeline's scroller; while scrollEnabled is false it neither scrolls nor takes the touch.
 */
public class TimelineScrollView extends HorizontalScrollView {
    public boolean scrollEnabled = true;

    public TimelineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while scrolling is off the superclass never sees the event and
        // builds no drag state from it.
        return scrollEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollEnabled && super.onTouchEvent(event);
    }
}
