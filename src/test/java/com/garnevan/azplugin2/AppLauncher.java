/*
 * Runs as a JUnit test but serves as a launcher: launch does all the work and calls settle after
 * each tab click, so the main looper has run what the click posted before any view is read. The
 * media copy runs before the activity is built, so the galleries' scans find those files. Nothing
 * is asserted, and the output goes to the console and a PNG.
 */
package com.garnevan.azplugin2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import com.garnevan.azplugin2.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: copies the folder named by -Dmedia into the
 * emulated external storage, builds MainActivity through its lifecycle, lets the gallery scans end,
 * prints each gallery tab's title and entries and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        String media = System.getProperty("media");
        // With no -Dmedia, or an empty one, nothing is copied and the app starts on the storage
        // Robolectric provides.
        if (media != null && !media.isEmpty()) {
            Path source = new File(media).toPath();
            Path target = Environment.getExternalStorageDirectory().toPath();
            // Files.walk yields each folder before its contents, so a folder already exists by the
            // time its files are copied into it.
            try (Stream<Path> paths = Files.walk(source)) {
                for (Path path : (Iterable<Path>) paths::iterator) {
                    // Relativizing against the source and resolving on the target keeps the folder
                    // layout. The source folder itself maps to the empty path, which resolves to
                    // the storage root, and createDirectories accepts that root as already
                    // present.
                    Path copy = target.resolve(source.relativize(path).toString());
                    if (Files.isDirectory(path)) Files.createDirectories(copy);
                    else Files.copy(path, copy);
                }
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tab_video, R.id.tab_image, R.id.tab_audio};
        for (int tab : tabs) {
            activity.findViewById(tab).performClick();
            settle(activity);
            System.out.println(((TextView) activity.findViewById(R.id.txt_gallery_title)).getText());
            // Each tab has its own gallery fragment, and all three name their grid video_gallery,
            // so the ternary picks the fragment that matches the tab just clicked.
            GridView grid = (GridView) ((View) (tab == R.id.tab_video ? activity.videoGallery
                    : tab == R.id.tab_image ? activity.imageGallery : activity.audioGallery).getView())
                    .findViewById(R.id.video_gallery);
            Adapter adapter = grid.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // A null convertView makes the adapter build a new row, so the label can be read
                // whether or not the grid has laid that row out.
                View item = adapter.getView(i, null, grid);
                System.out.println("  " + ((TextView) item.findViewById(R.id.text_view)).getText());
            }
        }
        // Going back to the video tab before the capture makes the screenshot show that tab.
        activity.findViewById(R.id.tab_video).performClick();
        settle(activity);
        View root = activity.getWindow().getDecorView();
        // setup() has already taken the activity through resume and made it visible, so the bitmap
        // gets the decor view's laid-out size.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    /**
     * Twenty rounds of a 50 ms real sleep give background work about a second. Each idle then runs
     * whatever that work has posted to the main looper so far.
     */
    static void settle(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(activity.getMainLooper()).idle();
        }
    }
}
