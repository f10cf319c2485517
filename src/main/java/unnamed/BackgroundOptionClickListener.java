package unnamed;

import android.view.View;

/**
 * Taps on the options row of the background strip. Position -1 is the None card: it selects the
 * transparent background. The row itself opens the colour picker (position 0) or gets more
 * backgrounds (any other position).
 */
public final class BackgroundOptionClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundOptionClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EditorListener2 listener = adapter.imageManager;
        if (position == -1) {
            adapter.selectedPosition = -3;
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onLabelChanged("#00000000");
            }
        } else if (listener != null) {
            // mode 1 opens the colour picker, mode 4 the background catalog
            listener.onModeChanged(position == 0 ? 1 : 4);
        }
    }
}
