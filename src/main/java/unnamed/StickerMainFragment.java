/*
 * Runs the sticker picker screen. onAttach and onCreate take the host activity and the mode
 * arguments, onCreateView and onViewCreated wire the views and start the sticker catalog request
 * with a bearer token, and the category endpoint is called when no session token is stored.
 * Category pages sit in a view pager backed by CategoryPagerAdapter, and clicking a category opens
 * a MakerFragment in the activity's layoutTextFragment container. A chosen sticker or a gallery
 * image, after the permission check, picking and UCrop cropping, goes back to the host activity as
 * an img_path extra with RESULT_OK, and the activity then finishes.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.MyViewPager;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class StickerMainFragment extends BaseFragment implements View.OnClickListener, ItemClickListener2, PickerCallback {
    //main container that holds all the sticker categories
    public MyViewPager viewPager;
    //helps in determining the sticker type which is loaded by api
    public int logoStickerType = -1;
    // sticker category list
    public final ArrayList<CatalogItem> categories = new ArrayList<>();
    //root layout of whole sticker fragment
    public View rootView;
    //error and empty state views
    public RelativeLayout errorView, emptyView;
    /**
     * The spinner inside the error state: a tap on errorView shows it, and updateErrorVisibility
     * hides it in both of its branches.
     */
    public ProgressBar errorProgressBar;
    //placeholder for sticker snackbar
    public LinearLayout anchorView;
    //sticker category viewpager adapter
    public CategoryPagerAdapter pagerAdapter;
    //shows if sticker is loading from api, and the screen title
    public TextView progressIndicator, titleText;
    //required tabs for switching between categories
    public TabLayout tabLayout;
    public ImageView cancelButton, galleryButton, searchButton;
    //banner ad container
    public FrameLayout bannerAdContainer, fragHostContainer;
    //records actual orient of parent activity
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    // context of parent activity
    public Activity hostActivity;
    public String lastQuery;
    /**
     * Built by openImagePicker, or in onActivityResult when a picker result arrives and this
     * instance has none.
     */
    public ImagePicker imagePicker;
    public boolean stickerReplace = false;
    public final ArrayList pendingItems = new ArrayList();
    public final StickerSearchFragment2 tracker = new StickerSearchFragment2();
    /**
     * Used as the ImagePicker callback in both openImagePicker and onActivityResult, and handed to
     * the runnable in onImagesChosen2, so all picker results go through one object.
     */
    public final ClickHandler4 pickerCallback = new ClickHandler4(this, 10);
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built from hostActivity in onCreate and dropped again in releaseReferences.
     */
    public MultiTypeCallback permissionHelper;
    public ImagePickCallback selectionCallback;
    //application state instance
    public AppStateManager appConfig;
    /**
     * Read from the shape_sticker_type argument; the value 2 is checked after the logoStickerType
     * switch in both fetchStickers and onViewCreated, so it wins over that switch for both the
     * sub-category and the title.
     */
    public int shapeStickerType = -1;

    public static void updateErrorVisibility(StickerMainFragment fragment) {
        // Only errorView's visibility depends on the list: both branches hide the progress bar and
        // the empty view.
        if (fragment.categories == null || fragment.categories.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.errorProgressBar.setVisibility(View.INVISIBLE);
            fragment.emptyView.setVisibility(View.GONE);

        } else {
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.INVISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    public static void updateEmptyVisibility(StickerMainFragment fragment) {
        if (fragment.categories == null || fragment.categories.size() == 0) {
            // When the list is empty the progress bar keeps whatever state it had; only a
            // non-empty list hides all three views.
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);

        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * update the ui to get user permission
     */
    public static void showPermissionDialog(StickerMainFragment fragment) {
        if (AppUtils.isActivityAlive(fragment.baseActivity)) {
            if (fragment.isAdded()) {
                String title = fragment.baseActivity.getString(R.string.need_permission_title);
                String message = fragment.baseActivity.getString(R.string.need_permission_message);
                String posBtn = fragment.baseActivity.getString(R.string.goto_settings);
                String negBtn = fragment.baseActivity.getString(R.string.cancel_settings);
                AlertDialogFragment confirmDialogFragment = AlertDialogFragment.newDialogWithButtons(title, message, posBtn, negBtn);
                confirmDialogFragment.listener = new EditorHolder(fragment, 7);
                // Liveness and attachment are checked again right before showing, since building
                // the dialog's strings and listener comes first.
                if (AppUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
                    // The dialog is built by calling onCreateDialog directly and shown on its own,
                    // so AlertDialogFragment itself is never added to a fragment manager; a null
                    // dialog is skipped.
                    Dialog dialog = confirmDialogFragment.onCreateDialog(fragment.baseActivity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        }
    }

    /**
     * Sets UCrop to save lossless PNG at quality 100, with free-form cropping and the bottom
     * controls shown, and colors the toolbar, status bar and active widgets from colorAccent and
     * the toolbar widgets white. ContextCompat.getColor reads through hostActivity, so this needs
     * onAttach to have run.
     */
    public final UCrop applyCropOptions(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(hostActivity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(hostActivity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(hostActivity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(hostActivity, R.color.white));
        // withOptions returns the UCrop to use, so callers must keep the returned value rather
        // than the one they passed in.
        uCrop = uCrop.withOptions(options);
        return uCrop;
    }

    /**
     * nulls the references held by this fragment
     */
    public final void releaseReferences() {
        if (hostActivity != null)
            hostActivity = null;
        if (appConfig != null)
            appConfig = null;
        if (permissionHelper != null)
            permissionHelper = null;
        // The final list is cleared, not nulled. onDestroy and onDetach both call this method, so
        // the second call finds the references already null and the list already empty.
        if (categories != null) {
            categories.clear();
        }
    }

    /**
     * contacts backend to fetch sticker category list
     */
    public final void fetchCategories() {


        String url = ApiConstants.categoryUrl;
        // An empty JSON body with no headers; success and failure go to CategorySuccessListener
        // and CategoryErrorListener, both holding this fragment.
        JsonRequest jsObjRequest = new JsonRequest(url,
                "{}", CatalogResponse.class, null,
                new CategorySuccessListener(this), new CategoryErrorListener(this));

        if (AppUtils.isActivityAlive(hostActivity)) {
            if (isAdded()) {

                // Unlike the sticker request this one is never cached, and DefaultRetryPolicy
                // allows one retry with a backoff multiplier of 1.0 after
                // ApiConstants.requestTimeout. If the activity is gone or the fragment is
                // detached, the request is dropped without a message.
                jsObjRequest.setShouldCache(false);
                //set the retry policy in case of failure
                jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout, 1, 1.0f));
                // add in global request queue
                FontUtils.enqueueRequest(hostActivity, jsObjRequest);
            }
        }
    }

    /**
     * Builds the catalog request: logoStickerType 1 to 4 picks the graphics, shapes, text art or
     * background sub-category id from string resources, other values leave it unset, and
     * shapeStickerType 2 then forces the shapes id. With a session token it posts the request with
     * a bearer header; without one it calls fetchCategories instead. showLoader controls the
     * progress indicator and is also passed to StickerErrorListener.
     */
    public final void fetchStickers(Boolean showLoader) {
        String url = ApiConstants.stickerUrl;

        CatalogPageRequest requestObject = new CatalogPageRequest();


        switch (logoStickerType) {
            case 1:
                // Integer.parseInt throws NumberFormatException if the id resource does not hold
                // digits only.
                requestObject.setSubCategoryId(
                        Integer.parseInt(getString(R.string.graphics_sub_cat_id))
                );
                break;
            case 2:
                requestObject.setSubCategoryId(
                        Integer.parseInt(getString(R.string.shapes_sub_cat_id))
                );
                break;
            case 3:
                requestObject.setSubCategoryId(
                        Integer.parseInt(getString(R.string.text_art_sub_cat_id))
                );
                break;
            case 4:
                requestObject.setSubCategoryId(
                        Integer.parseInt(getString(R.string.bg_sub_cat_id))
                );
                break;
        }
        if (shapeStickerType == 2) {
            requestObject.setSubCategoryId(
                    Integer.parseInt(getString(R.string.shapes_sub_cat_id))
            );
        }


        // The cache flag sent to the server is 1 or 0 from the app setting, and 1 when no settings
        // object is returned.
        if (AppStateManager.getPendingList() != null)
            requestObject.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        else
            requestObject.setIsCacheEnable(1);
        String sessionToken = AppStateManager.getPendingList().getSessionToken();


        // A null or empty token means no authorized request can be made, so the category endpoint
        // is called and showLoader has no effect on that path.
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchCategories();
        } else {
            String requestJson = new Gson().toJson(requestObject, CatalogPageRequest.class);


            if (showLoader)
                if (progressIndicator != null)
                    progressIndicator.setVisibility(View.VISIBLE);
            //auth header
            HashMap<String, String> authHeader = new HashMap<>();
            // The header value is the word Bearer, a space and the stored token.
            authHeader.put("Authorization", "Bearer ".concat(sessionToken));

            JsonRequest jsObjRequest = new JsonRequest(url, requestJson, CatalogResponse.class, authHeader,
                    new StickerCatalogResponseListener(this), new StickerErrorListener(this, showLoader));
            if (AppUtils.isActivityAlive(hostActivity)) {
                if (isAdded()) {

                    jsObjRequest.addParam("api_name", url);
                    jsObjRequest.addParam("request_json", requestJson);
                    //set up the cache time
                    jsObjRequest.setShouldCache(true);
                    // With caching on, the response is kept for 24 * 60 * 60 * 1000 = 86,400,000
                    // ms, one day. With it off, the entry stored under this request's cache key is
                    // soft-expired (fullExpire false), so Volley has to refresh it even though
                    // setShouldCache(true) still lets the new response be stored.
                    if (AppStateManager.getPendingList().isApiCachingEnabled()) {
                        jsObjRequest.setCacheTtl(24 * 60 * 60 * 1000l);
                    } else {
                        //remove the cache
                        FontUtils.getCache(hostActivity).invalidate(jsObjRequest.getCacheKey(), false);
                    }
                    //set the retry policy in case of failure
                    jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.requestTimeout, 1, 1.0f));
                    // add in global request queue
                    FontUtils.enqueueRequest(hostActivity, jsObjRequest);
                }
            }
        }
    }

    public final void returnStickerResult(String path) {
        if (AppUtils.isActivityAlive(hostActivity)) {
            // A null or blank path leaves the activity open with no result; a non-blank path sets
            // RESULT_OK with img_path and orientation extras and finishes. The intent only carries
            // data: nothing is started with it.
            if (path != null && !path.trim().isEmpty()) {
                Intent output = new Intent(hostActivity, StickerActivityPortrait.class);

                output.putExtra("img_path", path);
                output.putExtra("orientation", orientation);
                hostActivity.setResult(Activity.RESULT_OK, output);
                hostActivity.finish();
            }
        }
    }

    /**
     * The picker's result (through pickerCallback): the first image goes to the UI thread, where
     * it is checked and cropped (ActionRunnable2 action 2). An empty pick shows an error.
     */
    @Override
    public final void onImagesChosen2(List mediaFiles) {
        if (mediaFiles == null || mediaFiles.isEmpty()) {
            onError();
        } else if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
            // Only the first file is used, which matches the single-selection picker that
            // openImagePicker sets up.
            hostActivity.runOnUiThread(new ActionRunnable2(2, mediaFiles.get(0), pickerCallback));
        }
    }

    @Override
    public final void onError() {
        if (AppUtils.isActivityAlive(hostActivity)) {
            showSnackbar(hostActivity.getString(R.string.err_failed_to_pick_img));
        }
    }

    /**
     * Each call builds a new picker and replaces any earlier one. onActivityResult passes results
     * with request code 3111 to this picker's handleResult.
     */
    public final void openImagePicker() {
        if (AppUtils.isActivityAlive(hostActivity)) {
            imagePicker = new ImagePicker(hostActivity, 1);
            imagePicker.callback = pickerCallback;
            imagePicker.multipleSelection = false;
            imagePicker.cameraEnabled = false;
            imagePicker.pickImage();
        }
    }

    /**
     * Reads the pager page shown at the moment; only a MakerFragment page reports anything. With a
     * selectionCallback, the maker's path is passed on even if it is blank. Otherwise a non-blank
     * path is returned as RESULT_OK, as in returnStickerResult but without the orientation extra,
     * and the maker's activity finishes.
     */
    public final void returnSelectedSticker() {
        if (pagerAdapter != null) {
            Fragment mFragmentAtPos2 = pagerAdapter.currentFragment;
            if (mFragmentAtPos2 != null) {
                if (mFragmentAtPos2 instanceof MakerFragment) {
                    MakerFragment makerFragment = (MakerFragment) mFragmentAtPos2;
                    ImagePickCallback selectionCallback = makerFragment.selectionCallback;

                    if (selectionCallback != null) {
                        //report back with path if callback is used
                        selectionCallback.onImagePicked(makerFragment.imagePath);
                    } else {
                        if (AppUtils.isActivityAlive(makerFragment.hostActivity)) {
                            if (makerFragment.imagePath != null && !makerFragment.imagePath.trim().isEmpty()) {
                                Intent output = new Intent(makerFragment.hostActivity, StickerActivityPortrait.class);
                                output.putExtra("img_path", makerFragment.imagePath);
                                makerFragment.hostActivity.setResult(Activity.RESULT_OK, output);
                                makerFragment.hostActivity.finish();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves the pager to the first category whose catalog id equals catId. With ids [5, 9, 12],
     * catId 9 gives page 1; catId 7 finds no match, so pos stays -1 and the pager ends on page 0.
     */
    public final void selectCategoryById(int catId) {
        if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
            int pos = -1;
            int i;
            if (AppUtils.isActivityAlive(hostActivity) && isAdded()) {
                int size = categories.size();
                if (categories.size() > 0) {
                    for (i = 0; i < categories.size(); i++) {
                        int ix = categories.get(i).getCatalogId();
                        if (categories.get(i).getCatalogId() == catId) {
                            pos = i;
                            break;
                        }
                    }
                }
            }
            if (viewPager != null) {
                viewPager.setCurrentItem(pos);
                if (pos == -1)
                    viewPager.setCurrentItem(0);
            }
        }
    }

    /**
     * Shows message on the root view, anchored to anchorView. Any exception is caught and printed,
     * so callers never see a failure, and nothing is shown while the view is missing or the
     * fragment is detached.
     */
    public final void showSnackbar(String message) {
        try {
            if(rootView!=null) {
                if (rootView.getRootView() != null) {
                    if (AppUtils.isActivityAlive(baseActivity)) {
                        if (isAdded()) {
                            AppUtils.showSnackbarAnchored(hostActivity, rootView.getRootView(), anchorView, message);
                        }
                    }
                }
            }
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A crop result returns the output URI as text through returnStickerResult, or shows the
        // crop error's message; any other result code from the crop, such as a cancel, does
        // nothing.
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);

                Objects.toString(resultUri);
                if (resultUri != null) {
                    try {
                        if (resultUri.toString().length() > 0) {
                            returnStickerResult(resultUri.toString());

                        }
                    } catch (Throwable e) {

                        e.printStackTrace();
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {

                try {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        if (cropError.getMessage() != null) {
                            showSnackbar(cropError.getMessage());
                        }
                    }
                } catch (Throwable e) {

                    e.printStackTrace();
                }
            }
        } else if (requestCode == 3111) {
            // Request code 3111 carries the picker's result; a cancelled result or null data is
            // ignored.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // imagePicker is null when this instance never ran openImagePicker, for
                    // example after the fragment was recreated, so one is rebuilt with the same
                    // callback; if the activity is gone, the data is not handled.
                    if (imagePicker == null) {
                        if (AppUtils.isActivityAlive(hostActivity)) {
                            imagePicker = new ImagePicker(hostActivity, 1);
                            imagePicker.callback = pickerCallback;
                        }
                    }
                    if (imagePicker != null) {
                        imagePicker.handleResult(data);
                    }
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onCreate reads hostActivity without a null check, so it relies on baseActivity being set
        // by the time super.onAttach returns.
        hostActivity = baseActivity;
        // The pager adapter uses the child fragment manager and is built only here; onDestroyView
        // nulls it, so a view rebuilt without a new attach has no adapter for
        // returnSelectedSticker to read.
        pagerAdapter = new CategoryPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (AppUtils.isActivityAlive(hostActivity)) {
                    hostActivity.finish();
                }
                break;
            case R.id.btnGallery:
                // From API 34 on, the picker opens with no runtime permission request.
                if (Build.VERSION.SDK_INT >= 34) {
                    openImagePicker();
                } else {
                    if (AppUtils.isActivityAlive(hostActivity)) {
                        // READ_EXTERNAL_STORAGE is always asked for. API 33 adds READ_MEDIA_IMAGES
                        // and APIs below 29 add WRITE_EXTERNAL_STORAGE, so APIs 29 to 32 ask for
                        // read access only.
                        List<String> strings = new ArrayList<>();

                        strings.add(permission.READ_EXTERNAL_STORAGE);
                        if (Build.VERSION.SDK_INT == 33) {
                            strings.add(permission.READ_MEDIA_IMAGES);
                        } else if (Build.VERSION.SDK_INT < 29) {
                            strings.add(permission.WRITE_EXTERNAL_STORAGE);
                        }
                        // Dexter sends the result to PermissionResultListener2 with code 10 and
                        // errors to MultiTypeCallback with code 25; onSameThread delivers the
                        // callbacks on the thread that called check.
                        Dexter.withContext(hostActivity)
                                .withPermissions(
                                        strings
                                ).withListener(new PermissionResultListener2(this, 10)).withErrorListener(
                                        new MultiTypeCallback(25))
                                .onSameThread()
                                .check();
                    }
                }

                break;
            case R.id.btnSearch:
                // The search button only returns the pager to its first page.
                if (viewPager != null)
                    viewPager.setCurrentItem(0);
                break;
            case R.id.errorView:
                // A tap on the error view shows its spinner and retries the sticker request with
                // the loader shown.
                errorProgressBar.setVisibility(View.VISIBLE);
                fetchStickers(true);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hostActivity must already be set by onAttach here, or the call throws
        // NullPointerException.
        appConfig = new AppStateManager(hostActivity.getApplicationContext());

        permissionHelper = new MultiTypeCallback(hostActivity);

        if (getArguments() != null) {
            // A missing int key reads as 0 and a missing boolean as false, so without arguments
            // logoStickerType and shapeStickerType become 0, not -1, and match no case in
            // fetchStickers or onViewCreated.
            orientation = getArguments().getInt("orientation");
            logoStickerType = getArguments().getInt("logo_sticker_type");
            stickerReplace = getArguments().getBoolean("sticker_replace");
            shapeStickerType = getArguments().getInt("shape_sticker_type");

        }


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.sticker_fragment_main, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        anchorView = rootView.findViewById(R.id.anchorView);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        galleryButton = rootView.findViewById(R.id.btnGallery);
        searchButton = rootView.findViewById(R.id.btnSearch);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        // Keeps one page on each side of the current page alive; the pager gets no adapter in this
        // method.
        viewPager.setOffscreenPageLimit(1);
        titleText = rootView.findViewById(R.id.txtAppTitle);
        bannerAdContainer = rootView.findViewById(R.id.bannerAdView);
        fragHostContainer = rootView.findViewById(R.id.fragHostGraphicSearch);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ad callbacks are removed before references are released; onDetach runs releaseReferences
        // again afterwards.
        AdManager.getInstance().removeCallbacks();
        releaseReferences();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            // The pager's child views and its adapter are dropped before the field is nulled.
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (pagerAdapter != null)
            pagerAdapter = null;
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (progressIndicator != null)
            progressIndicator = null;
        if (bannerAdContainer != null)
            bannerAdContainer = null;
        if (titleText != null) {
            titleText = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseReferences();
    }

    @Override
    public final void onItemChecked(int checkBoxPosition, Boolean isChecked) {
    }

    @Override
    public final void onItemClick(View view, int clickPosition) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // In ad-free mode the banner is hidden. Neither onPause nor onResume ever shows it
            // again, and any exception here, such as one from a missing settings object, is caught
            // and printed.
            if (AppStateManager.getPendingList().isAdFree()) {
                if (bannerAdContainer != null)
                    bannerAdContainer.setVisibility(View.GONE);
            }

        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // The same ad-free check as in onPause, repeated each time the fragment returns to the
            // foreground.
            if (AppStateManager.getPendingList().isAdFree()) {
                if (bannerAdContainer != null)
                    bannerAdContainer.setVisibility(View.GONE);
            }
        } catch (Throwable e) {

            e.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //attach global layout listener
        if (view != null) {
            if (view.getViewTreeObserver() != null) {
                // A global layout listener with code 7 holds this fragment and the view; it is
                // added on every view creation.
                view.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewLayoutListener(7, this, view)
                );
            }
        }

        galleryButton.setOnClickListener(this);
        switch (logoStickerType) {
            case 1:
                titleText.setText(getString(R.string.graphics));
                break;
            case 2:
                titleText.setText(getString(R.string.shape));
                break;
            case 3:
                titleText.setText(getString(R.string.text_art));
                break;
            case 4:
                titleText.setText(getString(R.string.screen_background));
                break;
        }

        // Checked after the switch so that shape mode sets the title whatever logoStickerType
        // holds.
        if (shapeStickerType == 2) {
            titleText.setText(getString(R.string.shape));
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (errorView != null) {
            errorView.setOnClickListener(this);
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(this);
        }
        // The loader shows only when no categories are held, as on first creation. If categories
        // survive because only the view was rebuilt, the refresh runs without it.
        if (categories.size() > 0) {
            fetchStickers(false);
        } else {
            fetchStickers(true);
        }


        //listen for page changes of the main viewpager
        if (viewPager != null) {
            // The pager is new on each view creation, so each gets a single PageChangeListener4.
            viewPager.addOnPageChangeListener(new PageChangeListener4(this));
        }
    }

    @Override
    public final void onItemClick(int pos, String text) {
    }

    @Override
    public final void onItemClick(int clickPosition, Object item) {
        // The item must be a CatalogItem or the cast throws ClassCastException; a null item does
        // nothing.
        CatalogItem cards = (CatalogItem) item;
        if (cards != null) {
            final MakerFragment makerFragment = new MakerFragment();
            // The maker shows its snackbars on this fragment's anchor view.
            makerFragment.anchorView = this.anchorView;
            Bundle args = new Bundle();
            args.putInt("catlog_id", cards.getCatalogId());
            args.putInt("logo_sticker_type", logoStickerType);
            args.putInt("orientation", orientation);
            makerFragment.setArguments(args);
            if (AppUtils.isActivityAlive(getActivity())) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    final androidx.fragment.app.FragmentTransaction _fragmentTransaction = fragmentManager.beginTransaction();
                    // The maker replaces whatever is in layoutTextFragment and goes on the back
                    // stack under its class name, so Back returns to the category list.
                    _fragmentTransaction.addToBackStack(MakerFragment.class.getName());
                    _fragmentTransaction.replace(R.id.layoutTextFragment, makerFragment,
                            MakerFragment.class.getName());
                    // commitAllowingStateLoss lets the transaction commit even after the
                    // activity's state is saved, and the change can then be lost when that state
                    // is restored.
                    _fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
