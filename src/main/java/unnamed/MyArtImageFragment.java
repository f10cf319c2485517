/*
 * Shows the user's saved art images in a grid and lets them add a new one through an image picker
 * followed by a uCrop crop. onCreate works out two image folders (one under the app cache, one
 * under the repository root) from a lazily built FileManager. onViewCreated lists both folders,
 * reverses the list, puts a null entry in front, and picks 3 or 5 columns from the tablet flag and
 * the screen orientation. Adding an image runs the storage permission request, then the picker
 * result (request code 3111), then the crop result. After that the file path is either passed to
 * resultCallback or set as the activity's result before the activity finishes. View references are
 * dropped in onDestroyView, and the remaining references in onDetach and onDestroy.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.image.activity.ImageActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MyArtImageFragment extends BaseFragment {
    /**
     * Sent back in the result intent. onCreate replaces the default of 1 with the "orientation"
     * argument, which is 0 when a non-null bundle lacks that key.
     */
    public int orientation = 1;
    /**
     * Copied from baseActivity in onAttach and nulled in clearReferences. Most methods check it
     * with AppUtils.isContextValid before using it.
     */
    public Activity activity;
    public boolean isLoading;
    /**
     * Built fresh on each openImagePicker call. It is rebuilt in onActivityResult when it is null
     * at the moment a picker result arrives.
     */
    public ImagePicker imagePicker;
    /**
     * Receives the cropped image path, but only when useCallback is true.
     */
    public ValueListener2 resultCallback;
    public RecyclerView recyclerView;
    public RelativeLayout emptyView;
    public ImageView proLabel;

    /**
     * One listener shared by every picker this fragment builds, so results reach the same place
     * whichever instance produced them.
     */
    public final CallbackDispatcher4 pickerListener =
            new CallbackDispatcher4(this, 11);

    public static final int DEFAULT_MODE = 0;

    /**
     * Built in onViewCreated over items and cleared in onDestroyView. onResume redraws it.
     */
    public IconsPickerState adapter;
    public LinearLayout addLogoLayout;
    /**
     * Chooses in returnSelectedImage between calling resultCallback and finishing the activity
     * with a result.
     */
    public boolean useCallback;
    public FileManager myArtRepository;
    /**
     * Passed to the adapter. When any images were found, index 0 holds a null entry ahead of them.
     */
    public final ArrayList<String> items = new ArrayList<>(); // NonNULL
    public DispatchRunnable2 refreshTask;
    /**
     * Filled in onCreate and empty until then, so loadMyArtImages must not run before onCreate.
     */
    public String cacheDirPath = "";
    public String myArtDirPath = "";
    /**
     * File path of the last cropped image. returnSelectedImage does nothing while this is null or
     * blank.
     */
    public String imagePath = "";
    public String selectedDirPath = "";
    /**
     * Read from the fragment arguments in onCreate. Each is false when its key is absent.
     */
    public boolean isFromToolsOption = false, isFromCollageGridTool = false;
    /**
     * onCreate replaces this with getString, which returns null for a missing key, so it can be
     * null despite the empty default.
     */
    public String analyticEventParamName = "";
    public Handler uiHandler;
    /**
     * Set when the grid is shown in the editor's sheet (FontBottomSheetFragment): the request (the
     * editor and the sheet) a picked image goes back to, and the sheet's root.
     */
    public TaggedPair pickRequest;
    public View anchorView;

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setCallback(TaggedPair pickRequest) {
        this.pickRequest = pickRequest;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken after super.onAttach, from the base class's baseActivity field.
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the repository now. The path lines below would also create it on first use.
        getMyArtRepository();
        uiHandler = new Handler();
        refreshTask = new DispatchRunnable2(this, 8);
        // Images are read from two places: a my_art folder under the app cache and a my_art folder
        // under the repository root.
        cacheDirPath =
                getMyArtRepository().context.getCacheDir().getAbsolutePath()
                        + "/" + "my_art";
        myArtDirPath =
                getMyArtRepository().getRootPath() + "/" + "my_art";
        selectedDirPath =
                getMyArtRepository().getRootPath() + "/" + "selected_from_my_art";

        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("catalog_id");
            // getInt returns 0 when the key is missing, which overrides the default of 1.
            orientation = arguments.getInt("orientation");
            isFromToolsOption = arguments.getBoolean("is_come_from_tools_option");
            isFromCollageGridTool = arguments.getBoolean("is_come_from_collage_grid_tool");
            analyticEventParamName = arguments.getString("analytic_event_param_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(
                R.layout.fragment_my_art_img_opt, container, false);
        recyclerView = view.findViewById(R.id.listAllBg);
        addLogoLayout = view.findViewById(R.id.linearAddLogo);
        emptyView = view.findViewById(R.id.emptyView);
        proLabel = view.findViewById(R.id.proLable);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyView.setOnClickListener(new MyArtAddImageClickListener(this, 0));
        addLogoLayout.setOnClickListener(new MyArtAddImageClickListener(this, 1));

        // All grid setup needs a valid activity and an attached fragment. Without them, no adapter
        // or layout manager is set.
        if (AppUtils.isContextValid(activity) && isAdded() && recyclerView != null && items != null) {
            ArrayList<String> arrayList = loadMyArtImages();

            // If nothing is found, items is left as it was, so no null entry is added. For files
            // listed as a, b, items becomes [null, b, a].
            if (arrayList.size() > 0) {
                final int size = arrayList.size();
                Collections.reverse(arrayList);
                items.clear();
                items.add(null);
                items.addAll(arrayList);
            }

            boolean isTablet = MyArtImageFragment.this.getResources().getBoolean(R.bool.isTablet);

            // Tablets always get 5 columns. Phones get 3 in portrait and 5 in landscape. If no
            // manager is made, the RecyclerView keeps any manager it already has.
            RecyclerView.LayoutManager layoutManager = null;
            if (AppUtils.isContextValid(activity) && isAdded()) {
                if (isTablet) {
                    if (AppUtils.isContextValid(activity)) {
                        layoutManager = new GridLayoutManager(activity, 5);
                    }
                } else {
                    if (MyArtImageFragment.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (AppUtils.isContextValid(activity)) {
                            layoutManager = new GridLayoutManager(activity, 3);
                        }
                    } else {
                        if (AppUtils.isContextValid(activity)) {
                            layoutManager = new GridLayoutManager(activity, 5);
                        }
                    }
                }
            }
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }

            adapter = new IconsPickerState
                    (activity, new AppStateManager(activity.getApplicationContext()),
                            items, isTablet);
            // Cleared again in onDestroyView so the adapter does not keep this fragment reachable.
            // In the editor's sheet (a pick request) a tapped image goes on the page (kind 4).
            adapter.listener = new ClickDispatcher2(this, pickRequest != null ? 4 : 5);
            recyclerView.setAdapter(adapter);

            if (recyclerView != null) {
                // Loads the slide-in-from-bottom animation and schedules it, so the cells animate
                // on the next layout pass.
                LayoutAnimationController controller =
                        AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                recyclerView.setLayoutAnimation(controller);
                recyclerView.scheduleLayoutAnimation();
            }

            // Runs last so it sees items after the null entry and images have been added.
            updateEmptyView();
        }
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so every view reference is dropped here. The adapter
        // is detached from the RecyclerView before its listener is cleared. Afterwards showMessage
        // and updateEmptyView do nothing until a new view is created.
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter.listener = null;
            adapter = null;
        }
        if (addLogoLayout != null) {
            addLogoLayout.setOnClickListener(null);
            addLogoLayout = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (proLabel != null) {
            proLabel = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Only an ad-free user changes anything here: the pro label is hidden and the grid
            // redrawn. Any exception is printed and ignored.
            AppStateManager appStateManager = AppStateManager.getPendingList();
            if (appStateManager.isAdFree()) {
                if (proLabel != null) {
                    proLabel.setVisibility(View.GONE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    if (emptyView != null) {
                        // The empty view is only hidden here, never shown, and only when the
                        // adapter's list has entries.
                        if (adapter.dataList.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // clearReferences runs in both onDetach and onDestroy. Each step tolerates fields that are
        // already null, so the second call changes nothing.
        clearReferences();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        clearReferences();
    }

    /**
     * Afterwards activity stays null until the next onAttach. getMyArtRepository builds a new
     * repository on demand. items is emptied but not redrawn.
     */
    public void clearReferences() {
        if (activity != null) {
            activity = null;
        }
        if (myArtRepository != null) {
            myArtRepository = null;
        }
        if (imagePicker != null) {
            imagePicker = null;
        }
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Returns the cache-folder images followed by the my-art-folder images. A null or empty list
     * is skipped, so if both are empty the result is an empty list, never null. Example: cache
     * [c1] and my_art [m1, m2] give [c1, m1, m2].
     */
    public ArrayList<String> loadMyArtImages() {
        ArrayList<String> combinedList = new ArrayList<>();

        if (getMyArtRepository() != null) {
            List<String> list1 =
                    getMyArtRepository().listImages(cacheDirPath);

            if (list1 != null && list1.size() > 0) {
                combinedList.addAll(list1);

                if (combinedList.size() > 0) {
                    List<String> list2 = new ArrayList<>();
                    list2 = getMyArtRepository().listImages(myArtDirPath);

                    if (list2 != null && list2.size() > 0) {
                        combinedList.addAll(list2);
                    }
                }

            } else {
                List<String> list2 = new ArrayList<>();
                list2 = getMyArtRepository().listImages(myArtDirPath);

                if (list2 != null && list2.size() > 0) {
                    combinedList.addAll(list2);
                }
            }

        }
        return combinedList;
    }

    /**
     * Created lazily from baseActivity, so it must not be called before attach. After
     * clearReferences a new instance is built on demand.
     */
    public FileManager getMyArtRepository() {
        if (myArtRepository == null) {
            myArtRepository =
                    new FileManager(baseActivity);
        }
        return myArtRepository;
    }

    /**
     * Needs a valid activity and a non-blank imagePath. With useCallback set, the path goes to
     * resultCallback and is dropped if that is null. Otherwise the activity gets RESULT_OK with
     * the path, the orientation and sticker type 6, and is finished.
     */
    public void returnSelectedImage() {
        if (AppUtils.isContextValid(activity)) {
            if (imagePath != null && !imagePath.trim().isEmpty()) {
                if (useCallback) {
                    if (resultCallback != null) {
                        resultCallback.onMessage(imagePath);
                    }
                } else {
                    Intent intent = new Intent(activity, ImageActivityPortrait.class);
                    intent.putExtra("img_path", imagePath);
                    intent.putExtra("orientation", orientation);
                    intent.putExtra("logo_sticker_type", 6);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }

    /**
     * After a cancelled pick or a failed crop: loading is hidden and the picker can open again.
     */
    public void resetState() {
        isLoading = false;
        hideProgressBar();
    }

    /**
     * Each call replaces any earlier picker. Cropping, the camera and folder browsing are switched
     * on, and results come back through onActivityResult under request code 3111.
     */
    public void openImagePicker() {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            imagePicker = new ImagePicker(this);
            imagePicker.callback = pickerListener;
            imagePicker.cropEnabled = true;
            imagePicker.showCamera = true;
            imagePicker.showFolders = true;
            imagePicker.setFolderName(getString(R.string.app_folder_name));
            imagePicker.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Picker result. The progress bar is hidden first. A successful result with data goes
            // to the picker, which is first rebuilt in mode 1 with the shared listener if it is
            // missing. Anything else resets the loading state.
            case 3111:
                hideProgressBar();
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (imagePicker == null) {
                        if (AppUtils.isContextValid(activity) && isAdded()) {
                            imagePicker = new ImagePicker(activity, 1);
                            imagePicker.callback = pickerListener;
                        }
                    }
                    if (imagePicker != null) {
                        imagePicker.handleResult(data);
                    }
                } else {
                    resetState();
                }
                break;

            // Crop result. On success the output URI is turned into a file path and returned
            // through returnSelectedImage. An exception is printed and swallowed, which leaves
            // imagePath unchanged.
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri resultUri = UCrop.getOutput(data);

                    Objects.toString(resultUri);

                    try {
                        if (resultUri != null
                                && resultUri.toString().length() > 0) {
                            resultUri.toString();

                            imagePath = FileUtils.toFilePath(resultUri.toString());

                            returnSelectedImage();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                } else if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        Throwable cropError = UCrop.getError(data);
                        if (cropError != null) {
                            if (cropError.getMessage() != null) {
                                resetState();
                                showMessage(getString(R.string.plz_select_valid_img));
                                String errMessage = cropError.getMessage();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Returns at once when the activity is invalid or the fragment is detached. The outcome of the
     * request goes to a PermissionResultListener2 of kind 4, and request errors go to a
     * RetryBinding.
     */
    public static void requestStoragePermission(MyArtImageFragment myArtImageFragment) {
        if (!AppUtils.isContextValid(myArtImageFragment.activity) || !myArtImageFragment.isAdded())
            return;

        int androidVersion = Build.VERSION.SDK_INT;

        if (androidVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Android 14 and above: the picker is opened without a permission request
            myArtImageFragment.openImagePicker();
        } else {
            // Read access is always requested. READ_MEDIA_IMAGES is added only on exactly API 33,
            // and write access only below API 29, so API 29 to 32 request read alone. Example: on
            // API 28 the list is read plus write.
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (androidVersion == Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (androidVersion < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            // Request permissions using Dexter
            Dexter.withContext(myArtImageFragment.activity)
                    .withPermissions(permissions)
                    .withListener(new PermissionResultListener2(myArtImageFragment, 4))
                    .withErrorListener(new RetryBinding(14))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Shows a dialog offering settings or cancel, whose presses go to a MultiCallback of kind 7.
     * The Dialog is made with onCreateDialog and shown directly, without adding the fragment
     * through a fragment manager.
     */
    public static void showPermissionDialog(MyArtImageFragment myArtImageFragment) {
        if (!AppUtils.isContextValid(myArtImageFragment.activity) || !myArtImageFragment.isAdded())
            return;

        String title = myArtImageFragment.getString(R.string.need_permission_title);
        String message = myArtImageFragment.getString(R.string.need_permission_message);
        String positive = myArtImageFragment.getString(R.string.goto_settings);
        String negative = myArtImageFragment.getString(R.string.capital_cancel);

        AlertDialogFragment dialog = AlertDialogFragment.newDialogWithButtons(
                title, message, positive, negative);
        dialog.listener = new MultiCallback(myArtImageFragment, 7);

        // The dialog is built on baseActivity, so that reference is checked as well before
        // building.
        if (!AppUtils.isContextValid(myArtImageFragment.baseActivity) || !myArtImageFragment.isAdded())
            return;

        // A null dialog is skipped, so nothing is shown.
        Dialog dialogView = dialog.onCreateDialog(myArtImageFragment.baseActivity);
        if (dialogView != null) {
            dialogView.show();
        }
    }

    /**
     * Starts BaseFragmentActivity with a nested bundle naming my_art as the source and an empty
     * extra parameter, plus EXTRA_FRAGMENT_SIGNUP set to 2.
     */
    public static void openSignupActivity(MyArtImageFragment fragment) {

        Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("come_from", "my_art");
        bundle.putString("extra_parameter_1", "");
        intent.putExtra("bundle", bundle);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
        fragment.startActivity(intent);
    }

    /**
     * The empty view shows exactly when items has no entries. The null entry counts as an entry,
     * so any listed image hides the view.
     */
    public void updateEmptyView() {
        if (emptyView != null
                && items != null) {
            if (items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a snackbar anchored on the grid. It does nothing once the view is destroyed or the
     * fragment is detached, and any exception is printed.
     */
    public void showMessage(String msg) {
        try {
            if (recyclerView != null) {
                if (AppUtils.isContextValid(activity)) {
                    if (isAdded()) {
                        AppUtils.showSnackbar(activity, recyclerView, msg);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
