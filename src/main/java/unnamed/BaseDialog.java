package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of the background-remover library; SessionStore keeps the one on screen.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
