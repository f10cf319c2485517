package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import java.io.File;

/**
 * Answers of confirm dialogs, by kind. Kind 3, the location picker's "turn on location" dialog:
 * settings opens the location settings and returns with the given request code; exit leaves the
 * picker. Kinds 4 and 5, a my-art picture's long-press "delete" dialog (target the grid's
 * ClickDispatcher2, requestCode the picture's position): yes deletes its file and takes it off the
 * grid; no only closes.
 */
public final class FontProviderResult implements DialogActionListener {
    public final Object target;
    public final int requestCode;
    public final int kind;

    public FontProviderResult(Object target, int requestCode, int kind) {
        this.target = target;
        this.requestCode = requestCode;
        this.kind = kind;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3: {
                LocationPickerFragment fragment = (LocationPickerFragment) target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!AppUtils.isActivityAlive(fragment.baseActivity)) {
                    return;
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
                } else {
                    fragment.baseActivity.finish();
                }
                break;
            }
            case 4:
            case 5: {
                MyArtImageFragment fragment = (MyArtImageFragment) ((ClickDispatcher2) target).target;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (which == DialogInterface.BUTTON_POSITIVE && fragment.adapter != null) {
                    new File(FileUtils.toFilePath(fragment.items.remove(requestCode))).delete();
                    fragment.adapter.notifyItemRemoved(requestCode);
                    fragment.updateEmptyView();
                }
                break;
            }
            default:
                break;
        }
    }
}
