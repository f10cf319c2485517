/*
 * Handles bottom-navigation taps inside an image picker fragment: it records the chosen pickerType
 * and switches which child picker is visible. All state lives on the picker, namely pickerType,
 * the lazily created child fragments, currentFragment and the shared arguments bundle, and this
 * handler writes those fields directly before it commits a transaction. Each content tab follows
 * one pattern: set the type, save the arguments, add the analytics name, notify a LoadingIndicator
 * parent, then hide the current child and add or show the target. The more tab instead requests
 * camera and storage permissions or shows capture options, and it reports false.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.infographicmaker.R;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.Objects;

/**
 * When the handler returns true, the bottom navigation shows the tapped item as selected. When it
 * returns false, the selection stays as it was.
 */
public final class NavigationItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * This listener keeps no state of its own; every branch reads and changes this picker.
     */
    public final ImagePickerFragment fragment;

    public NavigationItemSelectedListener(ImagePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // When the picker has no child manager or no current child yet, the tap returns false and
        // nothing changes.
        if (this.fragment.childFragmentManager != null) {
            if (this.fragment.currentFragment != null) {
                FragmentManager fragmentManager = this.fragment.childFragmentManager;
                if (fragmentManager != null) {
                    // One transaction is opened for each tap. The content tabs commit it, the
                    // resources tab may hand it to showStockFragment, and other paths leave it
                    // unused.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    switch (menuItem.getItemId()) {
                        case R.id.stock_more:
                            // This check runs before pickerType is overwritten, so leaving the
                            // resources tab (type 3) shows the parent's loading view.
                            if (this.fragment.pickerType == 3 && (this.fragment.getParentFragment() instanceof LoadingIndicator)) {
                                ((LoadingIndicator) this.fragment.getParentFragment()).binding.loadingView.setVisibility(View.VISIBLE);
                            }
                            ImagePickerFragment picker = this.fragment;
                            // Type 6 is set even when the capture flow below does not run.
                            picker.pickerType = 6;
                            if (picker.getParentFragment() instanceof LoadingIndicator) {
                                LoadingIndicator parentFragment = (LoadingIndicator) this.fragment.getParentFragment();
                                ImagePickerFragment imagePicker = parentFragment.imagePicker;
                                if (imagePicker != null) {
                                    // Looks up the child by its class-name tag. If nothing is
                                    // found, or the result is another type, removeSearchFragment
                                    // is skipped.
                                    Fragment backgroundFragment = imagePicker.childFragmentManager.findFragmentByTag(BackgroundFragment.class.getName());
                                    if (backgroundFragment instanceof BackgroundFragment) {
                                        ((BackgroundFragment) backgroundFragment).removeSearchFragment();
                                    }
                                }
                                // Shows the parent's content view again and hides its hint.
                                parentFragment.binding.contentView.setVisibility(View.VISIBLE);
                                parentFragment.binding.hintView.setVisibility(View.GONE);
                            }
                            // With an invalid activity context, the capture and permission step is
                            // skipped, but the search button is still hidden afterwards.
                            if (AppUtils.isContextValid(this.fragment.activity)) {
                                // From API 34 on, capture options are shown directly and no
                                // permission request is made here.
                                if (Build.VERSION.SDK_INT >= 34) {
                                    this.fragment.showCaptureOptions();
                                } else {
                                    // Below API 34 the list always holds camera and read-storage
                                    // access. API 33 adds READ_MEDIA_IMAGES, and APIs below 29 add
                                    // write storage. For example, API 30 asks for exactly two
                                    // permissions, while API 28 asks for three.
                                    ArrayList<String> permissions = new ArrayList<>();
                                    permissions.add(Manifest.permission.CAMERA);
                                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    if (sdkInt == 33) {
                                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                                    } else if (sdkInt < 29) {
                                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    }
                                    // Dexter checks all listed permissions in one request on the
                                    // calling thread. The result goes to PermissionResultListener
                                    // built with argument 1, and request errors go to RetryBinding
                                    // built with 2.
                                    Dexter.withContext(this.fragment.activity).withPermissions(permissions).withListener(new PermissionResultListener(this.fragment, 1)).withErrorListener(new RetryBinding(2)).onSameThread().check();
                                }
                            }
                            this.fragment.hideSearchButton();
                            // break leads to the shared tail after the switch instead of a commit.
                            break;
                        // Menu ids not handled here return false and leave the picker unchanged.
                        default:
                            return false;
                        case R.id.stock_my_art:
                            if (this.fragment.pickerType != 4) {
                                this.fragment.pickerType = 4;
                            }
                            // The analytics name is put into arguments after saveArgumentsToBundle
                            // runs, and that same bundle object is what a newly created child
                            // receives below.
                            this.fragment.saveArgumentsToBundle();
                            this.fragment.hideSearchButton();
                            String artEventName = this.fragment.analyticsEventName;
                            // A null or empty name is not stored, so any earlier value under this
                            // key stays in place.
                            if (artEventName != null && !artEventName.isEmpty()) {
                                this.fragment.arguments.putString("analytic_event_param_name", this.fragment.analyticsEventName);
                            }
                            // A LoadingIndicator parent gets trackOption with this tab's key and
                            // then refreshOptions; any other parent is left alone.
                            if (this.fragment.getParentFragment() instanceof LoadingIndicator) {
                                ((LoadingIndicator) this.fragment.getParentFragment()).trackOption("OPT_MY_ATR");
                                ((LoadingIndicator) this.fragment.getParentFragment()).refreshOptions();
                            }
                            // The My Art child is created on the first tap and reused afterwards.
                            // Only that first tap passes it the arguments and wires its callbacks.
                            if (this.fragment.pickerFragment == null) {
                                Bundle arguments = this.fragment.arguments;
                                MyArtImageFragment myArtImageFragment = new MyArtImageFragment();
                                myArtImageFragment.setArguments(arguments);
                                this.fragment.pickerFragment = myArtImageFragment;
                                // Picks from this child come back through the parent's
                                // resultListener in listener mode; otherwise as the screen's result.
                                this.fragment.pickerFragment.resultCallback = this.fragment.resultListener;
                                // The flag is copied once, when the child is created; later
                                // changes to returnResultToListener do not reach an existing
                                // child.
                                this.fragment.pickerFragment.useCallback = this.fragment.returnResultToListener;
                                Fragment current = this.fragment.currentFragment;
                                if (current != null) {
                                    // Hiding the previous child keeps it in the manager with its
                                    // state, so switching back needs only show.
                                    transaction.hide(current);
                                }
                                // The class-name tag lets findFragmentByTag locate this child
                                // later.
                                transaction.add(R.id.fragmentMainContainer, this.fragment.pickerFragment, MyArtImageFragment.class.getName());
                                this.fragment.currentFragment = this.fragment.pickerFragment;
                            } else {
                                // If the target is already current, it is hidden and shown in the
                                // same transaction, which leaves it visible.
                                Fragment current = this.fragment.currentFragment;
                                if (current != null) {
                                    transaction.hide(current);
                                }
                                transaction.show(this.fragment.pickerFragment);
                                this.fragment.currentFragment = this.fragment.pickerFragment;
                            }
                            // commitAllowingStateLoss does not throw after state has been saved,
                            // but then the change can be lost when state is restored.
                            transaction.commitAllowingStateLoss();
                            return true;
                        case R.id.stock_my_design:
                            // Follows the same flow as My Art, using type 5, the OPT_MY_DESIGN key
                            // and a BackgroundPickerFragment stored in cropFragment.
                            if (this.fragment.pickerType != 5) {
                                this.fragment.pickerType = 5;
                            }
                            this.fragment.saveArgumentsToBundle();
                            this.fragment.hideSearchButton();
                            String designEventName = this.fragment.analyticsEventName;
                            if (designEventName != null && !designEventName.isEmpty()) {
                                this.fragment.arguments.putString("analytic_event_param_name", this.fragment.analyticsEventName);
                            }
                            if (this.fragment.getParentFragment() instanceof LoadingIndicator) {
                                ((LoadingIndicator) this.fragment.getParentFragment()).trackOption("OPT_MY_DESIGN");
                                ((LoadingIndicator) this.fragment.getParentFragment()).refreshOptions();
                            }
                            if (this.fragment.cropFragment == null) {
                                Bundle arguments = this.fragment.arguments;
                                BackgroundPickerFragment backgroundPickerFragment = new BackgroundPickerFragment();
                                backgroundPickerFragment.setArguments(arguments);
                                this.fragment.cropFragment = backgroundPickerFragment;
                                // This child takes resultListener and returnResultToListener
                                // through its listener and isEditing fields.
                                this.fragment.cropFragment.listener = this.fragment.resultListener;
                                this.fragment.cropFragment.isEditing = this.fragment.returnResultToListener;
                                Fragment current = this.fragment.currentFragment;
                                if (current != null) {
                                    transaction.hide(current);
                                }
                                transaction.add(R.id.fragmentMainContainer, this.fragment.cropFragment, BackgroundPickerFragment.class.getName());
                                this.fragment.currentFragment = this.fragment.cropFragment;
                            } else {
                                Fragment current = this.fragment.currentFragment;
                                if (current != null) {
                                    transaction.hide(current);
                                }
                                transaction.show(this.fragment.cropFragment);
                                this.fragment.currentFragment = this.fragment.cropFragment;
                            }
                            transaction.commitAllowingStateLoss();
                            return true;
                        case R.id.stock_photos:
                            // Photos uses type 2. It is the only content tab that shows the search
                            // button instead of hiding it, and a null button is skipped.
                            if (this.fragment.pickerType != 2) {
                                this.fragment.pickerType = 2;
                            }
                            if (this.fragment.searchButton != null) {
                                this.fragment.searchButton.setVisibility(View.VISIBLE);
                            }
                            this.fragment.saveArgumentsToBundle();
                            String photosEventName = this.fragment.analyticsEventName;
                            if (photosEventName != null && !photosEventName.isEmpty()) {
                                this.fragment.arguments.putString("analytic_event_param_name", this.fragment.analyticsEventName);
                            }
                            if (this.fragment.getParentFragment() instanceof LoadingIndicator) {
                                ((LoadingIndicator) this.fragment.getParentFragment()).trackOption("OPT_PHOTOS");
                                ((LoadingIndicator) this.fragment.getParentFragment()).refreshOptions();
                            }
                            // Creates or reuses a PhotoPickerFragment in imageFragment, wired
                            // through its callback and useCallback fields.
                            if (this.fragment.imageFragment == null) {
                                Bundle arguments = this.fragment.arguments;
                                PhotoPickerFragment photoPickerFragment = new PhotoPickerFragment();
                                photoPickerFragment.setArguments(arguments);
                                this.fragment.imageFragment = photoPickerFragment;
                                this.fragment.imageFragment.callback = this.fragment.resultListener;
                                this.fragment.imageFragment.useCallback = this.fragment.returnResultToListener;
                                Fragment current = this.fragment.currentFragment;
                                if (current != null) {
                                    transaction.hide(current);
                                }
                                transaction.add(R.id.fragmentMainContainer, this.fragment.imageFragment, PhotoPickerFragment.class.getName());
                                this.fragment.currentFragment = this.fragment.imageFragment;
                            } else {
                                Fragment current = this.fragment.currentFragment;
                                if (current != null) {
                                    transaction.hide(current);
                                }
                                transaction.show(this.fragment.imageFragment);
                                this.fragment.currentFragment = this.fragment.imageFragment;
                            }
                            transaction.commitAllowingStateLoss();
                            return true;
                        case R.id.stock_resources:
                            // Type 3 is set before anything else. The checks that follow read
                            // stickerReplace and logoStickerType.
                            if (this.fragment.pickerType != 3) {
                                this.fragment.pickerType = 3;
                            }
                            // When replacing a sticker whose type is 1 to 4, this path never
                            // reaches the final showStockFragment call.
                            if (this.fragment.stickerReplace) {
                                int stickerType = this.fragment.logoStickerType;
                                if (stickerType == 1 || stickerType == 2 || stickerType == 3 || stickerType == 4) {
                                    // Types 1 to 3 only save the arguments, hide search and store
                                    // the analytics name, then return true with no fragment change
                                    // and the transaction unused. For example, type 2 with an
                                    // empty name simply returns true.
                                    if (stickerType == 1 || stickerType == 2 || stickerType == 3) {
                                        this.fragment.saveArgumentsToBundle();
                                        this.fragment.hideSearchButton();
                                        // The type is read again after the two calls above, and
                                        // every branch of the chain below ends in true.
                                        int currentStickerType = this.fragment.logoStickerType;
                                        if (currentStickerType != 1) {
                                            if (currentStickerType != 2) {
                                                if (currentStickerType != 3) {
                                                    if (currentStickerType != 4) {
                                                        return true;
                                                    } else {
                                                        String eventName = this.fragment.analyticsEventName;
                                                        if (eventName != null && !eventName.isEmpty()) {
                                                            this.fragment.arguments.putString("analytic_event_param_name", this.fragment.analyticsEventName);
                                                            return true;
                                                        }
                                                    }
                                                } else {
                                                    String eventName = this.fragment.analyticsEventName;
                                                    if (eventName != null && !eventName.isEmpty()) {
                                                        this.fragment.arguments.putString("analytic_event_param_name", this.fragment.analyticsEventName);
                                                        return true;
                                                    }
                                                }
                                            } else {
                                                String eventName = this.fragment.analyticsEventName;
                                                if (eventName != null && !eventName.isEmpty()) {
                                                    this.fragment.arguments.putString("analytic_event_param_name", this.fragment.analyticsEventName);
                                                    return true;
                                                }
                                            }
                                        } else {
                                            String eventName = this.fragment.analyticsEventName;
                                            if (eventName != null && !eventName.isEmpty()) {
                                                this.fragment.arguments.putString("analytic_event_param_name", this.fragment.analyticsEventName);
                                                return true;
                                            }
                                        }
                                    } else {
                                        // Type 4 shows the stock fragment using this tap's
                                        // transaction.
                                        ImagePickerFragment.showStockFragment(this.fragment, transaction);
                                    }
                                    return true;
                                }
                            }
                            // Reached when no sticker is being replaced, or when the type is
                            // outside 1 to 4, such as logoStickerType 0.
                            ImagePickerFragment.showStockFragment(this.fragment, transaction);
                            return true;
                    }
                    // Only the stock_more branch breaks out of the switch to here, so that tab
                    // always reports false and its transaction is never committed.
                    Objects.toString(this.fragment.bottomNavigationView.getMenu());
                    return false;
                }
                return false;
            }
        }
        return false;
    }
}
