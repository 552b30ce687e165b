/*
 * Touch-drives a RangeSlider over a 10000 ms duration and checks that each drag clamps its mark
 * and reports the new range to the listener. drag() sends a down, two moves and an up. It then
 * checks the slider's start and end against the values the listener last received. The four drags
 * depend on each other's results, so their order matters.
 */
package com.garnevan.azplugin2.utils.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.garnevan.azplugin2.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RangeSliderTest {
    /**
     * -1 marks that the listener has not been called yet.
     */
    private int heardStart = -1, heardEnd = -1;
    private RangeSlider slider;

    /** 440 px wide with 20 px padding: 400 px for 0..10000 ms, 25 ms a pixel. */
    @Test
    public void dragsKeepStartBeforeEndWithinDuration() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The listener lambda records the last range the slider reported, so drag() can compare it
        // with the slider's fields.
        slider = new RangeSlider(activity, (start, end) -> {
            heardStart = start;
            heardEnd = end;
        }, 10000);
        // Exact measure and layout fix the 440 px width that the 25 ms-per-pixel figures rely on.
        slider.measure(View.MeasureSpec.makeMeasureSpec(440, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 440, 60);

        // x = 220 is 200 px past the 20 px padding, and 200 × 25 = 5000 ms.
        drag(420, 220);                 // end mark to the middle
        assertRange(0, 5000);
        drag(20, 400);                  // start mark past the end stops at it
        assertRange(5000, 5000);
        // -500 is 520 px left of the padding, which would be -13000 ms, so start is clamped to 0.
        drag(20, -500);                 // start past the left edge stops at 0
        assertRange(0, 5000);
        drag(420, 1000);                // end past the right edge stops at the duration
        assertRange(0, 10000);
    }

    private void drag(float fromX, float toX) {
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 30, 0));
        // The midpoint move makes each drag arrive in two steps instead of a single jump.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 30, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, toX, 30, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, toX, 30, 0));
        // Checked after every drag, so each step keeps start ≤ end and the listener agrees with
        // the fields.
        assertTrue(slider.start <= slider.end);
        assertEquals(slider.start, heardStart);
        assertEquals(slider.end, heardEnd);
    }

    private void assertRange(int start, int end) {
        assertEquals(start, slider.start);
        assertEquals(end, slider.end);
    }
}
