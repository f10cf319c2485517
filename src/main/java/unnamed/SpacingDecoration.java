package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List decoration. Kind 0 (owner a Drawable): a divider under each row but the last (the link
 * options). Kinds 1 and 3 (owner the edit screen's page thumbnails, the size sheet): the first and last
 * item get half the list's width as side space so that each can scroll to the centre.
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    public final Object owner;
    public final int kind;

    public SpacingDecoration(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (kind == 0) {
            if (position != state.getItemCount() - 1) {
                outRect.set(0, 0, 0, ((Drawable) owner).getIntrinsicHeight());
            }
            return;
        }
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int side = Math.max(0, (parent.getWidth() - view.getMeasuredWidth()) / 2);
        if (position == 0) {
            outRect.left = side;
        }
        if (position == state.getItemCount() - 1) {
            outRect.right = side;
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (kind != 0) {
            return;
        }
        Drawable divider = (Drawable) owner;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
