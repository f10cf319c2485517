package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs: the subclass builds its dialog for a context, and button clicks go to
 * the subclass, which hands them on to listener.
 */
public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public final int kind;
    public Object listener;

    public BaseDialogFragment(int kind) {
        this.kind = kind;
    }

    public abstract Dialog onCreateDialog(Context context);
}
