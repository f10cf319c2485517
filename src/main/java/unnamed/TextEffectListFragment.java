/*
 * Shows a paged grid of text-effect designs from a catalog API, and prepares one design, held in
 * textEffectPage, by fetching its font and texture images before handing it to a
 * TextThemeFragment. onViewCreated builds the grid adapter and scroll listener over the shared
 * items list and requests page 1. fetchPage sends an authenticated, optionally cached request, or
 * goes through a token request when no session token is stored. downloadFonts either downloads the
 * first Text's font when no configured family lists it, or saves the missing texture files to
 * textureFolder. Once every texture is counted, downloadTextures rewrites the paths and loads the
 * images before notifyParentWithPage. Each stage counts completions in the shared counters, which
 * are reset before every batch.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.BusinessCardApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public class TextEffectListFragment extends BaseFragment implements OnLoadMoreListener, FontBatchListener {

    public static final int NO_PAGE = 0;
    /**
     * Shared with the adapter as its itemList, so every add or remove here must be followed by an
     * adapter notify call; a null entry is the footer row.
     */
    public final ArrayList items = new ArrayList();
    /**
     * File names of the first Text's texture, background and background texture images for the
     * current batch; cleared before each batch is collected.
     */
    public final ArrayList textureUrls = new ArrayList();
    public View rootView;
    public int catalogId;
    public Activity activity;
    public RecyclerView recyclerView;
    public GridPagingConfig adapter;
    public TextEffectTask retryRunnable;
    public Handler handler;
    public ProgressBar errorProgressBar;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    /**
     * Design being prepared; the font and texture steps read its first Text and rewrite font and
     * image paths on it in place.
     */
    public DesignItem textEffectPage;
    /**
     * Target count for whichever batch runs, fonts or images; both kinds of counter are compared
     * against it, and all four are reset to 0 before a batch starts.
     */
    public int expectedDownloads = 0;
    public int finishedFontDownloads = 0;
    public int finishedImageDownloads = 0;
    public int failedFontDownloads = 0;
    public TextView progressIndicator;
    public ImageView backButton;
    public LinearLayout errorContainer;
    public MultiTypeCallback preferenceHelper;
    public Gson gson;
    public MediaStoreQuery sessionStore;
    public DispatchHelper dispatchHelper;
    public AppStateManager appSession;
    public TaggedPair taggedPair;
    public FileManager cacheFileManager;
    /**
     * Set in onCreate to the file manager's root path plus the texture folder name; textures are
     * saved and looked up as textureFolder/name.
     */
    public String textureFolder = "";
    public boolean fromAddText;
    public boolean fromThemeDialog;

    /**
     * Callback for a loaded page: footer and loading rows are removed first so positions line up
     * again. Only for page 1 with an empty list do the placeholder views change: the error view is
     * shown and the spinner and empty view are hidden, and only while all three views still exist.
     */
    public static void onItemsLoaded(TextEffectListFragment fragment, int p, boolean b) {
        fragment.removeFooterItem();
        fragment.removeLoadingItem();
        if (p == 1) {
            ArrayList arrayList = fragment.items;
            if (arrayList == null || arrayList.size() == 0) {
                ArrayList newItems = new ArrayList();
                if (newItems.size() > 0) {
                    arrayList.addAll(newItems);
                    fragment.adapter.notifyItemInserted(fragment.adapter.itemList.size());
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragment.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                    fragment.recyclerView.setLayoutAnimation(controller);
                    fragment.recyclerView.scheduleLayoutAnimation();
                } else if (fragment.errorView != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
                    if (arrayList == null || arrayList.size() == 0) {
                        fragment.errorView.setVisibility(View.VISIBLE);
                        fragment.errorProgressBar.setVisibility(View.INVISIBLE);
                        fragment.emptyView.setVisibility(View.GONE);
                    } else {
                        fragment.errorView.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.errorProgressBar.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        // When b is true, the adapter's loading flag is cleared and TextEffectTask 1 is posted to
        // the list, so it runs after the current layout pass rather than inside it.
        if (b) {
            fragment.adapter.loading = Boolean.FALSE;
            fragment.recyclerView.post(new TextEffectTask(fragment, 1));
        }
    }

    /**
     * Counts one font result; when successes reach expectedDownloads, the page goes to the parent.
     */
    public static void onFontDownloaded(TextEffectListFragment fragment, boolean b) {
        if (b) {
            fragment.finishedFontDownloads++;
            int i1 = fragment.expectedDownloads;
            if (i1 == fragment.finishedFontDownloads) {
                fragment.notifyParentWithPage(fragment.textEffectPage);
            }
        }
        fragment.failedFontDownloads++;
        int f1 = fragment.failedFontDownloads;
        // For expectedDownloads 1, a single failed call leaves failedFontDownloads at 1 and
        // finishedFontDownloads at 0, so the retry snackbar appears.
        if (f1 == fragment.expectedDownloads && fragment.expectedDownloads != fragment.finishedFontDownloads) {
            fragment.showErrorSnackbar("Please try again...");
        }
    }

    @Override
    public final void onFontUrlFailed(String error) {
        // The spinner is hidden even when detached; the snackbar needs getString, which only works
        // while the fragment is added.
        hideProgressBar();
        if (isAdded()) {
            showErrorSnackbar(getString(R.string.err_please_try_again));
        }
    }

    @Override
    public final void onDismissed() {
    }

    /**
     * Runs from both onDestroy and onDetach, so each step is null-guarded and a second run only
     * clears items again. Pending retry callbacks are removed before the handler is dropped so
     * none fire after release; handler and runnable are kept if the runnable is already null.
     */
    public final void releaseResources() {
        if (handler != null) {
            TextEffectTask r = retryRunnable;

            if (r != null) {
                handler.removeCallbacks(r);

                handler = null;
                retryRunnable = null;
            }
        }
        if (sessionStore != null) {
            sessionStore = null;
        }
        if (preferenceHelper != null) {
            preferenceHelper = null;
        }
        if (items != null) {
            items.clear();
        }

        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onFontsRetry() {
        // Reruns the whole font and texture pass, but only while the activity is still valid.
        if (AppUtils.isContextValid(activity)) {
            downloadFonts();
        }
    }

    /**
     * Used by fetchPage when no session token is stored: posts an empty JSON body to the token
     * URL, and the listeners receive page and firstValue. The request is built first but only
     * queued when the activity is valid and the fragment attached. DefaultRetryPolicy with max
     * retries 1 allows one retry after the first timeout.
     */
    public final void fetchPageWithoutCache(final int page, Boolean firstValue) {
        JsonRequest request = new JsonRequest(ApiConstants.TOKEN_URL, "{}",
                CatalogResponse.class,

                null,
                new PageTokenListener(this, page, firstValue),
                new PageTokenErrorListener(this, page));

        if (!AppUtils.isContextValid(activity) || !isAdded())
            return;
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CodedOutput.getInstance(activity).addRequest(request);
    }

    /**
     * Counterpart of fetchPageWithoutCache for fetchJson, carrying the json id to its listener.
     * The queue is taken from the application context, and any exception while building or queuing
     * is printed and swallowed.
     */
    public final void fetchJsonWithoutCache(final int id) {
        try {
            JsonRequest request = new JsonRequest(ApiConstants.TOKEN_URL, "{}",
                    CatalogResponse.class,

                    null,
                    new JsonTokenListener(this, id),
                    new JsonTokenErrorListener());

            if (!AppUtils.isContextValid(activity))
                return;
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            CodedOutput.getInstance(activity.getApplicationContext()).addRequest(request);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares textEffectPage. The first Text's font name is matched by file name against every
     * configured font family: a match replaces the name with that font's URL, and no match queues
     * a download. With nothing to download, the method goes straight to the texture step below.
     */
    public final void downloadFonts() {
        FontResponse fontResponse = AppConfig.getInstance().getFontResponse();

        ArrayList objects = new ArrayList();

        // Families are taken only when the configured font response has at least one; otherwise
        // every font counts as unmatched.
        if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null && FontUtils.getFontFamilyCount(fontResponse) > 0)
            objects.addAll(fontResponse.getData().getFontFamily());

        ArrayList<FontItem> objects2 = new ArrayList<FontItem>();

        // Only the first Text is examined, and get(0) requires textJson to hold at least one
        // entry.
        if (textEffectPage != null && textEffectPage.getTextJson() != null && textEffectPage.getTextJson().get(0) != null) {
            if (((Text) textEffectPage.getTextJson().get(0)) != null && ((Text) textEffectPage.getTextJson().get(0)).getFontName() != null && !((Text) textEffectPage.getTextJson().get(0)).getFontName().isEmpty()) {
                Text text = (Text) textEffectPage.getTextJson().get(0);

                boolean b = false;
                String s4 = text.getFontName();

                // Normalizes the file name to the text after the last slash, with the extension
                // lower-cased. For "fonts/Title.TTF", s2 is "Title.TTF", s1 "TTF" and s3 "Title",
                // and s2 becomes "Title.ttf". A path without a slash keeps the whole string, since
                // lastIndexOf gives -1 and +1 makes 0; a name without a dot is left as is.
                String s2 = s4.substring(text.getFontName().lastIndexOf("/") + 1);
                String s1 = s2.contains(".") ? s2.substring(s2.lastIndexOf(".") + 1) : "";
                String s3;
                if (s2.length() > 0 && s2.contains(".")) {
                    s3 = s2.substring(0, s2.lastIndexOf("."));
                } else {
                    s3 = s2;
                }
                if (s3 != null && !s3.isEmpty() && s1 != null && !s1.isEmpty()) {
                    s2 = StringUtils.builderOf(s3, ".").append(s1.toLowerCase()).toString();
                }

                Iterator<FontFamily> iterator = objects.iterator();

                // The labeled break stops both loops at the first matching font file, so when
                // several families list the same file the earliest one wins.
                label:
                while (iterator.hasNext()) {
                    FontFamily font = iterator.next();
                    font.getName();

                    Iterator<FontItem> iterator1 = font.getFontList().iterator();
                    while (iterator1.hasNext()) {
                        FontItem fontItem = iterator1.next();
                        if (fontItem.getFontFile().equals(s2)) {
                            fontItem.getFontUrl();
                            text.setFontName(fontItem.getFontUrl());

                            b = true;
                            break label;
                        }
                    }
                }
                // An unmatched font is downloaded from fontBaseUrl plus the normalized file name.
                if (!b) {
                    FontItem getter2 = new FontItem();
                    getter2.setFontUrl(ApiConstants.fontBaseUrl + s2);
                    getter2.setFontFile(s2);
                    getter2.setFontName("Text");
                    objects2.add(getter2);
                }
            }
        } else {
            // Reached when textEffectPage, its textJson or its first entry is null; an empty font
            // name does not land here and falls through to the texture step.
            hideProgressBar();
        }
        // objects2 holds at most the one font of the first Text; the filter still keeps only the
        // first item per font file name.
        if (objects2.size() > 0) {
            AppConfig manager = AppConfig.getInstance();
            ArrayList<FontItem> fontItemArrayList = new ArrayList<FontItem>();
            for (FontItem fontItem : objects2) {
                if (fontItem != null) {
                    String s = fontItem.getFontFile();
                    boolean found = false;
                    for (FontItem fontItem1 : fontItemArrayList) {
                        if (fontItem1 != null && fontItem1.getFontFile() != null) {
                            if (fontItem1.getFontFile().equals(s)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        fontItemArrayList.add(fontItem);
                    }

                }
            }
            // Counters are reset before the download starts so the callbacks count against this
            // batch alone; this fragment is the listener.
            expectedDownloads = fontItemArrayList.size();
            failedFontDownloads = 0;
            finishedFontDownloads = 0;
            manager.downloadFonts(fontItemArrayList, this);
        } else {
            DesignItem input = textEffectPage;

            // Texture step: collects up to three image names from the first Text, and
            // expectedDownloads becomes their count, so for a text with only a texture image one
            // completion finishes the batch.
            ArrayList strings = textureUrls;
            strings.clear();
            expectedDownloads = 0;
            failedFontDownloads = 0;
            finishedFontDownloads = 0;
            finishedImageDownloads = 0;
            if (input == null) {
                hideProgressBar();
            } else {
                if (input.getTextJson() != null) {
                    Text text = (Text) input.getTextJson().get(0);
                    if (text != null && text.getTextureImage() != null && !text.getTextureImage().isEmpty())
                        strings.add(text.getTextureImage());
                    if (text != null && text.getBgImage() != null && !text.getBgImage().isEmpty())
                        strings.add(text.getBgImage());
                    if (text != null && text.getBgTextureImage() != null && !text.getBgTextureImage().isEmpty())
                        strings.add(text.getBgTextureImage());
                }
            }
            expectedDownloads = strings.size();

            // No images means the page is ready and goes to the parent immediately.
            if (expectedDownloads == 0) {
                notifyParentWithPage(textEffectPage);
            } else {
                Iterator<String> stringIterator = strings.iterator();

                while (stringIterator.hasNext()) {
                    String string = stringIterator.next();
                    if (cacheFileManager != null) {
                        // Only spaces are percent-encoded: "my tex.png" is fetched as
                        // resourceBaseUrl plus "my%20tex.png" but saved under its original name.
                        String url = (ApiConstants.resourceBaseUrl + string).replace(" ", "%20");
                        this.cacheFileManager.createDirectory(textureFolder);

                        // Files already in textureFolder are counted as finished at once through
                        // downloadTextures(true); others are downloaded into the folder under the
                        // same name. Nothing happens for a name when cacheFileManager, set in
                        // onCreate, is null.
                        if (!this.cacheFileManager.fileExists(textureFolder + "/" + string)) {

                            com.downloader.request.DownloadRequest task = com.downloader.PRDownloader.download(url, textureFolder, string).build();
                            task.setOnProgressListener(new RetryBinding(2));
                            task.start(new MultiTypeDelegate(7, this, string));

                        } else {
                            FileUtils.getFileUri(textureFolder + "/" + string);
                            downloadTextures(true);
                        }
                    }

                }
            }
        }

    }

    /**
     * Requests one page of 80 designs for catalogId. Without a session token it defers to
     * fetchPageWithoutCache. Otherwise the request JSON goes out with a Bearer header and, when
     * API caching is on, a 24-hour cache lifetime.
     */
    public final void fetchPage(final Integer page, Boolean firstValue) {
        removeLoadingItem();

        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }

        String sessionToken = AppStateManager.getPendingList().getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchPageWithoutCache(page, firstValue);
            return;
        }

        CatalogPageRequest request = new CatalogPageRequest();
        request.setPage(page);
        request.setCatalogId(catalogId);
        request.setItemCount(80);
        // The sub-category id is read from a string resource, so that resource must parse as an
        // integer or NumberFormatException is thrown.
        request.setSubCategoryId(Integer.parseInt(getString(R.string.text_effect_sub_cat_id)));
        request.setLastSyncTime("0");


        if (AppStateManager.getPendingList() != null) {
            // isCacheEnable is 1 or 0, following the API caching flag.
            request.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        } else {
            request.setIsCacheEnable(1);
        }

        if (gson == null)
            gson = new Gson();
        String jsonString = gson.toJson(request, CatalogPageRequest.class);
        // firstValue is unboxed here, so it must not be null. The progress text shows for explicit
        // first loads, or for page 1 while the list is empty, as on the initial call from
        // onViewCreated.
        if (firstValue || (page == 1 && items.size() == 0))
            if (progressIndicator != null) {
                progressIndicator.setVisibility(View.VISIBLE);
            }

        if (adapter != null)
            adapter.loadPage = false;

        HashMap<String, String> headers = new HashMap();
        headers.put("Authorization", "Bearer " + sessionToken);
        JsonRequest request2 = new JsonRequest(ApiConstants.CATALOG_PAGE_URL, jsonString,
                CatalogResponse2.class,

                headers,

                new PagedResponseListener(this, page),
                new TextEffectPageErrorListener(this, page, firstValue));

        // These checks come after building the request, so nothing is queued once the activity is
        // gone or the fragment is detached.
        if (!AppUtils.isContextValid(activity))
            return;
        if (!isAdded()) {
            return;
        }
        request2.addParam("api_name", ApiConstants.CATALOG_PAGE_URL);
        request2.addParam("request_json", jsonString);
        request2.setShouldCache(true);
        // 24 * 60 * 60 * 1000 is 86,400,000 ms. With caching off, the entry stored under this
        // request's cache key is invalidated instead.
        if (AppStateManager.getPendingList().isApiCachingEnabled()) {
            request2.setCacheTtl(24 * 60 * 60 * 1000 /* 24  hours*/);
        } else {
            FontUtils.getCache(activity).invalidate(request2.getCacheKey(), false);
        }

        int timeout = ApiConstants.REQUEST_TIMEOUT;
        request2.setRetryPolicy(new DefaultRetryPolicy(timeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CodedOutput.getInstance(activity).addRequest(request2);
    }

    /**
     * Loads one design by json id with the progress bar showing; without a session token it uses
     * fetchJsonWithoutCache. The response is never cached, and the listener receives the request
     * JSON string.
     */
    public final void fetchJson(int catalogId) {
        showProgressBar();

        String sessionToken = AppStateManager.getPendingList().getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchJsonWithoutCache(catalogId);
            return;
        }

        CatalogPageRequest request = new CatalogPageRequest();
        request.setJsonId(catalogId);
        if (AppStateManager.getPendingList() != null) {
            request.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        } else {
            request.setIsCacheEnable(1);
        }

        if (gson == null)
            gson = new Gson();
        String jsonString = gson.toJson(request, CatalogPageRequest.class);
        HashMap<String, String> headers = new HashMap();
        headers.put("Authorization", "Bearer " + sessionToken);

        JsonRequest request2 = new JsonRequest(ApiConstants.JSON_BY_ID_URL, jsonString,
                ConfigResponse.class,
                headers,


                new ConfigResponseListener(this, jsonString),
                new ConfigErrorListener(this, catalogId));

        if (!AppUtils.isContextValid(activity)) {
            return;
        }
        request2.setShouldCache(false);
        request2.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.REQUEST_TIMEOUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        CodedOutput.getInstance(activity).addRequest(request2);

    }

    /**
     * Stores the page, then has a TextThemeFragment apply it: first one found by class-name tag in
     * the activity's fragment manager, then the parent fragment. With neither, or when detached,
     * only the progress bar is hidden.
     */
    public final void notifyParentWithPage(DesignItem page) {

        textEffectPage = page;

        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TextThemeFragment.class.getName());
            if (fragment != null && fragment instanceof TextThemeFragment) {
                TextThemeFragment themeFrag = (TextThemeFragment) fragment;
                themeFrag.applySelectedText();
            } else if (getParentFragment() instanceof TextThemeFragment) {
                TextThemeFragment themeFrag = (TextThemeFragment) getParentFragment();
                themeFrag.applySelectedText();
            } else {
                hideProgressBar();
            }

        } else {
            hideProgressBar();
        }
        Objects.toString(page);
    }

    /**
     * Also checks the second-to-last row, so a placeholder followed by one more row is found. With
     * 10 rows and the placeholder at 9, removal leaves 9 rows and notifies position 9; with it at
     * 8, removal leaves 9 and notifies 8. Cast or index errors are printed and swallowed.
     */
    public final void removeLoadingItem() {
        try {
            // A json id of -11 marks the loading placeholder row
            if (items.size() > 0 && items.get(items.size() - 1) != null && ((DesignItem) items.get(items.size() - 1)).getJsonId() != null && ((DesignItem) items.get(items.size() - 1)).getJsonId().intValue() == -11) {
                items.remove(items.size() - 1);
                this.adapter.notifyItemRemoved(items.size());
            } else if (items.size() > 1 && ((DesignItem) items.get(items.size() - 2)) != null && ((DesignItem) items.get(items.size() - 2)).getJsonId() != null && ((DesignItem) items.get(items.size() - 2)).getJsonId().intValue() == -11) {
                items.remove(items.size() - 2);
                this.adapter.notifyItemRemoved(items.size() - 1);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null last entry is the footer row; it is removed, and its old position, equal to the new
     * size, is notified.
     */
    public final void removeFooterItem() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        if (items.size() > 0 && MiscUtils.getFromEndList(items, 1) == null) {
            try {
                items.remove(items.size() - 1);
                this.adapter.notifyItemRemoved(items.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown anchored to errorContainer over the root view, and skipped when the activity is no
     * longer alive or the fragment is detached; failures are printed and swallowed.
     */
    public final void showErrorSnackbar(String message) {
        try {
            if (rootView != null && rootView.getRootView() != null) {
                if (!AppUtils.isActivityAlive(activity) || !isAdded())
                    return;
                AppUtils.showSnackbarAnchored(activity, rootView.getRootView(), errorContainer, message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Completion callback for one texture file; false results are ignored. When
     * finishedImageDownloads reaches expectedDownloads, the texture, background and background
     * texture names of every Text become FileUtils.getFileUri results for textureFolder/name. The
     * first Text's rewritten values are then collected again, with counters reset, and loaded
     * through appSession at IMMEDIATE priority.
     */
    public final void downloadTextures(boolean b) {
        if (b) {
            this.finishedImageDownloads++;
            int f1 = this.expectedDownloads;
            if (f1 == this.finishedImageDownloads) {
                DesignItem input = this.textEffectPage;
                if (input != null) {
                    if (input.getTextJson() != null) {
                        Iterator<Text> textIterator = input.getTextJson().iterator();

                        while (textIterator.hasNext()) {
                            Text text = textIterator.next();
                            if (text.getTextureImage() != null && !text.getTextureImage().isEmpty()) {
                                String textureImage = text.getTextureImage();
                                String newFilePathTransparentModified = FileUtils.getFileUri(this.textureFolder + "/" + textureImage);
                                text.setTextureImage(newFilePathTransparentModified);
                            }
                            if (text.getBgImage() != null && !text.getBgImage().equals("")) {
                                String bgImage = text.getBgImage();
                                String newFilePathTransparentModified = FileUtils.getFileUri(this.textureFolder + "/" + bgImage);
                                text.setBgImage(newFilePathTransparentModified);
                            }
                            if (text.getBgTextureImage() != null && !text.getBgTextureImage().equals("")) {
                                String bgTextureImage = text.getBgTextureImage();
                                String newFilePathTransparentModified = FileUtils.getFileUri(this.textureFolder + "/" + bgTextureImage);
                                text.setBgTextureImage(newFilePathTransparentModified);
                            }
                        }
                    }
                    DesignItem input2 = this.textEffectPage;

                    ArrayList strings = this.textureUrls;
                    strings.clear();
                    this.expectedDownloads = 0;
                    this.failedFontDownloads = 0;
                    this.finishedFontDownloads = 0;
                    this.finishedImageDownloads = 0;
                    if (input2 != null && input2.getTextJson() != null) {
                        Text text = (Text) input2.getTextJson().get(0);
                        if (text != null && text.getTextureImage() != null && !text.getTextureImage().isEmpty())
                            strings.add(text.getTextureImage());
                        if (text != null && text.getBgImage() != null && !text.getBgImage().isEmpty())
                            strings.add(text.getBgImage());
                        if (text != null && text.getBgTextureImage() != null && !text.getBgTextureImage().isEmpty())
                            strings.add(text.getBgTextureImage());
                    }
                    this.expectedDownloads = strings.size();
                    if (this.expectedDownloads == 0) {
                        notifyParentWithPage(this.textEffectPage);
                    } else {
                        Iterator<String> stringIterator = strings.iterator();
                        while (stringIterator.hasNext()) {
                            String string = stringIterator.next();
                            // Recreated only when null.
                            if (this.appSession == null) {
                                this.appSession = new AppStateManager(this.activity);
                            }
                            this.appSession.loadImage(string, new TextureLoadListener(this, 3), new ResultDispatcher(this, 9), Priority.IMMEDIATE);
                        }
                    }
                } else {
                    // A null textEffectPage at completion just hides the progress bar.
                    hideProgressBar();
                }
            }
        }
    }

    /**
     * Keeps the base class's baseActivity, not the passed context, as the activity every helper
     * below is built with.
     */
    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = baseActivity;
    }

    /**
     * Relies on onAttach having set activity, since every helper is created against it. Of the
     * arguments, only catalog_id and the two source flags are kept. The handler and TextEffectTask
     * 0 made here are removed again in releaseResources.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.preferenceHelper = new MultiTypeCallback(this.activity);
        this.sessionStore = new MediaStoreQuery(this.activity);
        if (this.gson == null)
            this.gson = new Gson();
        this.cacheFileManager = new FileManager(this.activity);
        this.appSession = new AppStateManager(this.activity);
        this.textureFolder = this.cacheFileManager.getRootPath() + "/" + BusinessCardApplication.FOLDER_TEXTURE_IMAGE;
        Bundle args = getArguments();
        if (args != null) {
            this.catalogId = args.getInt("catalog_id");
            args.getInt("selected_catalog_id");
            this.fromAddText = args.getBoolean("is_come_from_add_text");
            this.fromThemeDialog = args.getBoolean("come_from_theme_dialog");
            args.getInt("orientation");
            args.getBoolean("is_free");
        }

        this.handler = new Handler();
        this.retryRunnable = new TextEffectTask(this, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // backButton and errorView must exist in this layout, as onViewCreated sets listeners on
        // them without null checks.
        this.rootView = inflater.inflate(R.layout.fragment_text_effect_list, container, false);
        this.backButton = (ImageView) this.rootView.findViewById(R.id.btnBottomTop);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.listAllBg);
        this.progressIndicator = (TextView) this.rootView.findViewById(R.id.txtProgressIndicator);
        this.errorView = (RelativeLayout) this.rootView.findViewById(R.id.errorView);
        this.emptyView = (RelativeLayout) this.rootView.findViewById(R.id.emptyView);
        this.errorProgressBar = (ProgressBar) this.rootView.findViewById(R.id.errorProgressBar);
        TextView textView = (TextView) this.rootView.findViewById(R.id.labelError);
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDestroy and onDetach both release, so releaseResources has to tolerate a second call.
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter and dropping view references keeps the fragment from holding views
        // after they are destroyed.
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.emptyView != null) {
            this.emptyView.removeAllViews();
            this.emptyView = null;
        }
        if (this.errorView != null) {
            this.errorView.setOnClickListener(null);
            this.errorView.removeAllViews();
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onLoadMore(int currentPage, Boolean value) {

        // Posting defers list work to the view's message queue instead of running it inside the
        // current callback. Task 2 always runs; value decides between fetching currentPage and
        // posting task 3.
        this.recyclerView.post(new TextEffectTask(this, 2));

        if (value) {
            fetchPage(currentPage, false);
        } else {
            this.recyclerView.post(new TextEffectTask(this, 3));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebinds every row when the app reports ad-free.
        if (AppStateManager.getPendingList().isAdFree() && this.adapter != null)
            this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TextThemeFragment.class.getName());
            if (fragment != null && fragment instanceof TextThemeFragment) {
                ArrayList addedCatalogIds = ((TextThemeFragment) fragment).addedCatalogIds;
                if (addedCatalogIds == null || addedCatalogIds.size() <= 0) {
                    new ArrayList();
                }
            } else {
                new ArrayList();
            }
        } else {
            new ArrayList();
        }


        // The same listener class serves both views, told apart by codes 0 and 1.
        backButton.setOnClickListener(new ListActionClickListener(this, 0));
        errorView.setOnClickListener(new ListActionClickListener(this, 1));
        if (AppUtils.isContextValid(this.activity) && isAdded()) {

            items.clear();
            // Tablets get six columns; phones get four in either orientation.
            boolean tabColumnCount = getResources().getBoolean(R.bool.isTablet);

            GridLayoutManager layoutManager = null;

            if (tabColumnCount) {
                layoutManager = AppUtils.createSixColumnGrid(this.activity);
            } else {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    layoutManager = AppUtils.createFourColumnGrid(this.activity);
                } else {
                    layoutManager = AppUtils.createFourColumnGrid(this.activity);
                }
            }

            // RecyclerView layoutManager
            if (recyclerView != null && layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }

            Activity activity = this.activity;
            RecyclerView recyclerView = this.recyclerView;
            Context context = activity.getApplicationContext();
            GridPagingConfig stickerGridAdapter = new GridPagingConfig();
            stickerGridAdapter.itemList = new ArrayList();
            stickerGridAdapter.loading = Boolean.TRUE;
            stickerGridAdapter.loadPage = Boolean.FALSE;
            stickerGridAdapter.loadKey = 1;
            stickerGridAdapter.cardWidth = 0;
            stickerGridAdapter.cardHeight = 0;
            stickerGridAdapter.appStateManager = new AppStateManager(context);
            stickerGridAdapter.itemList = items;
            float screenWidth = AssetUtils.getScreenWidth(activity);
            int size = items.size();
            if (AppUtils.isContextValid(activity)) {
                float screenWidth2 = AssetUtils.getScreenWidth(activity);
                float screenHeight = AssetUtils.getScreenHeight(activity);
                // Card height comes from MiscUtils.solveForX with the screen size and a count of 6
                // on tablets and in phone landscape, or 4 in phone portrait. It stays 0 unless the
                // screen width is positive.
                if (tabColumnCount) {
                    if (screenWidth2 > 0) {
                        stickerGridAdapter.cardHeight = MiscUtils.solveForX(56f, screenHeight, screenWidth2, 6);
                    }
                } else {
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (screenWidth2 > 0) {
                            stickerGridAdapter.cardHeight = MiscUtils.solveForX(40f, screenHeight, screenWidth2, 4);
                        }
                    } else {
                        if (screenWidth2 > 0) {
                            stickerGridAdapter.cardHeight = MiscUtils.solveForX(56f, screenHeight, screenWidth2, 6);
                        }
                    }
                }
                // Cards are square: width copies height.
                stickerGridAdapter.cardWidth = stickerGridAdapter.cardHeight;
            }
            if (recyclerView != null) {
                GridLayoutManager layoutManager2 = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager2 != null) {
                    // Only attached when a GridLayoutManager was set on the list above.
                    layoutManager2.setSpanSizeLookup(new GridSpanSizeLookup(stickerGridAdapter, tabColumnCount, 4));
                    recyclerView.addOnScrollListener(new PagingScrollListener(stickerGridAdapter, layoutManager2, 14));
                }
            }
            this.adapter = stickerGridAdapter;
            this.recyclerView.setAdapter(this.adapter);
            GridPagingConfig adapter = this.adapter;
            adapter.listener = new ClickDispatcher2(this, 15);
            adapter.visibilityListener = new TextEffectPagingListener(this);
            // loadMoreListener is this fragment, so load-more callbacks from the adapter config
            // reach onLoadMore.
            adapter.loadMoreListener = this;
        }

        // Starts from an empty list so a recreated view does not keep old rows. fetchPage(1,
        // false) then shows the progress text because items is empty.
        this.items.clear();
        if (this.adapter != null)
            this.adapter.notifyDataSetChanged();
        fetchPage(1, false);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
