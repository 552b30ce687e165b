package com.garnevan.azplugin2.listener;

/**
 * Receives the choice made in a ConfirmDialog of the given type.
 */
public interface DialogCallback {
    /**
     * source is the string that was passed with the dialog, and it may be empty.
     */
    void onDialogConfirmed(int type, String source);

    void onDialogDeclined(int type);
}
