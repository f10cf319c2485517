/*
 * One class that serves as several callbacks, keyed by the int fixed at construction. As a Dexter
 * permission error listener it does nothing, and as a dialog action it dismisses the dialog on the
 * positive button. As a download start, pause and progress listener it only logs through DebugLog.
 * bind checks a layout for its retry button and returns an instance holding the value 4.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.infographicmaker.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.Objects;

public final class RetryBinding implements PermissionRequestErrorListener, DialogActionListener, com.downloader.OnPauseListener, com.downloader.OnProgressListener, com.downloader.OnStartOrResumeListener {

    public static RetryBinding instance;

    public final int viewType;

    public RetryBinding(int i) {
        this.viewType = i;
    }

    /**
     * Throws NullPointerException, naming the resource, when the view has no tryAgain
     * MaterialButton child.
     */
    public static RetryBinding bind(View view) {
        if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.tryAgain)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tryAgain)));
        }
        // The cast throws ClassCastException unless the root view is a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) view;
        return new RetryBinding(4);
    }

    private void ignoreError(DexterError dexterError) {
    }

    private void skipError(DexterError dexterError) {
    }

    private void dropError(DexterError dexterError) {
    }

    private void discardError(DexterError dexterError) {
    }

    private void suppressError(DexterError dexterError) {
    }

    private void swallowError(DexterError dexterError) {
    }

    private void muteError(DexterError dexterError) {
    }

    private void silenceError(DexterError dexterError) {
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE; other buttons leave the dialog open.
        if (i == -1 && dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public void onStartOrResume() {
        switch (this.viewType) {
            case 26:
                DebugLog.log();
                return;
            default:
                DebugLog.log();
                return;
        }
    }

    @Override
    public void onProgress(com.downloader.Progress statusEvent) {
        Objects.toString(statusEvent);
        DebugLog.log();
    }

    @Override
    public void onError(DexterError dexterError) {
        int viewType = this.viewType;
    }

    @Override
    public void onPause() {
        switch (this.viewType) {
            case 25:
                DebugLog.log();
                return;
            default:
                DebugLog.log();
                return;
        }
    }

    /**
     * Takes no action for any status value.
     */
    public void onStatus(int i) {
    }

    /**
     * This three-argument overload takes no action, unlike the Progress-based overload, which
     * logs.
     */
    public void onProgress(int i, long j, long j2) {
    }

}
