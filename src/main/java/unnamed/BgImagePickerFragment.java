/*
 * Runs a bottom-navigation image picker whose tabs are child fragments held in the child
 * FragmentManager and found by their class names used as tags. onCreate copies the arguments into
 * args and the fields, onStart removes leftover children once, and onViewCreated picks the first
 * tab from bgOption. showPhotoFragment swaps the visible child through currentFragment and passes
 * args on. Picked images come back through onActivityResult, via the two ImagePicker instances
 * that report to pickerListener or via UCrop. They end in openImageEditor or returnImagePath,
 * which give the path to callback when useCallback is set, or else set it as the host activity's
 * result and finish it.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.infographicmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.image.activity.ImageActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class BgImagePickerFragment extends BaseFragment implements View.OnClickListener, EditorListener2 {
  /**
   * Guards the one-time removal of tagged children in onStart and is cleared after that
   * transaction is committed. A new instance starts with true again.
   */
  public boolean firstStart = true;
  public Activity activity;
  /**
   * The child fragment now shown in R.id.fragmentMainContainer. showPhotoFragment hides it before
   * showing the gallery, so only one child is visible at a time.
   */
  public Fragment currentFragment = null;
  public BottomNavigationView bottomNav;
  /**
   * Starts at -1. openImageEditor maps 2, 3 and 5 to a logo_sticker_type extra, and 3 also routes
   * request 3111 to the ColorGridFragment child.
   */
  public int toolType = -1;
  public FragmentManager fragmentManager;
  public String imagePath;
  public ImagePicker primaryPicker;
  public ImagePicker secondaryPicker;
  public AttachmentHelper helper;
  /**
   * Set as the callback of both primaryPicker and secondaryPicker, so both pickers report through
   * the same listener.
   */
  public final CodedOutput pickerListener = new CodedOutput(this, 13);
  public boolean fromToolsOption = false;
  public boolean fromCollageGrid = false;
  public ImageView searchButton;
  public ValueListener2 callback;
  public BgGradientFragment patternFragment;
  public PhotoPickerFragment toolsFragment;
  public ColorGridFragment editFragment;
  public boolean skipFinishCheck;
  /**
   * Starts empty, but onCreate replaces it with getString, which may give null, so every reader
   * checks for both null and empty.
   */
  public String analyticsParam = "";
  public boolean stickerReplace = false;
  /**
   * Shared bundle for the child fragments. onCreate replaces it with the fragment's own arguments,
   * so saveArgsToBundle writes straight into that arguments bundle.
   */
  public Bundle args = new Bundle();
  public LinearLayout anchorView;
  public PatternCatalogFragment stockFragment;
  public BackgroundFragment galleryFragment;
  public String bgOption;
  public FrameLayout bannerAdView;
  /**
   * When true, chosen paths go to callback.onMessage instead of becoming the host activity's
   * result.
   */
  public boolean useCallback = false;
  public int orientation;
  /**
   * Read from the arguments. updateTabMenu relabels the stock_resources tab for the values 1, 2
   * and 3 and leaves it unchanged for 0 or any other value.
   */
  public int logoStickerType;

  /**
   * Static helper that takes an open transaction and always commits it. On the first call it
   * creates the BackgroundFragment, wires this fragment and callback into it, and adds it under
   * its class-name tag. Later calls re-initialize the cached instance with the current args and
   * show it again.
   */
  public static void showPhotoFragment(BgImagePickerFragment fragment, FragmentTransaction ft) {

    // Refreshes orientation and the two flags in args before args is handed to the gallery, so the
    // gallery sees the current values.
    fragment.saveArgsToBundle();

    if (fragment.searchButton != null) fragment.searchButton.setVisibility(View.GONE);
    // Clears any open search inside the pattern catalog, so switching back to that tab does not
    // show an old search.
    fragment.removeStockFragment();

    if (fragment.analyticsParam != null && !fragment.analyticsParam.isEmpty()) {
      fragment.args.putString("analytic_event_param_name", fragment.analyticsParam);
    }

    if (fragment.getParentFragment() instanceof AnalyticsHost) {
      ((AnalyticsHost) fragment.getParentFragment()).trackOption("OPT_STOCK");
    }


    // The gallery is created only once and cached here. Its tag lets refreshGalleryFragment and
    // onActivityResult find it again.
    if (fragment.galleryFragment == null) {

      Bundle bundle = fragment.args;
      BackgroundFragment newFragment = new BackgroundFragment();
      newFragment.callback = fragment;
      newFragment.setArguments(bundle);
      fragment.galleryFragment = newFragment;

      newFragment.isComeFromHome = false;
      newFragment.itemSelector = fragment.callback;
      newFragment.hideToolbar = true;

      if (fragment.currentFragment != null) {
        ft.hide(fragment.currentFragment);
      }

      ft.add(R.id.fragmentMainContainer, fragment.galleryFragment, BackgroundFragment.class.getName());

      fragment.currentFragment = fragment.galleryFragment;
      // Allowing state loss lets the switch happen even after the activity has saved its state; if
      // that state is restored, the switch is lost.
      ft.commitAllowingStateLoss();

    } else {

      // Page 0 of the gallery's pager hides the search button and any other page shows it. For
      // example, current item 2 makes it visible, and a gallery with no pager yet also shows it.
      if (fragment.galleryFragment.viewPager != null) {

        if (fragment.galleryFragment.viewPager.getCurrentItem() == 0) {
          if (fragment.searchButton != null) fragment.searchButton.setVisibility(View.GONE);
        } else {
          if (fragment.searchButton != null) fragment.searchButton.setVisibility(View.VISIBLE);
        }
      } else {
        if (fragment.searchButton != null) fragment.searchButton.setVisibility(View.VISIBLE);
      }

      // The existing gallery gets the refreshed args and this fragment again, instead of being
      // rebuilt.
      fragment.galleryFragment.initialize(fragment.args, fragment);

      if (fragment.currentFragment != null) {
        ft.hide(fragment.currentFragment);
      }

      ft.show(fragment.galleryFragment);
      fragment.currentFragment = fragment.galleryFragment;
      ft.commitAllowingStateLoss();
    }
  }

  /**
   * Does nothing unless the activity is valid, the fragment is added and the path is non-empty.
   * Otherwise it delivers the raw path, without normalizing it, either to callback or as a
   * RESULT_OK intent carrying tool_image_path and the tools-option flag before finishing the host.
   */
  public final void returnImagePath(String path) {
    if (AppUtils.isContextValid(activity) && isAdded()) {
      if (path != null && !path.isEmpty()) {

        if (useCallback) {
          callback.onMessage(path);
        } else {
          Intent intent = new Intent();
          intent.putExtra("tool_image_path", path);
          intent.putExtra("is_come_from_tools_option", fromToolsOption);
          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
        }
      }
    }
  }

  /**
   * Normalizes the path with FileUtils.normalizePath on both branches and ignores blank paths. The
   * intent aimed at ImageActivityPortrait is not started here; it becomes the host activity's
   * result, and the caller is expected to act on it.
   */
  public final void openImageEditor(String path) {
    if (!AppUtils.isContextValid(activity) || path == null || path.trim().isEmpty()) {
      return;
    }

    if (useCallback) {
      if (callback != null) {
        callback.onMessage(FileUtils.normalizePath(path));
      }
    } else {
      Intent intent = new Intent(activity, ImageActivityPortrait.class);
      intent.putExtra("img_path", FileUtils.normalizePath(path));
      intent.putExtra("orientation", orientation);

      // toolType 3 gives logo_sticker_type 6, and both 2 and 5 give 5. Any other toolType, such as
      // the default -1, adds no such extra.
      if (toolType == 3) {
        intent.putExtra("logo_sticker_type", 6);
      } else if (toolType == 2) {
        intent.putExtra("logo_sticker_type", 5);
      } else if (toolType == 5) {
        intent.putExtra("logo_sticker_type", 5);
      }

      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  /**
   * Writes under the same keys that onCreate reads, so the values survive a round trip through the
   * arguments bundle.
   */
  public final void saveArgsToBundle() {
    if (args != null) {
      args.putInt("orientation", orientation);
      args.putBoolean("is_come_from_tools_option", fromToolsOption);
      args.putBoolean("is_come_from_collage_grid_tool", fromCollageGrid);
    }
  }

  /**
   * Needs fragmentManager, which onCreate assigns. The instanceof test also covers a failed
   * lookup. The search child is removed through the catalog's own child manager and then told to
   * reset its search state.
   */
  public final void removeStockFragment() {
    Fragment fragment = fragmentManager.findFragmentByTag(PatternCatalogFragment.class.getName());

    if (fragment instanceof PatternCatalogFragment) {
      PatternCatalogFragment catalogFragment = (PatternCatalogFragment) fragment;

      if (catalogFragment.searchFragment != null) {
        FragmentManager childFragmentManager = catalogFragment.getChildFragmentManager();
        FragmentTransaction ft =
          MiscUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
        ft.remove(catalogFragment.searchFragment);
        ft.commitAllowingStateLoss();
        catalogFragment.searchFragment.resetSearch();
      }
    }
  }

  /**
   * Asks the tagged BackgroundFragment, if present, to drop its search child. A missing fragment
   * fails the instanceof test, so nothing happens.
   */
  public final void refreshGalleryFragment() {
    Fragment fragment = fragmentManager.findFragmentByTag(BackgroundFragment.class.getName());

    if (fragment instanceof BackgroundFragment) {
      ((BackgroundFragment) fragment).removeSearchFragment();
    }
  }

  /**
   * Acts only when the activity is valid and the child manager exists, and then only if a
   * PhotoPickerFragment is attached, whose startCrop is called.
   */
  public final void resetFragments() {
    if (AppUtils.isContextValid(getActivity())) {
      if (fragmentManager != null) {

        PhotoPickerFragment photoFragment =
          (PhotoPickerFragment) fragmentManager.findFragmentByTag(
            PhotoPickerFragment.class.getName());

        if (photoFragment != null) {
          photoFragment.startCrop();
        }

        ColorGridFragment colorFragment =
          (ColorGridFragment) fragmentManager.findFragmentByTag(
            ColorGridFragment.class.getName());

        BgGradientFragment patternFragment =
          (BgGradientFragment) fragmentManager.findFragmentByTag(
            BgGradientFragment.class.getName());

      }
    }
  }

  /**
   * Hides the search button, gives the stock_resources tab the title and icon matching
   * logoStickerType, and then selects that tab.
   */
  public final void updateTabMenu() {
    if (searchButton != null) {
      searchButton.setVisibility(View.GONE);
    }

    if (bottomNav != null && bottomNav.getMenu() != null) {

      if (bottomNav.getMenu().findItem(R.id.stock_resources) != null) {

        if (logoStickerType != 0) {
          switch (logoStickerType) {

            case 1:
              bottomNav.getMenu().findItem(R.id.stock_resources).setTitle(
                getString(R.string.graphics));

              bottomNav.getMenu().findItem(R.id.stock_resources).setIcon(
                ContextCompat.getDrawable(activity,
                  R.drawable.ic_editor_graphics_new));
              break;

            case 2:
              bottomNav.getMenu().findItem(R.id.stock_resources)
                .setTitle(getString(R.string.shape));

              bottomNav.getMenu().findItem(R.id.stock_resources).setIcon(
                ContextCompat.getDrawable(activity,
                  R.drawable.ic_editor_shape_new));
              break;

            case 3:
              bottomNav.getMenu().findItem(R.id.stock_resources).setTitle(
                getString(R.string.text_art));

              bottomNav.getMenu().findItem(R.id.stock_resources).setIcon(
                ContextCompat.getDrawable(activity,
                  R.drawable.ic_editor_text_art_new));
              break;
          }
        }
      }
    }

    // Selection is posted, so it runs later on the UI thread after this call returns; the lambda
    // checks bottomNav again before using it.
    bottomNav.post(() -> {
      if (bottomNav != null) {
        bottomNav.setSelectedItemId(R.id.stock_resources);
      }
    });
  }

  /**
   * Shows the snackbar only while the search button is bound and the activity is valid. Any
   * throwable is logged and swallowed, so a failed message never breaks the caller.
   */
  public final void showMessage(String msg) {
    try {
      if (searchButton != null && AppUtils.isContextValid(activity)) {
        AppUtils.showSnackbarAnchored(activity, searchButton, anchorView, msg);
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  /**
   * Accepts only the three listed extensions. A file over the size limit triggers the error
   * message, deletes the file at imagePath and hides progress; an accepted file becomes imagePath
   * and goes to openImageEditor. For example, a 5 MB PNG is opened in the editor, and a GIF gets
   * the invalid-file message.
   */
  public final void handlePickedFile(String path) {
    String ext = FileUtils.getFileExtension(path);

    // The extension check matches these three strings in any letter case.
    if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpeg")) {

      if (isAdded()) {
        File file = new File(path);

        // Images over 20 MB are rejected
        if (file.length() > 20971520L) {
          showMessage(getString(R.string.err_img_too_large));
          FileUtils.deleteFile(imagePath);
          hideProgressBar();
        } else {
          imagePath = path;
          openImageEditor(path);
        }

      } else if (AppUtils.isContextValid(activity) && isAdded()) {
        Toast.makeText(activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
      }

    } else if (AppUtils.isContextValid(activity) && isAdded()) {
      showMessage(getString(R.string.plz_select_valid_file));
      hideProgressBar();
    }
  }

  /**
   * Always reports false to EditorListener2 callers.
   */
  @Override
  public final boolean isEnabled() {
    return false;
  }

  /**
   * Routes each result by request code, either handling it here or forwarding it to the child
   * fragment that owns it.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {

      // With `toolType` 3 this result belongs to the ColorGridFragment child and is forwarded.
      // Otherwise `primaryPicker` handles it.
      case 3111:

        if (toolType == 3) {

          if (fragmentManager != null) {
            Fragment colorFragment = fragmentManager.findFragmentByTag(
              ColorGridFragment.class.getName());

            if (colorFragment != null) {
              colorFragment.onActivityResult(requestCode, resultCode, data);
            }
          }

        } else if (resultCode == Activity.RESULT_OK && data != null) {

          // Progress is shown before the picker runs and is hidden later by the paths that reject
          // a file.
          showProgressBar();

          // The picker is created lazily and only while the activity is valid, because onDestroy
          // and onDetach set both pickers to null.
          if (primaryPicker == null && AppUtils.isContextValid(activity)) {
            primaryPicker = new ImagePicker(activity, 1);
            primaryPicker.callback = pickerListener;
          }

          if (primaryPicker != null) {
            primaryPicker.handleResult(data);
          }

        } else {
          hideProgressBar();
        }

        break;

      // Request 4222: a RESULT_OK with data goes to a lazily created secondaryPicker whose output
      // path is the stored imagePath.
      case 4222:

        try {

          if (resultCode == Activity.RESULT_OK && data != null) {

            if (secondaryPicker == null && AppUtils.isContextValid(activity)) {
              secondaryPicker = new ImagePicker(activity, 0);
              secondaryPicker.outputPath = imagePath;
              secondaryPicker.callback = pickerListener;
            }

            if (secondaryPicker != null) {
              secondaryPicker.handleResult(data);
            }

          } else if (resultCode == Activity.RESULT_CANCELED) {

            bottomNav.post(() -> {
              if (bottomNav != null) {
                bottomNav.setSelectedItemId(R.id.stock_pattern);
              }
            });

          } else if (imagePath == null || imagePath.length() <= 0) {

            if (searchButton != null) {
              showMessage(getString(R.string.err_failed_to_pick_img));
            }

          } else {

            if (fromToolsOption) {
              returnImagePath(imagePath);
            } else {
              handlePickedFile(imagePath);
            }
          }

        } catch (Throwable throwable) {
          throwable.printStackTrace();
        }

        break;

      // Request 2407 is forwarded to the BackgroundFragment child when one is attached.
      case 2407:

        Fragment backgroundFragment = fragmentManager.findFragmentByTag(
          BackgroundFragment.class.getName());

        if (backgroundFragment != null) {
          backgroundFragment.onActivityResult(requestCode, resultCode, data);
        }
        break;

      // Request 270123 returns the tool_image_path extra of a RESULT_OK result through
      // returnImagePath, and only when that extra is non-empty.
      case 270123:

        if (resultCode == Activity.RESULT_OK && data != null) {

          String tempPath = data.getStringExtra("tool_image_path");
          String finalPath = data.getStringExtra("tool_image_path");

          if (finalPath != null && !finalPath.isEmpty()) {
            returnImagePath(finalPath);
          }
        }
        break;

      // A successful crop turns the output URI into a normalized path for the editor. A crop error
      // that carries a message hides progress and asks for a valid image; an error without a
      // message changes nothing.
      case UCrop.REQUEST_CROP:

        if (resultCode == Activity.RESULT_OK && data != null) {

          final Uri resultUri = UCrop.getOutput(data);
          if (resultUri != null) {
            try {
              if (resultUri.toString().length() > 0) {
                openImageEditor(FileUtils.normalizePath(resultUri.toString()));
              }
            } catch (Throwable throwable) {
              throwable.printStackTrace();
            }
          }

        } else if (resultCode == UCrop.RESULT_ERROR) {

          try {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null && cropError.getMessage() != null) {
              hideProgressBar();
              showMessage(getString(R.string.plz_select_valid_img));
            }
          } catch (Throwable throwable) {
            throwable.printStackTrace();
          }
        }

        break;

      // Unknown codes go to the first child found, checked in this order: photo picker, colour
      // grid, gallery. The early returns make sure only one child receives the result.
      default:

        if (fragmentManager != null) {

          Fragment photoResultFragment = fragmentManager.findFragmentByTag(
            PhotoPickerFragment.class.getName());

          if (photoResultFragment != null) {
            photoResultFragment.onActivityResult(requestCode, resultCode, data);
            return;
          }

          Fragment colorResultFragment = fragmentManager.findFragmentByTag(
            ColorGridFragment.class.getName());

          if (colorResultFragment != null) {
            colorResultFragment.onActivityResult(requestCode, resultCode, data);
            return;
          }

          Fragment galleryResultFragment = fragmentManager.findFragmentByTag(
            BackgroundFragment.class.getName());

          if (galleryResultFragment != null) {
            galleryResultFragment.onActivityResult(requestCode, resultCode, data);
            return;
          }
        }
        break;
    }
  }

  /**
   * The cast assumes the host context is an Activity. The cached reference is cleared in onDetach
   * and onDestroy, which is why methods check isContextValid before using it.
   */
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    activity = (Activity) context;
  }

  /**
   * Search behaviour depends on the current title of the stock_resources tab: the stock-images
   * title opens the gallery's search, the graphics, shape and text-art titles only reset the tab,
   * and otherwise a bg-pattern title on stock_pattern resets the tab and opens the catalog's
   * search.
   */
  @Override
  public final void onClick(View view) {
    if (args == null) {
      args = new Bundle();
    }

    switch (view.getId()) {

      case R.id.btnSearch:

        if (!AppUtils.isContextValid(activity) || fragmentManager == null) {
          break;
        }

        // BottomNav null check
        if (bottomNav == null
          || bottomNav.getMenu() == null
          || bottomNav.getMenu().findItem(R.id.stock_resources) == null
          || bottomNav.getMenu().findItem(R.id.stock_resources).getTitle() == null
          || bottomNav.getMenu().findItem(R.id.stock_resources).getTitle().length() <= 0) {
          // A missing tab, or one without a title, leaves the click with no effect.
          break;
        }

        // ---------- STOCK IMAGES ----------
        if (bottomNav.getMenu()
          .findItem(R.id.stock_resources)
          .getTitle()
          .equals(getString(R.string.stock_img_opt))) {

          if (searchButton != null) {
            searchButton.setVisibility(View.VISIBLE);
          }

          bottomNav.post(() -> {
            if (bottomNav != null) {
              bottomNav.setSelectedItemId(R.id.stock_resources);
            }
          });

          Fragment fragment =
            fragmentManager.findFragmentByTag(BackgroundFragment.class.getName());

          if (fragment instanceof BackgroundFragment) {
            ((BackgroundFragment) fragment).showSearchFragment();
          }

          break;
        }

        // ---------- GRAPHICS / SHAPES / TEXT ART ----------
        if (bottomNav.getMenu()
          .findItem(R.id.stock_resources)
          .getTitle()
          .equals(getString(R.string.graphics))
          || bottomNav.getMenu()
          .findItem(R.id.stock_resources)
          .getTitle()
          .equals(getString(R.string.shape))
          || bottomNav.getMenu()
          .findItem(R.id.stock_resources)
          .getTitle()
          .equals(getString(R.string.text_art))) {

          // For these titles the click only resets the menu and selects stock_resources.
          updateTabMenu();
          break;
        }

        // ---------- BACKGROUND PATTERN ----------
        if (bottomNav.getMenu()
          .findItem(R.id.stock_pattern)
          .getTitle()
          .equals(getString(R.string.bg_pattern_opt_title))) {

          updateTabMenu();

          Fragment fragment =
            fragmentManager.findFragmentByTag(PatternCatalogFragment.class.getName());

          if (fragment instanceof PatternCatalogFragment) {
            ((PatternCatalogFragment) fragment).showSearchFragment();
          }
        }

        break;

      // Opens the app store through AppStoreLauncher, only while the activity is valid and the
      // fragment is added.
      case R.id.btnMoreApp:

        if (!AppUtils.isContextValid(activity) || !isAdded()) {
          break;
        }

        new Bundle();

        AppStoreLauncher launcher = AppStoreLauncher.getInstance();
        AppStoreLauncher.openAppStore(activity);
        break;

      case R.id.btnCancel:

        if (AppUtils.isContextValid(activity)) {
          activity.finish();
        }
        break;

      // Starts BaseFragmentActivity with the lowercased analytics parameter, when one is present,
      // inside a nested bundle, plus the EXTRA_FRAGMENT_SIGNUP value.
      case R.id.btnPro:

        if (AppUtils.isContextValid(activity)) {
          Intent intent = new Intent(activity, BaseFragmentActivity.class);
          Bundle bundle = new Bundle();

          if (analyticsParam != null && !analyticsParam.isEmpty()) {
            bundle.putString(
              "extra_parameter_2",
              analyticsParam.toLowerCase());
          }

          intent.putExtra("bundle", bundle);
          intent.putExtra(
            "EXTRA_FRAGMENT_SIGNUP",
            2);

          startActivity(intent);
        }
        break;

      default:
        break;
    }
  }

  /**
   * Uses the child manager, so every child lookup by tag is scoped to this fragment. When
   * arguments exist they become args itself, and the flags, types, orientation and options are
   * read from them.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (fragmentManager == null && AppUtils.isContextValid(getActivity())) {
      fragmentManager = getChildFragmentManager();
    }

    Bundle bundle = getArguments();

    if (bundle != null) {
      args = bundle;

      int collageId =
        bundle.getInt("re_edit_id");

      boolean fromMyDesign =
        bundle.getBoolean("is_come_from_my_design", false);

      fromToolsOption =
        bundle.getBoolean("is_come_from_tools_option", false);

      fromCollageGrid =
        bundle.getBoolean("is_come_from_collage_grid_tool", false);

      stickerReplace =
        bundle.getBoolean("sticker_replace", false);

      logoStickerType =
        bundle.getInt("logo_sticker_type");

      orientation =
        bundle.getInt("orientation");

      analyticsParam =
        bundle.getString("analytic_event_param_name");

      bgOption =
        bundle.getString("is_come_from_bg_which_option");
    }

    // With skipFinishCheck false, its default, a valid activity and an added fragment, the host
    // activity is finished here; a caller that wants the picker to stay must set skipFinishCheck
    // before onCreate.
    if (!skipFinishCheck
      && AppUtils.isContextValid(activity)
      && isAdded()) {
      activity.finish();
    }
  }

  /**
   * Binds the views that other methods use. Any of them may be missing from the layout, which is
   * why they are null-checked elsewhere.
   */
  @Override
  public final View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {

    View view = inflater.inflate(
      R.layout.bottom_sheet_bg_image_picker_dialog,
      container,
      false);

    searchButton = view.findViewById(R.id.btnSearch);
    anchorView = view.findViewById(R.id.anchorView);
    bottomNav = view.findViewById(R.id.bottomNavigationView);
    bannerAdView = view.findViewById(R.id.bannerAdView);

    return view;
  }

  /**
   * Drops the activity and both pickers. onActivityResult rebuilds a picker only if a valid
   * activity is present again.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();

    if (activity != null) {
      activity = null;
    }

    if (primaryPicker != null) {
      primaryPicker = null;
    }

    if (secondaryPicker != null) {
      secondaryPicker = null;
    }
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public final void onDetach() {
    super.onDetach();

    if (activity != null) {
      activity = null;
    }

    if (primaryPicker != null) {
      primaryPicker = null;
    }

    if (secondaryPicker != null) {
      secondaryPicker = null;
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  /**
   * Hides the banner once the app state reports ad-free, which can happen while the fragment is in
   * the background.
   */
  @Override
  public final void onResume() {
    super.onResume();

    if (AppStateManager.getPendingList().isAdFree() && bannerAdView != null) {
      bannerAdView.setVisibility(View.GONE);
    }
  }

  /**
   * Runs before super.onStart. Once per instance, it removes any of the five tagged children that
   * are still attached, for example ones restored after recreation, in one transaction, so the
   * tabs rebuild them fresh.
   */
  @Override
  public final void onStart() {

    if (AppUtils.isContextValid(getActivity())
      && fragmentManager != null
      && firstStart) {

      FragmentTransaction ft =
        fragmentManager.beginTransaction();

      Fragment galleryFragment;
      Fragment photoFragment;
      Fragment colorFragment;
      Fragment gradientFragment;
      Fragment catalogFragment;

      String galleryTag = BackgroundFragment.class.getName();
      String photoTag = PhotoPickerFragment.class.getName();
      String colorTag = ColorGridFragment.class.getName();
      String gradientTag = BgGradientFragment.class.getName();
      String catalogTag = PatternCatalogFragment.class.getName();

      if ((galleryFragment = fragmentManager.findFragmentByTag(galleryTag)) != null) {
        ft.remove(galleryFragment);
      }

      if ((photoFragment = fragmentManager.findFragmentByTag(photoTag)) != null) {
        ft.remove(photoFragment);
      }

      if ((colorFragment = fragmentManager.findFragmentByTag(colorTag)) != null) {
        ft.remove(colorFragment);
      }

      if ((gradientFragment = fragmentManager.findFragmentByTag(gradientTag)) != null) {
        ft.remove(gradientFragment);
      }

      if ((catalogFragment = fragmentManager.findFragmentByTag(catalogTag)) != null) {
        ft.remove(catalogFragment);
      }

      ft.commitAllowingStateLoss();
      firstStart = false;
    }

    super.onStart();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (view != null && view.getViewTreeObserver() != null) {
      // A layout listener is attached to the root view whenever the view and its tree observer
      // exist.
      view.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewLayoutListener(1, BgImagePickerFragment.this, view));
    }
    if (searchButton != null) {
      searchButton.setOnClickListener(this);
    }

    // The banner ad is loaded only when the app is not ad-free, the banner view exists and the
    // fragment is attached to a valid activity.
    if (!AppStateManager.getPendingList().isAdFree()
      && bannerAdView != null
      && AppUtils.isContextValid(activity)
      && isAdded()) {
      AdManager.getInstance().loadAdaptiveBannerAd(bannerAdView, activity, AdPosition.BOTH);
    }
    if (bottomNav != null) {

      // bgOption comes from the arguments and must be non-null here. The value bg_stock opens the
      // stock tab with search visible; any other value opens the pattern tab.
      if (bgOption.equals("bg_stock")) {

        if (searchButton != null) {
          searchButton.setVisibility(View.VISIBLE);
        }

        bottomNav.post(() -> {
          if (bottomNav != null) {
            bottomNav.setSelectedItemId(R.id.stock_resources);
          }
        });

      } else {

        bottomNav.post(() -> {
          if (bottomNav != null) {
            bottomNav.setSelectedItemId(R.id.stock_pattern);
          }
        });
      }
    }

    if (bottomNav != null) {
      // Tab changes from here on are handled by BottomNavSelectionListener with this fragment.
      bottomNav.setOnNavigationItemSelectedListener(new BottomNavSelectionListener(this));
    }
  }


}
