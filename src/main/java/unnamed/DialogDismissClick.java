package unnamed;

import android.app.Activity;
import android.view.View;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Kind 17: the "add" card of the shape crop's gradient list. A non-premium user is sent to the
 * upgrade screen (as a locked gradient is); otherwise the gradient dialog opens, and the gradient
 * made there goes to the shape crop screen.
 */
public final class DialogDismissClick implements View.OnClickListener {
    public final GradientAdapter2 adapter;
    public final int kind;

    public DialogDismissClick(GradientAdapter2 adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (!ConfigManager.getInstance().premium) {
            StickerCropFragment settingsFragment = (StickerCropFragment) adapter.settings;
            if (settingsFragment != null) {
                settingsFragment.openFontActivity();
            }
            return;
        }
        ColorDialog dialog = ColorDialog.getInstance((Activity) adapter.activity, ColorDialog.DIALOG_TYPE_GRADIENT);
        if (dialog != null) {
            dialog.dismissListener = new ShapeMainActivityListener((ObCShapeMainActivity) adapter.imageLoader);
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
