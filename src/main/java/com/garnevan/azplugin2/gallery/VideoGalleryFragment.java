package com.garnevan.azplugin2.gallery;

import android.content.Context;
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
import com.garnevan.azplugin2.util.FileUtils;
import com.garnevan.azplugin2.main.MainActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows local storage as a grid of folders, each with the first video found as its thumbnail, then
 * the videos of a tapped folder. Built through newInstance, since views are created from
 * mainActivity before the fragment is attached.
 */
public class VideoGalleryFragment extends Fragment {
    public String title;
    public ArrayList<String> folderPaths;
    public ArrayList<String> videoFiles;
    // First video found in each folder of folderPaths, used as the folder thumbnail
    public ArrayList<String> folderThumbs;
    public ArrayList<String> sdFolderPaths;
    // First video found in each folder of sdFolderPaths, used as the folder thumbnail
    public ArrayList<String> sdFolderThumbs;
    public String[] videoExtensions = {".mp4"};
    private View rootView;
    private String sdCardPath;
    public String externalStoragePath;
    private boolean hasSdCard;
    public GridView gridView;
    public FolderAdapter videoAdapter;
    public FolderAdapter folderAdapter;
    public GalleryMode galleryMode;
    public int scanDepth;
    public MainActivity mainActivity;
    // The last folder load started; a newer one cancels it, so its videos never reach the grid.
    private FolderVideoLoadTask videoLoadTask;

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(mainActivity);
        rootView = inflater.inflate(R.layout.fragment_videos_gallery, null);
        gridView = (GridView) rootView.findViewById(R.id.video_gallery);
        folderPaths = new ArrayList<>();
        folderThumbs = new ArrayList<>();
        videoFiles = new ArrayList<>();
        sdFolderPaths = new ArrayList<>();
        sdFolderThumbs = new ArrayList<>();

        sdCardPath = FileUtils.getSdCardPath(mainActivity);
        if (sdCardPath != null) {
            folderPaths.add(sdCardPath);
            // Placeholder so that index 0 of folderThumbs lines up with the sd card entry at index
            // 0 of folderPaths. It is never loaded as a thumbnail, because position 0 is drawn
            // with the sd card icon instead.
            folderThumbs.add("");
            hasSdCard = true;
        } else {
            hasSdCard = false;
        }

        // The storage root is added before its subfolders, so it always directly follows the sd
        // card entry, or sits at index 0 when there is none. The scan tasks tell it by its path.
        externalStoragePath = Environment.getExternalStorageDirectory().toString();
        File externalStorage = new File(externalStoragePath);
        folderPaths.add(externalStoragePath);
        collectSubfolders(externalStorage, folderPaths);

        galleryMode = GalleryMode.VIDEO_FOLDER;
        // The adapter is bound before the scan finishes. The grid starts with only the sd card
        // placeholder, or empty, and is refreshed in onPostExecute. The scans run one at a time,
        // as they share scanDepth.
        new FolderScanTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        folderAdapter = new FolderAdapter(mainActivity, R.layout.folder_gallery_layout, folderThumbs);
        gridView.setAdapter(folderAdapter);
        gridView.setOnItemClickListener(folderClickListener);
        title = mainActivity.getString(R.string.video_tab_title);
    }

    private void switchToSdCard() {
        galleryMode = GalleryMode.VIDEO_FOLDER_SD;
        // Both lists are rebuilt on every entry, so returning to the sd card view rescans it from
        // scratch.
        sdFolderPaths.clear();
        sdFolderThumbs.clear();
        folderAdapter = new FolderAdapter(mainActivity, R.layout.folder_gallery_layout, sdFolderThumbs);
        gridView.setAdapter(folderAdapter);
        gridView.setOnItemClickListener(folderClickListener);
        mainActivity.setBackButtonVisible(true);
        title += " / Sd Card";
        mainActivity.setGalleryTitle(title);
        // The sd card root goes first, so bindSdFolderItem can label it specially. The scan
        // tells it by its path and does not descend into it.
        sdFolderPaths.add(sdCardPath);
        collectSubfolders(new File(sdCardPath), sdFolderPaths);
        new SdFolderScanTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    public static VideoGalleryFragment newInstance(MainActivity mainActivity) {

        VideoGalleryFragment fragment = new VideoGalleryFragment();
        fragment.mainActivity = mainActivity;
        fragment.initViews();
        return fragment;
    }

    /**
     * Adds only the direct child directories of folder, skipping hidden ones. An unreadable folder
     * gives null from listFiles and adds nothing.
     */
    private void collectSubfolders(File folder, ArrayList<String> folderList) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && file.getName().charAt(0) != '.') {
                    folderList.add(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * With recursive set, every nested directory is walked with no depth limit. Only names ending
     * in a videoExtensions entry are added.
     */
    private void collectVideos(File videoFolder, ArrayList<String> videoList, boolean recursive) {
        File[] files = videoFolder.listFiles();

        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    if (recursive) {
                        collectVideos(file, videoList, true);
                    }
                } else {
                    if (isVideoFile(file)) {
                        videoList.add(file.getAbsolutePath());
                    }
                }
            }
        }
    }

    private boolean isVideoFile(File file) {
        boolean isVideo = false;
        for (String ext : videoExtensions) {
            // The match is case-sensitive, so ".MP4" is not treated as video.
            if (file.getName().endsWith(ext)) {
                isVideo = true;
                break;
            }
        }
        return isVideo;
    }

    // Looks for the first video in the folder, records it in thumbnails as the folder thumbnail;
    // the number of scanned folders is capped by scanDepth
    private boolean scanFolder(File folder, boolean recursive, ArrayList<String> thumbnails) {
        boolean hasVideo = false;

        // The cap counts folders whose listing succeeded, not nesting levels, and is reset to 0
        // before each top-level folder. Once more than 7 have been listed, further subfolders are
        // skipped, so a video buried deeper is never found.
        if (scanDepth <= 7) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        if (recursive) {
                            // The result is overwritten rather than OR-ed. This is harmless only
                            // because the loop breaks as soon as it is true.
                            hasVideo = scanFolder(file, true, thumbnails);
                        }
                    } else {
                        if (isVideoFile(file)) {
                            // Exactly one path is added per folder that returns true, which keeps
                            // the thumbnails index-aligned with the surviving folder paths.
                            thumbnails.add(file.getAbsolutePath());
                            hasVideo = true;
                        }
                    }
                    if (hasVideo) {
                        break;
                    }
                }
                scanDepth++;
            }
        }

        return hasVideo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is normally built in newInstance. This covers a fragment created without it,
        // as the system does when it recreates one.
        if (rootView == null) {
            mainActivity = (MainActivity) getActivity();
            initViews();
        }
        return rootView;
    }

    private class FolderAdapter extends ArrayAdapter<String> {
        private FolderAdapter(Context context, int resource, ArrayList<String> list) {
            super(context, resource, list);
        }

        class ViewHolder {
            ImageView thumbnail;
            TextView label;
            ImageView icon;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;

            if (view == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(mainActivity);
                view = inflater.inflate(R.layout.folder_gallery_layout, null);
                holder.thumbnail = (ImageView) view.findViewById(R.id.image_view);
                holder.label = (TextView) view.findViewById(R.id.text_view);
                holder.icon = (ImageView) view.findViewById(R.id.icon_folder);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            switch (galleryMode) {
                case VIDEO_FOLDER:
                    bindVideoFolderItem(holder, position);
                    break;
                case VIDEO_SUBFOLDER:
                case VIDEO_SUBFOLDER_SD:
                    bindVideoItem(holder, position);
                    break;
                case VIDEO_FOLDER_SD:
                    bindSdFolderItem(holder, position);
                    break;
            }

            return view;
        }

        private void bindVideoFolderItem(ViewHolder holder, int position) {
            // Index 0 is the sd card entry and has no thumbnail, because folderThumbs holds only a
            // placeholder there.
            if (hasSdCard && position == 0) {
                String label = "Sd Card";
                holder.icon.setImageBitmap(null);
                holder.label.setText(label);
                holder.thumbnail.setImageResource(R.drawable.ic_sd_card);
            } else {
                String videoFilePath = folderThumbs.get(position);
                File videoFolder = new File(folderPaths.get(position));
                String label = videoFolder.getName();
                holder.icon.setImageResource(R.drawable.ic_folder);
                holder.label.setText(label);
                Picasso.with(mainActivity).load(videoFilePath).fit().into(holder.thumbnail);
            }
        }

        private void bindSdFolderItem(ViewHolder holder, int position) {
            String videoFilePath = sdFolderThumbs.get(position);
            File videoFolder = new File(sdFolderPaths.get(position));
            String label = videoFolder.getName();
            if (position == 0) {
                // The sd card root is shown as "0" instead of its directory name, matching the
                // title set on click.
                if (sdFolderPaths.get(0).equals(sdCardPath)) {
                    label = "0";
                }
            }
            holder.icon.setImageResource(R.drawable.ic_folder);
            holder.label.setText(label);
            Picasso.with(mainActivity).load(videoFilePath).fit().into(holder.thumbnail);
        }

        private void bindVideoItem(ViewHolder holder, int position){
            String videoFilePath = videoFiles.get(position);
            String label = new File(videoFilePath).getName();
            holder.icon.setImageResource(R.drawable.ic_video);
            holder.label.setText(label);
            Picasso.with(mainActivity).load(videoFilePath).fit().into(holder.thumbnail);
        }
    }

    AdapterView.OnItemClickListener folderClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opening the sd card view applies only at the top level. In the sd view, position 0
            // is the sd root folder itself.
            if (hasSdCard && position == 0 && galleryMode == GalleryMode.VIDEO_FOLDER) {
                switchToSdCard();
            } else {
                videoFiles.clear();
                mainActivity.setBackButtonVisible(true);
                String folderName;
                if (galleryMode == GalleryMode.VIDEO_FOLDER) {
                    galleryMode = GalleryMode.VIDEO_SUBFOLDER;
                    File videoFolder = new File(folderPaths.get(position));
                    folderName = videoFolder.getName();
                } else {
                    galleryMode = GalleryMode.VIDEO_SUBFOLDER_SD;
                    String folderPath = sdFolderPaths.get(position);
                    if (folderPath.equals(sdCardPath)) {
                        folderName = "0";
                    } else {
                        File videoFolder = new File(folderPath);
                        folderName = videoFolder.getName();
                    }
                }
                title += (" / " + folderName);
                mainActivity.setGalleryTitle(title);
                // The position is resolved to a path here, by galleryMode, which was already
                // switched above.
                if (videoLoadTask != null) videoLoadTask.cancel(false);
                videoLoadTask = new FolderVideoLoadTask();
                videoLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        (galleryMode == GalleryMode.VIDEO_SUBFOLDER ? folderPaths : sdFolderPaths).get(position));
                // The adapter wraps the videoFiles list, which the task fills on the main thread
                // when it ends.
                videoAdapter = new FolderAdapter(mainActivity, R.layout.folder_gallery_layout, videoFiles);
                gridView.setAdapter(videoAdapter);
                gridView.setOnItemClickListener(videoClickListener);
            }
        }
    };

    AdapterView.OnItemClickListener videoClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String videoFilePath = videoFiles.get(position);

            int[] videoViewLocation = new int[2];
            view.getLocationOnScreen(videoViewLocation);

            mainActivity.onVideoSelected(videoFilePath, videoViewLocation);
        }
    };

    public void goBack() {
        switch (galleryMode) {
            case VIDEO_SUBFOLDER:
            case VIDEO_FOLDER_SD: {
                galleryMode = GalleryMode.VIDEO_FOLDER;
                folderAdapter = new FolderAdapter(mainActivity, R.layout.folder_gallery_layout, folderThumbs);
                gridView.setAdapter(folderAdapter);
                gridView.setOnItemClickListener(folderClickListener);
                // Resets the title instead of trimming it, because titles are built by appending
                // folder names.
                title = getString(R.string.video_tab_title);
                mainActivity.setGalleryTitle(title);
                mainActivity.setBackButtonVisible(false);
            }
            break;
            case VIDEO_SUBFOLDER_SD: {
                galleryMode = GalleryMode.VIDEO_FOLDER_SD;
                folderAdapter = new FolderAdapter(mainActivity, R.layout.folder_gallery_layout, sdFolderThumbs);
                gridView.setAdapter(folderAdapter);
                gridView.setOnItemClickListener(folderClickListener);
                title = getString(R.string.video_tab_title) + " / Sd Card";
                mainActivity.setGalleryTitle(title);
                // Back stays enabled because one more step remains, up to the top-level folder
                // view.
                mainActivity.setBackButtonVisible(true);
            }
            break;
        }
    }

    private class FolderScanTask extends AsyncTask<Void, Void, Void> {
        // The scan works on its own copies, which replace the grid's lists on the main thread.
        ArrayList<String> paths = new ArrayList<>(folderPaths), thumbnails = new ArrayList<>(folderThumbs);

        @Override
        protected Void doInBackground(Void... params) {
            // The sd card entry, if present, is not scanned
            int start = 0;
            if (hasSdCard) {
                start = 1;
            }
            for (int i = start; i < paths.size(); i++) {
                // The storage root itself, told by its path, is scanned without descending into subfolders
                boolean recursive = !paths.get(i).equals(externalStoragePath);
                scanDepth = 0;
                if (!scanFolder(new File(paths.get(i)), recursive, thumbnails)) {
                    // Folders without a video are removed from folderPaths. The index steps back
                    // so the entry shifted into slot i is not skipped. This keeps folderPaths the
                    // same length as folderThumbs, which the adapter reads by position.
                    paths.remove(i);
                    i--;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {
            super.onPostExecute(params);
            folderPaths.clear();
            folderPaths.addAll(paths);
            folderThumbs.clear();
            folderThumbs.addAll(thumbnails);
            folderAdapter.notifyDataSetChanged();
        }
    }

    private class SdFolderScanTask extends AsyncTask<Void, Void, Void> {
        ArrayList<String> paths = new ArrayList<>(sdFolderPaths), thumbnails = new ArrayList<>();

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 0; i < paths.size(); i++) {
                boolean recursive = !paths.get(i).equals(sdCardPath);
                scanDepth = 0;
                if (!scanFolder(new File(paths.get(i)), recursive, thumbnails)) {
                    paths.remove(i);
                    i--;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {
            super.onPostExecute(params);
            sdFolderPaths.clear();
            sdFolderPaths.addAll(paths);
            sdFolderThumbs.clear();
            sdFolderThumbs.addAll(thumbnails);
            folderAdapter.notifyDataSetChanged();
        }
    }

    private class FolderVideoLoadTask extends AsyncTask<String, Void, ArrayList<String>> {
        @Override
        protected ArrayList<String> doInBackground(String... params) {
            String folderPath = params[0];
            boolean recursive = true;
            // The storage and sd card roots list only their own files. Their subfolders appear as
            // separate entries, so recursing here would repeat those videos.
            if (folderPath.equals(externalStoragePath) || folderPath.equals(sdCardPath)) {
                recursive = false;
            }
            ArrayList<String> videos = new ArrayList<>();
            collectVideos(new File(folderPath), videos, recursive);
            return videos;
        }

        @Override
        protected void onPostExecute(ArrayList<String> videos) {
            super.onPostExecute(videos);
            videoFiles.addAll(videos);
            videoAdapter.notifyDataSetChanged();
        }
    }
}
