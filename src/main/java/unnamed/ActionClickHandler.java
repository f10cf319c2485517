package unnamed;

import android.view.View;

import com.ui.intro.activity.IntroActivity;

/**
 * Click listener of several screens; kind picks the target's type and the action.
 */
public final class ActionClickHandler implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActionClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 12: {
                // The intro's last page: start leaves the intro for the main screen.
                IntroHelper helper = ((IntroThreeFragment) target).helper;
                if (helper != null) {
                    ((IntroActivity) helper).skipIntro();
                }
                break;
            }
        }
    }
}
