/*
 * Shows catalog items in a three-column grid, with a search box and three sort orders (A–Z, Z–A
 * and most popular). onCreateView inflates the layout and binds every required view, throwing if
 * one is missing. onViewCreated then connects an adapter that shares displayedItems and fills it
 * through loadItems. loadItems takes the pending category list from AppStateManager, or asks the
 * SyncManager to load data when that list is empty. allItems holds the full list. Each sort method
 * reorders allItems and then rebuilds displayedItems from it under the current searchText, putting
 * names that contain the whole query first.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.infographicmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.Collections;

public class CategoryListFragment extends BaseFragment implements ItemClickListener2, View.OnClickListener {
    /**
     * Host activity, set in onAttach and cleared in onDetach and onDestroy. Methods that touch the
     * UI through it check it with AppUtils.isContextValid first.
     */
    public Activity activity;
    public SyncManager dataLoader;
    public ViewBindings binding;
    /**
     * Current search query. An empty string or null means no filter, and the sort methods then
     * copy allItems unchanged.
     */
    public String searchText = "";
    public MediaStoreQuery appHelper;
    public Gson gson;
    public FileManager store;
    /**
     * This list is the adapter's dataList itself, not a copy, so each change here must be followed
     * by notifyDataSetChanged to refresh the grid.
     */
    public final ArrayList<CatalogItem> displayedItems = new ArrayList<>();
    public MultiTypeAdapter2 adapter;
    /**
     * Full, unfiltered item list. The sort methods sort this list in place and then derive
     * displayedItems from it.
     */
    public final ArrayList<CatalogItem> allItems = new ArrayList<>();
    public final ArrayList<CatalogItem> selectedItems = new ArrayList<>();
    public final ArrayList<CatalogItem> pendingItems = new ArrayList<>();
    /**
     * Holds the resource id of the chosen sort option view, not a small index. onViewCreated sets
     * it to the most-popular option.
     */
    public int sortMode = 0;
    public CreateSizeBinding sortOptions;
    /**
     * Set when the clear-search button empties the query.
     */
    public boolean searchCleared = false;
    public Handler handler;

    /**
     * Only acts while the activity is still usable, so calls that arrive after detach do nothing.
     * It raises the search card, hides the error view and hides the progress bar.
     */
    public final void showLoadedView() {
        if (AppUtils.isContextValid(activity)) {
            ((MaterialCardView) binding.searchCard).setCardElevation(2f);
            ((RelativeLayout) binding.errorView).setVisibility(View.GONE);
            ((ProgressBar) ((SingleViewBinding) binding.errorBinding).target).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * isInitialLoad decides the fallback: on the first load an empty list starts a fetch, while on
     * later calls it leads to updateLoadingState, which may show the error view.
     */
    public final void loadItems(boolean isInitialLoad) {
        displayedItems.clear();
        // Copies the shared pending list, so clearing or refilling this fragment's lists never
        // changes AppStateManager's data.
        ArrayList<CatalogItem> pendingCategories = new ArrayList<>(
                AppStateManager.getPendingList().getCategoryList());
        ArrayList<CatalogItem> categoryList = new ArrayList<>(pendingCategories);

        // Needs both data and an adapter; onViewCreated creates the adapter before it calls this
        // method.
        if (categoryList.size() > 0 && adapter != null) {
            displayedItems.addAll(categoryList);
            allItems.clear();
            allItems.addAll(categoryList);
            adapter.notifyDataSetChanged();

            ((ArrayList<CatalogItem>) adapter.activity).clear();
            ((ArrayList<CatalogItem>) adapter.activity).addAll((ArrayList<CatalogItem>) adapter.dataList);

            showLoadedView();
            ((RelativeLayout) binding.emptyView).setVisibility(View.GONE);
            ((RecyclerView) binding.categoryList).setVisibility(View.VISIBLE);

            // Numbers each item by its position. For example, three items get indexes 0, 1 and 2.
            if (displayedItems.size() > 0) {
                for (int i = 0; i < displayedItems.size(); i++) {
                    displayedItems.get(i).setIndex(i);
                }
            }
        } else if (isInitialLoad) requestData(false);

        if (!isInitialLoad) updateLoadingState();
    }

    /**
     * Shows the progress bar only when asked. The initial load passes false, so no spinner appears
     * for it.
     */
    public final void requestData(boolean showProgress) {
        if (dataLoader != null){
            if (showProgress) ((ProgressBar) ((SingleViewBinding) binding.errorBinding).target).setVisibility(View.VISIBLE);
            // The task is set on the loader before load(2) is called.
            dataLoader.task = new MultiHolder2(this, 0x1a);
            dataLoader.load(2);
        }
    }

    public final void updateLoadingState() {
        // Fewer than two items counts as not loaded. For example, a list of one item shows the
        // error view and hides the empty view.
        if (displayedItems == null || displayedItems.size() < 2) {
            ((MaterialCardView) binding.searchCard).setCardElevation(0f);
            ((RelativeLayout) binding.errorView).setVisibility(View.VISIBLE);
            ((ProgressBar) ((SingleViewBinding) binding.errorBinding).target).setVisibility(View.INVISIBLE);
            ((RelativeLayout) binding.emptyView).setVisibility(View.GONE);
        } else showLoadedView();
    }

    /**
     * Static helper that records viewId in sortMode and colours only the matching option text. An
     * id that matches none of the three options still updates sortMode but changes no colour.
     */
    public static void setSortOption(CategoryListFragment fragment, int viewId) {
        fragment.sortMode = viewId;
        if (viewId == R.id.txt_op_most_popular)
            ((MaterialTextView) fragment.sortOptions.mostPopularText).setTextColor(
                    ContextCompat.getColor(fragment.activity, R.color.txt_category_selected));
        else if (viewId == R.id.txt_op_sort_AZ)
            ((MaterialTextView) fragment.sortOptions.sortAZText).setTextColor(
                    ContextCompat.getColor(fragment.activity, R.color.txt_category_selected));
        else if (viewId == R.id.txt_op_sort_ZA)
            ((MaterialTextView) fragment.sortOptions.sortZAText).setTextColor(
                    ContextCompat.getColor(fragment.activity, R.color.txt_category_selected));
    }

    /**
     * Sorts allItems with comparator mode 7, then rebuilds the visible list. It returns early if
     * allItems is empty, and again if displayedItems was already empty.
     */
    public final void applySortAZ() {
        if (allItems == null || allItems.size() <= 0) return;
        Collections.sort(allItems, new SortComparator(7));

        if (displayedItems == null || displayedItems.isEmpty()) return;
        displayedItems.clear();

        ArrayList<CatalogItem> sortedData = new ArrayList<>();

        if (searchText == null || searchText.equals("")) {
            displayedItems.addAll(allItems);
            if (adapter != null) adapter.notifyDataSetChanged();
            return;
        }

        String search = searchText.toLowerCase();
        // The query is split on single spaces. Runs of spaces produce empty words, which the
        // isEmpty check below skips.
        String[] querySplit = search.split(" ");
        if (searchText.length() != 0) {
            // An item is kept if its lowercased name contains any query word. The break adds each
            // item at most once.
            for (CatalogItem item : allItems) {
                if (item != null) {
                    for (String queryWord : querySplit) {
                        if (!queryWord.isEmpty()
                                && item.getName().toLowerCase().contains(queryWord.trim())) {
                            sortedData.add(item);
                            break;
                        }
                    }
                }
            }

            // Names that contain the whole query move to the front, and the remaining matches
            // follow, both in sorted order. Example: for the query "red car" and the sorted names
            // "Blue Car", "Red Car Sale" and "Red Hat", the result is "Red Car Sale", "Blue Car",
            // "Red Hat".
            if (sortedData.size() > 0) {
                for (int i = 0; i < sortedData.size(); i++) {
                    if (sortedData.get(i) != null) {
                        if (sortedData.get(i).getName().toLowerCase().contains(search)) {
                            displayedItems.add(sortedData.get(i));
                            sortedData.remove(i);
                            // Steps back after a removal, so the element that shifted into index i
                            // is still checked.
                            i--;
                        }
                    }
                }
                displayedItems.addAll(sortedData);
            }
        } else displayedItems.addAll(allItems);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Works like applySortAZ but uses comparator mode 8. Unlike that method, an empty allItems
     * does not return early: the method only skips sorting and stops at the displayedItems check.
     */
    public final void applySortZA() {
        if (allItems != null && allItems.size() > 0)
            Collections.sort(allItems, new SortComparator(8));

        if (displayedItems == null || displayedItems.isEmpty()) return;
        displayedItems.clear();

        ArrayList<CatalogItem> sortedData = new ArrayList<>();

        if (searchText == null || searchText.equals("")) {
            displayedItems.addAll(allItems);
            if (adapter != null) adapter.notifyDataSetChanged();
            return;
        }

        String search = searchText.toLowerCase();
        String[] querySplit = search.split(" ");
        if (searchText.length() != 0) {
            for (CatalogItem item : allItems) {
                if (item != null) {
                    for (String queryWord : querySplit) {
                        if (!queryWord.isEmpty()
                                && item.getName().toLowerCase().contains(queryWord.trim())) {
                            sortedData.add(item);
                            break;
                        }
                    }
                }
            }

            if (sortedData.size() > 0) {
                for (int i = 0; i < sortedData.size(); i++) {
                    if (sortedData.get(i) != null) {
                        if (sortedData.get(i).getName().toLowerCase().contains(search)) {
                            displayedItems.add(sortedData.get(i));
                            sortedData.remove(i);
                            i--;
                        }
                    }
                }
                displayedItems.addAll(sortedData);
            }
        } else displayedItems.addAll(allItems);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * Sorts with comparator mode 6. A query with no space takes the single-word path, where a name
     * must contain the whole query.
     */
    public final void applySortMostPopular() {
        if (allItems == null || allItems.size() <= 0) return;
        Collections.sort(allItems, new SortComparator(6));

        if (displayedItems == null || displayedItems.isEmpty()) return;

        displayedItems.clear();

        ArrayList<CatalogItem> sortedData = new ArrayList<>();

        if (searchText == null || searchText.equals("")) {
            displayedItems.addAll(allItems);
            if (adapter != null) adapter.notifyDataSetChanged();
            return;
        }

        String search = searchText.toLowerCase();
        String[] querySplit = null;
        // querySplit stays null for a single-word query, and that null selects the single-word
        // branch below.
        if (searchText.contains(" ")) {
            querySplit = search.split(" ");
        }
        if (searchText.length() != 0) {
            for (CatalogItem item : allItems) {
                if (item != null) {
                    //MULTI-WORD SEARCH
                    if (querySplit != null && querySplit.length > 0) {
                        for (String queryWord : querySplit) {
                            if (!queryWord.isEmpty()
                                    && item.getName().toLowerCase().contains(queryWord.trim())) {
                                sortedData.add(item);
                                break;
                            }
                        }
                    } else {
                        //SINGLE WORD SEARCH
                        if (item.getName() != null && !item.getName().isEmpty()
                                && search != null && !search.isEmpty() && item.getName().toLowerCase().contains(search))
                            sortedData.add(item);
                    }
                }
            }

            // The phrase-first reordering applies only to multi-word queries. Single-word matches
            // keep their sorted order.
            if (querySplit != null && sortedData.size() > 0) {
                for (int i = 0; i < sortedData.size(); i++) {
                    if (sortedData.get(i) != null) {
                        if (sortedData.get(i).getName().toLowerCase().contains(search)) {
                            displayedItems.add(sortedData.get(i));
                            sortedData.remove(i);
                            i--;
                        }
                    }
                }
            }
            if (sortedData.size() > 0)
                displayedItems.addAll(sortedData);
        } else displayedItems.addAll(allItems);

        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Takes the activity from BaseFragment's baseActivity. onAttach runs before onCreate, so
        // activity is already set when onCreate builds its helpers.
        this.activity = baseActivity;
        // Parses the sticker sub-category id string and discards the value. A non-numeric resource
        // would throw NumberFormatException here.
        Integer.parseInt(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the default sort option before any sorting happens.
        this.sortMode = R.id.txt_op_most_popular;

        binding.clearSearchButton.setOnClickListener(this);
        ((RelativeLayout) binding.errorView).setOnClickListener(new CategoryClickListener(this, 0));

        Context context = activity.getApplicationContext();
        final AppStateManager sticker = new AppStateManager(context);

        // the adapter shares the displayed list with this fragment
        adapter = new MultiTypeAdapter2(1);
        adapter.dataList = new ArrayList<>();
        adapter.activity = new ArrayList<>();
        adapter.dataList = displayedItems;
        // The adapter receives this fragment as its item listener, which routes clicks back to
        // onItemClick.
        adapter.payload = sticker;
        adapter.items = this;
        ((RecyclerView) binding.categoryList).setAdapter(adapter);

        // The adapter must exist at this point, or loadItems would skip its data branch.
        loadItems(true);

        if (searchText != null && displayedItems != null) {
            ((MaterialAutoCompleteTextView) binding.searchInput).addTextChangedListener(new SearchTextWatcher(this, 0));
            ((MaterialAutoCompleteTextView) binding.searchInput).setOnEditorActionListener(new EditorActionListener(this, 0));
        }

        ((MaterialButton) binding.filterButton).setOnClickListener(new CategoryClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup sets missingId first, so the exception thrown at the end names the first
        // view that could not be found.
        View view = inflater.inflate(R.layout.fragment_category_list, container, false);
        // id of the view being looked up, reported when it is missing
        int missingId = R.id.btnClearSearch;
        ShapeableImageView clearSearchButton = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnClearSearch);
        if (clearSearchButton != null) {
            missingId = R.id.emptyView;
            RelativeLayout emptyView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.emptyView);
            if (emptyView != null) {
                missingId = R.id.errorView;
                RelativeLayout errorView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.errorView);
                if (errorView != null) {
                    missingId = R.id.include_empty;
                    View emptyInclude = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.include_empty);
                    if (emptyInclude != null) {
                        LinearLayout emptyIncludeLayout = (LinearLayout) emptyInclude;
                        missingId = R.id.include_error;
                        View errorInclude = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.include_error);
                        if (errorInclude != null) {
                            // The progress bar is looked up inside the included error layout, so
                            // its own failure reports its id directly.
                            ProgressBar errorProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(errorInclude, R.id.errorProgressBar);
                            if (errorProgressBar == null) {
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(errorInclude.getResources().getResourceName(R.id.errorProgressBar)));
                            }
                            LinearLayout errorIncludeLayout = (LinearLayout) errorInclude;
                            SingleViewBinding errorBinding = new SingleViewBinding(errorProgressBar, 1);
                            missingId = R.id.layFilterList;
                            MaterialButton filterButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layFilterList);
                            if (filterButton != null) {
                                missingId = R.id.laySearch;
                                MaterialCardView searchCard = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.laySearch);
                                if (searchCard != null) {
                                    missingId = R.id.linear_lay_search;
                                    // The search row and the search icon only need to exist.
                                    // Neither is kept in the binding.
                                    if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.linear_lay_search) != null) {
                                        missingId = R.id.listAllCategory;
                                        RecyclerView categoryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.listAllCategory);
                                        if (categoryList != null) {
                                            RelativeLayout root = (RelativeLayout) view;
                                            missingId = R.id.searchIP;
                                            MaterialAutoCompleteTextView searchInput =
                                                    (MaterialAutoCompleteTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.searchIP);
                                            if (searchInput != null) {
                                                missingId = R.id.search_icon;
                                                if ((ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.search_icon) != null) {
                                                    missingId = R.id.swipeRefresh;
                                                    SwipeRefreshLayout swipeRefresh =
                                                            (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefresh);
                                                    if (swipeRefresh != null) {
                                                        binding = new ViewBindings(root, clearSearchButton, emptyView,
                                                                errorView, errorBinding, filterButton, searchCard,
                                                                categoryList, searchInput, swipeRefresh);
                                                        // Pull-to-refresh is turned off, so the
                                                        // SwipeRefreshLayout only wraps the list.
                                                        swipeRefresh.setEnabled(false);
                                                        // Three columns of items.
                                                        GridLayoutManager manager = new GridLayoutManager(activity, 3);
                                                        ((RecyclerView) binding.categoryList).setLayoutManager(manager);
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Redraws the grid each time the page becomes visible, which picks up list changes made
        // while it was hidden.
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onClick(android.view.View v) {
        int id = v.getId();
        // Clearing the search empties the box and the query, then filters the adapter with an
        // empty string and hides the keyboard.
        if (id == R.id.btnClearSearch) {
            searchCleared = true;
            ((MaterialAutoCompleteTextView) binding.searchInput).setText("");
            searchText = "";
            adapter.filter(searchText);
            ActivityUtils.hideKeyboard(activity);
        }
    }

    //Show selected Item
    @Override
    public final void onItemClick(int position, Object data) {
        // The outer catch also covers data that is not a CatalogItem, for which the cast fails and
        // the stack trace is printed.
        try {
            CatalogItem cd = (CatalogItem) data;
            // A catalog id of -1 means there is nowhere to go, so the click does nothing.
            if (cd.getCatalogId() != -1) {
                int catId = cd.getCatalogId();
                try {
                    if (AppUtils.isContextValid(activity)) {
                        ActivityUtils.hideKeyboard(activity);
                        ((NEWBusinessCardMainActivity) activity).showFeaturedFragment(catId);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(int position, String text) {

    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean checked) {
        // When checked is true, the empty view replaces the list. When it is false, the list is
        // shown again.
        if (checked) {
            ((RelativeLayout) binding.emptyView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.categoryList).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) binding.emptyView).setVisibility(View.GONE);
            ((RecyclerView) binding.categoryList).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses activity, which onAttach has already set.
        appHelper = new MediaStoreQuery(activity);
        // Helpers are created only if missing, so one kept across recreation is reused.
        if (store == null) store = new FileManager(baseActivity);
        if (gson == null) gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        this.dataLoader = new SyncManager(activity);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes the adapter's reference to this fragment and drops the adapter, so a late
        // loadItems call skips its data branch.
        if (adapter != null) {
            adapter.items = null;
            adapter = null;
        }

        // Clearing displayedItems also empties the adapter's dataList, since both are the same
        // list. allItems is left as it is.
        if (displayedItems != null)
            displayedItems.clear();
        if (selectedItems != null)
            selectedItems.clear();
        if (pendingItems != null)
            pendingItems.clear();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Both onDetach and onDestroy drop the activity and helper references, whichever of them
        // runs first.
        if (activity != null) activity = null;
        if (appHelper != null) appHelper = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activity != null) activity = null;
        if (appHelper != null) appHelper = null;
    }
}
