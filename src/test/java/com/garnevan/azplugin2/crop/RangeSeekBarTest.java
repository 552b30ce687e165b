/*
 * Tests RangeSeekBar built directly on a MainActivity context for a 12-second clip, whose length
 * comes from the retriever shadow set in setUp. The listener appends every onRangeChanged pair to
 * ranges, which the drag test reads afterwards, and it ignores onCurrentChanged. The frame test
 * swaps the AsyncTask executor for a list, runs the held loading task on a thread of its own, and
 * then drains the main looper. It reads the private frameBitmaps list by reflection.
 */
package com.garnevan.azplugin2.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.MotionEvent;

import com.garnevan.azplugin2.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RangeSeekBarTest {
    /**
     * The retriever shadow keys its metadata and frames by this path.
     */
    private static final String VIDEO = "/videos/clip.mp4";
    private MainActivity activity;
    private final List<int[]> ranges = new ArrayList<>();
    private final RangeSeekBar.RangeSeekBarListener listener = new RangeSeekBar.RangeSeekBarListener() {
        @Override
        public void onRangeChanged(int minValue, int maxValue) {
            ranges.add(new int[]{minValue, maxValue});
        }

        @Override
        public void onCurrentChanged(int currentValue) {
        }
    };

    @Before
    public void setUp() {
        // 12000 ms gives the twelve one-second slots the frame test fills and the 12000 upper
        // value the drag test expects.
        ShadowMediaMetadataRetriever.addMetadata(VIDEO, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** No frame at a slot's time, one 120 ms later: the strip shows that one. */
    @Test
    @SuppressWarnings("unchecked")
    public void slotsWithoutFrameTakeALaterProbedFrame() throws Exception {
        Bitmap red = Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        for (int slot = 0; slot < 12; slot++) {
            // Frame times are in microseconds. Slot 3, for example, gets its frame at 3,000,000 +
            // 120,000 = 3.12 s, which is 120 ms after the slot's own time, where no frame is
            // registered.
            ShadowMediaMetadataRetriever.addFrame(VIDEO, slot * 1_000_000L + 120_000L, red);
        }
        List<Runnable> held = new ArrayList<>();
        // From here on, each AsyncTask execute hands its runnable to held instead of running it,
        // so held.get(0) is the task the constructor starts.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        // The 1000 is the view width the drag test centres the bar in.
        RangeSeekBar bar = new RangeSeekBar(activity, listener, 1000, 80, VIDEO);

        Field field = RangeSeekBar.class.getDeclaredField("frameBitmaps");
        field.setAccessible(true);
        List<Bitmap> frames = (List<Bitmap>) field.get(bar);
        // The frames are read on another thread; the strip that onDraw reads takes them only on
        // the main thread.
        Thread loader = new Thread(held.get(0));
        loader.start();
        loader.join();
        // The list is still empty right after the loader thread ends, which shows the frames reach
        // it only through the main looper.
        assertEquals(0, frames.size());
        // Up to 200 rounds of 50 ms, about ten seconds, drain the main looper and stop as soon as
        // all twelve frames have arrived.
        for (int i = 0; i < 200 && frames.size() < 12; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(12, frames.size());
        for (int i = 0; i < 12; i++) {
            Bitmap frame = frames.get(i);
            // A red centre pixel shows that each slot took the later probed frame rather than
            // staying blank.
            assertEquals("slot " + i, Color.RED, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        }
    }

    /** The left thumb dragged to the middle, then past the right thumb, which stops it there. */
    @Test
    public void leftThumbDragReportsOrderedRange() {
        RangeSeekBar bar = new RangeSeekBar(activity, listener, 1000, 80, VIDEO);
        // y is the bar's vertical middle, so every event lands on the bar.
        int y = bar.top + bar.barHeight / 2;
        int left = 1000 / 2 - bar.barWidth / 2;  // the bar is centred in the width
        // The down lands on the bar's left end, where it grabs the left thumb.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 500, y, 0));
        // This pair is taken right after the first move. x=500 is the centre of the 1000-wide
        // view, so the left value should be about half of 12000, that is 6000 within 100, with the
        // right value still at 12000.
        int[] middle = ranges.get(ranges.size() - 1);
        // x=2000 lies past the view's right edge and the right thumb. The asserts below expect the
        // left value to stop at 12000, equal to the right.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 2000, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 2000, y, 0));

        assertFalse(ranges.isEmpty());
        for (int[] range : ranges) {
            // Every pair reported, including those from the overshooting move, must keep min <=
            // max.
            assertTrue(range[0] + ".." + range[1], range[0] <= range[1]);
        }
        assertEquals(6000, middle[0], 100);
        assertEquals(12000, middle[1]);
        int[] last = ranges.get(ranges.size() - 1);
        assertEquals(12000, last[0]);
        assertEquals(12000, last[1]);
    }
}
