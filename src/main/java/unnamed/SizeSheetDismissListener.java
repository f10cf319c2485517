package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of the custom ratio sheet of SelectSizeBottomSheet: however the sheet closes
 * (close button, apply, back), the size sheet may open it again.
 */
public final class SizeSheetDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final SelectSizeBottomSheet owner;

    public SizeSheetDismissListener(SelectSizeBottomSheet owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.flag = false;
    }
}
