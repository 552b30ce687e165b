/*
 * Drives MainActivity under Robolectric the way a user would, through performClick, synthetic
 * touches and alert dialog buttons, and then checks the activity's public fields and views. setUp
 * writes three-byte files plus a real PNG under emulated storage and registers lengths and sizes
 * with the retriever shadow. The app therefore sees an 8-second 320x240 video, a 200x100 picture
 * and a 10-second tone. Steps are followed by settle so background scans and posted work reach the
 * main thread before anything is read. The export tests replace the media with real files made by
 * the host ffmpeg and check results with ffprobe.
 */
package com.garnevan.azplugin2.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.crop.CropOverlayView;
import com.garnevan.azplugin2.ffmpeg.EncodeProgressListener;
import com.garnevan.azplugin2.ffmpeg.FFmpegRunner;
import com.garnevan.azplugin2.sticker.StickerView;
import com.garnevan.azplugin2.timeline.AudioTimelineView;
import com.garnevan.azplugin2.timeline.MediaItemView;
import com.garnevan.azplugin2.timeline.TimelineItem;
import com.garnevan.azplugin2.timeline.TimelineMarker;
import com.garnevan.azplugin2.util.FileUtils;
import com.garnevan.azplugin2.utils.views.RangeSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each task of the editor, started by taps on MainActivity's screen, on files the test makes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Tests that rebuild the activity (videoFolders, startHoldingTasks and the recreate test)
     * reassign this field, so the helpers read the current activity.
     */
    MainActivity activity;
    /**
     * The export tests overwrite video and audio with real media at these same paths.
     */
    File video, image, audio;

    @Before
    public void setUp() throws IOException, InterruptedException {
        File storage = Environment.getExternalStorageDirectory();
        video = file(storage, "Movies/clip.mp4");
        image = file(storage, "Pictures/pic.png");
        audio = file(storage, "Music/tone.mp3");
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF0000FF);
        // A real PNG is written over the three bytes file() left, so this picture decodes, unlike
        // the other two files.
        try (FileOutputStream out = new FileOutputStream(image)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The retriever shadow answers by path, giving an 8000 ms, 320x240 clip and a 10000 ms
        // tone even though those files hold only three bytes.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(audio.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the galleries' first scans finish before any test taps.
        settle();
    }

    /**
     * Creates parent folders, and writes three bytes only when no file exists yet, so calling it
     * again on a path leaves its content alone.
     */
    static File file(File folder, String name) throws IOException {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        if (!file.exists()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
        }
        return file;
    }

    /**
     * Ten rounds of a 30 ms real sleep, for background threads, each followed by a 50 ms advance
     * of the paused main looper, which runs messages due within that window. That adds up to about
     * 300 ms of wall time and 500 ms of looper time.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    void tap(int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Taps the tab, then picks the fragment by activity.currentTab: 0 is video, 1 is image and
     * anything else is audio. All three fragments name their grid video_gallery.
     */
    GridView grid(int tab) throws InterruptedException {
        tap(tab);
        View fragmentView = activity.currentTab == 0 ? activity.videoGallery.getView()
                : activity.currentTab == 1 ? activity.imageGallery.getView() : activity.audioGallery.getView();
        return (GridView) fragmentView.findViewById(R.id.video_gallery);
    }

    static String label(GridView grid, int position) {
        // A null convertView makes the adapter build a new row, so any position can be read
        // whatever the grid has laid out.
        View item = grid.getAdapter().getView(position, null, grid);
        return ((TextView) item.findViewById(R.id.text_view)).getText().toString();
    }

    static void tapItem(GridView grid, int position) throws InterruptedException {
        // The position doubles as the row id, and the click goes through the grid's item listener
        // as a finger tap would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        settle();
    }

    /**
     * Opens the tab and climbs back to its top list if an earlier pick left a folder open. It then
     * taps the folder at index folder and the file at index item. On the image tab, index 0 is
     * Stickers, so pick(tab_image, 0, 0) takes that folder's first entry rather than pic.png.
     */
    void pick(int tab, int folder, int item) throws InterruptedException {
        GridView grid = grid(tab);
        if (visible(R.id.btn_back)) tap(R.id.btn_back);
        tapItem(grid, folder);
        tapItem(grid, item);
    }

    static String title() {
        // Only the newest dialog is read, and any older one still open is ignored.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    static void answer(int button) throws InterruptedException {
        // Tests pass AlertDialog.BUTTON_POSITIVE, NEGATIVE or NEUTRAL, and settle lets any
        // follow-up dialog or task appear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Sends a down, settles so anything the down posts has run, then sends moves through the
     * midpoint and an up at the end point. From (2,2) to (60,50), the middle move lands at
     * (31,26). With equal ends, as in drag(sticker, 2, 2, 2, 2), the gesture is a tap.
     */
    static void drag(View view, float fromX, float fromY, float toX, float toY) throws InterruptedException {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        settle();
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
        settle();
    }

    /**
     * Draws the whole window into a throwaway bitmap so every view runs onDraw. Tests call it
     * after placing a sticker and before touching it by its coordinates.
     */
    void draw() {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, children in index order, and returns the first match. It returns
        // null when nothing matches, including for a root that is neither a match nor a ViewGroup.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * True only if the view has height and its window rectangle lies wholly inside the content
     * view's. For example, a 100-pixel-high view at y 1850 in content ending at 1920 fails, since
     * 1950 > 1920.
     */
    boolean onScreen(View view) {
        View content = activity.findViewById(android.R.id.content);
        int[] at = new int[2], top = new int[2];
        view.getLocationInWindow(at);
        content.getLocationInWindow(top);
        return view.getHeight() > 0 && at[0] >= top[0] && at[1] >= top[1]
                && at[0] + view.getWidth() <= top[0] + content.getWidth()
                && at[1] + view.getHeight() <= top[1] + content.getHeight();
    }

    boolean visible(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Takes the first file in the first video folder, clip.mp4 in Movies with setUp's files, and
     * returns the clip appended last.
     */
    TimelineItem addVideo() throws InterruptedException {
        pick(R.id.tab_video, 0, 0);
        return activity.clips.get(activity.clips.size() - 1);
    }

    View clipStrip(int index) {
        return ((ViewGroup) activity.findViewById(R.id.track_video)).getChildAt(index);
    }

    MediaItemView addSticker() throws InterruptedException {
        pick(R.id.tab_image, 0, 0);
        // Drawing gives the new sticker its screen coordinates before any test touches it.
        draw();
        return activity.images.get(activity.images.size() - 1);
    }

    MediaItemView addText(String text) throws InterruptedException {
        // The add-text dialog's view is the EditText itself, so text set there becomes the item's
        // text once BUTTON_POSITIVE is pressed.
        tap(R.id.btn_add_text);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
        answer(AlertDialog.BUTTON_POSITIVE);
        return activity.texts.get(activity.texts.size() - 1);
    }

    AudioTimelineView addAudio() throws InterruptedException {
        pick(R.id.tab_audio, 0, 0);
        // Picking an audio file only opens the preview, and btn_add_audio is what puts it on the
        // track.
        tap(R.id.btn_add_audio);
        return activity.audios.get(activity.audios.size() - 1);
    }

    @Test
    public void galleriesBrowseFoldersAndGoBackUp() throws InterruptedException {
        GridView grid = grid(R.id.tab_video);
        assertEquals("Movies", label(grid, 0));
        tapItem(grid, 0);
        assertEquals("Video / Movies", ((TextView) activity.findViewById(R.id.txt_gallery_title)).getText());
        assertEquals("clip.mp4", label(grid, 0));
        // Inside a folder, the back button shows and isInGalleryFolder is set, and going back
        // clears both.
        assertTrue(visible(R.id.btn_back) && activity.isInGalleryFolder);
        tap(R.id.btn_back);
        assertEquals("Video", ((TextView) activity.findViewById(R.id.txt_gallery_title)).getText());
        assertFalse(visible(R.id.btn_back) || activity.isInGalleryFolder);

        grid = grid(R.id.tab_image);
        // On the image tab, Stickers comes before the storage folder Pictures.
        assertEquals("Stickers", label(grid, 0));
        assertEquals("Pictures", label(grid, 1));
        grid = grid(R.id.tab_audio);
        assertEquals("Music", label(grid, 0));
        tapItem(grid, 0);
        assertEquals("Audio / Music", ((TextView) activity.findViewById(R.id.txt_gallery_title)).getText());
    }

    static List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) labels.add(label(grid, i));
        return labels;
    }

    /**
     * Builds a fresh activity so its scan sees files made after setUp, and returns the video tab's
     * top-level labels.
     */
    List<String> videoFolders() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return labels(grid(R.id.tab_video));
    }

    // Background tasks wait here until the test runs them, in the order it chooses.
    final List<Runnable> held = new ArrayList<>();

    /**
     * The executor is overridden before the activity is built, so even the start-up scans land in
     * held instead of running.
     */
    void startHoldingTasks(Class<? extends MainActivity> type) throws InterruptedException {
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        activity = Robolectric.buildActivity(type).setup().get();
        settle();
    }

    static final int[] TABS = {R.id.tab_video, R.id.tab_image, R.id.tab_audio};

    @Test
    public void aFolderLeftBeforeItsFilesLoadedNeverShowsInTheNextOne() throws IOException, InterruptedException {
        for (String name : new String[]{"Other/b.mp4", "Other/b.png", "Other/b.mp3"}) {
            file(Environment.getExternalStorageDirectory(), name);
        }
        // Every scan queued at start-up runs in order, and settle then delivers the results, so
        // the top-level lists are complete.
        startHoldingTasks(MainActivity.class);
        while (!held.isEmpty()) held.remove(0).run();
        settle();
        String[] folders = {"Movies", "Pictures", "Music"}, files = {"clip.mp4", "pic.png", "tone.mp3"};
        for (int i = 0; i < TABS.length; i++) {
            GridView grid = grid(TABS[i]);
            // Opens Other and backs out before its files load, then opens the tab's own folder.
            tapItem(grid, labels(grid).indexOf("Other"));
            tap(R.id.btn_back);
            tapItem(grid, labels(grid).indexOf(folders[i]));
            // Two loads are queued now, Other's at index 0 and the tab folder's at 1. Running the
            // newer one first and the stale one last checks that a late result for a folder
            // already left doesn't replace the open listing.
            held.remove(1).run();
            held.remove(0).run();
            settle();
            // Only the open folder's file shows, with none of the b.* files.
            assertEquals(List.of(files[i]), labels(grid));
            tap(R.id.btn_back);
        }
    }

    /**
     * A sibling of the emulated storage folder, so the primary storage scans never reach it.
     */
    static File card() {
        return new File(Environment.getExternalStorageDirectory().getParentFile(), "card");
    }

    // A device with a removable card: its app folder is CARD/Android/data/..., as on a phone.
    public static class CardActivity extends MainActivity {
        /**
         * The first entry stays the usual app folder. The tests expect the second entry's card
         * root to be listed as Sd Card.
         */
        @Override
        public File[] getExternalFilesDirs(String type) {
            return new File[]{getExternalFilesDir(type), new File(card(), "Android/data/" + getPackageName() + "/files")};
        }
    }

    @Test
    public void sdCardOpenedWhileTheScansRunListsOnlyItsOwnFolders() throws IOException, InterruptedException {
        for (String name : new String[]{"Clips/Day/c.mp4", "Shots/Day/c.png", "Songs/Day/c.mp3"}) file(card(), name);
        // Holding starts before the activity is built, so no scan, internal or card, has run by
        // the time of the taps below.
        startHoldingTasks(CardActivity.class);
        // Each tab opens the card, leaves it and opens it again before any scan has run.
        List<GridView> grids = new ArrayList<>();
        for (int tab : TABS) {
            GridView grid = grid(tab);
            assertEquals("Sd Card", label(grid, 0));
            tapItem(grid, 0);
            tap(R.id.btn_back);
            // Opening the card twice queues two scans of the same folder per tab, all in held
            // along with the start-up scans.
            tapItem(grid, 0);
            grids.add(grid);
        }
        // Runs in queue order on the test thread.
        for (Runnable task : held) task.run();
        // The lists the grids show change only when the results reach the main thread.
        for (GridView grid : grids) assertEquals(0, grid.getAdapter().getCount());
        // held is cleared after running so nothing reruns, and settle then delivers the posted
        // results.
        held.clear();
        settle();
        String[] cardFolders = {"Clips", "Shots", "Songs"}, folders = {"Movies", "Pictures", "Music"};
        for (int i = 0; i < TABS.length; i++) {
            GridView grid = grid(TABS[i]);
            // Still inside the card, each tab lists only its own card folder, and only once, even
            // though its scan ran twice and the other tabs' card scans ran too.
            assertEquals(List.of(cardFolders[i]), labels(grid));
            tap(R.id.btn_back);
            List<String> shown = labels(grid);
            assertEquals("Sd Card", shown.get(0));
            // Back at the top, the internal folders are listed and the card's folders haven't
            // leaked into them.
            assertTrue(shown.toString(), shown.contains(folders[i]) && !shown.contains(cardFolders[i]));
        }
    }

    @Test
    public void videosInASubfolderListUnderTheirTopFolderBesideTheRootAndMovies() throws IOException, InterruptedException {
        File storage = Environment.getExternalStorageDirectory();
        File camera = file(storage, "DCIM/Camera/cam.mp4");
        ShadowMediaMetadataRetriever.addMetadata(camera.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        // The activity is rebuilt because cam.mp4 was made after setUp's scan.
        List<String> folders = videoFolders();
        // DCIM/Camera shows up under its top folder DCIM, and tapping DCIM lists cam.mp4 directly.
        assertTrue(folders.toString(), folders.contains("DCIM") && folders.contains("Movies"));
        GridView grid = grid(R.id.tab_video);
        tapItem(grid, folders.indexOf("DCIM"));
        assertEquals("cam.mp4", label(grid, 0));
        tapItem(grid, 0);
        assertEquals(camera.getPath(), activity.clips.get(0).path);

        // A video lying directly in storage adds an entry named after the storage folder itself.
        file(storage, "root.mp4");
        folders = videoFolders();
        assertTrue(folders.toString(), folders.containsAll(List.of(storage.getName(), "DCIM", "Movies")));
    }

    @Test
    public void tappedVideoBecomesAClipOnTheTimelineAndInThePreview() throws InterruptedException {
        TimelineItem clip = addVideo();
        assertEquals(video.getPath(), clip.path);
        // The 8000 ms registered in setUp.
        assertEquals(8000, clip.endTime);
        assertEquals(320f / 240, clip.aspectRatio, 0.001);
        View strip = clipStrip(0);
        // 400 px for 8000 ms is 20 ms per pixel. That matches the trim test and the markers' 50 px
        // per second.
        assertEquals(400, strip.getLayoutParams().width);
        assertEquals(activity.timelineStartX, ((ViewGroup.MarginLayoutParams) strip.getLayoutParams()).leftMargin);
        assertEquals(video.getPath(), shadowOf((android.widget.VideoView) activity.findViewById(R.id.video_preview)).getVideoPath());

        strip.performClick();
        settle();
        assertEquals(clip, activity.selectedClip);
        // Tapping the strip selects the clip and shows the edit and video option toolbars.
        assertTrue(visible(R.id.layout_edit_toolbar) && visible(R.id.layout_video_options));
    }

    @Test
    public void cropWritesTheChosenFrameIntoTheClip() throws InterruptedException {
        TimelineItem clip = addVideo();
        clipStrip(0).performClick();
        tap(R.id.btn_crop);
        assertTrue(visible(R.id.layout_crop));
        View crop = activity.findViewById(R.id.layout_crop);
        for (int id : new int[]{R.id.layout_videoview_crop, R.id.btn_ok_crop, R.id.btn_cancel_crop}) {
            assertTrue(onScreen(crop.findViewById(id)));
        }
        // Drags from near the overlay's top-left to (60,50). The asserts expect left above 0 and
        // top below 1, while right stays 1 and bottom stays 0.
        drag(find(activity.findViewById(R.id.layout_crop), CropOverlayView.class), 2, 2, 60, 50);
        activity.findViewById(R.id.layout_crop).findViewById(R.id.btn_ok_crop).performClick();
        settle();
        assertFalse(visible(R.id.layout_crop));
        assertTrue(clip.cropLeft > 0 && clip.cropTop < 1);
        assertEquals(1, clip.cropRight, 0.001);
        assertEquals(0, clip.cropBottom, 0.001);

        float left = clip.cropLeft;
        tap(R.id.btn_crop);
        // A second drag followed by Cancel leaves the crop from the first OK unchanged.
        drag(find(activity.findViewById(R.id.layout_crop), CropOverlayView.class), 60, 50, 120, 90);
        activity.findViewById(R.id.layout_crop).findViewById(R.id.btn_cancel_crop).performClick();
        settle();
        assertFalse(visible(R.id.layout_crop));
        assertEquals(left, clip.cropLeft, 0);
    }

    @Test
    public void trimAsksForPremiumAndAppliesTheRangeOnlyForPremium() throws InterruptedException {
        TimelineItem clip = addVideo();
        clipStrip(0).performClick();
        tap(R.id.btn_trim);
        assertTrue(activity.isTrimming && !visible(R.id.layout_main) && visible(R.id.layout_trim));
        View trim = activity.findViewById(R.id.layout_trim);
        RangeSlider slider = find(trim, RangeSlider.class);
        // Drags from x=20 to half the slider's width, which the asserts below read as a start of
        // about 4000 of the 8000 ms.
        drag(slider, 20, 30, slider.getWidth() / 2f, 30);
        // The trim panel's OK button has the id btn_ok_crop.
        trim.findViewById(R.id.btn_ok_crop).performClick();
        settle();
        assertEquals(activity.getString(R.string.dialog_ask_premium_title), title());
        // Without premium, only the dialog shows and startTime stays 0.
        assertEquals(0, clip.startTime);
        answer(AlertDialog.BUTTON_POSITIVE);
        // The positive answer starts a VIEW intent whose data names the app's package, and it
        // doesn't grant premium.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains(activity.getPackageName()));
        assertFalse(activity.isPremium);

        // Setting the flag directly skips the store, and the same OK now applies the range.
        activity.isPremium = true;
        trim.findViewById(R.id.btn_ok_crop).performClick();
        settle();
        assertTrue(clip.startTime > 3000 && clip.startTime < 5000 && clip.endTime == 8000);
        assertFalse(activity.isTrimming || visible(R.id.layout_trim));
        assertTrue(visible(R.id.layout_main));
        // The strip shrinks at 20 ms per pixel, so a start of 4000 gives (8000 - 4000) / 20 = 200
        // px.
        assertEquals((8000 - clip.startTime) / 20, clipStrip(0).getLayoutParams().width);
    }

    @Test
    public void stickerFromTheGalleryIsPlacedMovedAndSelected() throws IOException, InterruptedException {
        MediaItemView item = addSticker();
        StickerView sticker = item.sticker;
        assertEquals(item, sticker.timeline);
        assertEquals(activity.findViewById(R.id.layout_overlay), sticker.getParent());
        assertEquals(activity.findViewById(R.id.track_image), item.getParent());
        // Choosing the sticker leaves sticker_star.png in FileUtils' sticker folder.
        assertTrue(new File(FileUtils.getStickerFolder(), "sticker_star.png").exists());
        assertTrue(sticker.selected && visible(R.id.layout_sticker_options));

        // A straight horizontal drag of the centre moves it.
        float x = sticker.translateX;
        float y = sticker.translateY;
        // Drags from the centre 100 px to the right: x moves by 100 within 1 px, and y doesn't
        // move at all.
        drag(sticker, sticker.centerCoords[0], sticker.centerCoords[1], sticker.centerCoords[0] + 100, sticker.centerCoords[1]);
        assertEquals(x + 100, sticker.translateX, 1);
        assertEquals(y, sticker.translateY, 0);

        // Drawn again before the next touches, as after placing.
        draw();
        // A tap at (2,2), which the asserts treat as off the sticker, deselects it and hides the
        // edit toolbar.
        drag(sticker, 2, 2, 2, 2);
        assertFalse(sticker.selected || visible(R.id.layout_edit_toolbar));
        // A tap 80 px right of centerCoords selects the sticker again and makes its timeline item
        // the selected one.
        drag(sticker, sticker.centerCoords[0] + 80, sticker.centerCoords[1], sticker.centerCoords[0] + 80, sticker.centerCoords[1]);
        assertTrue(sticker.selected && visible(R.id.layout_sticker_options));
        assertEquals(item, activity.selectedItem);

        // A picture that can't be decoded is placed as an unknown file.
        File badFile = file(Environment.getExternalStorageDirectory(), "Pictures/bad.png");
        GridView grid = grid(R.id.tab_image);
        // The image tab is still inside Stickers from addSticker, so back returns to its top list.
        tap(R.id.btn_back);
        tapItem(grid, labels(grid).indexOf("Pictures"));
        tapItem(grid, labels(grid).indexOf("bad.png"));
        MediaItemView bad = activity.images.get(activity.images.size() - 1);
        assertEquals(badFile.getPath(), bad.imagePath);
        assertFalse(bad.fileExists);
    }

    @Test
    public void watermarkIconAsksForPremium() throws InterruptedException {
        StickerView watermark = activity.watermark;
        assertTrue(watermark.removeWatermark);
        draw();
        // A tap at the right x and top y of the watermark's corners, which draw has just set,
        // brings up the remove-watermark premium dialog.
        drag(watermark, watermark.bottomRightCoords[0], watermark.topLeftCoords[1], watermark.bottomRightCoords[0], watermark.topLeftCoords[1]);
        assertEquals(activity.getString(R.string.dialog_ask_premium_remove_watermark_title), title());
    }

    @Test
    public void textIsAddedShownEditedAndDeleted() throws InterruptedException {
        MediaItemView item = addText("Hello");
        // The text item keeps its overlay TextView as its tag.
        TextView shown = (TextView) item.getTag();
        assertEquals(activity.findViewById(R.id.track_text), item.getParent());
        assertEquals(activity.findViewById(R.id.layout_overlay), shown.getParent());
        assertEquals("Hello", shown.getText().toString());
        // A box width above 0 shows the text was measured when it was placed.
        assertTrue(item.textState.boxWidth > 0);

        tap(R.id.btn_edit_text);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText("Bye");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Bye", item.text);
        assertEquals("Bye", shown.getText().toString());

        tap(R.id.btn_delete_text);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.texts.isEmpty());
        // Deleting the text detaches its overlay view as well.
        assertEquals(null, shown.getParent());
    }

    @Test
    public void audioIsAddedTrimmedByItsHandlesAndMovedAlongItsTrack() throws InterruptedException {
        pick(R.id.tab_audio, 0, 0);
        assertTrue(visible(R.id.layout_audio_preview));
        assertEquals("tone.mp3", ((TextView) activity.findViewById(R.id.txt_audio_name)).getText());
        tap(R.id.btn_add_audio);
        AudioTimelineView clip = activity.audios.get(0);
        assertFalse(visible(R.id.layout_audio_preview));
        // 10000 ms shows as 500 px, again 20 ms per pixel.
        assertEquals(500, clip.width);

        clip.performClick();
        settle();
        assertTrue(visible(R.id.layout_audio_options));
        int[] at = new int[2];
        activity.trimHandle.getLocationInWindow(at);
        // The grip touch point sits 30 + 500 + 15 = 545 px right of the handle view's left edge
        // and 35 px down.
        float y = at[1] + 35;
        float right = at[0] + 30 + 500 + 15;
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, right, y);
        settle();
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_UP, right, y);
        settle();
        // A plain tap on the grip changes nothing.
        assertEquals(500, clip.width);
        drag(activity.getWindow().getDecorView(), right, y, right - 50, y);
        // Dragging the grip 50 px left cuts 50 × 20 = 1000 ms from the end, leaving width 450 and
        // trimEndMs 10000 - 1000 = 9000.
        assertEquals(450, clip.width);
        assertEquals(9000, clip.trimEndMs);
        // Timeline scrolling is back on once the drag ends.
        assertTrue(activity.timelineScroller.scrollEnabled);

        activity.trimHandle.getLocationInWindow(at);
        // 30 + 225 px in is the middle of the 450 px clip.
        float middle = at[0] + 30 + 225;
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, middle, y);
        settle();
        // The finger is held 150 ms before moving. The asserts then expect the move to slide the
        // clip rather than trim it.
        Thread.sleep(150);
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_MOVE, middle + 100, y);
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_UP, middle + 100, y);
        settle();
        // Moving 100 px right shifts startX by 100 and sets trimStartMs to 100 × 20 = 2000, with
        // the width unchanged.
        assertEquals(activity.timelineStartX + 100, clip.startX);
        assertEquals(2000, clip.trimStartMs);
        assertEquals(450, clip.width);
        assertTrue(activity.timelineScroller.scrollEnabled);
    }

    @Test
    public void volumeDialogSetsTheSelectedAudiosVolume() throws InterruptedException {
        AudioTimelineView clip = addAudio();
        clip.performClick();
        tap(R.id.btn_volume);
        ((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekbar_volume)).setProgress(150);
        // Progress 150 reads back as a volume of 1.5, so the seek bar holds the volume in percent.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1.5f, clip.volume, 0.001);
    }

    @Test
    public void dialogsAndGalleriesComeBackWhenTheActivityIsRecreated() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        addAudio().performClick();
        tap(R.id.btn_volume);
        // Recreated while the volume dialog is open, the new activity shows that dialog again at
        // progress 100.
        activity = controller.recreate().get();
        settle();
        assertEquals(activity.getString(R.string.volume_editor_title), title());
        assertEquals(100, ((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.seekbar_volume)).getProgress());
        answer(AlertDialog.BUTTON_NEGATIVE);

        addVideo();
        // Back with an unsaved clip asks to save. The recreated activity must show that prompt
        // again, and its negative answer finishes the activity.
        activity.onBackPressed();
        settle();
        activity = controller.recreate().get();
        settle();
        assertEquals(activity.getString(R.string.dialog_title_save_project), title());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        // The gallery fragments the system brought back list the storage's folders too.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment may be null or have no view, so only fragments holding a grid are
            // checked.
            View grid = fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(R.id.video_gallery);
            if (grid != null) assertTrue(((GridView) grid).getAdapter().getCount() > 0);
        }
    }

    @Test
    public void deleteRemovesOnlyWhenConfirmed() throws InterruptedException {
        addVideo();
        clipStrip(0).performClick();
        tap(R.id.btn_delete_video);
        // Negative keeps the clip, and positive removes it from both the list and the track.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, activity.clips.size());
        tap(R.id.btn_delete_video);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.clips.isEmpty());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.track_video)).getChildCount());

        MediaItemView item = addSticker();
        tap(R.id.btn_delete_image);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.images.isEmpty());
        // Deleting a sticker detaches both its overlay and its timeline item.
        assertEquals(null, item.sticker.getParent());
        assertEquals(null, item.getParent());
    }

    @Test
    public void savedProjectOpensAsTheSameEditAndCanBeDeleted() throws InterruptedException {
        TimelineItem clip = addVideo();
        // These fields are changed directly, without taps, and the reopened project must still
        // carry them.
        clip.startTime = 1000;
        MediaItemView sticker = addSticker();
        sticker.sticker.moveBy(40, 20);
        sticker.setStartX(activity.timelineStartX + 100);
        addText("Saved");
        AudioTimelineView audio = addAudio();
        audio.volume = 0.5f;
        tap(R.id.btn_save);
        // Saving clears hasChanges.
        assertFalse(activity.hasChanges);

        tap(R.id.btn_open);
        // Positive in the open dialog loads the one saved project as new objects carrying the
        // saved values.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertNotSame(clip, activity.clips.get(0));
        assertEquals(1000, activity.clips.get(0).startTime);
        assertEquals(video.getPath(), activity.clips.get(0).path);
        MediaItemView image = activity.images.get(0);
        assertEquals(sticker.startX, image.startX);
        assertEquals(sticker.sticker.translateX, image.sticker.translateX, 0.001);
        assertEquals(sticker.sticker.translateY, image.sticker.translateY, 0.001);
        assertEquals("Saved", activity.texts.get(0).text);
        assertEquals("Saved", ((TextView) activity.texts.get(0).getTag()).getText().toString());
        assertEquals(0.5f, activity.audios.get(0).volume, 0);
        assertEquals(audio.startX, activity.audios.get(0).startX);

        tap(R.id.btn_open);
        // Neutral in the open dialog asks to delete. Once that is confirmed, no project is left,
        // so open only shows a toast.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(activity.getString(R.string.dialog_title_delete_project), title());
        answer(AlertDialog.BUTTON_POSITIVE);
        tap(R.id.btn_open);
        assertEquals(activity.getString(R.string.no_projects), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithUnsavedChangesAsksToSave() throws InterruptedException {
        addVideo();
        activity.onBackPressed();
        settle();
        // Neutral dismisses the save prompt and the activity stays. Positive saves and finishes,
        // clearing hasChanges.
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        settle();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertFalse(activity.hasChanges);
    }

    @Test
    public void analyticsEventsReachTheTracker() throws InterruptedException {
        addSticker();
        boolean logged = false;
        // Tracker events are checked through the log under the tag AnalyticsTracker.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker")) {
            logged |= item.msg.contains("Add sticker");
        }
        assertTrue(logged);
    }

    @Test
    public void markersTickOnceASecond() {
        ViewGroup markers = (ViewGroup) activity.findViewById(R.id.track_markers);
        // There are more than 60 markers, the first at timelineStartX and the next 50 px further,
        // so one second spans 50 px.
        assertTrue(markers.getChildCount() > 60);
        assertTrue(markers.getChildAt(0) instanceof TimelineMarker);
        assertEquals(activity.timelineStartX, ((ViewGroup.MarginLayoutParams) markers.getChildAt(0).getLayoutParams()).leftMargin);
        assertEquals(activity.timelineStartX + 50, ((ViewGroup.MarginLayoutParams) markers.getChildAt(1).getLayoutParams()).leftMargin);
    }

    static String run(String... command) throws IOException, InterruptedException {
        // Stderr is merged into stdout and read to the end before waitFor, so the output comes
        // back whole. The exit code is not checked.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    // Real media for the export, in place of the files made in setUp.
    void makeMedia(int videoSeconds) throws Exception {
        // A testsrc video with a sine track, cut to the same length by -shortest and written over
        // setUp's clip.mp4 by -y.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=" + videoSeconds + ":size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=duration=" + videoSeconds, "-shortest", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", "-c:a", "aac", video.getPath());
        // A 10-second 880 Hz tone replaces tone.mp3, matching the 10000 ms registered in setUp.
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=880:duration=10", "-c:a", "libmp3lame", audio.getPath());
        // The shadow's duration must match the new video's length.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, videoSeconds * 1000 + "");
        // FFmpegRunner keeps the binary it copied for the process's life; each test here is a new app.
        Field instance = FFmpegRunner.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    String exportText() {
        return ((TextView) activity.findViewById(R.id.txt_export_progress)).getText().toString();
    }

    /**
     * Polls up to 600 × 100 ms, about a minute, for encodeFinished, draining the main looper each
     * time. Then settle, a 1.1 s sleep and another settle run before the screen is read.
     */
    void waitForEncode() throws InterruptedException {
        for (int i = 0; i < 600 && !activity.encodeFinished; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
        Thread.sleep(1100);
        settle();
    }

    @Test
    public void exportWritesTheEditWithItsOverlaysAndAudio() throws Exception {
        makeMedia(8);
        TimelineItem clip = addVideo();
        // A start of 2000 in 8000 ms leaves 6 s, the length asserted for both streams.
        clip.startTime = 2000;
        clip.setCrop(0.1f, 0.9f, 0.1f, 0.9f);
        addSticker();
        addText("Export");
        addAudio();
        draw();
        final List<Integer> progress = new ArrayList<>();
        // Wraps the activity's listener to record each percent while still passing every call on,
        // so the screen updates as usual.
        final EncodeProgressListener shown = activity.encodeProgressListener;
        activity.encodeProgressListener = new EncodeProgressListener() {
            @Override
            public void onEncodeProgress(int percent) {
                progress.add(percent);
                shown.onEncodeProgress(percent);
            }

            @Override
            public void onEncodeFinished() {
                shown.onEncodeFinished();
            }
        };
        tap(R.id.btn_export);
        assertTrue(visible(R.id.layout_export));
        waitForEncode();
        // The progress text ends as export_done formatted with exportPath.
        assertEquals(activity.getString(R.string.export_done, activity.exportPath), exportText());
        assertFalse(progress.isEmpty());
        assertVideoAndAudioOfLength(activity.exportPath, 6);
    }

    // ffprobe on the file: a video and then an audio stream, each of the given length
    static void assertVideoAndAudioOfLength(String path, double seconds) throws Exception {
        // csv=p=0 prints one codec_type,duration line per stream, such as video,6.000000, and
        // splitting on whitespace gives one entry per stream.
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,duration", "-of", "csv=p=0", path);
        String[] streams = probe.trim().split("\\s+");
        assertEquals(probe, 2, streams.length);
        assertTrue(probe, streams[0].startsWith("video,") && streams[1].startsWith("audio,"));
        for (String stream : streams) {
            // Each duration must be within 0.1 s of the expected length.
            assertEquals(probe, seconds, Double.parseDouble(stream.split(",")[1]), 0.1);
        }
    }

    /**
     * volumedetect reports max_volume in dB over the window from from to from + length. Digital
     * silence prints -inf, which replace turns into Infinity so parseDouble yields negative
     * infinity.
     */
    static double maxVolume(String path, float from, float length) throws Exception {
        String report = run("ffmpeg", "-ss", String.valueOf(from), "-t", String.valueOf(length), "-i", path,
                "-af", "volumedetect", "-f", "null", "-");
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("max_volume: (\\S+) dB").matcher(report);
        assertTrue(report, matcher.find());
        return Double.parseDouble(matcher.group(1).replace("inf", "Infinity"));
    }

    @Test
    public void clipWithoutSoundExportsWithSilenceInItsSpan() throws Exception {
        makeMedia(4);
        // A 3-second video with no audio stream.
        File mute = new File(video.getParentFile(), "mute.mp4");
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", mute.getPath());
        ShadowMediaMetadataRetriever.addMetadata(mute.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        GridView grid = grid(R.id.tab_video);
        tapItem(grid, 0);
        // Taps clip.mp4 and then mute.mp4 by name, in whatever order the folder lists them, so the
        // timeline is 4 s with sound followed by 3 s without.
        for (String name : new String[]{"clip.mp4", "mute.mp4"}) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (label(grid, i).equals(name)) tapItem(grid, i);
            }
        }
        assertEquals(mute.getPath(), activity.clips.get(1).path);
        tap(R.id.btn_export);
        waitForEncode();
        assertEquals(activity.getString(R.string.export_done, activity.exportPath), exportText());
        // 4 + 3 = 7 s in all, with an audio stream across the whole length.
        assertVideoAndAudioOfLength(activity.exportPath, 7);
        // 0.5–3.5 s lies in the sine clip and must be audible, while 4.3–6.7 s lies in the mute
        // clip and must be near silent.
        assertTrue(maxVolume(activity.exportPath, 0.5f, 3) > -30);
        assertTrue(maxVolume(activity.exportPath, 4.3f, 2.4f) < -60);
    }

    @Test
    public void cancelStopsARunningExport() throws Exception {
        // At 60 s, the export is still running 1.5 s in.
        makeMedia(60);
        addVideo();
        tap(R.id.btn_export);
        Thread.sleep(1500);
        tap(R.id.btn_cancel_export);
        waitForEncode();
        assertEquals(activity.getString(R.string.export_cancelled), exportText());
        // Cancelling leaves no file at exportPath.
        assertFalse(new File(activity.exportPath).exists());
    }

    @Test
    public void gifIsMadeOnlyForPremiumWithAWarningForLongEdits() throws Exception {
        makeMedia(8);
        addVideo();
        tap(R.id.btn_gif);
        assertEquals(activity.getString(R.string.dialog_ask_premium_title), title());
        answer(AlertDialog.BUTTON_NEGATIVE);
        // Declining premium starts nothing, so no export path is set.
        assertEquals(null, activity.exportPath);

        activity.isPremium = true;
        tap(R.id.btn_gif);
        waitForEncode();
        assertTrue(run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0", activity.exportPath).contains("gif"));

        // A second 8 s clip makes the edit 16 s, which brings up the duration warning. With the
        // first GIF already written, the overwrite prompt follows.
        addVideo();
        tap(R.id.btn_gif);
        assertEquals(activity.getString(R.string.dialog_title_gif_duration_warning), title());
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.dialog_title_overwrite_file), title());
        answer(AlertDialog.BUTTON_POSITIVE);
        waitForEncode();
        assertEquals(activity.getString(R.string.export_done, activity.exportPath), exportText());
    }
}
