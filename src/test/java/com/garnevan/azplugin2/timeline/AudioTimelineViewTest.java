/*
 * Drives AudioTimelineView under Robolectric with native graphics. Each test builds the view for a
 * file, waits for background decoding by sleeping and idling the main looper, and reads private
 * fields by reflection. It then renders the view into a 150x70 bitmap and counts pixels. One test
 * decodes a three-second sine tone made by ffmpeg and expects green-tinted waveform pixels. The
 * other feeds random bytes and expects the timeline background and the file name text with no
 * waveform. setUp must run first because the view is built against the activity and its
 * timelineStartX.
 */
package com.garnevan.azplugin2.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.IntPredicate;

/** The strip's waveform is decoded in the background and drawn once ready. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioTimelineViewTest {
    /**
     * TemporaryFolder gives each test a fresh directory that is deleted afterwards, so the
     * generated audio files never outlive a test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume to a visible state, so its
        // resources, colors and timelineStartX are ready before a view is built.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void toneGetsItsWaveformDrawn() throws Exception {
        File tone = new File(tmp.getRoot(), "tone.mp3");
        // ffmpeg's lavfi sine source produces a 3 s tone encoded as MP3, so ffmpeg must be on the
        // PATH. "-v error" limits its output to errors, and inheritIO sends that output to the
        // test log.
        Process make = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=duration=3",
                "-c:a", "libmp3lame", tone.getPath()).inheritIO().start();
        // A non-zero exit means no tone was written, so the test stops here instead of failing
        // later on a decode problem.
        assertEquals(0, make.waitFor());
        AudioTimelineView view = timelineView(tone);

        // Decoding runs off the main thread, so this polls up to 200 times at 50 ms, about 10 s.
        // Idling the main looper after each sleep lets any result posted back to the main thread
        // be delivered.
        for (int i = 0; i < 200 && !(Boolean) field(view, "waveformReady"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue((Boolean) field(view, "waveformReady"));
        // The assertion message carries the gainRange value, so a failure shows what was computed.
        float gainRange = (Float) field(view, "gainRange");
        assertTrue("gainRange " + gainRange, gainRange > 0);
        // More than 1000 of the 10500 pixels must be wave-tinted, so a few stray blended pixels
        // cannot pass on their own.
        assertTrue(count(draw(view), AudioTimelineViewTest::waveTinted) > 1000);
    }

    @Test
    public void undecodableFileDrawsWithoutWaveform() throws Exception {
        File junk = new File(tmp.getRoot(), "x.mp3");
        // The fixed seed 6 makes the 20000 junk bytes the same on every run, so the undecodable
        // path is reproducible.
        byte[] bytes = new byte[20000];
        new Random(6).nextBytes(bytes);
        Files.write(junk.toPath(), bytes);
        AudioTimelineView view = timelineView(junk);

        ThreadPoolExecutor executor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // No flag marks a failed decode, so the loop waits until the AsyncTask pool has completed
        // every task it was given. The i < 4 term forces at least four rounds (200 ms), so the
        // loop cannot exit before the decode task has been counted. The cap is still 200 rounds.
        for (int i = 0; i < 200 && (i < 4 || executor.getTaskCount() != executor.getCompletedTaskCount()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle delivers anything posted to the main thread after the pool emptied.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse((Boolean) field(view, "waveformReady"));
        // fileName is expected to be the last path segment only, not the full temporary path.
        assertEquals("x.mp3", view.fileName);
        Bitmap strip = draw(view);
        assertEquals(0, count(strip, AudioTimelineViewTest::waveTinted));
        // Pixel (130, 30) is expected to show the plain timeline background, because no waveform
        // was drawn.
        assertEquals(activity.getColor(R.color.background_timeline), strip.getPixel(130, 30));
        // More than 20 pixels exactly equal to textColor show that the file name was drawn.
        assertTrue(count(strip, pixel -> pixel == view.textColor) > 20);
    }

    private AudioTimelineView timelineView(File file) {
        // Robolectric's retriever decodes nothing, so a duration of 3000 ms is registered for this
        // path for any MediaMetadataRetriever opened on it.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        AudioTimelineView view = new AudioTimelineView(activity, file.getPath(), 70, activity.timelineStartX);
        // With a height of 70 and the activity's timelineStartX, the width must come out at 150;
        // draw() sizes the bitmap on that figure.
        assertEquals(150, view.width);
        return view;
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on AudioTimelineView itself. setAccessible
        // is needed because the fields read here are private.
        Field field = AudioTimelineView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static Bitmap draw(View view) {
        // Exact 150x70 measure and layout give the view the same size as the bitmap; without
        // layout it would have zero size and draw nothing.
        view.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(70, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 150, 70);
        Bitmap bitmap = Bitmap.createBitmap(150, 70, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels that pass the test, e.g. wave_sound_color (#2ECC71) alone or blended at the lines' edges. */
    private static int count(Bitmap bitmap, IntPredicate test) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (test.test(bitmap.getPixel(x, y))) count++;
            }
        }
        return count;
    }

    private static boolean waveTinted(int pixel) {
        // Green exceeding red by more than 60 catches #2ECC71 (green 204, red 46, a difference of
        // 158) and blends of it at the lines' edges. Colors with balanced red and green fail.
        return Color.green(pixel) - Color.red(pixel) > 60;
    }
}
