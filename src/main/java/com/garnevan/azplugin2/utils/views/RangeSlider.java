/*
 * A custom view that maps times to x positions across the width, less PADDING at each side, and
 * draws the track with the chosen range over it. Moves and releases become new mark values, which
 * go to the listener each time. setRange moves both marks without calling the listener.
 */
package com.garnevan.azplugin2.utils.views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.garnevan.azplugin2.main.MainActivity;

/**
 * The "pick time" bar: a start and an end mark over 0..duration ms. Dragging the mark nearer to
 * the touch moves it; start never passes end.
 */
public class RangeSlider extends View {
    public interface RangeSliderListener {
        void onSliderRangeChanged(int start, int end);
    }

    private static final int PADDING = 20;
    private RangeSliderListener listener;
    private int duration;
    public int start, end;
    private boolean draggingStart;
    private Paint paint = new Paint();

    public RangeSlider(MainActivity activity, RangeSliderListener listener, int duration) {
        super(activity);
        this.listener = listener;
        this.duration = duration;
        end = duration;
        setMinimumHeight(60);
    }

    public void setRange(int start, int end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    private float toX(int time) {
        // With width 440 and duration 10000 the usable span is 400, so time 5000 maps to 20 + 200
        // = 220.
        return PADDING + (float) time * (getWidth() - 2 * PADDING) / duration;
    }

    private int toTime(float x) {
        // This is the inverse of toX, clamped to 0..duration. With the same sizes, x 120 maps to
        // 2500, and a touch left of the padding maps to 0.
        int time = Math.round((x - PADDING) * duration / (getWidth() - 2 * PADDING));
        return Math.max(0, Math.min(duration, time));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int time = toTime(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The nearer mark is found by the integer midpoint. With start 2000 and end 6000 the
            // midpoint is 4000, and a touch exactly there drags start.
            draggingStart = time <= (start + end) / 2;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP) {
            if (draggingStart) {
                start = Math.min(time, end);
            } else {
                end = Math.max(time, start);
            }
            invalidate();
            listener.onSliderRangeChanged(start, end);
        }
        // Returning true on ACTION_DOWN is what makes the view receive the later move and up
        // events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int middle = getHeight() / 2;
        paint.setStrokeWidth(6);
        paint.setColor(Color.GRAY);
        // The full gray track is drawn first, so the cyan range and marks are painted over it.
        canvas.drawLine(PADDING, middle, getWidth() - PADDING, middle, paint);
        paint.setColor(Color.CYAN);
        canvas.drawLine(toX(start), middle, toX(end), middle, paint);
        canvas.drawCircle(toX(start), middle, 15, paint);
        canvas.drawCircle(toX(end), middle, 15, paint);
    }
}
