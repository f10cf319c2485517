package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * The editor host's panel animations, by kind: 0 the tip card fades out and is gone at the end,
 * 1 the layers panel slides in (shown at the start), 2 it slides out and is gone at the end.
 */
public final class EditorAnimatorListener implements Animator.AnimatorListener {
    public final EditorFragment host;
    public final int kind;

    public EditorAnimatorListener(EditorFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 1 && host.layersLayout != null) {
            host.layersLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                if (host.bulletLayoutCard != null) {
                    host.bulletLayoutCard.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (host.layersLayout != null) {
                    host.layersLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
