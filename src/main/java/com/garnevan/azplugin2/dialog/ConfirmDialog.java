/*
 * Shows a modal confirmation prompt whose icon, title, message and buttons are chosen by an
 * integer type, and reports the user's choice back to the host through DialogCallback. newInstance
 * stores type and source in the fragment arguments, and onAttach reloads them and takes the host
 * context as the listener, so the host activity must implement DialogCallback. onCreateDialog asks
 * buildContent for the resource ids, inflates the message layout and adds buttons. Every type
 * other than 7 and 8 gets OK and Cancel, type 7 gets only OK, and type 8 gets Yes, No and a Cancel
 * that only closes the dialog.
 */
package com.garnevan.azplugin2.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garnevan.azplugin2.R;
import com.garnevan.azplugin2.listener.DialogCallback;

public class ConfirmDialog extends DialogFragment {
    /**
     * The type and source are kept in the fragment arguments, and the context and listener are the
     * host activity, so all four come back when the fragment is recreated after a configuration
     * change.
     */
    Context context;
    DialogCallback listener;
    String source;
    int type;

    /**
     * Resource ids filled in by buildContent; any field it leaves unset stays 0.
     */
    private class DialogContent {
        int iconRes;
        int messageRes;
        int titleRes;
    }

    /**
     * The fields are set here as well as in the arguments, but onAttach later overwrites all four
     * from the arguments and the host context.
     */
    public static ConfirmDialog newInstance(Context context, DialogCallback listener, int type, String source) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.context = context;
        dialog.listener = listener;
        dialog.type = type;
        dialog.source = source;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putString("source", source);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // This cast throws ClassCastException unless the host context implements DialogCallback,
        // so the fragment can only be attached to such a host.
        listener = (DialogCallback) context;
        type = getArguments().getInt("type");
        source = getArguments().getString("source");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        DialogContent content = buildContent();
        builder.setIcon(content.iconRes);
        builder.setTitle(content.titleRes);
        // The layout is inflated without a parent and gets the dialog as its container through
        // setView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_confirm_layout, null);
        ((TextView) view.findViewById(R.id.text_view)).setText(this.context.getString(content.messageRes));
        builder.setView(view);
        // Type 8 gets its own Yes button below instead of OK. Each positive click passes both type
        // and source, so the host can tell which prompt was answered and which feature opened it.
        if (this.type != 8) {
            builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onDialogConfirmed(type, source);
                }
            });
        }
        // Type 7 is a notice with only OK, and type 8 gets No instead of Cancel, so neither of
        // them receives Cancel here.
        if (!(this.type == 7 || this.type == 8)) {
            builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onDialogDeclined(type);
                }
            });
        }
        if (this.type == 8) {
            builder.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onDialogConfirmed(type, source);
                }
            });
            builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onDialogDeclined(type);
                }
            });
            // The neutral Cancel has an empty handler: the alert still closes on click, but
            // neither callback runs, so the host gets no answer.
            builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        }
        Dialog dialog = builder.create();
        // Only touches outside the dialog are blocked. Back still cancels it, and that calls
        // neither callback either.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private DialogContent buildContent() {
        // These defaults are what type 0 shows when the source matches none of the cases below.
        int messageRes = R.string.dialog_ask_premium_remove_watermark_message;
        int titleRes = R.string.dialog_ask_premium_title;
        DialogContent content = new DialogContent();
        switch (this.type) {
            case 0:
                content.iconRes = R.drawable.ic_dialog_donate;
                // The premium prompt's text depends on which feature opened it
                switch (this.source) {
                    // The source must not be null for type 0, because a switch on a null String
                    // throws NullPointerException. For example, the source "Dialog from watermark"
                    // keeps the default watermark message and changes only the title.
                    case "Dialog from new trimming":
                        messageRes = R.string.dialog_ask_premium_trim_message;
                        break;
                    case "Dialog from new GIF":
                        messageRes = R.string.dialog_ask_premium_gif_message;
                        break;
                    case "Dialog from watermark":
                        titleRes = R.string.dialog_ask_premium_remove_watermark_title;
                        break;
                    default:
                        break;
                }
                content.titleRes = titleRes;
                content.messageRes = messageRes;
                break;
            case 1:
                content.iconRes = R.drawable.ic_delete_2;
                content.titleRes = R.string.dialog_title_delete_video;
                content.messageRes = R.string.dialog_msg_delete_video;
                break;
            case 2:
                content.iconRes = R.drawable.ic_delete_2;
                content.titleRes = R.string.dialog_title_delete_image;
                content.messageRes = R.string.dialog_msg_delete_image;
                break;
            case 3:
                content.iconRes = R.drawable.ic_delete_2;
                content.titleRes = R.string.dialog_title_delete_text;
                content.messageRes = R.string.dialog_msg_delete_text;
                break;
            case 4:
                content.iconRes = R.drawable.ic_delete_2;
                content.titleRes = R.string.dialog_title_delete_audio;
                content.messageRes = R.string.dialog_msg_delete_audio;
                break;
            case 5:
                content.iconRes = R.drawable.ic_delete_2;
                content.titleRes = R.string.dialog_title_delete_project;
                content.messageRes = R.string.dialog_msg_delete_project;
                break;
            case 6:
                content.iconRes = R.drawable.ic_overwrite;
                content.titleRes = R.string.dialog_title_overwrite_file;
                content.messageRes = R.string.dialog_msg_overwrite_file;
                break;
            case 7:
                content.iconRes = R.drawable.ic_gif_duration;
                content.titleRes = R.string.dialog_title_gif_duration_warning;
                content.messageRes = R.string.dialog_msg_gif_duration_warning;
                break;
            case 8:
                content.iconRes = R.drawable.ic_save;
                content.titleRes = R.string.dialog_title_save_project;
                content.messageRes = R.string.dialog_msg_save_project;
                break;
            // An unknown type leaves all three resource ids at 0.
            default:
                break;
        }
        return content;
    }
}
