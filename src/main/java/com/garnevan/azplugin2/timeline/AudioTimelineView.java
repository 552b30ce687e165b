/*
 * Shows one audio clip as a strip on the timeline, where each pixel stands for 20 ms, and keeps
 * its pixel bounds and millisecond times in step. The constructor reads the file's duration, sizes
 * the strip, then loads the sound file in the background. When that load finishes,
 * computeWaveformStats sets the gain window and onDraw starts painting the wave. setBounds,
 * shiftBy and loadFromAudioObject move or trim the strip, and each reaches updateTimes so startMs,
 * endMs and the trim times follow the new x values. getAudioObject and applyToAudioData hand the
 * current state on.
 */
package com.garnevan.azplugin2.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.database.AudioObject;
import com.garnevan.azplugin2.ffmpeg.TextOverlay;
import com.garnevan.azplugin2.main.MainActivity;
import com.garnevan.azplugin2.util.Analytics;
import com.semantive.waveformandroid.waveform.soundfile.CheapSoundFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioTimelineView extends ImageView {

    public String filePath, path, fileName;
    public boolean fileExists;
    public MediaMetadataRetriever metadataRetriever;
    public int width, height, backgroundColor, textColor, durationMs;
    public Rect bodyRect, leftBorderRect, rightBorderRect, topBorderRect, bottomBorderRect;
    public TextOverlay audioData;
    public Paint paint;
    public float volume, speed;
    public RelativeLayout.LayoutParams layoutParams;

    /**
     * X at which the clip's time zero would sit; startX minus this gives startFrame, the pixels
     * trimmed off the front.
     */
    public int originX;
    public int startX;
    public int endX;

    public int startMs, endMs;
    public int trimStartMs;
    public int trimEndMs;

    public int startFrame;
    private float waveScale;
    private int[] gains;

    private boolean waveformReady;
    private CheapSoundFile soundFile;

    public int track;
    public int baseOffset;
    public MainActivity activity;

    /**
     * Window used by getNormalizedSample: a gain equal to gainMin maps to 0 and gainMin +
     * gainRange maps to 1.
     */
    private float gainRange = 0, gainMin = 0;

    /**
     * X of the clip's full end (originX plus the whole duration in pixels), the furthest the right
     * edge may be trimmed to.
     */
    public int endLimitX;

    public AudioTimelineView(Context context, String path, int height, int initX) {
        super(context);
        activity = (MainActivity) context;

        filePath = path;
        this.path = path;

        audioData = new TextOverlay();
        paint = new Paint();
        this.height = height;
        this.startX = initX;
        baseOffset = activity.timelineStartX;

        backgroundColor = ContextCompat.getColor(activity, R.color.background_timeline);
        fileExists = new File(path).exists();
        if (fileExists) {
            metadataRetriever = new MediaMetadataRetriever();
            try {
                // A failed setDataSource or a duration that is not a number throws a
                // RuntimeException, which the catch below turns into a 10 s red placeholder with
                // no waveform load.
                metadataRetriever.setDataSource(path);
                durationMs = Integer.parseInt(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                fileName = new File(path).getName();
                textColor = 0xFFFF00FF;
            } catch (RuntimeException e) {
                durationMs = 10000;
                fileName = "??????";
                backgroundColor = 0xFFFF0000;
                textColor = 0xFFFFFFFF;
                fileExists = false;
            } finally {
                // Only the duration is read, so the retriever is let go here.
                try {
                    metadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
        } else {
            durationMs = 10000;
            fileName = "??????";
            backgroundColor = 0xFFFF0000;
            textColor = 0xFFFFFFFF;
        }

        // One pixel on the timeline stands for 20 ms.
        width = durationMs / 20;
        // e.g. a 9000 ms file gives width 450, so endX is startX + 450.
        endX = startX + width;
        originX = initX;

        endLimitX = initX + width;

        volume = 1.0f;
        speed = 1.0f;

        // The params must exist before setBounds, because updateLayout writes the margin and width
        // into them.
        layoutParams = new RelativeLayout.LayoutParams(width, height);
        setBounds(startX, endX);
        updateTimes();

        waveformReady = false;
        if (fileExists) {
            // Runs on the thread pool so reading the file stays off the UI thread; onPostExecute
            // then runs on the UI thread.
            new WaveformLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Mean of the list; an empty list gives 0/0, which is NaN in float.
     */
    private float average(ArrayList<Float> data) {
        float sum = 0;
        for (float item : data) {
            sum += item;
        }
        return sum / data.size();
    }

    /**
     * Progress reports are ignored and every call answers true.
     */
    CheapSoundFile.ProgressListener progressListener = new CheapSoundFile.ProgressListener() {
        @Override
        public boolean reportProgress(double fractionComplete) {
            return true;
        }
    };

    private class WaveformLoadTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // On IOException soundFile stays null, so onPostExecute skips the stats and no
                // wave is drawn.
                soundFile = CheapSoundFile.create(filePath, progressListener);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (soundFile != null) {
                computeWaveformStats();
                waveformReady = true;
            }
            // Redraws in both cases, so a failed load still shows the plain strip.
            invalidate();
        }
    }

    private void updateLayout() {
        bodyRect = new Rect(0, 0, width, height);
        topBorderRect = new Rect(0, 0, width, 5);
        bottomBorderRect = new Rect(0, height - 5, width, height);
        leftBorderRect = new Rect(0, 0, 5, height);
        rightBorderRect = new Rect(width - 5, 0, width, height);

        layoutParams.width = width;
        layoutParams.leftMargin = startX;
        setLayoutParams(layoutParams);
        invalidate();

        updateTimes();
    }

    public void applyToAudioData() {
        audioData.text = filePath;
        // The overlay's fields carry audio values: height holds startMs, posY trimStartMs and
        // width the trimmed length, all in seconds, and posX holds the volume.
        audioData.height = (float) startMs / 1000;
        audioData.posY = (float) trimStartMs / 1000;
        audioData.width = (float) (trimEndMs - trimStartMs) / 1000;
        audioData.posX = volume;
        // The logged length is truncated to whole seconds, e.g. 7.9 s logs as 7.
        Analytics.getInstance().logDuration(activity,3, ((int)audioData.width) + "");
    }

    /**
     * Moves the strip without trimming it: startX and originX shift together, so startFrame and
     * the in-file start time stay the same. e.g. startX 300 to 350 moves endX, originX and
     * endLimitX by 50 too.
     */
    public void shiftBy(int newStartX) {
        int deltaX = newStartX - startX;
        startX += deltaX;
        endX += deltaX;
        originX += deltaX;
        endLimitX += deltaX;

        layoutParams.leftMargin = startX;
        invalidate();
        updateTimes();
    }

    /**
     * Trims or moves the edges; startFrame is recomputed from originX, so pulling the left edge
     * right by 25 px skips 500 ms of audio.
     */
    public void setBounds(int newStartX, int newEndX) {
        startX = newStartX;
        endX = newEndX;
        width = newEndX - newStartX;

        startFrame = startX - originX;
        updateLayout();
    }

    /**
     * x is a pixel counted from originX; the gain index is x * waveScale and the line is drawn at
     * x - startFrame, relative to the strip's own left edge, reaching halfHeight each way from the
     * middle.
     */
    protected void drawSample(Canvas canvas, int x, float waveScale, int halfHeight, Paint paint) {
        int measuredWaveHeight = (int) (getNormalizedSample((int) (x * waveScale)) * halfHeight);
        drawVerticalLine(canvas, x - startFrame, halfHeight - measuredWaveHeight, halfHeight + 1 + measuredWaveHeight, paint);
    }

    protected void drawVerticalLine(Canvas canvas, int x, int top, int bottom, Paint paint){
        canvas.drawLine(x, top, x, bottom, paint);
    }

    /**
     * Restores a saved clip from its string fields; parseInt and parseFloat throw on text that is
     * not a number. e.g. startTime 2000, endTime 6000, startX 400 give width 200, startFrame 100,
     * originX 300 and endX 600.
     */
    public void loadFromAudioObject(AudioObject audioObject) {
        startMs = Integer.parseInt(audioObject.startTime);
        endMs = Integer.parseInt(audioObject.endTime);
        startX = Integer.parseInt(audioObject.startX);
        volume = Float.parseFloat(audioObject.volume);
        speed = Float.parseFloat(audioObject.speed);
        width = (endMs - startMs) / 20;
        endX = startX + width;
        startFrame = startMs / 20;
        originX = startX - startFrame;
        // Uses durationMs read by the constructor, since the saved object holds no duration.
        endLimitX = originX + durationMs / 20;
        updateLayout();
    }

    /**
     * Returns 0 for an index past the end of gains, else the gain scaled into the window and
     * clamped to 0..1.
     */
    protected float getNormalizedSample(int x) {
        float value = 0;

        if (x < gains.length) {
            value = (gains[x] - gainMin) / gainRange;

            if (value < 0) {
                value = 0;
            }

            if (value > 1) {
                value = 1;
            }
        }

        return value;
    }

    /**
     * startMs/endMs are positions inside the audio file, while the trim times are positions on the
     * timeline measured from baseOffset. e.g. startFrame 50 and width 200 give 1000 to 5000 ms;
     * startX 150 with baseOffset 100 gives trimStartMs 1000.
     */
    public void updateTimes() {
        startMs =  startFrame * 20;
        endMs = (startFrame + width) * 20;

        trimStartMs = (startX - baseOffset) * 20;
        trimEndMs = (endX - baseOffset) * 20;
    }

    // Derives the gain window used to normalise the waveform from the louder frames.
    public void computeWaveformStats() {
        // waveScale is sound-file frames per timeline pixel, e.g. 1000 frames over 10000 ms gives
        // 2.
        gains = soundFile.getFrameGains();
        waveScale = soundFile.getNumFrames() * 20f / durationMs;

        ArrayList<Float> amp = new ArrayList<>();

        for (int gain:gains) {
            amp.add((float) gain);
        }

        // Frames at or below half the overall mean are dropped so quiet parts do not pull down the
        // second mean.
        float average = average(amp);
        amp.clear();

        for (int gain:gains) {
            if (gain > average / 2) {
                amp.add((float) gain);
            }
        }

        average = average(amp);

        ArrayList<Float> low = new ArrayList<>();
        ArrayList<Float> high = new ArrayList<>();

        // low keeps gains within 15% under the second mean; high keeps those above it.
        for (float item:amp) {
            if (item < average && item > 0.85f * average) {
                low.add(item);
            } else if (item > average) {
                high.add(item);
            }
        }

        // Worked case: gains 0,10,20,30 give mean 15, keep 10,20,30, second mean 20, low empty and
        // high {30}; gainMin stays 20 and gainRange ends at 10, so a gain of 25 draws at half
        // height.
        gainMin = average;
        gainRange = average;

        for (float item:low) {
            gainMin = Math.min(gainMin, item);
        }

        for (float item:high) {
            gainRange = Math.max(gainRange, item);
        }

        gainRange -= gainMin;
    }

    /**
     * Numbers are stored as strings; startTime and endTime are the in-file times from updateTimes.
     */
    public AudioObject getAudioObject() {
        AudioObject audioObject = new AudioObject();
        audioObject.path = filePath;
        audioObject.startTime = startMs + "";
        audioObject.endTime = endMs + "";
        audioObject.startX = startX + "";
        audioObject.track = track + "";
        audioObject.volume = volume + "";
        audioObject.speed = speed + "";
        return audioObject;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        canvas.drawRect(bodyRect, paint);

        if (waveformReady) {
            paint.setColor(ContextCompat.getColor(activity, R.color.wave_sound_color));
            // Walks only the visible pixels, starting at startFrame, so the wave lines up with the
            // trimmed start of the audio.
            for (int x = startFrame; x < startFrame + width; ++x) {
                drawSample(canvas, x, waveScale, height / 2, paint);
            }
        }

        paint.setColor(textColor);
        paint.setTextSize(35f);
        canvas.drawText(fileName, 20, 50, paint);

        // Borders are drawn last so they sit over the wave and the name.
        paint.setColor(ContextCompat.getColor(activity, R.color.border_timeline_color));
        canvas.drawRect(topBorderRect, paint);
        canvas.drawRect(bottomBorderRect, paint);
        canvas.drawRect(leftBorderRect, paint);
        canvas.drawRect(rightBorderRect, paint);
    }
}
