/*
 * Draws the trim frame around the selected audio clip, two rounded handles joined by thin bars,
 * and turns touches into trimming or moving. bindAudio takes the clip's limits and range. At rest
 * the view spans just the clip plus 30 px per side (updateRange), while a gesture switches it to
 * the parent's full width (setPosition) so positions are parent x values. Results go to the
 * context, which must be a MainActivity implementing TrimListener, through onRangeChanged or
 * onDragEnded, and timeline scrolling is turned off when a press starts.
 */
package com.garnevan.azplugin2.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.ImageView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.garnevan.azplugin2.main.MainActivity;

public class TrimHandleView extends ImageView {

    public TrimListener listener;
    public Paint paint;
    /**
     * minBound and maxBound limit the edges while trimming; baseX is the timeline start, which the
     * left edge may also not pass.
     */
    public int minBound, maxBound, height, startX, endX, baseX;
    public MainActivity activity;
    public RelativeLayout.LayoutParams layoutParams;
    public RectF leftHandleRect, rightHandleRect;
    public Rect topBarRect, bottomBarRect;

    public TrimHandleView(Context context, int min, int max, int height) {
        super(context);
        activity = (MainActivity) context;
        baseX = activity.timelineStartX;

        listener = (TrimListener) context;

        minBound = min;
        maxBound = max;
        this.height = height;
        paint = new Paint();

        setOnTouchListener(touchListener);

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        setLayoutParams(layoutParams);
        setPosition(min, max);
    }

    /**
     * Parent-coordinate layout used during a gesture: handles sit just outside startX and endX and
     * the bars run 15 px past each edge.
     */
    public void setPosition(int startX, int endX) {
        leftHandleRect = new RectF(startX - 30, 0, startX, height);
        rightHandleRect =  new RectF(endX, 0, endX + 30, height);

        topBarRect = new Rect(startX - 15, 0, endX + 15, 4);
        bottomBarRect = new Rect(startX - 15, height - 4, endX + 15, height);

        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.leftMargin = 0;
        setLayoutParams(layoutParams);
        invalidate();
    }

    /**
     * The left edge may go back to the clip's time zero and the right edge up to the file's end.
     */
    public void bindAudio(AudioTimelineView audio) {
        minBound = audio.originX;
        maxBound = audio.endLimitX;
        startX = audio.startX;
        endX = audio.endX;
        updateRange(startX, endX);
    }

    /**
     * Rest layout in local coordinates. e.g. 200 to 400 gives margin 170 and width 260, handles at
     * 0-30 and 230-260, bars from 15 to 245.
     */
    public void updateRange(int newStartX, int newEndX) {
        int boxWidth = newEndX - newStartX;

        leftHandleRect = new RectF(0, 0, 30, height);
        rightHandleRect =  new RectF(boxWidth + 30, 0, boxWidth + 60, height);

        topBarRect = new Rect(15, 0, boxWidth + 45, 4);
        bottomBarRect = new Rect(15, height - 4, boxWidth + 45, height);

        layoutParams.leftMargin = newStartX - 30;
        layoutParams.width = boxWidth + 60;
        setLayoutParams(layoutParams);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(0xFF00FFFF);
        canvas.drawRoundRect(leftHandleRect, 10, 10, paint);
        canvas.drawRoundRect(rightHandleRect, 10, 10, paint);
        canvas.drawRect(topBarRect, paint);
        canvas.drawRect(bottomBarRect, paint);
    }

    View.OnTouchListener touchListener = new OnTouchListener() {
        int newStartX, newEndX;
        // Pixels around each edge within which a press grabs that handle.
        float touchSlopX = 100, touchSlopY = 20;
        float downX, downY;
        long downTime;
        float deltaX, deltaY;
        int dragNone = 0, dragLeft = 1, dragRight = 2, dragMove = 3, dragMode = dragNone;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean isOnTrimHandle = true;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    activity.timelineScroller.scrollEnabled = false;
                    downTime = System.currentTimeMillis();
                    // A tap with no move keeps the clip's own range.
                    newStartX = startX;
                    newEndX = endX;
                    setPosition(startX, endX);
                    // The view now spans the whole parent, so the touch point is moved into parent coordinates.
                    downX = event.getX() + startX - 30;
                    downY = event.getY();

                    // The right edge is tested first, so on a clip narrower than 200 px, where
                    // both zones overlap, a press picks the right handle.
                    if (downX > endX - touchSlopX && downX < endX + touchSlopX && downY > -touchSlopY && downY < height + touchSlopY) {
                        dragMode = dragRight;
                    } else if (downX < startX + touchSlopX && downX > startX - touchSlopX && downY > -touchSlopY && downY < height + touchSlopY) {
                        dragMode = dragLeft;
                    } else {
                        dragMode = dragMove;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    deltaX = event.getX() - downX;
                    deltaY = event.getY() - downY;

                    if (dragMode == dragLeft) {
                        newStartX = startX + (int) deltaX;
                        newEndX = endX;

                        if (newStartX < minBound) {
                            newStartX = minBound;
                        }

                        if (newStartX < baseX) {
                            newStartX = baseX;
                        }

                        // Applied last so it wins over the other two limits: the clip keeps at
                        // least 10 px, i.e. 200 ms.
                        if (newStartX > endX - 10) {
                            newStartX = endX - 10;
                        }
                    }

                    if (dragMode == dragRight) {
                        newStartX = startX;
                        newEndX = endX + (int) deltaX;

                        if (newEndX > maxBound) {
                            newEndX = maxBound;
                        }

                        // The same 10 px minimum as on the left edge.
                        if (newEndX < startX + 10) {
                            newEndX = startX + 10;
                        }
                    }

                    if (dragMode == dragMove) {
                        // Presses held under 100 ms do not start a move; after that each move
                        // event hands the drag to the activity.
                        if (System.currentTimeMillis() - downTime > 100) {
                            activity.dragAudioOnTimeline(TrimHandleView.this);
                        }
                    }

                    // In move mode newStartX/newEndX hold the clip's range from the press, so the
                    // handles stay around the clip.
                    setPosition(newStartX, newEndX);
                    break;

                case MotionEvent.ACTION_UP:
                    if (dragMode == dragMove) {
                        listener.onDragEnded();
                    } else {
                        // Commits the trimmed range, returns to the compact layout, then reports
                        // it.
                        startX = newStartX;
                        endX = newEndX;
                        updateRange(startX, endX);
                        listener.onRangeChanged(startX, endX);

                        dragMode = dragNone;
                        activity.timelineScroller.scrollEnabled = true;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    // A gesture taken away keeps the clip's range, ends a move and lets the timeline
                    // scroll again.
                    if (dragMode == dragMove) {
                        listener.onDragEnded();
                    } else {
                        updateRange(startX, endX);
                    }
                    dragMode = dragNone;
                    activity.timelineScroller.scrollEnabled = true;
                    break;

                default:
                    // Other actions are not consumed.
                    isOnTrimHandle = false;
                    break;
            }
            return isOnTrimHandle;
        }
    };

    /**
     * Implemented by the context passed to the constructor; x values are timeline pixels in parent
     * coordinates.
     */
    public interface TrimListener {
        void onRangeChanged(int newStartX, int newEndX);
        void onDragEnded();
    }
}
