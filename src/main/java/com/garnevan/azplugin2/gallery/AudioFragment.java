/*
 * Browses the device's audio in one grid whose content depends on mode: first the folders that
 * hold audio, then the SD card's folders, then the audio files of one folder. Background prune
 * tasks build the folder lists and drop folders with no audio file within a few levels. The grid's
 * adapters wrap these same lists, so the tasks refill them in place and call notifyDataSetChanged.
 * Each click swaps the adapter and click listener and extends the breadcrumb title, and goBack
 * undoes one step according to mode. A click on a file hands its path and screen position to the
 * activity for preview.
 */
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

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.util.FileUtils;
import com.garnevan.azplugin2.main.MainActivity;

import java.io.File;
import java.util.ArrayList;

public class AudioFragment extends Fragment {
	public MainActivity activity;
	public GridView gridView;
	/**
	 * Selects which binder FolderAdapter uses and where goBack returns; it is set before each
	 * adapter swap so rebinding reads the matching list.
	 */
	public GalleryMode mode;
	public FolderAdapter adapter;
	public FolderAdapter subfolderAdapter;
	/**
	 * Title path shown by the activity; each level appends " / name", and goBack rebuilds it from
	 * the tab title rather than trimming it.
	 */
	public String breadcrumb;
	
	private View rootView;
	private String sdCardPath;
	private String externalPath;
	private boolean hasSdCard;
	
	private ArrayList<String> folderPaths;
	/**
	 * Backs the root grid with one found file per kept folder, at the same index as folderPaths,
	 * so its size sets the item count while labels come from folderPaths.
	 */
	private ArrayList<String> audioFolders;
	private ArrayList<String> subfolderAudio;
	private ArrayList<String> sdFolderPaths;
	private ArrayList<String> sdAudioFiles;
	
	private String[] audioExtensions = new String[] {".mp3", ".aac"};
	
	/**
	 * Count of folders listed in the current top-level scan; prune loops reset it for each path,
	 * and scanFolder stops listing once it passes 7.
	 */
	private int scanDepth;
	// The last folder scan started; a newer one cancels it, so its files never reach the grid.
	private SubfolderScanTask subfolderTask;
	
	private void initRootView() {
		rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_videos_gallery, null);
		gridView = (GridView) rootView.findViewById(R.id.video_gallery);
		
		mode = GalleryMode.AUDIO_FOLDER;
		folderPaths = new ArrayList<>();
		audioFolders = new ArrayList<>();
		subfolderAudio = new ArrayList<>();
		sdFolderPaths = new ArrayList<>();
		sdAudioFiles = new ArrayList<>();
		
		sdCardPath = FileUtils.getSdCardPath(activity);
		if (sdCardPath != null) {
			hasSdCard = true;
			folderPaths.add(sdCardPath);
			// Placeholder keeps audioFolders aligned with folderPaths, because the SD entry is
			// never scanned and so never adds a found file.
			audioFolders.add("");
		}
		
		externalPath = Environment.getExternalStorageDirectory().toString();
		final File externalDir = new File(externalPath);
		folderPaths.add(externalPath);
		// Only direct, non-hidden subfolders of the storage root become candidates; the root
		// itself is one more entry.
		collectFolders(externalDir, folderPaths);

		// Until PruneFoldersTask finishes, the grid shows only the SD placeholder, or nothing
		// without a card.
		adapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, audioFolders);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(folderClickListener);
		
		breadcrumb = activity.getString(R.string.audio_tab_title);
		// The prune tasks run one at a time, as they share scanDepth.
		new PruneFoldersTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}
	
	private void openSdCard() {
		mode = GalleryMode.AUDIO_FOLDER_SD;
		
		// Clearing first empties the SD grid until PruneSdFoldersTask finishes and drops results
		// from an earlier visit.
		sdFolderPaths.clear();
		sdAudioFiles.clear();
		adapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, sdAudioFiles);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(sdFolderClickListener);
		
		activity.setBackButtonVisible(true);
		breadcrumb = breadcrumb + " / Sd Card";
		activity.setGalleryTitle(breadcrumb);
		
		sdFolderPaths.add(sdCardPath);
		collectFolders(new File(sdCardPath), sdFolderPaths);
		new PruneSdFoldersTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
	}
	
	// Lists the folder's audio files in the background, in place of a scan still running.
	private void scanSubfolder(String path) {
		// cancel(false) does not interrupt the running scan; AsyncTask then calls onCancelled
		// instead of onPostExecute.
		if (subfolderTask != null) subfolderTask.cancel(false);
		subfolderTask = new SubfolderScanTask();
		subfolderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
	}
	
	public static AudioFragment newInstance(MainActivity activity) {
		AudioFragment fragment = new AudioFragment();
		fragment.activity = activity;
		// The view is built at once so gridView and adapter exist before the fragment is attached.
		fragment.initRootView();
		
		return fragment;
	}
	
	private void collectFolders(File parentFolder, ArrayList<String> folders) {
		File[] files = parentFolder.listFiles();
		if (files != null) {
			for (File f : files) {
				// Names starting with a dot are treated as hidden and skipped.
				if (f.isDirectory() && (f.getName().charAt(0) != '.')) {
					folders.add(f.getAbsolutePath());
				}
			}
		}
	}
	
	/**
	 * Adds every matching file under parentFolder; with deepScan false only its direct files are
	 * checked. Folders whose listFiles returns null are skipped.
	 */
	private void collectAudioFiles(File parentFolder, ArrayList<String> audioFiles, boolean deepScan) {
		File[] files = parentFolder.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					if (deepScan) {
						collectAudioFiles(f, audioFiles, true);
					}
				} else if (isAudioFile(f)) {
					audioFiles.add(f.getAbsolutePath());
				}
			}
		}
	}
	
	/**
	 * Matches by case-sensitive suffix, so a name ending in ".MP3" does not count.
	 */
	private boolean isAudioFile(File file) {
		boolean result = false;
		for (String ext : audioExtensions) {
			if (file.getName().endsWith(ext)) {
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	// Records the first audio file found in the folder in found and reports whether one exists;
	// the number of scanned folders is limited by scanDepth.
	private boolean scanFolder(File folder, boolean doDeepScan, ArrayList<String> found) {
		boolean result = false;
		if (scanDepth <= 7) {
			File[] files = folder.listFiles();
			if (files != null) {
				for (File f : files) {
					if (f.isDirectory()) {
						if (doDeepScan) {
							// A subfolder returns true only after adding exactly one file, so each
							// kept top-level path adds one entry to found, keeping found aligned
							// with the kept paths.
							result = scanFolder(f, true, found);
						}
					} else if (isAudioFile(f)) {
						// The prune task that runs the scan gives the list the found file goes to.
						found.add(f.getAbsolutePath());
						result = true;
					}
					
					if (result) {
						break;
					}
				}
				
				// Counted after the children, so nested folders count first. Example: a path with
				// ten empty subfolders lists the first eight, raising scanDepth to 8, and the
				// ninth and tenth return false unlisted.
				scanDepth++;
			}
		}
		
		return result;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view may be missing when the fragment is created without newInstance, for example on
		// recreation. In that case it is built lazily here, for the activity it is attached to.
		if (rootView == null) {
			activity = (MainActivity) getActivity();
			initRootView();
		}
		
		return rootView;
	}
	
	private class PruneFoldersTask extends AsyncTask<Void, Boolean, Void> {
		// The task prunes its own copies, which replace the grid's lists on the main thread.
		ArrayList<String> paths = new ArrayList<>(folderPaths), found = new ArrayList<>(audioFolders);

		@Override
		protected Void doInBackground(Void... params) {
			// The SD card entry at index 0, when one exists, is not scanned or pruned; without a
			// card index 0 is the external storage root, which is scanned like the rest.
			for (int i = hasSdCard ? 1 : 0; i < paths.size(); ++i) {
				// The storage root counts only its own files, since its subfolders are separate
				// entries already; every other folder is searched down into its subfolders.
				boolean doDeepScan = !paths.get(i).equals(externalPath);
				scanDepth = 0;
				if (!scanFolder(new File(paths.get(i)), doDeepScan, found)) {
					// Stepping i back after the removal keeps the next path, now at index i, from
					// being skipped.
					paths.remove(i);
					i--;
				}
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Refilled in place because the adapter holds these same list objects; assigning new
			// lists would leave the grid on the old ones.
			folderPaths.clear();
			folderPaths.addAll(paths);
			audioFolders.clear();
			audioFolders.addAll(found);
			adapter.notifyDataSetChanged();
		}
	}
	
	private class PruneSdFoldersTask extends AsyncTask<Void, Boolean, Void> {
		ArrayList<String> paths = new ArrayList<>(sdFolderPaths), found = new ArrayList<>();

		@Override
		protected Void doInBackground(Void... params) {
			for (int i = 0; i < paths.size(); ++i) {
				// The SD root itself is checked only for its own files, as its subfolders are
				// separate entries.
				boolean doDeepScan = !paths.get(i).equals(sdCardPath);
				scanDepth = 0;
				if (!scanFolder(new File(paths.get(i)), doDeepScan, found)) {
					paths.remove(i);
					i--;
				}
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			sdFolderPaths.clear();
			sdFolderPaths.addAll(paths);
			sdAudioFiles.clear();
			sdAudioFiles.addAll(found);
			adapter.notifyDataSetChanged();
		}
	}
	
	private class SubfolderScanTask extends AsyncTask<String, Integer, ArrayList<String>> {

		@Override
		protected ArrayList<String> doInBackground(String... params) {
			// params[0] is the clicked folder's path.
			String path = params[0];
			
			boolean deepScan = true;
			// A storage root lists only its direct files rather than its whole tree.
			if (path.equals(externalPath) || path.equals(sdCardPath)) {
				deepScan = false;
			}
			
			// Results are appended to subfolderAudio on the main thread; the click handlers clear it
			// before starting this task.
			ArrayList<String> audioFiles = new ArrayList<>();
			collectAudioFiles(new File(path), audioFiles, deepScan);
			
			return audioFiles;
		}
		
		@Override
		protected void onPostExecute(ArrayList<String> audioFiles) {
			super.onPostExecute(audioFiles);
			subfolderAudio.addAll(audioFiles);
			// subfolderAdapter is the adapter built over subfolderAudio by the click that started
			// this scan.
			subfolderAdapter.notifyDataSetChanged();
		}
	}
	
	public void goBack() {
		switch (mode) {
		// Both the SD list and a root subfolder return to the root grid, which has no parent, so
		// the back button is hidden.
		case AUDIO_FOLDER_SD:		
		case AUDIO_SUBFOLDER:
			mode = GalleryMode.AUDIO_FOLDER;
			adapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, audioFolders);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(folderClickListener);
			breadcrumb = activity.getString(R.string.audio_tab_title);
			activity.setGalleryTitle(breadcrumb);
			activity.setBackButtonVisible(false);
			break;
		
		// An SD subfolder returns to the SD list without rescanning; the back button stays visible
		// because that list still has a parent.
		case AUDIO_SUBFOLDER_SD:
			mode = GalleryMode.AUDIO_FOLDER_SD;
			adapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, sdAudioFiles);
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(sdFolderClickListener);
			breadcrumb = activity.getString(R.string.audio_tab_title) + " / Sd Card";
			activity.setGalleryTitle(breadcrumb);
			break;
		
		// AUDIO_FOLDER is the top level, so there is nothing to go back to.
		default:
			break;
		}
	}
	
	private class FolderAdapter extends ArrayAdapter<String> {
		
		class ViewHolder {
			ImageView iconView;
			TextView labelView;
			ImageView folderIcon;
		}

		private FolderAdapter(Context context, int resource, ArrayList<String> objects) {
			super(context, resource, objects);
		}
		
		@Override
		public int getCount() {
			return super.getCount();
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			ViewHolder holder;
			
			// A new cell is inflated only when no recycled view is offered; recycled cells reuse
			// the ViewHolder stored in their tag.
			if (view == null) {
				view = LayoutInflater.from(activity).inflate(R.layout.folder_gallery_layout, null);
				holder = new ViewHolder();
				holder.iconView = (ImageView) view.findViewById(R.id.image_view);
				holder.labelView = (TextView) view.findViewById(R.id.text_view);
				holder.folderIcon = (ImageView) view.findViewById(R.id.icon_folder);
				
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			
			// The folder overlay icon is hidden in every mode, including on recycled cells.
			holder.folderIcon.setVisibility(View.GONE);
			
			switch (mode) {
			case AUDIO_FOLDER:
				bindRootItem(holder, position);
				break;
				
			case AUDIO_SUBFOLDER:
			case AUDIO_SUBFOLDER_SD:
				bindSubfolderItem(holder, position);
				break;
			
			case AUDIO_FOLDER_SD:
				bindSdItem(holder, position);
				break;
			}
			
			return view;
		}
		
		private void bindRootItem(ViewHolder holder, int position) {
			int iconId;
			String label;
			// Index 0 is the SD entry only when a card exists, matching the order in which
			// initRootView adds paths.
			if (hasSdCard && position == 0) {
				iconId = R.drawable.ic_sd_card;
				label = "Sd Card";
			} else {
				iconId = R.drawable.ic_audio_folder;
				label = new File(folderPaths.get(position)).getName();
			}
			
			holder.iconView.setImageResource(iconId);
			holder.labelView.setText(label);
		}
		
		private void bindSdItem(ViewHolder holder, int position) {
			String path = sdFolderPaths.get(position);
			String name = new File(path).getName();
			// The SD root itself is labelled "0" here and in the breadcrumb.
			String label = path.equals(sdCardPath) ? "0" : name; 
			holder.iconView.setImageResource(R.drawable.ic_audio_folder);
			holder.labelView.setText(label);
		}
		
		private void bindSubfolderItem(ViewHolder holder, int position) {
			String fileName = new File(subfolderAudio.get(position)).getName();
			// Only two extensions are collected, so anything not ending in ".mp3" gets the .aac
			// icon.
			int iconId = fileName.endsWith(audioExtensions[0]) ? R.drawable.ic_mp3 : R.drawable.ic_aac;
			holder.iconView.setImageResource(iconId);
			holder.labelView.setText(fileName);
		}
	}
	
	AdapterView.OnItemClickListener sdFolderClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Positions index sdFolderPaths, which PruneSdFoldersTask keeps aligned with
			// sdAudioFiles, the list the grid counts.
			mode = GalleryMode.AUDIO_SUBFOLDER_SD;
			subfolderAudio.clear();
			subfolderAdapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, subfolderAudio);
			gridView.setAdapter(subfolderAdapter);
			gridView.setOnItemClickListener(fileClickListener);
			
			activity.setBackButtonVisible(true);
			
			String path = sdFolderPaths.get(position);
			String name = new File(path).getName();
			String label = path.equals(sdCardPath) ? "0" : name; 
			breadcrumb = breadcrumb + " / " + label;
			activity.setGalleryTitle(breadcrumb);
			
			
			scanSubfolder(path);
		}
	};

	AdapterView.OnItemClickListener folderClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The mode check lets position 0 open the SD card only from the root grid, where that
			// index is the SD entry.
			if (hasSdCard && position == 0 && mode == GalleryMode.AUDIO_FOLDER) {
				openSdCard();
			} else {
				mode = GalleryMode.AUDIO_SUBFOLDER;
				subfolderAudio.clear();
				subfolderAdapter = new FolderAdapter(activity, R.layout.folder_gallery_layout, subfolderAudio);
				gridView.setAdapter(subfolderAdapter);
				gridView.setOnItemClickListener(fileClickListener);
				
				activity.setBackButtonVisible(true);
				
				breadcrumb = breadcrumb + " / " + new File(folderPaths.get(position)).getName();
				activity.setGalleryTitle(breadcrumb);
				
				scanSubfolder(folderPaths.get(position));
			}
		}
	};
	
	AdapterView.OnItemClickListener fileClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Holds the tapped cell's screen x and y, filled by getLocationOnScreen and passed to
			// the activity with the path.
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			
			String audioPath = subfolderAudio.get(position);
			activity.showAudioPreview(audioPath, location);
		}
	};
}
