package unnamed;

import android.widget.RelativeLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of fragment_intro_three: the root and its start button.
 */
public final class FragmentIntroThreeBinding {
    public final RelativeLayout rootView;
    public final MaterialCardView startButton;

    public FragmentIntroThreeBinding(RelativeLayout rootView, MaterialCardView startButton) {
        this.rootView = rootView;
        this.startButton = startButton;
    }
}
