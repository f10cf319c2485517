/*
 * Binds the featured tab's layout to typed views in one pass. bind looks up each required view in
 * order and builds the binding only when all four exist; otherwise it throws, naming the first one
 * missing. The view fields are typed as Object, so users cast them back, as FeaturedFragment does.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.infographicmaker.R;

/**
 * View binding of fragment_featured: the catalog tab list, the pager and the error view.
 */
public final class FeaturedBinding {
    public final RelativeLayout rootView;
    public final Object recyclerView;
    public final Object viewPager;
    public final Object errorView;
    public final Object errorProgressBar;

    public FeaturedBinding(RelativeLayout rootView, RecyclerView recyclerView, ViewPager viewPager,
                           RelativeLayout errorView, ProgressBar errorProgressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
        this.errorView = errorView;
        this.errorProgressBar = errorProgressBar;
    }

    public static FeaturedBinding bind(View view) {
        // missingId is moved forward before each lookup, so a null result still has that view's
        // id. For example, a layout with recyclerView but no viewPager throws naming viewPager.
        int missingId = R.id.recyclerView;
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            missingId = R.id.viewPager;
            ViewPager viewPager = view.findViewById(R.id.viewPager);
            if (viewPager != null) {
                missingId = R.id.errorView;
                RelativeLayout errorView = view.findViewById(R.id.errorView);
                if (errorView != null) {
                    missingId = R.id.errorProgressBar;
                    ProgressBar errorProgressBar = view.findViewById(R.id.errorProgressBar);
                    if (errorProgressBar != null) {
                        // The root itself must be a RelativeLayout; any other root type fails here
                        // with a ClassCastException.
                        return new FeaturedBinding((RelativeLayout) view, recyclerView, viewPager, errorView, errorProgressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
