package unnamed;

import android.view.View;

/**
 * The three fixed options of the colour list of MultiTypeAdapter3 type 0, whose host is the
 * panel's listener: mode 0 sends gravity 2, mode 1 sends 3 and clears the selection (-3), any
 * other mode sends 1.
 */
public final class OptionClickListener4 implements View.OnClickListener {
    public final MultiTypeAdapter3 adapter;
    public final int mode;

    public OptionClickListener4(MultiTypeAdapter3 adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        EditorListener2 listener = (EditorListener2) adapter.host;
        if (listener == null) {
            return;
        }
        switch (mode) {
            case 0:
                listener.onGravityChanged(2);
                break;
            case 1:
                listener.onGravityChanged(3);
                adapter.selectedPosition = -3;
                adapter.notifyDataSetChanged();
                break;
            default:
                listener.onGravityChanged(1);
        }
    }
}
