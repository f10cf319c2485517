/*
 * Lets the user browse background images from server catalogs shown as pager tabs, with gallery
 * and search as other sources, and returns a cropped image path to the calling activity.
 * fetchBackgrounds sends an authorized, optionally cached catalog request, and sends a categories
 * request instead when there is no session token. populateTabs builds one BackgroundListFragment
 * per catalog and locks paid ones unless the user is ad free or has bought them. The static
 * helpers take the fragment as a parameter and work on its fields, so its views must be bound.
 * cropCurrentImage sends the current page's selected image to UCrop at the sample aspect ratio,
 * and onActivityResult handles UCrop.REQUEST_CROP by calling returnResult, which finishes the
 * activity with the image path. View fields live from onCreateView to onDestroyView, while
 * catalogs and managers live until releaseResources.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.infographicmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.MyViewPager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Of the item callbacks at the end of the class, only onItemClick(int, Object) has a body; onClick
 * serves the toolbar buttons and the error view.
 */
public class BackgroundFragment extends BaseFragment implements View.OnClickListener, ItemClickListener2 {

    public static final int DEFAULT_INDEX = 0;
    public TextView progressIndicator;
    public FrameLayout bannerAdContainer;
    /**
     * Created in onCreate and nulled in releaseResources; populateTabs loads purchased catalog ids
     * only while it is non-null, and otherwise every paid catalog counts as not purchased.
     */
    public MultiTypeCallback recentItemsStore;
    /**
     * Width and height of the target sample, read from the arguments and passed to each list page;
     * cropCurrentImage uses the page's copies as the crop aspect ratio and skips cropping when
     * either is 0.
     */
    public float sampleWidth;
    public float sampleHeight;
    public String lastPath;
    public ImagePicker imagePicker;
    public ImageView galleryButton;
    public ImageView searchButton;
    public View rootView;
    /**
     * When set, each list page gets it as selectionListener with hasSelectionListener true, and
     * the search page forwards chosen paths to its onMessage.
     */
    public ValueListener2 itemSelector;
    /**
     * Read only in onViewCreated, so it has to be set before the view is created to hide the
     * toolbar.
     */
    public boolean hideToolbar;
    public boolean isComeFromHome;
    public StickerSearchFragment searchFragment;
    public Activity activity;
    public EditorListener2 callback;
    public TabLayout tabLayout;
    public ImageView cancelButton;
    public MyViewPager viewPager;
    public RelativeLayout emptyView;
    public RelativeLayout errorView;
    public LinearLayout anchorView;
    public ProgressBar errorProgressBar;
    public RelativeLayout toolbar;
    public CategoryPagerAdapter pagerAdapter;
    public AppStateManager sessionManager;
    /**
     * One tab per entry, in list order; an empty list drives the empty and error views. It
     * outlives view recreation and is cleared only by releaseResources.
     */
    public ArrayList<CatalogItem> catalogs = new ArrayList<>();
    /**
     * 1 is the only value for which returnResult hands an image back; initialize and onCreate
     * overwrite it with 0 when the arguments lack the key.
     */
    public int orientation = 1;
    /**
     * Purchased catalog ids, cleared and refilled on every populateTabs call and checked there to
     * unlock paid catalogs.
     */
    public final ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Parsed from a string resource in onAttach and sent as the sub-category filter of the
     * backgrounds request.
     */
    public int subCategoryId = 0;
    public int logoStickerType = 0;
    public boolean isComeFromHomeCreate = false;
    /**
     * Single picker listener shared by openGallery and the picker branch of onActivityResult, so a
     * picker rebuilt there still reports to the same handler.
     */
    public final MultiHolder2 pickerHandler = new MultiHolder2(this, 9);

    /**
     * Rebuilds the tab strip from catalogs: it empties the adapter and tabs, adds one list page
     * per catalog with its lock state, then styles each tab and restores the remembered tab.
     * Nothing happens while the adapter, pager or tab layout is null, and any exception is printed
     * and ends the rebuild at that point.
     */
    public static void populateTabs(BackgroundFragment fragment) {
        try {
            CategoryPagerAdapter adapter = fragment.pagerAdapter;
            if (adapter == null || fragment.viewPager == null || fragment.tabLayout == null) {
                return;
            }
            // reset the pager so its tabs can be rebuilt
            BackgroundFragment owner = (BackgroundFragment) adapter.hostFragment;
            owner.tabLayout.removeAllTabs();
            owner.viewPager.removeAllViews();
            adapter.fragments.clear();
            adapter.titles.clear();
            // Setting the adapter to null and back makes the pager reload from the now-empty page
            // lists.
            owner.viewPager.setAdapter(null);
            owner.viewPager.setAdapter(owner.pagerAdapter);
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }
        // selectedIds is refilled here from the purchased ids and used below to decide which paid
        // catalogs are unlocked.
        ArrayList<Integer> unlockedIds = fragment.selectedIds;
        try {
            unlockedIds.clear();
            ArrayList<Integer> storedIds;
            if (fragment.recentItemsStore != null) {
                storedIds = new ArrayList<>(MultiTypeCallback.getPurchasedCatalogIds());
            } else {
                storedIds = new ArrayList<>();
            }
            unlockedIds.addAll(storedIds);
            StickerSearchFragment searchFragment = new StickerSearchFragment();
            searchFragment.snackbarContainer = fragment.anchorView;
            Bundle searchArgs = new Bundle();
            searchArgs.putInt("orientation", fragment.orientation);
            searchArgs.putFloat("sample_width", fragment.sampleWidth);
            searchArgs.putFloat("sample_height", fragment.sampleHeight);
            searchArgs.putBoolean("is_come_from", fragment.isComeFromHome);
            searchArgs.putBoolean("is_come_from_home_create", fragment.isComeFromHomeCreate);
            searchArgs.putInt("logo_sticker_type", fragment.logoStickerType);
            searchFragment.setArguments(searchArgs);
            int tabIndex = 0;
            for (int i = 0; i < fragment.catalogs.size(); i++) {
                BackgroundListFragment listFragment = new BackgroundListFragment();
                listFragment.bottomBar = fragment.anchorView;
                listFragment.filterListener = fragment.callback;
                listFragment.selectionListener = fragment.itemSelector;
                boolean isFree = true;
                listFragment.hasSelectionListener = fragment.itemSelector != null;
                Integer catalogId = fragment.catalogs.get(i).getCatalogId();
                int catalogIdValue = catalogId;
                // getIsFree of 1 means free and any other value means paid. Example: a catalog
                // with isFree 0 and id 42 gets is_free false unless the user is ad free or 42 is
                // in unlockedIds, in which case it gets is_free true.
                int freeFlag = fragment.catalogs.get(i).getIsFree().intValue() == 1 ? 1 : 0;
                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catalogIdValue);
                bundle.putInt("orientation", fragment.orientation);
                bundle.putBoolean("is_come_from", fragment.isComeFromHome);
                // a paid catalog stays locked unless the user is ad free or has unlocked it
                if (freeFlag == 0 && !AppStateManager.getPendingList().isAdFree()
                        && (unlockedIds.size() <= 0 || !unlockedIds.contains(catalogId))) {
                    isFree = false;
                }
                bundle.putBoolean("is_free", isFree);
                bundle.putFloat("sample_width", fragment.sampleWidth);
                bundle.putFloat("sample_height", fragment.sampleHeight);
                listFragment.setArguments(bundle);
                CategoryPagerAdapter adapter = fragment.pagerAdapter;
                String name = fragment.catalogs.get(i).getName();
                // Pages and titles are added in the same order, so page i carries the name of
                // catalog i.
                adapter.fragments.add(listFragment);
                adapter.titles.add(name);
            }
            fragment.viewPager.setAdapter(fragment.pagerAdapter);
            // setupWithViewPager creates one tab per adapter page, so getTabAt below finds a tab
            // for every catalog index.
            fragment.tabLayout.setupWithViewPager(fragment.viewPager);
            for (; tabIndex < fragment.catalogs.size(); tabIndex++) {
                LinearLayout tabView = (LinearLayout) LayoutInflater.from(fragment.activity).inflate(R.layout.custom_tab_bg, null);
                TextView fontTextView = (TextView) tabView.findViewById(R.id.tvTabName);
                CardView cv = (CardView) tabView.findViewById(R.id.layCardView);
                fontTextView.setText(fragment.catalogs.get(tabIndex).getName());
                fragment.tabLayout.getTabAt(tabIndex).setCustomView(tabView);
                // Only tab 0 starts with the selected colors, matching the pager's first page
                // after setAdapter; TabColorListener receives the later tab changes.
                if (tabIndex == 0) {
                    fontTextView.setTextColor(fragment.getResources().getColor(R.color.color_selected_tab_text));
                    cv.setCardBackgroundColor(fragment.getResources().getColor(R.color.color_selected_tab_bg));
                }
            }
            fragment.tabLayout.getTabCount();
            fragment.tabLayout.addOnTabSelectedListener(new TabColorListener(fragment));
            // Moves the pager to the tab remembered in TextStyleDefaults.effectIndex instead of
            // leaving it on page 0.
            fragment.selectCurrentTab();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * When no catalogs are loaded it shows the error view, whose click retries fetchBackgrounds;
     * with catalogs present it hides both the error and empty views. The retry progress bar is
     * hidden in both cases.
     */
    public static void updateErrorVisibility(BackgroundFragment fragment) {
        ArrayList<CatalogItem> catalogs = fragment.catalogs;
        if (catalogs == null || catalogs.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.INVISIBLE);
            return;
        }
        fragment.errorView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.errorProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Same as updateErrorVisibility except that with no catalogs it shows the empty view instead
     * of the error view.
     */
    public static void updateEmptyVisibility(BackgroundFragment fragment) {
        ArrayList<CatalogItem> catalogs = fragment.catalogs;
        if (catalogs == null || catalogs.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.INVISIBLE);
            return;
        }
        fragment.emptyView.setVisibility(View.GONE);
        fragment.errorView.setVisibility(View.GONE);
        fragment.errorProgressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the go-to-settings or cancel dialog with MultiTypeHandler as its button listener and
     * shows it; skipped when the activity is not valid or the fragment is not added.
     */
    public static void showPermissionDialog(BackgroundFragment fragment) {
        if (AppUtils.isContextValid(fragment.baseActivity) && fragment.isAdded()) {
            AlertDialogFragment dialog = AlertDialogFragment.newDialogWithButtons(fragment.getString(R.string.need_permission_title), fragment.getString(R.string.need_permission_message), fragment.getString(R.string.goto_settings), fragment.getString(R.string.cancel_settings));
            dialog.listener = new MultiTypeHandler(fragment, 8);
            // onCreateDialog is called directly instead of showing the dialog fragment through a
            // manager, so its result is checked for null before show.
            Dialog dialog2 = dialog.onCreateDialog(fragment.baseActivity);
            if (dialog2 != null) {
                dialog2.show();
            }
        }
    }

    /**
     * Adds the shared UCrop settings: PNG output, where quality 100 has no effect because PNG is
     * lossless, visible bottom controls, a freely resizable crop frame, accent-colored toolbar,
     * status bar and active controls, and white toolbar icons. The color lookups need a non-null
     * activity.
     */
    public final UCrop applyCropOptions(UCrop of_base_uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.white));
        return of_base_uCrop.withOptions(options);
    }

    /**
     * Drops the references to the activity, managers, callback and catalog list. onDestroy and
     * onDetach both call it, and the null checks make the second call do nothing.
     */
    public final void releaseResources() {
        if (activity != null) {
            activity = null;
        }

        if (sessionManager != null) {
            sessionManager = null;
        }
        if (callback != null) {
            callback = null;
        }
        if (recentItemsStore != null) {
            recentItemsStore = null;
        }

        if (catalogs != null) {
            catalogs.clear();
            catalogs = null;
        }
    }

    /**
     * Posts an empty JSON object with no headers and no caching; the response goes to
     * CategoryResponseListener and failures to BackgroundCategoryErrorListener. The request is
     * only sent while the activity is valid and the fragment is added.
     */
    public final void fetchBackgroundCategories() {
        String apiName = ApiConstants.CATEGORY_API_URL;
        JsonRequest request = new JsonRequest(apiName, "{}", CatalogResponse.class, null, new CategoryResponseListener(this), new BackgroundCategoryErrorListener(this));
        if (AppUtils.isContextValid(activity) && isAdded()) {
            request.setShouldCache(false);
            // One retry with backoff multiplier 1.0, so the retry waits twice the initial timeout,
            // for example 20 s after a 10 s first try.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT.intValue(), 1, 1.0f));
            FontUtils.enqueueRequest(activity, request);
        }
    }

    /**
     * Requests the background catalogs of subCategoryId with the session token as a bearer header.
     * BackgroundResponseListener takes the response, and BackgroundErrorListener takes failures
     * along with showProgressBar. The request is only sent while the activity is valid and the
     * fragment is added.
     */
    public final void fetchBackgrounds(final Boolean showProgressBar) {
        String apiName = ApiConstants.BACKGROUND_API_URL;
        CatalogPageRequest stickerPagerAdapter = new CatalogPageRequest();
        stickerPagerAdapter.setSubCategoryId(subCategoryId);
        // The cache flag sent in the body follows the app setting, or is 1 when there is no
        // settings object.
        if (AppStateManager.getPendingList() != null) {
            stickerPagerAdapter.setIsCacheEnable(AppStateManager.getPendingList().isApiCachingEnabled() ? 1 : 0);
        } else {
            stickerPagerAdapter.setIsCacheEnable(1);
        }
        String sessionToken = AppStateManager.getPendingList().getSessionToken();
        // With a null or empty token, the categories request is sent instead and no progress is
        // shown.
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchBackgroundCategories();
            return;
        }
        String stickerRequestJson = new Gson().toJson(stickerPagerAdapter, CatalogPageRequest.class);
        // showProgressBar is TRUE on a first load or a retry from the error view, and FALSE when
        // catalogs are already loaded.
        if (showProgressBar.booleanValue() && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + sessionToken);
        JsonRequest request = new JsonRequest(apiName, stickerRequestJson, CatalogResponse.class, headers, new BackgroundResponseListener(this), new BackgroundErrorListener(this, showProgressBar));
        if (!AppUtils.isContextValid(activity) || !isAdded()) {
            return;
        }
        request.addParam("api_name", apiName);
        request.addParam("request_json", stickerRequestJson);
        request.setShouldCache(true);
        // With caching on, a response is reused for 86400000 ms, which is 24 hours; with caching
        // off, the stored entry under this request's cache key is invalidated before sending.
        if (AppStateManager.getPendingList().isApiCachingEnabled()) {
            request.setCacheTtl(86400000L);
        } else {
            FontUtils.getCache(activity).invalidate(request.getCacheKey(), false);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(ApiConstants.TIMEOUT.intValue(), 1, 1.0f));
        FontUtils.enqueueRequest(activity, request);
    }

    /**
     * Ends the activity with RESULT_OK and an intent holding img_path and orientation. Does
     * nothing for a null or blank path, an invalid activity or any orientation other than 1.
     */
    public final void returnResult(String imagePath) {
        if (AppUtils.isContextValid(activity) && imagePath != null && !imagePath.trim().isEmpty() && orientation == 1) {
            Intent sticker_intent = new Intent(activity, StickerActivityPortrait.class);
            sticker_intent.putExtra("img_path", imagePath);
            sticker_intent.putExtra("orientation", orientation);
            activity.setResult(Activity.RESULT_OK, sticker_intent);
            activity.finish();
        }
    }

    /**
     * Creates a new ImagePicker on each call and keeps it in imagePicker, so onActivityResult can
     * hand the picked data back to it; its results reach pickerHandler.
     */
    public final void openGallery() {
        if (AppUtils.isContextValid(activity)) {
            ImagePicker picker = new ImagePicker(activity, 1);
            imagePicker = picker;
            picker.listener = pickerHandler;
            picker.returnAfterFirst = false;
            picker.showImageCount = false;
            picker.pickImages();
        }
    }

    /**
     * Removes the search page from the child fragment manager, then resets its UI to the default
     * layout with empty input and the keyboard hidden; the reset is skipped unless all three views
     * exist. commitAllowingStateLoss lets the removal run even after the state has been saved.
     */
    public final void removeSearchFragment() {
        if (searchFragment != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = MiscUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
            transaction.remove(searchFragment);
            transaction.commitAllowingStateLoss();
            if (!(searchFragment.defaultSearchLayout == null || searchFragment.searchResultLayout == null || searchFragment.searchInput == null)) {
                searchFragment.defaultSearchLayout.setVisibility(View.VISIBLE);
                searchFragment.searchResultLayout.setVisibility(View.GONE);
                searchFragment.searchInput.setText("");
                searchFragment.hideKeyboard();
            }
        }
    }

    /**
     * Works on the pager's current page only if it is a BackgroundListFragment. It refreshes the
     * selected item's free flag from the purchase state, then either opens UCrop on that page's
     * image or, when the page's sample width or height is 0, calls returnImageResult without
     * cropping.
     */
    public final void cropCurrentImage() {
        Fragment fm;
        if (pagerAdapter != null && (fm = pagerAdapter.currentFragment) != null && (fm instanceof BackgroundListFragment)) {
            BackgroundListFragment oldFragment = (BackgroundListFragment) fm;
            if (!(oldFragment.selectedItem == null || oldFragment.adapter == null)) {
                // The flag becomes 1 when the selected id is purchased and 0 otherwise, and the
                // list is redrawn to show it.
                oldFragment.selectedItem.setIsFree(BackgroundListFragment.isPurchased(oldFragment.selectedId) ? 1 : 0);
                oldFragment.adapter.notifyDataSetChanged();
            }
            if (!(oldFragment.sampleWidth == 0.0f || oldFragment.sampleHeight == 0.0f)) {
                try {
                    Uri imageUri;
                    // Paths starting with http or https go through ensureHttpPrefix and are parsed
                    // as web URLs; any other path is turned into a file URI.
                    if (oldFragment.imagePath.startsWith("https://") || oldFragment.imagePath.startsWith("http://")) {
                        imageUri = Uri.parse(AppUtils.ensureHttpPrefix(oldFragment.imagePath));
                    } else {
                        imageUri = Uri.parse(FileUtils.toFileUriString(oldFragment.imagePath));
                    }
                    if (AppUtils.isContextValid(oldFragment.activity)) {
                        String ucropFolder = FileUtils.getFolderPath(oldFragment.activity, BusinessCardApplication.UCROP_FOLDER);
                        // Each crop writes to a new PNG file in the UCrop folder, named from the
                        // current time in milliseconds, so earlier crops are not overwritten.
                        Uri destinationUri = Uri.fromFile(new File(ucropFolder, "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                        if (!(imageUri == null || destinationUri == null)) {
                            // Output is capped at 1024 by 1024 pixels, and the frame starts at the
                            // page's sample aspect ratio: 1080 by 1920 gives 9:16. UCrop reports
                            // to the activity with UCrop.REQUEST_CROP, the code onActivityResult
                            // checks.
                            UCrop uCrop = oldFragment.applyCropOptions(UCrop.of(imageUri, destinationUri).withMaxResultSize(1024, 1024));
                            uCrop.withAspectRatio(oldFragment.sampleWidth, oldFragment.sampleHeight);
                            uCrop.start(oldFragment.activity);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            }
            oldFragment.returnImageResult();
        }
    }

    /**
     * Sets up the fragment before it is added: stores the editor listener and the arguments, and
     * reads sample size and orientation at once. Missing keys read as 0, so a bundle without
     * orientation sets it to 0 and returnResult then does nothing. setArguments cannot be called
     * once the fragment's state is saved.
     */
    public final void initialize(Bundle args, EditorListener2 listener) {
        callback = listener;
        setArguments(args);
        if (args != null) {
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");
            orientation = args.getInt("orientation");
        }
    }

    /**
     * Reads TextStyleDefaults.effectIndex: 0 picks page 0 and hides search, 1 picks page 1, and
     * any other value is taken as a catalog id and mapped to its tab. Example: effectIndex 57 with
     * catalog ids 12, 57, 80 picks page 1, and an id not in the list falls back to page 0. Needs a
     * valid activity, an added fragment, the search button and the pager.
     */
    public final void selectCurrentTab() {
        if (AppUtils.isContextValid(activity)) {
            if (isAdded()) {
                if (!(searchButton == null || viewPager == null)) {
                    int currentTabIndex = TextStyleDefaults.effectIndex;
                    if (currentTabIndex == 0) {
                        viewPager.setCurrentItem(0);
                        searchButton.setVisibility(View.GONE);
                    } else if (currentTabIndex == 1) {
                        viewPager.setCurrentItem(1);
                        searchButton.setVisibility(View.VISIBLE);
                    } else {
                        searchButton.setVisibility(View.VISIBLE);
                        int catalogId = TextStyleDefaults.effectIndex;
                        if (AppUtils.isContextValid(activity) && isAdded()) {
                            int tabPosition = -1;
                            if (AppUtils.isContextValid(activity) && isAdded() && catalogs != null && catalogs.size() > 0) {
                                for (int i = 0; i < catalogs.size(); i++) {
                                    if (catalogs.get(i).getCatalogId().intValue() == catalogId) {
                                        tabPosition = i;
                                        break;
                                    }
                                }
                            }
                            if (viewPager != null) {
                                if (tabPosition != -1) {
                                    viewPager.setCurrentItem(tabPosition);
                                } else {
                                    viewPager.setCurrentItem(0);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts a new search page into fragSearchHost, replacing whatever is there and tagging it with
     * its class name. It carries the same orientation, sample size, origin flags and logo sticker
     * type as in populateTabs, and stays in searchFragment so removeSearchFragment can remove it.
     */
    public final void showSearchFragment() {
        searchFragment = new StickerSearchFragment();
        Bundle searchArgs = new Bundle();
        searchArgs.putInt("orientation", orientation);
        searchArgs.putFloat("sample_width", sampleWidth);
        searchArgs.putFloat("sample_height", sampleHeight);
        searchArgs.putBoolean("is_come_from_home_create", isComeFromHomeCreate);
        searchArgs.putBoolean("is_come_from", isComeFromHome);
        searchArgs.putInt("logo_sticker_type", logoStickerType);
        searchFragment.snackbarContainer = anchorView;
        searchFragment.setArguments(searchArgs);
        // A path chosen in search goes to itemSelector.onMessage; with no selector, the search
        // page gets no path listener.
        searchFragment.pathListener = itemSelector != null ? itemSelector::onMessage : null;
        searchFragment.isSearchPending = true;
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = MiscUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
        transaction.replace(R.id.fragSearchHost, searchFragment, StickerSearchFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows msg in a snackbar anchored to anchorView, only while the root view exists, the
     * activity is alive and the fragment is added; errors are printed, not thrown.
     */
    public final void showSnackbar(final String msg) {
        try {
            if (rootView != null && rootView.getRootView() != null && AppUtils.isActivityAlive(activity) && isAdded()) {
                AppUtils.showSnackbarAnchored(activity, rootView.getRootView(), anchorView, msg);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Every result first goes to the current pager page when that page is a search or list page.
     * This fragment then handles two codes itself: UCrop.REQUEST_CROP, which returns the cropped
     * file through returnResult or shows the crop error, and 3111, which passes the picked data to
     * the image picker.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (pagerAdapter != null) {
            Fragment currentFragment = pagerAdapter.currentFragment;
            if (currentFragment != null && (currentFragment instanceof StickerSearchFragment)) {
                currentFragment.onActivityResult(requestCode, resultCode, intent);
            }
            if (currentFragment != null && (currentFragment instanceof BackgroundListFragment)) {
                currentFragment.onActivityResult(requestCode, resultCode, intent);
            }
        }

        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful crop yields the output URI, and its string form is used as the
                // image path.
                Uri output = UCrop.getOutput(intent);
                Objects.toString(output);

                if (output != null) {
                    try {
                        if (output.toString().length() > 0) {
                            returnResult(output.toString());
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

            } else if (resultCode == UCrop.RESULT_ERROR) {
                // On a crop error, the error's message is shown as a snackbar when there is one.
                try {
                    Throwable cropError = UCrop.getError(intent);
                    if (cropError != null && cropError.getMessage() != null) {
                        showSnackbar(cropError.getMessage());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 3111) {
            // Request code 3111 is the picker's result; only RESULT_OK with non-null data is
            // processed.
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    // If this instance has no picker, one is built with pickerHandler as its
                    // listener before the data is handled.
                    if (imagePicker == null) {
                        if (AppUtils.isContextValid(activity)) {
                            imagePicker = new ImagePicker(activity, 1);
                            imagePicker.listener = pickerHandler;
                        }
                    }
                    if (imagePicker != null) {
                        imagePicker.handleResult(intent);
                    }
                }
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onCreate uses this activity reference, so the lifecycle order of onAttach before
        // onCreate is required.
        activity = baseActivity;
        // Integer.parseInt throws NumberFormatException if the bg_sub_cat_id string is not a whole
        // number.
        subCategoryId = Integer.parseInt(getString(R.string.bg_sub_cat_id));
        // Uses the child fragment manager, so the catalog pages are nested under this fragment.
        // onCreateView recreates pagerAdapter if onDestroyView cleared it.
        pagerAdapter = new CategoryPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                if (AppUtils.isContextValid(activity)) {
                    activity.finish();
                    return;
                }
                return;
            case R.id.btnGallery:
                if (AppUtils.isContextValid(activity)) {

                    // On Android 14 and later, the gallery opens without a runtime permission
                    // request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        openGallery();
                        return;
                    } else {

                        // Older versions ask for READ_EXTERNAL_STORAGE, plus READ_MEDIA_IMAGES on
                        // Android 13 exactly or WRITE_EXTERNAL_STORAGE below Android 10; Android
                        // 10 to 12 ask for the read permission alone.
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }

                        // Dexter checks all the listed permissions and reports to
                        // PermissionResultListener2; onSameThread delivers the callbacks on the
                        // calling thread.
                        Dexter.withContext(activity)
                                .withPermissions(permissions)
                                .withListener(new PermissionResultListener2(this, 0))
                                .withErrorListener(new RetryBinding(2))
                                .onSameThread()
                                .check();
                        return;
                    }
                }
                return;
            case R.id.errorView:
                // The error view works as a retry button: it shows its progress bar and refetches
                // with the progress indicator on.
                errorProgressBar.setVisibility(View.VISIBLE);
                fetchBackgrounds(true);
                return;
            case R.id.btnSearch:
                if (viewPager != null) {
                    viewPager.setCurrentItem(0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Creates the session manager and recent items store from the activity set in onAttach, then
     * re-reads argument values, including ones initialize may already have read; missing keys read
     * as 0 or false.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new AppStateManager(activity.getApplicationContext());
        recentItemsStore = new MultiTypeCallback(activity);
        Bundle args = getArguments();
        if (args != null) {
            isComeFromHomeCreate = args.getBoolean("is_come_from_home_create");
            orientation = args.getInt("orientation");
            logoStickerType = args.getInt("logo_sticker_type");
            sampleWidth = args.getFloat("sample_width");
            sampleHeight = args.getFloat("sample_height");
        }
    }

    /**
     * Inflates the layout and binds every view field, and rebuilds pagerAdapter when onDestroyView
     * has cleared it. Tabs are not built here; populateTabs builds them.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.background_fragment_main, container, false);
        toolbar = (RelativeLayout) rootView.findViewById(R.id.toolbar);
        viewPager = (MyViewPager) rootView.findViewById(R.id.viewpager);
        progressIndicator = (TextView) rootView.findViewById(R.id.txtProgressIndicator);
        cancelButton = (ImageView) rootView.findViewById(R.id.btnCancel);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        galleryButton = (ImageView) rootView.findViewById(R.id.btnGallery);
        searchButton = (ImageView) rootView.findViewById(R.id.btnSearch);
        anchorView = (LinearLayout) rootView.findViewById(R.id.anchorView);
        errorView = (RelativeLayout) rootView.findViewById(R.id.errorView);
        emptyView = (RelativeLayout) rootView.findViewById(R.id.emptyView);
        errorProgressBar = (ProgressBar) rootView.findViewById(R.id.errorProgressBar);
        TextView errorLabel = (TextView) rootView.findViewById(R.id.labelError);
        if (pagerAdapter == null) {
            pagerAdapter = new CategoryPagerAdapter(this, getChildFragmentManager());
        }
        // Keeps up to three pages on each side of the current one, so switching between nearby
        // catalogs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(3);
        bannerAdContainer = (FrameLayout) rootView.findViewById(R.id.bannerAdView);

        return rootView;
    }

    /**
     * Removes pending AdManager callbacks and releases the references; onDetach repeats the
     * release.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().removeCallbacks();
        releaseResources();
    }

    /**
     * Clears the pager and tabs, removes the listeners set on the cancel button and error view,
     * and drops the view references; catalogs and the objects made in onCreate stay until
     * releaseResources.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }
        // pagerAdapter is recreated in onCreateView, so until the next view is created populateTabs
        // returns early without building tabs.
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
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
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (progressIndicator != null) {
            progressIndicator = null;
        }
    }

    /**
     * Calls releaseResources again; when onDestroy has already run, it finds those fields null.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Item callbacks with this and the next signature have no body, so such events are ignored
     * here.
     */
    @Override
    public final void onItemChecked(int position, Boolean checked) {

    }

    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            AppStateManager.getPendingList().isAdFree();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            AppStateManager.getPendingList().isAdFree();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the listeners, applies hideToolbar and starts loading. The progress indicator is shown
     * only on a first load, while catalogs is still empty; a view recreated over loaded catalogs
     * refetches without it.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null && view.getViewTreeObserver() != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(0, this, view));
        }

        AppStateManager.getPendingList().isAdFree();

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new PageChangeListener(this, 0));
        }

        galleryButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);

        if (toolbar != null) {
            toolbar.setVisibility(hideToolbar ? View.GONE : View.VISIBLE);
        }

        if (catalogs.size() > 0) {
            fetchBackgrounds(Boolean.FALSE);
        } else {
            fetchBackgrounds(Boolean.TRUE);
        }
    }

    @Override
    public final void onItemClick(int position, String item) {

    }

    /**
     * Opens the clicked catalog as a full BackgroundListFragment in the activity's
     * layoutTextFragment container, on the back stack so Back returns here. Unlike the tab pages,
     * it gets only the catalog id, orientation and filter listener. item must be a CatalogItem or
     * null, and null does nothing.
     */
    @Override
    public final void onItemClick(int position, Object item) {
        CatalogItem contentItem = (CatalogItem) item;
        if (contentItem != null) {
            BackgroundListFragment listFragment = new BackgroundListFragment();
            listFragment.filterListener = callback;
            Bundle bundle = new Bundle();
            bundle.putInt("catlog_id", contentItem.getCatalogId());
            bundle.putInt("orientation", orientation);
            listFragment.setArguments(bundle);
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack(BackgroundListFragment.class.getName());
                transaction.replace(R.id.layoutTextFragment, listFragment, BackgroundListFragment.class.getName());
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
