/*
 * Runs a search screen with a text box offering word suggestions, up to three stored recent
 * searches shown as chips, a paged list of Tag rows and a paged list of DesignItem results for the
 * current query. onCreateView binds the layout by hand. onViewCreated then wires listeners and
 * adapters over lists the fragment owns, and it loads the first tag page. Every search path (typed
 * text, a suggestion, a chip or tag tap, voice input or the launching intent's search_query extra)
 * goes through performSearch, which records history and, when the term changes, calls reloadTags
 * to clear results and request page one. Requests go through Volley with a bearer session token,
 * or through an unauthenticated fetch when no token is stored. onTemplatesLoaded and onTagsLoaded
 * take a page number and a success flag, stop spinners, strip leftover rows and update empty
 * states.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.infographicmaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.AutofitRecyclerView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as its own click, page-load, load-more and tag-click listener, so views and adapters call
 * back into the methods below. The fragment owns the three backing lists and hands those same list
 * objects to its adapters, which is why each list change here is followed by a notify call on the
 * matching adapter.
 */
public class SearchTagFragment
        extends BaseFragment
        implements OnLoadMoreListener,
        View.OnClickListener,
        OnPageLoadListener,
        OnTagClickListener {

    /**
     * Value 0 serves several unrelated roles: the orientation extra, the JSON id for offline
     * templates, the index where a new recent search is inserted, the index of the first voice
     * result, the hideSoftInputFromWindow flags, the scroll target, the flex direction and several
     * listener codes. Changing it changes all of them at once.
     */
    public static final int DEFAULT_MODE = 0;

    /**
     * Adapter over searchResults, created in onViewCreated and nulled in onDestroyView. Code that
     * can run outside that span, such as onResume, onLoadMore and loadSearchTags, checks it for
     * null first.
     */
    public ImageListAdapter resultAdapter;

    /**
     * Adapter whose tags field is the templateItems list itself, built in onViewCreated.
     * onDestroyView detaches its click listener and drops it.
     */
    public TagListAdapter templateAdapter;

    public Activity activity;
    public Gson gson;

    /**
     * Last term actually searched. performSearch compares against it, so searching the same term
     * again updates the views and history without refetching results.
     */
    public String query = "";

    /**
     * Numeric form of the sticker_sub_cat_id string resource, parsed in onAttach and sent with tag
     * page requests. subCategoryKey holds the same resource as text for search requests.
     */
    public int subCategoryId = 0;

    public AppStateManager prefManager;

    /**
     * Ad-free flag as read in onCreate or at the last onResume. onResume compares the current flag
     * against it to decide whether the result rows must redraw.
     */
    public boolean isProUser = false;
    /**
     * Adapter for the recent-search chips. Its items field is the recentSearches list itself, so
     * refilling that list and calling notifyDataSetChanged updates the chips.
     */
    public FlexPagingState tagAdapter;
    /**
     * Words offered as autocomplete suggestions, read from the en_words.json asset in
     * onViewCreated and handed to the suggestion adapter. It ends as an empty list when nothing
     * could be read.
     */
    public ArrayList englishWords = new ArrayList<>();

    /**
     * Final so the same object stays shared with tagAdapter. It is refilled with clear and addAll
     * from stored history and never reassigned.
     */
    public final ArrayList recentSearches = new ArrayList<>();

    /**
     * search_query extra read from the host's intent in onCreate; null when the extra is absent.
     * When it is non-empty, onCreateView starts a search for it as soon as the views exist.
     */
    public String initialQuery = "";

    /**
     * Result rows for the current query, passed to resultAdapter. It may hold an entry whose json
     * id is -11, or a trailing null, which removeTagLoader and stopTagRefresh strip.
     */
    public final ArrayList searchResults = new ArrayList<>();

    /**
     * Backing list of the tag list; templateAdapter.tags refers to this very list, so each add or
     * remove here must be paired with a notify call on templateAdapter.
     */
    public final ArrayList templateItems = new ArrayList<>();

    /**
     * Built in onCreateView. Every view access below assumes onCreateView has already run.
     */
    public SearchTagBinding binding;

    /**
     * Design to open in the editor. openTemplate reads it, and onDestroyView drops it.
     */
    public DesignItem template;

    public String subCategoryKey = "";

    public SearchTagFragment() {
        String baseUrl = ApiConstants.baseUrl;
    }

    /**
     * Ends a tag-list page load. It stops the swipeRefresh spinner, removes a trailing null entry
     * and any entry with id -11, and on page 1 with an empty list refreshes the empty-state views.
     * On success it turns off the adapter's showSearch flag and posts PostTask code 2 to the tags
     * list, so that task runs later on the UI thread.
     */
    public static void onTemplatesLoaded(SearchTagFragment fragment, int requestPage, boolean success) {
        fragment.stopTemplateRefresh();
        fragment.removeTemplateLoader();
        // Checked only after the extra rows are gone, so a list that held nothing but such an
        // entry now counts as empty and shows the empty view.
        if (requestPage == 1) {
            ArrayList arrayList = fragment.templateItems;
            if (arrayList == null || arrayList.size() == 0) {
                ArrayList arrayList2 = new ArrayList();
                if (arrayList2.size() > 0) {
                    arrayList.addAll(arrayList2);
                    fragment.templateAdapter.notifyItemInserted(fragment.templateAdapter.tags.size());
                } else {
                    fragment.updateTemplateEmptyState();
                }
            }
        }
        if (success && fragment.templateAdapter != null) {
            fragment.templateAdapter.showSearch = Boolean.FALSE;
            fragment.binding.tagsRecyclerView.post(new PostTask(fragment, 2));
        }
    }

    /**
     * Shows text as a snackbar on the host. This happens only when the fragment is added, the
     * activity passes isContextValid and the activity is a NEWBusinessCardMainActivity; any other
     * host gets nothing. Errors are printed, not thrown.
     */
    public static void forwardSearchText(SearchTagFragment fragment, String text) {
        // A null fragment throws NullPointerException here, before the try block is entered.
        fragment.getClass();
        try {
            if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                Activity activity = fragment.activity;
                if (activity instanceof NEWBusinessCardMainActivity) {
                    ((NEWBusinessCardMainActivity) activity).showSnackbar(text);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Counterpart of onTemplatesLoaded for the result list. It stops the result spinner, strips
     * the extra rows, updates the result empty state on an empty first page, and on success clears
     * the adapter's trueFlag and posts PostTask code 3 to the results list.
     */
    public static void onTagsLoaded(SearchTagFragment fragment, int requestPage, boolean success) {
        fragment.stopTagRefresh();
        fragment.removeTagLoader();
        if (requestPage == 1) {
            ArrayList arrayList = fragment.searchResults;
            if (arrayList == null || arrayList.size() == 0) {
                ArrayList arrayList2 = new ArrayList();
                arrayList2.toString();
                if (arrayList2.size() > 0) {
                    arrayList.addAll(arrayList2);
                    fragment.resultAdapter.notifyItemInserted(fragment.resultAdapter.items.size());
                } else {
                    fragment.updateTagEmptyState();
                }
            }
        }
        if (success && fragment.resultAdapter != null) {
            fragment.resultAdapter.trueFlag = Boolean.FALSE;
            fragment.binding.templatesRecyclerView.post(new PostTask(fragment, 3));
        }
    }

    /**
     * Drops the activity, preference manager and Gson so the fragment keeps no references after
     * teardown, and cancels the shared AdManager timer. Both onDestroy and onDetach call it, and a
     * second run is harmless because nulling a null field does nothing. This is why later code
     * recreates Gson on demand.
     */
    public final void releaseReferences() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.prefManager != null) {
            this.prefManager = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
    }

    /**
     * Making the box non-focusable before clearFocus leaves it unfocused until requestSearchFocus
     * turns both flags back on. Exceptions are swallowed.
     */
    public final void clearSearchFocus() {
        try {
            this.binding.searchedTag.setFocusableInTouchMode(false);
            this.binding.searchedTag.setFocusable(false);
            this.binding.searchedTag.clearFocus();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Closes the autocomplete drop-down so suggestions for earlier text do not stay open after a
     * search.
     */
    public final void dismissSuggestions() {
        this.binding.searchedTag.dismissDropDown();
    }

    /**
     * Unauthenticated path, used when no session token is stored. It sends a request to tagsUrl
     * with an empty body, no headers and the CatalogResponse type, and hands type, startIndex and
     * refresh to the success and error listeners. loadTemplates passes type 0 and loadSearchTags
     * passes type 1. Caching is off, so each call reaches the network.
     */
    public final void fetchTemplatesWithoutAuth(int type, int startIndex, Boolean refresh) {
        String url = ApiConstants.tagsUrl;
        SearchTagTokenListener successListener = new SearchTagTokenListener(this, type, startIndex, refresh);
        TagsErrorListener errorListener = new TagsErrorListener(this, type, startIndex);
        Request request = new JsonRequest(url, "", CatalogResponse.class, null, successListener, errorListener);

        // The request object is built before this check, so a detached fragment simply discards it
        // without queuing anything.
        if (!AppUtils.isContextValid(this.activity) || !isAdded()) {
            return;
        }
        request.setShouldCache(false);
        // One retry is allowed. Volley adds timeout × 1.0 before retrying, so for example a 20,000
        // ms timeout becomes 40,000 ms for the second attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout.intValue(), 1, 1.0f));
        CodedOutput.getInstance(this.activity).addRequest(request);
    }

    /**
     * Restores both flags that clearSearchFocus turned off before asking for focus, because
     * requestFocus does nothing on a non-focusable view.
     */
    public final void requestSearchFocus() {
        try {
            this.binding.searchedTag.setFocusableInTouchMode(true);
            this.binding.searchedTag.setFocusable(true);
            this.binding.searchedTag.requestFocus();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Page-load callback for the tag list. It posts PostTask code 0 to the tags list. It then
     * either fetches requestPage (when isRefresh is true, passing refresh FALSE so the spinner
     * shows only for an empty first page) or posts PostTask code 1. isRefresh must be non-null
     * because it is unboxed.
     */
    @Override
    public final void onPageLoad(int requestPage, Boolean isRefresh) {
        if (this.templateAdapter != null) {
            this.binding.tagsRecyclerView.post(new PostTask(this, 0));
        }
        if (isRefresh) {
            loadTemplates(requestPage, Boolean.FALSE);
        } else if (this.templateAdapter != null) {
            this.binding.tagsRecyclerView.post(new PostTask(this, 1));
        }
    }

    /**
     * Requests one page of ten tag items. With a stored session token it posts a JSON
     * CatalogPageRequest to templatesUrl with a bearer header, and TagPageResponseListener and
     * CatalogErrorListener receive the answer; without a token it hands off to
     * fetchTemplatesWithoutAuth. Any -11 row is removed first. Exceptions are printed rather than
     * thrown. page and refresh must be non-null since both are unboxed.
     */
    public final void loadTemplates(Integer page, Boolean refresh) {
        removeTemplateLoader();
        try {
            // The spinner shows for an explicit refresh or for page 1 into an empty list. For
            // example, page 3 with refresh FALSE leaves it off even when the list is empty.
            if ((refresh || (page.intValue() == 1 && this.templateItems.size() == 0))) {
                this.binding.swipeRefreshLayout.setRefreshing(true);
            }
            // A null or empty token selects the unauthenticated path with type 0. The spinner
            // switched on above stays on for that path as well.
            String sessionToken = AppStateManager.getPendingList().getSessionToken();
            if (sessionToken == null || sessionToken.length() == 0) {
                fetchTemplatesWithoutAuth(0, page, refresh);
                return;
            }
            CatalogPageRequest catalogPageRequest = new CatalogPageRequest();
            catalogPageRequest.setSubCategoryId(this.subCategoryId);
            catalogPageRequest.setPage(page);
            catalogPageRequest.setIsTemplate(1);
            catalogPageRequest.setItemCount(10);
            // Cache flag sent to the server: 1 when API caching is enabled or no state manager is
            // available, 0 otherwise.
            if (AppStateManager.getPendingList() != null) {
                catalogPageRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
            } else {
                catalogPageRequest.setIsCacheEnable(1);
            }
            TagListAdapter tagListAdapter = this.templateAdapter;
            if (tagListAdapter != null) {
                tagListAdapter.showLine = Boolean.FALSE;
            }
            // Gson may have been nulled by releaseReferences, so it is recreated here on demand.
            if (this.gson == null) {
                this.gson = new Gson();
            }
            String rawJson = this.gson.toJson(catalogPageRequest, CatalogPageRequest.class);
            String apiUrl = ApiConstants.templatesUrl;
            HashMap<String, String> headers = new HashMap<>();
            // Header value in bearer form; for example, token abc gives "Bearer abc".
            headers.put("Authorization", "Bearer ".concat(sessionToken));
            TagPageResponseListener responseListener = new TagPageResponseListener(this, page);
            CatalogErrorListener errorListener = new CatalogErrorListener(this, page, refresh);
            JsonRequest jsonRequest = new JsonRequest(apiUrl, rawJson, CatalogApiResponse.class, headers, responseListener, errorListener);
            // A detached fragment stops here, after the request exists but before it is queued, so
            // no callback is issued for a fragment without an activity.
            if (!AppUtils.isContextValid(this.activity) || !isAdded()) {
                return;
            }
            // The endpoint and the serialized body are also attached through addParam, alongside
            // the JSON body already given to the constructor.
            jsonRequest.addParam("api_name", apiUrl);
            jsonRequest.addParam("request_json", rawJson);
            // With API caching on, responses are kept for 86,400,000 ms, which is 24 hours. With
            // it off, the stored entry for this request's cache key is invalidated without fully
            // expiring it.
            jsonRequest.setShouldCache(true);
            if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                jsonRequest.setCacheTtl(86400000L);
            } else {
                CodedOutput.getInstance(this.activity.getApplicationContext()).getRequestQueue().getCache().invalidate(jsonRequest.getCacheKey(), false);
            }
            // Same one-retry policy as fetchTemplatesWithoutAuth. The request is queued through
            // the application context rather than the activity.
            int timeout = ApiConstants.requestTimeout.intValue();
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, 1.0f));
            CodedOutput.getInstance(this.activity.getApplicationContext()).addRequest(jsonRequest);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Requests a page of ten results for query. It mirrors loadTemplates but sends subCategoryKey,
     * the query as search category, the platform and the country code, posts to searchUrl and
     * queues through FontUtils. Without a session token it falls back to fetchTemplatesWithoutAuth
     * with type 1. It has no try/catch, so exceptions while building the request reach the caller.
     */
    public final void loadSearchTags(Boolean refresh, Integer page, String query) {
        removeTagLoader();
        // Same spinner rule as loadTemplates: refresh true, or page 1 into an empty result list.
        // refresh must be non-null since it is unboxed here.
        if ((refresh || (page.intValue() == 1 && this.searchResults.size() == 0))) {
            this.binding.swipeTagRefreshLayout.setRefreshing(true);
        }
        String sessionToken = AppStateManager.getPendingList().getSessionToken();
        if (sessionToken != null && sessionToken.length() != 0) {
            CatalogPageRequest stickerRequest = new CatalogPageRequest();
            stickerRequest.setPage(page);
            stickerRequest.setSubCategoryId(this.subCategoryKey);
            stickerRequest.setSearchCategory(query);
            stickerRequest.setIsTemplate(1);
            stickerRequest.setItemCount(10);
            stickerRequest.setPlatform(ApiConstants.platform);
            stickerRequest.setCountryCode(AppContextHolder.getInstance().getCountryCode());

            if (AppStateManager.getPendingList() != null) {
                stickerRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
            } else {
                stickerRequest.setIsCacheEnable(1);
            }
            if (this.gson == null) {
                this.gson = new Gson();
            }
            String json = this.gson.toJson(stickerRequest, CatalogPageRequest.class);

            // resultAdapter can still be null here, for example when onCreateView starts the
            // initial-query search before onViewCreated has built the adapters.
            if (this.resultAdapter != null) {
                this.resultAdapter.falseFlag = Boolean.FALSE;
            }
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer ".concat(sessionToken));
            String apiUrl = ApiConstants.searchUrl;

            // The response listener is handed the request object and the page number; the error
            // listener gets the page and the refresh flag.
            SearchResponseListener searchResponseListener = new SearchResponseListener(this, stickerRequest, page);

            TemplatesErrorListener templatesErrorListener = new TemplatesErrorListener(this, page, refresh);
            JsonRequest jsonRequest = new JsonRequest(apiUrl, json, CatalogResponse2.class, headers, searchResponseListener, templatesErrorListener);

            // Same detach check as loadTemplates: nothing is queued once the fragment is detached.
            if (!AppUtils.isContextValid(this.activity) || !isAdded()) {
                return;
            }
            jsonRequest.addParam("api_name", apiUrl);
            jsonRequest.addParam("request_json", json);
            jsonRequest.setShouldCache(true);
            if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                jsonRequest.setCacheTtl(86400000L);
            } else {
                // Same soft-expire as in loadTemplates, but the cache is reached through FontUtils
                // instead of CodedOutput. Keep the two paths pointing at the same request queue.
                FontUtils.getCache(this.activity).invalidate(jsonRequest.getCacheKey(), false);
            }
            int timeout = ApiConstants.requestTimeout.intValue();
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, 1.0f));
            FontUtils.enqueueRequest(this.activity, jsonRequest);

            return;
        }

        // Reached only when the session token is null or empty.
        fetchTemplatesWithoutAuth(1, page, refresh);
    }

    /**
     * Starts EditActivity with the design's data as extras: offline flag, json id, JSON text,
     * sample image and its size, multiple-image data, page order and free flag, with orientation
     * set to DEFAULT_MODE. Nothing happens when the activity is no longer valid, and launch
     * failures are printed.
     */
    public final void openEditor(int offline, int jsonId, String jsonObj, String imgUrl, float width, float height, String multipleImages, ArrayList sequence, int isFree) {
        Objects.toString(sequence);
        try {
            if (AppUtils.isContextValid(this.activity)) {
                Intent intent = new Intent(this.activity, EditActivity.class);
                intent.putExtra("orientation", DEFAULT_MODE);
                intent.putExtra("json_obj", jsonObj);
                intent.putExtra("is_offline", offline);
                intent.putExtra("json_id", jsonId);
                intent.putExtra("sample_img", imgUrl);
                intent.putExtra("sample_width", width);
                intent.putExtra("sample_height", height);
                intent.putExtra("multiple_images_obj", multipleImages);
                intent.putExtra("multiple_img_sequence", sequence);
                intent.putExtra("is_free_template", isFree);
                startActivity(intent);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Opens the editor for the selected design and does nothing when none is set.
     */
    public final void openTemplate() {
        DesignItem template = this.template;
        if (template != null) {
            String pagesSequence = template.getPagesSequence();
            this.template.toString();
            // Page order is split on commas and kept as strings; for example "2,1,3" gives ["2",
            // "1", "3"], while a null or empty sequence gives an empty list.
            ArrayList arrayList = (pagesSequence != null && !pagesSequence.isEmpty()) ? new ArrayList(Arrays.asList(pagesSequence.split(","))) : new ArrayList();
            String multipleImages = this.template.getMultipleImages();
            // Offline templates are passed as JSON serialized with the DesignItem type, with
            // json id 0. Online templates pass their json id and an empty JSON string.
            if (this.template.getIsOffline().intValue() == 1) {
                if (this.gson == null) {
                    this.gson = new Gson();
                }
                openEditor(1, DEFAULT_MODE, this.gson.toJson(this.template, DesignItem.class), this.template.getSampleImg(), this.template.getWidth(), this.template.getHeight(), multipleImages, arrayList, this.template.getIsFree());
                return;
            }
            openEditor(0, this.template.getJsonId(), "", this.template.getSampleImg(), this.template.getWidth(), this.template.getHeight(), multipleImages, arrayList, this.template.getIsFree());
        }
    }

    /**
     * An empty newQuery only switches back to the tag layout. A non-empty term is put in the box
     * with the cursor at its end. Results reload only when the term differs from query, but the
     * result layout is shown and history is updated on every non-empty call. newQuery must be
     * non-null because isEmpty is called on it.
     */
    public final void performSearch(String newQuery) {
        if (!newQuery.isEmpty()) {
            this.binding.searchedTag.setText(newQuery);
            this.binding.searchedTag.setSelection(this.binding.searchedTag.getText().length());
            requestSearchFocus();
            // onCreateView relies on this check: it sets query and calls reloadTags itself before
            // calling performSearch, so the results load only once.
            if (!this.query.equals(newQuery)) {
                this.query = newQuery;
                hideKeyboard();
                reloadTags();
            }
            this.binding.btnClear.setVisibility(View.VISIBLE);
            this.binding.textClearView.setVisibility(View.GONE);
            this.binding.searchResultLayout.setVisibility(View.VISIBLE);
            this.binding.searchTagLayout.setVisibility(View.GONE);
            if (this.recentSearches != null) {
                AppStateManager appStateManager = AppStateManager.getPendingList();
                ArrayList recentHistory = appStateManager.getRecentHistory();
                // Move-to-front update. Example: [a, b, c] plus d removes nothing, trims c because
                // the size is 3, then inserts d to give [d, a, b]. [a, b, c] plus b removes b,
                // leaving two entries, and gives [b, a, c].
                recentHistory.remove(newQuery);
                // keep at most three recent searches
                if (recentHistory.size() >= 3) {
                    recentHistory.remove(recentHistory.size() - 1);
                }
                recentHistory.add(DEFAULT_MODE, newQuery);
                // The list is stored as one comma-joined string under recent_history_list; for
                // example, [d, a, b] becomes "d,a,b". commit writes synchronously before
                // returning.
                String join = TextUtils.join(",", recentHistory);
                recentHistory.size();
                ((SharedPreferences.Editor) appStateManager.primary).putString("recent_history_list", join);
                ((SharedPreferences.Editor) appStateManager.primary).commit();
                // recentSearches is the list tagAdapter displays, so it is refilled in place and
                // the adapter is told the whole data set changed.
                this.recentSearches.clear();
                this.recentSearches.addAll(AppStateManager.getPendingList().getRecentHistory());
                this.recentSearches.size();
                FlexPagingState flexPagingState = this.tagAdapter;
                if (flexPagingState != null) {
                    flexPagingState.notifyDataSetChanged();
                }
                // Hides the history section and its divider line when no history is stored.
                if (this.recentSearches.size() > 0) {
                    this.binding.recentListLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.binding.recentListLayout.setVisibility(View.GONE);
                    this.binding.viewLine.setVisibility(View.GONE);
                    return;
                }
            }
            return;
        }
        this.binding.searchResultLayout.setVisibility(View.GONE);
        this.binding.searchTagLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the result empty view. Setting the error progress bar to INVISIBLE keeps its layout
     * space, unlike GONE.
     */
    public final void hideEmptyState() {
        this.binding.templateEmptyView.setVisibility(View.GONE);
        this.binding.includeError.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the soft keyboard for the search box's window, then clears the box's focus. Both steps
     * are skipped when the activity is no longer valid.
     */
    public final void hideKeyboard() {
        if (AppUtils.isContextValid(this.activity)) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.binding.searchedTag.getWindowToken(), DEFAULT_MODE);
            clearSearchFocus();
        }
    }

    /**
     * Removes one entry whose id is -11, either the last entry or, failing that, the second to
     * last. Example: with size 5 and the last entry at -11, index 4 is removed and position 4
     * notified; with index 3 at -11, index 3 is removed and size 4 - 1 = 3 is notified. Cast
     * errors or a null adapter are caught and printed.
     */
    public final void removeTemplateLoader() {
        ArrayList arrayList = this.templateItems;
        try {
            if (arrayList.size() > 0 && arrayList.get(arrayList.size() - 1) != null && ((Tag) arrayList.get(arrayList.size() - 1)).getId() != null && ((Tag) arrayList.get(arrayList.size() - 1)).getId().intValue() == -11) {
                arrayList.remove(arrayList.size() - 1);
                this.templateAdapter.notifyItemRemoved(arrayList.size());
            } else if (arrayList.size() > 1 && arrayList.get(arrayList.size() - 2) != null && ((Tag) arrayList.get(arrayList.size() - 2)).getId() != null && ((Tag) arrayList.get(arrayList.size() - 2)).getId().intValue() == -11) {
                arrayList.remove(arrayList.size() - 2);
                this.templateAdapter.notifyItemRemoved(arrayList.size() - 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Same rule as removeTemplateLoader, applied to searchResults, matching on json id -11 and
     * notifying resultAdapter. At most one entry is removed per call.
     */
    public final void removeTagLoader() {
        ArrayList arrayList = this.searchResults;
        try {
            if (arrayList.size() > 0 && arrayList.get(arrayList.size() - 1) != null && ((DesignItem) arrayList.get(arrayList.size() - 1)).getJsonId() != null && ((DesignItem) arrayList.get(arrayList.size() - 1)).getJsonId().intValue() == -11) {
                arrayList.remove(arrayList.size() - 1);
                this.resultAdapter.notifyItemRemoved(arrayList.size());
            } else if (arrayList.size() > 1 && arrayList.get(arrayList.size() - 2) != null && ((DesignItem) arrayList.get(arrayList.size() - 2)).getJsonId() != null && ((DesignItem) arrayList.get(arrayList.size() - 2)).getJsonId().intValue() == -11) {
                arrayList.remove(arrayList.size() - 2);
                this.resultAdapter.notifyItemRemoved(arrayList.size() - 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Any result other than -1 (Activity.RESULT_OK) empties typed text. For request 3000 with an
     * OK result, the first RecognizerIntent result becomes the search term and goes through
     * performSearch. Empty or absent results change nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode != -1) {
            if (!this.binding.searchedTag.getText().toString().isEmpty()) {
                this.binding.searchedTag.setText("");
            } else {
                Objects.toString(this.binding.searchedTag);
            }
        }
        if (requestCode == 3000 && resultCode == -1 && intent != null) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                String result = stringArrayListExtra.get(DEFAULT_MODE);
                if (!result.isEmpty()) {
                    this.binding.searchedTag.setText(result);
                    this.binding.searchedTag.setSelection(result.length());
                    requestSearchFocus();
                    performSearch(result);
                    dismissSuggestions();
                }
            }
        }
    }

    /**
     * Takes the activity from baseActivity and parses sticker_sub_cat_id; a resource that is not a
     * whole number throws NumberFormatException here. This runs before onCreate, which needs
     * activity to be set.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
        this.subCategoryId = Integer.parseInt(getString(R.string.sticker_sub_cat_id));
    }

    /**
     * btnBack finishes a still-valid host. btnClear empties the text and returns to the tag
     * layout. textClearView keeps the text but hides the keyboard and returns to the tag layout.
     * search_icon searches the trimmed text and ignores blanks such as "   ". labelClearAll asks
     * for confirmation, and ClearHistoryListener receives the answer.
     */
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                if (AppUtils.isContextValid(this.activity)) {
                    this.activity.finish();
                    return;
                }
                return;
            case R.id.btnClear:
                this.binding.searchedTag.setText("");
                this.binding.searchResultLayout.setVisibility(View.GONE);
                this.binding.searchTagLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.labelClearAll:
                AlertDialogFragment dialogFragment = AlertDialogFragment.newDialogWithButtons(getString(R.string.delete_all_recent_title), getString(R.string.delete_all_recent_message), getString(R.string.delete_all_recent_yes), getString(R.string.delete_all_recent_no));
                dialogFragment.listener = new ClearHistoryListener(this);
                if (AppUtils.isContextValid(this.baseActivity)) {
                    // The dialog is built by calling onCreateDialog directly and then shown, not
                    // shown through a fragment manager.
                    Dialog dialog = dialogFragment.onCreateDialog(this.baseActivity);
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            case R.id.search_icon:
                this.binding.searchedTag.getText().toString();
                if (this.binding.searchedTag != null && AppUtils.isContextValid(this.activity)) {
                    String text = this.binding.searchedTag.getText().toString().trim();
                    if (!text.isEmpty()) {
                        performSearch(text);
                        dismissSuggestions();
                        hideKeyboard();
                        return;
                    }
                    return;
                }
                return;
            case R.id.textClearView:
                clearSearchFocus();
                hideKeyboard();
                this.binding.searchResultLayout.setVisibility(View.GONE);
                this.binding.searchTagLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Creates Gson and a preference manager, takes the ad-free snapshot and reads the search_query
     * extra from the host's intent. It relies on onAttach having set activity.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.gson = new Gson();
        this.prefManager = new AppStateManager(this.activity);
        this.isProUser = AppStateManager.getPendingList().isAdFree();
        this.subCategoryKey = getString(R.string.sticker_sub_cat_id);
        Intent intent = this.baseActivity.getIntent();
        if (intent != null) {
            this.initialQuery = intent.getStringExtra("search_query");
        }
    }

    /**
     * Binds the layout by hand. missingId is set before each required lookup, so if a view is
     * absent the final throw names exactly that id. Some views are only checked for presence and
     * not kept. The progress bar inside includeError and the tryAgain button inside includeError1
     * are looked up within their include views and throw with their own ids.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_search_tag, viewGroup, false);
        int missingId = R.id.View;
        View dividerView = ViewBindings.findChildViewById(view, R.id.View);
        if (dividerView != null) {
            missingId = R.id.btnBottomTop;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.btnBottomTop);
            if (shapeableImageView != null) {
                missingId = R.id.btnClear;
                ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.btnClear);
                if (shapeableImageView2 != null) {
                    missingId = R.id.dropdown_view;
                    View dropdownView = ViewBindings.findChildViewById(view, R.id.dropdown_view);
                    if (dropdownView != null) {
                        missingId = R.id.emptyView;
                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.emptyView)) != null) {
                            missingId = R.id.errorView;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.errorView);
                            if (relativeLayout2 != null) {
                                missingId = R.id.includeEmpty;
                                View includeEmptyView = ViewBindings.findChildViewById(view, R.id.includeEmpty);
                                if (includeEmptyView != null) {
                                    RetryBinding.bind(includeEmptyView);
                                    missingId = R.id.includeEmpty1;
                                    View includeEmpty1View = ViewBindings.findChildViewById(view, R.id.includeEmpty1);
                                    if (includeEmpty1View != null) {
                                        RetryBinding.bind(includeEmpty1View);
                                        missingId = R.id.includeError;
                                        View includeErrorView = ViewBindings.findChildViewById(view, R.id.includeError);
                                        if (includeErrorView != null) {
                                            int progressBarId = R.id.errorProgressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(includeErrorView, R.id.errorProgressBar);
                                            if (progressBar != null) {
                                                LinearLayout linearLayout = (LinearLayout) includeErrorView;
                                                ErrorStateBinding errorStateBinding = new ErrorStateBinding(progressBar);
                                                missingId = R.id.includeError1;
                                                View includeError1View = ViewBindings.findChildViewById(view, R.id.includeError1);
                                                if (includeError1View != null) {
                                                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(includeError1View, R.id.tryAgain);
                                                    if (materialButton != null) {
                                                        LinearLayout linearLayout2 = (LinearLayout) includeError1View;
                                                        CallbackDispatcher4 callbackDispatcher4 = new CallbackDispatcher4(materialButton, 3);
                                                        missingId = R.id.labelClearAll;
                                                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.labelClearAll);
                                                        if (materialTextView != null) {
                                                            missingId = R.id.labelPopularTags;
                                                            if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.labelPopularTags)) != null) {
                                                                missingId = R.id.labelRecentList;
                                                                if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.labelRecentList)) != null) {
                                                                    missingId = R.id.labelResults;
                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.labelResults)) != null) {
                                                                        missingId = R.id.lay_description_main;
                                                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.lay_description_main)) != null) {
                                                                            missingId = R.id.layRecentList;
                                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layRecentList);
                                                                            if (linearLayout3 != null) {
                                                                                missingId = R.id.laySearch;
                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.laySearch);
                                                                                if (relativeLayout3 != null) {
                                                                                    missingId = R.id.laySearchResult;
                                                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.laySearchResult);
                                                                                    if (relativeLayout4 != null) {
                                                                                        missingId = R.id.laySearchTag;
                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.laySearchTag);
                                                                                        if (linearLayout4 != null) {
                                                                                            missingId = R.id.linear_lay_search;
                                                                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_lay_search)) != null) {
                                                                                                missingId = R.id.listAllImgByCat;
                                                                                                AutofitRecyclerView autofitRecyclerView = (AutofitRecyclerView) ViewBindings.findChildViewById(view, R.id.listAllImgByCat);
                                                                                                if (autofitRecyclerView != null) {
                                                                                                    missingId = R.id.listTag;
                                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.listTag);
                                                                                                    if (recyclerView != null) {
                                                                                                        RelativeLayout relativeLayout5 = (RelativeLayout) view;
                                                                                                        missingId = R.id.search_icon;
                                                                                                        ShapeableImageView shapeableImageView3 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.search_icon);
                                                                                                        if (shapeableImageView3 != null) {
                                                                                                            missingId = R.id.searchedTag;
                                                                                                            MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.searchedTag);
                                                                                                            if (materialAutoCompleteTextView != null) {
                                                                                                                missingId = R.id.swipeRefresh;
                                                                                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefresh);
                                                                                                                if (swipeRefreshLayout != null) {
                                                                                                                    missingId = R.id.swipeTagRafresh;
                                                                                                                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeTagRafresh);
                                                                                                                    if (swipeRefreshLayout2 != null) {
                                                                                                                        missingId = R.id.tagEmptyView;
                                                                                                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.tagEmptyView)) != null) {
                                                                                                                            missingId = R.id.tagErrorView;
                                                                                                                            RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tagErrorView);
                                                                                                                            if (relativeLayout6 != null) {
                                                                                                                                missingId = R.id.tagsHistoryRecyclerView;
                                                                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tagsHistoryRecyclerView);
                                                                                                                                if (recyclerView2 != null) {
                                                                                                                                    missingId = R.id.textCancel;
                                                                                                                                    if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.textCancel)) != null) {
                                                                                                                                        missingId = R.id.textClearView;
                                                                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.textClearView);
                                                                                                                                        if (linearLayout5 != null) {
                                                                                                                                            missingId = R.id.viewLine;
                                                                                                                                            View viewLine = ViewBindings.findChildViewById(view, R.id.viewLine);
                                                                                                                                            if (viewLine != null) {
                                                                                                                                                this.binding = new SearchTagBinding(relativeLayout5, dividerView, shapeableImageView, shapeableImageView2, dropdownView, relativeLayout2, errorStateBinding, callbackDispatcher4, materialTextView, linearLayout3, relativeLayout3, relativeLayout4, linearLayout4, autofitRecyclerView, recyclerView, shapeableImageView3, materialAutoCompleteTextView, swipeRefreshLayout, swipeRefreshLayout2, relativeLayout6, recyclerView2, linearLayout5, viewLine);
                                                                                                                                                // Turns off the pull gesture on the swipeRefresh
                                                                                                                                                // layout; its spinner is still driven in code
                                                                                                                                                // through setRefreshing.
                                                                                                                                                swipeRefreshLayout.setEnabled(false);
                                                                                                                                                this.binding.swipeRefreshLayout.setEnabled(false);
                                                                                                                                                // With an initial query the search starts before
                                                                                                                                                // onViewCreated has built the adapters. query is set
                                                                                                                                                // before reloadTags, so performSearch sees an
                                                                                                                                                // unchanged term and does not load again. The null
                                                                                                                                                // adapters are skipped by their null checks, and the
                                                                                                                                                // box text is set last.
                                                                                                                                                String initialSearchQuery = this.initialQuery;
                                                                                                                                                if (initialSearchQuery == null || initialSearchQuery.isEmpty()) {
                                                                                                                                                    return relativeLayout5;
                                                                                                                                                }
                                                                                                                                                String q = this.initialQuery;
                                                                                                                                                if (AppUtils.isContextValid(this.activity) && q != null && !q.isEmpty()) {
                                                                                                                                                    showSearchActive();
                                                                                                                                                    this.binding.searchedTag.setText("");
                                                                                                                                                    query = q;
                                                                                                                                                    reloadTags();
                                                                                                                                                    performSearch(query);
                                                                                                                                                    this.binding.searchedTag.setText(query);
                                                                                                                                                    this.binding.searchedTag.setSelection(query.length());
                                                                                                                                                    requestSearchFocus();
                                                                                                                                                    dismissSuggestions();
                                                                                                                                                }
                                                                                                                                                return relativeLayout5;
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
                                                    } else {
                                                        String missingMessage = "Missing required view with ID: ";
                                                        String buttonResourceName = includeError1View.getResources().getResourceName(R.id.tryAgain);
                                                        throw new NullPointerException(missingMessage.concat(buttonResourceName));
                                                    }
                                                }
                                            } else {
                                                String missingMessage = "Missing required view with ID: ";
                                                String resourceName = includeErrorView.getResources().getResourceName(progressBarId);
                                                throw new NullPointerException(missingMessage.concat(resourceName));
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
        // Reached for any other absent view; the message names the id last stored in missingId.
        String missingMessage2 = "Missing required view with ID: ";
        String resourceName2 = view.getResources().getResourceName(missingId);
        throw new NullPointerException(missingMessage2.concat(resourceName2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Shares releaseReferences with onDetach.
        releaseReferences();
    }

    /**
     * Detaches adapter callbacks, drops both adapters and the selected design, and empties both
     * lists so nothing refers to the destroyed views. onViewCreated rebuilds all of this for a new
     * view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ImageListAdapter imageListAdapter = this.resultAdapter;
        if (imageListAdapter != null) {
            imageListAdapter.imageSizer = null;
            this.resultAdapter = null;
        }
        TagListAdapter tagListAdapter = this.templateAdapter;
        if (tagListAdapter != null) {
            tagListAdapter.tagClickListener = null;
            this.templateAdapter = null;
        }
        if (this.template != null) {
            this.template = null;
        }
        ArrayList arrayList = this.searchResults;
        if (arrayList != null) {
            arrayList.clear();
        }
        ArrayList arrayList2 = this.templateItems;
        if (arrayList2 != null) {
            arrayList2.clear();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseReferences();
    }

    /**
     * Load-more callback for the result list. It posts PostTask code 4, then either fetches
     * requestPage of the current query without the spinner (when isRefresh is true) or posts
     * PostTask code 5. isRefresh must be non-null because it is unboxed.
     */
    @Override
    public final void onLoadMore(int requestPage, Boolean isRefresh) {
        if (this.resultAdapter != null) {
            this.binding.templatesRecyclerView.post(new PostTask(this, 4));
        }
        if (isRefresh) {
            loadSearchTags(Boolean.FALSE, Integer.valueOf(requestPage), this.query);
        } else if (this.resultAdapter != null) {
            this.binding.templatesRecyclerView.post(new PostTask(this, 5));
        }
    }

    /**
     * Pauses the shared ad timer; onResume resumes it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
    }

    /**
     * Resumes the ad timer. If the ad-free status changed while the fragment was paused, it stores
     * the new value and redraws all result rows.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        AppStateManager.getPendingList().isAdFree();
        if (AppStateManager.getPendingList().isAdFree() != this.isProUser) {
            this.isProUser = AppStateManager.getPendingList().isAdFree();
            ImageListAdapter imageListAdapter = this.resultAdapter;
            if (imageListAdapter != null) {
                imageListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Suggestion tap: searches the word, then closes the drop-down and the keyboard. Empty words
     * are ignored.
     */
    @Override
    public final void onSuggestionClick(String suggestion) {
        if (AppUtils.isContextValid(this.activity) && !suggestion.isEmpty()) {
            performSearch(suggestion);
            dismissSuggestions();
            hideKeyboard();
        }
    }

    /**
     * Chip or tag tap. It always closes suggestions, then searches tagName unless the id is -1 or
     * the name is null or empty.
     */
    @Override
    public final void onTagItemClick(int tagId, String tagName) {
        dismissSuggestions();
        if (tagId != -1 && tagName != null && !tagName.isEmpty()) {
            performSearch(tagName);
        }
    }

    /**
     * Wires listeners, the suggestion adapter and the three lists, then requests the first tag
     * page. The order matters: the lists and adapters must exist before reloadTemplates, because
     * the loading path notifies templateAdapter.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, DEFAULT_MODE));
        }
        // Each spinner cycles through the same accent color three times, which shows as one steady
        // color.
        this.binding.swipeTagRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent));
        this.binding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent));
        this.binding.swipeTagRefreshLayout.setOnRefreshListener(new MultiHolder2(this, 28));
        this.binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        // Several views share SearchTagClickListener, each with its own code from 0 to 5.
        this.binding.tagEmptyView.setOnClickListener(new SearchTagClickListener(this, 3));
        this.binding.searchedTag.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        this.binding.searchIconView.setOnClickListener(this);
        this.binding.textClearView.setOnClickListener(this);
        this.binding.labelClearAll.setOnClickListener(this);
        this.binding.btnClear.setOnClickListener(this);
        this.binding.searchedTag.setOnEditorActionListener(new EditorActionListener(this, 1));
        this.binding.searchedTag.setOnClickListener(new SearchTagClickListener(this, 4));
        this.binding.searchedTag.addTextChangedListener(new SearchTextWatcher(this, 1));
        this.binding.btnBottomTop.setOnClickListener(new SearchTagClickListener(this, 5));
        this.binding.templateEmptyView.setOnClickListener(new SearchTagClickListener(this, DEFAULT_MODE));
        ((MaterialButton) this.binding.includeError1.target).setOnClickListener(new SearchTagClickListener(this, 1));
        this.binding.includeError.progressBar.setOnClickListener(new SearchTagClickListener(this, 2));
        // History is reloaded from storage on each view creation. The section and its divider hide
        // when it is empty.
        ArrayList arrayList = this.recentSearches;
        if (arrayList != null) {
            arrayList.clear();
            arrayList.addAll(AppStateManager.getPendingList().getRecentHistory());
            if (arrayList.size() > 0) {
                this.binding.recentListLayout.setVisibility(View.VISIBLE);
            } else {
                this.binding.recentListLayout.setVisibility(View.GONE);
                this.binding.viewLine.setVisibility(View.GONE);
            }
        }
        // Parsed through a lenient JsonReader, which accepts relaxed JSON syntax.
        this.englishWords.clear();
        if (!AppUtils.isContextValid(this.activity) || !isAdded()) {
            // englishWords always ends up as a list, empty when
            // the asset is missing, empty, unparsable into words, or the fragment is detached.
            this.englishWords = new ArrayList();
        } else {
            String assetText = AppUtils.readAssetText(this.activity, "en_words.json");
            if (!assetText.isEmpty()) {
                JsonReader jsonReader = new JsonReader(new StringReader(assetText));
                jsonReader.setLenient(true);
                if (this.gson == null) {
                    this.gson = new Gson();
                }
                EnglishWordsResponse englishWordsResponse = (EnglishWordsResponse) this.gson.fromJson(jsonReader, EnglishWordsResponse.class);
                if (englishWordsResponse == null || englishWordsResponse.getEnWords() == null) {
                    this.englishWords = new ArrayList();
                } else {
                    this.englishWords = englishWordsResponse.getEnWords();
                }
            } else {
                this.englishWords = new ArrayList();
            }
        }
        ArrayList arrayList2 = this.englishWords;
        // Suggestions are attached only when at least one word loaded. The adapter gets the word
        // list as its suggestions and a copy of it as originalItems.
        if (arrayList2 != null && arrayList2.size() > 0 && AppUtils.isContextValid(this.activity)) {
            SearchSuggestionAdapter searchSuggestionAdapter = new SearchSuggestionAdapter(this.activity, R.layout.card_search_suggestion, R.id.suggestion_word, this.englishWords);
            searchSuggestionAdapter.query = "";
            searchSuggestionAdapter.maxSuggestions = -1;
            searchSuggestionAdapter.suggestions = this.englishWords;
            ArrayList arrayList3 = searchSuggestionAdapter.suggestions;
            searchSuggestionAdapter.originalItems = new ArrayList(arrayList3);
            searchSuggestionAdapter.inflater = LayoutInflater.from(this.activity);
            searchSuggestionAdapter.autoCompleteView = this.binding.searchedTag;
            searchSuggestionAdapter.context = this.activity;
            searchSuggestionAdapter.highlighter = this;
            // With a threshold of 1, the drop-down can open after a single typed character.
            this.binding.searchedTag.setThreshold(1);
            this.binding.searchedTag.setAdapter(searchSuggestionAdapter);
        }
        if (AppUtils.isContextValid(this.activity)) {
            // templateItems is emptied and becomes the adapter's tags list, so the fragment and
            // the adapter share one list. The vertical LinearLayoutManager (orientation 1) must be
            // set first, because the scroll listener reads it back from the RecyclerView.
            ArrayList<Tag> arrayList4 = this.templateItems;
            arrayList4.clear();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
            linearLayoutManager.setOrientation(1);
            this.binding.tagsRecyclerView.setLayoutManager(linearLayoutManager);
            Context context = this.activity;
            RecyclerView recyclerView = this.binding.tagsRecyclerView;
            TagListAdapter tagListAdapter = new TagListAdapter();
            tagListAdapter.tags = new ArrayList<>();
            tagListAdapter.showSearch = Boolean.TRUE;
            tagListAdapter.showLine = Boolean.FALSE;
            tagListAdapter.selectedId = 1;
            tagListAdapter.context = context;
            tagListAdapter.tags = arrayList4;
            arrayList4.size();
            if (recyclerView != null) {
                // The paging scroll listener is added only when the layout manager set above is
                // present.
                LinearLayoutManager linearLayoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager2 != null) {
                    recyclerView.addOnScrollListener(new PagingScrollListener(tagListAdapter, linearLayoutManager2, 8));
                }
            }
            this.templateAdapter = tagListAdapter;
            this.binding.tagsRecyclerView.setAdapter(this.templateAdapter);
            TagListAdapter tagListAdapter2 = this.templateAdapter;
            // The adapter calls back into the fragment through these fields; onDestroyView clears
            // tagClickListener.
            tagListAdapter2.tagClickListener = new FragmentItemListener(this, DEFAULT_MODE);
            tagListAdapter2.headerBinder = new ClearHistoryListener(this);
            tagListAdapter2.footerBinder = this;
        }
        if (AppUtils.isContextValid(this.activity)) {
            // Result list: emptied and passed to ImageListAdapter together with a new
            // AppStateManager on the application context. Its callbacks route back to the
            // fragment, and onDestroyView clears imageSizer.
            ArrayList arrayList5 = this.searchResults;
            arrayList5.clear();
            LinearLayoutManager resultLayoutManager = new LinearLayoutManager(this.activity);
            this.binding.templatesRecyclerView.setLayoutManager(resultLayoutManager);
            Activity activity = this.activity;
            AutofitRecyclerView autofitRecyclerView = this.binding.templatesRecyclerView;
            Context baseContext = activity.getApplicationContext();
            AppStateManager appStateManager = new AppStateManager(baseContext);
            this.resultAdapter = new ImageListAdapter(activity, autofitRecyclerView, appStateManager, arrayList5, true);
            this.binding.templatesRecyclerView.setAdapter(this.resultAdapter);
            ImageListAdapter imageListAdapter = this.resultAdapter;
            imageListAdapter.imageSizer = new FragmentItemListener(this, 1);
            imageListAdapter.itemListener = new RefreshListener(this);
            imageListAdapter.viewBinder = this;
        }
        arrayList.size();
        // Shows the history section and its chip list when any history is stored.
        if (arrayList.size() > 0) {
            this.binding.recentListLayout.setVisibility(View.VISIBLE);
            this.binding.tagsHistoryRecyclerView.setVisibility(View.VISIBLE);
        }
        // Chips are laid out in wrapping rows (flex direction 0 is ROW, wrap 1 is WRAP). The
        // adapter's items are recentSearches itself, and the paging listener is attached only when
        // the layout manager is present.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.activity);
        flexboxLayoutManager.setFlexDirection(DEFAULT_MODE);
        flexboxLayoutManager.setFlexWrap(1);
        this.binding.tagsHistoryRecyclerView.setLayoutManager(flexboxLayoutManager);
        RecyclerView recyclerView2 = this.binding.tagsHistoryRecyclerView;
        FlexPagingState flexPagingState = new FlexPagingState();
        new ArrayList<>();
        flexPagingState.hasMore = Boolean.TRUE;
        flexPagingState.items = arrayList;
        if (recyclerView2 != null) {
            FlexboxLayoutManager flexboxLayoutManager2 = (FlexboxLayoutManager) recyclerView2.getLayoutManager();
            if (flexboxLayoutManager2 != null) {
                recyclerView2.addOnScrollListener(new PagingScrollListener(flexPagingState, flexboxLayoutManager2, 12));
            }
        }
        this.tagAdapter = flexPagingState;
        this.tagAdapter.listener = this;
        this.binding.tagsHistoryRecyclerView.setAdapter(this.tagAdapter);
        // Loads tag page 1 with the spinner on.
        reloadTemplates();
    }

    /**
     * Stops the tag spinner. If the list is non-empty and getFromEndList reports null for its end,
     * the last entry is removed and its old index is notified; errors are printed.
     */
    public final void stopTemplateRefresh() {
        this.binding.swipeRefreshLayout.setRefreshing(false);
        ArrayList arrayList = this.templateItems;
        if (arrayList.size() > 0 && MiscUtils.getFromEndList(arrayList, 1) == null) {
            try {
                arrayList.remove(arrayList.size() - 1);
                this.templateAdapter.notifyItemRemoved(arrayList.size());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Result counterpart of stopTemplateRefresh. It also requires resultAdapter to exist, so
     * nothing is removed before onViewCreated or after onDestroyView.
     */
    public final void stopTagRefresh() {
        this.binding.swipeTagRefreshLayout.setRefreshing(false);
        ArrayList arrayList = this.searchResults;
        if (arrayList != null && this.resultAdapter != null && arrayList.size() > 0 && MiscUtils.getFromEndList(arrayList, 1) == null) {
            try {
                arrayList.remove(arrayList.size() - 1);
                this.resultAdapter.notifyItemRemoved(arrayList.size());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Clears all tag rows, resets the adapter's selectedId to 1 and notifies the removed range;
     * for example, 7 rows gives notifyItemRangeRemoved(0, 7). It then requests page 1 as a
     * refresh. size is read before clear, because clear makes it 0.
     */
    public final void reloadTemplates() {
        ArrayList arrayList = this.templateItems;
        if (arrayList != null && arrayList.size() > 0 && this.templateAdapter != null) {
            int size = arrayList.size();
            arrayList.clear();
            this.templateAdapter.selectedId = 1;
            this.templateAdapter.notifyItemRangeRemoved(0, size);
        }
        loadTemplates(1, Boolean.TRUE);
    }

    /**
     * Starts a fresh search for query. It hides the keyboard, empties the results (reading size
     * before clear), sets defaultColumns to 1, scrolls the tags list to the top and requests page
     * 1 as a refresh.
     */
    public final void reloadTags() {
        hideKeyboard();
        ArrayList arrayList = this.searchResults;
        int size = arrayList.size();
        arrayList.clear();
        if (this.resultAdapter != null) {
            this.resultAdapter.notifyDataSetChanged();
            this.resultAdapter.defaultColumns = 1;
            this.resultAdapter.notifyItemRangeRemoved(DEFAULT_MODE, size);
        }
        this.binding.tagsRecyclerView.smoothScrollToPosition(DEFAULT_MODE);
        loadSearchTags(Boolean.TRUE, 1, this.query);
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    /**
     * Gives the search box its bordered background and shows both clear controls.
     */
    public final void showSearchActive() {
        this.binding.searchBox.setBackground(ContextCompat.getDrawable(this.activity, R.drawable.search_square_border));
        this.binding.textClearView.setVisibility(View.VISIBLE);
        this.binding.btnClear.setVisibility(View.VISIBLE);
    }

    /**
     * When templateItems is empty, the tag empty view shows and the swipeRefresh layout hides;
     * otherwise the reverse. The error progress bar ends invisible in both cases.
     */
    public final void updateTemplateEmptyState() {
        ArrayList arrayList = this.templateItems;
        if (arrayList != null && arrayList.size() != 0) {
            this.binding.tagEmptyView.setVisibility(View.GONE);
            this.binding.includeError.progressBar.setVisibility(View.INVISIBLE);
            this.binding.swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {
            this.binding.tagEmptyView.setVisibility(View.VISIBLE);
            this.binding.includeError.progressBar.setVisibility(View.INVISIBLE);
            this.binding.swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With results, hideEmptyState hides the result empty view; with none, templateEmptyView
     * shows. The error progress bar ends invisible either way.
     */
    public final void updateTagEmptyState() {
        ArrayList arrayList = this.searchResults;
        if (arrayList != null && arrayList.size() != 0) {
            hideEmptyState();
        } else {
            this.binding.templateEmptyView.setVisibility(View.VISIBLE);
            this.binding.includeError.progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
