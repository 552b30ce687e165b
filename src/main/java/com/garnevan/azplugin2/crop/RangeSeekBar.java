/*
 * Shows a video's timeline as a strip of twelve thumbnails with two draggable thumbs that select a
 * range in milliseconds. The constructor sizes the bar so time labels fit on both sides, reads the
 * duration through MediaMetadataRetriever and starts a task that decodes thumbnails and appends
 * them one at a time for onDraw. Touches move one thumb or shift both. recalculate turns thumb
 * pixels into milliseconds and rebuilds the drawing shapes, and notifyRangeChanged reports to the
 * listener. setRange maps milliseconds back to pixels.
 */
package com.garnevan.azplugin2.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.text.TextPaint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.util.FileUtils;
import com.garnevan.azplugin2.main.MainActivity;

import java.util.ArrayList;
import java.util.Locale;

public class RangeSeekBar extends ImageView {
    private MainActivity activity;
    /**
     * Both callbacks get milliseconds; for a whole-range move the current value is the left edge.
     */
    interface RangeSeekBarListener{
        void onRangeChanged(int minValue, int maxValue);
        void onCurrentChanged(int currentValue);
    }

    //***************** PROPERTIES ************************//
    public int selectedMinValue, selectedMaxValue;
    /**
     * absoluteMin is 0 and absoluteMax the duration in ms; the selected values lie between them.
     */
    public int absoluteMin, absoluteMax;
    /**
     * Thumb positions as fractions of the bar, 0 at barLeft and 1 at barRight.
     */
    private double normMin, normMax;
    public int top, barWidth;
    private int barLeft, barRight;
    /**
     * midX sits halfway between the thumbs and decides which one a press takes when both are in
     * reach.
     */
    private int rightThumbX, leftThumbX, thumbWidth, thumbCenterY, midX;

    public int barHeight;
    private int cornerRadius;
    private int arrowHeight;
    private int arrowInset;

    private Paint paint;
    private Rect barRect;
    private RectF leftShadowRect, rightShadowRect;
    private RectF leftThumbRect, rightThumbRect;
    private Path thumbPath;
    private int textSize;
    private int pressedThumb; // 0 = none, 1 = left, 2 = right, 3 = move
    private Bitmap placeholderBitmap;

    /**
     * Filled on the UI thread in slot order, so index i is drawn at barLeft + frameWidth * i.
     */
    private ArrayList<Bitmap> frameBitmaps;
    private MediaMetadataRetriever retriever;
    private int durationMs;
    private int frameWidth;

    private RangeSeekBarListener listener;

    public RangeSeekBar(MainActivity activity, RangeSeekBarListener listener, int width, int height, String videoPath){
        super(activity);
        pressedThumb = 0;
        this.activity = activity;
        thumbWidth = FileUtils.dpToPx(activity, 10);
        textSize = FileUtils.dpToPx(this.activity, 14);
        top = 30;
        normMin = 0;
        normMax = 1.0;
        cornerRadius = 4;
        arrowInset = 6;
        TextPaint tp = new TextPaint();
        tp.setTextSize(textSize);
        int labelPadding = 10;
        // Side space fits an "00:00" label, padding and a thumb; e.g. label 40, padding 10 and
        // thumb 25 give 75, so width 1000 puts the bar at 75..925, 850 wide.
        int sideSpace = (int) tp.measureText("00:00") + labelPadding + thumbWidth;
        barHeight = height;
        barLeft = sideSpace;
        barRight = width - barLeft;
        barWidth = barRight - barLeft;

        int btm = top + height;
        barRect = new Rect(barLeft, top, barRight, btm);

        leftThumbX = barLeft;
        rightThumbX = barRight;

        // With a bar 850 wide each slot is 70, and the last one takes the 80 left over.
        frameWidth = barWidth / 12;
        paint = new Paint();

        placeholderBitmap = FileUtils.getPlaceholderBitmap();
        frameBitmaps = new ArrayList<Bitmap>();

        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // extractMetadata gives null for a missing key, and Integer.parseInt then throws, so a
        // file without a duration fails here.
        durationMs = Integer.parseInt(duration);
        absoluteMin = 0;
        absoluteMax = durationMs;

        arrowHeight = height / 4;

        setLayoutParams(new RelativeLayout.LayoutParams(width, barHeight + top));

        currentValue = absoluteMin;
        // Must run before the first draw, as it creates the rectangles and path onDraw uses.
        recalculate();//init all thumbs positions
        setOnTouchListener(touchListener);

        this.listener = listener;

        // Started last because the task reads the retriever, duration, bar size and frame width
        // set above.
        ThumbnailLoadTask task = new ThumbnailLoadTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void log(String msg){
        Log.e("Seekbar", msg);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = ContextCompat.getColor(activity, R.color.range_seekbar_bgr);
        paint.setColor(color);
        canvas.drawRect(barRect, paint);

        // draw bg bitmaps
        for(int i = 0; i < frameBitmaps.size(); i++){
            Bitmap bm = frameBitmaps.get(i);
            canvas.drawBitmap(bm, barLeft + frameWidth * i, top, paint);
        }

        paint.setColor(ContextCompat.getColor(activity, R.color.rect_grey_edit_icon));
        canvas.drawRect(leftShadowRect, paint); //left shadow
        canvas.drawRect(rightShadowRect, paint); //right shadow


        color = ContextCompat.getColor(activity, R.color.thumb_seekbar_color);
        int highlight = ContextCompat.getColor(activity, R.color.orange);
        paint.setColor(color);
        paint.setStrokeWidth(4);
        canvas.drawLine(leftThumbX - thumbWidth/2 , top+2, rightThumbX + thumbWidth/2, top+2, paint);
        canvas.drawLine(leftThumbX - thumbWidth/2, top+barHeight-2, rightThumbX + thumbWidth/2, top+barHeight-2, paint);
        //----------- draw left thumb--------------------//
        color = (pressedThumb == 1) ? highlight : ContextCompat.getColor(activity, R.color.thumb_seekbar_color);
        paint.setColor(color);//set color
        canvas.drawRoundRect(leftThumbRect, cornerRadius, cornerRadius, paint);

        //----------- draw right thumb--------------------//
        color = (pressedThumb == 2) ? highlight : ContextCompat.getColor(activity, R.color.thumb_seekbar_color);
        paint.setColor(color);//set color
        canvas.drawRoundRect(rightThumbRect, cornerRadius, cornerRadius, paint);

        //----------- draw arrow--------------------//
        paint.setColor(Color.DKGRAY);
        canvas.drawPath(thumbPath, paint);

        //----------- draw label--------------------//
        paint.setStyle(Paint.Style.FILL); 
        paint.setColor(Color.WHITE); 
        paint.setTextSize(textSize);
        int labelY = top + barHeight/2 + textSize/2;
        int labelXStart = 5;
        int labelXEnd = barRight + thumbWidth + 10;
        String startLabel = "";
        String endLabel = "";

        // The left label shows currentValue rather than the selected start, and the right one the
        // full duration, as minutes:seconds; e.g. 125000 ms gives "02:05".
        int currentSec = currentValue/1000;
        int maxSec = absoluteMax/1000;
        startLabel = String.format(Locale.getDefault(), "%02d:%02d", currentSec/60, currentSec%60);
        endLabel = String.format(Locale.getDefault(), "%02d:%02d", maxSec/60, maxSec%60);

        canvas.drawText(startLabel, labelXStart, labelY, paint);
        canvas.drawText(endLabel, labelXEnd, labelY, paint);
    }

    //////////////////////////////////////////////////////////////////////
    ////////////////////// TOUCH EVENT ///////////////////////////////////

    View.OnTouchListener touchListener = new OnTouchListener() {
        int tolerance = 120;
        int touchDownX, touchDownY;
        int startX, startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // These take the current event's position for every action, not just the press.
            touchDownX = (int) event.getX();
            touchDownY = (int) event.getY();
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    startX = touchDownX;
                    startY = touchDownY;

                    // Zones reach tolerance px past each thumb and 20 px above and below the bar;
                    // e.g. thumbs at 400 and 420 give midX 410, so a touch at 415 takes the right
                    // thumb.
                    if(startX > leftThumbX - thumbWidth - tolerance
                            && startX < leftThumbX + tolerance
                            && startY > top - 20
                            && startY < top + barHeight + 20){
                        pressedThumb = 1;
                        if(startX > midX) pressedThumb = 2;
                    }else if(startX > rightThumbX - tolerance
                            && startX <  rightThumbX + thumbWidth + tolerance
                            && startY > top - 20
                            && startY < top + barHeight + 20){
                        pressedThumb = 2;
                        if(startX < midX) pressedThumb = 1;
                    }else if(startX > leftThumbX + tolerance
                            && startX < rightThumbX - tolerance
                            && startY > top - 20
                            && startY < top + barHeight + 20){
                        // A press outside every zone leaves pressedThumb at 0 from the last
                        // touch-up, so moves change nothing.
                        pressedThumb = 3;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    int dragX = touchDownX - startX;
                    switch (pressedThumb){
                        case 1:
                            // A single thumb follows the finger's absolute x, clamped to the bar
                            // and never past the other thumb.
                            leftThumbX = touchDownX;
                            if(leftThumbX < barLeft) leftThumbX = barLeft;
                            if(leftThumbX > rightThumbX) leftThumbX = rightThumbX;
                            recalculate();
                            notifyRangeChanged(true);
                            break;
                        case 2:
                            rightThumbX = touchDownX;
                            if(rightThumbX > barRight) rightThumbX = barRight;
                            if(rightThumbX < leftThumbX) rightThumbX = leftThumbX;
                            recalculate();
                            notifyRangeChanged(false);
                            break;
                        case 3:
                            // shift the whole range, keeping its length inside the bar
                            leftThumbX += dragX;
                            rightThumbX += dragX;
                            if(leftThumbX < barLeft){
                                rightThumbX = rightThumbX + barLeft - leftThumbX;
                                leftThumbX = barLeft;
                            }
                            if(rightThumbX > barRight){
                                leftThumbX = barRight - (rightThumbX - leftThumbX);
                                rightThumbX = barRight;
                            }
                            recalculate();
                            notifyRangeChanged(true);
                            break;
                        default:
                            break;
                    }
                    startX = touchDownX;
                    startY = touchDownY;
                    break;
                case MotionEvent.ACTION_UP:
                    // Only clears the highlight; the listener already heard each change during the
                    // drag.
                    pressedThumb = 0;
                    invalidate();
                    break;
            }
            return true;
        }
    };

    public void recalculate(){
        // E.g. barLeft 75, barWidth 850 and leftThumbX 500 give normMin 0.5, which selects 30000
        // in a 60000 ms video.
        normMin = (double)(leftThumbX - barLeft) / barWidth;
        normMax = (double)(rightThumbX - barLeft) / barWidth;
        selectedMinValue = (int) (normMin * (absoluteMax - absoluteMin) + absoluteMin);
        selectedMaxValue = (int) (normMax * (absoluteMax - absoluteMin) + absoluteMin);

        thumbCenterY = top + barHeight/2;
        midX = (leftThumbX + rightThumbX)/2;

        leftThumbRect = new RectF(leftThumbX - thumbWidth, top, leftThumbX, top + barHeight);//left thumb rect
        rightThumbRect = new RectF(rightThumbX, top, rightThumbX + thumbWidth, top + barHeight);//right thumb rect

        leftShadowRect = new RectF(barLeft , top, leftThumbX , barHeight + top);
        rightShadowRect = new RectF(rightThumbX , top, barRight , barHeight + top);

        //----------- arrow path--------------------//
        thumbPath = new Path();
        // Each thumb gets a chevron a few pixels inside it, the left pointing left and the right
        // pointing right.
        thumbPath.moveTo(leftThumbX - arrowInset, thumbCenterY - arrowHeight);
        thumbPath.lineTo(leftThumbX - thumbWidth + arrowInset, thumbCenterY);
        thumbPath.lineTo(leftThumbX - arrowInset, thumbCenterY + arrowHeight);
        thumbPath.moveTo(rightThumbX + arrowInset, thumbCenterY - arrowHeight);
        thumbPath.lineTo(rightThumbX + thumbWidth - arrowInset, thumbCenterY);
        thumbPath.lineTo(rightThumbX + arrowInset, thumbCenterY + arrowHeight);
        invalidate();
    }

    public void setRange(int min, int max){
        // Inverse of recalculate's mapping with no clamping, so min and max should lie within
        // absoluteMin..absoluteMax; the listener is not told.
        int thumbMin = (int) ((double)(min - absoluteMin) / (absoluteMax - absoluteMin) * (barRight - barLeft) + barLeft);
        int thumbMax = (int) ((double)(max - absoluteMin) / (absoluteMax - absoluteMin) * (barRight - barLeft) + barLeft);
        leftThumbX = thumbMin;
        rightThumbX = thumbMax;
        recalculate();
    }

    public void notifyRangeChanged(boolean fromLeft){
        selectedMinValue = (int) ((double)(leftThumbX - barLeft) / (barRight - barLeft) * (absoluteMax - absoluteMin) + absoluteMin);
        selectedMaxValue = (int) ((double)(rightThumbX - barLeft) / (barRight - barLeft) * (absoluteMax - absoluteMin) + absoluteMin);
        int newValue = fromLeft ? selectedMinValue : selectedMaxValue;
        // currentValue follows the dragged edge so the left label shows its time; listener must be
        // non-null, since each drag move calls it.
        setCurrentValue(newValue);
        log("maxSelectedValue = " + selectedMaxValue);
        listener.onCurrentChanged(newValue);
        listener.onRangeChanged(selectedMinValue, selectedMaxValue);
    }

    ////////////////////////////////////////////////////
    ////////////// THUMBNAILS LOADING //////////////////

    private class ThumbnailLoadTask extends AsyncTask<Void, Bitmap, Void>{
        @Override
        protected Void doInBackground(Void... params) {
            // Times are in microseconds: slots are a twelfth of the duration apart, e.g. 5000000
            // for a 60000 ms video, and probes step 60000.
            int spaceUs = 60000;
            int count = 12;
            long thumbnailUs = 0;
            long periodUs = durationMs * 1000L / count;
            int counter = 0;

            while(counter < count){
                Bitmap tmpBm = null;
                long probeUs = thumbnailUs;
                int limit = 2900000;
                // Probes for up to about 2.9 s after each slot, never past the end, each probe a
                // later time.
                while(tmpBm == null && probeUs < Math.min(limit + thumbnailUs, durationMs * 1000L)){
                    tmpBm = retriever.getFrameAtTime(probeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    probeUs += spaceUs;
                }
                // A slot with no decoded frame gets the placeholder, so each slot still has an
                // entry.
                Bitmap bitmap = (tmpBm != null) ? tmpBm : placeholderBitmap;
                counter++;

                int width;
                if(counter < count){
                    width = frameWidth;
                }else{
                    // last column takes the remaining width
                    width = barWidth - frameWidth * (count-1);
                    if(width < 1) width = 1;
                }

                bitmap = Bitmap.createScaledBitmap(bitmap, width, barHeight, false);
                // Each thumbnail joins the list on the main thread, where onDraw reads it.
                publishProgress(bitmap);//update thumbnail
                thumbnailUs += periodUs;
            }
            // All frames are read, so the retriever's decoder is let go.
            try {
                // Exceptions from release are swallowed so they cannot end the task.
                retriever.release();
            } catch (Exception ignored) {
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(Bitmap... progress) {
            super.onProgressUpdate(progress);
            frameBitmaps.add(progress[0]);
            //update seek bar
            invalidate();
        }
    }


    //////////////////////////////
    public int currentValue;

    /**
     * Only the left label changes; thumbs and the selection stay where they are.
     */
    public void setCurrentValue(int currentValue){
        this.currentValue = currentValue;
        invalidate();
    }
}
