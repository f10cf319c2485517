package unnamed;

import android.content.DialogInterface;

/**
 * Dismiss listener of the infographic edit sheet: a sheet closed by the user (back, swipe) ends
 * the editing the way its own close does, unless the sheet is already dismissing itself.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final InfographicEditSheet owner;

    public SheetDismissListener(InfographicEditSheet sheet) {
        this.owner = sheet;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (!owner.isDismissing) {
            owner.dismissSheet();
        }
    }
}
