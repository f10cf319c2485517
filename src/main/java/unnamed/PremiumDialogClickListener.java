package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

/**
 * The buttons of the editor's "these features need Premium" dialog, by kind: 0 closes it and opens
 * the premium screen, 1 only closes it. The controller holds the dialog (owner) and the activity
 * (extra).
 */
public final class PremiumDialogClickListener implements View.OnClickListener {
    public final DispatchHelper controller;
    public final int kind;

    public PremiumDialogClickListener(DispatchHelper controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = (Dialog) controller.owner;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (kind == 0) {
            Activity activity = (Activity) controller.extra;
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            activity.startActivity(intent);
        }
    }
}
