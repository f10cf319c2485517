package unnamed;

import android.view.View;

/**
 * Focus of a text field, by kind: 1 the template search box, which shows its active look (border,
 * clear buttons) when it gets the focus. Kind 0 (InputItemAdapter's field) is not written yet.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1:
                if (hasFocus) {
                    ((SearchTagFragment) target).showSearchActive();
                }
                break;
        }
    }
}
