/*
 * Inflates activity_intro without a parent, then looks up its four required children one by one.
 * It returns a binding only when all of them are found; otherwise it throws, naming the first view
 * that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.ui.intro.view.IntroViewPager;

/**
 * View binding of activity_intro.
 */
public final class ActivityIntroBinding {
    public final RelativeLayout rootView;
    public final Object viewPager;
    public final Object skipText;
    public final Object indicatorLayout;
    public final Object dotsIndicator;

    /**
     * Private, so inflate is the only way to build a binding, and every binding has all four views
     * present.
     */
    private ActivityIntroBinding(RelativeLayout rootView, IntroViewPager viewPager, MaterialTextView skipText,
                                 LinearLayout indicatorLayout, DotsIndicator dotsIndicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.skipText = skipText;
        this.indicatorLayout = indicatorLayout;
        this.dotsIndicator = dotsIndicator;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is not attached, so the caller must
        // set it as content itself.
        View root = inflater.inflate(R.layout.activity_intro, null, false);
        // id always holds the lookup in progress, which lets the exception name the first missing
        // view.
        int id = R.id.viewPager;
        IntroViewPager viewPager = ViewBindings.findChildViewById(root, id);
        if (viewPager != null) {
            id = R.id.skipText;
            MaterialTextView skipText = ViewBindings.findChildViewById(root, id);
            if (skipText != null) {
                id = R.id.indicatorLayout;
                LinearLayout indicatorLayout = ViewBindings.findChildViewById(root, id);
                if (indicatorLayout != null) {
                    id = R.id.dotsIndicator;
                    DotsIndicator dotsIndicator = ViewBindings.findChildViewById(root, id);
                    if (dotsIndicator != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws.
                        return new ActivityIntroBinding((RelativeLayout) root, viewPager, skipText, indicatorLayout, dotsIndicator);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name of the id
        // that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
