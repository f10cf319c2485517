/*
 * Drives a search screen for five sticker types: on view creation a wrapping tag list loads, and a
 * typed or spoken query loads a paged grid of results from a JSON API whose request body and
 * category ids depend on stickerType. Each page request needs a session token; without one the
 * request goes to requestSessionToken, whose listeners resume it. The tag and result lists belong
 * to the fragment and are shared by reference with their adapters, so each add or remove here is
 * paired with an adapter notify. finishWithResult hands the chosen path to a callback or returns
 * it as the activity result, sending type 4 through a UCrop step first. View references are
 * dropped in onDestroyView and helpers in onDestroy and onDetach, so later calls null-check them
 * before use.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.activity.EditorActivity;
import com.ui.background.bkg_options.bg_pattern.pattern_catalog.BackgroundPatternActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements OnClickListener for the voice, clear and text-clear views, OnLoadMoreListener for
 * paging the result grid and OnPageLoadListener for paging the tags. Other views get small
 * listener objects built with this fragment and a kind number.
 */
public class StickerSearchFragment2 extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, OnPageLoadListener {
    public static final int IDLE_STATE = 0;
    public RelativeLayout tagErrorView;
    public ProgressBar errorProgressBar;
    public RecyclerView listStickerResult;
    public ScrollView layDefaultSearch;
    public MultiTypeAdapter2 tagAdapter;
    public StickerListAdapter stickerAdapter;
    public ProgressBar tagErrorProgressBar;
    public SwipeRefreshLayout swipeRefresh;
    public SwipeRefreshLayout swipeTagRefresh;
    public MultiTypeCallback multiTypeCallback;
    public MediaStoreQuery mediaStoreQuery;
    public Gson gson;
    public Handler handler;
    public UiRunnable uiRunnable;
    public boolean isBusy;
    public AppStateManager appStateManager;
    public Activity activity;
    public MaterialAutoCompleteTextView searchedTag;
    public LinearLayout textClearView;
    /**
     * Receives the type-5 pick when the fragment was opened from the pattern dialog; if it is null
     * the pick goes nowhere.
     */
    public AttachmentHelper patternPickCallback;
    public LinearLayout layMice;
    public ShapeableImageView btnSearch;
    /**
     * Together with sampleHeight, read from the arguments; when both are non-zero a type-4 pick is
     * cropped at width:height, otherwise it is returned uncropped.
     */
    public float sampleWidth;
    public ImageView btnVoice;
    public float sampleHeight;
    public ImageView btnBottomTop;
    public LinearLayout snackbarAnchor;
    public View rootView;
    /**
     * When set, receives type 1 to 3 picks instead of the activity being finished with a result.
     */
    public ImagePickCallback imagePickCallback;
    public ShapeableImageView btnClear;
    public RelativeLayout laySearch;
    public RelativeLayout laySearchResult;
    public RecyclerView listPopularTags;
    public RelativeLayout emptyView;
    public RelativeLayout errorView;
    /**
     * Tag entries for the wrapping tag list. MultiTypeAdapter2 is built on this same list in
     * onViewCreated, which is why it is final and only cleared, not reassigned.
     */
    public final ArrayList tagList = new ArrayList<>();
    public final ArrayList popularTagList = new ArrayList<>();
    public final ArrayList recentTagList = new ArrayList<>();
    /**
     * Result items (ImageListResponse.ImageItem) shown in the grid. StickerListAdapter.items
     * points at this same list, so every clear or remove here must be followed by a notify on
     * stickerAdapter.
     */
    public final ArrayList stickerList;
    public final ArrayList searchedStickerList;
    public boolean isSearching;
    /**
     * Query used by the search icon and by onLoadMore; while it is empty no further result pages
     * are requested.
     */
    public String searchQuery;
    /**
     * Path or URL of the chosen image that finishWithResult delivers; after a crop it is replaced
     * by the UCrop output URI string.
     */
    public String selectedImagePath;
    /**
     * Set on an item tap (ClickDispatcher2 kind 8): the item's id, checked against the recent list,
     * and whether it is free. With isDirectDownload a pattern (type 5) is not first loaded through
     * ImageSaveCallback.
     */
    public String tempPath = "";
    public boolean isUnlocked;
    public boolean isDirectDownload;
    public String selectedTag;
    /**
     * Set in onCreate from getSearchSubCategoryId and sent with each tag request; -1 when the type
     * has no mapping.
     */
    public int subCategoryId;
    /**
     * Defaults to 1 (portrait in Android's Configuration terms), overwritten from the arguments
     * and echoed into every result intent.
     */
    public int orientation;
    /**
     * Stays -1 until onCreate reads logo_sticker_type. Values 1 to 5 choose the category ids, the
     * grid columns and the finishWithResult branch; other values get no grid layout and no
     * category.
     */
    public int stickerType;
    public Boolean isLoaded;
    public boolean isComeFromHomeCreate;
    public boolean isComeFromPatternDialog;

    /**
     * Sets the defaults that hold until onCreate reads the arguments: orientation 1, stickerType
     * -1, subCategoryId 0, and empty query, path and tag strings so the isEmpty and trim checks
     * never meet null.
     */
    public StickerSearchFragment2() {
        new ArrayList<>();
        this.stickerList = new ArrayList<>();
        this.searchedStickerList = new ArrayList<>();
        this.isSearching = false;
        this.searchQuery = "";
        this.selectedImagePath = "";
        this.selectedTag = "";
        this.subCategoryId = 0;
        this.orientation = 1;
        this.stickerType = -1;
        this.isLoaded = Boolean.FALSE;
        this.isComeFromHomeCreate = false;
        this.isComeFromPatternDialog = false;
    }

    /**
     * Makes the query field focusable in touch mode before asking for focus, since Android ignores
     * requestFocus on a view that cannot take focus. A field already dropped by onDestroyView is
     * skipped, and any exception is swallowed.
     */
    public static void requestSearchFocus(StickerSearchFragment2 fragment) {
        try {
            View searchedTag = fragment.searchedTag;
            if (searchedTag != null) {
                searchedTag.setFocusableInTouchMode(true);
                fragment.searchedTag.setFocusable(true);
                fragment.searchedTag.requestFocus();
            }
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Ends a tag load: stopTagRefresh and removeTagLoadingItem clear the spinner and placeholder
     * rows, then on page 1 with an empty tag list showTagEmpty swaps the list for the tag error
     * view. When isLoadMore is set it posts UiRunnable kind 0 to the tag list so that work runs
     * after the current layout pass.
     */
    public static void onTagResponse(StickerSearchFragment2 fragment, int page, boolean isLoadMore) {
        fragment.stopTagRefresh();
        fragment.removeTagLoadingItem();
        if (page == 1) {
            ArrayList list = fragment.tagList;
            if (list == null || list.size() == 0) {
                ArrayList newList = new ArrayList<>();
                if (newList.size() > 0) {
                    list.addAll(newList);
                    MultiTypeAdapter2 adapter = fragment.tagAdapter;
                    adapter.notifyItemInserted(((ArrayList) adapter.dataList).size());
                    View recyclerView = fragment.listStickerResult;
                    if (recyclerView != null) {
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                                R.anim.layout_animation_from_bottom);
                        fragment.listStickerResult.setLayoutAnimation(controller);
                        fragment.listStickerResult.scheduleLayoutAnimation();
                    }
                } else {
                    fragment.showTagEmpty();
                }
            }
        }
        if (isLoadMore) {
            fragment.listPopularTags.post(new UiRunnable(fragment, 0));
        }
    }

    /**
     * Result-grid counterpart of onTagResponse: page 1 with an empty stickerList ends in
     * showStickerEmpty, which hides the grid and shows errorView. With isLoadMore it sets the
     * adapter's hasMore to FALSE and posts UiRunnable kind 4 to the grid, but only while both the
     * grid and the adapter still exist.
     */
    public static void onStickerResponse(StickerSearchFragment2 fragment, int page, boolean isLoadMore) {
        fragment.stopStickerRefresh();
        fragment.removeStickerLoadingItem();
        if (page == 1) {
            ArrayList list = fragment.stickerList;
            if (list == null || list.size() == 0) {
                ArrayList newList = new ArrayList<>();
                if (newList.size() > 0) {
                    list.addAll(newList);
                    StickerListAdapter adapter = fragment.stickerAdapter;
                    adapter.notifyItemInserted(adapter.items.size());
                } else {
                    fragment.showStickerEmpty();
                }
            }
        }
        if (isLoadMore) {
            View recyclerView = fragment.listStickerResult;
            if (recyclerView != null) {
                StickerListAdapter adapter = fragment.stickerAdapter;
                if (adapter != null) {
                    adapter.hasMore = Boolean.FALSE;
                    recyclerView.post(new UiRunnable(fragment, 4));
                }
            }
        }
    }

    /**
     * Copies the recent history into an array and then a list and tests membership with equals, so
     * the match is exact and case-sensitive; an empty history returns false. Example: history
     * [cat, dog] gives true for "cat" and false for "Cat".
     */
    public static boolean isInRecentSearches(String str) {
        String[] recentSearches = (String[]) AppStateManager.getPendingList().getRecentHistory().toArray(new String[0]);
        if (recentSearches != null && recentSearches.length > 0) {
            ArrayList arrayList = new ArrayList<>();
            Collections.addAll(arrayList, recentSearches);
            if (arrayList.size() > 0) {
                return arrayList.contains(str);
            }
        }
        return false;
    }

    /**
     * Applies the crop screen's look and behaviour to an existing UCrop builder and returns it for
     * chaining: PNG output at quality 100, bottom controls shown, a free-style crop frame,
     * accent-coloured toolbar, status bar and active controls, and white toolbar widgets. The
     * colour lookups need this.activity to be non-null.
     */
    public final UCrop configureCrop(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(this.activity, R.color.white));
        return uCrop.withOptions(options);
    }

    /**
     * Drops helper objects. It runs from both onDestroy and onDetach, and the second run finds the
     * fields already null and does nothing. Pending posts of uiRunnable are removed from the
     * handler before both references are cleared, so those queued callbacks do not run afterwards.
     */
    public final void releaseResources() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.multiTypeCallback != null) {
            this.multiTypeCallback = null;
        }
        if (this.mediaStoreQuery != null) {
            this.mediaStoreQuery = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        if (this.handler != null && this.uiRunnable != null) {
            this.handler.removeCallbacks(this.uiRunnable);
            this.handler = null;
            this.uiRunnable = null;
        }
    }

    // Fetches a new session token; the listeners resume the pending tag or sticker request.
    public final void requestSessionToken(int requestType, int page, Boolean isRefresh, String searchText) {
        String url = ApiConstants.TOKEN_URL;
        TokenSuccessListener successListener = new TokenSuccessListener(this, requestType, page, isRefresh, searchText);
        Class<CatalogResponse> responseClass = CatalogResponse.class;
        TokenErrorListener errorListener = new TokenErrorListener(this, requestType, page);
        // The body is an empty JSON object and no headers are sent. requestType is 0 when called
        // from loadTagPage and 1 from loadStickerPage, and both listeners keep it together with
        // the page so the right load can be repeated.
        Request request = new JsonRequest(url, "{}", responseClass, null, successListener, errorListener);
        if (AppUtils.isContextValid(this.activity)) {
            request.setShouldCache(false);
            int timeout = ApiConstants.TIMEOUT;
            // Volley's DefaultRetryPolicy with ApiConstants.TIMEOUT as the initial timeout, one
            // retry and a backoff multiplier of 1.0, so the retry waits just as long. Token
            // responses are kept out of the cache, and nothing is queued when the activity is no
            // longer valid.
            request.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, 1.0f));
            CodedOutput.getInstance(this.activity).addRequest(request);
        }
    }

    /**
     * Requests one page of 40 tags for subCategoryId. The order matters: the -11 entry is removed
     * first, the spinner is shown for a refresh or for page 1 of an empty list, and a missing
     * token diverts to requestSessionToken(0, …) and returns without sending. Example: resetTags
     * calls this with page 1 and TRUE, so the spinner shows and page 1 is requested. Any
     * exception, including unboxing a null page or isRefresh, is caught and printed.
     */
    public final void loadTagPage(Integer page, Boolean isRefresh) {
        removeTagLoadingItem();
        try {
            if (isRefresh || (page.intValue() == 1 && this.tagList.size() == 0)) {
                if (this.swipeTagRefresh != null) {
                    this.swipeTagRefresh.setRefreshing(true);
                }
            }
            String sessionToken = AppStateManager.getPendingList().getSessionToken();
            if (sessionToken == null || sessionToken.length() == 0) {
                requestSessionToken(0, page, isRefresh, "");
                return;
            }
            CatalogPageRequest catalogPageRequest = new CatalogPageRequest();
            catalogPageRequest.setSubCategoryId(this.subCategoryId);
            catalogPageRequest.setPage(page);
            catalogPageRequest.setItemCount(40);
            catalogPageRequest.setIsTemplate(0);
            // The cache flag in the body is 1 when API caching is on or when the pending list is
            // missing, and 0 otherwise.
            if (AppStateManager.getPendingList() != null) {
                catalogPageRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
            } else {
                catalogPageRequest.setIsCacheEnable(1);
            }
            if (this.gson == null) {
                this.gson = new Gson();
            }
            String toJson = this.gson.toJson(catalogPageRequest, CatalogPageRequest.class);
            String str = ApiConstants.TAG_LIST_URL;
            HashMap hashMap = new HashMap<>();
            // The stored token travels in an Authorization Bearer header.
            hashMap.put("Authorization", "Bearer ".concat(sessionToken));
            JsonRequest jsonRequest2 = new JsonRequest(str, toJson, CatalogApiResponse.class, hashMap, new TagPageSuccessListener(this, page), new TagPageErrorListener(this, page, isRefresh));
            // Sent only while the activity is usable and the fragment is added. The URL and body
            // are also attached as api_name and request_json params.
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                jsonRequest2.addParam("api_name", str);
                jsonRequest2.addParam("request_json", toJson);
                jsonRequest2.setShouldCache(true);
                // With API caching on, the entry gets a TTL of 86400000. With it off, Volley's
                // cache entry under this request's key is soft-invalidated (fullExpire false), so
                // Volley fetches it again from the network.
                if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                    jsonRequest2.setCacheTtl(86400000L);
                } else {
                    CodedOutput.getInstance(this.activity.getApplicationContext()).getRequestQueue().getCache().invalidate(jsonRequest2.getCacheKey(), false);
                }
                jsonRequest2.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT.intValue(), 1, 1.0f));
                CodedOutput.getInstance(this.activity.getApplicationContext()).addRequest(jsonRequest2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onPageLoad(int i, Boolean bool) {
        this.listPopularTags.post(new UiRunnable(this, 5));
        if (bool) {
            loadTagPage(i, Boolean.FALSE);
        } else {
            this.listPopularTags.post(new UiRunnable(this, 6));
        }
    }

    /**
     * Result-grid counterpart of loadTagPage. Note the parameter order is (isRefresh, page,
     * searchText), and a missing token diverts to requestSessionToken(1, …). The body also carries
     * the search text, platform, country code and category ids chosen by stickerType. Example:
     * with stickerType 1, startSearch("cat") sends page 1, 40 items, graphics_sub_cat_id and the
     * search category cat.
     */
    public final void loadStickerPage(Boolean isRefresh, Integer page, String searchText) {
        try {
            removeStickerLoadingItem();
            // The spinner shows for a refresh or for page 1 of an empty grid, and not for later
            // pages.
            if (isRefresh || (page.intValue() == 1 && this.stickerList.size() == 0)) {
                if (this.swipeRefresh != null) {
                    this.swipeRefresh.setRefreshing(true);
                }
            }
            String sessionToken = AppStateManager.getPendingList().getSessionToken();
            if (sessionToken == null || sessionToken.length() == 0) {
                requestSessionToken(1, page, isRefresh, searchText);
                return;
            }
            CatalogPageRequest stickerRequest = new CatalogPageRequest();
            // Category ids come from string resources, which needs the fragment attached; when it
            // is not, the body is sent without them. Type 3 uses a fixed list. Types 4 and 5 also
            // set a numeric category id parsed from a resource; a non-integer string throws and
            // ends in the catch below.
            if (isAdded()) {
                switch (this.stickerType) {
                    case 1:
                        stickerRequest.setSubCategoryId(getResources().getString(R.string.graphics_sub_cat_id));
                        break;
                    case 2:
                        stickerRequest.setSubCategoryId(getResources().getString(R.string.shapes_sub_cat_id));
                        break;
                    case 3:
                        stickerRequest.setSubCategoryId("151, 169, 150");
                        break;
                    case 4:
                        stickerRequest.setSubCategoryId(getResources().getString(R.string.background_search_sub_cat_id));
                        stickerRequest.setCategoryId(Integer.valueOf(getString(R.string.bg_sub_cat_id)));
                        break;
                    case 5:
                        stickerRequest.setSubCategoryId(getResources().getString(R.string.pattern_search_sub_cat_id));
                        stickerRequest.setCategoryId(Integer.valueOf(getString(R.string.pattern_search_sub_cat_id)));
                        break;
                    default:
                        break;
                }
            }
            // Page size 40 matches the tag request.
            stickerRequest.setSearchCategory(searchText);
            stickerRequest.setPage(page);
            stickerRequest.setItemCount(40);
            stickerRequest.setPlatform(ApiConstants.PLATFORM);
            stickerRequest.setCountryCode(AppContextHolder.getInstance().getCountryCode());
            if (AppStateManager.getPendingList() != null) {
                stickerRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
            } else {
                stickerRequest.setIsCacheEnable(1);
            }
            if (this.gson == null) {
                this.gson = new Gson();
            }
            String toJson = this.gson.toJson(stickerRequest, CatalogPageRequest.class);
            StickerListAdapter stickerListAdapter = this.stickerAdapter;
            if (stickerListAdapter != null) {
                stickerListAdapter.isLoading = Boolean.FALSE;
            }
            HashMap hashMap = new HashMap<>();
            hashMap.put("Authorization", "Bearer ".concat(sessionToken));
            String str = ApiConstants.SEARCH_URL;
            JsonRequest jsonRequest2 = new JsonRequest(str, toJson, StickerResponse.class, hashMap, new StickerPageSuccessListener(this, page), new StickerPageErrorListener(this, page, isRefresh, searchText));
            if (AppUtils.isContextValid(this.activity) && isAdded()) {
                jsonRequest2.addParam("api_name", str);
                jsonRequest2.addParam("request_json", toJson);
                jsonRequest2.setShouldCache(true);
                // The same caching rules as loadTagPage apply here.
                if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                    jsonRequest2.setCacheTtl(86400000L);
                } else {
                    CodedOutput.getInstance(this.activity.getApplicationContext()).getRequestQueue().getCache().invalidate(jsonRequest2.getCacheKey(), false);
                }
                jsonRequest2.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT.intValue(), 1, 1.0f));
                CodedOutput.getInstance(this.activity).addRequest(jsonRequest2);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Maps sticker types 1 to 5 to the numeric id stored in the matching string resource, and any
     * other type to -1. Example: type 2 parses shape_search_sub_cat_id, while 0 or -1 gives -1. It
     * needs the fragment attached for getResources, and a non-numeric resource throws
     * NumberFormatException to the caller.
     */
    public final int getSearchSubCategoryId(int type) {
        switch (type) {
            case 1:
                return Integer.parseInt(getResources().getString(R.string.graphics_search_sub_cat_id));
            case 2:
                return Integer.parseInt(getResources().getString(R.string.shape_search_sub_cat_id));
            case 3:
                return Integer.parseInt(getResources().getString(R.string.text_art_search_sub_cat_id));
            case 4:
                return Integer.parseInt(getResources().getString(R.string.background_search_sub_cat_id));
            case 5:
                return Integer.parseInt(getResources().getString(R.string.pattern_search_sub_cat_id));
            default:
                return -1;
        }
    }

    /**
     * Delivers selectedImagePath according to stickerType. Types 1 to 3 go to imagePickCallback
     * or, without one, finish the activity with RESULT_OK, img_path and orientation. Type 4 opens
     * UCrop when both sample dimensions are non-zero and otherwise returns img_path directly. Type
     * 5 goes to patternPickCallback when opened from the pattern dialog, to a pattern_img_path
     * result when a PatternCatalogFragment is present, or else to an img_path result. A blank path
     * stops types 1 to 3 and both type-5 result branches.
     */
    public final void finishWithResult() {
        int type = this.stickerType;
        if (type != 1 && type != 2 && type != 3) {
            if (type != 4) {
                // Type 5 is handled only while the activity is valid and the fragment is added.
                if (type == 5 && AppUtils.isContextValid(getActivity()) && isAdded()) {
                    if (this.isComeFromPatternDialog) {
                        if (this.patternPickCallback != null) {
                            this.patternPickCallback.attachImage(this.selectedImagePath);
                        }
                    } else {
                        // The catalog fragment is looked up with its class name as the tag;
                        // whether it is present decides which of the two result shapes is used.
                        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(PatternCatalogFragment.class.getName());
                        if (fragment != null && fragment instanceof PatternCatalogFragment) {
                            if (this.selectedImagePath != null && !this.selectedImagePath.trim().isEmpty()) {
                                Intent intent = new Intent(this.activity, BackgroundPatternActivityPortrait.class);
                                intent.putExtra("pattern_img_path", this.selectedImagePath);
                                this.activity.setResult(-1, intent);
                                this.activity.finish();
                            }
                        } else if (this.selectedImagePath != null && !this.selectedImagePath.trim().isEmpty()) {
                            if (this.orientation == 1) {
                                Intent intent = new Intent();
                                intent.putExtra("img_path", this.selectedImagePath);
                                intent.putExtra("orientation", this.orientation);
                                this.activity.setResult(-1, intent);
                                this.activity.finish();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("img_path", this.selectedImagePath);
                                intent.putExtra("orientation", this.orientation);
                                this.activity.setResult(-1, intent);
                                this.activity.finish();
                            }
                        }
                    }
                }
            } else {
                float width = this.sampleWidth;
                if (width != 0.0f) {
                    float height = this.sampleHeight;
                    if (height != 0.0f) {
                        try {
                            Uri uri;
                            if (!this.selectedImagePath.startsWith("https://") && !this.selectedImagePath.startsWith("http://")) {
                                uri = Uri.parse(FileUtils.normalizePath(this.selectedImagePath));
                            } else {
                                uri = Uri.parse(AppUtils.ensureHttpPrefix(this.selectedImagePath));
                            }
                            // Output goes to a new PNG in the app's files directory, named with
                            // the current time in milliseconds (U_Crop_Image_<millis>.png) so
                            // repeated crops do not overwrite one another.
                            Uri fromFile = Uri.fromFile(new File(this.activity.getFilesDir(),
                                    "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                            if (uri != null && fromFile != null) {
                                // The result is capped at 1024 by 1024 and the frame is set to
                                // sampleWidth:sampleHeight; for example, 16 and 9 give a 16:9
                                // frame. UCrop is started from the activity, not the fragment,
                                // with UCrop's request code 69.
                                UCrop uCrop = configureCrop(UCrop.of(uri, fromFile).withMaxResultSize(1024, 1024));
                                uCrop.withAspectRatio(width, height);
                                uCrop.start(this.activity);
                            }
                            // Returns here whether or not the crop started; the uncropped result
                            // below runs only when a sample dimension is zero.
                            return;
                        } catch (Throwable th) {
                            th.printStackTrace();
                            return;
                        }
                    }
                }
                if (this.orientation == 1) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("img_path", this.selectedImagePath);
                    intent2.putExtra("orientation", this.orientation);
                    this.activity.setResult(-1, intent2);
                    this.activity.finish();
                } else {
                    Intent intent3 = new Intent();
                    intent3.putExtra("img_path", this.selectedImagePath);
                    intent3.putExtra("orientation", this.orientation);
                    this.activity.setResult(-1, intent3);
                    this.activity.finish();
                }
            }
        } else if (AppUtils.isContextValid(this.activity)) {
            if (this.selectedImagePath != null && !this.selectedImagePath.trim().isEmpty()) {
                if (this.imagePickCallback != null) {
                    this.imagePickCallback.onImagePicked(this.selectedImagePath);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("img_path", this.selectedImagePath);
                    intent.putExtra("orientation", this.orientation);
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                }
            }
        }
    }

    /**
     * Hides the empty and error views and the progress bar, but only when all three still exist.
     * INVISIBLE keeps the bar's space in the layout.
     */
    public final void hideEmptyState() {
        if (this.emptyView != null && this.errorView != null && this.errorProgressBar != null) {
            this.emptyView.setVisibility(View.GONE);
            this.errorView.setVisibility(View.GONE);
            this.errorProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the grid and hides the error view and progress bar; it needs all three views, so it
     * does nothing after onDestroyView.
     */
    public final void showResultList() {
        if (this.errorView != null && this.errorProgressBar != null) {
            if (this.listStickerResult != null) {
                this.listStickerResult.setVisibility(View.VISIBLE);
                this.errorView.setVisibility(View.GONE);
                this.errorProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Hides the soft keyboard using the query field's window token ("input_method" is
     * Context.INPUT_METHOD_SERVICE). It does nothing once the field is gone or the activity is
     * invalid.
     */
    public final void hideKeyboard() {
        if (AppUtils.isContextValid(this.activity) && this.searchedTag != null) {
            ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(this.searchedTag.getWindowToken(), 0);
        }
    }

    /**
     * Removes the entry whose id is -11 when it sits last, or else second to last, and notifies
     * the adapter at the removed index. Example: [A, B, X(-11)] removes index 2 and notifies 2.
     * [A, X(-11), null] fails the first test on the null, removes index 1, leaves size 2 and
     * notifies 2 - 1 = 1. Entries that are not Tag make the cast throw, and the error is caught
     * and printed.
     */
    public final void removeTagLoadingItem() {
        ArrayList list = this.tagList;
        try {
            if (list.size() > 0 && list.get(list.size() - 1) != null
                    && ((Tag) list.get(list.size() - 1)).getId() != null
                    && ((Tag) list.get(list.size() - 1)).getId().intValue() == -11) {
                list.remove(list.size() - 1);
                this.tagAdapter.notifyItemRemoved(list.size());
            } else if (list.size() > 1 && list.get(list.size() - 2) != null
                    && ((Tag) list.get(list.size() - 2)).getId() != null
                    && ((Tag) list.get(list.size() - 2)).getId().intValue() == -11) {
                list.remove(list.size() - 2);
                this.tagAdapter.notifyItemRemoved(list.size() - 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The same two-position search as removeTagLoadingItem, run over stickerList and matching
     * getImgId() == -11, with stickerAdapter notified at the removed index.
     */
    public final void removeStickerLoadingItem() {
        ArrayList list = this.stickerList;
        try {
            if (list.size() > 0 && list.get(list.size() - 1) != null
                    && ((ImageListResponse.ImageItem) list.get(list.size() - 1)).getImgId() != null
                    && ((ImageListResponse.ImageItem) list.get(list.size() - 1)).getImgId().intValue() == -11) {
                list.remove(list.size() - 1);
                this.stickerAdapter.notifyItemRemoved(list.size());
            } else if (list.size() > 1 && list.get(list.size() - 2) != null
                    && ((ImageListResponse.ImageItem) list.get(list.size() - 2)).getImgId() != null
                    && ((ImageListResponse.ImageItem) list.get(list.size() - 2)).getImgId().intValue() == -11) {
                list.remove(list.size() - 2);
                this.stickerAdapter.notifyItemRemoved(list.size() - 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Turns off the tag spinner and removes the last tag entry when
     * MiscUtils.getFromEndList(tagList, 1) returns null. A failed remove or notify is printed and
     * ignored.
     */
    public final void stopTagRefresh() {
        if (this.swipeTagRefresh != null) {
            this.swipeTagRefresh.setRefreshing(false);
        }
        if (this.tagList.size() > 0 && MiscUtils.getFromEndList(this.tagList, 1) == null) {
            try {
                this.tagList.remove(this.tagList.size() - 1);
                this.tagAdapter.notifyItemRemoved(this.tagList.size());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 69 is the UCrop request code
        if (i == 69) {
            if (i2 == -1) {
                Uri output = UCrop.getOutput(intent);
                Objects.toString(output);
                if (output != null) {
                    try {
                        if (output.toString().length() > 0) {
                            // The crop output replaces the original path and is returned with the
                            // orientation under img_path.
                            this.selectedImagePath = output.toString();
                            if (AppUtils.isContextValid(this.activity)) {
                                if (this.selectedImagePath != null && !this.selectedImagePath.trim().isEmpty()) {
                                    if (this.orientation == 1) {
                                        Intent intent2 = new Intent();
                                        intent2.putExtra("img_path", this.selectedImagePath);
                                        intent2.putExtra("orientation", this.orientation);
                                        this.activity.setResult(-1, intent2);
                                        this.activity.finish();
                                    } else {
                                        Intent intent3 = new Intent();
                                        intent3.putExtra("img_path", this.selectedImagePath);
                                        intent3.putExtra("orientation", this.orientation);
                                        this.activity.setResult(-1, intent3);
                                        this.activity.finish();
                                    }
                                }
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else if (i2 == 96) {
                try {
                    Throwable error = UCrop.getError(intent);
                    if (error != null && error.getMessage() != null) {
                        showMessage(getString(R.string.err_no_unable_to_connect));
                        error.getMessage();
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
        } else if (i != 1812) {
            // 2712 forwards pattern_img_path from the returned data, and 1812 below forwards
            // img_path. Both wrap the value in an EditorActivity intent set as this activity's
            // result, and then finish it.
            if (i == 2712) {
                if (i2 == -1 && intent != null) {
                    Intent intent4 = new Intent(this.baseActivity, EditorActivity.class);
                    intent4.putExtra("pattern_img_path", intent.getStringExtra("pattern_img_path"));
                    this.activity.setResult(-1, intent4);
                    this.activity.finish();
                }
            } else if (i == 3000 && i2 == -1 && intent != null) {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                if (stringArrayListExtra != null && stringArrayListExtra.size() > 0) {
                    String obj = stringArrayListExtra.get(0);
                    if (!obj.isEmpty()) {
                        if (this.searchedTag != null) {
                            this.searchedTag.setText(obj);
                            this.searchedTag.setSelection(obj.length());
                            startSearch(obj);
                        }
                    }
                }
            }
        } else if (i2 == -1 && intent != null) {
            Intent intent5 = new Intent(this.baseActivity, EditorActivity.class);
            intent5.putExtra("img_path", intent.getStringExtra("img_path"));
            this.activity.setResult(-1, intent5);
            this.activity.finish();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                if (this.searchedTag != null) {
                    this.searchedTag.setText("");
                }
                break;
            case R.id.btn_voice:
                try {
                    // Starts the platform speech recogniser with the free-form language model. A
                    // device without one throws ActivityNotFoundException, which shows
                    // speech_not_supported while the fragment is attached.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    startActivityForResult(intent, 3000);
                } catch (Throwable th) {
                    if (isAdded()) {
                        showMessage(getString(R.string.speech_not_supported));
                    }
                    th.printStackTrace();
                }
                break;
            case R.id.search_icon:
                if (this.searchedTag != null && AppUtils.isContextValid(this.activity) && !this.searchedTag.getText().toString().trim().isEmpty()) {
                    startSearch(this.searchQuery);
                }
                break;
            case R.id.textClearView:
                if (this.searchedTag != null) {
                    this.searchedTag.setText("");
                }
                if (this.laySearchResult != null && this.layDefaultSearch != null) {
                    this.laySearchResult.setVisibility(View.GONE);
                    this.layDefaultSearch.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.multiTypeCallback = new MultiTypeCallback(this.activity);
        this.mediaStoreQuery = new MediaStoreQuery(this.activity);
        this.appStateManager = new AppStateManager(this.activity);
        if (this.gson == null) {
            this.gson = new Gson();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.orientation = arguments.getInt("orientation");
            this.isComeFromHomeCreate = arguments.getBoolean("is_come_from_home_create");
            this.stickerType = arguments.getInt("logo_sticker_type");
            int shapeStickerType = arguments.getInt("shape_sticker_type");
            if (shapeStickerType == 2) {
                this.subCategoryId = getSearchSubCategoryId(shapeStickerType);
            } else {
                this.subCategoryId = getSearchSubCategoryId(this.stickerType);
            }
            this.sampleWidth = arguments.getFloat("sample_width");
            this.sampleHeight = arguments.getFloat("sample_height");
            this.isComeFromPatternDialog = arguments.getBoolean("come_from_pattern_dialog");
        }
        // handler and uiRunnable are created here and released together in releaseResources.
        this.handler = new Handler();
        this.uiRunnable = new UiRunnable(this, 1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        this.rootView = inflater.inflate(R.layout.sticker_search_fragment, group, false);
        this.searchedTag = (MaterialAutoCompleteTextView) this.rootView.findViewById(R.id.searchedTag);
        this.textClearView = (LinearLayout) this.rootView.findViewById(R.id.textClearView);
        this.layMice = (LinearLayout) this.rootView.findViewById(R.id.lay_mice);
        this.btnVoice = (ImageView) this.rootView.findViewById(R.id.btn_voice);
        this.btnClear = (ShapeableImageView) this.rootView.findViewById(R.id.btn_clear);
        this.btnBottomTop = (ImageView) this.rootView.findViewById(R.id.btnBottomTop);
        this.layDefaultSearch = (ScrollView) this.rootView.findViewById(R.id.layDefaultSearch);
        this.laySearchResult = (RelativeLayout) this.rootView.findViewById(R.id.laySearchResult);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipeRefresh);
        // The pull-to-refresh gesture is disabled on both swipe layouts; the loaders still show
        // and hide the spinners through setRefreshing.
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setEnabled(false);
        }
        this.swipeTagRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipeTagRafresh);
        if (this.swipeTagRefresh != null) {
            this.swipeTagRefresh.setEnabled(false);
        }
        this.laySearch = (RelativeLayout) this.rootView.findViewById(R.id.laySearch);
        this.btnSearch = (ShapeableImageView) this.rootView.findViewById(R.id.btnSearch);
        LinearLayout listLinearLayout = (LinearLayout) this.rootView.findViewById(R.id.listLinearLayout);
        this.listPopularTags = (RecyclerView) this.rootView.findViewById(R.id.listPopularTags);
        this.errorView = (RelativeLayout) this.rootView.findViewById(R.id.errorView);
        this.emptyView = (RelativeLayout) this.rootView.findViewById(R.id.emptyView);
        this.errorProgressBar = (ProgressBar) this.rootView.findViewById(R.id.errorProgressBar);
        this.tagErrorProgressBar = (ProgressBar) this.rootView.findViewById(R.id.errorProgressBar);
        this.tagErrorView = (RelativeLayout) this.rootView.findViewById(R.id.tagerrorView);
        TextView labelError = (TextView) this.rootView.findViewById(R.id.labelError);
        this.listStickerResult = (RecyclerView) this.rootView.findViewById(R.id.listStickerResult);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.searchedTag != null) {
            this.searchedTag = null;
        }
        if (this.laySearch != null) {
            this.laySearch = null;
        }
        if (this.btnBottomTop != null) {
            this.btnBottomTop = null;
        }
        if (this.laySearchResult != null) {
            this.laySearchResult = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.listPopularTags != null) {
            this.listPopularTags.setAdapter(null);
            this.listPopularTags = null;
        }
        if (this.listStickerResult != null) {
            this.listStickerResult.setAdapter(null);
            this.listStickerResult = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.errorView != null) {
            this.errorView = null;
        }
        if (this.layDefaultSearch != null) {
            this.layDefaultSearch = null;
        }
        if (this.tagAdapter != null) {
            this.tagAdapter.items = null;
            this.tagAdapter = null;
        }
        if (this.stickerAdapter != null) {
            this.stickerAdapter.dataSource = null;
            this.stickerAdapter = null;
        }
        if (this.searchedStickerList != null) {
            this.searchedStickerList.clear();
        }
        if (this.stickerList != null) {
            this.stickerList.clear();
        }
        if (this.tagList != null) {
            this.tagList.clear();
        }
        if (this.popularTagList != null) {
            this.popularTagList.clear();
        }
        if (this.recentTagList != null) {
            this.recentTagList.clear();
        }
        if (this.swipeRefresh != null) {
            this.swipeRefresh = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onLoadMore(int i, Boolean z) {
        if (this.listStickerResult != null) {
            this.listStickerResult.post(new UiRunnable(this, 2));
            if (z) {
                if (!this.searchQuery.isEmpty()) {
                    loadStickerPage(Boolean.FALSE, i, this.searchQuery);
                }
            } else {
                this.listStickerResult.post(new UiRunnable(this, 3));
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.stickerAdapter != null) {
            this.stickerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, 2));
        }
        AppStateManager.getPendingList().isAdFree();
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent));
            this.swipeRefresh.setOnRefreshListener(new StickerRefreshListener(this));
        }
        if (this.swipeTagRefresh != null) {
            this.swipeTagRefresh.setColorSchemeColors(ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent), ContextCompat.getColor(this.activity, R.color.colorAccent));
            this.swipeTagRefresh.setOnRefreshListener(new TagRefreshListener(this));
        }
        if (this.searchedTag != null) {
            this.searchedTag.setOnClickListener(new ViewClickListener(this, 2));
            this.searchedTag.addTextChangedListener(new SearchTextWatcher(this, 5));
            this.searchedTag.setOnEditorActionListener(new EditorActionListener(this, 6));
        }
        this.btnSearch.setOnClickListener(new ViewClickListener(this, 3));
        if (AppUtils.isContextValid(this.activity) && this.listPopularTags != null) {
            // Flexbox constants: direction 0 is ROW, wrap 1 is WRAP, and align-items 2 is CENTER,
            // so tags flow left to right, wrap onto new lines and are centred on each line.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this.activity);
            flexboxLayoutManager.setFlexDirection(0);
            flexboxLayoutManager.setFlexWrap(1);
            flexboxLayoutManager.setAlignItems(2);
            this.listPopularTags.setLayoutManager(flexboxLayoutManager);
            if (this.tagList != null) {
                // The tag adapter shares tagList; its items and activity fields receive the
                // sticker and tag refresh listener objects.
                MultiTypeAdapter2 adapter = new MultiTypeAdapter2(this.tagList);
                this.tagAdapter = adapter;
                adapter.items = new StickerRefreshListener(this);
                this.listPopularTags.setAdapter(adapter);
                this.tagAdapter.activity = new TagRefreshListener(this);
            }
        }
        if (AppUtils.isContextValid(this.activity) && isAdded() && this.listStickerResult != null) {
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            int type = this.stickerType;
            GridLayoutManager gridLayoutManager;
            // Columns: types 1 to 3 use 3 in phone portrait and 5 otherwise, and types 4 and 5 use
            // 4 in phone portrait and 6 otherwise. Tablets always take the wider count, and other
            // types get no grid manager.
            if (type != 1 && type != 2 && type != 3) {
                if (type != 4 && type != 5) {
                    gridLayoutManager = null;
                } else if (isTablet) {
                    gridLayoutManager = new GridLayoutManager(this.activity, 6);
                } else if (getResources().getConfiguration().orientation == 1) {
                    gridLayoutManager = new GridLayoutManager(this.activity, 4);
                } else {
                    gridLayoutManager = new GridLayoutManager(this.activity, 6);
                }
            } else if (isTablet) {
                gridLayoutManager = new GridLayoutManager(this.activity, 5);
            } else if (getResources().getConfiguration().orientation == 1) {
                gridLayoutManager = new GridLayoutManager(this.activity, 3);
            } else {
                gridLayoutManager = new GridLayoutManager(this.activity, 5);
            }
            if (gridLayoutManager != null) {
                this.listStickerResult.setLayoutManager(gridLayoutManager);
            }

            Activity activity = this.activity;
            RecyclerView recyclerView = this.listStickerResult;
            AppStateManager stateManager = new AppStateManager(activity);
            ArrayList list = this.stickerList;
            int adapterType = this.stickerType;
            StickerListAdapter stickerListAdapter = new StickerListAdapter();
            stickerListAdapter.items = new ArrayList<>();
            new ArrayList<>();
            // The new adapter starts expecting more pages, not loading, with selectedId 1 and a
            // zero cell size until it is computed below.
            stickerListAdapter.hasMore = Boolean.TRUE;
            stickerListAdapter.isLoading = Boolean.FALSE;
            stickerListAdapter.selectedId = 1;
            stickerListAdapter.itemWidth = 0.0f;
            stickerListAdapter.itemHeight = 0.0f;
            stickerListAdapter.imageLoader = stateManager;
            // items is stickerList itself, so the fragment's changes show through the adapter.
            stickerListAdapter.items = list;
            stickerListAdapter.stickerType = adapterType;
            AssetUtils.getScreenWidth(activity);
            if (AppUtils.isContextValid(activity)) {
                float screenWidth = AssetUtils.getScreenWidth(activity);
                float density = AssetUtils.getScreenDensity(activity);
                // Cell size depends on the column count used by the matching grid layout manager
                if (adapterType != 1 && adapterType != 2 && adapterType != 3) {
                    if (adapterType == 4 || adapterType == 5) {
                        if (isTablet) {
                            if (screenWidth > 0.0f) {
                                stickerListAdapter.itemHeight = MiscUtils.calculateItemSize(56.0f, density, screenWidth, 6.0f);
                            }
                        } else if (activity.getResources().getConfiguration().orientation == 1) {
                            if (screenWidth > 0.0f) {
                                stickerListAdapter.itemHeight = MiscUtils.calculateItemSize(40.0f, density, screenWidth, 4.0f);
                            }
                        } else if (screenWidth > 0.0f) {
                            stickerListAdapter.itemHeight = MiscUtils.calculateItemSize(56.0f, density, screenWidth, 6.0f);
                        }
                    }
                } else if (isTablet) {
                    if (screenWidth > 0.0f) {
                        stickerListAdapter.itemHeight = MiscUtils.calculateItemSize(48.0f, density, screenWidth, 5.0f);
                    }
                } else if (activity.getResources().getConfiguration().orientation == 1) {
                    if (screenWidth > 0.0f) {
                        stickerListAdapter.itemHeight = MiscUtils.calculateItemSize(32.0f, density, screenWidth, 3.0f);
                    }
                } else if (screenWidth > 0.0f) {
                    stickerListAdapter.itemHeight = MiscUtils.calculateItemSize(48.0f, density, screenWidth, 5.0f);
                }
                // Cells are square. The first constant follows the column count, 32 for 3 columns
                // and 8 more per extra column up to 56 for 6; for example, type 2 on a phone in
                // portrait gets calculateItemSize(32, density, width, 3). A zero screen width
                // leaves the size at 0.
                stickerListAdapter.itemWidth = stickerListAdapter.itemHeight;
            }
            if (recyclerView != null) {
                GridLayoutManager gridLayoutManager2 = (GridLayoutManager) recyclerView.getLayoutManager();
                if (gridLayoutManager2 != null) {
                    // The span lookup and the paging scroll listener both hold the adapter and the
                    // grid manager; with no layout manager on the grid, neither is attached.
                    gridLayoutManager2.setSpanSizeLookup(new GridSpanSizeLookup(stickerListAdapter, gridLayoutManager2, 2));
                    recyclerView.addOnScrollListener(new PagingScrollListener(stickerListAdapter, gridLayoutManager2, 11));
                }
            }
            this.stickerAdapter = stickerListAdapter;
            // Item taps go to ClickDispatcher2 kind 8. adapterListener and listener are set after
            // the adapter is placed on the grid, and listener is this fragment.
            stickerListAdapter.dataSource = new ClickDispatcher2(this, 8);
            this.listStickerResult.setAdapter(stickerListAdapter);
            StickerListAdapter adapter1 = this.stickerAdapter;
            adapter1.adapterListener = new ConsentCallback(this, 21);
            adapter1.listener = this;
        }
        // Clears any old tags and requests page 1 with the spinner on.
        resetTags();
        this.btnBottomTop.setOnClickListener(new ViewClickListener(this, 4));
        this.errorView.setOnClickListener(new ViewClickListener(this, 0));
        if (this.tagErrorView != null) {
            this.tagErrorView.setOnClickListener(new ViewClickListener(this, 1));
        }
        if (this.btnVoice != null) {
            this.btnVoice.setOnClickListener(this);
        }
        if (this.btnClear != null) {
            this.btnClear.setOnClickListener(this);
        }
        if (this.textClearView != null) {
            this.textClearView.setOnClickListener(this);
        }
    }

    /**
     * Like stopTagRefresh but for the grid, and it also hides the base fragment's progress bar
     * through hideProgressBar.
     */
    public final void stopStickerRefresh() {
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(false);
        }
        hideProgressBar();
        if (this.stickerList.size() > 0 && MiscUtils.getFromEndList(this.stickerList, 1) == null) {
            try {
                this.stickerList.remove(this.stickerList.size() - 1);
                this.stickerAdapter.notifyItemRemoved(this.stickerList.size());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Shows the tag list and hides its error view and progress bar; it needs all three views.
     */
    public final void showTagList() {
        if (this.tagErrorView != null && this.tagErrorProgressBar != null && this.swipeTagRefresh != null) {
            this.tagErrorView.setVisibility(View.GONE);
            this.tagErrorProgressBar.setVisibility(View.INVISIBLE);
            this.swipeTagRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the tag list and its adapter, then requests page 1 as a refresh. The old size is
     * read before clearing, so 25 tags give notifyItemRangeRemoved(0, 25), and the adapter's
     * payload is set to page 1. With no adapter or an empty list the clear is skipped, but the
     * load still runs.
     */
    public final void resetTags() {
        ArrayList list = this.tagList;
        int i = 1;
        Integer page = 1;
        if (list != null) {
            int hasItems = list.size() > 0 ? 1 : 0;
            // A bitwise & of two 0/1 flags, true only when an adapter exists and the list has
            // items.
            if (((this.tagAdapter == null ? 0 : i) & hasItems) != 0) {
                int size = list.size();
                list.clear();
                this.tagAdapter.payload = page;
                this.tagAdapter.notifyItemRangeRemoved(0, size);
            }
        }
        loadTagPage(page, Boolean.TRUE);
    }

    /**
     * Returns to the default layout, empties the field and hides the keyboard; it needs all three
     * views and does nothing otherwise.
     */
    public final void resetSearch() {
        if (this.layDefaultSearch != null && this.laySearchResult != null && this.searchedTag != null) {
            this.layDefaultSearch.setVisibility(View.VISIBLE);
            this.laySearchResult.setVisibility(View.GONE);
            this.searchedTag.setText("");
            hideKeyboard();
        }
    }

    /**
     * A non-empty stickerList shows the grid instead. An empty one hides the grid and shows
     * errorView, provided the grid, error view and progress bar still exist.
     */
    public final void showStickerEmpty() {
        if (this.stickerList != null && this.stickerList.size() != 0) {
            showResultList();
        } else if (this.errorView != null && this.errorProgressBar != null) {
            if (this.listStickerResult != null) {
                this.listStickerResult.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                this.errorProgressBar.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows str as a snackbar over the root view, anchored on snackbarAnchor. It is skipped when
     * the view is gone, the base activity is invalid or the fragment is detached, and failures are
     * printed.
     */
    public final void showMessage(String str) {
        try {
            if (this.rootView != null && this.rootView.getRootView() != null && AppUtils.isContextValid(this.baseActivity) && isAdded()) {
                AppUtils.showSnackbarAnchored(this.activity, this.rootView.getRootView(), this.snackbarAnchor, str);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Tag counterpart of showStickerEmpty: a non-empty tagList shows the list, and an empty one
     * shows the tag error view and hides the swipe layout.
     */
    public final void showTagEmpty() {
        if (this.tagList != null && this.tagList.size() != 0) {
            showTagList();
        } else if (this.tagErrorView != null && this.tagErrorProgressBar != null && this.swipeTagRefresh != null) {
            this.tagErrorView.setVisibility(View.VISIBLE);
            this.tagErrorProgressBar.setVisibility(View.INVISIBLE);
            this.swipeTagRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to the results layout, hides the keyboard, empties both result lists and asks for
     * page 1 of str as a refresh. The old size is read before clearing, so 40 shown results give
     * notifyItemRangeRemoved(0, 40), and selectedId goes back to 1. The load runs even when there
     * is no adapter.
     */
    public final void startSearch(String str) {
        if (this.layDefaultSearch != null && this.laySearchResult != null) {
            this.layDefaultSearch.setVisibility(View.GONE);
            this.laySearchResult.setVisibility(View.VISIBLE);
        }
        if (this.textClearView != null) {
            this.textClearView.setVisibility(View.VISIBLE);
        }
        hideKeyboard();
        if (this.stickerList != null && this.searchedStickerList != null && this.stickerAdapter != null) {
            int size = this.stickerList.size();
            this.searchedStickerList.clear();
            this.stickerList.clear();
            if (this.stickerAdapter != null) {
                this.stickerAdapter.notifyDataSetChanged();
                this.stickerAdapter.selectedId = 1;
                this.stickerAdapter.notifyItemRangeRemoved(0, size);
            }
        }
        Integer page = 1;
        loadStickerPage(Boolean.TRUE, page, str);
    }
}
