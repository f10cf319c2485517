/*
 * Runs the smart-view search panel, with a flex-wrapped list of popular tags and, below it, a
 * paged list of template results. Typing, voice input, a suggestion or a tag click all go through
 * applySearchQuery, which stores currentQuery, clears the results and asks for page 1. Each
 * request carries the session token as a Bearer header. With no token it goes to the token-less
 * default endpoint, and failures go to SearchErrorListener, which can run the same fetch again
 * with the same page and refresh flag. Both lists are held by their adapters as the same ArrayList
 * objects, so they are only cleared and appended in place. Both lists may also end in a loading
 * item with id -11 or a null placeholder, which the remove and clear methods take out before new
 * rows arrive.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.Gson;
import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The overridden onLoadMore, onPageLoad, onClick, onSuggestionClick and onTagItemClick come from
 * the implemented interfaces, so the two adapters and the search views call back into this
 * fragment.
 */
public class SmartViewSearchFragment extends BaseFragment
        implements OnLoadMoreListener, View.OnClickListener, OnPageLoadListener, OnTagClickListener {

    /**
     * Set from BaseFragment's baseActivity in onAttach and set to null in onDestroy, so steps that
     * test it with AppUtils.isContextValid see a detached screen.
     */
    public Activity activity;

    public SwipeRefreshLayout searchRefreshLayout, tagRefreshLayout;
    public ImageView backButton;
    public RelativeLayout searchLayout;
    public RecyclerView searchRecyclerView, popularTagsRecyclerView;
    public Gson gson;
    /**
     * Shared by all instances, and every trackSearchEvent call sets it back to false.
     */
    public static boolean sSearchFromMenu = false;
    public boolean pendingRefresh;
    public ImageListAdapter searchAdapter;
    public PendingRunnable pendingRunnable;
    public ImageView scrollToTopButton;

    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;

    public MultiTypeAdapter2 tagsAdapter;
    public LinearLayout clearTextLayout;
    public AppStateManager sessionManager;

    /**
     * The result adapter is built with this very list, so it must never be reassigned, only
     * cleared and filled; removals must be followed by a matching notify call.
     */
    public final ArrayList<DesignItem> searchItems = new ArrayList<>();
    public MaterialAutoCompleteTextView searchEditText;
    public DesignItem pendingItem;
    public ShapeableImageView clearButton;
    public ScrollView defaultSearchScroll;
    public RelativeLayout tagErrorView;
    public ProgressBar tagErrorProgressBar;
    public TextView exploreAllText;
    /**
     * The last ad-free state this screen saw; onResume compares it with the current one to know
     * when the result rows must be redrawn.
     */
    public boolean featureEnabled;
    /**
     * Held by tagsAdapter itself (passed to its constructor), so, like searchItems, it is changed
     * in place only.
     */
    public final ArrayList<Tag> popularTags = new ArrayList<>();
    public ProgressDialog progressDialog;
    /**
     * Starts empty; applySearchQuery fetches only when a new query differs from this one, so
     * searching the same text twice just shows the result layout again.
     */
    public String currentQuery = "";
    public Handler handler;
    public RelativeLayout searchResultLayout;
    public View rootView;
    public LinearLayout snackbarAnchor;
    public JsonCallback toolbarHelper;

    public SmartViewSearchFragment() {
        String baseUrl = ApiConstants.baseUrl;
        featureEnabled = false;
        new ArrayList<>();
    }

    /**
     * Logs an analytics event whose bundle always has id "0" and click_from "menu_smartview"; the
     * tag is added lower-cased under "name" only when it is non-null and non-empty, so "Chart" is
     * sent as "chart".
     */
    public static void trackSearchEvent(String eventName , String tag) {
        sSearchFromMenu = false;

        Bundle bundle = new Bundle();
        if (tag != null && !tag.isEmpty()) {
            bundle.putString("name", tag.toLowerCase());
        }

        bundle.putString("id", "0");
        bundle.putString("click_from" ,"menu_smartview");
        AnalyticsManager.getInstance().logEvent(eventName, bundle);
    }

    /**
     * Creates the dialog on first use, spinner style, indeterminate and not cancellable by back or
     * outside taps; later calls reuse it and only show it again when it is hidden.
     */
    @Override
    public final void showProgressDialog()
    {
        // Any throwable from building or showing the dialog is printed and the call returns, so a
        // failed dialog never stops the caller's request.
        try {
            if (!AppUtils.isContextValid(activity)) {
                return;
            }

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity, R.style.RoundedProgressDialog);
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any result other than RESULT_OK clears a non-empty search field. Request code 3000 with
     * RESULT_OK carries the speech recognizer's matches, and only the first of them is searched.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            if (searchEditText != null && !searchEditText.getText().toString().isEmpty()) {
                searchEditText.setText("");
            } else {
                Objects.toString(searchEditText);
            }


        }
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                String spokenText = results.get(0);
                if (!spokenText.isEmpty() && searchEditText != null) {
                    searchEditText.setText(spokenText);
                    // Puts the cursor after the spoken text so further typing appends to it.
                    searchEditText.setSelection(searchEditText.getText().toString().length());
                    applySearchQuery(spokenText);
                    dismissSuggestions();
                }

            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // baseActivity is filled by BaseFragment, so the activity is usable from attach onwards,
        // before onCreateView runs.
        activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        // Dispatches by view id; views without a case here do nothing on click.
        switch (v.getId()) {
            case R.id.btnBack -> {
                if (AppUtils.isContextValid(activity)) {
                    activity.finish();
                }
            }
            case R.id.btnMoreApp -> {
                if (AppUtils.isContextValid(activity)) {

                    AppStoreLauncher.openAppStore(activity);
                }
            }

            case R.id.btnSearch -> {
                if (AppUtils.isContextValid(activity) && searchEditText != null) {
                    if (AppUtils.isContextValid(activity)) {
                        // The text is trimmed, so a field holding only spaces hides the results
                        // instead of searching.
                        String query = searchEditText.getText().toString().trim();
                        if (!query.isEmpty() && AppUtils.isContextValid(activity)) {
                            applySearchQuery(query);
                            dismissSuggestions();
                            searchResultLayout.setVisibility(View.VISIBLE);
                            hideKeyboard();
                        } else {
                            searchResultLayout.setVisibility(View.GONE);
                        }
                    }

                }

            }

            // Forwards the click to the explore button of a SmartViewSheet grandparent. Nothing happens
            // unless the parent is a SvgSmartViewFragment whose own parent is a SmartViewSheet.
            case R.id.btnExploreAll -> {
                if (getParentFragment() instanceof SvgSmartViewFragment) {
                    SvgSmartViewFragment sticker = (SvgSmartViewFragment) getParentFragment();
                    if (sticker.getParentFragment() instanceof SmartViewSheet) {
                        SmartViewSheet stickerParent = (SmartViewSheet) sticker.getParentFragment();
                        ((ShapeableImageView) stickerParent.binding.exploreButton).performClick();
                    }

                }
            }
            // Unlike btn_clear, this also brings back the default scroll view with the popular
            // tags.
            case R.id.textClearView -> {
                if (searchEditText != null) {
                    searchEditText.setText("");
                }
                if (searchResultLayout != null && defaultSearchScroll != null) {
                    searchResultLayout.setVisibility(View.GONE);
                    defaultSearchScroll.setVisibility(View.VISIBLE);
                }
            }
            case R.id.btn_clear -> {
                // Acts only while the clear button is visible, so a tap during its hide does not
                // wipe the field.
                if (clearButton != null && clearButton.getVisibility() == View.VISIBLE) {
                    if (searchEditText != null) {
                        searchEditText.setText("");
                    }
                    if (searchResultLayout != null) {
                        searchResultLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the shared Gson before the view exists; getGson makes it lazily anyway, so the
        // order is not required.
        getGson();

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_smartview_search, container, false);
        // Only looks views up; their listeners are set in onViewCreated, after the view is
        // attached.
        searchEditText = rootView.findViewById(R.id.searchedTag);
        clearTextLayout = rootView.findViewById(R.id.textClearView);
        clearButton = rootView.findViewById(R.id.btn_clear);
        popularTagsRecyclerView = rootView.findViewById(R.id.listPopularTags);
        backButton = rootView.findViewById(R.id.btnBack);
        searchLayout = rootView.findViewById(R.id.laySearch);
        LinearLayout topLayout = rootView.findViewById(R.id.layMain);
        searchRecyclerView = rootView.findViewById(R.id.listAllImgByCat);
        searchRefreshLayout = rootView.findViewById(R.id.swipeRefresh);
        // Pulling is switched off on both refresh layouts; their spinners are started only by the
        // fetch methods through setRefreshing(true) and stopped by stopSearchRefresh and
        // stopTagRefreshing.
        if (searchRefreshLayout != null) {
            searchRefreshLayout.setEnabled(false);
        }
        tagRefreshLayout = rootView.findViewById(R.id.swipeTagRafresh);
        if (tagRefreshLayout != null) {
            tagRefreshLayout.setEnabled(false);
        }
        scrollToTopButton = rootView.findViewById(R.id.btnBottomTop);
        defaultSearchScroll = rootView.findViewById(R.id.layDefaultSearch);
        searchResultLayout = rootView.findViewById(R.id.laySearchResult);
        popularTagsRecyclerView = rootView.findViewById(R.id.listPopularTags);
        RelativeLayout emptyViewLayout = rootView.findViewById(R.id.emptyView);
        if (emptyViewLayout != null) {
            emptyViewLayout.setOnClickListener(new PositionClickListener(2));
        }
        exploreAllText = rootView.findViewById(R.id.btnExploreAll);
        errorView = rootView.findViewById(R.id.errorView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        tagErrorView = rootView.findViewById(R.id.tagerrorView);
        tagErrorProgressBar = rootView.findViewById(R.id.errorProgressBar);


        int lastSearchItemCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));

        gson = new Gson();

        sessionManager = new AppStateManager(activity);

        // Seeds the ad-free state that onResume compares against.
        featureEnabled = AppStateManager.getPendingList().isAdFree();

        return rootView;
    }

    /**
     * Detaches both adapters from their RecyclerViews and drops the views, adapters and helpers.
     * The two data lists are cleared rather than replaced because adapters may still hold them.
     * Responses that arrive after this find activity null.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (searchRecyclerView != null) {
            searchRecyclerView.setAdapter(null);
            searchRecyclerView = null;
        }
        if (popularTagsRecyclerView != null) {
            popularTagsRecyclerView.setAdapter(null);
            popularTagsRecyclerView = null;
        }
        if (searchAdapter != null) {
            // Clears the adapter's imageSizer callback, which points back at this fragment through
            // ClickDispatcher2, before the adapter itself is dropped.
            searchAdapter.imageSizer = null;
            searchAdapter = null;
        }
        if (tagsAdapter != null) {
            tagsAdapter = null;
        }
        if (searchRefreshLayout != null) {
            searchRefreshLayout = null;
        }

        if (scrollToTopButton != null) {
            scrollToTopButton = null;
        }
        if (backButton != null) {
            backButton.setOnClickListener(null);
            backButton = null;
        }
        if (errorView != null) {
            errorView.removeAllViews();
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (searchEditText != null) {
            searchEditText = null;
        }
        if (searchResultLayout != null) {
            searchResultLayout.removeAllViews();
            searchResultLayout = null;
        }

        if (pendingItem != null) {
            pendingItem = null;
        }

        if (searchItems != null) {
            searchItems.clear();
        }
        if (popularTags != null) {
            popularTags.clear();
        }
        if (activity != null) {
            activity = null;
        }

        if (sessionManager != null) {
            sessionManager = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    /**
     * Called by the result adapter when it needs another page. The work for PostedRunnable kinds 4
     * and 5 is posted to the RecyclerView, so it runs later on the UI thread and not inside the
     * adapter's own callback.
     */
    @Override
    public final void onLoadMore(int currentPage, Boolean isRefresh) {

        if (searchRecyclerView != null && searchAdapter != null) {
            searchRecyclerView.post(new PostedRunnable(this, 4));
        }

        if (isRefresh) {
            // Passes false as the refresh flag, so fetchSearchResults starts the spinner only when
            // the list is still empty on page 1.
            fetchSearchResults(false, currentPage, currentQuery);
        } else {

            if (searchRecyclerView != null && searchAdapter != null) {
                searchRecyclerView.post(new PostedRunnable(this, 5));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * If the ad-free state changed while the screen was away, the flag is updated and every result
     * row is rebound, so rows that depend on it are redrawn.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppStateManager.getPendingList().isAdFree();
        AppStateManager.getPendingList().isAdFree();
        if (AppStateManager.getPendingList().isAdFree() != featureEnabled) {
            featureEnabled = AppStateManager.getPendingList().isAdFree();
            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * An empty suggestion is ignored. Otherwise the click is logged, the suggestion becomes the
     * query, and the dropdown and keyboard are closed.
     */
    @Override
    public final void onSuggestionClick(String suggestion) {
        if (!AppUtils.isContextValid(activity) || suggestion.isEmpty()) {
            return;
        }

        trackSearchEvent("smartview_suggestion_tag_click", suggestion);
        applySearchQuery(suggestion);
        dismissSuggestions();
        hideKeyboard();
    }

    @Override
    public final void onTagItemClick(int position, String tagTitle) {
        // The dropdown is closed first, so even an ignored click (position -1 or an empty title)
        // still dismisses it.
        dismissSuggestions();

        if (position == -1 || tagTitle == null || tagTitle.isEmpty()) {
            return;
        }

        trackSearchEvent("smartview_recent_tag_click", tagTitle);
        // Triggering search.
        applySearchQuery(tagTitle);
    }

    /**
     * Wires the listeners, builds the tag adapter before the first tag fetch so its notify calls
     * have an adapter, then builds the result list around searchItems. The handler and
     * pendingRunnable are created last.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (searchRefreshLayout != null) {
            // The same accent colour is given three times, so the spinner does not cycle through
            // colours.
            searchRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(activity, R.color.colorAccent),
                    ContextCompat.getColor(activity, R.color.colorAccent),
                    ContextCompat.getColor(activity, R.color.colorAccent)
            );
            searchRefreshLayout.setOnRefreshListener(new ContentCallbacks(this)::run);
        }

        if (tagRefreshLayout != null) {
            tagRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(activity, R.color.colorAccent),
                    ContextCompat.getColor(activity, R.color.colorAccent),
                    ContextCompat.getColor(activity, R.color.colorAccent)
            );
            tagRefreshLayout.setOnRefreshListener(new ConsentCallback(this, 24));
        }
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
        if (exploreAllText != null) {
            exploreAllText.setOnClickListener(this);
        }
        if (searchEditText != null) {
            searchEditText.addTextChangedListener(new SearchTextWatcher(this, 6));
            searchEditText.setOnEditorActionListener(new EditorActionListener(this, 7));
        }
        if (scrollToTopButton != null) {
            scrollToTopButton.setOnClickListener(new FragmentClickListener(this, 0));
        }
        if (errorView != null) {
            errorView.setOnClickListener(new FragmentClickListener(this, 1));
        }
        if (tagErrorView != null) {
            tagErrorView.setOnClickListener(new FragmentClickListener(this, 2));
        }


        if (clearTextLayout != null) {
            clearTextLayout.setOnClickListener(this);
        }
        setupTagsAdapter();
        resetTagsAndFetch();
        setupTagsAdapter();

        if (AppUtils.isContextValid(activity) && searchRecyclerView != null) {
            // Cleared in place because the adapter built next is given this same list object.
            final ArrayList<DesignItem> localSearchItems = this.searchItems;
            localSearchItems.clear();
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);

            searchRecyclerView.setLayoutManager(layoutManager);
            searchAdapter = new ImageListAdapter(
                    activity,
                    searchRecyclerView,
                    new AppStateManager(activity.getApplicationContext()),
                    localSearchItems,
                    false
            );

            searchRecyclerView.setAdapter(searchAdapter);
            searchAdapter.imageSizer = new ClickDispatcher2(this, 9);
            searchAdapter.itemListener = new ItemClickHandler(this);
            searchAdapter.viewBinder = this;
        }

        resetTagsAndFetch();
        handler = new Handler();

        pendingRunnable = new PendingRunnable(this, 0);
    }

    /**
     * Does nothing while searchResultLayout is null, that is, before onCreateView or after
     * onDestroy. A non-empty query is written into the field with the cursor at its end. It
     * refetches only when the query differs from currentQuery; for example, "chart" twice in a row
     * sends one request. An empty query hides the results.
     */
    public final void applySearchQuery(String query) {
        if (searchResultLayout != null) {
            if (!query.isEmpty()) {
                if (searchEditText != null) {
                    searchEditText.setText(query);
                    searchEditText.setSelection(searchEditText.getText().length());
                }

                if (!currentQuery.equals(query)) {
                    currentQuery = query;
                    hideKeyboard();
                    resetSearchAndFetch();
                }

                searchResultLayout.setVisibility(View.VISIBLE);
            } else {
                searchResultLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Clears both kinds of loading item first. On page 1 with no results, the list built here
     * starts empty, so the branch always ends in showSearchError. With isRefresh, trueFlag is
     * cleared before PostedRunnable kind 3 is posted.
     */
    public final void handleSearchResult(int currentPage, boolean isRefresh) {
        clearSearchLoading();
        removeSearchLoadingItem();
        // Process only if first page
        if (currentPage == 1) {
            final ArrayList<DesignItem> localSearchItems = this.searchItems;
            if (localSearchItems == null || localSearchItems.size() == 0) {
                final List<DesignItem> safeList = new ArrayList<>();
                safeList.toString();
                if (safeList.size() > 0) {
                    localSearchItems.addAll(safeList);
                    searchAdapter.notifyItemInserted(searchAdapter.items.size());
                } else {
                    showSearchError();
                }
            }
        }

        if (isRefresh && searchRecyclerView != null && searchAdapter != null) {
            searchAdapter.trueFlag = false;
            searchRecyclerView.post(new PostedRunnable(this, 3));
        }
    }

    /**
     * Stops the result spinner, then removes the last row when MiscUtils.getFromEndList(list, 1)
     * returns null. The notify index is the size after removal, which equals the removed index;
     * for example, 11 rows become 10 and row 10 is reported removed.
     */
    public final void clearSearchLoading() {

        stopSearchRefresh();
        ArrayList<DesignItem> localSearchItems = this.searchItems;

        if (localSearchItems != null && searchAdapter != null) {

            if (localSearchItems.size() > 0 && MiscUtils.getFromEndList(localSearchItems, 1) == null) {
                // A failure while removing or notifying is only printed, so the caller still goes
                // on to remove the -11 item and handle the response.
                try {
                    localSearchItems.remove(localSearchItems.size() - 1);
                    searchAdapter.notifyItemRemoved(localSearchItems.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public final void stopSearchRefresh() {
        if (searchRefreshLayout != null) {
            searchRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The tag counterpart of handleSearchResult. On page 1 the list built here starts empty, so an
     * empty popularTags shows the tag error view. With isRefresh, PostedRunnable kind 2 is posted
     * to the tag list.
     */
    public final void handlePopularTagsResult(int currentPage, boolean isRefresh) {

        clearTagLoading();
        removeTagLoadingItem();
        // Process only if first page
        if (currentPage == 1) {
            final ArrayList<Tag> localpopularTags = this.popularTags;
            if (localpopularTags == null || localpopularTags.size() == 0) {
                ArrayList<Tag> tagItems = new ArrayList<>();

                if (tagItems.size() > 0) {
                    localpopularTags.addAll(tagItems);
                    tagsAdapter.notifyItemInserted(((ArrayList) tagsAdapter.dataList).size());
                } else {
                    showTagError();
                }
            }
        }

        if (isRefresh && popularTagsRecyclerView != null) {
            popularTagsRecyclerView.post(new PostedRunnable(this, 2));
        }
    }

    /**
     * Loads one page of results for query. It starts the spinner for a refresh or for a first page
     * into an empty list, and falls back to fetchDefaultSearch when there is no session token. On
     * failure, SearchErrorListener type 1 gets the same page and refresh flag, so a 401 retry
     * repeats this exact call.
     */
    public final void fetchSearchResults(Boolean isRefresh, final Integer currentPage, final String query) {

        // Removes any -11 loading item first, so a retried or repeated page does not leave a
        // second one in the list.
        removeSearchLoadingItem();

        if (isRefresh || (currentPage == 1 && searchItems.size() == 0)) {

            if (searchRefreshLayout != null) {

                searchRefreshLayout.setRefreshing(true);
            }
        }

        AppStateManager sessionManager = AppStateManager.getPendingList();
        final String sessionToken = sessionManager.getSessionToken();

        if (sessionToken == null || sessionToken.length() == 0) {
            fetchDefaultSearch(currentPage, isRefresh);
            return;
        }

        final CatalogPageRequest stickerRequest = new CatalogPageRequest();

        stickerRequest.setPage(currentPage);
        // The sub-category id is read from a string resource and parsed, so a non-numeric resource
        // would throw here before any request is built.
        stickerRequest.setSubCategoryId(Integer.valueOf(getString(R.string.smart_view_search_sub_cat_id)));
        stickerRequest.setSearchCategory(query);
        // Asks for 10 templates per page.
        stickerRequest.setItemCount(10);
        stickerRequest.setPlatform(ApiConstants.platform);
        stickerRequest.setCountryCode(AppContextHolder.getInstance().getCountryCode());
        if (AppStateManager.getPendingList() != null) {
            stickerRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        } else {
            stickerRequest.setIsCacheEnable(1);
        }

        // The serialized body is also attached below as the request_json param, next to the URL as
        // api_name.
        String requestJson = getGson().toJson(stickerRequest, CatalogPageRequest.class);

        if (searchAdapter != null) {
            searchAdapter.falseFlag = false;

        }
        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + sessionToken);
        // The token goes in as an Authorization Bearer header; SearchErrorListener may replace the
        // stored token on a 401 before calling this again.
        final String smartViewUrl = ApiConstants.searchUrl;
        JsonRequest apiRequest = new JsonRequest(
                smartViewUrl,
                requestJson,
                CatalogResponse2.class,
                headers,
                new SearchResultListener(this, 5, stickerRequest, currentPage),
                new SearchErrorListener(this, currentPage, isRefresh, 1)
        );
        if (AppUtils.isContextValid(activity)) {
            apiRequest.addParam("api_name", smartViewUrl);
            apiRequest.addParam("request_json", requestJson);
            // With API caching on, an answer is kept for 86400000 ms, which is 24 hours. With it
            // off, Volley's invalidate with fullExpire false marks the stored entry for this key
            // as needing a refresh, so the server is asked again.
            apiRequest.setShouldCache(true);

            if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                apiRequest.setCacheTtl(86400000L);
            } else {
                CodedOutput.getInstance(activity).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
            }

            // Volley's DefaultRetryPolicy takes the first argument as the timeout in milliseconds;
            // a backoff multiplier of 1 keeps the timeout the same on each retry.
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.retryCount, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));

            FontUtils.enqueueRequest(activity, apiRequest);
        }
    }

    /**
     * Loads a page of popular tags, 100 per page with isTemplate 1, in the same way
     * fetchSearchResults loads results. Its success goes to CallbackDispatcher3 kind 20 and its
     * failure to SearchErrorListener type 0. The whole build is inside a try, so a bad resource id
     * or a queue failure is only printed.
     */
    public final void fetchSmartViewPage(final Integer currentPage, final Boolean isRefresh) {
        removeTagLoadingItem();
        try {
            if (isRefresh || (currentPage == 1 && this.popularTags.size() == 0)) {

                if (tagRefreshLayout != null) {
                    tagRefreshLayout.setRefreshing(true);
                }

            }
            AppStateManager sessionManager = AppStateManager.getPendingList();
            final String sessionToken = sessionManager.getSessionToken();

            if (sessionToken == null || sessionToken.length() == 0) {
                fetchDefaultTags(currentPage, isRefresh);
                return;
            }

            final CatalogPageRequest stickerRequest = new CatalogPageRequest();
            stickerRequest.setSubCategoryId(Integer.parseInt(getString(R.string.smart_view_search_sub_cat_id)));
            stickerRequest.setPage(currentPage);
            stickerRequest.setItemCount(100);
            stickerRequest.setIsTemplate(1);
            if (AppStateManager.getPendingList() != null) {
                stickerRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
            } else {
                stickerRequest.setIsCacheEnable(1);
            }

            String requestJson = getGson().toJson(stickerRequest, CatalogPageRequest.class);
            final Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + sessionToken);
            final String smartViewUrl = ApiConstants.smartViewUrl;

            JsonRequest apiRequest = new JsonRequest(
                    smartViewUrl,
                    requestJson,
                    CatalogApiResponse.class,
                    headers,
                    new CallbackDispatcher3(20, this, currentPage),
                    new SearchErrorListener(this, currentPage, isRefresh, 0)
            );
            // The request is queued only while the fragment is still added, not just while the
            // activity is valid.
            if (AppUtils.isContextValid(activity) && isAdded()) {
                apiRequest.addParam("api_name", smartViewUrl);
                apiRequest.addParam("request_json", requestJson);

                apiRequest.setShouldCache(true);
                if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                    apiRequest.setCacheTtl(86400000L);
                } else {
                    CodedOutput.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(apiRequest.getCacheKey(), false);
                }
                apiRequest.setRetryPolicy(new DefaultRetryPolicy(
                        ApiConstants.retryCount, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
                CodedOutput.getInstance(activity.getApplicationContext()).addRequest(apiRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The tag adapter's page callback, built like onLoadMore. The work for PostedRunnable kinds 0
     * and 1 is posted to the tag list, and a refresh loads currentPage without restarting the
     * spinner.
     */
    @Override
    public final void onPageLoad(int currentPage, Boolean isRefresh) {

        if (popularTagsRecyclerView != null && tagsAdapter != null) {
            popularTagsRecyclerView.post(new PostedRunnable(this, 0));
        }

        if (isRefresh) {
            fetchSmartViewPage(currentPage, false);
        } else {
            if (popularTagsRecyclerView != null && tagsAdapter != null) {
                popularTagsRecyclerView.post(new PostedRunnable(this, 1));
            }
        }

    }

    /**
     * Creates the Gson lazily; onDestroy sets the field to null, so a call made after that builds
     * a new one.
     */
    public final Gson getGson() {

        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Loads one template by its json id behind the blocking progress dialog. Without a session
     * token it goes through fetchRecommendedTags instead. The answer is never cached.
     * JsonResponseListener takes the response, and RecommendedTagsCallback, which gets the id,
     * takes the failure.
     */
    public final void fetchTemplateById(final int templateId) {

        showProgressDialog();

        AppStateManager sessionManager = AppStateManager.getPendingList();
        final String sessionToken = sessionManager.getSessionToken();


        if (sessionToken == null || sessionToken.length() == 0) {
            fetchRecommendedTags(templateId);
            return;
        }

        final CatalogPageRequest stickerRequest = new CatalogPageRequest();
        stickerRequest.setJsonId(templateId);
        if (AppStateManager.getPendingList() != null) {
            stickerRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        } else {
            stickerRequest.setIsCacheEnable(1);
        }

        String requestJson = getGson().toJson(stickerRequest, CatalogPageRequest.class);

        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + sessionToken);
        final String templateUrl = ApiConstants.templateUrl;

        JsonRequest apiRequest = new JsonRequest(
                templateUrl,
                requestJson,
                JsonResponse.class,
                headers,
                new JsonResponseListener(this),
                new RecommendedTagsCallback(this, templateId)
        );
        if (AppUtils.isContextValid(activity)) {

            apiRequest.setShouldCache(false);
            apiRequest.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.retryCount, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));

            CodedOutput.getInstance(activity).addRequest(apiRequest);
        }

    }

    /**
     * The loading row is a Tag whose id is -11. It is looked for in the last place and then in the
     * one before it, since a null placeholder may follow it. For example, [a, b, -11] loses index
     * 2 and notifies 2, while [a, -11, null] loses index 1 and notifies size - 1, which is 1.
     */
    public final void removeTagLoadingItem() {

        try {
            // The null checks before the == compare are needed because getId returns an Integer
            // that is unboxed for the comparison with -11.
            if (popularTags.size() > 0 && popularTags.get(popularTags.size() - 1) != null &&
                    popularTags.get(popularTags.size() - 1).getId() != null &&
                    popularTags.get(popularTags.size() - 1).getId() == -11) {
                popularTags.remove(popularTags.size() - 1);
                tagsAdapter.notifyItemRemoved(popularTags.size());
            } else if (popularTags.size() > 1 &&
                    popularTags.get(popularTags.size() - 2) != null &&
                    popularTags.get(popularTags.size() - 2).getId() != null &&
                    popularTags.get(popularTags.size() - 2).getId() == -11) {
                popularTags.remove(popularTags.size() - 2);
                tagsAdapter.notifyItemRemoved(popularTags.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the tag spinner and removes the last tag when MiscUtils.getFromEndList(popularTags, 1)
     * is null. It notifies at the post-removal size, which is the removed index.
     */
    public final void clearTagLoading() {
        stopTagRefreshing();
        if (popularTags != null && popularTags.size() > 0 && MiscUtils.getFromEndList(popularTags, 1) == null) {
            try {
                popularTags.remove(popularTags.size() - 1);
                tagsAdapter.notifyItemRemoved(popularTags.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public final void stopTagRefreshing() {
        if (tagRefreshLayout != null) {
            tagRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Same rule as removeTagLoadingItem, for the result list: the DesignItem whose json id is -11
     * is removed from the last place or the one before it, and the notify index always equals the
     * removed position.
     */
    public final void removeSearchLoadingItem() {

        try {
            if (searchItems.size() > 0 && searchItems.get(searchItems.size() - 1) != null
                    && searchItems.get(searchItems.size() - 1).getJsonId() != null
                    && searchItems.get(searchItems.size() - 1).getJsonId() == -11) {
                searchItems.remove(searchItems.size() - 1);
                searchAdapter.notifyItemRemoved(searchItems.size());
            } else if (searchItems.size() > 1 && searchItems.get(searchItems.size() - 2) != null
                    && searchItems.get(searchItems.size() - 2).getJsonId() != null
                    && searchItems.get(searchItems.size() - 2).getJsonId() == -11) {
                searchItems.remove(searchItems.size() - 2);
                searchAdapter.notifyItemRemoved(searchItems.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays the tags out as wrapping rows of centred chips. It builds a new adapter over
     * popularTags each time it runs, so calling it again replaces the adapter on the list.
     */
    public final void setupTagsAdapter() {

        if (!AppUtils.isContextValid(activity)) {
            return;
        }

        if (popularTagsRecyclerView != null) {

            final FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);

            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.CENTER);

            popularTagsRecyclerView.setLayoutManager(layoutManager);

            if (popularTags != null) {
                tagsAdapter = new MultiTypeAdapter2(popularTags);
                tagsAdapter.items = new ItemClickHandler(this);
                popularTagsRecyclerView.setAdapter(tagsAdapter);
                tagsAdapter.activity = new ContentCallbacks(this);
            }
        }
    }

    /**
     * Empties the tag list and tells the adapter the whole old range went away, then asks for page
     * 1 as a refresh. For example, 25 tags give notifyItemRangeRemoved(0, 25). The adapter's
     * payload is set to 1 before the notify. With an empty list or no adapter, only the fetch
     * runs.
     */
    public final void resetTagsAndFetch() {
        final int oldSize;

        if (this.popularTags != null
                && this.popularTags.size() > 0
                && tagsAdapter != null) {

            oldSize = this.popularTags.size();
            this.popularTags.clear();

            tagsAdapter.payload = 1;
            tagsAdapter.notifyItemRangeRemoved(0, oldSize);
        }

        fetchSmartViewPage(1, true);
    }

    /**
     * Starts a new search for currentQuery. It keeps the old size before clearing because
     * notifyItemRangeRemoved needs it, resets the adapter's defaultColumns to 1, and requests page
     * 1 as a refresh, which starts the spinner.
     */
    public final void resetSearchAndFetch() {

        hideKeyboard();

        ArrayList<DesignItem> localSearchItems = this.searchItems;
        int oldSize = localSearchItems.size();

        localSearchItems.clear();

        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
            searchAdapter.defaultColumns = 1;
            searchAdapter.notifyItemRangeRemoved(0, oldSize);
        }

        // Scrolls the tag list back to its start only when the query is empty.
        if (popularTagsRecyclerView != null && currentQuery.isEmpty()) {
            popularTagsRecyclerView.smoothScrollToPosition(0);
        }

        fetchSearchResults(true, 1, currentQuery);
    }

    /**
     * Shows the error view only when there are no results; with results already on screen it hides
     * the view instead, so a failed later page keeps the list visible.
     */
    public final void showSearchError() {
        if (searchItems != null && searchItems.size() == 0) {
            if (errorView != null && errorProgressBar != null) {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.INVISIBLE);
            }
        } else {
            hideErrorView();
        }

    }

    public final void hideErrorView() {
        final View localErrorView = errorView;
        final ProgressBar localProgressBar = errorProgressBar;

        if (localErrorView != null && localProgressBar != null) {
            localErrorView.setVisibility(View.GONE);
            localProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With no tags, the tag error view replaces the whole refresh layout; with tags it switches
     * back. All three views must exist, or nothing changes.
     */
    public final void showTagError() {
        if (popularTags != null && popularTags.size() == 0) {
            if (tagErrorView != null && tagErrorProgressBar != null && tagRefreshLayout != null) {
                tagErrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.INVISIBLE);
                tagRefreshLayout.setVisibility(View.GONE);
            }
        } else {
            showTagsContent();
        }
    }

    public final void showTagsContent() {
        if (tagErrorView != null && tagErrorProgressBar != null && tagRefreshLayout != null) {
            tagErrorView.setVisibility(View.GONE);
            tagErrorProgressBar.setVisibility(View.INVISIBLE);
            tagRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void dismissSuggestions() {
        if (this.searchEditText != null) {
            this.searchEditText.dismissDropDown();
        }
    }

    /**
     * Hides the soft keyboard using the search field's window token; it does nothing without a
     * valid activity or a field.
     */
    public final void hideKeyboard() {
        if (AppUtils.isContextValid(activity) && searchEditText != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    searchEditText.getWindowToken(), 0);
        }
    }

    /**
     * The token-less route for popular tags, used when no token is stored or when the server
     * answers 400. It sends a "{}" body with no headers, is never cached and uses the same retry
     * policy as the token requests.
     */
    public final void fetchDefaultTags(Integer page, Boolean isRefresh) {
        Request request = new JsonRequest(
                ApiConstants.defaultUrl,
                "{}",
                CatalogResponse2.class,
                null,
                new DefaultTagsListener(this, page, isRefresh),
                new DefaultTagsError(this, page)
        );
        if (AppUtils.isContextValid(activity)) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.retryCount, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
            CodedOutput.getInstance(activity).addRequest(request);
        }
    }

    /**
     * The token-less route for search results, reached the same two ways as fetchDefaultTags; its
     * responses go to DefaultSearchListener and DefaultSearchError with the page.
     */
    public final void fetchDefaultSearch(Integer page, Boolean isRefresh) {
        Request request = new JsonRequest(
                ApiConstants.defaultUrl,
                "",
                CatalogResponse2.class,
                null,
                new DefaultSearchListener(this, page, isRefresh),
                new DefaultSearchError(this, page)
        );
        if (AppUtils.isContextValid(activity)) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(
                    ApiConstants.retryCount, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f));
            CodedOutput.getInstance(activity).addRequest(request);
        }
    }

    /**
     * The token-less route for fetchTemplateById. Here RecommendedTagsCallback is passed as the
     * response listener and JsonResponseListener as the error listener, the other way round from
     * fetchTemplateById. It is queued whenever activity is non-null.
     */
    public final void fetchRecommendedTags(final int templateId) {
        try {
            final Request request = new JsonRequest(
                    ApiConstants.defaultUrl,
                    "{}",
                    CatalogResponse2.class,
                    null,
                    new RecommendedTagsCallback(
                            SmartViewSearchFragment.this,
                            templateId
                    ),
                    new JsonResponseListener(SmartViewSearchFragment.this)
            );
            if (activity != null) {
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(
                        ApiConstants.retryCount,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        1.0f
                ));
                CodedOutput.getInstance(activity).addRequest(request);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped when the root view is gone, the activity is no longer alive or the fragment is
     * detached; otherwise the message is shown on the window's root view, anchored to
     * snackbarAnchor. Any throwable is printed.
     */
    public final void showSnackbar(String message) {
        try {
            if (rootView == null || rootView.getRootView() == null || !AppUtils.isActivityAlive(activity) || !isAdded()) {
                return;
            }
            final View view = rootView.getRootView();
            AppUtils.showSnackbarAnchored(activity, view, snackbarAnchor, message);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog only while it is showing, so it can be called when no dialog was ever
     * created.
     */
    public final void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
