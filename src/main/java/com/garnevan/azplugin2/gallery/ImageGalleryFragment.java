/*
 * Shows a grid of image folders: an optional SD card entry, a Stickers entry backed by the app's
 * assets, the external storage root and its visible subfolders. Tapping a folder switches the same
 * GridView to that folder's images, and tapping an image passes its file path and on-screen
 * position to MainActivity.addFile. galleryMode is the shared state that picks both the row layout
 * FolderAdapter draws and the click listener in use; navigateUp moves back one level. Background
 * tasks drop folders with no images, pick one thumbnail per remaining folder, then refill the
 * shared lists on the main thread.
 */
package com.garnevan.azplugin2.gallery;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.util.Analytics;
import com.garnevan.azplugin2.util.FileUtils;
import com.garnevan.azplugin2.main.MainActivity;

import java.io.File;
import java.util.ArrayList;

public class ImageGalleryFragment extends Fragment {
    /**
     * folderPaths and folderThumbs are parallel, so index i of one describes index i of the other.
     * The folder grid's count comes from the thumbnail list, not the path list.
     */
    public ArrayList<String> folderPaths, folderThumbs, imagePaths, sdFolderPaths, sdFolderThumbs, stickerPaths;
    /**
     * One class serves every level. The fragment-wide galleryMode, not the adapter, decides how
     * rows are drawn.
     */
    public FolderAdapter folderAdapter, imageAdapter;
    private View rootView;
    public GridView gridView;
    public MainActivity activity;
    /**
     * Drives getView, navigateUp and the SD card test in folderClickListener, so it must change
     * together with the adapter and click listener.
     */
    public GalleryMode galleryMode;
    /**
     * Plain case-sensitive suffixes: "a.PNG" does not match, and "jpg" has no dot.
     */
    public String[] imageExtensions = new String[]{".png", "jpg"};
    /**
     * title grows by " / name" segments as the user drills down; navigateUp rebuilds it from the
     * string resource.
     */
    public String title, externalStoragePath;
    private String sdCardPath;
    private boolean hasSdCard;
    /**
     * Counts folders whose listing scanFolder has finished since the last reset to 0; it is shared
     * by both scan tasks.
     */
    public int scanDepth;
    // The last folder load started; a newer one cancels it, so its images never reach the grid.
    private FolderImageLoadTask imageLoadTask;

    /**
     * Handles taps in the SD card folder list. It switches to the image level with an empty list
     * that the background load fills in.
     */
    AdapterView.OnItemClickListener sdFolderClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
            galleryMode = GalleryMode.IMAGE_SUBFOLDER_SD;
            imagePaths.clear();
            imageAdapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, imagePaths);
            gridView.setAdapter(imageAdapter);
            gridView.setOnItemClickListener(imageClickListener);

            activity.setBackButtonVisible(true);
            String folderPath = sdFolderPaths.get(pos);
            // The card root is labelled "0" here, matching createSdFolderView.
            if (folderPath.equals(sdCardPath))
                title += " / 0";
            else {
                File subFolder = new File(folderPath);
                title += " / " + subFolder.getName();
            }
            activity.setGalleryTitle(title);

            loadImages(folderPath);
        }
    };

    /**
     * Handles taps on the top-level grid. The SD card entry, if present, is position 0, and
     * Stickers follows it.
     */
    AdapterView.OnItemClickListener folderClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
            // With a card, position 0 opens the card's folder list instead of images.
            if (hasSdCard && pos == 0 && galleryMode == GalleryMode.IMAGE_FOLDER)
                showSdCardFolders();
            else {
                gridView.setOnItemClickListener(imageClickListener);
                activity.isInGalleryFolder = true;
                activity.setBackButtonVisible(true);
                // Stickers sit at position 0 without a card and at 1 with one. The sticker adapter
                // uses stickerPaths as filled by StickerLoadTask.
                if (pos == 0 || (hasSdCard && pos == 1)) {
                    galleryMode = GalleryMode.IMAGE_SUBFOLDER_STICKER;
                    imageAdapter = new FolderAdapter(activity, R.layout.image_gallery_layout, stickerPaths);
                    gridView.setAdapter(imageAdapter);
                    title += " / Stickers";
                    activity.setGalleryTitle(title);
                } else {
                    galleryMode = GalleryMode.IMAGE_SUBFOLDER;
                    imagePaths.clear();
                    imageAdapter = new FolderAdapter(activity, R.layout.image_gallery_layout, imagePaths);
                    gridView.setAdapter(imageAdapter);
                    File subFolder = new File(folderPaths.get(pos));
                    title += " / " + subFolder.getName();
                    activity.setGalleryTitle(title);

                    loadImages(folderPaths.get(pos));
                }
            }
        }
    };

    /**
     * v is the tapped cell; its screen coordinates go to addFile alongside the path.
     */
    AdapterView.OnItemClickListener imageClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
            int[] imageLoc = new int[2];
            v.getLocationOnScreen(imageLoc);
            if (galleryMode == GalleryMode.IMAGE_SUBFOLDER_STICKER) {
                String assetPath = stickerPaths.get(pos);
                // Asset paths are flattened into one file name in the sticker folder, e.g.
                // "sticker/cat.png" becomes "sticker_cat.png". The asset is copied there before
                // addFile receives the new file path.
                String targetName = assetPath.replace("/", "_");
                String target = FileUtils.getStickerFolder()
                        + "/" + targetName;
                FileUtils.copyAsset(activity, assetPath, target);
                activity.addFile(target, imageLoc);
                Analytics.getInstance().logEvent(activity, "ADD FILE", "Add sticker");
            } else {
                activity.addFile(imagePaths.get(pos), imageLoc);
                Analytics.getInstance().logEvent(activity, "ADD FILE", "Add image");
            }
        }
    };

    /**
     * Builds the view and top-level lists once per fragment. It needs activity set first, either
     * by newInstance or onCreateView.
     */
    private void setupView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_videos_gallery, null);
        gridView = rootView.findViewById(R.id.video_gallery);
        folderPaths = new ArrayList<>();
        folderThumbs = new ArrayList<>();
        imagePaths = new ArrayList<>();
        sdFolderPaths = new ArrayList<>();
        sdFolderThumbs = new ArrayList<>();
        galleryMode = GalleryMode.IMAGE_FOLDER;

        // A null path means no card; hasSdCard then keeps position 0 for Stickers in every index
        // check.
        sdCardPath = FileUtils.getSdCardPath(activity);
        if (sdCardPath != null) {
            folderPaths.add(sdCardPath);
            // Empty placeholder so the SD card entry holds thumbnail index 0. It is the only
            // thumbnail before StickerLoadTask finishes, so the grid first shows just that entry,
            // or nothing without a card.
            folderThumbs.add("");
            hasSdCard = true;
        } else
            hasSdCard = false;

        externalStoragePath = Environment.getExternalStorageDirectory().toString();
        File externalStorageFolder = new File(externalStoragePath);

        // Order matters: the sticker index and the scan start in StickerLoadTask rely on [sd?],
        // Stickers, storage root, then subfolders.
        folderPaths.add("Stickers");
        folderPaths.add(externalStoragePath);
        collectFolders(externalStorageFolder, folderPaths);
        // Runs in the background, so the folder grid is first shown with only the entries already
        // in folderThumbs and refreshes in onPostExecute. The scans run one at a time, as they
        // share scanDepth.
        new StickerLoadTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

        // Backed by folderThumbs itself, which is why the tasks refill that list in place rather
        // than replacing it.
        folderAdapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, folderThumbs);
        gridView.setAdapter(folderAdapter);
        gridView.setOnItemClickListener(folderClickListener);

        title = activity.getString(R.string.image_tab_title);
    }

    /**
     * Lists the card root and its visible subfolders. The grid stays empty until SdCardLoadTask
     * fills sdFolderThumbs.
     */
    private void showSdCardFolders() {
        galleryMode = GalleryMode.IMAGE_FOLDER_SD;
        sdFolderPaths.clear();
        sdFolderThumbs.clear();
        // The root goes first so the scan treats it as index 0 and lists only its top-level files.
        sdFolderPaths.add(sdCardPath);
        collectFolders(new File(sdCardPath), sdFolderPaths);
        folderAdapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, sdFolderThumbs);
        gridView.setAdapter(folderAdapter);
        gridView.setOnItemClickListener(sdFolderClickListener);
        activity.setBackButtonVisible(true);
        title += " / Sd Card";
        activity.setGalleryTitle(title);

        new SdCardLoadTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    // Lists the folder's images in the background, in place of a load still running.
    private void loadImages(String folderPath) {
        // cancel(false) lets the old doInBackground finish, but AsyncTask then skips its
        // onPostExecute, so only the newest list is appended to imagePaths.
        if (imageLoadTask != null) imageLoadTask.cancel(false);
        imageLoadTask = new FolderImageLoadTask();
        imageLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, folderPath);
    }

    /**
     * Builds the view right away, so the fragment is usable before the framework calls
     * onCreateView.
     */
    public static ImageGalleryFragment newInstance(MainActivity activity) {
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.activity = activity;
        fragment.setupView();
        return fragment;
    }

    /**
     * Appends only direct subdirectories whose names do not start with '.'. An unreadable folder
     * gives a null listing and adds nothing.
     */
    private void collectFolders(File folder, ArrayList<String> folderPaths) {
        File[] files = folder.listFiles();
        if (files != null)
            for (File file : files) {
                if (file.isDirectory() && file.getName().charAt(0) != '.')
                    folderPaths.add(file.getAbsolutePath());
            }
    }

    /**
     * With goDeep it recurses into every subdirectory with no depth cap; otherwise only the
     * folder's own files are checked.
     */
    private void collectImages(File folder, ArrayList<String> imagePaths, boolean goDeep) {
        File[] files = folder.listFiles();
        if (files != null)
            for (File file : files) {
                if (file.isDirectory()) {
                    if (goDeep)
                        collectImages(file, imagePaths, true);
                } else {
                    if (isImageFile(file))
                        imagePaths.add(file.getAbsolutePath());
                }
            }
    }

    private boolean isImageFile(File file) {
        for (String ext : imageExtensions)
            if (file.getName().endsWith(ext))
                return true;
        return false;
    }

    /**
     * Looks for a first image and adds its path to thumbs. Returns true once one is found and
     * stops searching at every level above, so each folder that returns true adds one thumbnail
     * and a false result adds none.
     */
    private boolean scanFolder(File folder, boolean goDeep, ArrayList<String> thumbs) {
        boolean hasImage = false;
        // scanDepth rises only after a folder's loop ends, so the cap counts finished listings,
        // not nesting depth. Once it passes 7, calls return false without listing.
        if (scanDepth <= 7) { //limit the number of folders scanned
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        // The result is overwritten by each subfolder, but the break below stops
                        // at the first true, so a later false cannot undo a find.
                        if (goDeep)
                            hasImage = scanFolder(file, true, thumbs);
                    } else {
                        if (isImageFile(file)) {
                            // The scan task gives the list: the main folder grid's thumbnails, or
                            // the sd card grid's.
                            thumbs.add(file.getAbsolutePath());
                            hasImage = true;
                        }
                    }
                    if (hasImage) break;
                }
                scanDepth++;
            }
        }

        return hasImage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept across view recreation; it is built here only when newInstance was not
        // used.
        if (rootView == null) {
            activity = (MainActivity) getActivity();
            setupView();
        }
        return rootView;
    }

    /**
     * One level up: image, sticker and SD-list views return to the top grid. An SD subfolder
     * returns to the SD list, with its title rebuilt from scratch.
     */
    public void navigateUp() {
        switch (galleryMode) {
            case IMAGE_SUBFOLDER:
            case IMAGE_SUBFOLDER_STICKER:
            case IMAGE_FOLDER_SD:
                galleryMode = GalleryMode.IMAGE_FOLDER;
                folderAdapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, folderThumbs);
                gridView.setAdapter(folderAdapter);
                gridView.setOnItemClickListener(folderClickListener);

                title = activity.getString(R.string.image_tab_title);
                activity.setGalleryTitle(title);
                activity.setBackButtonVisible(false);
                break;
            case IMAGE_SUBFOLDER_SD:
                galleryMode = GalleryMode.IMAGE_FOLDER_SD;
                folderAdapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, sdFolderThumbs);
                gridView.setAdapter(folderAdapter);

                activity.setBackButtonVisible(true);
                title = activity.getString(R.string.image_tab_title) + " / Sd Card";
                activity.setGalleryTitle(title);

                gridView.setOnItemClickListener(sdFolderClickListener);
                break;
        }
    }

    /**
     * ArrayAdapter keeps the list it is given, so changes to that list show after
     * notifyDataSetChanged.
     */
    private class FolderAdapter extends ArrayAdapter<String> {
        private FolderAdapter(Context context, int resource, ArrayList<String> list) {
            super(context, resource, list);
        }

        private View createFolderView(int pos) {
            View newView = LayoutInflater.from(activity).inflate(R.layout.folder_gallery_layout, null);
            ImageView imageView = newView.findViewById(R.id.image_view);
            TextView textView = newView.findViewById(R.id.text_view);
            ImageView folderView = newView.findViewById(R.id.icon_folder);
            folderView.setVisibility(View.VISIBLE);
            // Example: with a card, positions are 0 SD, 1 Stickers, 2 storage root; without one, 0
            // Stickers, 1 storage root.
            int stickerPos = hasSdCard ? 1 : 0;
            if (hasSdCard && pos == 0) {
                textView.setText("Sd Card");
                imageView.setImageResource(R.drawable.ic_sd_card);
                folderView.setVisibility(View.INVISIBLE);
            } else if (pos == stickerPos) {
                textView.setText("Stickers");
                Uri uri = Uri.parse("file:///android_asset/" + folderThumbs.get(stickerPos));
                Picasso.with(activity).load(uri).fit().into(imageView);
            } else {
                File folder = new File(folderPaths.get(pos));
                textView.setText(folder.getName());
                Picasso.with(activity).load(folderThumbs.get(pos)).fit().into(imageView);
            }
            return newView;
        }

        /**
         * Row for the SD folder list. The name comes from sdFolderPaths and the picture from the
         * parallel sdFolderThumbs at the same position.
         */
        private View createSdFolderView(int pos) {
            View newView = LayoutInflater.from(activity).inflate(R.layout.folder_gallery_layout, null);
            ImageView imageView = newView.findViewById(R.id.image_view);
            TextView textView = newView.findViewById(R.id.text_view);
            String folderPath = sdFolderPaths.get(pos);
            if (folderPath.equals(sdCardPath))
                textView.setText("0");
            else {
                File folder = new File(sdFolderPaths.get(pos));
                textView.setText(folder.getName());
            }
            Picasso.with(activity).load(sdFolderThumbs.get(pos)).fit().into(imageView);
            return newView;
        }

        private View createStickerView(int pos) {
            View newView = LayoutInflater.from(activity).inflate(R.layout.image_gallery_layout, null);
            ImageView imageView = newView.findViewById(R.id.image_view);
            TextView textView = newView.findViewById(R.id.text_view);
            ImageView folderView = newView.findViewById(R.id.icon_folder);
            folderView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            Uri uri = Uri.parse("file:///android_asset/" + stickerPaths.get(pos));
            Picasso.with(activity).load(uri).fit().into(imageView);
            return newView;
        }

        /**
         * Image rows show the file name, and Picasso scales the image to fit the cell.
         */
        private View createImageView(int pos) {
            View newView = LayoutInflater.from(activity).inflate(R.layout.image_gallery_layout, null);
            ImageView imageView = newView.findViewById(R.id.image_view);
            TextView textView = newView.findViewById(R.id.text_view);
            String imagePath = imagePaths.get(pos);
            File imageFile = new File(imagePath);
            textView.setText(imageFile.getName());
            Picasso.with(activity).load(imagePath).fit().into(imageView);

            return newView;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        /**
         * convertView is ignored, so every row is inflated anew. The builder is picked from the
         * current galleryMode, with unknown modes drawn as top-level folders.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View newView;
            switch (galleryMode) {
                default:
                case IMAGE_FOLDER:
                    newView = createFolderView(position);
                    break;
                case IMAGE_FOLDER_SD:
                    newView = createSdFolderView(position);
                    break;
                case IMAGE_SUBFOLDER_SD:
                case IMAGE_SUBFOLDER:
                    newView = createImageView(position);
                    break;
                case IMAGE_SUBFOLDER_STICKER:
                    newView = createStickerView(position);
                    break;
            }

            return newView;
        }
    }

    /**
     * Fills stickerPaths and prunes top-level folders that hold no images, building thumbnails
     * aligned with the remaining paths.
     */
    private class StickerLoadTask extends AsyncTask<Void, Void, Void> {
        // The scan works on its own copies, which replace the grid's lists on the main thread.
        ArrayList<String> paths = new ArrayList<>(folderPaths), thumbs = new ArrayList<>(folderThumbs);

        @Override
        protected Void doInBackground(Void... params) {
            stickerPaths = FileUtils.listAssets(activity, "sticker");
            // The first sticker asset becomes the Stickers entry's thumbnail. It is added right
            // after the SD placeholder so it lands at the sticker index.
            thumbs.add(stickerPaths.get(0));
            // Starts at the storage root, skipping the SD and Stickers entries, which need no
            // scan.
            int folderIndex = hasSdCard ? 2 : 1; //since stickers is added between sd card and external storage
            while (folderIndex < paths.size()) {
                // The storage root is checked only for its own files; each subfolder is searched
                // in depth, up to the scanDepth cap.
                boolean goDeep = !paths.get(folderIndex).equals(externalStoragePath);
                scanDepth = 0;
                boolean hasImage = scanFolder(new File(paths.get(folderIndex)), goDeep, thumbs);
                // On removal the next folder shifts into this index, so the decrement keeps it
                // from being skipped. Example: [sd, Stickers, root, A, B] with A empty becomes
                // [sd, Stickers, root, B], and index 3 is checked again.
                if (!hasImage) {
                    paths.remove(folderIndex);
                    folderIndex--;
                }
                folderIndex++;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Contents are replaced in place because the adapters hold these same list objects.
            folderPaths.clear();
            folderPaths.addAll(paths);
            folderThumbs.clear();
            folderThumbs.addAll(thumbs);
            folderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lists a folder's images off the main thread and appends them to imagePaths, which the
     * current image adapter displays.
     */
    private class FolderImageLoadTask extends AsyncTask<String, Void, ArrayList<String>> {
        @Override
        protected ArrayList<String> doInBackground(String... params) {
            String folderPath = params[0];
            // Both storage roots list only their own images, since searching all of their
            // subfolders would cover the whole device; other folders include every nested image.
            boolean goDeep = !(folderPath.equals(externalStoragePath) || folderPath.equals(sdCardPath));
            ArrayList<String> images = new ArrayList<>();
            collectImages(new File(folderPath), images, goDeep);
            return images;
        }

        @Override
        protected void onPostExecute(ArrayList<String> images) {
            super.onPostExecute(images);
            imagePaths.addAll(images);
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same pruning as StickerLoadTask, applied to the SD folder list, starting from index 0 with
     * no placeholder thumbnail.
     */
    private class SdCardLoadTask extends AsyncTask<Void, Void, Void> {
        ArrayList<String> paths = new ArrayList<>(sdFolderPaths), thumbs = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            int folderIndex = 0;

            while (folderIndex < paths.size()) {
                // The card root, first in the list, is checked only for its own files; its
                // subfolders are searched in depth.
                boolean goDeep = !paths.get(folderIndex).equals(sdCardPath);
                scanDepth = 0;
                boolean hasImage = scanFolder(new File(paths.get(folderIndex)), goDeep, thumbs);
                if (!hasImage) {
                    paths.remove(folderIndex);
                    folderIndex--;
                }
                folderIndex++;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Refills the lists backing the SD adapter, then refreshes whichever adapter
            // folderAdapter holds at that moment.
            sdFolderPaths.clear();
            sdFolderPaths.addAll(paths);
            sdFolderThumbs.clear();
            sdFolderThumbs.addAll(thumbs);
            folderAdapter.notifyDataSetChanged();
        }
    }
}
