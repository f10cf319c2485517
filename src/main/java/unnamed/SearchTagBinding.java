/*
 * Holds the search screen's views as the caller passes them. The constructor only stores each one,
 * so any field can be null if its argument was. Other classes reach into it directly: the click
 * listener, the text watcher and the token listener read the clear button, the error include, the
 * refresh layouts and the result list from here.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.ui.view.AutofitRecyclerView;

/**
 * View binding of fragment_search_tag: the search box, the tag list with the recent searches,
 * and the result list.
 */
public final class SearchTagBinding {
    public final RelativeLayout rootView;
    public final View divider;
    public final ShapeableImageView btnBottomTop;
    /**
     * SearchTextWatcher shows this while the search field holds text and sets it to GONE once the
     * field is empty.
     */
    public final ShapeableImageView btnClear;
    public final View dropdownView;
    public final RelativeLayout templateEmptyView;
    /**
     * SearchTagClickListener makes its progressBar visible before calling reloadTags for kinds 0
     * and 2.
     */
    public final ErrorStateBinding includeError;
    public final CallbackDispatcher4 includeError1;
    public final MaterialTextView labelClearAll;
    public final LinearLayout recentListLayout;
    public final RelativeLayout searchBox;
    public final RelativeLayout searchResultLayout;
    public final LinearLayout searchTagLayout;
    /**
     * The click listener's default kind smooth-scrolls this list back to position 0.
     */
    public final AutofitRecyclerView templatesRecyclerView;
    public final RecyclerView tagsRecyclerView;
    public final ShapeableImageView searchIconView;
    public final MaterialAutoCompleteTextView searchedTag;
    /**
     * SearchTagTokenListener stops this spinner and updates the template empty state when an
     * action-0 response has no token or an empty one.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The same happens to this one for action 1, with the tag empty state updated instead.
     */
    public final SwipeRefreshLayout swipeTagRefreshLayout;
    public final RelativeLayout tagEmptyView;
    public final RecyclerView tagsHistoryRecyclerView;
    public final LinearLayout textClearView;
    public final View viewLine;

    /**
     * Argument order follows the field order. The two SwipeRefreshLayout and three
     * ShapeableImageView parameters share types, so swapping them still compiles.
     */
    public SearchTagBinding(RelativeLayout rootView, View divider, ShapeableImageView btnBottomTop,
                            ShapeableImageView btnClear, View dropdownView, RelativeLayout templateEmptyView,
                            ErrorStateBinding includeError, CallbackDispatcher4 includeError1,
                            MaterialTextView labelClearAll, LinearLayout recentListLayout, RelativeLayout searchBox,
                            RelativeLayout searchResultLayout, LinearLayout searchTagLayout,
                            AutofitRecyclerView templatesRecyclerView, RecyclerView tagsRecyclerView,
                            ShapeableImageView searchIconView, MaterialAutoCompleteTextView searchedTag,
                            SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout swipeTagRefreshLayout,
                            RelativeLayout tagEmptyView, RecyclerView tagsHistoryRecyclerView,
                            LinearLayout textClearView, View viewLine) {
        this.rootView = rootView;
        this.divider = divider;
        this.btnBottomTop = btnBottomTop;
        this.btnClear = btnClear;
        this.dropdownView = dropdownView;
        this.templateEmptyView = templateEmptyView;
        this.includeError = includeError;
        this.includeError1 = includeError1;
        this.labelClearAll = labelClearAll;
        this.recentListLayout = recentListLayout;
        this.searchBox = searchBox;
        this.searchResultLayout = searchResultLayout;
        this.searchTagLayout = searchTagLayout;
        this.templatesRecyclerView = templatesRecyclerView;
        this.tagsRecyclerView = tagsRecyclerView;
        this.searchIconView = searchIconView;
        this.searchedTag = searchedTag;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeTagRefreshLayout = swipeTagRefreshLayout;
        this.tagEmptyView = tagEmptyView;
        this.tagsHistoryRecyclerView = tagsHistoryRecyclerView;
        this.textClearView = textClearView;
        this.viewLine = viewLine;
    }
}
