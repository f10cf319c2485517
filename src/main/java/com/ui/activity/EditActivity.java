/*
 * Previews a multi-page card design in a ViewPager2 with a horizontal thumbnail strip, prepares
 * its fonts and images, and then hands the card to EditorActivity. onCreate reads the intent,
 * takes the pages from a stored card (converting older SVG color data) or parses them from a JSON
 * extra, and builds the adapters and share paths. It then calls loadCard, directly on API 33 and
 * above or through requestStoragePermission below that. loadCard either requests a fresh card by
 * id or goes to loadFonts, which maps text fonts to catalog URLs and queues unknown fonts for
 * download before collectImageUrls runs. Online fresh cards download their images into rootFolder
 * and count results in onImageDownloaded, which rewrites page fields to local paths and starts a
 * load pass; onPageLoaded or an empty pass leads to openEditor. The image counters and imageUrls
 * are shared and reset at the start of each pass, and showLoadingState, showErrorState and
 * openEditor switch the same four overlay views.
 */
package com.ui.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

import unnamed.ActivityEditBinding;
import unnamed.ApiConstants;
import unnamed.AppStateManager;
import unnamed.AppUtils;
import unnamed.AssetUtils;
import unnamed.BaseActivity;
import unnamed.CardItem;
import unnamed.CatalogPageRequest;
import unnamed.CatalogResponse;
import unnamed.CenterSmoothScroller;
import unnamed.AlertDialogFragment;
import unnamed.DispatchHelper;
import unnamed.ErrorCallback;
import unnamed.FontBatchListener;
import unnamed.FileManager;
import unnamed.FileUtils;
import unnamed.FontFamily;
import unnamed.FontItem;
import unnamed.AppConfig;
import unnamed.FontResponse;
import unnamed.FontUtils;
import unnamed.FrameImageSticker;
import unnamed.GradientAdapter2;
import unnamed.ImageCallback;
import unnamed.ImageSticker;
import unnamed.DesignItem;
import unnamed.ItemClickListener2;
import unnamed.JsonRequest;
import unnamed.JsonResponse;
import com.bumptech.glide.Priority;
import unnamed.MediaStoreQuery;
import unnamed.MultiTypeAdapter3;
import unnamed.PageChangeDispatcher;
import unnamed.PermissionResultListener2;
import unnamed.PreviewPageTransformer;
import unnamed.ResultDispatcher;
import unnamed.RetryBinding;
import unnamed.SaveErrorListener;
import unnamed.SaveSuccessListener;
import unnamed.ScreenUtils;
import unnamed.StickerData;
import unnamed.StickerData2;
import unnamed.StickerConfig;
import unnamed.SupportUtils;
import unnamed.SvgColor;
import unnamed.TaggedHolder;
import unnamed.CodedOutput;
import unnamed.TaskRunner;
import unnamed.TemplateErrorListener;
import unnamed.TemplateSuccessListener;
import unnamed.Text;
import unnamed.TextStyleSpec;
import unnamed.SpacingDecoration;

/**
 * Registers itself as the click listener of four binding views, as the FontBatchListener given to
 * AppConfig.downloadFonts, and as the host or settings object of both preview adapters, so clicks,
 * font results and item events come back to the methods below. Most state lives in public mutable
 * fields that several callbacks read and write in turn, so the call order described on each method
 * matters.
 */
public class EditActivity extends BaseActivity implements View.OnClickListener, FontBatchListener, ItemClickListener2 {
    public static final int DEFAULT_STATE;
    /**
     * Card id from the json_id extra, 0 when absent. It becomes the jsonId of the
     * CatalogPageRequest in fetchCardJson, appears in the logged font error, and decides whether
     * onFontUrlFailed re-maps fonts itself (0) or shows the retry overlay (any other value).
     */
    public int jsonId;
    /**
     * Row id of this card in BusinessCardContentProvider, or -1 when no row is known. onCreate
     * reads it from re_edit_id, and each insertCardJson call replaces it with the parsed id of the
     * new row. A value other than -1 makes loadCard reuse multiPageJson instead of fetching and
     * makes collectImageUrls skip downloads; it is passed to the editor as re_edit_id.
     */
    public int reEditId;
    /**
     * Built lazily by getGson; read it through that method, because onDestroy sets it back to
     * null.
     */
    public Gson gson;
    /**
     * Used for recordExists lookups on the id column of BusinessCardContentProvider.CONTENT_URI,
     * which decide between updating and inserting a card row.
     */
    public MediaStoreQuery contentHelper;
    /**
     * Stores and reads cards as JSON text: getCardById loads one, updateCardJson rewrites a row,
     * and insertCardJson returns the new row id as a string that callers pass to Integer.parseInt,
     * which throws NumberFormatException for non-numeric text. loadFonts also uses its extra field
     * as a ContentResolver.
     */
    public DispatchHelper cardRepository;
    /**
     * Created in onCreate and used by onImageDownloaded to load images; onImageDownloaded creates
     * a new one if onDestroy has already cleared it.
     */
    public AppStateManager sessionManager;
    public FileManager fileStorage;
    public String cachedPath = "";
    /**
     * Counters for the two image passes. expectedImageCount is the size of imageUrls for the
     * current pass; downloadedCount and processedCount count successes and all results of the
     * download pass in onImageDownloaded, while loadedImageCount and completedCount do the same
     * for load results in onPageLoaded. collectImageUrls and the end of the download pass reset
     * all five to 0 before a pass starts.
     */
    public int expectedImageCount;
    public int loadedImageCount;
    public int downloadedCount;
    public int processedCount;
    public int completedCount;
    /**
     * Folder that images are downloaded into, built in onCreate as the FileManager root path plus
     * ROOT_FOLDER; each relative image path is stored beneath it, and page fields are later
     * rewritten to rootFolder + "/" + path.
     */
    public String rootFolder;
    /**
     * When any of the three my-design flags is set, onCreate replaces multiPageJson with the
     * stored card found by reEditId.
     */
    public boolean isFromMyDesign;
    public boolean isFromMyDesignCanvasResize;
    public boolean isFromCanvasAutoResize;
    /**
     * Set to true only when loadCard starts a network fetch, and forwarded to the editor as
     * is_fresh_card.
     */
    public boolean isFreshCard;
    /**
     * Starts true; the share branch of onClick sets it to false before sharing, so further share
     * taps are ignored while it stays false.
     */
    public boolean canShare;
    public float screenScale;
    public float screenDensity;
    /**
     * Relative image paths for the current pass, in page order and with duplicates kept. onDestroy
     * sets it to null, and onImageDownloaded returns at once when it finds null.
     */
    public ArrayList imageUrls;
    /**
     * The pager adapter and the thumbnail adapter below both receive the same templates list
     * object. onResume notifies both, and onItemClick bounds its index by previewAdapter.items.
     */
    public MultiTypeAdapter3 previewAdapter;
    public GradientAdapter2 thumbnailAdapter;
    /**
     * Pages of the card as DesignItem objects. onCreate fills it, or replaces it with a newly
     * parsed list, before the adapters are built; openEditor puts this list into multiPageJson,
     * and the font and image passes rewrite fields of its items in place.
     */
    public ArrayList templates;
    /**
     * JSON object text from multiple_images_obj whose members are keyed by the ids listed in
     * imageSequence; onCreate parses pages from it when no stored card is used.
     */
    public String multipleImagesJson;
    /**
     * Order in which onCreate takes pages out of multipleImagesJson; null when the extra is
     * missing.
     */
    public ArrayList imageSequence;
    /**
     * Files offered by the share button: for each page its save file path, or else its sample
     * image, with empty entries left out.
     */
    public final ArrayList sharePaths;
    /**
     * From is_free_template, -1 by default; given to both adapters as their selectedPosition.
     */
    public int freeTemplateId;
    /**
     * Ad-free flag as last seen, compared in onResume to decide whether the adapters need
     * redrawing.
     */
    public boolean lastSettingState;
    public LinearLayoutManager layoutManager;
    public ActivityEditBinding binding;
    /**
     * Value of the is_offline extra. At 1, loadCard reuses multiPageJson, collectImageUrls skips
     * downloads, and openEditor does not insert a new row.
     */
    public int isOffline;
    /**
     * Created on the first share tap and used to post a TaskRunner 500 ms later.
     */
    public Handler handler;
    /**
     * Card whose page list becomes templates and which is sent to EditorActivity. onCreate starts
     * it as an empty CardItem, but a my-design reload replaces it with the stored card, or with
     * null when none is found.
     */
    public CardItem multiPageJson;

    static {
        DEFAULT_STATE = 0;
    }

    public EditActivity() {
        this.expectedImageCount = 0;
        this.loadedImageCount = 0;
        this.downloadedCount = 0;
        this.processedCount = 0;
        this.completedCount = 0;
        this.rootFolder = "";
        this.imageUrls = new ArrayList();
        this.isFreshCard = false;
        this.canShare = true;
        this.screenScale = 1.0f;
        this.screenDensity = 0.0f;
        this.multipleImagesJson = "";
        this.imageSequence = new ArrayList();
        this.templates = new ArrayList();
        this.sharePaths = new ArrayList();
        this.freeTemplateId = -1;
        this.lastSettingState = false;
    }

    /**
     * Counts one result of the image load pass. Successes raise loadedImageCount, and the success
     * that makes it equal expectedImageCount opens the editor. Every call raises completedCount;
     * when that reaches expectedImageCount while some loads failed, the retry overlay is shown.
     * Example: 3 expected with results true, false, true give loaded 2 and completed 3, so the
     * third call shows the error state and the editor does not open.
     */
    public static void onPageLoaded(EditActivity editActivity, boolean success) {
        if (success) {
            int i2 = editActivity.loadedImageCount + 1;
            editActivity.loadedImageCount = i2;
            if (editActivity.expectedImageCount == i2) {
                editActivity.openEditor();
            }
        }
        int i3 = editActivity.completedCount + 1;
        editActivity.completedCount = i3;
        int i4 = editActivity.expectedImageCount;
        // The second check keeps the error state from appearing when the final call was itself the
        // success that opened the editor.
        if (i3 != i4 || i4 == editActivity.loadedImageCount) return;
        editActivity.showErrorState();
    }

    // Distance between the child's center and the center of the visible area.
    public static int computeCenterOffset(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper helper) {
        // Example: decorated start 100 and width 200 give a child center of 200. With
        // clipToPadding, total space 600 and left padding 20, the container center is 320 and the
        // result is -120, so a negative value means the child lies left of center. Without
        // clipToPadding the full width is halved instead, and padding is ignored.
        int start = helper.getDecoratedStart(view);
        int childCenter = (helper.getDecoratedMeasurement(view) / 2) + start;
        int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = (helper.getTotalSpace() / 2) + helper.getLayoutManager().getPaddingLeft();
        } else {
            containerCenter = helper.getLayoutManager().getWidth() / 2;
        }
        return childCenter - containerCenter;
    }

    /**
     * Keeps the first item for each font file name and drops later ones, preserving input order,
     * by scanning the kept list for each input item, which is quadratic in the list size. Example:
     * a.ttf, b.ttf, a.ttf gives a.ttf, b.ttf. Kept items with a null file name are never matched,
     * and an input item with a null file name matches nothing, so such items are all kept.
     */
    public static ArrayList removeDuplicateFonts(ArrayList arrayList) {
        boolean z;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            FontItem fontItem = (FontItem) it.next();
            String fontFile = fontItem.getFontFile();
            Iterator it2 = arrayList2.iterator();
            while (true) {
                z = false;
                if (!it2.hasNext()) {
                    break;
                }
                FontItem fontItem2 = (FontItem) it2.next();
                if (fontItem2 != null && fontItem2.getFontFile() != null && fontItem2.getFontFile().equals(fontFile)) {
                    z = true;
                    break;
                }
            }
            if (!z) {
                arrayList2.add(fontItem);
            }
        }
        return arrayList2;
    }

    /**
     * Called with the URL of a font that could not be fetched. An empty URL shows the retry
     * overlay at once. Otherwise the URL is logged as a fatal exception together with jsonId; for
     * a non-zero jsonId the retry overlay is shown, and for 0 the text fonts of every page are
     * mapped again against the remote font families before image collection continues.
     */
    @Override
    public final void onFontUrlFailed(String str) {
        boolean isContextValid = AppUtils.isContextValid(this);
        if (!isContextValid) return;
        if (str.isEmpty()) {
            showErrorState();
            return;
        }
        String str3 = "Font Not Found : Json_id : " + this.jsonId + " URL : " + str;
        AppUtils.logFatalException(new Throwable(str3));
        // A card with a non-zero id stops here with the retry overlay, and its fonts are left as
        // they are.
        if (this.jsonId != 0) {
            if (AppUtils.isContextValid(this)) {
                showErrorState();
                return;
            }
            return;
        }
        // Unlike loadFonts, this catalog holds only the remote families, without the bundled Open
        // Sans family.
        FontResponse fontResponse = AppConfig.getInstance().getFontResponse();
        ArrayList arrayList = new ArrayList();
        if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null
                && FontUtils.getFontFamilyCount(fontResponse) > 0) {
            arrayList.addAll(fontResponse.getData().getFontFamily());
        }
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = this.templates;
        // With no pages there is nothing to map, so the retry overlay is shown.
        if (arrayList3 == null || arrayList3.size() <= 0) {
            showErrorState();
            return;
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it = this.templates.iterator();
        while (it.hasNext()) {
            DesignItem template = (DesignItem) it.next();
            if (template != null && template.getTextJson() != null) {
                arrayList4.addAll(template.getTextJson());
            }
        }

        if (arrayList4.size() > 0) {
            it = arrayList4.iterator();
            while (it.hasNext()) {
                Text text = (Text) it.next();
                if (text.getFontName() != null && !text.getFontName().isEmpty()) {
                    String fontName = text.getFontName();
                    // The file name after the last slash gets a lower-cased extension, so the
                    // comparison with each FontItem file name does not depend on the case of the
                    // extension. Example: fonts/Roboto-Bold.TTF becomes Roboto-Bold.ttf; a name
                    // without a dot such as Roboto stays as it is, and so does .ttf, whose base
                    // part is empty.
                    String substring = fontName.substring(fontName.lastIndexOf("/") + 1);
                    String extension = substring.contains(".") ? substring.substring(substring.lastIndexOf(".") + 1) : "";
                    String baseName;
                    if (substring.length() > 0 && substring.contains(".")) {
                        baseName = substring.substring(0, substring.lastIndexOf("."));
                    } else {
                        baseName = substring;
                    }
                    if (extension != null && !extension.isEmpty() && baseName != null && !baseName.isEmpty()) {
                        substring = new StringBuilder(baseName).append(".").append(extension.toLowerCase()).toString();
                    }

                    text.getFontName();
                    Iterator it2 = arrayList.iterator();
                    boolean matchFound = false;
                    while (it2.hasNext()) {
                        FontFamily fontFamily = (FontFamily) it2.next();
                        fontFamily.getName();
                        Iterator it3 = fontFamily.getFontList().iterator();
                        while (it3.hasNext()) {
                            FontItem fontItem = (FontItem) it3.next();
                            // The first family and item whose file name equals the normalized name
                            // win, and the text then holds that item's font URL instead of a path.
                            if (fontItem.getFontFile().equals(substring)) {
                                matchFound = true;
                                fontItem.getFontUrl();
                                text.setFontName(fontItem.getFontUrl());
                                break;
                            }
                        }
                        if (matchFound) break;
                    }
                    // An unmatched font is replaced by the bundled fonts/Chivo-Light.ttf path
                    // instead of being queued for download.
                    if (!matchFound) {
                        text.setFontName("fonts/Chivo-Light.ttf");
                    }
                }
            }
        }

        if (arrayList2.size() > 0) {
            AppConfig.getInstance().downloadFonts(EditActivity.removeDuplicateFonts(arrayList2), this);
        } else {
            this.collectImageUrls();
        }

    }

    @Override
    public final void onDismissed() {
    }

    /**
     * Runs the whole font pass again through loadFonts. Fonts that were already mapped now hold
     * URLs, and the pass again takes the text after the last slash as the file name to look up.
     */
    @Override
    public final void onFontsRetry() {

        boolean isContextValid = AppUtils.isContextValid(this);
        if (!isContextValid) return;
        this.loadFonts();
    }

    /**
     * Posts the body {} to ApiConstants.sessionTokenUrl, expecting a CatalogResponse, with no
     * extra headers; the success listener receives this activity and the card id i. Volley caching
     * is off, and DefaultRetryPolicy uses the shared timeout, one retry and a backoff multiplier
     * of 1.0. Any exception while building or queuing is printed and nothing else changes on
     * screen.
     */
    public final void fetchTemplateById(final int i) {
        try {
            final Request jsonRequest = new JsonRequest(ApiConstants.sessionTokenUrl, "{}", CatalogResponse.class, null, new TemplateSuccessListener(this, i), new TemplateErrorListener(this));
            jsonRequest.setShouldCache(false);
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout.intValue(), 1, 1.0f));
            CodedOutput.getInstance(this.getApplicationContext()).addRequest(jsonRequest);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Gathers the image paths of all pages and starts the download pass; offline cards and cards
     * with a stored row skip it and open the editor directly. Each path is fetched from
     * resourceBaseUrl plus the path into rootFolder unless that file already exists, in which case
     * onImageDownloaded(true) is called at once, inside this loop.
     */
    public final void collectImageUrls() {
        if (this.isOffline != 1 && this.reEditId == -1) {
            ArrayList collected = this.templates;
            this.imageUrls.clear();
            // Counters restart here so results from an earlier pass are not mixed into this one.
            this.expectedImageCount = 0;
            this.processedCount = 0;
            this.completedCount = 0;
            this.loadedImageCount = 0;
            this.downloadedCount = 0;
            // Image URLs are gathered per page in a fixed order: background, image stickers,
            // stickers, frame stickers, SVG stickers, frame, sample image. Empty strings are skipped, except for
            // image stickers, which are added as they are. Duplicates are kept, so a URL used
            // twice is counted twice in expectedImageCount.
            if (collected != null && collected.size() > 0) {
                Iterator iterator = collected.iterator();
                while (iterator.hasNext()) {
                    DesignItem template = (DesignItem) iterator.next();
                    if (template != null) {
                        if (template.getBackgroundJson() != null
                                && template.getBackgroundJson().getBackgroundImage() != null
                                && !template.getBackgroundJson().getBackgroundImage().equals("")) {
                            this.imageUrls.add(template.getBackgroundJson().getBackgroundImage());
                        }
                        if (template.getImageStickerJson() != null) {
                            Iterator stIt = template.getImageStickerJson().iterator();
                            while (stIt.hasNext()) {
                                ImageSticker imageSticker = (ImageSticker) stIt.next();
                                this.imageUrls.add(imageSticker.getImageStickerImage());
                            }
                        }
                        if (template.getStickerJson() != null) {
                            Iterator stIt2 = template.getStickerJson().iterator();
                            while (stIt2.hasNext()) {
                                StickerConfig stickerJson = (StickerConfig) stIt2.next();
                                if (stickerJson.getStickerImage() != null && !stickerJson.getStickerImage().equals("")) {
                                    this.imageUrls.add(stickerJson.getStickerImage());
                                }
                            }
                        }
                        if (template.getFrameImageStickerJson() != null) {
                            Iterator stIt3 = template.getFrameImageStickerJson().iterator();
                            while (stIt3.hasNext()) {
                                FrameImageSticker frameImageStickerJson = (FrameImageSticker) stIt3.next();
                                if (frameImageStickerJson.getStickerImage() != null && !frameImageStickerJson.getStickerImage().equals("")) {
                                    this.imageUrls.add(frameImageStickerJson.getStickerImage());
                                }
                            }
                        }
                        if (template.getSvgStickerJson() != null) {
                            for (StickerData svgSticker : template.getSvgStickerJson()) {
                                if (svgSticker.getStickerImage() != null && !svgSticker.getStickerImage().equals("")) {
                                    this.imageUrls.add(svgSticker.getStickerImage());
                                }
                            }
                        }
                        if (template.getFrameJson() != null
                                && template.getFrameJson().getFrameImage() != null
                                && !template.getFrameJson().getFrameImage().equals("")) {
                            this.imageUrls.add(template.getFrameJson().getFrameImage());
                        }
                        if (template.getSampleImg() != null && template.getSampleImg() != null
                                && !template.getSampleImg().equals("")) {
                            this.imageUrls.add(template.getSampleImg());
                        }
                    }
                }
            }

            // With no images the editor opens at once, because no download result would arrive to
            // bring a counter up to expectedImageCount.
            this.expectedImageCount = this.imageUrls.size();
            if (this.expectedImageCount == 0) {
                this.openEditor();
                return;
            }
            Iterator iterator = this.imageUrls.iterator();
            while (iterator.hasNext()) {
                String url = (String) iterator.next();
                if (this.fileStorage != null
                        && ApiConstants.resourceBaseUrl != null
                        && !ApiConstants.resourceBaseUrl.isEmpty()) {
                    // Spaces are encoded as %20 in the remote URL only; the local file keeps the
                    // raw name. Example: path bg/a b.png is fetched from resourceBaseUrl +
                    // bg/a%20b.png and saved as rootFolder/bg/a b.png.
                    String str3 = (ApiConstants.resourceBaseUrl + url).replace(" ", "%20");
                    FileManager.createDirectory(this.rootFolder);
                    String str4 = this.rootFolder + "/" + url;
                    if (!FileManager.fileExists(str4)) {
                        // PRDownloader saves into rootFolder with the relative path as file name;
                        // the TaggedHolder passed to start receives the result for this url.
                        final com.downloader.request.DownloadRequest downloadTask = com.downloader.PRDownloader.download(str3, this.rootFolder, url).build();
                        downloadTask.setOnProgressListener(new RetryBinding(26));
                        downloadTask.start(
                        new TaggedHolder(this, 12, url, false));
                    } else {
                        FileUtils.normalizePath(this.rootFolder + "/" + url);
                        this.onImageDownloaded(true);
                    }
                }
            }
            return;
        }
        this.openEditor();
    }

    public final Gson getGson() {
        if (this.gson == null) {
            this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        return this.gson;
    }

    /**
     * Requests the JSON of card i. Without a stored session token it calls fetchTemplateById(i)
     * instead. Otherwise the body is the Gson form of a CatalogPageRequest with the id and a cache
     * flag, sent to templateJsonUrl with a Bearer Authorization header; SaveSuccessListener gets
     * the response, SaveErrorListener gets i for the failure case, and timeout and retries match
     * fetchTemplateById.
     */
    public final void fetchCardJson(final int i) {
        String str = AppStateManager.getPendingList().getSessionToken();
        if (str == null || str.length() == 0) {
            fetchTemplateById(i);
            return;
        }
        CatalogPageRequest catalogPageRequest = new CatalogPageRequest();
        catalogPageRequest.setJsonId(i);
        if (AppStateManager.getPendingList() != null) {
            // The cache flag is 1 when API caching is enabled or no settings object exists, and 0
            // otherwise.
            catalogPageRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        } else {
            catalogPageRequest.setIsCacheEnable(1);
        }
        String json = this.getGson().toJson(catalogPageRequest, CatalogPageRequest.class);
        String str3 = ApiConstants.templateJsonUrl;
        HashMap hashMap = new HashMap();
        hashMap.put("Authorization", "Bearer ".concat(str));
        final Request jsonRequest = new JsonRequest(str3, json, JsonResponse.class, hashMap, new SaveSuccessListener(this), new SaveErrorListener(this, i));
        jsonRequest.setShouldCache(false);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout.intValue(), 1, 1.0f));

        CodedOutput.getInstance(this).addRequest(jsonRequest);
    }

    /**
     * Builds the GradientAdapter2 for the thumbnail strip over templates (the same list object,
     * not a copy) with freeTemplateId as the selected position. Scale stays 1.0 unless the context
     * is valid, in which case ScreenUtils supplies it, and extra is the prefix URL from settings.
     * onCreate calls this after the pager adapter is set; the layout manager for this RecyclerView
     * is attached later in onCreate.
     */
    public final void setupThumbnailList() {
        RecyclerView recyclerView = (RecyclerView) this.binding.previewImgRecycler;
        AppStateManager stateManager = new AppStateManager(this);
        ArrayList arrayList = this.templates;
        int i = this.freeTemplateId;
        GradientAdapter2 gradientAdapter = new GradientAdapter2();
        new ArrayList();
        gradientAdapter.scale = 1.0f;
        gradientAdapter.extra = "";
        gradientAdapter.activity = this;
        gradientAdapter.imageLoader = stateManager;
        gradientAdapter.items = arrayList;
        gradientAdapter.recyclerView = recyclerView;
        gradientAdapter.selectedPosition = i;
        boolean isContextValid = AppUtils.isContextValid(this);
        if (isContextValid) {
            gradientAdapter.scale = ScreenUtils.getScreenScale(this);
        }
        gradientAdapter.extra = AppStateManager.getPendingList().getPrefixUrl();
        this.thumbnailAdapter = gradientAdapter;
        gradientAdapter.settings = this;
        ((RecyclerView) this.binding.previewImgRecycler).setAdapter(gradientAdapter);
    }

    /**
     * End point of the load paths: hides the spinner, overlay, loading label and retry button,
     * then, if the card and its pages exist, puts templates into the card and starts
     * EditorActivity. For an online card without a stored row the card JSON is inserted first, so
     * the editor receives the new row id as re_edit_id. This screen finishes after starting the
     * editor.
     */
    public final void openEditor() {
        boolean isContextValid = AppUtils.isContextValid(this);
        if (isContextValid) {
            ((ProgressBar) this.binding.progressBar).setVisibility(8);
            ((View) this.binding.layDisableView).setVisibility(8);
            ((LinearLayout) this.binding.btnLoading).setVisibility(8);
            ((LinearLayout) this.binding.btnReTry).setVisibility(8);
            // Without a card or pages the overlays stay hidden and nothing is launched.
            if (this.multiPageJson != null) {
                ArrayList arrayList = this.templates;
                if (arrayList == null || arrayList.size() <= 0) return;
                this.multiPageJson.setJsonListObjArrayList(this.templates);
                // Offline cards are not written to the database here.
                if (this.isOffline != 1) {
                    final int i = this.reEditId;
                    if (i == -1
                            && this.contentHelper != null
                            && this.multiPageJson != null) {
                        if (i != -1) {
                            boolean exists = this.contentHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) i);
                            if (exists) {
                                cardRepository.updateCardJson(this.reEditId, this.getGson().toJson(this.multiPageJson));
                            } else {

                                this.reEditId = Integer.parseInt(cardRepository.insertCardJson(this.getGson().toJson(this.multiPageJson)));
                            }

                        } else {

                            this.reEditId = Integer.parseInt(cardRepository.insertCardJson(this.getGson().toJson(this.multiPageJson)));
                        }

                    }

                }

                final CardItem multiPageJson = this.multiPageJson;
                if (multiPageJson == null
                        || multiPageJson.getJsonListObjArrayList() == null
                        || multiPageJson.getJsonListObjArrayList().size() <= 0) return;
                // The orientation comes from ApiConstants, not from the card.
                final int orientation = ApiConstants.defaultOrientation;
                boolean isContextValid2 = AppUtils.isContextValid(this);
                if (isContextValid2) {
                    final Intent intent = new Intent(this, EditorActivity.class);
                    final Bundle dataBundle = new Bundle();
                    dataBundle.putInt("orientation", orientation);
                    dataBundle.putInt("re_edit_id", this.reEditId);
                    dataBundle.putBoolean("is_fresh_card", this.isFreshCard);
                    // The card travels as a Serializable, so CardItem and everything it holds must
                    // be serializable for the bundle to be written.
                    dataBundle.putSerializable("multiple_page_json_obj", multiPageJson);
                    dataBundle.putBoolean("is_come_from_my_design", this.isFromMyDesign);
                    intent.putExtra("bundle", dataBundle);
                    this.startActivity(intent);
                    this.finish();
                }
            }
        }
    }

    /**
     * Any result for request code 123 runs the storage permission request again, whatever
     * resultCode says.
     */
    @Override
    public final void onActivityResult(final int i, final int resultCode, final Intent intent) {
        super.onActivityResult(i, resultCode, intent);
        if (i == 123) {
            this.requestStoragePermission();
        }
    }

    /**
     * Handles the close, share and retry buttons. btnLoading is also wired to this listener but
     * matches neither share nor retry, so tapping it does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.infographicmaker.R.id.btnClose) {
            this.finish();
        } else if (id != com.infographicmaker.R.id.btnReTry) {
            if (id == com.infographicmaker.R.id.btnTextShare && this.canShare) {

                // canShare goes false before anything is shared, so repeated taps are dropped; a
                // TaskRunner is posted below 500 ms later.
                this.canShare = false;
                CardItem multiPageJson = this.multiPageJson;
                // Export type 1 shares the PDF at the first page's save path, and nothing is
                // shared when that path is empty or missing. Any other type, or no card at all,
                // shares the image paths gathered in onCreate.
                if (multiPageJson != null && multiPageJson.getExportType() == 1) {
                    ArrayList arrayList = this.templates;
                    if (arrayList != null && arrayList.size() > 0) {
                        DesignItem firstTemplate = (DesignItem) this.templates.get(0);
                        if (firstTemplate != null) {
                            String saveFilePath = firstTemplate.getSaveFilePath();
                            if (saveFilePath != null && !saveFilePath.isEmpty()) {
                                AppUtils.sharePdf(this, saveFilePath);
                            }
                        }
                    }
                } else {
                    ArrayList arrayList2 = this.sharePaths;
                    if (arrayList2 != null && arrayList2.size() > 0) {
                        AppUtils.shareImages(this, arrayList2, "");
                    } else {
                        // With nothing to share, an OK dialog built from the share_unavailable and
                        // design_preview strings is shown if the context is still valid; errors
                        // while building it are printed.
                        String string = this.getString(com.infographicmaker.R.string.share_unavailable);
                        String string2 = this.getString(com.infographicmaker.R.string.design_preview);
                        try {
                            AlertDialogFragment confirmDialog = AlertDialogFragment.newDialogWithOk(string, string2, this.getString(com.infographicmaker.R.string.button_ok));
                            confirmDialog.listener = new ErrorCallback(27);
                            boolean isContextValid1 = AppUtils.isContextValid(this);
                            if (isContextValid1) {
                                Dialog dialog = confirmDialog.onCreateDialog(this);
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }

                if (handler == null) {
                    handler = new Handler();
                }
                handler.postDelayed(new TaskRunner(this, 13), 500L);
            }
        } else {
            // Retry checks storage access again; 0 is PackageManager.PERMISSION_GRANTED. Below API
            // 29 both read and write must be granted and from 29 read is enough; on API 33 and
            // above loading starts even without read access, while on 29 to 32 without it the
            // permission is requested again.
            PackageManager packageManager = getPackageManager();
            if (Build.VERSION.SDK_INT < 29) {
                if (packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()) == 0
                        && packageManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getPackageName()) == 0) {
                    showLoadingState();
                    loadCard();
                } else {
                    requestStoragePermission();
                }
            } else if (packageManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", getPackageName()) == 0) {
                showLoadingState();
                loadCard();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                loadCard();
            } else {
                requestStoragePermission();
            }
        }

    }

    /**
     * Sets up helpers and the view binding, reads the intent, decides where pages come from, fills
     * templates, sharePaths and both adapters, then starts loading. Loading begins directly on API
     * 33 and above and through requestStoragePermission below it. With no pages neither the
     * adapters nor loading are set up, though the thumbnail layout and click listeners still are.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        sessionManager = new AppStateManager(this);
        fileStorage = new FileManager(this);
        MediaStoreQuery contentHelper1 = new MediaStoreQuery();
        contentHelper1.resolver = getContentResolver();
        contentHelper = contentHelper1;
        cardRepository = new DispatchHelper((Context) this);
        multiPageJson = new CardItem();
        getGson();
        // Images downloaded by collectImageUrls land under this folder, and onImageDownloaded
        // rewrites page fields to point into it.
        rootFolder = fileStorage.getRootPath() + "/" + BusinessCardApplication.ROOT_FOLDER;
        boolean adFree = AppStateManager.getPendingList().isAdFree();

        // Snapshot compared in onResume.
        lastSettingState = adFree;
        screenScale = ScreenUtils.getScreenScale(this);
        screenDensity = ScreenUtils.getScreenDensity(this);
        final View inflate = this.getLayoutInflater().inflate(com.infographicmaker.R.layout.activity_aspect_edit_card_v2, null, false);
        // Before each lookup i is set to the id being looked up, so if a lookup returns null the
        // exception at the end names that view. btnEdit and relClose are checked for presence but
        // not kept in the binding.
        int i = com.infographicmaker.R.id.btnClose;
        final ShapeableImageView btnClose = (ShapeableImageView) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.btnClose);
        if (btnClose != null) {
            i = com.infographicmaker.R.id.btnEdit;
            if ((MaterialCardView) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.btnEdit) != null) {
                i = com.infographicmaker.R.id.btnLoading;
                final LinearLayout btnLoading = (LinearLayout) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.btnLoading);
                if (btnLoading != null) {
                    i = com.infographicmaker.R.id.btnReTry;
                    final LinearLayout btnReTry = (LinearLayout) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.btnReTry);
                    if (btnReTry != null) {
                        i = com.infographicmaker.R.id.btnTextShare;
                        final MaterialTextView btnTextShare = (MaterialTextView) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.btnTextShare);
                        if (btnTextShare != null) {
                            i = com.infographicmaker.R.id.layDisableView;
                            final View disableView = ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.layDisableView);
                            if (disableView != null) {
                                i = com.infographicmaker.R.id.layRecycler;
                                final LinearLayout layRecycler = (LinearLayout) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.layRecycler);
                                if (layRecycler != null) {
                                    i = com.infographicmaker.R.id.previewImgRecycler;
                                    final RecyclerView previewRecycler = (RecyclerView) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.previewImgRecycler);
                                    if (previewRecycler != null) {
                                        i = com.infographicmaker.R.id.progressBar;
                                        final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.progressBar);
                                        if (progressBar != null) {
                                            i = com.infographicmaker.R.id.relClose;
                                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.relClose) != null) {
                                                i = com.infographicmaker.R.id.viewpager;
                                                final ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, com.infographicmaker.R.id.viewpager);
                                                if (viewPager != null) {
                                                    final RelativeLayout rootLayout = (RelativeLayout) inflate;
                                                    binding = new ActivityEditBinding(rootLayout, btnClose, btnLoading, btnReTry, btnTextShare, disableView, layRecycler, previewRecycler, progressBar, viewPager);
                                                    this.setContentView(rootLayout);
                                                    final Intent intent = this.getIntent();
                                                    if (intent != null) {
                                                        // Defaults when extras are absent: json_id 0,
                                                        // is_offline 0, re_edit_id -1, is_free_template -1,
                                                        // and false for the three flags.
                                                        jsonId = intent.getIntExtra("json_id", 0);
                                                        isOffline = intent.getIntExtra("is_offline", 0);
                                                        this.reEditId = intent.getIntExtra("re_edit_id", -1);
                                                        this.isFromMyDesign = intent.getBooleanExtra("is_come_from_my_design", false);
                                                        this.isFromMyDesignCanvasResize = intent.getBooleanExtra("is_come_from_my_design_canvas_resize", false);
                                                        this.isFromCanvasAutoResize = intent.getBooleanExtra("is_come_from_canvas_auto_resize", false);
                                                        this.multipleImagesJson = intent.getStringExtra("multiple_images_obj");
                                                        this.imageSequence = intent.getStringArrayListExtra("multiple_img_sequence");
                                                        this.freeTemplateId = intent.getIntExtra("is_free_template", -1);
                                                        intent.getFloatExtra("old_card_width", -1.0f);
                                                        intent.getFloatExtra("old_card_height", -1.0f);
                                                        intent.getStringExtra("catalog_name");
                                                        // When any of the three my-design flags is set, the
                                                        // stored card for reEditId replaces multiPageJson.
                                                        // With no repository, an id of -1, or no stored
                                                        // card, multiPageJson becomes null and later steps
                                                        // that need a card skip their work.
                                                        if (this.isFromMyDesign || this.isFromMyDesignCanvasResize || this.isFromCanvasAutoResize) {
                                                            final DispatchHelper repository = this.cardRepository;
                                                            CardItem loadedCard = null;
                                                            if (repository != null) {
                                                                final int editId = this.reEditId;
                                                                if (editId != -1) {
                                                                    final CardItem card = repository.getCardById(editId);
                                                                    if (card != null) {
                                                                        loadedCard = card;
                                                                    }
                                                                }
                                                            }
                                                            this.multiPageJson = loadedCard;

                                                            if (loadedCard != null && loadedCard.getJsonListObjArrayList() != null && !this.multiPageJson.getJsonListObjArrayList().isEmpty()) {
                                                                // Converts pages not yet marked as migrated: the
                                                                // colors of each re-edited SVG sticker are rewritten
                                                                // into text form. Only pages with at least one SVG
                                                                // sticker get the migrated mark, and an exception in
                                                                // one page is printed before the loop moves on to
                                                                // the next page.
                                                                for (DesignItem template : this.multiPageJson.getJsonListObjArrayList()) {
                                                                    if (template != null
                                                                            && !template.getOldUserSVGTemplatesMigratedToNewSvgJson()
                                                                            && this.cardRepository != null) {
                                                                        try {
                                                                            if (template.getSvgStickerJson() != null
                                                                                    && !template.getSvgStickerJson().isEmpty()) {


                                                                                Iterator stickerIt = template.getSvgStickerJson().iterator();
                                                                                while (stickerIt.hasNext()) {
                                                                                    StickerData stickerData = (StickerData) stickerIt.next();
                                                                                    if (stickerData != null && stickerData.getSvgColors() != null && !stickerData.getSvgColors()
                                                                                                                                                                    .isEmpty()
                                                                                            && stickerData.getReEdited()) {
                                                                                        ArrayList<SvgColor> arrayList = new ArrayList<>();
                                                                                        Iterator svgColorsIt = stickerData.getSvgColors().iterator();
                                                                                        while (svgColorsIt.hasNext()) {
                                                                                            SvgColor svgColor = (SvgColor) svgColorsIt.next();
                                                                                            // Only colors with both a replace and an original
                                                                                            // value are kept; null entries and entries missing
                                                                                            // either value are left out of the new list.
                                                                                            if (svgColor != null && svgColor.getReplaceColor() != null && svgColor.getOriginalColor() != null) {
                                                                                                Integer replaceColor = svgColor.getReplaceColor();
                                                                                                Integer originalColor = svgColor.getOriginalColor();
                                                                                                if (replaceColor != null && originalColor != null) {
                                                                                                    svgColor.getReplaceColor();
                                                                                                    svgColor.getOriginalColor();
                                                                                                    // %08x writes the Integer as eight hex digits,
                                                                                                    // showing negative values as their unsigned two's
                                                                                                    // complement. Example: 0xFF336699 becomes #ff336699
                                                                                                    // and 0x336699 becomes #00336699. replaceColor is
                                                                                                    // then set to 0.
                                                                                                    svgColor.setColor(String.format("#%08x", replaceColor));
                                                                                                    svgColor.setOldColor(String.format("#%08x", originalColor));
                                                                                                }
                                                                                                svgColor.setReplaceColor(0);
                                                                                                arrayList.add(svgColor);
                                                                                            }
                                                                                        }

                                                                                        stickerData.setSvgColors(arrayList);
                                                                                    }
                                                                                }

                                                                                template.setOldUserSVGTemplatesMigratedToNewSvgJson(Boolean.TRUE);
                                                                                template.getSvgStickerJson()
                                                                                        .toString();
                                                                            }
                                                                        } catch (Throwable throwable) {
                                                                            throwable.printStackTrace();
                                                                        }
                                                                    }

                                                                }

                                                                // The converted card is saved: the row for reEditId
                                                                // is updated if it exists; otherwise the card is
                                                                // inserted and reEditId takes the new row id. With
                                                                // reEditId -1 a new row is inserted.
                                                                if (this.contentHelper != null && this.multiPageJson != null) {
                                                                    final int editId = this.reEditId;
                                                                    if (editId != -1) {
                                                                        final boolean exists = this.contentHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) editId);
                                                                        if (exists) {
                                                                            final DispatchHelper repository2 = this.cardRepository;
                                                                            final String json = this.getGson().toJson(this.multiPageJson);
                                                                            repository2.updateCardJson(this.reEditId, json);
                                                                        } else {
                                                                            this.reEditId = Integer.parseInt(this.cardRepository.insertCardJson(this.getGson().toJson(this.multiPageJson)));
                                                                        }

                                                                    } else {
                                                                        this.reEditId = Integer.parseInt(this.cardRepository.insertCardJson(this.getGson().toJson(this.multiPageJson)));
                                                                    }

                                                                }

                                                            }

                                                        }

                                                        Objects.toString(this.imageSequence);
                                                        Objects.toString(this.multiPageJson);
                                                    }

                                                    // Pages come from multiPageJson when offline, or
                                                    // when a stored row id is set and a card exists;
                                                    // templates is cleared and refilled in place, and
                                                    // keeps its old contents if the card has no page
                                                    // list. Any other case parses pages from
                                                    // multipleImagesJson.
                                                    CardItem multiPageJson = null;
                                                    if (this.isOffline == 1 && (multiPageJson = this.multiPageJson) != null) {
                                                        if (this.templates != null
                                                                && multiPageJson.getJsonListObjArrayList() != null) {
                                                            this.templates.clear();
                                                            this.templates.addAll(this.multiPageJson.getJsonListObjArrayList());
                                                        }
                                                    } else if (this.reEditId != -1
                                                            && (multiPageJson = this.multiPageJson) != null) {
                                                        if (this.templates != null
                                                                && multiPageJson.getJsonListObjArrayList() != null) {
                                                            this.templates.clear();
                                                            this.templates.addAll(this.multiPageJson.getJsonListObjArrayList());
                                                        }
                                                    } else {
                                                        ArrayList templates3 = new ArrayList();
                                                        String multipleImagesJson = this.multipleImagesJson;
                                                        if (multipleImagesJson != null && !multipleImagesJson.isEmpty()) {
                                                            ArrayList imageSequence = this.imageSequence;
                                                            if (imageSequence != null && imageSequence.size() > 0) {
                                                                try {
                                                                    // Each id in imageSequence selects a member of the
                                                                    // JSON object, which Gson turns into a DesignItem,
                                                                    // so page order follows imageSequence. Example: the
                                                                    // sequence 12, 7 gives the page for key 12 first. A
                                                                    // missing key or malformed JSON throws; pages parsed
                                                                    // before it are kept and later ones are dropped.
                                                                    final JSONObject jSONObject1 = new JSONObject(this.multipleImagesJson);
                                                                    final Iterator iterator = this.imageSequence.iterator();
                                                                    while (iterator.hasNext()) {
                                                                        String objJsonId = (String) iterator.next();
                                                                        JSONObject jSONObjectJsonId = jSONObject1.getJSONObject(objJsonId);
                                                                        templates3.add(this.getGson().fromJson(jSONObjectJsonId.toString(), DesignItem.class));
                                                                    }

                                                                } catch (final Throwable throwable) {
                                                                    throwable.printStackTrace();
                                                                }

                                                            }

                                                        }

                                                        // templates becomes a new list object here, before
                                                        // any adapter is built from it.
                                                        this.templates = templates3;
                                                    }

                                                    this.templates.size();
                                                    ArrayList arrayList = this.templates;
                                                    if (arrayList != null && arrayList.size() > 0) {
                                                        // Share paths prefer a page's save file and fall
                                                        // back to its sample image; pages with neither add
                                                        // nothing. Example: page one with save path A and
                                                        // page two with an empty save path but sample image
                                                        // S give A, S.
                                                        if (this.templates != null && this.sharePaths != null) {
                                                            this.sharePaths.clear();
                                                            ArrayList arrayList2 = this.templates;
                                                            if (arrayList2 != null && arrayList2.size() > 0) {
                                                                sharePaths.clear();
                                                                for (DesignItem template : (ArrayList<DesignItem>) templates) {
                                                                    if (template != null) {
                                                                        String saveFilePath = "";
                                                                        if (template.getSaveFilePath() != null && !template.getSaveFilePath()
                                                                                                                                                   .isEmpty()) {
                                                                            saveFilePath = template.getSaveFilePath();
                                                                        } else if (template.getSampleImg() != null && !template.getSampleImg()
                                                                                                                                                              .isEmpty()) {
                                                                            saveFilePath = template.getSampleImg();
                                                                        }

                                                                        if (saveFilePath != null && !saveFilePath.isEmpty()) {
                                                                            sharePaths.add(saveFilePath);
                                                                        }
                                                                    }

                                                                }

                                                            }

                                                        }

                                                        final Object previewRecyclerView = this.binding.previewImgRecycler;
                                                        final AppStateManager stateManager = new AppStateManager(this);
                                                        final ArrayList previewTemplates = this.templates;
                                                        final int freeTemplateId = this.freeTemplateId;
                                                        // The pager adapter receives the same templates
                                                        // list, freeTemplateId as its selected position and
                                                        // the prefix URL as its source.
                                                        final MultiTypeAdapter3 adapter = new MultiTypeAdapter3(3);
                                                        new ArrayList();
                                                        adapter.source = "";
                                                        adapter.host = this;
                                                        adapter.attached = stateManager;
                                                        adapter.items = previewTemplates;
                                                        adapter.selectedPosition = freeTemplateId;
                                                        boolean isContextValid = AppUtils.isContextValid(this);
                                                        if (isContextValid) {
                                                            ScreenUtils.getScreenScale(this);
                                                        }

                                                        adapter.source = AppStateManager.getPendingList().getPrefixUrl();
                                                        this.previewAdapter = adapter;
                                                        // Adapter, transformer, thumbnail list and
                                                        // page-change callback are set in one try block, so
                                                        // an exception skips the remaining steps, is
                                                        // printed, and loading still starts below.
                                                        try {
                                                            ((ViewPager2) this.binding.viewpager).setAdapter(adapter);
                                                            ((ViewPager2) this.binding.viewpager).setPageTransformer(new PreviewPageTransformer(this));
                                                            setupThumbnailList();
                                                            ((ViewPager2) this.binding.viewpager).registerOnPageChangeCallback(new PageChangeDispatcher(this, 1));
                                                        } catch (Throwable throwable) {
                                                            throwable.printStackTrace();
                                                        }

                                                        if (Build.VERSION.SDK_INT >= 33) {
                                                            this.loadCard();
                                                        } else {
                                                            this.requestStoragePermission();
                                                        }

                                                    }

                                                    // Thumbnails scroll horizontally and snap with
                                                    // LinearSnapHelper, which also handles flings.
                                                    this.layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                                                    ((RecyclerView) this.binding.previewImgRecycler).setLayoutManager(this.layoutManager);
                                                    final SnapHelper snapHelper = new LinearSnapHelper();
                                                    snapHelper.attachToRecyclerView((RecyclerView) this.binding.previewImgRecycler);
                                                    ((RecyclerView) this.binding.previewImgRecycler).setOnFlingListener(snapHelper);
                                                    ((RecyclerView) this.binding.previewImgRecycler).addItemDecoration(new SpacingDecoration(this, 1));
                                                    ((ShapeableImageView) this.binding.btnClose).setOnClickListener(this);
                                                    ((LinearLayout) this.binding.btnReTry).setOnClickListener(this);
                                                    ((MaterialTextView) this.binding.btnTextShare).setOnClickListener(this);
                                                    ((LinearLayout) this.binding.btnLoading).setOnClickListener(this);
                                                    // With exactly one page the thumbnail strip is
                                                    // hidden; with more it keeps its layout visibility.
                                                    final ArrayList arrayList6 = this.templates;
                                                    if (arrayList6 != null && arrayList6.size() == 1) {
                                                        final View recyclerLayout = (LinearLayout) this.binding.layRecycler;
                                                        if (recyclerLayout != null) {
                                                            recyclerLayout.setVisibility(8);
                                                        } else {
                                                            recyclerLayout.setVisibility(0);
                                                        }

                                                    }

                                                    return;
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

        // Reached only when a required view is missing; the message carries the resource name of
        // id i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Drops references held by this screen and resets the font downloader state in AppConfig.
     * AppConfig comes from getInstance, so its listener and lists outlive this activity; here this
     * screen is removed as the font listener and the download queue and downloaded-font list are
     * emptied.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.sessionManager != null) {
            this.sessionManager = null;
        }

        if (this.gson != null) {
            this.gson = null;
        }

        if (this.contentHelper != null) {
            this.contentHelper = null;
        }
        if (this.cardRepository != null) {
            this.cardRepository = null;
        }

        if (this.fileStorage != null) {
            this.fileStorage = null;
        }

        AppConfig fontManager = AppConfig.getInstance();
        if (fontManager.fontListener != null) {
            fontManager.fontListener = null;
        }

        if (fontManager.downloadQueue != null) {
            fontManager.downloadQueue.clear();
        }

        if (fontManager.downloadedFonts != null) {
            fontManager.downloadedFonts.clear();
        }

        if (this.cachedPath != null) {
            this.cachedPath = null;
        }

        if (this.rootFolder != null) {
            this.rootFolder = null;
        }

        // imageUrls becomes null so that download results arriving after destruction return early
        // in onImageDownloaded.
        ArrayList urls = this.imageUrls;
        if (urls != null) {
            urls.clear();
            this.imageUrls = null;
        }

        if (this.handler != null) {
            this.handler = null;
        }

    }

    @Override
    public final void onItemClick(final int i, final Object item) {
    }

    @Override
    public final void onItemClick(final View view, final int i) {
    }

    /**
     * Moves the pager to the tapped index and scrolls the thumbnail strip to it, ignoring indexes
     * not below the pager adapter's item count; nothing happens before previewAdapter is built.
     */
    @Override
    public final void onItemClick(final int index, final String likedTypeImgUrl) {
        MultiTypeAdapter3 adapter = this.previewAdapter;
        if (adapter != null && adapter.items.size() > index) {
            ((ViewPager2) binding.viewpager).setCurrentItem(index);
            this.scrollToThumbnail(index);
        }
    }

    @Override
    public final void onItemChecked(final int n, final Boolean b) {
    }

    /**
     * When the ad-free setting differs from the value last seen, the new value is stored and both
     * adapters are told to redraw all items.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean adFree = AppStateManager.getPendingList()
                                        .isAdFree();
        boolean lastSettingState1 = lastSettingState;
        if (lastSettingState1 != adFree) {
            lastSettingState = AppStateManager.getPendingList()
                                              .isAdFree();
            if (previewAdapter != null) {
                previewAdapter.notifyDataSetChanged();
            }

            if (thumbnailAdapter != null) {
                thumbnailAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Always asks for READ_EXTERNAL_STORAGE. API 33 and above add READ_MEDIA_IMAGES, and below 29 adds
     * WRITE_EXTERNAL_STORAGE. onSameThread makes Dexter deliver results on the calling thread.
     * Does nothing when the context is not valid.
     */
    public final void requestStoragePermission() {
        boolean isContextValid = AppUtils.isContextValid(this);
        if (!isContextValid) return;

        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 33) {
            permissions.add("android.permission.READ_MEDIA_IMAGES");
        } else if (sdkInt < 29) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionResultListener2(this, 1))
                .withErrorListener(new RetryBinding(28)).onSameThread().check();
    }

    /**
     * Does nothing until onCreate has set layoutManager, or for a negative position. A
     * CenterSmoothScroller built with this activity and the manager is started toward the target
     * position.
     */
    public final void scrollToThumbnail(int position) {
        LinearLayoutManager manager = layoutManager;
        if (manager != null && position >= 0) {
            View recyclerView = (RecyclerView) binding.previewImgRecycler;
            if (recyclerView != null && position >= 0) {
                RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(this, recyclerView.getContext(), manager, 0);
                smoothScroller.setTargetPosition(position);
                manager.startSmoothScroll(smoothScroller);
            }
        }
    }


    /**
     * Visibility 8 is View.GONE and 0 is View.VISIBLE. The error state hides the spinner and
     * loading label and shows the overlay with the retry button, whose click goes through the
     * retry branch of onClick.
     */
    public final void showErrorState() {
        boolean isContextValid = AppUtils.isContextValid(this);
        if (!isContextValid) return;
        ((ProgressBar) this.binding.progressBar).setVisibility(8);
        ((View) this.binding.layDisableView).setVisibility(0);
        ((LinearLayout) this.binding.btnLoading).setVisibility(8);
        ((LinearLayout) this.binding.btnReTry).setVisibility(0);
    }

    /**
     * The loading state shows the spinner, overlay and loading label and hides retry; openEditor
     * later hides all four.
     */
    public final void showLoadingState() {

        boolean isContextValid = AppUtils.isContextValid(this);
        if (!isContextValid) return;
        ((ProgressBar) this.binding.progressBar).setVisibility(0);
        ((View) this.binding.layDisableView).setVisibility(0);
        ((LinearLayout) this.binding.btnReTry).setVisibility(8);
        ((LinearLayout) this.binding.btnLoading).setVisibility(0);
    }

    /**
     * Chooses the load path. Offline cards and cards with a stored row go to loadFonts when
     * multiPageJson exists and do nothing otherwise. Any other card counts as fresh: isFreshCard
     * is set and fetchCardJson requests it by jsonId.
     */
    public final void loadCard() {

        if (this.isOffline == 1) {

            final CardItem multiPageJson = this.multiPageJson;
            if (multiPageJson != null) {
                this.showLoadingState();
                this.loadFonts();
            }
        } else {
            if (this.reEditId != -1) {
                final CardItem multiPageJson2 = this.multiPageJson;
                if (multiPageJson2 != null) {
                    this.showLoadingState();
                    this.loadFonts();
                }

            } else {
                this.isFreshCard = true;
                this.showLoadingState();
                fetchCardJson(this.jsonId);
            }

        }

    }

    /**
     * Counts one download result and, once every expected download has succeeded, switches from
     * the download pass to the load pass. On the success that brings downloadedCount up to
     * expectedImageCount, each non-empty image field of every page is replaced by
     * FileUtils.normalizePath of rootFolder + "/" + the old value. Example: with rootFolder R, a
     * background bg/1.png becomes normalizePath("R/bg/1.png").
     */
    public final void onImageDownloaded(final boolean b) {
        if (this.imageUrls == null) return;
        if (b) {
            final int downloadedCount = this.downloadedCount + 1;
            this.downloadedCount = downloadedCount;
            if (this.expectedImageCount == downloadedCount) {
                final ArrayList currentTemplates = this.templates;
                if (currentTemplates != null && currentTemplates.size() > 0) {
                    final Iterator iterator = this.templates.iterator();
                    while (iterator.hasNext()) {
                        final DesignItem template = (DesignItem) iterator.next();
                        if (template != null) {
                            if (template.getBackgroundJson() != null
                                    && template.getBackgroundJson()
                                                             .getBackgroundImage() != null
                                    && !template.getBackgroundJson()
                                                              .getBackgroundImage()
                                                              .equals("")) {
                                final String backgroundImage = template.getBackgroundJson()
                                                                                     .getBackgroundImage();
                                template.getBackgroundJson()
                                                      .setBackgroundImage(FileUtils.normalizePath(this.rootFolder + "/" + backgroundImage));
                            }
                            // Here empty image-sticker paths are skipped, whereas collectImageUrls
                            // and the rebuild below add them as they are.
                            if (template.getImageStickerJson() != null) {
                                for (final ImageSticker imageSticker : template.getImageStickerJson()) {
                                    if (imageSticker.getImageStickerImage() == null
                                            || imageSticker.getImageStickerImage()
                                                           .equals("")) continue;
                                    final String imageStickerImage = imageSticker.getImageStickerImage();
                                    imageSticker.setImageStickerImage(FileUtils.normalizePath(this.rootFolder + "/" + imageStickerImage));
                                }

                            }
                            if (template.getStickerJson() != null) {
                                for (StickerConfig stickerJson :
                                template.getStickerJson()) {
                                    if (stickerJson.getStickerImage() == null || stickerJson.getStickerImage()
                                                                                                    .equals("")) continue;
                                    String stickerImage = stickerJson.getStickerImage();
                                    stickerJson.setStickerImage(FileUtils.normalizePath(this.rootFolder + "/" + stickerImage));
                                }
                            }

                            if (template.getFrameImageStickerJson() != null) {
                                for (FrameImageSticker frameImageSticker : template.getFrameImageStickerJson()) {
                                    if (frameImageSticker.getStickerImage() == null || frameImageSticker.getStickerImage()
                                                                                                        .equals("")) continue;
                                    String stickerImage = frameImageSticker.getStickerImage();
                                    frameImageSticker.setStickerImage(FileUtils.normalizePath(this.rootFolder + "/" + stickerImage));
                                }
                            }
                            if (template.getSvgStickerJson() != null) {
                                for (StickerData svgSticker : template.getSvgStickerJson()) {
                                    if (svgSticker.getStickerImage() == null || svgSticker.getStickerImage().equals("")) continue;
                                    svgSticker.setStickerImage(FileUtils.normalizePath(this.rootFolder + "/" + svgSticker.getStickerImage()));
                                }
                            }

                            if (template.getFrameJson() != null
                                    && template.getFrameJson()
                                                             .getFrameImage() != null
                                    && !template.getFrameJson()
                                                              .getFrameImage()
                                                              .equals("")) {
                                final String frameImage = template.getFrameJson()
                                                                                .getFrameImage();
                                template.getFrameJson()
                                                      .setFrameImage(FileUtils.normalizePath(this.rootFolder + "/" + frameImage));
                            }
                            // The sample image is rewritten too, so the load pass reads it from
                            // rootFolder as well.
                            if (template.getSampleImg() != null
                                    && !template.getSampleImg()
                                                              .equals("")) {
                                final String sampleImg = template.getSampleImg();
                                template.setSampleImg(FileUtils.normalizePath(this.rootFolder + "/" + sampleImg));
                            }
                        }
                    }

                    // Counters restart at zero and imageUrls is rebuilt from the rewritten fields,
                    // using the same rules as collectImageUrls, SVG stickers aside: the editor reads
                    // those files itself. expectedImageCount now sizes the load pass instead of the
                    // download pass; with nothing to load the editor opens at once.
                    final ArrayList templates = this.templates;
                    this.imageUrls.clear();
                    this.expectedImageCount = 0;
                    this.processedCount = 0;
                    this.completedCount = 0;
                    this.loadedImageCount = 0;
                    this.downloadedCount = 0;
                    if (templates != null && templates.size() > 0) {
                        for (DesignItem localTemplate : (ArrayList<DesignItem>) templates) {
                            if (localTemplate != null) {
                                if (localTemplate.getBackgroundJson() != null
                                        && localTemplate.getBackgroundJson()
                                                                 .getBackgroundImage() != null
                                        && !localTemplate.getBackgroundJson()
                                                                  .getBackgroundImage()
                                                                  .equals("")) {
                                    this.imageUrls.add(localTemplate.getBackgroundJson()
                                                                      .getBackgroundImage());
                                }
                                // As in collectImageUrls, image-sticker paths are added without an
                                // empty check.
                                if (localTemplate.getImageStickerJson() != null) {
                                    for (ImageSticker imageSticker2 : localTemplate.getImageStickerJson()) {
                                        this.imageUrls.add(imageSticker2.getImageStickerImage());
                                    }
                                }
                                if (localTemplate.getStickerJson() != null) {
                                    for (StickerConfig stickerJson3 : localTemplate.getStickerJson()) {
                                        if (stickerJson3.getStickerImage() == null || stickerJson3.getStickerImage()
                                                               .equals("")) continue;
                                        this.imageUrls.add(stickerJson3.getStickerImage());
                                    }
                                }
                                if (localTemplate.getFrameImageStickerJson() != null) {
                                    for (FrameImageSticker frameImageSticker2 : localTemplate.getFrameImageStickerJson()) {
                                        if (frameImageSticker2.getStickerImage() == null || frameImageSticker2.getStickerImage()
                                                                                                              .equals("")) continue;
                                        this.imageUrls.add(frameImageSticker2.getStickerImage());
                                    }
                                }
                                if (localTemplate.getFrameJson() != null
                                        && localTemplate.getFrameJson()
                                                                 .getFrameImage() != null
                                        && !localTemplate.getFrameJson()
                                                                  .getFrameImage()
                                                                  .equals("")) {
                                    this.imageUrls.add(localTemplate.getFrameJson()
                                                                      .getFrameImage());
                                }
                                if (localTemplate.getSampleImg() != null && localTemplate.getSampleImg() != null
                                        && !localTemplate.getSampleImg()
                                                                  .equals("")) {
                                    this.imageUrls.add(localTemplate.getSampleImg());
                                }
                            }
                        }

                    }

                    this.expectedImageCount = this.imageUrls.size();
                    if (this.expectedImageCount == 0) {
                        this.openEditor();
                    }
                    // Each local path is loaded with Glide's IMMEDIATE priority, and ImageCallback
                    // and ResultDispatcher receive this activity. The session manager is created
                    // again if onDestroy has cleared it.
                    final Iterator iterator3 = this.imageUrls.iterator();
                    while (iterator3.hasNext()) {
                        final String imgurl = (String) iterator3.next();
                        if (this.sessionManager == null) {
                            this.sessionManager = new AppStateManager(this);
                        }
                        this.sessionManager.loadImage(imgurl, new ImageCallback(this, 7),
                                new ResultDispatcher(this, 2), Priority.IMMEDIATE);
                    }
                    return;

                }

            }

        }

        // This runs on every call, success or failure, except the one that starts the load pass. When all expected
        // results have arrived and fewer succeeded, the retry overlay is shown. For example, 4
        // expected with 3 successes shows it on the fourth call.
        this.processedCount++;
        if (this.processedCount == this.expectedImageCount && this.expectedImageCount != this.downloadedCount) {
            this.showErrorState();
        }

    }

    /**
     * Maps every named text font in all pages to a catalog URL, collects fonts missing from the
     * catalog, and then either downloads them or goes on to images. The catalog is the bundled
     * font_open_sans.json family followed by the remote families, and is built only when the
     * remote response lists at least one family; otherwise it stays empty and every named font is
     * queued. With no pages the retry overlay is shown.
     */
    public final void loadFonts() {
        final FontResponse fontResponse = AppConfig.getInstance()
                                         .getFontResponse();
        final ArrayList list = new ArrayList();

        if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData()
                                                  .getFontFamily() != null && FontUtils.getFontFamilyCount(fontResponse) > 0) {
            try {
                // The bundled family goes first, so it wins over a remote family listing the same
                // file name; a read or parse error is printed and the remote families are still
                // added.
                final FontFamily defaultFamily = this.getGson()
                                                   .fromJson(AssetUtils.readAssetText(this, "font_open_sans.json"), FontFamily.class);
                if (defaultFamily != null) {
                    list.add(defaultFamily);
                }
            } catch (final Throwable throwable) {
                throwable.printStackTrace();
            }
            list.addAll(fontResponse.getData()
                                      .getFontFamily());
        }
        final ArrayList list2 = new ArrayList();
        final ArrayList currentTemplates = this.templates;
        if (currentTemplates != null && currentTemplates.size() > 0) {
            final ArrayList list3 = new ArrayList();
            for (final DesignItem infographicTemplate : (ArrayList<DesignItem>) this.templates) {
                if (infographicTemplate != null && infographicTemplate.getTextJson() != null) {
                    list3.addAll(infographicTemplate.getTextJson());
                }
            }
            if (list3.size() > 0) {
                for (final Text text : (ArrayList<Text>) list3) {
                    if (text.getFontName() != null && !text.getFontName()
                                                          .isEmpty()) {
                        String substring = text.getFontName();
                        // Same normalization as in onFontUrlFailed: the last path segment with a
                        // lower-cased extension, so fonts/Lato-Bold.TTF gives Lato-Bold.ttf.
                        final String substring2 = substring.substring(substring.lastIndexOf("/") + 1);
                        final String substring3 = substring2.contains(".") ? substring2.substring(substring2.lastIndexOf(".") + 1) : "";
                        if (substring2.length() > 0 && substring2.contains(".")) {
                            substring = substring2.substring(0, substring2.lastIndexOf("."));
                        } else {
                            substring = substring2;
                        }
                        String string = substring2;
                        if (substring3 != null && !substring3.isEmpty() && substring != null && !substring.isEmpty()) {
                            string = new StringBuilder(substring).append(".").append(substring3.toLowerCase())
                                                  .toString();
                        }
                        text.getFontName();
                        // Families are searched in catalog order and the first item with an equal
                        // file name ends the search; the text then holds that item's URL.
                        final Iterator iterator5 = list.iterator();
                        boolean b = false;
                        while (iterator5.hasNext()) {
                            final FontFamily fontFamily = (FontFamily) iterator5.next();
                            fontFamily.getName();
                            for (final FontItem fontItem2 : fontFamily.getFontList()) {
                                if (fontItem2 != null && fontItem2.getFontFile() != null && fontItem2.getFontFile()
                                             .equals(string)) {
                                    b = true;
                                    fontItem2.getFontUrl();
                                    text.setFontName(fontItem2.getFontUrl());
                                    break;
                                }
                            }

                            if (b) {
                                break;
                            }
                        }

                        // An unknown font becomes a FontItem whose URL is fontBaseUrl plus the
                        // normalized name; the Text itself keeps its old font name.
                        if (!b) {
                            final FontItem fontItem = new FontItem();
                            fontItem.setFontUrl(ApiConstants.fontBaseUrl + string);
                            fontItem.setFontFile(string);
                            fontItem.setFontName("Text");
                            list2.add(fontItem);
                        }
                    }
                }

            }


            // Infographic items carry two lists of text styles, item and heading, which are
            // handled by the same rules.
            final ArrayList list5 = new ArrayList();
            for (final DesignItem infographicTemplate2 : (ArrayList<DesignItem>) this.templates) {
                if (infographicTemplate2 != null && infographicTemplate2.getInfographicJson() != null) {
                    list5.addAll(infographicTemplate2.getInfographicJson());
                }
            }
            if (list5.size() > 0) {
                for (final StickerData2 stickerDataModel : (ArrayList<StickerData2>) list5) {
                    if (stickerDataModel != null && stickerDataModel.getItemInputData() != null) {
                        // Iterate item fonts
                        for (final TextStyleSpec textModel : stickerDataModel.getItemInputData()) {
                            // An empty font path becomes fonts/OpenSans-Regular.ttf. Any path
                            // containing OpenSans, including that default, is left as it is and is
                            // neither mapped nor queued.
                            if (textModel != null && textModel.getFontPath() != null && textModel.getFontPath()
                                                                                                        .isEmpty()) {
                                textModel.setFontPath("fonts/OpenSans-Regular.ttf");
                            }
                            if (textModel != null && textModel.getFontPath() != null && !textModel.getFontPath()
                                                                                                      .isEmpty() && !textModel.getFontPath()
                                                                                                                               .contains("OpenSans")) {
                                String substring = textModel.getFontPath();
                                final String substring2 = substring.substring(substring.lastIndexOf("/") + 1);
                                final String substring3 = substring2.contains(".") ? substring2.substring(substring2.lastIndexOf(".") + 1) : "";
                                if (substring2.length() > 0 && substring2.contains(".")) {
                                    substring = substring2.substring(0, substring2.lastIndexOf("."));
                                } else {
                                    substring = substring2;
                                }
                                String string = substring2;
                                if (substring3 != null && !substring3.isEmpty() && substring != null && !substring.isEmpty()) {
                                    string = new StringBuilder(substring).append(".").append(substring3.toLowerCase())
                                                          .toString();
                                }
                                textModel.getFontPath();
                                Iterator iterator7 = list.iterator();
                                boolean b3 = false;
                                while (iterator7.hasNext()) {
                                    final FontFamily fontFamily = (FontFamily) iterator7.next();
                                    fontFamily.getName();
                                    for (final FontItem fontItem3 : fontFamily.getFontList()) {
                                        if (fontItem3 != null && fontItem3.getFontFile() != null && fontItem3.getFontFile()
                                                                                                                     .equals(string)) {
                                            b3 = true;
                                            fontItem3.getFontUrl();
                                            textModel.setFontPath(fontItem3.getFontUrl());
                                            break;
                                        }
                                    }
                                    if (b3) {
                                        break;
                                    }
                                }
                                if (!b3) {

                                    final FontItem fontItem4 = new FontItem();
                                    fontItem4.setFontUrl(ApiConstants.fontBaseUrl + string);
                                    fontItem4.setFontFile(string);
                                    fontItem4.setFontName("Text");
                                    list2.add(fontItem4);

                                }
                            }

                        }

                    }

                    // Iterate heading fonts
                    if (stickerDataModel != null && stickerDataModel.getHeadingInputData() != null) {
                        for (final TextStyleSpec headingTextModel : stickerDataModel.getHeadingInputData()) {
                            // Heading styles follow the same default, skip and lookup rules as the
                            // item styles above.
                            if (headingTextModel != null && headingTextModel.getFontPath() != null && headingTextModel.getFontPath()
                                                                                                                                      .isEmpty()) {
                                headingTextModel.setFontPath("fonts/OpenSans-Regular.ttf");
                            }
                            if (headingTextModel != null && headingTextModel.getFontPath() != null && !headingTextModel.getFontPath()
                                                                                                                                        .isEmpty() && !headingTextModel.getFontPath()
                                                                                                                                                                                   .contains("OpenSans")) {
                                String substring = headingTextModel.getFontPath();
                                final String substring2 = substring.substring(substring.lastIndexOf("/") + 1);
                                final String substring3 = substring2.contains(".") ? substring2.substring(substring2.lastIndexOf(".") + 1) : "";
                                if (substring2.length() > 0 && substring2.contains(".")) {
                                    substring = substring2.substring(0, substring2.lastIndexOf("."));
                                } else {
                                    substring = substring2;
                                }
                                String string = substring2;
                                if (substring3 != null && !substring3.isEmpty() && substring != null && !substring.isEmpty()) {
                                    string = new StringBuilder(substring).append(".").append(substring3.toLowerCase())
                                                          .toString();
                                }
                                headingTextModel.getFontPath();
                                Iterator iterator8 = list.iterator();
                                boolean b4 = false;
                                while (iterator8.hasNext()) {
                                    final FontFamily fontFamily = (FontFamily) iterator8.next();
                                    fontFamily.getName();
                                    for (final FontItem headingFontItem : fontFamily.getFontList()) {
                                        if (headingFontItem != null && headingFontItem.getFontFile() != null && headingFontItem.getFontFile()
                                                                                                                               .equals(string)) {
                                            b4 = true;
                                            headingFontItem.getFontUrl();
                                            headingTextModel.setFontPath(headingFontItem.getFontUrl());
                                            break;
                                        }
                                    }
                                    if (b4) {
                                        break;
                                    }
                                }
                                if (!b4) {
                                    final FontItem fontItem5 = new FontItem();
                                    fontItem5.setFontUrl(ApiConstants.fontBaseUrl + string);
                                    fontItem5.setFontFile(string);
                                    fontItem5.setFontName("Text");
                                    list2.add(fontItem5);
                                }

                            }
                        }
                    }
                }

            }

            // Duplicate file names are removed before the batch is handed to AppConfig with this
            // activity as listener, and this method stops here without collecting images.
            if (list2.size() > 0) {
                AppConfig.getInstance().downloadFonts(EditActivity.removeDuplicateFonts(list2), this);
                return;
            }

            // With no downloads needed and an existing stored row, the card JSON is written into
            // its json_data column through the repository's ContentResolver and observers of
            // CONTENT_URI are notified. In the offline and stored-row paths templates holds the
            // same DesignItem objects as the card's page list, since addAll copies references, so
            // the font URLs just set are part of this JSON.
            if (this.contentHelper != null && this.getGson() != null && this.reEditId != -1) {
                final boolean exists = this.contentHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "id", (long) this.reEditId);
                if (exists) {
                    final DispatchHelper repository = this.cardRepository;
                    final String json = this.getGson().toJson(this.multiPageJson);
                    final int i = this.reEditId;
                    Uri uri2 = BusinessCardContentProvider.CONTENT_URI;
                    ContentResolver contentResolver2 = (ContentResolver) repository.extra;
                    if (contentResolver2 != null && uri2 != null) {
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("json_data", json);
                        // The row is selected with id =? and reEditId as the argument.
                        String[] selectionArgs = new String[]{String.valueOf(i)};
                        contentResolver2.update(uri2, contentValues2, "id =?", selectionArgs);
                        contentResolver2.notifyChange(BusinessCardContentProvider.CONTENT_URI, null);
                    }
                }
            }
            // collectImageUrls runs next; for offline cards and stored rows it opens the editor
            // directly.
            this.collectImageUrls();
            return;
        }
        this.showErrorState();
    }
}
