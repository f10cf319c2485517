/*
 * Dialog whose title, message and two button labels travel in its arguments bundle. buildDialog
 * turns them into an AlertDialog. Both of its buttons call back into this fragment, which forwards
 * the button code to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Yes/no question of the drawing screen. The listener hears which button was pressed
 * (DialogInterface.BUTTON_*).
 */
public class ConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Not kept in the arguments, so it is lost when the fragment is recreated and has to be set
     * again.
     */
    public DialogResultListener listener;

    /**
     * Strings stored in arguments are restored by the framework when the fragment is recreated.
     */
    public static ConfirmDialogFragment newInstance(String title, String message, String yes, String no) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MSG", message);
        args.putString("OK", yes);
        args.putString("CANCEL", no);
        dialog.setArguments(args);
        return dialog;
    }

    /** The dialog for the context, not yet shown; null without arguments. */
    public Dialog buildDialog(Context context) {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        // Both buttons share this fragment as listener, so which is BUTTON_POSITIVE (-1) or
        // BUTTON_NEGATIVE (-2).
        return new AlertDialog.Builder(context)
                .setTitle(args.getString("TITLE"))
                .setMessage(args.getString("MSG"))
                .setPositiveButton(args.getString("OK"), this)
                .setNegativeButton(args.getString("CANCEL"), this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no listener the click is ignored, though the AlertDialog still closes as buttons do
        // by default.
        if (listener != null) {
            listener.onConfirm(which);
        }
    }
}
