/*
 * Hosts a bottom-navigation image picker inside an activity. Child fragments for the different
 * sources share one container, camera and gallery images come through ImagePicker with one shared
 * callback, and chosen local or web images are cropped with UCrop before being handed back.
 * Results leave by one of two routes, chosen by returnResultToListener: resultListener.onMessage,
 * or an Intent set as the activity result followed by finish. onCreate reads the launch flags,
 * onViewCreated picks the first tab from logoStickerType, and onActivityResult either handles each
 * request code here or forwards it to a child found by its class-name tag. The activity, the
 * pickers and cameraImagePath are shared across these calls, and a picker that was cleared is
 * rebuilt when a result arrives.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.infographicmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.image.activity.ImageActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class ImagePickerFragment extends BaseFragment implements View.OnClickListener, EditorListener2 {
    public static final int TYPE_DEFAULT = 0;
    /**
     * Receives the result path when returnResultToListener is true, and is also given to a newly
     * created stock fragment as its itemSelector.
     */
    public ValueListener2 resultListener;
    public FrameLayout bannerAdView;
    public CoordinatorLayout snackBarView;
    public LinearLayout anchorView;

    public BottomNavigationView bottomNavigationView;

    public ImageView searchButton;
    public Activity activity;
    /**
     * Path returned by pickImage in openCamera. It is reused as the output path of a rebuilt
     * camera picker, as the fallback image for a camera result without data, and as the file
     * deleted when a picked image is too large.
     */
    public String cameraImagePath;
    public ImagePicker galleryPicker;
    public ImagePicker cameraPicker;
    /**
     * Cleared after the first onStart, so leftover child fragments are removed only once per
     * instance.
     */
    public boolean firstLaunch = true;
    public FragmentManager childFragmentManager;

    public PhotoPickerFragment imageFragment;
    public MyArtImageFragment pickerFragment;
    public BackgroundFragment stockFragment;
    public BackgroundPickerFragment cropFragment;
    /**
     * Child currently shown in fragmentMainContainer; it is hidden before another child is shown.
     */
    public Fragment currentFragment = null;

    /**
     * Source mode. A value of 4 sends gallery results to MyArtImageFragment, and the values 2, 4,
     * 5 and 6 set logo_sticker_type in openImageEditor.
     */
    public int pickerType = -1;
    /**
     * Shared launch Bundle. onCreate replaces it with the fragment's own arguments,
     * saveArgumentsToBundle writes into it, and showStockFragment passes it on to the stock
     * fragment.
     */
    public Bundle arguments = new Bundle();
    public boolean fromToolsOption = false;
    public boolean fromCollageGridTool = false;
    public boolean stickerReplace = false;
    public int logoStickerType;
    public int orientation;

    public String analyticsEventName = "";
    public boolean hasStarted = false;
    /**
     * Chooses how results leave: true sends the path to resultListener, while false sets it as the
     * activity result and finishes the activity.
     */
    public boolean returnResultToListener = false;
    /**
     * elapsedRealtime of the last accepted tap in showCaptureOptions, used to debounce taps.
     */
    public long lastClickTime = 0;

    /**
     * One callback shared by the gallery and camera pickers, including pickers rebuilt in
     * onActivityResult.
     */
    public final CallbackDispatcher4 cameraCallback = new CallbackDispatcher4(this, 2);

    /**
     * Builds a two-button dialog labelled with the go-to-settings and cancel strings, and shows it
     * straight from onCreateDialog rather than through a FragmentManager. The MultiCallback
     * listener receives the button press, and any failure while building or showing is only
     * printed.
     */
    public static void showPermissionDialog(final ImagePickerFragment imagePickerFragment) {
        try {
            if (AppUtils.isContextValid(imagePickerFragment.activity) && imagePickerFragment.isAdded()) {
                final AlertDialogFragment confirmDialogCompat = AlertDialogFragment.newDialogWithButtons(imagePickerFragment.getString(R.string.need_permission_title), imagePickerFragment.getString(R.string.need_permission_message), imagePickerFragment.getString(R.string.goto_settings), imagePickerFragment.getString(R.string.capital_cancel));
                confirmDialogCompat.listener = new MultiCallback(imagePickerFragment, 0);
                if (AppUtils.isContextValid(imagePickerFragment.activity)) {
                    final Dialog dialog = confirmDialogCompat.onCreateDialog(imagePickerFragment.activity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    public static void openCamera(final ImagePickerFragment imagePickerFragment) {

        // Runs only when the activity is alive, the fragment is attached and the device reports a
        // camera feature.
        if (AppUtils.isContextValid(imagePickerFragment.activity) && imagePickerFragment.isAdded() && imagePickerFragment.activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
            final ImagePicker imagePicker = new ImagePicker(imagePickerFragment, 4222);
            imagePickerFragment.cameraPicker = imagePicker;
            imagePicker.callback = imagePickerFragment.cameraCallback;
            imagePickerFragment.cameraPicker.generateThumbnails = true;
            imagePickerFragment.cameraPicker.generateMetadata = true;
            imagePickerFragment.cameraPicker.setFolderName(imagePickerFragment.getString(R.string.app_folder_name));
            ImagePicker picker = imagePickerFragment.cameraPicker;
            String path;
            try {
                // The returned path is kept in cameraImagePath, so a camera result that carries no
                // usable data can still find the image.
                path = picker.pickImage();
            } catch (PickerException ex) {
                // On failure the picker's callback is told about the error, and cameraImagePath
                // becomes null.
                ex.printStackTrace();
                if (picker.callback != null) {
                    PickerCallback callback = picker.callback;
                    ex.getMessage();
                    callback.onError();
                }
                path = null;
            }
            imagePickerFragment.cameraImagePath = path;
        }

    }

    /**
     * Commits the transaction it is given, so each call needs a fresh FragmentTransaction. On
     * first use it creates the BackgroundFragment, wires it to this fragment and the result
     * listener, and adds it under its class name, the tag that onStart, onClick and
     * onActivityResult look up. Later calls re-initialize and show the existing instance.
     */
    public static void showStockFragment(ImagePickerFragment imagePickerFragment, FragmentTransaction transaction) {

        // Copies the current flags into arguments first, because the same Bundle is handed to the
        // stock fragment below.
        imagePickerFragment.saveArgumentsToBundle();
        imagePickerFragment.hideSearchButton();
        if (!(imagePickerFragment.analyticsEventName == null || imagePickerFragment.analyticsEventName.isEmpty())) {
            imagePickerFragment.arguments.putString("analytic_event_param_name", imagePickerFragment.analyticsEventName);
        }
        imagePickerFragment.arguments.putBoolean("sticker_replace", imagePickerFragment.stickerReplace);
        // A parent that implements LoadingIndicator is told that the stock option is now selected.
        if (imagePickerFragment.getParentFragment() instanceof LoadingIndicator) {
            ((LoadingIndicator) imagePickerFragment.getParentFragment()).selectOption("OPT_STOCK");
        }
        if (imagePickerFragment.stockFragment == null) {
            Bundle bundle = imagePickerFragment.arguments;
            BackgroundFragment backgroundFragment = new BackgroundFragment();
            backgroundFragment.callback = imagePickerFragment;
            backgroundFragment.setArguments(bundle);
            imagePickerFragment.stockFragment = backgroundFragment;
            imagePickerFragment.stockFragment.isComeFromHome = true;
            imagePickerFragment.stockFragment.itemSelector = imagePickerFragment.resultListener;
            backgroundFragment.hideToolbar = true;
            if (imagePickerFragment.currentFragment != null) {
                transaction.hide(imagePickerFragment.currentFragment);
            }

            transaction.add(R.id.fragmentMainContainer, imagePickerFragment.stockFragment, BackgroundFragment.class.getName());
            imagePickerFragment.currentFragment = imagePickerFragment.stockFragment;
            transaction.commitAllowingStateLoss();
        } else {
            // The search button is hidden while the stock pager is on its first page and shown on
            // any other page.
            if (imagePickerFragment.stockFragment != null && imagePickerFragment.stockFragment.viewPager != null && imagePickerFragment.stockFragment.viewPager.getCurrentItem() == 0) {
                if (imagePickerFragment.searchButton != null) {
                    imagePickerFragment.searchButton.setVisibility(View.GONE);
                }
            } else if (imagePickerFragment.searchButton != null) {
                imagePickerFragment.searchButton.setVisibility(View.VISIBLE);
            }
            imagePickerFragment.stockFragment.initialize(imagePickerFragment.arguments, imagePickerFragment);
            if (imagePickerFragment.currentFragment != null) {
                transaction.hide(imagePickerFragment.currentFragment);
            }
            transaction.show(imagePickerFragment.stockFragment);
            imagePickerFragment.currentFragment = imagePickerFragment.stockFragment;
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Does nothing without a live activity or snackbar container; errors while showing are
     * printed, not thrown.
     */
    public void showSnackBar(final String s) {
        try {
            if (AppUtils.isContextValid(this.activity) && this.snackBarView != null) {
                AppUtils.showSnackbarAnchored(this.activity, this.snackBarView, this.anchorView, s);
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Adds PNG output at quality 100, free-form cropping and the accent colours to a UCrop
     * request. The colours are read from activity, so callers check the activity first.
     */
    public UCrop applyCropOptions(UCrop difference) {
        UCrop.Options mOptions = new UCrop.Options();
        mOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        mOptions.setCompressionQuality(100);
        mOptions.setHideBottomControls(false);
        mOptions.setFreeStyleCropEnabled(true);
        mOptions.setToolbarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        mOptions.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        mOptions.setActiveControlsWidgetColor(ContextCompat.getColor(activity, R.color.colorAccent));
        mOptions.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.white));
        return difference.withOptions(mOptions);
    }

    /**
     * Null or empty paths and a detached fragment are ignored. Otherwise the path goes to
     * resultListener, or back to the activity as tool_image_path together with the tools-option
     * flag, and the activity then finishes.
     */
    public void returnToolImage(String mImagePath) {
        if (mImagePath != null) {
            if (!mImagePath.isEmpty()) {
                if (AppUtils.isContextValid(activity) && this.isAdded()) {
                    if (returnResultToListener) {
                        resultListener.onMessage(mImagePath);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("tool_image_path", mImagePath);
                        intent.putExtra("is_come_from_tools_option", fromToolsOption);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Blank paths, including ones of only whitespace, are ignored, and the path is normalized
     * before it leaves by either route. In the activity route the Intent names
     * ImageActivityPortrait but is passed to setResult, not started.
     */
    public void openImageEditor(String mImagePath) {
        if (AppUtils.isContextValid(activity) && mImagePath != null && !mImagePath.trim().isEmpty()) {
            if (returnResultToListener) {
                if (resultListener != null) {

                    resultListener.onMessage(FileUtils.normalizePath(mImagePath));
                }
            } else {
                Intent intent = new Intent(activity, ImageActivityPortrait.class);
                intent.putExtra("img_path", FileUtils.normalizePath(mImagePath));
                intent.putExtra("orientation", orientation);
                // pickerType maps to logo_sticker_type: 4 gives 6, 2 and 6 give 5, and 5 gives 7.
                // Any other type, such as the default -1, adds no extra.
                if (pickerType == 4) {
                    intent.putExtra("logo_sticker_type", 6);
                } else if (pickerType == 2) {
                    intent.putExtra("logo_sticker_type", 5);
                } else if (pickerType == 6) {
                    intent.putExtra("logo_sticker_type", 5);
                } else if (pickerType == 5) {
                    intent.putExtra("logo_sticker_type", 7);
                }
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

    public void hideSearchButton() {
        if (searchButton != null) {
            searchButton.setVisibility(View.GONE);
        }
    }


    /**
     * Writes orientation and the two source flags under the same keys onCreate reads, so a child
     * built from arguments sees the same values.
     */
    public void saveArgumentsToBundle() {
        if (arguments != null) {
            arguments.putInt("orientation", orientation);
            arguments.putBoolean("is_come_from_tools_option", fromToolsOption);
            arguments.putBoolean("is_come_from_collage_grid_tool", fromCollageGridTool);
        }
    }

    /**
     * Accepts jpg, png and jpeg as returned by getExtension, in any letter case. The limit below is 20 × 1024 × 1024 bytes, and a file of exactly that size passes.
     */
    public void handlePickedFile(String mGalleryPath) {
        String fileExt = FileUtils.getFileExtension(mGalleryPath);
        if (fileExt.equalsIgnoreCase("jpg") || fileExt.equalsIgnoreCase("png") || fileExt.equalsIgnoreCase("jpeg")) {
            if (isAdded()) {
                File file = new File(mGalleryPath);
                // 20 MB limit
                if (file.length() <= 20971520) {
                    // cameraImagePath now points at the accepted file.
                    cameraImagePath = mGalleryPath;
                    try {

                        Uri uri;
                        // Web addresses pass through ensureHttpPrefix; anything else is treated as
                        // a local path and normalized.
                        if (!mGalleryPath.startsWith("https://") && !mGalleryPath.startsWith("http://")) {

                            uri = Uri.parse(FileUtils.normalizePath(mGalleryPath));
                        } else {
                            uri = Uri.parse(AppUtils.ensureHttpPrefix(mGalleryPath));
                        }
                        if (AppUtils.isContextValid(activity)) {
                            String UCROP_FOLDER = BusinessCardApplication.UCROP_FOLDER;
                            String path = FileUtils.getFolderPath(activity, UCROP_FOLDER);
                            // Each crop writes a new file into the UCrop folder, named with the
                            // current time in milliseconds.
                            File mFile = new File(path, "U_Crop_Image_" + System.currentTimeMillis() + ".png");
                            Uri uri_of_cropped_image = Uri.fromFile(mFile);
                            if (uri != null && uri_of_cropped_image != null) {

                                // Cropped output is capped at 1024 by 1024 pixels. Starting with
                                // this fragment sends the result to this fragment's
                                // onActivityResult under UCrop's request code, 69.
                                applyCropOptions(UCrop.of(uri, uri_of_cropped_image).withMaxResultSize(1024, 1024)).start(activity, this);
                            }
                        }
                    } catch (final Throwable t3) {
                        t3.printStackTrace();
                    }
                } else {
                    // Shows the size error and stops the
                    // loading indicator.
                    showSnackBar(this.getString(R.string.err_img_too_large));
                    // cameraImagePath was not reassigned on this branch, so the delete targets the
                    // path it already held. When called from the camera fallback, that is the same
                    // oversized file.
                    FileUtils.deleteFile(this.cameraImagePath);
                    hideProgressBar();
                }
            } else if (AppUtils.isContextValid(activity) && isAdded()) {
                Toast.makeText(activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
            }
        } else if (AppUtils.isContextValid(activity) && isAdded()) {
            // A file without a jpg, png or jpeg extension shows an error, and the progress
            // indicator stops.
            showSnackBar(this.getString(R.string.plz_select_valid_file));
            hideProgressBar();
        }
    }

    /**
     * Relabels and re-icons the stock tab for logoStickerType 1, 2 or 3, giving graphics, shape or
     * text art; other types leave the tab as it is. The search button is hidden first, and a
     * BottomNavRunnable with argument 2 is posted to run after the current UI work.
     */
    public void updateStockTab() {
        this.hideSearchButton();
        if (this.bottomNavigationView != null && this.bottomNavigationView.getMenu() != null && this.bottomNavigationView.getMenu().findItem(R.id.stock_resources) != null) {
            switch (this.logoStickerType) {
                case 1: {
                    this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).setTitle(this.getString(R.string.graphics));
                    this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_editor_graphics_new));
                    break;
                }
                case 2: {
                    this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).setTitle(this.getString(R.string.shape));
                    this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_editor_shape_new));
                    break;
                }
                case 3: {
                    this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).setTitle(this.getString(R.string.text_art));
                    this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).setIcon(ContextCompat.getDrawable(activity, R.drawable.ic_editor_text_art_new));
                    break;
                }
            }
        }
        bottomNavigationView.post(new BottomNavRunnable(this, 2));
    }

    public void showCaptureOptions() {
        // A tap within 500 ms of the last accepted one is dropped, and only accepted taps move
        // lastClickTime. For example, taps at 10000 and 10300 ms: 300 is not over 500, so the
        // second is ignored, while a third tap at 10600 ms is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime > 500) {
            lastClickTime = SystemClock.elapsedRealtime();
            if (AppUtils.isContextValid(activity) && this.isAdded()) {
                // The dialog lists capture first and choose second, cannot be cancelled, and
                // reports the chosen entry to its MultiTypeHandler listener.
                ArrayList<String> stockOptions = new ArrayList<>();
                stockOptions.add(getString(R.string.capture_image));
                stockOptions.add(getString(R.string.choose_image));
                String title = getString(R.string.camera_opt);
                OptionListDialog contextMenu = new OptionListDialog();
                final Bundle args = new Bundle();
                args.putSerializable("stockOptions", stockOptions);
                args.putSerializable("title", title);
                args.putSerializable("cancelable", false);
                contextMenu.setArguments(args);
                contextMenu.listener = new MultiTypeHandler(this, 29);
                if (AppUtils.isContextValid(activity) && this.isAdded()) {
                    final Dialog dialog = contextMenu.onCreateDialog(activity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches by request code. Codes without their own case go to the first child found in
        // the order PhotoPickerFragment, MyArtImageFragment, BackgroundFragment,
        // BackgroundPickerFragment, so at most one child receives them.
        switch (requestCode) {
            case 3111: {
                // Gallery result; when pickerType is 4 it is passed to MyArtImageFragment instead.
                if (pickerType != 4) {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        showProgressBar();
                        // onDestroy and onDetach clear the picker, so it is rebuilt here with the
                        // shared callback before it handles the result.
                        if (galleryPicker == null && AppUtils.isContextValid(activity)) {
                            galleryPicker = new ImagePicker(activity, 1);
                            galleryPicker.callback = cameraCallback;

                        }
                        if (galleryPicker != null) {
                            galleryPicker.handleResult(data);
                        }
                    } else {
                        hideProgressBar();
                    }
                } else if (null != childFragmentManager) {
                    MyArtImageFragment artImageFragment = (MyArtImageFragment) childFragmentManager.findFragmentByTag(MyArtImageFragment.class.getName());
                    if (artImageFragment != null) {
                        artImageFragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
                break;
            }
            case 4222: {
                // Camera result, handled by cameraPicker.
                try {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        // A rebuilt camera picker is given cameraImagePath as its output path, so
                        // it can find the captured file.
                        if (cameraPicker == null && AppUtils.isContextValid(activity)) {
                            cameraPicker = new ImagePicker(activity, 0);
                            cameraPicker.outputPath = this.cameraImagePath;
                            cameraPicker.callback = cameraCallback;

                        }
                        if (cameraPicker != null) {
                            cameraPicker.handleResult(data);
                        }
                    } else if (resultCode == 0) {
                        bottomNavigationView.post(new BottomNavRunnable(this, 0));
                    } else if (cameraImagePath != null && cameraImagePath.length() > 0) {
                        if (fromToolsOption) {
                            returnToolImage(cameraImagePath);
                        } else {
                            handlePickedFile(cameraImagePath);
                        }
                    } else if (searchButton != null) {
                        showSnackBar(getString(R.string.err_failed_to_pick_img));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                break;
            }
            case 69: {
                // Crop result for crops started by handlePickedFile; the output URI is passed on
                // to openImageEditor.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    Objects.toString(resultUri);
                    if (resultUri != null) {
                        try {
                            if (resultUri.toString().length() > 0) {

                                resultUri.toString();
                                openImageEditor(FileUtils.normalizePath(resultUri.toString()));
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        final Throwable cropError = UCrop.getError(data);
                        if (cropError != null && cropError.getMessage() != null) {
                            hideProgressBar();
                            showSnackBar(getString(R.string.plz_select_valid_img));
                            cropError.getMessage();
                        }
                    } catch (final Throwable cropError) {
                        cropError.printStackTrace();
                    }
                }
                break;
            }
            case 270123: {
                // Result carrying a tool_image_path extra; a non-empty path is returned the same
                // way as a camera tool image.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String mImagePath = data.getStringExtra("tool_image_path");
                    mImagePath = data.getStringExtra("tool_image_path");
                    if (mImagePath != null && !mImagePath.isEmpty()) {
                        returnToolImage(mImagePath);
                    }
                }
                break;
            }
            case 2407: {
                // Code 2407 goes straight to the stock fragment, looked up by its tag.
                BackgroundFragment stockFragment = (BackgroundFragment) childFragmentManager.findFragmentByTag(BackgroundFragment.class.getName());
                if (stockFragment != null) {
                    stockFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            }

            default:
                if (childFragmentManager != null) {
                    PhotoPickerFragment imageFragment = (PhotoPickerFragment) childFragmentManager.findFragmentByTag(PhotoPickerFragment.class.getName());
                    if (imageFragment != null) {
                        imageFragment.onActivityResult(requestCode, resultCode, data);
                    } else {
                        MyArtImageFragment myArtImageFragment = (MyArtImageFragment) childFragmentManager.findFragmentByTag(MyArtImageFragment.class.getName());
                        if (myArtImageFragment != null) {
                            myArtImageFragment.onActivityResult(requestCode, resultCode, data);
                        } else {
                            BackgroundFragment backgroundFragment = (BackgroundFragment) childFragmentManager.findFragmentByTag(BackgroundFragment.class.getName());
                            if (backgroundFragment != null) {
                                backgroundFragment.onActivityResult(requestCode, resultCode, data);
                            } else {
                                BackgroundPickerFragment backgroundPickerFragment = (BackgroundPickerFragment) childFragmentManager.findFragmentByTag(BackgroundPickerFragment.class.getName());
                                if (backgroundPickerFragment != null) {
                                    backgroundPickerFragment.onActivityResult(requestCode, resultCode, data);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching to any other kind of context throws
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {

        if (arguments == null) {
            arguments = new Bundle();
        }

        switch (view.getId()) {
            default: {
                break;
            }

            case R.id.btnCancel: {
                if (AppUtils.isContextValid(activity)) {
                    activity.finish();
                }
                break;
            }

            case R.id.btnSearch: {
                // The search action depends on the stock tab's current title. The stock-image
                // title hides search, posts a BottomNavRunnable with argument 1 and opens the
                // stock fragment's search. A graphics, shape or text-art title only re-runs
                // updateStockTab, and any other or missing title does nothing.
                if (AppUtils.isContextValid(activity) && childFragmentManager != null) {
                    if (this.bottomNavigationView != null && this.bottomNavigationView.getMenu() != null && this.bottomNavigationView.getMenu().findItem(R.id.stock_resources) != null && this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).getTitle() != null && this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).getTitle().length() > 0) {
                        if (this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).getTitle().equals(this.getString(R.string.stock_img_opt))) {
                            this.hideSearchButton();
                            this.bottomNavigationView.post(new BottomNavRunnable(this, 1));
                            Fragment stockFragment = childFragmentManager.findFragmentByTag(BackgroundFragment.class.getName());
                            if (stockFragment != null && stockFragment instanceof BackgroundFragment) {
                                ((BackgroundFragment) stockFragment).showSearchFragment();
                            }
                            break;

                        } else if (this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).getTitle().equals(this.getString(R.string.graphics)) || this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).getTitle().equals(this.getString(R.string.shape)) || this.bottomNavigationView.getMenu().findItem(R.id.stock_resources).getTitle().equals(this.getString(R.string.text_art))) {
                            this.updateStockTab();
                        }
                    }
                }
                break;
            }
            case R.id.btnPro: {
                if (AppUtils.isContextValid(activity)) {
                    // Opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set to 2, and passes
                    // the analytics name in lower case when one is set.
                    Intent intent = new Intent(activity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    if (!(analyticsEventName == null || analyticsEventName.isEmpty())) {
                        bundle.putString("extra_parameter_2", analyticsEventName.toLowerCase());
                    }
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                    startActivity(intent);
                }
                break;
            }
            case R.id.btnMoreApp: {
                if (AppUtils.isContextValid(activity) && isAdded()) {
                    Bundle bundle = new Bundle();
                    // Delegates to AppStoreLauncher with the current activity.
                    AppStoreLauncher.getInstance().openAppStore(activity);
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Caches the child FragmentManager, which is used for every tag lookup in this class.
        if (childFragmentManager == null) {
            if (AppUtils.isContextValid(getActivity())) {
                childFragmentManager = getChildFragmentManager();
            }
        }
        Bundle args = getArguments();
        if (args != null) {
            // The fragment's own Bundle becomes arguments, so later writes by
            // saveArgumentsToBundle and showStockFragment land in that Bundle.
            arguments = args;
            arguments.getInt("re_edit_id");
            arguments.getBoolean("is_come_from_my_design");
            fromToolsOption = arguments.getBoolean("is_come_from_tools_option");
            fromCollageGridTool = arguments.getBoolean("is_come_from_collage_grid_tool");
            stickerReplace = arguments.getBoolean("sticker_replace");
            logoStickerType = arguments.getInt("logo_sticker_type");
            orientation = arguments.getInt("orientation");
            // A missing key gives null here, which is why analyticsEventName is null-checked
            // wherever it is used.
            analyticsEventName = arguments.getString("analytic_event_param_name");
        }
        // While hasStarted is false and the fragment is attached, the host activity is finished.
        if (!hasStarted) {
            if (AppUtils.isContextValid(activity) && isAdded()) {
                activity.finish();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflates the picker layout and keeps the views the rest of the class uses. Each view is
        // null if the layout lacks its id, and later code checks for that.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_image_picker_dialog_new, viewGroup, false);
        searchButton = view.findViewById(R.id.btnSearch);
        anchorView = view.findViewById(R.id.anchorView);
        snackBarView = view.findViewById(R.id.snackBarView);
        bottomNavigationView = view.findViewById(R.id.bottomNavigationView);
        bannerAdView = view.findViewById(R.id.bannerAdView);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity and both pickers. onActivityResult rebuilds a picker on demand, but
        // only while isContextValid(activity) passes.
        if (activity != null) {
            activity = null;
        }
        if (galleryPicker != null) {
            galleryPicker = null;
        }
        if (cameraPicker != null) {
            cameraPicker = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the banner container together with the view; onResume and onViewCreated check
        // it for null.
        if (bannerAdView != null) {
            bannerAdView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the same references as onDestroy.
        if (activity != null) {
            activity = null;
        }
        if (galleryPicker != null) {
            galleryPicker = null;
        }
        if (cameraPicker != null) {
            cameraPicker = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad-free state is checked again on every resume, and the banner is hidden once it
        // applies.
        if (AppStateManager.getPendingList().isAdFree()) {
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        // On the first start of this instance, removes any child fragments the child
        // FragmentManager already holds under the four class-name tags, such as ones restored from
        // saved state. This runs before super.onStart, and firstLaunch is cleared only after the
        // commit.
        if (AppUtils.isContextValid(getActivity())) {
            if (childFragmentManager != null && firstLaunch) {
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                Fragment cropFragment = childFragmentManager.findFragmentByTag(BackgroundPickerFragment.class.getName());
                Fragment pickerFragment = childFragmentManager.findFragmentByTag(MyArtImageFragment.class.getName());
                Fragment stockFragment = childFragmentManager.findFragmentByTag(BackgroundFragment.class.getName());
                Fragment imageFragment = childFragmentManager.findFragmentByTag(PhotoPickerFragment.class.getName());
                if (cropFragment != null) {
                    transaction.remove(cropFragment);
                }
                if (pickerFragment != null) {
                    transaction.remove(pickerFragment);
                }

                if (stockFragment != null) {
                    transaction.remove(stockFragment);
                }

                if (imageFragment != null) {
                    transaction.remove(imageFragment);
                }
                transaction.commitAllowingStateLoss();
                firstLaunch = false;
            }
        }
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Wires the layout listener, the search button and the banner ad, then picks the initial
        // tab from logoStickerType.
        if (view != null) {
            if (view.getViewTreeObserver() != null) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(2, this, view));
            }
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(this);
        }
        // Banner ads load only when the app is not ad-free and the fragment is attached.
        if (!AppStateManager.getPendingList().isAdFree() && bannerAdView != null && AppUtils.isContextValid(activity) && isAdded()) {
            AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, activity, AdPosition.BOTH);
        }
        if (bottomNavigationView != null) {
            // Values 0 and 5 post argument 0, values 1 to 3 run updateStockTab, 4 hides search and
            // posts 1, 6 posts 3, and 7 posts 4; any other value selects nothing. The posted
            // runnables run after this method returns, so the navigation listener set below is
            // already in place when they execute.
            switch (logoStickerType) {
                case 0:
                case 5: {
                    this.bottomNavigationView.post(new BottomNavRunnable(this, 0));
                    break;
                }
                case 1:
                case 2:
                case 3: {
                    this.updateStockTab();
                    break;
                }
                case 4: {
                    this.hideSearchButton();
                    this.bottomNavigationView.post(new BottomNavRunnable(this, 1));
                    break;
                }
                case 6: {
                    this.bottomNavigationView.post(new BottomNavRunnable(this, 3));
                    break;
                }
                case 7: {
                    this.bottomNavigationView.post(new BottomNavRunnable(this, 4));
                    break;
                }
            }
        }
        if (bottomNavigationView != null) {
            bottomNavigationView.setOnNavigationItemSelectedListener(new NavigationItemSelectedListener(this));
        }
    }

    /**
     * Asks each child that is present to continue: PhotoPickerFragment starts its crop,
     * MyArtImageFragment returns its selection, and the BackgroundPickerFragment's imagePath is
     * cropped here. Several of these can run in one call if several children exist.
     */
    public void resumeCrop() {
        if (AppUtils.isContextValid(getActivity())) {
            if (childFragmentManager != null) {
                PhotoPickerFragment imageFragment = (PhotoPickerFragment) childFragmentManager.findFragmentByTag(PhotoPickerFragment.class.getName());
                if (imageFragment != null) {
                    imageFragment.startCrop();
                }
                MyArtImageFragment pickerFragment = (MyArtImageFragment) childFragmentManager.findFragmentByTag(MyArtImageFragment.class.getName());
                if (pickerFragment != null) {
                    pickerFragment.returnSelectedImage();
                }
                BackgroundPickerFragment cropFragment = (BackgroundPickerFragment) childFragmentManager.findFragmentByTag(BackgroundPickerFragment.class.getName());
                if (cropFragment != null) {
                    try {
                        if (!TextUtils.isEmpty(cropFragment.imagePath)) {
                            Uri uri;
                            // Uses the same web-or-local URI choice as handlePickedFile, but
                            // without its extension and size checks.
                            if (!cropFragment.imagePath.startsWith("https://") && !cropFragment.imagePath.startsWith("http://")) {

                                uri = Uri.parse(FileUtils.normalizePath(cropFragment.imagePath));
                            } else {
                                uri = Uri.parse(AppUtils.ensureHttpPrefix(cropFragment.imagePath));
                            }
                            if (uri != null && AppUtils.isContextValid(cropFragment.activity)) {
                                String UCROP_FOLDER = BusinessCardApplication.UCROP_FOLDER;
                                String path = FileUtils.getFolderPath(cropFragment.activity, UCROP_FOLDER);
                                File mFile = new File(path, "U_Crop_Image_" + System.currentTimeMillis() + ".png");
                                Uri uri_of_cropped_image = Uri.fromFile(mFile);
                                if (uri_of_cropped_image != null) {

                                    // Starting the crop from cropFragment sends UCrop's result to
                                    // that child's onActivityResult rather than to case 69 here.
                                    applyCropOptions(UCrop.of(uri, uri_of_cropped_image).withMaxResultSize(1024, 1024)).start(cropFragment.activity, cropFragment);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }
}
