package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Button clicks of a confirm dialog; kind picks the screen. Kind 6 (ShareImgActivity, storage
 * permission denied): the positive button opens the app's settings page, whose result comes back
 * with request 200123; the negative one closes the dialog.
 */
public final class ClickHandler4 implements DialogActionListener, ItemListener, DismissListener, PickerCallback {
    public final Object target;
    /** The target again, under the name the picked-image step (ActionRunnable2 case 2) reads. */
    public final Object fragment;
    public final int kind;

    public ClickHandler4(Object target, int kind) {
        this.target = target;
        this.fragment = target;
        this.kind = kind;
    }

    /** Kinds 11 and 12: a tab of the sticker panel (BottomSheetHolder) or of its 3D rotation bar (StrokeMainFragment) was tapped; the panel handles it. */
    @Override
    public final void onItemSelected(int index, OptionItem item) {
        ((ItemListener) target).onItemSelected(index, item);
    }

    /** Kind 10: the image picker of the sticker screen (StickerMainFragment) returned; the screen handles it. */
    @Override
    public final void onImagesChosen2(List mediaFiles) {
        ((PickerCallback) target).onImagesChosen2(mediaFiles);
    }

    @Override
    public final void onError() {
        ((PickerCallback) target).onError();
    }

    @Override
    public final void onDialogClick(DialogInterface dialog, int which) {
        switch (kind) {
            default: {
                Activity activity = (Activity) target;
                if (dialog != null) {
                    dialog.cancel();
                }
                if (which == DialogInterface.BUTTON_POSITIVE && AppUtils.isContextValid(activity)) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 200123);
                }
            }
        }
    }

    /**
     * A gradient made in the colour dialog (kind 15, DefaultColorFragment): reported like a gradient picked
     * from the list, through the fragment's callback. An empty colour array is dropped.
     */
    @Override
    public final void onGradientChosen(GradientData gradientData, int isFree) {
        if (kind != 15 || gradientData.getColorArray() == null || gradientData.getColorArray().length == 0) {
            return;
        }
        GradientColor gradientColor = new GradientColor();
        gradientColor.setAngle((float) gradientData.getAngle());
        gradientColor.setGradientRadius(gradientData.getGradientRadius());
        gradientColor.setGradientType(gradientData.getGradientType());
        gradientColor.setColorList(AppUtils.colorsToStrings(gradientData.getColorArray()));
        gradientColor.setIsFree(isFree);
        EditorListener2 callback = ((DefaultColorFragment) target).callback;
        if (callback != null) {
            callback.onItemAdded(-1, gradientColor, "", 2);
        }
    }
}
