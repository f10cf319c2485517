/*
 * Holds references to the category-list screen's views. The constructor takes typed parameters,
 * but most fields are stored as Object, so readers must cast back to the constructor's types. Only
 * rootView and clearSearchButton keep a view type.
 */
package unnamed;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * View binding of fragment_category_list: search card, sort button, grid, empty and error views.
 */
public final class ViewBindings {
    public final RelativeLayout rootView;
    public final ShapeableImageView clearSearchButton;
    /**
     * Both emptyView and errorView arrive as RelativeLayout.
     */
    public final Object emptyView;
    public final Object errorView;
    /**
     * This field is a SingleViewBinding for the nested error layout, not a view.
     */
    public final Object errorBinding;
    public final Object filterButton;
    public final Object searchCard;
    public final Object categoryList;
    public final Object searchInput;
    public final Object swipeRefresh;

    /**
     * Only assigns its arguments; it checks none of them for null.
     */
    public ViewBindings(RelativeLayout rootView, ShapeableImageView clearSearchButton, RelativeLayout emptyView,
                        RelativeLayout errorView, SingleViewBinding errorBinding, MaterialButton filterButton,
                        MaterialCardView searchCard, RecyclerView categoryList, MaterialAutoCompleteTextView searchInput,
                        SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.clearSearchButton = clearSearchButton;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.errorBinding = errorBinding;
        this.filterButton = filterButton;
        this.searchCard = searchCard;
        this.categoryList = categoryList;
        this.searchInput = searchInput;
        this.swipeRefresh = swipeRefresh;
    }
}
