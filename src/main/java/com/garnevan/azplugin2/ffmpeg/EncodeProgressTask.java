/*
 * Follows an FFmpeg encode from a background thread and reports its progress as a percentage to
 * the activity's EncodeProgressListener. onPreExecute clears the activity's shared encodeFinished
 * flag on the UI thread. The loop then reads FFmpegRunner output until other code sets that flag
 * to true, and onPostExecute reports completion.
 */
package com.garnevan.azplugin2.ffmpeg;

import android.os.AsyncTask;

import com.garnevan.azplugin2.main.MainActivity;

class EncodeProgressTask extends AsyncTask<Void, Integer, Void> {
    private MainActivity activity;
    private EncodeProgressListener progressListener;
    private int totalDuration;

    // Polls FFmpeg's output once a second and turns its "time=HH:MM:SS" field into a percentage
    @Override
    protected Void doInBackground(Void... param) {
        while (true) {
            String line = FFmpegRunner.getInstance(this.activity).getLine();
            if (line != null) {
                int index = line.indexOf("time=");
                if (index >= 0) {
                    // The fixed offsets assume the form "time=HH:MM:SS", and fractional seconds
                    // after SS are dropped. For example, "time=00:01:30.50" with totalDuration 180
                    // gives (30+0+60)*100/180 = 50. Integer division truncates, and totalDuration
                    // must be non-zero seconds.
                    String hh = line.substring(index + 5, index + 7);
                    String mm = line.substring(index + 8, index + 10);
                    String ss = line.substring(index + 11, index + 13);
                    publishProgress((Integer.parseInt(ss) + Integer.parseInt(hh) * 3600 + Integer.parseInt(mm) * 60) * 100 / totalDuration);
                }
            }
            // The flag is checked after parsing, so a line read in the same pass is still
            // published before the task ends.
            if (this.activity.encodeFinished) {
                return null;
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        this.progressListener.onEncodeFinished();
        super.onPostExecute(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        this.progressListener.onEncodeProgress(values[0]);
        super.onProgressUpdate(values);
    }

    EncodeProgressTask(MainActivity activity, int totalDuration) {
        this.activity = activity;
        // The listener is captured once here, so this task never sees a later change to the
        // activity's field.
        this.progressListener = this.activity.encodeProgressListener;
        this.totalDuration = totalDuration;
    }

    @Override
    protected void onPreExecute() {
        this.activity.encodeFinished = false;
        super.onPreExecute();
    }
}
