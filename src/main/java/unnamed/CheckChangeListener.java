/*
 * Writes each settings switch to the shared app state as it flips, with kind choosing the setting.
 * Snapping and grid lines each set their canvas and component values together and keep each other
 * consistent.
 */
package unnamed;

import android.widget.CompoundButton;

/**
 * The editor settings sheet's switches: 0 snapping (turns the grid lines on with it), 1 grid lines
 * (turning them off turns snapping off), 2 haptic feedback, 3 safe area.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BottomSheetInfoFragment fragment;
    public final int kind;

    public CheckChangeListener(BottomSheetInfoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppStateManager store = AppStateManager.getPendingList();
        switch (kind) {
            case 0:
                store.setCanvasSnapping(isChecked);
                store.setComponentSnapping(isChecked);
                if (isChecked) {
                    // Snapping needs grid lines. setChecked notifies that switch's listener only
                    // when its state changes, so the two cases do not keep triggering each other.
                    fragment.binding.switchGridlines.setChecked(true);
                }
                break;
            case 1:
                store.setCanvasGridlines(isChecked);
                store.setComponentGridlines(isChecked);
                if (!isChecked) {
                    fragment.binding.switchSnapping.setChecked(false);
                }
                break;
            case 2:
                store.setHapticEnabled(isChecked);
                break;
            // Any kind other than 0, 1 and 2 lands here.
            default:
                store.setSafeAreaEnabled(isChecked);
                break;
        }
    }
}
