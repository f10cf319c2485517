package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Button clicks of a confirm dialog; kind picks the screen. Kind 6 (ShareImgActivity, storage
 * permission denied): the positive button opens the app's settings page, whose result comes back
 * with request 200123; the negative one closes the dialog.
 */
public final class ClickHandler4 implements DialogActionListener, PickerCallback {
    public final Object target;
    public final int kind;

    public ClickHandler4(Object target, int kind) {
        this.target = target;
        this.kind = kind;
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
     * Kind 10 (StickerMainFragment, gallery pick): the first picked picture goes to the crop
     * screen, whose result comes back to the fragment.
     */
    @Override
    public final void onImagesChosen2(java.util.List mediaFiles) {
        if (kind != 10 || mediaFiles == null || mediaFiles.isEmpty()) {
            return;
        }
        StickerMainFragment fragment = (StickerMainFragment) target;
        MediaItem2 item = (MediaItem2) mediaFiles.get(0);
        Activity activity = fragment.hostActivity;
        if (!AppUtils.isActivityAlive(activity)) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (fragment.isAdded()) {
                Uri source = Uri.fromFile(new java.io.File(item.path));
                Uri output = Uri.fromFile(new java.io.File(activity.getFilesDir(), "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                fragment.applyCropOptions(com.yalantis.ucrop.UCrop.of(source, output).withMaxResultSize(1024, 1024)).start(activity, fragment);
            }
        });
    }

    @Override
    public final void onError() {
    }
}
