package unnamed;

/**
 * Told which list position stopped at the centre. Kind 1: the size sheet selects that ratio (its row
 * then pushes its size to the sheet's label and preview).
 */
public final class SizeChangeCallback {
    public final Object owner;
    public final int kind;

    public SizeChangeCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onPositionCentered(int position) {
        SelectSizeBottomSheet sheet = (SelectSizeBottomSheet) owner;
        if (position > 0 && ApiConstants.selectedPosition != position) {
            ApiConstants.selectedPosition = position;
            if (sheet.adapter != null) {
                sheet.adapter.notifyDataSetChanged();
            }
        }
    }
}
