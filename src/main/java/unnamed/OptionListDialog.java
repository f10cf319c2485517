/*
 * Builds an AlertDialog from the fragment's arguments, whose keys are read as serializable values
 * and cast to their expected types.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import java.util.ArrayList;

/**
 * A list of options under a title (arguments "stockOptions", "title", "cancelable"); the tapped
 * option's position goes to the listener as the dialog action.
 */
public class OptionListDialog extends DialogFragment {
    public DialogActionListener listener;

    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Activity activity) {
        Bundle args = getArguments();
        if (args == null) {
            // With no arguments or no option list, no dialog is built and null is returned.
            return null;
        }
        ArrayList<String> options = (ArrayList<String>) args.getSerializable("stockOptions");
        if (options == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle((String) args.getSerializable("title"));
        // Only a stored Boolean.TRUE makes the dialog cancelable; a missing or other value gives
        // false.
        builder.setCancelable(Boolean.TRUE.equals(args.getSerializable("cancelable")));
        builder.setItems(options.toArray(new String[0]), (dialog, which) -> {
            if (listener != null) {
                // With no listener set, a tap still closes the dialog, since list items dismiss
                // it, but nothing is reported.
                listener.onDialogClick(dialog, which);
            }
        });
        // Cancel only closes the dialog; listener is not called.
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
