package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Answers of confirm dialogs, by kind. Kind 3, the location picker's "turn on location" dialog:
 * settings opens the location settings and returns with the given request code; exit leaves the
 * picker.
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
            default:
                break;
        }
    }
}
