/*
 * Callbacks for an export: a percentage while encoding, then a call when it ends.
 */
package com.garnevan.azplugin2.ffmpeg;

public interface EncodeProgressListener {
    void onEncodeProgress(int percent);

    void onEncodeFinished();
}
