/*
 * Shows a bottom sheet of text effects and turns a chosen design into a sample text passed to
 * listener.addSampleText. loadTextEffects posts a cached, bearer-authorised request for the
 * effects sub-category, and fetchTextData posts an uncached request for one design by id. When no
 * session token is stored, both send a request to the token endpoint instead. For a loaded
 * textData, prepareFonts resolves or downloads the first text item's font, handleSuccess downloads
 * its images into textureFolder, onImagesDownloaded rewrites the paths and loads the local files,
 * and applyTextData finishes. These steps share imagePaths and four counters, which each image
 * phase resets to zero before counting again.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.ui.BusinessCardApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AddTextBottomSheetFragment extends BottomSheetDialogFragment
        implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only by onCreateView, and only once every required child view is found; onViewCreated,
     * onResume and loadTextEffects read it without a null check, so they need the view to have
     * been created.
     */
    public BottomSheetBinding binding;
    public Activity activity;
    /**
     * Created in onCreate and created again in onImagesDownloaded if it is null; it loads each
     * local image and reports the result to ImageLoadSuccessListener or ImageLoadFailureListener.
     */
    public AppStateManager fileLoader;
    /**
     * Created on first use by fetchTextData and reused after that; hideDefaultProgressBar
     * dismisses it when a load path ends and again in onDestroy.
     */
    public ProgressDialog progressDialog;
    public Gson gson;
    /**
     * Receives the first Text of the loaded design in applyTextData; when it is null, the sheet is
     * still dismissed but no text is added.
     */
    public TaggedPair listener;
    public MultiTypeAdapter adapter;
    public final ArrayList items = new ArrayList();
    public DesignItem textData;
    /**
     * Image names of the first text item, in texture, background, background-texture order; the
     * load phase refills it with the rewritten file URIs. Duplicate names are kept, so each one is
     * counted separately in totalImages.
     */
    public final ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * totalImages is the size of imagePaths for the current phase. downloadedCount counts
     * successful downloads; loadedCount counts successful loads; retryCount counts every load
     * result, success or failure.
     */
    public int totalImages = 0, loadedCount = 0, downloadedCount = 0, retryCount = 0;
    public FileManager fileHelper;
    /**
     * Set in onCreate to the FileManager root path plus
     * BusinessCardApplication.FOLDER_TEXTURE_IMAGE. The exists check, the download target and the
     * path rewrite all join it to an image name with "/".
     */
    public String textureFolder = "";


    /**
     * Finishes the flow only when the design has a non-null first Text: it hides the progress
     * dialog, dismisses the sheet and hands that Text to the listener. For a null design, a null
     * text list or a null first entry, it does nothing and leaves the dialog as it is.
     */
    public final void applyTextData(DesignItem data) {
        this.textData = data;
        if (data != null && data.getTextJson() != null && this.textData.getTextJson().get(0) != null) {
            hideDefaultProgressBar();
            dismissSafely();
            if (listener != null) {
                listener.addSampleText(this.textData.getTextJson().get(0));
            }
        }
    }

    /**
     * Shows errorMessage as a snackbar anchored to anchorView, but only while the view exists, the
     * activity is alive and the fragment is added. Any throwable is caught and printed, so
     * reporting an error cannot crash the sheet.
     */
    public final void showError(final String errorMessage) {
        try {
            if (binding != null && binding.rootView.getRootView() != null) {
                if (AppUtils.isActivityAlive(activity) && isAdded()) {
                    AppUtils.showSnackbarAnchored(activity, binding.rootView.getRootView(), binding.anchorView, errorMessage);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * dismissAllowingStateLoss lets the sheet close even after the activity has saved its state.
     * The isAdded check skips a fragment that is no longer attached.
     */
    public final void dismissSafely() {
        try {
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per image with true when that file is on disk, and false when a download fails,
     * which hides the dialog and shows an error.
     * When the count reaches totalImages, every text item's image names are rewritten under
     * textureFolder. The first item's images are then loaded before the text is applied.
     */
    public final void onImagesDownloaded(boolean isImage) {
        if (isImage) {
            downloadedCount++;
            // Only the download that brings downloadedCount up to totalImages continues past this
            // point. Example: with three images, the first two successful calls just count and
            // return, and the third rewrites the paths.
            if (totalImages == downloadedCount) {
                if (textData != null) {
                    if (textData.getTextJson() != null) {
                        Iterator it = textData.getTextJson().iterator();
                        while (it.hasNext()) {
                            Text item = (Text) it.next();

                            if (item.getTextureImage() != null && !item.getTextureImage().isEmpty()) {
                                String imageUrl = item.getTextureImage();
                                // Example: textureFolder "/base/tex" and name "a.png" pass
                                // "/base/tex/a.png" to getFileUri.
                                item.setTextureImage(FileUtils.getFileUri(textureFolder + "/" + imageUrl));
                            }
                            // Background and background-texture names get the same folder prefix
                            // as the texture image, so all three end up as local file URIs.
                            if (item.getBgImage() != null && !item.getBgImage().equals("")) {
                                String imageUrl = item.getBgImage();
                                item.setBgImage(FileUtils.getFileUri(textureFolder + "/" + imageUrl));
                            }
                            if (item.getBgTextureImage() != null && !item.getBgTextureImage().equals("")) {
                                String imageUrl = item.getBgTextureImage();
                                item.setBgTextureImage(FileUtils.getFileUri(textureFolder + "/" + imageUrl));
                            }
                        }
                    }
                    DesignItem template = this.textData;
                    // The counters are reset because the load phase reuses them: totalImages
                    // becomes the number of rewritten paths, and loadedCount and retryCount then
                    // count load results in onImageDownloadResult.
                    imagePaths.clear();
                    totalImages = 0;
                    retryCount = 0;
                    loadedCount = 0;
                    downloadedCount = 0;

                    if (template != null && template.getTextJson() != null) {
                        // Only the first text item's images are loaded here, even though every
                        // item's paths were rewritten above.
                        Text text = template.getTextJson().get(0);
                        if (text != null && text.getTextureImage() != null && !text.getTextureImage().isEmpty()) {
                            imagePaths.add(text.getTextureImage());
                        }
                        if (text != null && text.getBgImage() != null && !text.getBgImage().isEmpty()) {
                            imagePaths.add(text.getBgImage());
                        }
                        if (text != null && text.getBgTextureImage() != null && !text.getBgTextureImage().isEmpty()) {
                            imagePaths.add(text.getBgTextureImage());
                        }
                    }
                    totalImages = imagePaths.size();
                    // When the first item has no images, the text is applied at once without any
                    // loading.
                    if (totalImages == 0) {
                        applyTextData(textData);
                    } else {
                        // Load the now local images before applying the text
                        for (String path : imagePaths) {
                            // A loader is created with activity when the field is null, so each
                            // path can still be loaded.
                            if (fileLoader == null) {
                                fileLoader = new AppStateManager(activity);
                            }
                            // Each path is passed with Glide's highest priority, IMMEDIATE.
                            fileLoader.loadImage(path, new ImageLoadSuccessListener(this, 0),
                                    new ImageLoadFailureListener(this, 0), Priority.IMMEDIATE);
                        }
                    }
                } else {
                    // There is no design to work with, so the dialog is only hidden.
                    hideDefaultProgressBar();
                }
            }
        } else {
            // A failed download hides the dialog and shows the error. downloadedCount then can no
            // longer reach totalImages for this batch, so the paths are never rewritten.
            hideDefaultProgressBar();
            showError("Please try again...");
        }
    }

    /**
     * Counts one load result. A success raises loadedCount and applies the text once all images
     * have loaded. Every result raises retryCount, and when all results are in but some failed,
     * the error is shown. Example: with totalImages 2, one success then one failure gives
     * loadedCount 1 and retryCount 2, so the error appears and the text is not applied.
     */
    public static void onImageDownloadResult(AddTextBottomSheetFragment fragment, boolean isSuccess) {
        if (isSuccess) {
            fragment.loadedCount++;
            if (fragment.totalImages == fragment.loadedCount) {
                fragment.applyTextData(fragment.textData);
            }
        }
        fragment.retryCount++;
        if (fragment.retryCount == fragment.totalImages && fragment.totalImages != fragment.loadedCount) {
            fragment.showError("Please try again...");
        }
    }

    public final void hideDefaultProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts loading one design by id. It shows the blocking progress dialog, building it the
     * first time and showing it again if it is hidden, then posts the JSON-by-id request with the
     * session token as a bearer header. PrefixUrlListener is given the request body, and
     * JsonErrorListener is given itemId.
     */
    public static void fetchTextData(AddTextBottomSheetFragment fragment, int itemId) {
        String jsonBody;

        try {
            // Dialog work is skipped when the activity is not usable or the fragment is detached.
            // Any throwable while building the dialog is printed, and the request still goes
            // ahead.
            if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                if (fragment.progressDialog == null) {
                    fragment.progressDialog = new ProgressDialog(fragment.activity, R.style.RoundedProgressDialog);
                    fragment.progressDialog.setMessage(fragment.getString(R.string.please_wait));
                    fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    fragment.progressDialog.setIndeterminate(true);
                    fragment.progressDialog.setCancelable(false);
                    fragment.progressDialog.show();
                } else if (!fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.setMessage(fragment.getString(R.string.please_wait));
                    fragment.progressDialog.show();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        String tkn = AppStateManager.getPendingList().getSessionToken();

        // A null or empty token sends the flow to fetchFallbackData instead of the by-id request.
        if (tkn != null && tkn.length() != 0) {
            CatalogPageRequest pageRequest = new CatalogPageRequest();
            pageRequest.setJsonId(itemId);

            // The cache flag in the body follows the stored API caching setting as 1 or 0, and is
            // 1 when there is no settings object.
            if(AppStateManager.getPendingList()!=null){
                pageRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled()?1:0);
            } else {
                pageRequest.setIsCacheEnable(1);
            }
            if(fragment.gson==null){
                fragment.gson=new Gson();
            }
            jsonBody = fragment.gson.toJson(pageRequest, CatalogPageRequest.class);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + tkn);

            String endpoint = ApiConstants.JSON_BY_ID_URL;
            JsonRequest request = new JsonRequest(endpoint, jsonBody, ConfigResponse.class, headers, new PrefixUrlListener(fragment, jsonBody), new JsonErrorListener(fragment, itemId));

            if (AppUtils.isContextValid(fragment.activity)) {
                // The response for a single design bypasses Volley's cache, unlike the listing
                // request in loadTextEffects.
                request.setShouldCache(false);
                // Volley retry policy: ApiConstants.TIMEOUT_MS is the initial timeout, with one
                // retry and a backoff multiplier of 1.0, so the retry uses the same timeout.
                request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0f));
                // The request is queued only while the activity is valid; otherwise it is never
                // sent.
                CodedOutput.getInstance(fragment.activity).addRequest(request);
            }

        } else {
            fragment.fetchFallbackData(itemId);
        }
    }

    /**
     * Posts an empty JSON object to the token endpoint with no headers; FallbackResponseListener
     * is given itemId. Any throwable while building or queueing the request is caught and printed.
     */
    public final void fetchFallbackData(int itemId) {
        try {
            String endpoint = ApiConstants.TOKEN_URL;

            JsonRequest request = new JsonRequest(endpoint, "{}", CatalogResponse.class, null, new FallbackResponseListener(this, itemId), new FallbackErrorListener());
            if (AppUtils.isContextValid(activity)) {
                request.setShouldCache(false);
                request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0f));
                CodedOutput.getInstance(activity.getApplicationContext()).addRequest(request);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Token request for the listing path. RequestCallbacks kind 2 handles the response and kind 3
     * the error, unlike kinds 0 and 1 used by loadTextEffects. The request is sent only while the
     * activity is valid and the fragment is added.
     */
    public final void fetchCategories() {

        String endpoint = ApiConstants.TOKEN_URL;
        JsonRequest request = new JsonRequest(endpoint, "{}", CatalogResponse.class, null, new RequestCallbacks(this, 2), new RequestCallbacks(this, 3));

        if (AppUtils.isContextValid(activity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0f));
            CodedOutput.getInstance(activity).addRequest(request);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host context to be an Activity, or it throws ClassCastException.
        // onCreate and every request method read this field.
        this.activity = (Activity) context;
    }

    @Override
    public final void onDestroy() {
        // Dismisses the progress dialog so it is not left showing after the fragment is destroyed.
        hideDefaultProgressBar();
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so activity is already set when these helpers are built.
        fileLoader = new AppStateManager(activity);
        fileHelper = new FileManager(activity);
        textureFolder = fileHelper.getRootPath()+"/"+ BusinessCardApplication.FOLDER_TEXTURE_IMAGE;

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        try{
            // Hides the banner on every resume once the user is ad-free; any throwable from this
            // check is printed.
            if(AppStateManager.getPendingList().isAdFree()){
                binding.bannerAdView.setVisibility(View.GONE);
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        if (adapter != null) {
            // Redraws the list on each resume, so changes made while the sheet was paused are
            // shown.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View inflate = inflater.inflate(R.layout.add_text_bottom_sheet_dialog, container, false);
        // Each required child is looked up by id in a fixed order. missingId always holds the id
        // being checked, so the first view that is not found is named in the exception. The
        // binding is built only when all twelve are present.
        int missingId = R.id.anchorView;
        LinearLayout anchorView = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.anchorView);
        if (anchorView != null) {
            missingId = R.id.bannerAdView;
            View bannerAdView = ViewBindings.findChildViewById(inflate, R.id.bannerAdView);
            if (bannerAdView != null) {
                missingId = R.id.btnBack;
                ShapeableImageView btnBack = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.btnBack);
                if (btnBack != null) {
                    missingId = R.id.btnClose;
                    TextView btnClose = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
                    if (btnClose != null) {
                        missingId = R.id.emptyView;
                        RelativeLayout emptyView = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.emptyView);
                        if (emptyView != null) {
                            missingId = R.id.errorView;
                            RelativeLayout errorView = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.errorView);
                            if (errorView != null) {
                                missingId = R.id.fragHost;
                                FrameLayout fragHost = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragHost);
                                if (fragHost != null) {
                                    missingId = R.id.rvAddText;
                                    RecyclerView rvAddText = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvAddText);
                                    if (rvAddText != null) {
                                        missingId = R.id.snkView;
                                        CoordinatorLayout snkView = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.snkView);
                                        if (snkView != null) {
                                            missingId = com.karumi.dexter.R.id.top;
                                            // top comes from the com.karumi.dexter R class. It
                                            // must exist, but it is not kept in the binding.
                                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, com.karumi.dexter.R.id.top) != null) {
                                                missingId = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                                if (tvTitle != null) {
                                                    missingId = R.id.txtProgressIndicator;
                                                    TextView txtProgressIndicator = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtProgressIndicator);
                                                    if (txtProgressIndicator != null) {
                                                        RelativeLayout root = (RelativeLayout) inflate;
                                                        binding = new BottomSheetBinding(root, anchorView, bannerAdView, btnBack, btnClose, emptyView,
                                                                errorView, fragHost, rvAddText, snkView, tvTitle, txtProgressIndicator);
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
        // getResourceName turns the id into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The banner is loaded only for users without ad-free status; onResume hides it later if
        // that status changes.
        if (!AppStateManager.getPendingList().isAdFree() && AppUtils.isContextValid(activity)) {
            AdManager.getInstance().loadAdaptiveBannerAd((FrameLayout) binding.bannerAdView, activity, AdPosition.TOP);
        }
        // Set click listeners
        binding.btnClose.setOnClickListener(this);
        // Tapping the error view calls loadTextEffects again through onClick.
        binding.errorView.setOnClickListener(this);

        items.add(0, new CatalogItem(Integer.valueOf(1)));
        adapter = new MultiTypeAdapter(activity, items);
        adapter.options = new MultiHolder2(this, 4);
        binding.rvAddText.setAdapter(adapter);

        // The listing request starts as soon as the view exists.
        loadTextEffects();

        // Set bottom sheet behavior to expanded state by default
        if (getDialog() != null && getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheet = (BottomSheetDialog) getDialog();
            // design_bottom_sheet is the container that BottomSheetDialog puts the content in; its
            // id is read from the com.karumi.dexter R class.
            FrameLayout bottomSheetLayout = bottomSheet.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
            if (bottomSheetLayout != null) {
                BottomSheetBehavior.from(bottomSheetLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
                // Prevent dragging to collapsed state
                BottomSheetBehavior.from(bottomSheetLayout).setSkipCollapsed(true);
                // Hideable lets a downward drag close the sheet, and with skipCollapsed set it
                // goes straight from expanded to hidden.
                BottomSheetBehavior.from(bottomSheetLayout).setHideable(true);
            }
        }

    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnClose) {
            dismissSafely();
        } else if (id == R.id.errorView) {
            loadTextEffects();
        }

    }

    /**
     * Requests the text-effect sub-category listing; RequestCallbacks kind 0 handles success and
     * kind 1 handles errors. The progress text is shown only when the error view is not visible,
     * so a retry from the error view does not show it. Both the error view and the empty view are
     * hidden before the request. Without a session token, it falls back to fetchCategories.
     */
    public final void loadTextEffects() {
        if (binding.errorView.getVisibility() != View.VISIBLE) {
            binding.txtProgressIndicator.setVisibility(View.VISIBLE);
        }

        binding.errorView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.GONE);

        String tkn = AppStateManager.getPendingList().getSessionToken();
        String jsonBody;

        if (tkn != null && tkn.length() != 0) {
            CatalogPageRequest pageRequest = new CatalogPageRequest();
            // The sub-category id comes from a string resource; Integer.parseInt throws
            // NumberFormatException if that string is not a whole number.
            pageRequest.setSubCategoryId(Integer.parseInt(getString(R.string.text_effect_sub_cat_id)));

            if(AppStateManager.getPendingList()!=null){
                pageRequest.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled()?1:0);
            }else{
                pageRequest.setIsCacheEnable(1);
            }            String endpoint = ApiConstants.SUB_CATEGORY_URL;

            if(gson==null){
                gson=new Gson();
            }
            jsonBody = gson.toJson(pageRequest, CatalogPageRequest.class);

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + tkn);

            JsonRequest request = new JsonRequest(endpoint, jsonBody, CatalogResponse.class, headers, new RequestCallbacks(this, 0), new RequestCallbacks(this, 1));

            if (AppUtils.isContextValid(activity) && isAdded()) {
                request.addParam("api_name", endpoint);
                request.addParam("request_json", jsonBody);
                // Unlike the single-design fetch, this listing uses the cache. With API caching
                // on, entries live 86400000 ms, which is 24 × 60 × 60 × 1000, or one day. With
                // caching off, the cached entry for this key is invalidated instead.
                request.setShouldCache(true);
                if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                    request.setCacheTtl(86400000L);
                } else {
                    FontUtils.getCache(activity).invalidate(request.getCacheKey(), false);
                }
                request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT_MS.intValue(), 1, 1.0f));
                CodedOutput.getInstance(activity).addRequest(request);
            }
        } else {
            fetchCategories();
        }
    }

    /**
     * Makes the first Text's font available before the image step. If a known font family lists
     * the font's file, the Text's font name is replaced by that font's URL. Otherwise a FontItem
     * for fontBaseUrl plus the file name is sent to AppConfig.downloadFonts with a
     * CodedOutput(fragment, 5) listener. handleSuccess is called directly only when nothing needs
     * downloading.
     */
    public static void prepareFonts(AddTextBottomSheetFragment fragment) {
        FontResponse fontResponseC = AppConfig.getInstance().getFontResponse();
        ArrayList baseFontFamilyArr = new ArrayList();
        // Known families are used only when the font response has at least one family.
        if (!(fontResponseC == null || fontResponseC.getData() == null || fontResponseC.getData().getFontFamily() == null || FontUtils.getFontFamilyCount(fontResponseC) <= 0)) {
            baseFontFamilyArr.addAll(fontResponseC.getData().getFontFamily());
        }
        ArrayList fontFamilies2 = new ArrayList();
        DesignItem infographicTemplate = fragment.textData;
        if (infographicTemplate == null || infographicTemplate.getTextJson() == null || fragment.textData.getTextJson().get(0) == null) {
            fragment.hideDefaultProgressBar();
        } else {
            Text text = fragment.textData.getTextJson().get(0);
            if (!(fragment.textData.getTextJson().get(0).getFontName() == null || fragment.textData.getTextJson().get(0).getFontName().isEmpty())) {
                // Keeps only the part after the last "/", and the extension is then lowercased.
                // Example: "fonts/Roboto.TTF" gives name "Roboto.TTF", name2 "TTF" and name3
                // "Roboto", so the result is "Roboto.ttf".
                String name = text.getFontName().substring(text.getFontName().lastIndexOf("/") + 1);
                String name2 = name.contains(".") ? name.substring(name.lastIndexOf(".") + 1) : "";
                String name3 = name.length() <= 0 || !name.contains(".") ? name : name.substring(0, name.lastIndexOf("."));
                // A name without a dot, or with an empty base or extension, is left unchanged.
                // Examples: "Roboto" and ".ttf" both stay as they are.
                if (!(name2 == null || name2.isEmpty() || name3 == null || name3.isEmpty())) {
                    name = StringUtils.builderOf(name3, ".").append(name2.toLowerCase()).toString();
                }
                // Use the bundled font URL when the font file is already known
                boolean fontFound = false;
                Iterator it = baseFontFamilyArr.iterator();
                searchFamilies:
                while (it.hasNext()) {
                    FontFamily fontFamilyObj = (FontFamily) it.next();
                    Iterator it2 = fontFamilyObj.getFontList().iterator();
                    while (it2.hasNext()) {
                        FontItem fontItemObj = (FontItem) it2.next();
                        if (fontItemObj.getFontFile().equals(name)) {
                            text.setFontName(fontItemObj.getFontUrl());
                            fontFound = true;
                            // The labelled break leaves both loops at the first match, so the
                            // earliest family that lists the file is used.
                            break searchFamilies;
                        }
                    }
                }
                // When no family lists the file, it is downloaded from fontBaseUrl plus the
                // normalised file name, with the display name "Text".
                if (!fontFound) {
                    FontItem fontItem2 = new FontItem();
                    fontItem2.setFontUrl(ApiConstants.fontBaseUrl + name);
                    fontItem2.setFontFile(name);
                    fontItem2.setFontName("Text");
                    fontFamilies2.add(fontItem2);
                }
            }
        }

        if (fontFamilies2.size() > 0) {
            AppConfig fontManagerF = AppConfig.getInstance();
            CodedOutput iFontDownloadListener = new CodedOutput(fragment, 5);

            // Keeps only the first FontItem for each file name and skips later ones with a name
            // already seen.
            ArrayList uniqueFonts = new ArrayList();
            Iterator it = fontFamilies2.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                FontItem fontItem = (FontItem) it.next();
                String fontFileName = fontItem.getFontFile();

                boolean fontFileExists = false;
                Iterator it2 = uniqueFonts.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        uniqueFonts.add(fontItem);
                        break;
                    } else {
                        FontItem fontItemObj = (FontItem) it2.next();
                        if (fontItemObj != null && fontItemObj.getFontFile() != null && fontItemObj.getFontFile().equals(fontFileName)) {
                            fontFileExists = true;
                            break;
                        }
                    }
                }
                if (fontFileExists) {
                    continue;
                }

            }

            fontManagerF.downloadFonts(uniqueFonts, iFontDownloadListener);
        } else {
            // Nothing to download, so the flow goes straight to the image step.
            handleSuccess(fragment);
        }
    }

    /**
     * The image step, once the fonts are in place (straight from prepareFonts, or when the font
     * download reports back): collects the first text item's image names and downloads the missing
     * ones into textureFolder, then applies the text.
     */
    public static void handleSuccess(AddTextBottomSheetFragment fragment) {
        DesignItem text1 = fragment.textData;
        // Counters start from zero for the download phase; onImagesDownloaded counts against the
        // totalImages set below.
        fragment.imagePaths.clear();
        fragment.totalImages = 0;
        fragment.retryCount = 0;
        fragment.loadedCount = 0;
        fragment.downloadedCount = 0;

        // With no design, the dialog is hidden. totalImages stays 0, so applyTextData is then
        // called with null and does nothing.
        if (text1 == null) {
            fragment.hideDefaultProgressBar();
        } else if (text1.getTextJson() != null) {
            Text text = text1.getTextJson().get(0);
            if (text != null && text.getTextureImage() != null && !text.getTextureImage().isEmpty()) {
                fragment.imagePaths.add(text.getTextureImage()); // Texture image
            }
            if (text != null && text.getBgImage() != null && !text.getBgImage().isEmpty()) {
                fragment.imagePaths.add(text.getBgImage()); // Background image
            }
            if (text != null && text.getBgTextureImage() != null && !text.getBgTextureImage().isEmpty()) {
                fragment.imagePaths.add(text.getBgTextureImage()); // Background Texture image
            }
        }
        fragment.totalImages = fragment.imagePaths.size();
        if (fragment.totalImages == 0) {
            fragment.applyTextData(fragment.textData);
        } else {
            // Proceed with downloading images
            for (String item : fragment.imagePaths) {
                // Without fileHelper, no download starts and onImagesDownloaded is not called for
                // this path.
                if (fragment.fileHelper != null) {
                    // Only spaces are encoded. Example: base B and name "my bg.png" give B
                    // followed by "my%20bg.png".
                    String imgNm = ApiConstants.resourceBaseUrl + item;
                    imgNm = imgNm.replace(" ", "%20");

                    FileManager.createDirectory(fragment.textureFolder);
                    // A file already in textureFolder counts as downloaded at once, so a cached
                    // image needs no network request.
                    if (!FileManager.fileExists(fragment.textureFolder + "/" + item)) {
                        // PRDownloader saves the file into textureFolder under the original name,
                        // which is the same path the exists check and the later rewrite use.
                        // TaggedPair kind 2 is passed as the listener for item.
                        com.downloader.request.DownloadRequest task = com.downloader.PRDownloader.download(imgNm, fragment.textureFolder, item).build();
                        task.setOnProgressListener(new RetryBinding(26));
                        task.start(new TaggedPair(2, fragment, item));
                    } else {
                        FileUtils.getFileUri(fragment.textureFolder + "/" + item);
                        fragment.onImagesDownloaded(true);
                    }
                }
            }
        }
    }
}
