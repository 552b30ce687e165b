/*
 * Runs the editor screen. Picks from the three galleries arrive through onVideoSelected, addFile
 * and showAudioPreview and become entries in clips, images, texts and audios, each tied to a
 * timeline view and, for images and texts, a preview view; edits then call updateTimeline to
 * rebuild the video track and markChanged to flag unsaved work. Each select method starts with
 * clearSelection, so one clip, item or audio is selected at a time. Export scales the lists into
 * ImageData, TextData and TextOverlay for VideoEncoder, projects round-trip them as JSON through
 * ProjectDao, and ConfirmDialog results come back to onDialogConfirmed keyed by an integer type.
 */
package com.garnevan.azplugin2.main;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.addtext.TextEditState;
import com.garnevan.azplugin2.crop.CropFragment;
import com.garnevan.azplugin2.crop.TrimFragment;
import com.garnevan.azplugin2.database.AudioObject;
import com.garnevan.azplugin2.database.ImageObject;
import com.garnevan.azplugin2.database.ProjectDao;
import com.garnevan.azplugin2.database.ProjectRecord;
import com.garnevan.azplugin2.database.TextObject;
import com.garnevan.azplugin2.dialog.ConfirmDialog;
import com.garnevan.azplugin2.ffmpeg.EncodeProgressListener;
import com.garnevan.azplugin2.ffmpeg.ImageData;
import com.garnevan.azplugin2.ffmpeg.TextData;
import com.garnevan.azplugin2.ffmpeg.TextOverlay;
import com.garnevan.azplugin2.ffmpeg.VideoEncoder;
import com.garnevan.azplugin2.gallery.AudioFragment;
import com.garnevan.azplugin2.gallery.GalleryMode;
import com.garnevan.azplugin2.gallery.ImageGalleryFragment;
import com.garnevan.azplugin2.gallery.VideoGalleryFragment;
import com.garnevan.azplugin2.listener.DialogCallback;
import com.garnevan.azplugin2.sticker.StickerView;
import com.garnevan.azplugin2.timeline.AudioTimelineView;
import com.garnevan.azplugin2.timeline.MediaItemView;
import com.garnevan.azplugin2.timeline.TimelineItem;
import com.garnevan.azplugin2.timeline.TimelineMarker;
import com.garnevan.azplugin2.timeline.TimelineScrollView;
import com.garnevan.azplugin2.timeline.TrimHandleView;
import com.garnevan.azplugin2.util.FileUtils;
import com.garnevan.azplugin2.volume.VolumeEditorDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The editor: galleries, preview with stickers and texts, a timeline of video, image, text and audio
 * tracks at 20 ms a pixel from timelineStartX, and the dialogs, export and projects around them.
 */
public class MainActivity extends FragmentActivity implements DialogCallback, TrimHandleView.TrimListener,
        View.OnClickListener {
    /**
     * Exported frame height in pixels; startEncode derives the width from the first clip's cropped
     * aspect ratio, so an uncropped 16:9 clip gives 854 x 480.
     */
    private static final int OUTPUT_HEIGHT = 480;
    /**
     * Longest edit, in whole seconds as totalSeconds rounds them up, that the GIF button exports
     * without asking; a longer one shows dialog type 7, whose confirm exports anyway. For example
     * 10.2 s rounds up to 11 and asks.
     */
    private static final int GIF_LIMIT_SECONDS = 10;
    /**
     * Minimum timeline span; at 20 ms a pixel this is 3000 pixels, the shortest length
     * updateTimeline allows.
     */
    private static final int MIN_TIMELINE_MS = 60000;

    /**
     * Pixel where time zero sits on every track; timeline positions are measured from here, and
     * updateTimeline leaves the same margin after the end.
     */
    public int timelineStartX = 60;
    public TimelineScrollView timelineScroller;
    /**
     * Left margin of the fitted video inside the preview, set by layoutPreview.
     */
    public int previewOffsetX;
    /**
     * Set true by the encoder's background thread once ffmpeg returns and cleared by the progress
     * task before it starts; the export panel's button reads it to choose between closing and
     * cancelling.
     */
    public boolean encodeFinished;
    public EncodeProgressListener encodeProgressListener;
    /**
     * Set when the trim screen is opened from the trim button.
     */
    public boolean isTrimming;
    // No purchase exists in this app, so nothing sets it.
    public boolean isPremium;
    /**
     * Mirrors the back button: true while the shown gallery is in a mode other than its folder
     * mode.
     */
    public boolean isInGalleryFolder;

    public VideoGalleryFragment videoGallery;
    public ImageGalleryFragment imageGallery;
    public AudioFragment audioGallery;
    /**
     * 0 video, 1 image, 2 audio; the back button is routed to the gallery of this tab.
     */
    public int currentTab;

    /**
     * Clips in play order; the video track and the export both lay them end to end in this order.
     */
    public ArrayList<TimelineItem> clips = new ArrayList<>();
    public ArrayList<MediaItemView> images = new ArrayList<>();
    public ArrayList<MediaItemView> texts = new ArrayList<>();
    public ArrayList<AudioTimelineView> audios = new ArrayList<>();
    /**
     * The three selections are exclusive because every select method begins with clearSelection,
     * which nulls all of them.
     */
    public TimelineItem selectedClip;
    public MediaItemView selectedItem;
    public AudioTimelineView selectedAudio;
    /**
     * Made on the first audio selection and reused by rebinding; clearEdit drops it because
     * emptying the audio track also removed it.
     */
    public TrimHandleView trimHandle;
    /**
     * Sticker pinned to the preview's bottom-right, made in onCreate when isPremium is false;
     * clearEdit puts it back after emptying the overlay.
     */
    public StickerView watermark;
    public boolean stickerSelected;
    /**
     * Set by markChanged on each edit and cleared by a successful save or open; while set, the
     * back key asks to save first.
     */
    public boolean hasChanges;
    /**
     * -1 means not yet saved, so the next save inserts a new row; otherwise saves overwrite that
     * row.
     */
    public int projectId = -1;
    /**
     * Output file of the current export, chosen by prepareExport and checked in onEncodeFinished.
     */
    public String exportPath;

    private TextView galleryTitle;
    private Button backButton;
    private VideoView videoPreview;
    private RelativeLayout previewLayout, overlayLayout;
    private ViewGroup videoTrack, imageTrack, textTrack, audioTrack, markerTrack;
    private View timelineLayout;
    private TextView exportText;
    private Button exportButton;
    /**
     * markerCount is how many one-second markers are already on the marker track; updateTimeline
     * only adds markers beyond it, so none is added twice.
     */
    private int trackHeight, markerCount;
    /**
     * Clip shown in the VideoView; when null, layoutPreview fits a 16:9 frame instead.
     */
    private TimelineItem previewClip;
    private String watermarkPath;
    private String audioPreviewPath;
    private MediaPlayer audioPlayer;
    private ProjectDao projectDao;
    private VideoEncoder encoder;
    /**
     * pendingGif carries the export kind across the overwrite dialog; exportCancelled tells
     * onEncodeFinished to delete the output; draggingAudio marks that dragStartX already holds the
     * clip's start for the current drag.
     */
    private boolean pendingGif, exportCancelled, draggingAudio;
    /**
     * pendingDeleteProjectId holds the project picked in the list until dialog type 5 confirms its
     * deletion.
     */
    private int pendingDeleteProjectId, dragStartX;
    /**
     * Raw screen X of the last touch-down and of the latest touch event, recorded in
     * dispatchTouchEvent before any view handles the event.
     */
    private float touchDownRawX, touchRawX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        galleryTitle = (TextView) findViewById(R.id.txt_gallery_title);
        backButton = (Button) findViewById(R.id.btn_back);
        videoPreview = (VideoView) findViewById(R.id.video_preview);
        previewLayout = (RelativeLayout) findViewById(R.id.layout_preview);
        overlayLayout = (RelativeLayout) findViewById(R.id.layout_overlay);
        timelineScroller = (TimelineScrollView) findViewById(R.id.timeline_scroller);
        timelineLayout = findViewById(R.id.layout_timeline);
        markerTrack = (ViewGroup) findViewById(R.id.track_markers);
        videoTrack = (ViewGroup) findViewById(R.id.track_video);
        imageTrack = (ViewGroup) findViewById(R.id.track_image);
        textTrack = (ViewGroup) findViewById(R.id.track_text);
        audioTrack = (ViewGroup) findViewById(R.id.track_audio);
        exportText = (TextView) findViewById(R.id.txt_export_progress);
        exportButton = (Button) findViewById(R.id.btn_cancel_export);
        // Every timeline item view is built with this 70 dp height in pixels.
        trackHeight = FileUtils.dpToPx(this, 70);

        int[] buttons = {R.id.btn_back, R.id.tab_video, R.id.tab_image, R.id.tab_audio, R.id.btn_add_text,
                R.id.btn_save, R.id.btn_open, R.id.btn_export, R.id.btn_gif, R.id.btn_crop, R.id.btn_trim,
                R.id.btn_delete_video, R.id.btn_delete_image, R.id.btn_edit_text, R.id.btn_delete_text,
                R.id.btn_volume, R.id.btn_delete_audio, R.id.btn_play_audio, R.id.btn_stop_audio,
                R.id.btn_add_audio, R.id.btn_close_audio, R.id.btn_cancel_export};
        // One listener serves all these buttons; onClick switches on the view id.
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        previewLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Only a change of size relayouts, and the call is posted so the new layout params
                // are set after the current layout pass rather than inside it.
                if (r - l != or - ol || b - t != ob - ot) {
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            layoutPreview();
                        }
                    });
                }
            }
        });

        projectDao = new ProjectDao(this);
        // The table is made here, before any save, open or project list can query it.
        projectDao.createTable();
        encoder = new VideoEncoder(this);
        // These methods change views, so they have to be called on the main thread.
        encodeProgressListener = new EncodeProgressListener() {
            @Override
            public void onEncodeProgress(int percent) {
                exportText.setText(getString(R.string.exporting, percent));
            }

            @Override
            public void onEncodeFinished() {
                File output = new File(exportPath);
                // A cancelled export deletes whatever was written. Otherwise length 0 counts as
                // failure, which covers both an empty file and a missing one, since File.length
                // returns 0 for a file that doesn't exist.
                if (exportCancelled) {
                    output.delete();
                    exportText.setText(R.string.export_cancelled);
                } else if (output.length() > 0) {
                    exportText.setText(getString(R.string.export_done, exportPath));
                } else {
                    exportText.setText(R.string.export_failed);
                }
                // The button now reads OK; its click closes the panel only once encodeFinished is
                // true and cancels otherwise.
                exportButton.setText(R.string.ok_btn);
            }
        };

        videoGallery = VideoGalleryFragment.newInstance(this);
        imageGallery = ImageGalleryFragment.newInstance(this);
        audioGallery = AudioFragment.newInstance(this);
        // All three galleries share one container and are later shown or hidden, not replaced, so
        // each keeps its place; commitNow attaches them before showTab reads their titles and
        // modes.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.gallery_container, videoGallery)
                .add(R.id.gallery_container, imageGallery)
                .add(R.id.gallery_container, audioGallery)
                .commitNow();
        showTab(0);

        // The watermark goes onto the overlay before the first timeline build.
        if (!isPremium) {
            addWatermark();
        }
        updateTimeline();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                if (currentTab == 0) videoGallery.goBack();
                else if (currentTab == 1) imageGallery.navigateUp();
                else audioGallery.goBack();
                break;
            case R.id.tab_video:
                showTab(0);
                break;
            case R.id.tab_image:
                showTab(1);
                break;
            case R.id.tab_audio:
                showTab(2);
                break;
            case R.id.btn_add_text:
                askText(null);
                break;
            case R.id.btn_edit_text:
                askText(selectedItem);
                break;
            case R.id.btn_save:
                saveProject();
                break;
            case R.id.btn_open:
                showProjects();
                break;
            case R.id.btn_export:
                prepareExport(false);
                break;
            case R.id.btn_gif:
                // Without premium the GIF button opens the store dialog (type 0); with it, an edit
                // over the limit asks first with type 7, and a shorter one exports straight away.
                if (!isPremium) {
                    showConfirm(0, "Dialog from new GIF");
                } else if (VideoEncoder.totalSeconds(clips) > GIF_LIMIT_SECONDS) {
                    showConfirm(7, "");
                } else {
                    prepareExport(true);
                }
                break;
            case R.id.btn_crop:
                setCropFragmentVisible(true);
                break;
            case R.id.btn_trim:
                // The main layout is hidden while the TrimFragment for the selected clip is shown;
                // its result comes back through applyTrim.
                isTrimming = true;
                showFragment(R.id.layout_trim, TrimFragment.newInstance(this, selectedClip));
                setMainLayoutVisible(false);
                setTrimLayoutVisible(true);
                break;
            case R.id.btn_delete_video:
                showConfirm(1, "");
                break;
            case R.id.btn_delete_image:
                showConfirm(2, "");
                break;
            case R.id.btn_delete_text:
                showConfirm(3, "");
                break;
            case R.id.btn_delete_audio:
                showConfirm(4, "");
                break;
            case R.id.btn_volume:
                // The audio view stores volume as a fraction and the dialog gets a whole percent,
                // e.g. 0.75 opens it at 75; applyVolume converts back.
                VolumeEditorDialog.newInstance(this, Math.round(selectedAudio.volume * 100))
                        .show(getFragmentManager(), "volume");
                break;
            case R.id.btn_play_audio:
                playAudioPreview();
                break;
            case R.id.btn_stop_audio:
                stopAudioPreview();
                break;
            case R.id.btn_add_audio:
                // The previewed file is added to the timeline, then the player is released and the
                // panel hidden.
                addAudio(audioPreviewPath);
                closeAudioPreview();
                break;
            case R.id.btn_close_audio:
                closeAudioPreview();
                break;
            case R.id.btn_cancel_export:
                // Before encodeFinished the button cancels; exportCancelled is set first so that
                // onEncodeFinished deletes the partial output when the runner stops.
                if (encodeFinished) {
                    findViewById(R.id.layout_export).setVisibility(View.GONE);
                } else {
                    exportCancelled = true;
                    encoder.cancel();
                }
                break;
            default:
                break;
        }
    }

    //region Galleries
    private void showTab(int tab) {
        currentTab = tab;
        Fragment[] tabs = {videoGallery, imageGallery, audioGallery};
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            if (i == tab) transaction.show(tabs[i]);
            else transaction.hide(tabs[i]);
        }
        transaction.commitNow();
        // Title and back button follow the gallery just shown; the back button appears when that
        // gallery is not in its folder mode.
        if (tab == 0) {
            setGalleryTitle(videoGallery.title);
            setBackButtonVisible(videoGallery.galleryMode != GalleryMode.VIDEO_FOLDER);
        } else if (tab == 1) {
            setGalleryTitle(imageGallery.title);
            setBackButtonVisible(imageGallery.galleryMode != GalleryMode.IMAGE_FOLDER);
        } else {
            setGalleryTitle(audioGallery.breadcrumb);
            setBackButtonVisible(audioGallery.mode != GalleryMode.AUDIO_FOLDER);
        }
    }

    public void setGalleryTitle(String title) {
        galleryTitle.setText(title);
    }

    public void setBackButtonVisible(boolean visible) {
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        isInGalleryFolder = visible;
    }
    //endregion

    //region Video clips
    public void onVideoSelected(String path, int[] location) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Duration in ms; a missing key makes parseInt throw a RuntimeException, which the
            // catch turns into the unreadable-video message, as it does for a path setDataSource
            // rejects.
            int duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Width over height from the metadata, or 16:9 if either is absent; e.g. 1280 and 720
            // give 1.78.
            float aspectRatio = (width != null && height != null)
                    ? Float.parseFloat(width) / Float.parseFloat(height) : 16f / 9;
            addClip(new TimelineItem(path, duration, aspectRatio));
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.video_unreadable, Toast.LENGTH_SHORT).show();
        } finally {
            // release is wrapped so an exception from it can't escape after the clip was already
            // added or the message shown.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private void addClip(TimelineItem clip) {
        clips.add(clip);
        // Only a clip added while nothing is previewed takes over the preview; later clips leave
        // it alone.
        if (previewClip == null) {
            showInPreview(clip);
        }
        updateTimeline();
        markChanged();
    }

    private void showInPreview(TimelineItem clip) {
        previewClip = clip;
        if (clip != null) {
            videoPreview.setVideoPath(clip.path);
            // Seeks to the kept start, but never before 10 ms, so a start of 0 seeks to 10.
            videoPreview.seekTo(Math.max(10, clip.startTime));
        }
        layoutPreview();
    }

    // Fits the video into the preview; the overlay of stickers and texts covers exactly the video.
    private void layoutPreview() {
        int previewWidth = previewLayout.getWidth();
        int previewHeight = previewLayout.getHeight();
        // Both sizes are 0 before the first layout; the layout listener calls this again once they
        // are known.
        if (previewWidth == 0 || previewHeight == 0) return;
        float aspectRatio = previewClip != null ? previewClip.aspectRatio : 16f / 9;
        int width = previewWidth;
        // Fits by width first, then by height if that is too tall. For a 1000 x 500 preview and a
        // 16:9 clip: height 562 exceeds 500, so height becomes 500 and width 888.
        int height = (int) (previewWidth / aspectRatio);
        if (height > previewHeight) {
            height = previewHeight;
            width = (int) (previewHeight * aspectRatio);
        }
        previewOffsetX = (previewWidth - width) / 2;
        // Video and overlay get the same box, so overlay coordinates are positions on the video
        // frame in preview pixels; startEncode's ratio depends on this.
        for (View view : new View[]{videoPreview, overlayLayout}) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.leftMargin = previewOffsetX;
            params.topMargin = (previewHeight - height) / 2;
            view.setLayoutParams(params);
        }
        // The watermark is re-pinned 20 px from the fitted frame's right and bottom edges on every
        // relayout.
        if (watermark != null) {
            watermark.translateX = width - watermark.baseWidth - 20;
            watermark.translateY = height - watermark.baseHeight - 20;
            watermark.invalidate();
        }
    }

    private void selectClip(TimelineItem clip) {
        // Any other selection is cleared first; the timeline rebuild then draws this clip's strip
        // in the selected colour.
        clearSelection();
        selectedClip = clip;
        showInPreview(clip);
        setVideoOptionsVisible(true);
        setEditToolbarVisible(true);
        updateTimeline();
    }

    public void setCropFragmentVisible(boolean visible) {
        if (visible) {
            // A new CropFragment replaces whatever the crop container held; onCropFinished then
            // refreshes the preview.
            showFragment(R.id.layout_crop, CropFragment.newInstance(this, selectedClip));
        } else {
            removeFragment(R.id.layout_crop);
        }
        setVisible(R.id.layout_crop, visible);
    }

    public void onCropFinished(TimelineItem video) {
        showInPreview(video);
        markChanged();
    }

    public void setMainLayoutVisible(boolean visible) {
        setVisible(R.id.layout_main, visible);
    }

    public void setTrimLayoutVisible(boolean visible) {
        // Hiding also removes the TrimFragment, so the next trim builds a new one.
        if (!visible) {
            removeFragment(R.id.layout_trim);
        }
        setVisible(R.id.layout_trim, visible);
    }

    public void applyTrim(int startTime, int endTime) {
        // Times are ms inside the source file; updateTimeline sizes the strip from their
        // difference, e.g. 2000 to 7000 gives 250 px.
        selectedClip.startTime = startTime;
        selectedClip.endTime = endTime;
        showInPreview(selectedClip);
        updateTimeline();
        markChanged();
    }

    private void showFragment(int containerId, Fragment fragment) {
        // commitNow applies the change at once, so the fragment is attached by the time the
        // container is made visible.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNow();
    }

    private void removeFragment(int containerId) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(containerId);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
    }
    //endregion

    //region Images, stickers and texts
    public void addFile(String path, int[] location) {
        addImage(path);
        markChanged();
    }

    private MediaItemView addImage(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // A file that can't be decoded still gets a sticker, drawn with a placeholder icon.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_unknow_file);
        }
        StickerView sticker = new StickerView(this, bitmap, false);
        final MediaItemView item = new MediaItemView(this, path, trackHeight, timelineStartX, true);
        // The sticker and its timeline view point at each other, so selecting either can reach the
        // other.
        sticker.timeline = item;
        item.sticker = sticker;
        // New stickers start centred on the overlay, clamped at 0 when the bitmap is larger than
        // the overlay.
        sticker.translateX = Math.max(0, (overlayLayout.getWidth() - sticker.baseWidth) / 2);
        sticker.translateY = Math.max(0, (overlayLayout.getHeight() - sticker.baseHeight) / 2);
        overlayLayout.addView(sticker);
        imageTrack.addView(item);
        images.add(item);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the timeline view goes through the sticker's own click handling, and
                // only when the sticker isn't already selected.
                if (!item.sticker.selected) item.sticker.performClick();
            }
        });
        // The new sticker is reset to unselected and then clicked, so it goes through the same
        // selection path as a tap on it.
        sticker.select(false);
        sticker.performClick();
        updateTimeline();
        return item;
    }

    private void addWatermark() {
        watermarkPath = FileUtils.getAppFolder() + "/watermark.png";
        // The asset is copied out to a real file because the export passes watermarkPath to ffmpeg
        // as an input path.
        FileUtils.copyAsset(this, "watermark.png", watermarkPath);
        watermark = new StickerView(this, BitmapFactory.decodeFile(watermarkPath), true);
        overlayLayout.addView(watermark);
        layoutPreview();
    }

    public void onRemoveWatermarkClick() {
        showConfirm(0, "Dialog from watermark");
    }

    // A tap that hit no sticker handle: the selection is cleared, then selectObjectAt may pick one.
    public void onPreviewTouch(float x, float y) {
        // Every sticker on the overlay is deselected; the text TextViews are skipped since they
        // are not StickerViews.
        for (int i = 0; i < overlayLayout.getChildCount(); i++) {
            if (overlayLayout.getChildAt(i) instanceof StickerView) {
                ((StickerView) overlayLayout.getChildAt(i)).select(false);
            }
        }
        setStickerSelected(false);
        setEditToolbarVisible(false);
    }

    public void selectObjectAt(float x, float y) {
        // Searched from the last child, which is drawn on top, so of overlapping stickers the
        // topmost is clicked and the search stops at the first hit.
        for (int i = overlayLayout.getChildCount() - 1; i >= 0; i--) {
            View child = overlayLayout.getChildAt(i);
            if (child instanceof StickerView) {
                StickerView sticker = (StickerView) child;
                if (x >= sticker.minX && x <= sticker.maxX && y >= sticker.minY && y <= sticker.maxY) {
                    sticker.performClick();
                    return;
                }
            }
        }
    }

    private void setVisible(int id, boolean visible) {
        findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setStickerSelected(boolean selected) {
        stickerSelected = selected;
    }

    public void setEditToolbarVisible(boolean visible) {
        setVisible(R.id.layout_edit_toolbar, visible);
    }

    public void selectTimelineItem(MediaItemView item) {
        clearSelection();
        selectedItem = item;
        for (MediaItemView image : images) {
            // Other image stickers are deselected; the item's own sticker is left as the caller
            // has it.
            if (image != item) image.sticker.select(false);
        }
        refreshTimelineColors();
    }

    public void scrollToTimelineItem(MediaItemView item) {
        // Scrolls so the item's start lands in the middle of the scroller.
        timelineScroller.smoothScrollTo(item.startX - timelineScroller.getWidth() / 2, 0);
    }

    public void setStickerOptionsVisible(boolean visible) {
        setVisible(R.id.layout_sticker_options, visible);
    }

    public void setVideoOptionsVisible(boolean visible) {
        setVisible(R.id.layout_video_options, visible);
    }

    public void setTextOptionsVisible(boolean visible) {
        setVisible(R.id.layout_text_options, visible);
    }

    public void setAudioOptionsVisible(boolean visible) {
        setVisible(R.id.layout_audio_options, visible);
    }

    public void refreshOverlays() {
        for (int i = 0; i < overlayLayout.getChildCount(); i++) {
            overlayLayout.getChildAt(i).invalidate();
        }
    }

    public void updateToolbar() {
        // startEncode reads clips.get(0), so both export buttons stay disabled while there are no
        // clips.
        findViewById(R.id.btn_export).setEnabled(!clips.isEmpty());
        findViewById(R.id.btn_gif).setEnabled(!clips.isEmpty());
    }

    private void askText(final MediaItemView item) {
        final EditText input = new EditText(this);
        if (item != null) input.setText(item.text);
        new AlertDialog.Builder(this)
                .setTitle(R.string.enter_text)
                .setView(input)
                .setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String text = input.getText().toString();
                        // Empty input closes the dialog without change, for both a new and an
                        // edited text.
                        if (text.isEmpty()) return;
                        if (item == null) {
                            // A new text starts from a default TextEditState and is selected at
                            // once.
                            selectText(addText(text, new TextEditState()));
                        } else {
                            item.setText(text);
                            showText(item);
                        }
                        markChanged();
                    }
                })
                .setNegativeButton(R.string.cancel_btn, null)
                .show();
    }

    private MediaItemView addText(String text, TextEditState state) {
        final MediaItemView item = new MediaItemView(this, text, trackHeight, timelineStartX, false);
        // A position of 0,0 is taken as never placed, so the text starts a quarter of the way
        // across and down the overlay.
        if (state.viewX == 0 && state.viewY == 0) {
            state.viewX = overlayLayout.getWidth() / 4f;
            state.viewY = overlayLayout.getHeight() / 4f;
        }
        item.textState = state;
        // The preview TextView lives in the item's tag; showText and the delete confirmation reach
        // it through getTag.
        item.setTag(new TextView(this));
        overlayLayout.addView((View) item.getTag());
        showText(item);
        textTrack.addView(item);
        texts.add(item);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectText(item);
            }
        });
        updateTimeline();
        return item;
    }

    // Puts the item's text on the preview and records the box it takes there.
    private void showText(MediaItemView item) {
        TextEditState state = item.textState;
        TextView view = (TextView) item.getTag();
        view.setText(item.text);
        // Size in pixels is textSize times scale, e.g. 40 at scale 1.5 gives 60 px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, state.textSize * state.scale);
        view.setTextColor(state.textColor);
        view.setBackgroundColor(state.backgroundColor);
        // The stored angle has the opposite sign to View rotation, which turns clockwise for
        // positive values.
        view.setRotation(-state.rotation);
        // Measured without constraints so boxWidth and boxHeight are the text's natural size,
        // available before the view is laid out.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The box corner is always set from the saved position, so the two agree after every
        // showText.
        state.left = state.viewX;
        state.top = state.viewY;
        state.boxWidth = view.getMeasuredWidth();
        state.boxHeight = view.getMeasuredHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) state.left;
        params.topMargin = (int) state.top;
        view.setLayoutParams(params);
    }

    private void selectText(MediaItemView item) {
        selectTimelineItem(item);
        setStickerSelected(false);
        setTextOptionsVisible(true);
        setEditToolbarVisible(true);
    }

    private void clearSelection() {
        // The edit toolbar is left as it is; callers that end editing hide it themselves.
        selectedClip = null;
        selectedItem = null;
        selectedAudio = null;
        if (trimHandle != null) trimHandle.setVisibility(View.GONE);
        setVideoOptionsVisible(false);
        setStickerOptionsVisible(false);
        setTextOptionsVisible(false);
        setAudioOptionsVisible(false);
        refreshTimelineColors();
    }

    private void refreshTimelineColors() {
        int normal = ContextCompat.getColor(this, R.color.background_timeline);
        int selected = ContextCompat.getColor(this, R.color.selected_timeline_color);
        List<MediaItemView> items = new ArrayList<>(images);
        items.addAll(texts);
        for (MediaItemView item : items) {
            // Image items whose file is missing are skipped and keep the colour they already have.
            if (item.isImage && !item.fileExists) continue;
            item.backgroundColor = item == selectedItem ? selected : normal;
            item.invalidate();
        }
    }
    //endregion

    //region Audio
    public void showAudioPreview(String path, int[] location) {
        // Only remembers the path and opens the panel; nothing joins the timeline until the add
        // button.
        audioPreviewPath = path;
        ((TextView) findViewById(R.id.txt_audio_name)).setText(new File(path).getName());
        findViewById(R.id.layout_audio_preview).setVisibility(View.VISIBLE);
    }

    private void playAudioPreview() {
        // Any earlier player is released first, so at most one plays; a failure while loading
        // releases the new one.
        stopAudioPreview();
        try {
            audioPlayer = new MediaPlayer();
            audioPlayer.setDataSource(audioPreviewPath);
            audioPlayer.prepare();
            audioPlayer.start();
        } catch (IOException | RuntimeException e) {
            stopAudioPreview();
        }
    }

    private void stopAudioPreview() {
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    private void closeAudioPreview() {
        stopAudioPreview();
        findViewById(R.id.layout_audio_preview).setVisibility(View.GONE);
    }

    private AudioTimelineView addAudio(String path) {
        int startX = timelineStartX;
        // New audio starts where the furthest-ending audio ends, or at timelineStartX when there
        // is none, so added files queue one after another.
        for (AudioTimelineView audio : audios) startX = Math.max(startX, audio.endX);
        final AudioTimelineView audio = new AudioTimelineView(this, path, trackHeight, startX);
        // Inserted at index 0 so it sits beneath the trim handle when one is already on the track.
        audioTrack.addView(audio, 0);
        audios.add(audio);
        audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAudio(audio);
            }
        });
        updateTimeline();
        markChanged();
        return audio;
    }

    private void selectAudio(AudioTimelineView audio) {
        clearSelection();
        for (MediaItemView image : images) image.sticker.select(false);
        selectedAudio = audio;
        // The handle is built from the first selected audio's limits; every later selection
        // rebinds it instead.
        if (trimHandle == null) {
            trimHandle = new TrimHandleView(this, audio.originX, audio.endLimitX, trackHeight);
            audioTrack.addView(trimHandle);
        }
        trimHandle.setVisibility(View.VISIBLE);
        trimHandle.bindAudio(audio);
        setAudioOptionsVisible(true);
        setEditToolbarVisible(true);
    }

    @Override
    public void onRangeChanged(int newStartX, int newEndX) {
        // Called by the trim handle with new pixel bounds for the selected audio.
        selectedAudio.setBounds(newStartX, newEndX);
        updateTimeline();
        markChanged();
    }

    // Each move of a held middle drag comes here; the clip follows the finger from where it was.
    public void dragAudioOnTimeline(TrimHandleView handle) {
        // The first move of a drag stores the clip's start; each later move adds the finger's
        // total travel since touch-down to that stored start. E.g. start 300, down at raw X 500,
        // now at 560 gives 360; anything left of timelineStartX is clamped to it.
        if (!draggingAudio) {
            draggingAudio = true;
            dragStartX = selectedAudio.startX;
        }
        int newStartX = dragStartX + (int) (touchRawX - touchDownRawX);
        selectedAudio.shiftBy(Math.max(timelineStartX, newStartX));
    }

    @Override
    public void onDragEnded() {
        // Ends the drag so the next one stores a fresh start, rebinds the handle to the clip's new
        // bounds and turns timeline scrolling back on.
        draggingAudio = false;
        trimHandle.bindAudio(selectedAudio);
        timelineScroller.scrollEnabled = true;
        updateTimeline();
        markChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw X is recorded for every event before dispatch, so the drag code sees the finger's
        // current screen position whichever view receives the event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) touchDownRawX = event.getRawX();
        touchRawX = event.getRawX();
        return super.dispatchTouchEvent(event);
    }

    public void applyVolume(int volume) {
        // Percent to fraction, e.g. 80 gives 0.8.
        selectedAudio.volume = volume / 100f;
        markChanged();
    }
    //endregion

    //region Timeline
    // Lays the clips one after another on the video track and keeps the timeline long enough,
    // with one marker a second.
    private void updateTimeline() {
        // Only the video track is rebuilt from clips on every call; the other tracks keep their
        // views and just feed the end position.
        videoTrack.removeAllViews();
        int x = timelineStartX;
        for (final TimelineItem clip : clips) {
            // 20 ms a pixel with integer division, so a 4990 ms clip is 249 px wide.
            int width = (clip.endTime - clip.startTime) / 20;
            TextView strip = new TextView(this);
            strip.setText(new File(clip.path).getName());
            strip.setTextColor(0xFFFFFFFF);
            strip.setBackgroundColor(ContextCompat.getColor(this,
                    clip == selectedClip ? R.color.selected_timeline_color : R.color.background_timeline));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, trackHeight);
            params.leftMargin = x;
            videoTrack.addView(strip, params);
            strip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectClip(clip);
                }
            });
            x += width;
        }
        int endX = x;
        List<MediaItemView> items = new ArrayList<>(images);
        items.addAll(texts);
        for (MediaItemView item : items) endX = Math.max(endX, item.endX);
        for (AudioTimelineView audio : audios) endX = Math.max(endX, audio.endX);
        // Length is the content span plus 500 px (10 s) of room, but at least 3000 px; e.g.
        // content ending at x 4060 gives 4060 - 60 + 500 = 4500.
        int length = Math.max(MIN_TIMELINE_MS / 20, endX - timelineStartX + 500);
        // timelineStartX is added on both sides, giving the same margin before and after the
        // track.
        timelineLayout.setMinimumWidth(timelineStartX + length + timelineStartX);
        // A marker every 50 px, which is one a second; because markerCount persists, only markers
        // past the last run are added and a shorter timeline keeps the old ones.
        for (; markerCount * 50 <= length; markerCount++) {
            TimelineMarker marker = new TimelineMarker(this);
            marker.getParams().leftMargin = timelineStartX + markerCount * 50;
            markerTrack.addView(marker);
        }
        updateToolbar();
    }

    private void markChanged() {
        hasChanges = true;
    }
    //endregion

    //region Dialogs
    private void showConfirm(int type, String source) {
        // The dialog reports back to onDialogConfirmed or onDialogDeclined with this type.
        ConfirmDialog.newInstance(this, this, type, source).show(getSupportFragmentManager(), "confirm");
    }

    @Override
    public void onDialogConfirmed(int type, String source) {
        // Types: 0 store page, 1 to 4 delete the selected clip, image, text or audio, 5 delete a
        // project, 6 overwrite the export, 7 long GIF, 8 save and leave. Deletes break out to the
        // shared cleanup below; the others return.
        switch (type) {
            case 0:
                openStorePage();
                break;
            case 1:
                clips.remove(selectedClip);
                // The preview falls back to the first remaining clip, or to none when the list is
                // empty.
                showInPreview(clips.isEmpty() ? null : clips.get(0));
                break;
            case 2:
                imageTrack.removeView(selectedItem);
                overlayLayout.removeView(selectedItem.sticker);
                images.remove(selectedItem);
                break;
            case 3:
                textTrack.removeView(selectedItem);
                // A text has no sticker; its preview TextView is the one held in the tag.
                overlayLayout.removeView((View) selectedItem.getTag());
                texts.remove(selectedItem);
                break;
            case 4:
                audioTrack.removeView(selectedAudio);
                audios.remove(selectedAudio);
                break;
            case 5:
                projectDao.deleteProject(pendingDeleteProjectId);
                // Deleting the open project makes the next save insert a new row.
                if (pendingDeleteProjectId == projectId) projectId = -1;
                return;
            case 6:
                startEncode(pendingGif);
                return;
            case 7:
                prepareExport(true);
                return;
            case 8:
                saveProject();
                finish();
                return;
            default:
                return;
        }
        // Type 0 also breaks out of the switch but has nothing to clean up, so it is excluded
        // here.
        if (type != 0) {
            clearSelection();
            setEditToolbarVisible(false);
            updateTimeline();
            markChanged();
        }
    }

    @Override
    public void onDialogDeclined(int type) {
        // Declining the save prompt leaves without saving; other declines do nothing.
        if (type == 8) {
            finish();
        }
    }

    private void openStorePage() {
        try {
            // The market scheme opens a store app; when none can handle it, the web page opens
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits ask first with type 8, whose confirm saves and then finishes.
        if (hasChanges) {
            showConfirm(8, "");
        } else {
            super.onBackPressed();
        }
    }
    //endregion

    //region Export
    private void prepareExport(boolean gif) {
        pendingGif = gif;
        // The file name is fixed for each kind, so a new export replaces the previous one after
        // the type 6 confirmation.
        exportPath = FileUtils.getAppFolder() + (gif ? "/output.gif" : "/output.mp4");
        if (new File(exportPath).exists()) {
            showConfirm(6, "");
        } else {
            startEncode(gif);
        }
    }

    // Output is the first clip's cropped frame, OUTPUT_HEIGHT high; preview pixels scale by ratio.
    private void startEncode(boolean gif) {
        TimelineItem first = clips.get(0);
        // The cropped frame's aspect: the crop fractions give the kept share of width and height.
        // A 16:9 clip with left 0, right 0.5, top 1, bottom 0 gives 1.78 x 0.5 / 1 = 0.89.
        float aspectRatio = first.aspectRatio * (first.cropRight - first.cropLeft) / (first.cropTop - first.cropBottom);
        // Rounding half the width keeps it even: 480 x 1.78 = 853.3, half is 426.7, rounded 427,
        // width 854.
        int outputWidth = Math.round(OUTPUT_HEIGHT * aspectRatio / 2) * 2;
        // Converts preview pixels to output pixels, with the overlay width kept at least 1; e.g.
        // an overlay 888 wide and output 854 give 0.962.
        float ratio = (float) outputWidth / Math.max(1, overlayLayout.getWidth());

        List<ImageData> imageData = new ArrayList<>();
        for (MediaItemView item : images) {
            item.applyImageSettings(ratio);
            imageData.add(item.imageData);
        }
        if (!isPremium) {
            // The watermark joins the images with the same ratio; its start stays 0 and its end is
            // the rounded-up total length, so it shows for the whole video.
            ImageData mark = new ImageData();
            mark.path = watermarkPath;
            mark.width = (int) (watermark.scaledWidth * ratio);
            mark.height = (int) (watermark.scaledHeight * ratio);
            mark.x = watermark.translateX * ratio;
            mark.y = watermark.translateY * ratio;
            mark.endTime = VideoEncoder.totalSeconds(clips);
            imageData.add(mark);
        }
        List<TextData> textData = new ArrayList<>();
        for (MediaItemView item : texts) {
            item.applyTextSettings(ratio);
            textData.add(item.textData);
        }
        List<TextOverlay> audioData = new ArrayList<>();
        for (AudioTimelineView audio : audios) {
            audio.applyToAudioData();
            audioData.add(audio.audioData);
        }

        // Reset before encoding so a cancel from an earlier export can't delete this output.
        exportCancelled = false;
        exportText.setText(getString(R.string.exporting, 0));
        exportButton.setText(R.string.cancel_btn);
        findViewById(R.id.layout_export).setVisibility(View.VISIBLE);
        encoder.encode(clips, imageData, textData, audioData, outputWidth, OUTPUT_HEIGHT, exportPath);
    }
    //endregion

    //region Projects
    private void saveProject() {
        try {
            JSONObject data = new JSONObject();
            JSONArray array = new JSONArray();
            // Each list becomes a JSON array of public fields through toJson; clips are written
            // from TimelineItem directly, the other kinds through their string model objects.
            for (TimelineItem clip : clips) array.put(toJson(clip));
            data.put("clips", array);
            array = new JSONArray();
            for (MediaItemView item : images) array.put(toJson(item.getImageObject()));
            data.put("images", array);
            array = new JSONArray();
            for (MediaItemView item : texts) array.put(toJson(item.getTextObject()));
            data.put("texts", array);
            array = new JSONArray();
            for (AudioTimelineView audio : audios) array.put(toJson(audio.getAudioObject()));
            data.put("audios", array);

            // The first save inserts a row named after the current time and keeps its id for later
            // saves.
            if (projectId < 0) {
                String name = "Project " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                projectId = (int) projectDao.insertProject(name, "");
            }
            // Data holds the JSON and FirstVideo the first clip's path, or an empty string with no
            // clips.
            projectDao.updateColumn(projectId, "Data", data.toString());
            projectDao.updateColumn(projectId, "FirstVideo", clips.isEmpty() ? "" : clips.get(0).path);
            hasChanges = false;
            Toast.makeText(this, R.string.project_saved, Toast.LENGTH_SHORT).show();
        } catch (JSONException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void showProjects() {
        final ArrayList<ProjectRecord> projects = projectDao.toProjectList(projectDao.queryAll());
        if (projects.isEmpty()) {
            Toast.makeText(this, R.string.no_projects, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[projects.size()];
        for (int i = 0; i < names.length; i++) names[i] = projects.get(i).name;
        // A one-element array so the listeners below can update the choice; it starts at the first
        // row, which the list shows checked.
        final int[] chosen = {0};
        new AlertDialog.Builder(this)
                .setTitle(R.string.open_project)
                .setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen[0] = which;
                    }
                })
                .setPositiveButton(R.string.btn_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openProject(projects.get(chosen[0]));
                    }
                })
                .setNeutralButton(R.string.btn_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete is confirmed once more through dialog type 5 before anything
                        // is removed.
                        pendingDeleteProjectId = projects.get(chosen[0]).id;
                        showConfirm(5, "");
                    }
                })
                .setNegativeButton(R.string.cancel_btn, null)
                .show();
    }

    private void openProject(ProjectRecord project) {
        try {
            // Parsed before clearEdit, so data that isn't JSON at all leaves the current edit
            // untouched.
            JSONObject data = new JSONObject(project.data);
            clearEdit();
            JSONArray array = data.getJSONArray("clips");
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                // The clip is made with 0 and 1 and then filled from the saved fields by fromJson;
                // any field the JSON lacks keeps the constructor's value.
                addClip(fromJson(json, new TimelineItem(json.getString("path"), 0, 1)));
            }
            array = data.getJSONArray("images");
            for (int i = 0; i < array.length(); i++) {
                ImageObject imageObject = fromJson(array.getJSONObject(i), new ImageObject());
                // addImage builds the sticker and timeline view first; the saved timing and
                // sticker transform are applied afterwards.
                MediaItemView item = addImage(imageObject.path);
                item.restoreFromImageObject(imageObject);
                item.sticker.applyState(imageObject);
            }
            array = data.getJSONArray("texts");
            for (int i = 0; i < array.length(); i++) {
                TextObject textObject = fromJson(array.getJSONObject(i), new TextObject());
                TextEditState state = new TextEditState();
                state.viewX = Float.parseFloat(textObject.x);
                state.viewY = Float.parseFloat(textObject.y);
                state.scale = Float.parseFloat(textObject.scale);
                state.rotation = Float.parseFloat(textObject.rotation);
                state.textStyle = Integer.parseInt(textObject.textStyle);
                state.font = textObject.font;
                state.textColor = Integer.parseInt(textObject.textColor);
                state.backgroundColor = Integer.parseInt(textObject.backgroundColor);
                state.textOption = Integer.parseInt(textObject.textOption);
                // The saved position is non-zero in most cases, so addText keeps it;
                // restoreFromTextObject runs after addText, so showText redraws with the restored
                // item.
                MediaItemView item = addText(textObject.text, state);
                item.restoreFromTextObject(textObject);
                showText(item);
            }
            array = data.getJSONArray("audios");
            for (int i = 0; i < array.length(); i++) {
                AudioObject audioObject = fromJson(array.getJSONObject(i), new AudioObject());
                AudioTimelineView audio = addAudio(audioObject.path);
                audio.loadFromAudioObject(audioObject);
                audio.track = Integer.parseInt(audioObject.track);
            }
            // The id is taken after loading so later saves update this row; the selection resets
            // leave nothing selected, and hasChanges is cleared last because every add above
            // marked a change.
            projectId = project.id;
            clearSelection();
            onPreviewTouch(0, 0);
            updateTimeline();
            hasChanges = false;
        } catch (JSONException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void clearEdit() {
        clearSelection();
        // Every list, track and overlay is emptied; the video track comes back on the next
        // updateTimeline and the watermark is put back on the emptied overlay.
        clips.clear();
        images.clear();
        texts.clear();
        audios.clear();
        imageTrack.removeAllViews();
        textTrack.removeAllViews();
        audioTrack.removeAllViews();
        // Emptying the audio track took the handle with it, so the reference is dropped and a new
        // handle is made on the next audio selection.
        trimHandle = null;
        overlayLayout.removeAllViews();
        if (watermark != null) overlayLayout.addView(watermark);
        previewClip = null;
    }

    // Public fields of a model as JSON, and back.
    private static JSONObject toJson(Object object) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        // getFields lists public fields, inherited ones included, and each is written under its
        // own name.
        for (Field field : object.getClass().getFields()) {
            json.put(field.getName(), field.get(object));
        }
        return json;
    }

    private static <T> T fromJson(JSONObject json, T object) throws JSONException, IllegalAccessException {
        for (Field field : object.getClass().getFields()) {
            // Keys the JSON lacks leave the field as it is; int and float fields are read as
            // numbers and all other fields as strings.
            if (!json.has(field.getName())) continue;
            if (field.getType() == int.class) field.setInt(object, json.getInt(field.getName()));
            else if (field.getType() == float.class) field.setFloat(object, (float) json.getDouble(field.getName()));
            else field.set(object, json.getString(field.getName()));
        }
        return object;
    }
    //endregion
}
