/*
 * Shows a dialog with a seek bar from 0 to 200 and a matching percent label, and passes the chosen
 * value to MainActivity.applyVolume when OK is pressed. newInstance stores the starting volume in
 * a static field. onCreateDialog reads that field to place the bar, and the seek bar listener
 * overwrites it on each change. OK therefore sends the last value the bar reached, while Cancel
 * sends nothing.
 */
package com.garnevan.azplugin2.volume;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.main.MainActivity;

public class VolumeEditorDialog extends DialogFragment {
    MainActivity activity;

    SeekBar volumeSeekBar;
    TextView volumeText;
    /**
     * Static, so every instance shares one value: first the start volume from newInstance, then
     * each progress the listener reports.
     */
    static int selectedVolume;

    /**
     * Creates a new instance of VolumeEditorDialog.
     *
     * @param activity MainActivity of the current activity, used for callback
     * @param volume current volume to be set
     * @return a new instance of VolumeEditorDialog
     */
    public static VolumeEditorDialog newInstance(MainActivity activity, int volume) {
        VolumeEditorDialog dialog = new VolumeEditorDialog();
        dialog.activity = activity;
        selectedVolume = volume;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity, also when the system recreated this dialog with no newInstance call.
        activity = (MainActivity) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialogfragment_volume_editor, null);

        //Set SeekBar and TextView
        volumeSeekBar = (SeekBar) view.findViewById(R.id.seekbar_volume);
        volumeText = (TextView) view.findViewById(R.id.txt_volume_value);

        // A bar position of 150 is labelled "150%".
        volumeSeekBar.setMax(200);
        // The listener is attached only after this call, so setting the start position does not
        // run onProgressChanged.
        volumeSeekBar.setProgress(selectedVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarListener);

        String progressText = selectedVolume + "%";
        volumeText.setText(progressText);

        builder.setView(view);

        builder.setTitle(R.string.volume_editor_title);

        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If the bar was never moved, this is still the value passed to newInstance.
                activity.applyVolume(selectedVolume);
            }
        });
        builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        Dialog dialog = builder.create();
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Created with the fragment, before onCreateDialog runs, but it reads volumeText only inside
     * callbacks, which fire after the views are set.
     */
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //Change text so they match
            String progressText = progress + "%";
            volumeText.setText(progressText);
            // Stored for every change, whether or not it came from the user.
            selectedVolume = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };
}
