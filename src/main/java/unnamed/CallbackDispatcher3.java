/*
 * Implements three callback interfaces in one object, and each method reads the shared target and
 * payload as a different type. onCallback treats target as a font-select fragment and payload as a
 * list of font families, and attaches a loaded typeface to every font item. onErrorResponse treats
 * target as the background-remover activity and payload as an image path, then sets its request
 * flags and retries or shows an error depending on the error type and HTTP code. onResponse treats
 * target as the search fragment and payload as the page number, and merges newly fetched popular
 * tags into its list and adapter. A target or payload of the wrong type fails with
 * ClassCastException at the first cast.
 */
package unnamed;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

// Shared callback implementation; kind selects which call each callback forwards to.
public final class CallbackDispatcher3 implements FontCallback, Response.ErrorListener,
        Response.Listener {

    public final int kind;
    /**
     * Receiver of every callback; its concrete type must match the method that will be invoked,
     * since each method casts it differently.
     */
    public final Object target;
    /**
     * Per-call data cast by the invoked method: a font-family list, an image file path or an
     * Integer page number.
     */
    public final Object payload;

    public CallbackDispatcher3(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public void onCallback() {
        ((FontSelectFragment) this.target).getClass();
        // A null list skips the whole pass without error.
        ArrayList set_font_fromServer = (ArrayList) this.payload;
        if (set_font_fromServer != null) {
            // The outer catch covers failures outside the per-font load, such as a family whose
            // font list throws while being read; it ends the whole pass, so later families get no
            // typeface.
            try {
                if (set_font_fromServer.size() > 0) {
                    Iterator it = set_font_fromServer.iterator();
                    while (it.hasNext()) {
                        FontFamily fontFamily = (FontFamily) it.next();
                        if (fontFamily != null) {
                            Iterator it2 = fontFamily.getFontList().iterator();
                            while (it2.hasNext()) {
                                FontItem fontItem = (FontItem) it2.next();
                                // Loads a typeface for every font in each non-null family. A
                                // throw for one font is only printed and the loop continues.
                                try {
                                    fontItem.setTypeface(((FontSelectFragment) this.target).loadTypeface(fontItem.getFontUrl()));
                                } catch (Throwable fontThr) {
                                    fontThr.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable thr) {
                thr.printStackTrace();
            }
        }
    }

    public void onErrorResponse(VolleyError p0) {
        ObBgRemoverMainActivity obBgRemoverMainActivity = (ObBgRemoverMainActivity) this.target;
        // Both flags are set before branching so every exit leaves the request marked finished;
        // the retrying branches below clear requestFailed again.
        obBgRemoverMainActivity.requestFailed = true;
        obBgRemoverMainActivity.requestCompleted = true;
        // A missing connection shows the localized no-internet text and stops; no analytics event
        // is logged and no retry is made.
        if (p0 instanceof NoConnectionError) {
            obBgRemoverMainActivity.showErrorMessage(obBgRemoverMainActivity.getResources().getString(BgRemoverStrings.obBgRemoverErrorNoInternetConnectionText));
            obBgRemoverMainActivity.hideProgress();
            return;
        }
        // The analytics event is logged only for API errors and only when the activity holds
        // params. The nested code checks route 400 to a plain retry at the bottom, 401 to a token
        // refresh, 413 to a resized retry, and any other code to the server message.
        if (p0 instanceof ApiError) {
            android.os.Bundle analyticsParams = obBgRemoverMainActivity.analyticsParams;
            if (analyticsParams != null) {
                AnalyticsManager.getInstance().logEvent("ai_bg_remove_result_error", analyticsParams);
            }
            ApiError apiError = (ApiError) p0;
            int intValue = apiError.getCode();
            if (intValue != 400) {
                if (intValue != 401) {
                    if (intValue != 413) {
                        obBgRemoverMainActivity.showErrorMessage(apiError.getMessage());
                        obBgRemoverMainActivity.hideProgress();
                        return;
                    } else {
                        // 413 is HTTP Payload Too Large. Progress is reset and all three request
                        // flags cleared so the resized retry starts as a new request, with width
                        // and height read from the image file at the payload path.
                        obBgRemoverMainActivity.setUploadProgress(0);
                        obBgRemoverMainActivity.showProgress();
                        obBgRemoverMainActivity.requestCompleted = false;
                        obBgRemoverMainActivity.requestSent = false;
                        obBgRemoverMainActivity.requestFailed = false;
                        String str = (String) this.payload;
                        obBgRemoverMainActivity.retryWithSize(ImageFileUtils.getImageWidth(str), ImageFileUtils.getImageHeight(str), true);
                        return;
                    }
                }
                // For 401 the error cause is used as the new auth token. It is stored in the
                // shared state and the request retried, but only when it is non-empty and the
                // state instance exists; otherwise the server message is shown.
                String errCause = apiError.getErrCause();
                AppLog.log("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "Token Expired, new token received");
                if (errCause != null && !errCause.isEmpty() && BgRemoverState.getInstance() != null) {
                    BgRemoverState.getInstance().authToken = errCause;
                    obBgRemoverMainActivity.requestFailed = false;
                    obBgRemoverMainActivity.retryRequest();
                    return;
                }
                obBgRemoverMainActivity.showErrorMessage(apiError.getMessage());
                obBgRemoverMainActivity.hideProgress();
                return;
            }
            // Reached only for code 400, which is retried as-is with the failed flag cleared.
            obBgRemoverMainActivity.requestFailed = false;
            obBgRemoverMainActivity.retryRequest();
        } else {
            // Any other Volley error is turned into display text by ErrorMessages and the spinner
            // hidden.
            obBgRemoverMainActivity.showErrorMessage(ErrorMessages.getErrorMessage(p0));
            obBgRemoverMainActivity.hideProgress();
        }
    }

    /**
     * The loading indicators are cleared before any validity check, so they are removed even when
     * the response is then discarded.
     */
    public void onResponse(Object p0) {
        CatalogApiResponse searchPopularTagApiResponse = (CatalogApiResponse) p0;
        ((SmartViewSearchFragment) this.target).getClass();
        Objects.toString(searchPopularTagApiResponse.getData());
        ((SmartViewSearchFragment) this.target).clearTagLoading();
        ((SmartViewSearchFragment) this.target).removeTagLoadingItem();
        ((SmartViewSearchFragment) this.target).showTagsContent();
        // Returns without touching the list when the fragment's activity is no longer valid, the
        // fragment is detached, or data, isNextPage or code is null; this check also makes the
        // later unboxing of isNextPage safe.
        if (!AppUtils.isContextValid(((SmartViewSearchFragment) this.target).activity) || !((SmartViewSearchFragment) this.target).isAdded() || searchPopularTagApiResponse.getData() == null || searchPopularTagApiResponse.getData().getIsNextPage() == null || searchPopularTagApiResponse.getCode() == null) {
            return;
        }
        if (searchPopularTagApiResponse.getData().getTagList() != null) {
            searchPopularTagApiResponse.getData().getTagList().size();
        }
        ArrayList tagList = searchPopularTagApiResponse.getData().getTagList();
        ArrayList arrayList = ((SmartViewSearchFragment) this.target).popularTags;
        Integer page = (Integer) this.payload;
        // An empty or missing tag list, or a missing adapter, goes to the tag error view instead
        // of merging.
        if (tagList != null && searchPopularTagApiResponse.getData().getTagList().size() > 0 && ((SmartViewSearchFragment) this.target).tagsAdapter != null) {
            searchPopularTagApiResponse.getData().getTagList().size();
            ArrayList newTags = searchPopularTagApiResponse.getData().getTagList();
            ArrayList arrayList2 = new ArrayList();
            // With no tags held yet, the whole batch is taken without filtering. Otherwise new
            // tags are filtered by id against the held list: with held ids {3, 5} and new ids {5,
            // 7}, only the tag with id 7 is kept.
            if (arrayList.size() == 0) {
                arrayList2.clear();
                arrayList2.addAll(newTags);
            } else if (newTags != null && newTags.size() != 0) {
                Iterator it = newTags.iterator();
                while (it.hasNext()) {
                    Tag tagItem = (Tag) it.next();
                    int id = tagItem.getId();
                    boolean alreadyExist = false;
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        Tag tagItem2 = (Tag) it2.next();
                        if (tagItem2 != null && tagItem2.getId() != null && tagItem2.getId().intValue() == id) {
                            alreadyExist = true;
                        }
                    }
                    if (!alreadyExist) {
                        arrayList2.add(tagItem);
                    }
                }
            }
            ArrayList arrayList3 = new ArrayList(arrayList2);
            // On page 1 an empty filtered batch hands off to handlePopularTagsResult. Later pages
            // always append and notify, even for zero tags, which gives a zero-length range.
            if (page.intValue() == 1) {
                if (arrayList3.size() > 0) {
                    arrayList3.size();
                    arrayList.addAll(arrayList3);
                    MultiTypeAdapter2 smartViewTagsGridAdapter = ((SmartViewSearchFragment) this.target).tagsAdapter;
                    // The start index is taken from the adapter's dataList after the append, so it
                    // marks the first new row only if that list already holds the appended tags.
                    // For example, 10 rows after adding 3 gives an insert at 7 with count 3.
                    smartViewTagsGridAdapter.notifyItemRangeInserted(((ArrayList) smartViewTagsGridAdapter.dataList).size() - arrayList3.size(), arrayList3.size());
                } else {
                    ((SmartViewSearchFragment) this.target).handlePopularTagsResult(page, searchPopularTagApiResponse.getData().getIsNextPage());
                }
            } else {
                arrayList.addAll(arrayList3);
                MultiTypeAdapter2 smartViewTagsGridAdapter2 = ((SmartViewSearchFragment) this.target).tagsAdapter;
                smartViewTagsGridAdapter2.notifyItemRangeInserted(((ArrayList) smartViewTagsGridAdapter2.dataList).size() - arrayList3.size(), arrayList3.size());
            }
        } else {
            ((SmartViewSearchFragment) this.target).showTagError();
        }
        if (((SmartViewSearchFragment) this.target).tagsAdapter != null) {
            searchPopularTagApiResponse.getData().getIsNextPage();
            ((ArrayList) ((SmartViewSearchFragment) this.target).tagsAdapter.dataList).size();
            arrayList.size();
            // When the server reports another page, the next page number (page + 1) is stored in
            // the adapter's payload for the following request.
            if (searchPopularTagApiResponse.getData().getIsNextPage()) {
                ((SmartViewSearchFragment) this.target).tagsAdapter.payload = page.intValue() + 1;
                ((SmartViewSearchFragment) this.target).tagsAdapter.getClass();
            } else {
                ((SmartViewSearchFragment) this.target).tagsAdapter.getClass();
            }
        }
    }

}
