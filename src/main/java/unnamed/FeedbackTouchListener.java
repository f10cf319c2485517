package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of several screens, chosen by kind: 0 focuses the feedback screen's text field.
 */
public final class FeedbackTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public FeedbackTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            default:
                FeedbackFragment.requestFeedbackFocus((FeedbackFragment) target);
                return false;
        }
    }
}
