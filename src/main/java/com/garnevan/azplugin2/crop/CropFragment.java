/*
 * Builds a crop screen that plays a timeline video under a draggable crop overlay and writes the
 * chosen crop back to that video. newInstance inflates and wires the views at once, so the layout
 * exists before the fragment is attached and onCreateView only hands it over. Stored crop ratios
 * become pixel corners for CropOverlayView, whose ratios are read back when OK is pressed. A
 * background task moves the seek bar during playback, and the shared isPlaying flag both sets the
 * button icon and ends that task.
 */
package com.garnevan.azplugin2.crop;

import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.util.FileUtils;
import com.garnevan.azplugin2.main.MainActivity;
import com.garnevan.azplugin2.timeline.TimelineItem;

public class CropFragment extends Fragment implements View.OnClickListener {
	View rootView;
	VideoView videoView;
	RelativeLayout videoContainer;
	MainActivity activity;
	TimelineItem video;

	LinearLayout mainLayout;
	SeekBar seekBar;
	ImageView playButton;
	CropOverlayView cropView;
	boolean isPlaying;

	/**
	 * Each resume starts a new PlaybackProgressTask, which keeps polling only while isPlaying
	 * stays true.
	 */
	private void togglePlayback(){
		if(isPlaying){//pause play back
			videoView.pause();
			isPlaying = false;
			playButton.setImageResource(R.drawable.ic_play_crop);
		}else{// resume playback
			videoView.start();
			playButton.setImageResource(R.drawable.ic_pause_crop);
			isPlaying = true;
			new PlaybackProgressTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	//*****************	FACTORY CONSTRUCTOR	*******************//
	public static CropFragment newInstance(MainActivity activity, TimelineItem video){
		// activity and video must be set before setupViews, which reads both to inflate and size
		// the views.
		CropFragment instance = new CropFragment();
		instance.activity = activity;
		instance.video = video;
		instance.setupViews();
		return instance;
	}

	private void setupViews(){
		rootView = LayoutInflater.from(activity).inflate(R.layout.crop_fragment, null);
		rootView.findViewById(R.id.btn_ok_crop).setOnClickListener(this);
		rootView.findViewById(R.id.btn_cancel_crop).setOnClickListener(this);
		videoView = (VideoView) rootView.findViewById(R.id.videoview_crop);
		mainLayout = (LinearLayout) rootView.findViewById(R.id.mainlayout_crop);
		videoContainer = (RelativeLayout) rootView.findViewById(R.id.layout_videoview_crop);
		seekBar = (SeekBar) rootView.findViewById(R.id.seekbar_crop);
		playButton = (ImageView) rootView.findViewById(R.id.btn_play_crop);
		playButton.setOnClickListener(this);

		ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
		// Sizes follow the screen height, as in the trimmer: the container is 75% of the layout height
		// and its width follows the video aspect ratio, e.g. height 600 and ratio 1.5 give width 900.
		params.height = (int) (FileUtils.getScreenHeight(activity) * 0.9f);
		ViewGroup.LayoutParams vcParams = videoContainer.getLayoutParams();
		vcParams.height = (int) (params.height * 0.75f);
		vcParams.width = (int) (vcParams.height * video.aspectRatio);
		params.width = (int) (vcParams.height * 1.9f);

		int containerWidth = vcParams.width;
		int containerHeight = vcParams.height;
		// Left and right ratios scale the width directly, but top and bottom are measured from the
		// bottom edge, hence 1 minus the ratio; e.g. height 600 and cropTop 0.75 put the top edge
		// at y 150.
		int leftCropBound = (int) (video.cropLeft * containerWidth);
		int rightCropBound = (int) (video.cropRight * containerWidth);
		int topCropBound = (int) ((1-video.cropTop) * containerHeight);
		int bottomCropBound = (int) ((1-video.cropBottom) * containerHeight);

		// CropOverlayView reads this order: frame top-left, frame bottom-right, then crop top-left
		// and crop bottom-right.
		Point[] points = new Point[4];
		points[0] = new Point(0, 0);
		points[1] = new Point(containerWidth, containerHeight);
		points[2] = new Point(leftCropBound, topCropBound);
		points[3] = new Point(rightCropBound, bottomCropBound);

		cropView = new CropOverlayView(activity, points);
		videoContainer.addView(cropView);

		videoView.setVideoPath(video.path);
		videoView.seekTo(10);
		// Progress comes from getCurrentPosition and goes to seekTo, both in milliseconds, so the
		// duration used as max has to be in milliseconds too.
		seekBar.setMax(video.duration);
		seekBar.setOnSeekBarChangeListener(seekListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return rootView;
	}


	SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onProgressChanged(SeekBar seekBar, int pos, boolean userTouched) {
			// Progress set by PlaybackProgressTask also fires this callback, with userTouched
			// false, and is ignored.
			if(userTouched){ // user touched
				videoView.seekTo(pos);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_play_crop:
			togglePlayback();
			break;

		case R.id.btn_ok_crop:
			// The overlay refreshes its ratios when a finger lifts, so these are the values from
			// the last finished drag.
			activity.setCropFragmentVisible(false);
			//save crop bounds to video object
			video.setCrop(cropView.leftRatio, cropView.rightRatio, cropView.bottomRatio, cropView.topRatio);
			//send selected video back to activity
			activity.onCropFinished(video);
			break;

		case R.id.btn_cancel_crop:
			// Cancel only hides the screen, and the video's crop fields are left unchanged.
			activity.setCropFragmentVisible(false);
			break;

		default:
			break;
		}
	}

	private class PlaybackProgressTask extends AsyncTask<Void, Void, Void>{
		@Override
		protected Void doInBackground(Void... params) {
			while (isPlaying) {
				publishProgress();
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... progress) {
			super.onProgressUpdate(progress);
			// Runs on the UI thread; once the video has stopped, clearing isPlaying ends the
			// background loop and restores the play icon.
			seekBar.setProgress(videoView.getCurrentPosition());
			if(!videoView.isPlaying()) {//if video stopped playing
				isPlaying = false;
				playButton.setImageResource(R.drawable.ic_play_crop);
			}
		}
	}
}
