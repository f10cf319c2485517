package unnamed;

import android.view.View;

/**
 * Taps on the preset gradients of BgGradientFragment (kind 0 the linear list, 1 the radial
 * list): the gradient goes to the fragment's parent listener.
 */
public final class GradientSelectionListener implements ItemClickListener2 {
    public final BgGradientFragment fragment;
    public final int kind;

    public GradientSelectionListener(BgGradientFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (fragment.parentListener != null) {
            fragment.parentListener.onResult((GradientColor) item);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemClick(int position, String text) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
