/*
 * Base fragment that keeps the host activity and two progress dialogs: progressDialog, which
 * dismissProgressDialog closes, and a determinate dialog that is created lazily and updated in
 * place. onAttach records the activity, onDestroy closes both dialogs, and onDetach drops all
 * three references.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

public abstract class BaseProgressFragment extends Fragment {
    public ProgressDialog defaultProgressDialogWithoutHide;
    public Activity mActivity;
    public ProgressDialog progressDialog;

    /**
     * With no dialog assigned, this does nothing.
     */
    public final void dismissProgressDialog() {
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is stored; any other context leaves mActivity unchanged.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
            DebugLog.log();
        }
    }

    /**
     * Creates the dialog on first use, and on later calls only updates the title and progress,
     * showing the dialog again if it was hidden; an empty title keeps the previous one. Progress
     * is out of 100, so 45 fills 45%. Nothing happens unless the activity is valid, and any error
     * is only printed.
     */
    public final void showDefaultProgressDialogWithoutHide(String progressTitle, String msg, int progress) {
        try {
            if (ActivityUtils2.isActivityValid(this.mActivity)) {
                if (this.defaultProgressDialogWithoutHide == null) {
                    this.defaultProgressDialogWithoutHide = new ProgressDialog(this.mActivity, StyleIds.obFontPickerProgressDialog);
                    // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar with numeric progress.
                    this.defaultProgressDialogWithoutHide.setProgressStyle(1);
                    ProgressDialog progressDialog2 = this.defaultProgressDialogWithoutHide;
                    if (progressDialog2 != null && !progressTitle.isEmpty()) {
                        progressDialog2.setTitle(progressTitle);
                    }
                    this.defaultProgressDialogWithoutHide.setMax(100);
                    this.defaultProgressDialogWithoutHide.setProgress(progress);
                    this.defaultProgressDialogWithoutHide.setCancelable(false);
                    this.defaultProgressDialogWithoutHide.show();
                } else if (this.defaultProgressDialogWithoutHide.isShowing()) {
                    ProgressDialog progressDialog3 = this.defaultProgressDialogWithoutHide;
                    if (progressDialog3 != null && !progressTitle.isEmpty()) {
                        progressDialog3.setTitle(progressTitle);
                    }
                    this.defaultProgressDialogWithoutHide.setProgress(progress);
                } else if (!this.defaultProgressDialogWithoutHide.isShowing()) {
                    ProgressDialog progressDialog4 = this.defaultProgressDialogWithoutHide;
                    if (progressDialog4 != null && !progressTitle.isEmpty()) {
                        progressDialog4.setTitle(progressTitle);
                    }
                    this.defaultProgressDialogWithoutHide.setProgress(progress);
                    this.defaultProgressDialogWithoutHide.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // progressDialog is closed after every call, whether or not the determinate dialog was
        // shown.
        dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        dismissProgressDialog();
        ProgressDialog progressDialog2 = this.defaultProgressDialogWithoutHide;
        if (progressDialog2 != null) {
            progressDialog2.setProgress(0);
            this.defaultProgressDialogWithoutHide.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // After detach, no activity or dialog is held; a later onAttach sets mActivity again, and
        // the determinate dialog is rebuilt on its next use.
        this.mActivity = null;
        this.progressDialog = null;
        this.defaultProgressDialogWithoutHide = null;
        super.onDetach();
    }

    /**
     * The deprecated Activity variant only calls through; the Context variant above stores the
     * activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
    }
}
