// Stand-in for ConstraintLayout 2's ImageFilterView (androidx.constraintlayout.utils.widget; the served ConstraintLayout is 1.1.3, whose resources aapt can merge): an image view with rounded corners.
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageFilterView extends AppCompatImageView {
    private float round;

    public ImageFilterView(Context context) {
        super(context);
    }

    public ImageFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the corners by this radius in pixels (0: square corners). */
    public void setRound(float round) {
        this.round = round;
        if (round > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ImageFilterView.this.round);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        invalidateOutline();
    }

    public float getRound() {
        return round;
    }
}
