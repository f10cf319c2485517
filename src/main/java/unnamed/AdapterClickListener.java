/*
 * Uses one listener class for row clicks of several adapters and picks the behaviour by kind. Only
 * kind 7 acts; every other kind ignores the click.
 */
package unnamed;

import android.view.View;

/**
 * Row clicks of list adapters, by kind. Kind 7: the location list's current-location row.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public AdapterClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 7: {
                // For kind 7 the owner must be a LocationAdapter or the cast throws. A null
                // itemListener makes the tap do nothing.
                LocationItemListener listener = ((LocationAdapter) owner).itemListener;
                if (listener != null) {
                    listener.onCurrentLocationClick();
                }
                break;
            }
            default:
                break;
        }
    }
}
