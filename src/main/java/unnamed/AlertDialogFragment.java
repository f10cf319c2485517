/*
 * Builds a non-cancelable Material alert dialog from an arguments bundle and passes each button
 * tap to the host's listener. Each factory method stores a title, a message and three button
 * labels under fixed keys. onCreateDialog reads these back and adds only the buttons whose label
 * is non-empty, with this fragment as the click handler for each one. onClick then forwards the
 * tap to the listener inherited from the base class.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.infographicmaker.R;

public class AlertDialogFragment extends BaseDialogFragment {
    /**
     * Filled from the arguments in onCreateDialog. An empty label means that button is left out of
     * the dialog.
     */
    public String title = "", message = "", okLabel = "", cancelLabel = "", neutralLabel = "";

    public AlertDialogFragment() {
        super(0);
    }

    /**
     * Uses all three buttons: positive saves, negative discards and neutral backs out.
     */
    public static AlertDialogFragment newDraftDialog() {
        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", "Save as Draft?");
        args.putCharSequence("MSG", "Would you like to save this design and continue working later on?");
        args.putString("OK", "Save as Draft");
        args.putString("CANCEL", "Discard");
        args.putString("NEUTRAL", "Cancel");
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Cancel and neutral are stored as empty strings, so the dialog shows only the positive
     * button.
     */
    public static AlertDialogFragment newDialogWithOk(String title, CharSequence message, String ok) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putCharSequence("MSG", message);
        args.putString("OK", ok);
        args.putString("CANCEL", "");
        args.putString("NEUTRAL", "");
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The neutral label is empty, so the dialog shows only the positive and negative buttons.
     */
    public static AlertDialogFragment newDialogWithButtons(String title, String message, String ok, String cancel) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putCharSequence("MSG", message);
        args.putString("OK", ok);
        args.putString("CANCEL", cancel);
        args.putString("NEUTRAL", "");
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final Dialog onCreateDialog(Context context) {
        Bundle args = getArguments();
        // A fragment built with the bare constructor has no arguments, so it gets no dialog.
        if (args == null) return null;

        title = args.getString("TITLE");
        CharSequence msg = args.getCharSequence("MSG");
        // The message field keeps a plain String copy, but the builder receives the original
        // CharSequence, so any styling in it is kept.
        message = msg != null ? msg.toString() : null;
        okLabel = args.getString("OK");
        cancelLabel = args.getString("CANCEL");
        neutralLabel = args.getString("NEUTRAL");

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);

        // Each factory stores all three label keys, so these labels are non-null for dialogs built
        // through them.
        if (!okLabel.isEmpty()) builder.setPositiveButton(okLabel, this);
        if (!cancelLabel.isEmpty()) builder.setNegativeButton(cancelLabel, this);
        if (!neutralLabel.isEmpty()) builder.setNeutralButton(neutralLabel, this);

        builder.create();
        builder.setCancelable(false);

        // show() creates the dialog, displays it and returns it as this fragment's dialog.
        return builder.show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The listener must implement DialogActionListener, or this cast throws. The which value
        // is the DialogInterface button constant for the tapped button.
        DialogActionListener listener = (DialogActionListener) this.listener;
        if (listener != null) {
            listener.onDialogClick(dialog, which);
        }
    }
}
