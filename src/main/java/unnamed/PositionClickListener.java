/*
 * Click listener holding a row position fixed at construction; onClick reads it and does nothing
 * more.
 */
package unnamed;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;

    public PositionClickListener(int position) {
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int pos = this.position;
    }
}
