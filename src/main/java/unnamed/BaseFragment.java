/*
 * Keeps the host activity and context from onAttach until onDetach, and uses them to show one
 * reusable, non-cancelable progress dialog and short toasts. Each show method returns early once
 * the activity is gone or finishing, and onDetach hides the dialog before it drops the references.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.infographicmaker.R;

/**
 * Base of the app's fragments: keeps the host activity (baseActivity, activity) and context while
 * attached, and shows a wait dialog and error toasts.
 */
public class BaseFragment extends Fragment {
    public BaseActivity baseActivity;
    public Activity activity;
    public Context context;
    public ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A context that is not an Activity leaves activity null, and then the show methods do
        // nothing.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        if (context instanceof BaseActivity) {
            this.baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hideProgressBar();
        this.baseActivity = null;
        this.activity = null;
        this.context = null;
    }

    public void showProgressBar() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        showProgressBar(getString(R.string.please_wait));
    }

    public void showProgressBar(String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is created once and reused. Later calls only change its message, and the
        // isShowing check keeps a second call from showing it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** The same blocking progress dialog; screens with their own dialog override it. */
    public void showProgressDialog() {
        showProgressBar();
    }

    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showErrorToast(String message) {
        // Null or empty messages are skipped, so callers can pass an error text as it comes.
        if (activity != null && !activity.isFinishing() && message != null && !message.isEmpty()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
