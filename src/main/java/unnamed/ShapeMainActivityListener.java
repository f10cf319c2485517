/*
 * Routes exit-dialog clicks, reset requests and gradient picks from the shape-crop screen back
 * into the ObCShapeMainActivity it wraps. It updates the activity's exit-dialog flag and the
 * shared ShapeCropState.
 */
package unnamed;

import android.content.DialogInterface;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class ShapeMainActivityListener implements ShapeActionListener, DismissListener {
    public final ObCShapeMainActivity activity;

    public ShapeMainActivityListener(ObCShapeMainActivity obCShapeMainActivity) {
        this.activity = obCShapeMainActivity;
    }

    // -2 is the negative dialog button, -1 the positive one.
    @Override
    public final void onDialogClick(DialogInterface dialogInterface, int i) {
        ObCShapeMainActivity obCShapeMainActivity = this.activity;
        if (i == -2) {
            if (dialogInterface != null) {
                dialogInterface.cancel();
            }
            // Clearing the flag lets the exit dialog be shown again later.
            obCShapeMainActivity.isExitDialogShowing = false;
        } else {
            // Any other button code returns with the dialog and the flag left unchanged.
            if (i != -1) {
                return;
            }
            if (dialogInterface != null) {
                dialogInterface.cancel();
            }
            obCShapeMainActivity.finish();
            obCShapeMainActivity.isExitDialogShowing = false;
        }
    }

    @Override
    public final void onReset() {
        int i = ObCShapeMainActivity.staticState;
        // Clears the shared crop state held in ShapeCropState.
        ShapeCropState.reset();
    }

    @Override
    public final void onGradientChosen(GradientData gradientData, int i) {
        // Stored in the shared state first. The activity then applies it as the background with
        // null and -11 as the other arguments, and the preview is refreshed.
        ShapeCropState.selectedGradient = gradientData;
        ObCShapeMainActivity obCShapeMainActivity = this.activity;
        obCShapeMainActivity.applyBackground(null, -11, gradientData);
        ObCShapeMainActivity.refreshPreview(obCShapeMainActivity);
        ConfigManager config = ConfigManager.getInstance();
        // Records the gradient-pick event under its fixed event name.
        ErrorMessages.logEvent("cropshape_menu_background_gradient");
    }
}
