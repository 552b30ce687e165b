/*
 * Checks FileUtils against Robolectric's application context. One test lists the bundled sticker
 * assets and copies one, comparing the copy byte for byte. The other finds the removable card root
 * from the external files directories a context reports, using a wrapper that replaces only that
 * list.
 */
package com.garnevan.azplugin2.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** What the sticker gallery does: list the sticker assets and copy one to the sticker folder. */
    @Test
    public void listedStickerAssetCopiesByteForByte() throws Exception {
        // Asset names come back with their folder as a prefix, as in sticker/star.png, and that
        // full name is what copyAsset takes.
        List<String> stickers = FileUtils.listAssets(context, "sticker");
        assertTrue(stickers.toString(), stickers.contains("sticker/star.png"));

        File target = new File(FileUtils.getStickerFolder(), "star.png");
        assertTrue(FileUtils.copyAsset(context, "sticker/star.png", target.getPath()));
        // The source is read from the working directory, so the tests must run from the module
        // root for src/main/assets to be found.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/sticker/star.png")),
                Files.readAllBytes(target.toPath()));
    }

    /** Robolectric has no card: null. With one, the root is the card's path before /Android/. */
    @Test
    public void sdCardPathIsTheRemovableCardRootOrNull() {
        // The default Robolectric context reports no removable card, so null is expected.
        assertNull(FileUtils.getSdCardPath(context));

        // With primary storage listed first, the expected root comes from the second entry, cut
        // just before /Android/.
        assertEquals("/storage/1234-ABCD", FileUtils.getSdCardPath(withFilesDirs(
                new File("/storage/emulated/0/Android/data/x/files"),
                new File("/storage/1234-ABCD/Android/data/x/files"))));
        // getExternalFilesDirs can return null entries for unavailable volumes, and such an entry
        // must give null rather than throw.
        assertNull(FileUtils.getSdCardPath(withFilesDirs(
                new File("/storage/emulated/0/Android/data/x/files"), null)));
    }

    private Context withFilesDirs(final File... dirs) {
        // Only getExternalFilesDirs is overridden; it returns the given array whatever type is
        // asked for, while all other calls reach the application context.
        return new ContextWrapper(context) {
            @Override
            public File[] getExternalFilesDirs(String type) {
                return dirs;
            }
        };
    }
}
