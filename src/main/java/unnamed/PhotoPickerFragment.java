/*
 * Lets the user pick a gallery image, crop it with UCrop and hand back the result. onAttach stores
 * the activity, onCreate reads the launch arguments and onCreateView finds the views.
 * onViewCreated and onResume then check media permissions before loadAlbums builds two
 * loader-driven lists: an image grid (loader 1, starting on the Recent album) and a collapsible
 * album list (loader 2). startCrop launches UCrop, and its result comes back through
 * onActivityResult to finishWithImage. Most methods first require a valid activity and an added
 * fragment.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.BusinessCardApplication;
import com.ui.fragment.image.activity.ImageActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class PhotoPickerFragment extends BaseFragment implements View.OnClickListener, LimitedAccessListener {
    public static final int NONE = 0;

    /**
     * Drives the image grid. loadAlbums gives it an ImageGridAdapter and starts loader id 1, and
     * loadAlbums and onDestroy destroy that loader.
     */
    public ImageLoaderCallbacks albumLoader = new ImageLoaderCallbacks();
    /**
     * Drives the album list. loadAlbums gives it an AlbumAdapter and starts loader id 2; release()
     * is called on it before it is replaced and in onDestroy.
     */
    public ImageLoaderHelper imageLoader = new ImageLoaderHelper();

    public TextView albumNameView;
    public RecyclerView imageRecycler, albumRecycler;

    public Activity activity;
    public LinearLayout emptyView;
    public TextView progressIndicator;
    public RelativeLayout mainLayout;
    public RelativeLayout permissionLayout;
    public Button grantPermissionButton;
    public LinearLayout limitedAccessLayout;
    public TextView manageAccessButton, limitedAccessText;
    public FrameLayout bannerAdView;

    /**
     * Path or URI string of the chosen image. startCrop reads it, and a successful crop replaces
     * it with the cropped file's path before finishWithImage returns it.
     */
    public String imagePath = "";
    /**
     * Filled by startCrop with the pictures folder just before the chosen image is copied there.
     */
    public String saveFolder;
    /**
     * Receives the final path instead of an activity result when useCallback is true.
     */
    public ValueListener2 callback;
    public int columnCount, orientation;
    public boolean fromToolsOption = false;
    public boolean fromCollageGridTool = false;
    public String collageFolderPath;
    public boolean useCallback;
    public boolean limitedAccess = false;
    public boolean permissionRequested;
    /**
     * Handed to the image grid's adapter as its dispatcher.
     */
    public final CallbackDispatcher4 permissionCallback = new CallbackDispatcher4(this,27);

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Used for every later context check and UI call; onDestroy clears it.
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave orientation at 0 and the flags false. orientation is later
        // forwarded in the result intent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            orientation = arguments.getInt("orientation");
            fromToolsOption = arguments.getBoolean("is_come_from_tools_option");
            fromCollageGridTool = arguments.getBoolean("is_come_from_collage_grid_tool");
            arguments.getString("analytic_event_param_name");
            limitedAccess = arguments.getBoolean("is_limited_access");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view references found here stay in fields until onDestroyView, and loadAlbums will
        // not run once they are null.
        View inflate = inflater.inflate(R.layout.fragment_photo_picker_img_opt, container, false);
        this.albumNameView = inflate.findViewById(R.id.albumName);
        this.emptyView = inflate.findViewById(R.id.emptyView);
        this.mainLayout = inflate.findViewById(R.id.relLayMain);
        this.albumRecycler = inflate.findViewById(R.id.albumListView);
        this.imageRecycler = inflate.findViewById(R.id.recycler_view);
        this.progressIndicator = inflate.findViewById(R.id.txtProgressIndicator);
        this.grantPermissionButton = inflate.findViewById(R.id.btnGrantPermission);
        this.permissionLayout = inflate.findViewById(R.id.layGrantPermission);

        this.limitedAccessLayout = inflate.findViewById(R.id.layLimitedAccess);
        this.manageAccessButton = inflate.findViewById(R.id.btnManageAccess);
        this.limitedAccessText = inflate.findViewById(R.id.txtLimitedAccess);
        this.bannerAdView = inflate.findViewById(R.id.bannerAdView);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.grantPermissionButton.setOnClickListener(this);
        this.manageAccessButton.setOnClickListener(this);
        this.limitedAccessText.setText(String.format(getString(R.string.text_image_limited_access), getString(com.karumi.dexter.R.string.app_name)));
        this.columnCount = ApiConstants.COLUMN_COUNT;
        // Here 0 is View.VISIBLE and 8 is View.GONE. The progress text shows until loadAlbums or
        // onResume replaces it.
        this.progressIndicator.setVisibility(0);
        TextView textView = this.albumNameView;
        // The down arrow is attached only when the activity is valid and has resources and a
        // theme. The album title stays hidden until loadAlbums shows it.
        if (textView != null) {
            Activity activity2 = this.activity;
            if (AppUtils.isContextValid(activity2) && AppUtils.isContextValid(activity2)) {
                Drawable drawable = null;
                if (!(activity2.getResources() == null || activity2.getTheme() == null)) {
                    drawable = androidx.core.content.res.ResourcesCompat.getDrawable(activity2.getResources(), R.drawable.obgallerylib_ic_down_arrow_black, activity2.getTheme());
                }

                if (drawable != null) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
            this.albumNameView.setVisibility(8);
        }
        this.limitedAccessLayout.setVisibility(8);
        this.emptyView.setVisibility(8);
        this.mainLayout.setVisibility(0);
        // On API 34 and up the grant layout is shown first, then the two media permissions decide
        // the path. Both granted loads with no banner; only the user-selected permission loads
        // with the limited-access banner; anything else requests permissions. For example,
        // READ_MEDIA_IMAGES granted without READ_MEDIA_VISUAL_USER_SELECTED still ends in
        // requestPermissions.
        if (Build.VERSION.SDK_INT >= 34) {
            this.permissionLayout.setVisibility(0);
            if (Build.VERSION.SDK_INT >= 34) {
                boolean z = true;
                boolean z2 = ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                    z = false;
                }
                if (z && z2) {
                    this.limitedAccessLayout.setVisibility(8);
                    loadAlbums();
                    return;
                }
                if (z2) {
                    this.limitedAccessLayout.setVisibility(0);
                    loadAlbums();
                    return;
                }
                requestPermissions();
                return;
            }
            requestPermissions();
            return;
        }
        // Below API 34 the next step runs 500 ms later through a Handler on the current thread's
        // looper.
        new Handler().postDelayed(new DispatchRunnable2(this,23), 500L);
    }

    /**
     * Sets lossless PNG output at quality 100 with a free-form crop frame, and applies the accent
     * colour to the toolbar, status bar and active controls.
     */
    public final UCrop applyCropOptions(UCrop uCrop) {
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
     * An http or https path goes straight to UCrop as a URI. Any other path, including a content
     * URI, is first copied into the pictures folder, and the copy is cropped. A failed copy shows
     * an error and skips the crop, and any exception shows the same error if the fragment is still
     * added.
     */
    public final void startCrop() {
        try {
            Uri parse;
            if (this.imagePath.startsWith("https://") || this.imagePath.startsWith("http://")) {
                parse = Uri.parse(AppUtils.ensureHttpPrefix(this.imagePath));
            } else {
                Activity isContextValid2 = this.activity;
                if (AppUtils.isContextValid(isContextValid2) && isAdded()) {
                    this.saveFolder = FileUtils.getFolderPath(this.activity, BusinessCardApplication.PICTURES_FOLDER);
                }
                // The copy keeps the source's file name inside saveFolder. For a content URI that
                // name comes from the file path the URI resolves to.
                String resultImageFilePath = this.saveFolder + File.separator + FileUtils.getFileName(this.imagePath.startsWith("content://") ? FileUtils.getPathFromUri(this.activity, Uri.parse(this.imagePath)) : FileUtils.normalizePath(this.imagePath));
                if (FileUtils.copyFile(this.activity, this.imagePath.startsWith("content://") ? this.imagePath : FileUtils.normalizePath(this.imagePath), FileUtils.normalizePath(resultImageFilePath))) {
                    parse = Uri.parse(FileUtils.normalizePath(resultImageFilePath));
                } else {
                    parse = null;
                    showError(getString(R.string.plz_select_valid_img));
                }
            }
            Activity isContextValid = this.activity;
            if (AppUtils.isContextValid(isContextValid) && isAdded()) {
                // Each crop writes a new PNG in the UCrop folder, named with the current time in
                // milliseconds so successive crops get distinct names.
                Uri fromFile = Uri.fromFile(new File(FileUtils.getFolderPath(this.activity, BusinessCardApplication.UCROP_FOLDER), "U_Crop_Image_" + System.currentTimeMillis() + ".png"));
                if (!(parse == null || fromFile == null)) {
                    // Results are capped at 1024 by 1024 pixels. Passing this fragment to start
                    // sends the result to its onActivityResult.
                    applyCropOptions(UCrop.of(parse, fromFile).withMaxResultSize(1024, 1024)).start(this.activity, this);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            if (isAdded()) {
                showError(getString(R.string.plz_select_valid_img));
            }
        }
    }

    /**
     * Builds the permission list by API level and checks it with Dexter on the calling thread.
     * READ_EXTERNAL_STORAGE is always included. API 34 and up add READ_MEDIA_VISUAL_USER_SELECTED
     * and READ_MEDIA_IMAGES, API 33 adds READ_MEDIA_IMAGES, and below 29 adds
     * WRITE_EXTERNAL_STORAGE; 29 to 32 ask for read access alone.
     */
    public final void requestPermissions() {
        Activity isContextValid = this.activity;
        if (AppUtils.isContextValid(isContextValid) && isAdded()) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            arrayList2.add("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT >= 34) {
                arrayList2.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                arrayList2.add("android.permission.READ_MEDIA_IMAGES");
            } else if (Build.VERSION.SDK_INT == 33) {
                arrayList2.add("android.permission.READ_MEDIA_IMAGES");
            } else if (Build.VERSION.SDK_INT < 29) {
                arrayList2.add("android.permission.WRITE_EXTERNAL_STORAGE");

            }
            Dexter.withContext(this.activity).withPermissions(arrayList2).withListener(new PermissionResultListener2(this,9)).withErrorListener(new MultiTypeCallback(11)).onSameThread().check();
        }
    }

    /**
     * On API 34 and up the grants are read again on each resume. Full or limited access reloads
     * the lists; no access hides the progress text and shows the grant layout without prompting.
     * Below API 34 nothing happens here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            boolean z = true;
            if (i >= 34) {
                boolean z2 = ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0;
                if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                    z = false;
                }
                if (z && z2) {
                    this.limitedAccessLayout.setVisibility(8);
                    loadAlbums();
                } else if (z2) {
                    this.limitedAccessLayout.setVisibility(0);
                    loadAlbums();
                } else {
                    View view = this.progressIndicator;
                    if (view != null && this.permissionLayout != null) {
                        view.setVisibility(8);
                        this.permissionLayout.setVisibility(0);
                    }
                }
            }

        }
    }

    /**
     * Does nothing for a null or blank imagePath. Otherwise it either finishes the activity with
     * RESULT_OK (-1) and an intent carrying the path, orientation and sticker type 5, or, when
     * useCallback is set, passes the path to callback if one exists.
     */
    public final void finishWithImage() {
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            String str = this.imagePath;
            if (str != null && !str.trim().isEmpty()) {
                if (!this.useCallback) {
                    Intent intent = new Intent(this.activity, ImageActivityPortrait.class);
                    intent.putExtra("img_path", this.imagePath);
                    intent.putExtra("orientation", this.orientation);
                    intent.putExtra("logo_sticker_type", 5);
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                } else {
                    ValueListener2 iBlurImageCallback = this.callback;
                    if (iBlurImageCallback != null) {
                        iBlurImageCallback.onMessage(this.imagePath);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds both lists from scratch, so a repeat call drops the old loaders first: the helper
     * is released and loader 1 destroyed before new callback objects replace them. It runs only
     * when the activity is valid, the fragment is added and every view it touches is still
     * present.
     */
    public final void loadAlbums() {
        Activity isContextValid = this.activity;
        if (AppUtils.isContextValid(isContextValid) && isAdded() && this.imageRecycler != null && this.albumLoader != null && this.progressIndicator != null && this.permissionLayout != null && this.albumNameView != null && this.albumRecycler != null) {
            ImageLoaderHelper imageLoaderHelper = this.imageLoader;
            if (imageLoaderHelper != null) {
                imageLoaderHelper.release();
                LoaderManager loaderManager = this.albumLoader.loaderManager;
                if (loaderManager != null) {
                    loaderManager.destroyLoader(1);
                }
                this.imageLoader = new ImageLoaderHelper();
                this.albumLoader = new ImageLoaderCallbacks();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, this.columnCount);
                this.imageRecycler.setLayoutManager(gridLayoutManager);
                GridSpacingDecoration spacingDecoration = new GridSpacingDecoration();
                // Math.ceil(1.0F) is 1, giving a spacing of 1. The decoration is added only when
                // none exists, so repeat calls do not stack spacing.
                spacingDecoration.spacing = (int) Math.ceil(1.0F);
                if (this.imageRecycler.getItemDecorationCount() == 0) {
                    this.imageRecycler.addItemDecoration(spacingDecoration);
                }
                ImageLoaderCallbacks loaderCallbacksBase = this.albumLoader;
                Activity activityOwner = this.activity;
                RecyclerView recyclerView = this.imageRecycler;
                int i = this.columnCount;
                Activity activity2 = activityOwner;
                loaderCallbacksBase.activity = activity2;
                loaderCallbacksBase.loaderManager = activity2.getLoaderManager();
                loaderCallbacksBase.callback = this.permissionCallback;
                ImageGridAdapter adapter = new ImageGridAdapter(activity2, i);
                loaderCallbacksBase.adapter = adapter;
                adapter.dispatcher = loaderCallbacksBase.callback;
                recyclerView.setAdapter(adapter);

                LoaderCallbacksBase loaderCallbacksBase2 = this.albumLoader;
                Activity activity = this.activity;
                loaderCallbacksBase2.getClass();
                // The grid starts on the Recent album: the RECENT constant with id -1 and its
                // localized title, passed to the loader under the ARGS_ALBUM key.
                AlbumConstants bucketConstants = new AlbumConstants(AlbumConstants.RECENT, -1L, activity.getString(R.string.obgallerylib_album_recent), 0L, "", "");
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARGS_ALBUM", bucketConstants);
                // Loader 1 was destroyed above, so initLoader creates a new loader for the new
                // callbacks instead of reusing the old one.
                loaderCallbacksBase2.loaderManager.initLoader(1, bundle, loaderCallbacksBase2);
                this.progressIndicator.setVisibility(8);
                this.permissionLayout.setVisibility(8);
                this.albumNameView.setVisibility(0);
                // The album list gets a vertical layout, its adapter and a click handler, then
                // starts hidden; tapping the title toggles it.
                this.albumRecycler.setLayoutManager(new LinearLayoutManager(this.activity));
                ImageLoaderHelper imageLoaderHelper2 = this.imageLoader;
                Activity activity3 = this.activity;
                RecyclerView recyclerView2 = this.albumRecycler;
                MultiCallback multiDispatcher3 = new MultiCallback(this,23);

                ImageLoaderHelper imageLoaderHelper22 = imageLoaderHelper2;
                Activity activity22 = activity3;
                imageLoaderHelper22.activity = activity22;
                imageLoaderHelper22.loaderManager = activity22.getLoaderManager();
                AlbumAdapter albumAdapter = new AlbumAdapter(activity22);
                imageLoaderHelper22.adapter = albumAdapter;
                recyclerView2.setAdapter(albumAdapter);
                albumAdapter.callback = new AlbumClickHandler(imageLoaderHelper22, 2, multiDispatcher3, false);
                this.albumRecycler.setVisibility(8);
                TextView textView = this.albumNameView;
                if (textView != null) {
                    textView.setText(R.string.obgallerylib_album_recent);
                    this.albumNameView.setOnClickListener(this);
                }
                LoaderCallbacksBase loaderCallbacksBase3 = this.imageLoader;
                if (loaderCallbacksBase3 != null) {
                    loaderCallbacksBase3.loaderManager.initLoader(2, null, loaderCallbacksBase3);
                }
            }
        }
    }

    /**
     * Clears the view fields so later calls, which test them for null, skip their work once the
     * view is gone.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.albumNameView != null) {
            this.albumNameView = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
        if (this.permissionLayout != null) {
            this.permissionLayout = null;
        }
        if (this.grantPermissionButton != null) {
            this.grantPermissionButton = null;
        }
        if (this.imageRecycler != null) {
            this.imageRecycler = null;
        }
        if (this.albumRecycler != null) {
            this.albumRecycler = null;
        }
    }

    /**
     * Destroys loader 1, releases the album helper, then drops the activity and ad container
     * references.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LoaderCallbacksBase loaderCallbacksBase = this.albumLoader;
        if (loaderCallbacksBase != null) {
            LoaderManager loaderManager = loaderCallbacksBase.loaderManager;
            if (loaderManager != null) {
                loaderManager.destroyLoader(1);
            }
        }
        ImageLoaderHelper imageLoaderHelper = this.imageLoader;
        if (imageLoaderHelper != null) {
            imageLoaderHelper.release();
        }
        Activity activity2 = this.activity;
        if (activity2 != null) {
            this.activity = null;
        }
        FrameLayout frameLayout = this.bannerAdView;
        if (frameLayout != null) {
            this.bannerAdView = null;
        }
    }

    /**
     * Shows the message as a snackbar anchored on the album list. It is skipped when that view is
     * gone or the fragment is detached, and any exception is only logged.
     */
    public final void showError(String str) {
        try {
            RecyclerView recyclerView = this.albumRecycler;
            if (recyclerView != null) {
                Activity isContextValid = this.activity;
                if (AppUtils.isContextValid(isContextValid) && isAdded()) {
                    AppUtils.showSnackbar(this.activity, recyclerView, str);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * true slides the album list in and turns the title arrow up. false plays the exit animation,
     * hides the list and restores the down arrow.
     */
    public final void toggleAlbumList(boolean z) {
        Animation animation;
        Activity isContextValid = this.activity;
        if (AppUtils.isContextValid(isContextValid) && isAdded()) {
            RecyclerView recyclerView = this.albumRecycler;
            if (recyclerView != null && this.albumNameView != null) {
                if (z) {
                    recyclerView.setVisibility(0);
                    animation = AnimationUtils.loadAnimation(this.activity, R.anim.top_to_bottom_enter_anim);
                    this.albumRecycler.setAnimation(animation);
                    this.albumNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.obgallerylib_ic_up_arrow_black, 0);
                } else {
                    animation = AnimationUtils.loadAnimation(this.activity, R.anim.bottom_to_top_exit_anim);
                    this.albumRecycler.setAnimation(animation);
                    this.albumRecycler.setVisibility(8);
                    this.albumNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.obgallerylib_ic_down_arrow_black, 0);
                }
            }
        }
    }

    /**
     * Handles request code 69, which UCrop's start uses, and 121, which retries the permission
     * request; other codes are ignored.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);


        if (i == 69) {
            // A successful crop replaces imagePath with the normalized output URI string and
            // finishes; an empty output is ignored.
            if (i2 == -1 && intent != null) {
                Uri output = UCrop.getOutput(intent);
                Objects.toString(output);
                if (output != null) {
                    try {
                        if (output.toString().length() > 0) {
                            output.toString();
                            this.imagePath = FileUtils.normalizePath(output.toString());
                            finishWithImage();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else if (i2 == 96) {
                // 96 is UCrop's error result. An unresolvable host gets a connection message, any
                // other error gets the invalid-image message, and an error with no message shows
                // nothing.
                try {
                    Throwable error = UCrop.getError(intent);
                    if (error != null && error.getMessage() != null) {
                        hideProgressBar();
                        if (error.getMessage().contains("Unable to resolve host")) {
                            showError(getString(R.string.err_no_unable_to_connect));
                        } else {
                            showError(getString(R.string.plz_select_valid_img));
                        }
                        error.getMessage();
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }

        } else if (i == 121) {
            requestPermissions();
        }
    }

    /**
     * Three controls share this handler. The album title toggles the list based on its current
     * visibility, the grant button records the request and asks again, and the manage-access
     * button opens a non-cancelable LimitedAccessBottomSheet with this fragment as listener.
     */
    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.albumName) {
            if (id != R.id.btnGrantPermission) {
                if (id == R.id.btnManageAccess && AppUtils.isContextValid(this.activity) && isAdded()) {
                    LimitedAccessBottomSheet limitedAccessBottomSheet = new LimitedAccessBottomSheet();
                    if (!limitedAccessBottomSheet.isAdded()) {
                        limitedAccessBottomSheet.setCancelable(false);
                        if (!(getChildFragmentManager() == null || limitedAccessBottomSheet.isVisible())) {
                            limitedAccessBottomSheet.listener = this;
                            limitedAccessBottomSheet.show(getChildFragmentManager(), "xB");
                        }
                    }
                }
            } else {

                this.permissionRequested = true;
                requestPermissions();
            }
        } else {
            RecyclerView recyclerView = this.albumRecycler;
            if (recyclerView != null) {
                toggleAlbumList(!(recyclerView.getVisibility() == 0));
            }
        }
    }

    /**
     * Shows a settings-or-cancel dialog explaining the needed permission, with a ConsentCallback
     * as listener. The Dialog is built by calling onCreateDialog directly and shown as a plain
     * dialog, and any exception is logged.
     */
    public static void showPermissionDialog(PhotoPickerFragment photoPickerFragment) {
        try {
            Activity isContextValid = photoPickerFragment.activity;
            if (AppUtils.isContextValid(isContextValid) && photoPickerFragment.isAdded()) {
                AlertDialogFragment newInstance2 = AlertDialogFragment.newDialogWithButtons(photoPickerFragment.getString(R.string.need_permission_title), photoPickerFragment.getString(R.string.need_permission_message), photoPickerFragment.getString(R.string.goto_settings), photoPickerFragment.getString(R.string.capital_cancel));
                newInstance2.listener = new ConsentCallback(photoPickerFragment, 14);
                Activity isContextValid2 = photoPickerFragment.activity;
                if (AppUtils.isContextValid(isContextValid2) && photoPickerFragment.isAdded()) {
                    Dialog dialog = newInstance2.onCreateDialog(photoPickerFragment.activity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
