package unnamed;

import android.view.View;

/**
 * Binding of an included layout that holds one view the code uses (kind 1: the error include's
 * progress bar).
 */
public final class SingleViewBinding {
    public final Object target;
    public final int kind;

    public SingleViewBinding(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
