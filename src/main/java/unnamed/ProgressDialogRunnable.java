/*
 * Shows or hides the BillingManager's shared progress dialog: action 0 shows it with the manager's
 * current message, and any other action dismisses it. Both paths read the manager's progressDialog
 * field, so the show path reuses a dialog from an earlier run when it can.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.infographicmaker.R;

public final class ProgressDialogRunnable implements Runnable {
    public final int action;
    public final BillingManager manager;
    public ProgressDialogRunnable(BillingManager billingManager, int action) {
        this.action = action;
        this.manager = billingManager;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                BillingManager billingManager = this.manager;
                // Nothing is shown unless the activity passes isValid and is neither finishing nor
                // destroyed, since a dialog needs a live window.
                if (BillingManager.isValid(billingManager.activity) && !billingManager.activity.isDestroyed() && !billingManager.activity.isFinishing()) {
                    Dialog existingDialog = billingManager.progressDialog;
                    // The old dialog is reused only while its owner activity is still valid; a
                    // showing dialog just gets the new message and owner, and a hidden one is also
                    // shown again.
                    if (existingDialog != null && BillingManager.isValid(existingDialog.getOwnerActivity())) {
                        if (billingManager.progressDialog.isShowing()) {
                            billingManager.progressDialog.setMessage(billingManager.message);
                            billingManager.progressDialog.setOwnerActivity(billingManager.activity);
                        } else if (!billingManager.progressDialog.isShowing()) {
                            billingManager.progressDialog.setMessage(billingManager.message);
                            billingManager.progressDialog.setOwnerActivity(billingManager.activity);
                            billingManager.progressDialog.show();
                        }
                    } else {
                        // Otherwise a new dialog replaces it: style 0 is the spinner style, and it
                        // is indeterminate and not cancelable, so only the hide action closes it.
                        billingManager.progressDialog = new ProgressDialog(billingManager.activity, R.style.RoundedProgressDialog);
                        billingManager.progressDialog.setMessage(billingManager.message);
                        billingManager.progressDialog.setOwnerActivity(billingManager.activity);
                        billingManager.progressDialog.setProgressStyle(0);
                        billingManager.progressDialog.setIndeterminate(true);
                        billingManager.progressDialog.setCancelable(false);
                        billingManager.progressDialog.show();
                    }
                }
                return;
            default:
                BillingManager billingManager2 = this.manager;
                Dialog dialog = billingManager2.progressDialog;
                // Only a showing dialog is dismissed, so a null or already hidden one is left
                // untouched, and the field keeps the dialog for reuse.
                if (dialog != null && dialog.isShowing()) {
                    billingManager2.progressDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
