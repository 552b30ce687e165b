/*
 * Static helpers for screen metrics, the app's folders on external storage, and copying assets or
 * text into files. The folder getters create each missing folder on every call, so callers can
 * write into the returned folder straight away. IO failures are printed rather than thrown:
 * listing gives an empty or partial list, and copying or writing gives false.
 */
package com.garnevan.azplugin2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Screen sizes, the app's folders on external storage, and copying of assets and text to files.
 */
public class FileUtils {
    private static final String APP_FOLDER = "VideoEditor";

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds dp times the display density, e.g. 10 dp at density 2.625 is 26.25, giving 26 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // The blank frame shown where no video thumbnail could be read.
    public static Bitmap getPlaceholderBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        return bitmap;
    }

    /**
     * Root of a removable card, or null when there is none; the card's app folder is
     * ROOT/Android/data/..., so the root is what comes before "/Android/".
     */
    public static String getSdCardPath(Context context) {
        File[] dirs = context.getExternalFilesDirs(null);
        // Index 0 is the primary shared storage, so only the later entries can be a removable
        // card. Entries can be null when that storage is unavailable.
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null && dirs[i].getPath().contains("/Android/")) {
                // For example, "/storage/1234-ABCD/Android/data/pkg/files" gives
                // "/storage/1234-ABCD".
                return dirs[i].getPath().substring(0, dirs[i].getPath().indexOf("/Android/"));
            }
        }
        return null;
    }

    public static File getAppFolder() {
        // Sticker and text folders go through here, so their parent folder is checked and made
        // first.
        return makeFolder(new File(Environment.getExternalStorageDirectory(), APP_FOLDER));
    }

    public static File getStickerFolder() {
        return makeFolder(new File(getAppFolder(), "Sticker"));
    }

    public static File getTextDirectory() {
        return makeFolder(new File(getAppFolder(), "Text"));
    }

    private static File makeFolder(File folder) {
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    // Asset paths under the folder, e.g. "sticker/star.png".
    public static ArrayList<String> listAssets(Context context, String folder) {
        ArrayList<String> paths = new ArrayList<>();
        try {
            // The asset manager lists bare names, so the folder is prefixed to make paths that
            // copyAsset can open directly.
            for (String name : context.getAssets().list(folder)) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }

    public static boolean copyAsset(Context context, String assetPath, String targetPath) {
        // Try-with-resources closes both streams on success and on failure. A copy that fails
        // partway can leave a partial target file behind.
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at the end of the asset, which stops the loop. Each pass writes only
            // the bytes actually read.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeToFile(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            // FileOutputStream replaces any existing content, and the text is stored as UTF-8
            // bytes.
            out.write(text.getBytes("UTF-8"));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
