/*
 * Lets the user choose start and end times for a timeline clip, preview it in a video view, and
 * then apply or discard the trim. newInstance stores the activity and clip and builds the whole
 * view tree at once, so onCreateView only hands back the prebuilt rootView. Two range controls, a
 * RangeSeekBar sized to the layout and a RangeSlider over the clip duration, report changes that
 * are written into startTime/endTime and mirrored to the slider. OK passes those times to the
 * activity only when isPremium is set, otherwise it shows a confirm dialog.
 */
package com.garnevan.azplugin2.crop;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.dialog.ConfirmDialog;
import com.garnevan.azplugin2.main.MainActivity;
import com.garnevan.azplugin2.timeline.TimelineItem;
import com.garnevan.azplugin2.util.FileUtils;
import com.garnevan.azplugin2.utils.views.RangeSlider;

public class TrimFragment extends Fragment implements RangeSlider.RangeSliderListener, RangeSeekBar.RangeSeekBarListener {
    MainActivity activity;
    String videoPath;
    int startTime, endTime;

    RangeSlider rangeSlider;
    RangeSeekBar trimSeekBar;
    VideoView videoView;
    Button okButton, cancelButton;
    View rootView;
    LinearLayout fragmentLayout;
    RelativeLayout videoLayout;
    FrameLayout seekBarLayout, pickTimeLayout;
    TimelineItem timelineItem;

    //region // Initialization
    private void initViews() {
        // Inflated with no parent because newInstance runs this before the fragment is attached to
        // any container.
        rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_trim, null);
        videoView = (VideoView) rootView.findViewById(R.id.video_view);
        seekBarLayout = (FrameLayout) rootView.findViewById(R.id.layout_seekbar);
        videoLayout = (RelativeLayout) rootView.findViewById(R.id.videoview_layout);
        fragmentLayout = (LinearLayout) rootView.findViewById(R.id.layout_fragment);
        okButton = (Button) rootView.findViewById(R.id.btn_ok_crop);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel_crop);
        pickTimeLayout = (FrameLayout) rootView.findViewById(R.id.layout_pick_time_trim);

        okButton.setOnClickListener(okListener);
        cancelButton.setOnClickListener(cancelListener);

        resizeViews();

        videoView.setVideoPath(videoPath);
        // Seeks to at least 10 ms, so a clip starting at 0 shows the frame at 10 while one
        // starting at 2500 shows 2500.
        int startSeekTime = Math.max(10, timelineItem.startTime);
        videoView.seekTo(startSeekTime);
    }

    private void hideView() {
        View parentView = getView();
        // getView is null until onCreateView has run, so hiding is skipped in that case.
        if (parentView != null) parentView.setVisibility(View.GONE);
    }

    private void resizeViews() {
        // With a screen height of 1000 px this gives a fragment of 900, video 495 by 880, and a
        // seek bar and fragment width of 1144.
        float fragmentHeight = FileUtils.getScreenHeight(activity) * 0.9f;
        //videoView height is 0.55 of fragment height
        float videoHeight = fragmentHeight * 0.55f;
        //aspect ratio
        float videoWidth = videoHeight*16/9;

        //videoView width aspect ratio 16:9
        ViewGroup.LayoutParams fragmentLayoutParams = fragmentLayout.getLayoutParams();
        fragmentLayoutParams.height = (int) fragmentHeight;

        ViewGroup.LayoutParams videoLayoutParams = videoLayout.getLayoutParams();
        videoLayoutParams.height = (int) videoHeight;
        videoLayoutParams.width = (int) videoWidth;

        //fragment and seek bar width 1.3 of video width
        float seekBarWidth = videoWidth * 1.3f;
        fragmentLayoutParams.width = (int) seekBarWidth;

        //create seek bar
        trimSeekBar = new RangeSeekBar(activity, this, (int) seekBarWidth, 100, videoPath);
        seekBarLayout.addView(trimSeekBar);
        // Must follow the seek bar's creation, since applyRange calls setRange on trimSeekBar.
        applyRange(timelineItem.startTime, timelineItem.endTime);

        //create pick time bar
        rangeSlider = new RangeSlider(activity, this, timelineItem.duration);
        pickTimeLayout.addView(rangeSlider);
        rangeSlider.setRange(timelineItem.startTime, timelineItem.endTime);
    }

    /**
     * The activity and clip must be set before initViews, which uses both for inflation, sizing
     * and the initial range.
     */
    public static TrimFragment newInstance(MainActivity activity, TimelineItem clip) {
        TrimFragment fragment = new TrimFragment();
        fragment.activity = activity;
        fragment.videoPath = clip.path;
        fragment.timelineItem = clip;
        fragment.initViews();
        return fragment;
    }
    //endregion

    private void logMessage(String message) {
        Log.e("Trim fragment", message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    /**
     * Restores the activity's main layout and clears its trimming flag, but leaves startTime and
     * endTime as they are.
     */
    public void closeTrimmer() {
        videoView.setVisibility(View.GONE);
        activity.setMainLayoutVisible(true);
        activity.setTrimLayoutVisible(false);
        hideView();
        activity.isTrimming = false;
    }

    @Override
    public void onSliderRangeChanged(int minValue, int maxValue) {
        // A slider change is pushed to both controls and the stored times.
        applyRange(minValue, maxValue);
        rangeSlider.setRange(minValue, maxValue);
    }

    @Override
    public void onRangeChanged(int minValue, int maxValue) {
        // A seek bar change updates the stored times and the slider only.
        startTime = minValue;
        endTime = maxValue;
        rangeSlider.setRange(minValue, maxValue);
    }

    @Override
    public void onCurrentChanged(int position) {
        // Scrubs the preview to the position reported by the seek bar.
        videoView.seekTo(position);
    }

    public void applyRange(int start, int end) {
        startTime = start;
        endTime = end;
        trimSeekBar.setRange(start, end);
        logMessage("start: " + start + " end: " + end);
    }

//region // OnClickListeners
    View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            closeTrimmer();
        }
    };

    View.OnClickListener okListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (activity.isPremium) {
                closeTrimmer();
                // Runs after closeTrimmer, which does not reset the times, so the chosen range is
                // still passed on.
                activity.applyTrim(startTime, endTime);
            } else {
                ConfirmDialog.newInstance(activity, activity, 0,
                        "Dialog from new trimming").show(activity.getSupportFragmentManager(), "donate");
            }
        }
    };
//endregion
}
