/*
 * Handles a click on one of MultiTypeAdapter3's option buttons by passing a gravity code to the
 * listener of the SvgColorFragment reached through the adapter's host, which is an EditorHolder.
 * Mode 0 sends 2, mode 1 sends 3 and every other mode sends 1. Only mode 1 also resets the
 * adapter's selection to -2 and redraws the list.
 */
package unnamed;

import android.view.View;

/**
 * Click handler for the adapter's option buttons; the mode selects the action.
 */
public final class OptionClickListener3 implements View.OnClickListener {

    /**
     * adapter.context must be an EditorHolder whose target is a SvgColorFragment, or the cast
     * throws.
     */
    public final MultiTypeAdapter3 adapter;
    /**
     * Fixed at construction; picks the branch of onClick that runs.
     */
    public final int mode;
    public OptionClickListener3(MultiTypeAdapter3 adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }
    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0 :
                // A null host makes the click do nothing; the holder's target is cast to
                // SvgColorFragment, so any other target type throws ClassCastException.
                EditorHolder holder2 = (EditorHolder) adapter.host;
                if(holder2 != null) {
                    EditorListener2 listener = (((SvgColorFragment) holder2.target).listener);
                    if(listener != null) {
                        listener.onGravityChanged(2);
                    }
                }
                break;
            case 1:
            {
                EditorHolder holder = (EditorHolder) adapter.host;
                if(holder != null) {
                    EditorListener2 listener = (((SvgColorFragment) holder.target).listener);
                    if(listener != null) {
                        listener.onGravityChanged(3);
                    }
                    // This runs whenever the host exists, even if the fragment has no listener;
                    // notifyDataSetChanged then rebinds every row with the selection cleared to
                    // -2.
                    adapter.selectedPosition = -2;
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default :
                // Any mode other than 0 or 1, such as 2 or -1, lands here and sends gravity 1.
                EditorHolder holder = (EditorHolder) adapter.host;
                if(holder != null) {
                    EditorListener2 listener = (((SvgColorFragment) holder.target).listener);
                    if(listener != null) {
                        listener.onGravityChanged(1);
                    }
                }
        }
    }
}
