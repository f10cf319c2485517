/*
 * Dexter permission listener that sends one permission report to a single screen, picked by the
 * permissionType fixed at construction. target is cast to that screen's type. In each case a grant
 * runs the screen's pending action, such as opening a gallery or image picker, loading a card,
 * saving images, or continuing a stored request. A permanent denial leads to a dialog offering to
 * go to settings, built from an AlertDialogFragment. When the SDK is exactly TIRAMISU, several
 * cases check READ_MEDIA_IMAGES directly instead of reading areAllPermissionsGranted. Rationale
 * prompts are never shown; the request just continues.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.infographicmaker.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.EditActivity;

import java.util.List;

public final class PermissionResultListener2 implements MultiplePermissionsListener {

    /**
     * Selects the switch case. Values 0 to 9 each have their own case, and any other value falls
     * to default.
     */
    public final int permissionType;
    /**
     * The screen the report acts on. Its runtime type must match the one expected by
     * permissionType, or the cast in that case throws ClassCastException.
     */
    public final Object target;

    /**
     * Argument order is target first, then type; the fields store them the other way round.
     */
    public PermissionResultListener2(Object target, int permissionType) {
        this.permissionType = permissionType;
        this.target = target;
    }

    /**
     * Handles exactly one case per report. Grant and permanent-denial checks are mostly
     * independent ifs, not else branches, so a report can both trigger the action and show the
     * dialog where the branches allow it.
     */
    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        switch (permissionType) {
            case 0: {
                // Background screen. The gallery opens when permission is granted.
                BackgroundFragment context = (BackgroundFragment) target;
                // On TIRAMISU the decision rests on READ_MEDIA_IMAGES alone, so the gallery opens
                // whenever that permission is held, whatever else the report says. If the activity
                // is not valid, nothing happens at all.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (AppUtils.isContextValid(context.activity)) {
                        int storagePermission = ContextCompat.checkSelfPermission(context.activity, Manifest.permission.READ_MEDIA_IMAGES);
                        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
                            context.openGallery();
                        } else {
                            // A dialog appears only when the image permission is missing and the
                            // report also marks a permission as permanently denied. A plain denial
                            // does nothing.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                BackgroundFragment.showPermissionDialog(context);
                            }
                        }
                    }
                } else {
                    // On every other SDK the report decides. Example: one permission denied but
                    // not permanently gives neither the gallery nor the dialog.
                    if (report.areAllPermissionsGranted()) {
                        context.openGallery();
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        BackgroundFragment.showPermissionDialog(context);
                    }
                }
                break;
            }
            case 1: {
                // Edit screen. A grant loads the card, and anything short of a full grant shows
                // the error state. A permanent denial adds the settings dialog on top of that
                // error state.
                EditActivity context = (EditActivity) target;
                if (report.areAllPermissionsGranted()) {
                    context.loadCard();
                } else {
                    context.showErrorState();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // Context validity is checked before the strings are read and again before the
                    // dialog is created, so a screen that becomes invalid between the two steps
                    // shows nothing.
                    if (AppUtils.isContextValid(context)) {
                        String title = context.getString(R.string.need_permission_title);
                        String message = context.getString(R.string.need_permission_message);
                        String positive = context.getString(R.string.goto_settings);
                        String negative = context.getString(R.string.capital_cancel);
                        AlertDialogFragment dialog = AlertDialogFragment.newDialogWithButtons(title, message, positive, negative);
                        // Button presses on the dialog go to a MultiHolder2 bound to the activity.
                        dialog.listener = new MultiHolder2(context, 18);
                        if (AppUtils.isContextValid(context)) {
                            // The Dialog comes from calling onCreateDialog directly with the
                            // activity. It is shown only when that call returns non-null.
                            Dialog dialog2 = dialog.onCreateDialog(context);
                            if (dialog2 != null) {
                                dialog2.show();
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // Design list screen. A grant saves all images, and a plain denial does nothing.
                MyDesignFragment context = (MyDesignFragment) target;
                if (report.areAllPermissionsGranted()) {
                    context.saveAllImages();
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // The fragment must be added before getString, which needs an attached
                    // context. The same pair of checks guards creating the dialog.
                    if (AppUtils.isContextValid(context.activity) && context.isAdded()) {
                        String title = context.getString(R.string.need_permission_title);
                        String message = context.getString(R.string.need_permission_message);
                        String positive = context.getString(R.string.goto_settings);
                        String negative = context.getString(R.string.capital_cancel);
                        AlertDialogFragment dialog = AlertDialogFragment.newDialogWithButtons(title, message, positive, negative);
                        // Dialog buttons are handled by a MultiTypeHandler bound to this fragment.
                        dialog.listener = new MultiTypeHandler(context, 28);
                        if (AppUtils.isContextValid(context.activity) && context.isAdded()) {
                            Dialog dialog2 = dialog.onCreateDialog(context.activity);
                            if (dialog2 != null) {
                                dialog2.show();
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // Art image screen. A grant opens the image picker, using the same TIRAMISU and
                // older-SDK split as case 0.
                MyArtImageFragment context = (MyArtImageFragment) target;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (AppUtils.isContextValid(context.activity)) {
                        int storagePermission = ContextCompat.checkSelfPermission(context.activity, Manifest.permission.READ_MEDIA_IMAGES);
                        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
                            context.openImagePicker();
                        } else {
                            // On TIRAMISU a dialog shows only when the image permission is missing
                            // and some permission is permanently denied.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                MyArtImageFragment.showPermissionDialog(context);
                            }
                        }
                    }
                } else {
                    if (report.areAllPermissionsGranted()) {
                        context.openImagePicker();
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        MyArtImageFragment.showPermissionDialog(context);
                    }
                }
                break;
            }
            case 4: {
                // Same handling as case 3. Types 3 and 4 both lead to openImagePicker on this
                // fragment type.
                MyArtImageFragment context = (MyArtImageFragment) target;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (AppUtils.isContextValid(context.activity)) {
                        int storagePermission = ContextCompat.checkSelfPermission(context.activity, Manifest.permission.READ_MEDIA_IMAGES);
                        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
                            context.openImagePicker();
                        } else {
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                MyArtImageFragment.showPermissionDialog(context);
                            }
                        }
                    }
                } else {
                    if (report.areAllPermissionsGranted()) {
                        context.openImagePicker();
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        MyArtImageFragment.showPermissionDialog(context);
                    }
                }
                break;
            }
            case 5: {
                // Editor screen. A grant opens the link dialog.
                EditorFragment context = (EditorFragment) target;
                if (report.areAllPermissionsGranted()) {
                    context.showLinkDialog();
                }
                // Here the strings are read once the fragment is attached, and the negative button
                // uses cancel_settings rather than capital_cancel.
                if (report.isAnyPermissionPermanentlyDenied() && context.isAdded()) {
                    String title = context.getString(R.string.need_permission_title);
                    String message = context.getString(R.string.need_permission_message);
                    String positive = context.getString(R.string.goto_settings);
                    String negative = context.getString(R.string.cancel_settings);
                    AlertDialogFragment dialog = AlertDialogFragment.newDialogWithButtons(title, message, positive, negative);
                    // Dialog buttons are handled by an EditorAction bound to this fragment.
                    dialog.listener = new EditorAction(context, 1);
                    // The activity's validity and the fragment's attachment are rechecked before
                    // the dialog is created.
                    if (AppUtils.isContextValid(context.activity) && context.isAdded()) {
                        Dialog dialog2 = dialog.onCreateDialog(context.activity);
                        if (dialog2 != null) {
                            dialog2.show();
                        }
                    }
                }
                break;
            }
            case 6: {
                // Trace call runs on every report in this case, before the cast.
                ActivityUtils.trace();
                ObCShapeMainActivity context = (ObCShapeMainActivity) target;
                if (report.areAllPermissionsGranted()) {
                    // A grant hands the activity's own pendingRequest back to continueRequest.
                    context.continueRequest(context.pendingRequest);
                }

                if (report.isAnyPermissionPermanentlyDenied()) {
                    // Unlike the other cases, the dialog text here is fixed English rather than
                    // string resources.
                    String title = "Need Permissions";
                    String message = "This app needs permission to use this feature. You can grant them in app settings.";
                    String positive = "GOTO SETTINGS";
                    String negative = "Cancel";
                    AlertDialogFragment dialog = AlertDialogFragment.newDialogWithButtons(title, message, positive, negative);
                    dialog.listener = new ObCShapeDialogListener(context);
                    // Validity is checked with ErrorMessages.isActivityValid, and only before
                    // creating the dialog. A null dialog is traced instead of shown.
                    if (ErrorMessages.isActivityValid(context)) {
                        Dialog dialog2 = dialog.onCreateDialog(context);
                        if (dialog2 != null) {
                            dialog2.show();
                        } else {
                            ActivityUtils.trace();
                        }
                    }
                }
                break;
            }
            case 7: {
                DebugLog.log();
                // Font screen. The permission layout is hidden and the pending request continues
                // only when layPermission exists. When it is null, a grant does nothing besides
                // the possible dialog.
                ObFontMainActivity context = (ObFontMainActivity) target;
                if (context.layPermission != null) {
                    if (report.areAllPermissionsGranted()) {
                        context.layPermission.setVisibility(View.GONE);
                        context.continueRequest(context.pendingRequest);
                    } else {
                        context.layPermission.setVisibility(View.VISIBLE);
                    }
                }
                if (report.isAnyPermissionPermanentlyDenied()) {
                    if (AppUtils.isContextValid(context)) {
                        // Dialog text comes from FontPickerStrings resources. The buttons are
                        // handled by a CallbackDispatcher4 bound to the activity.
                        String title = context.getString(FontPickerStrings.ob_font_need_permission);
                        String message = context.getString(FontPickerStrings.ob_font_permission_mgs);
                        String positiveButtonText = context.getString(FontPickerStrings.ob_font_go_to_setting);
                        String negativeButtonText = context.getString(FontPickerStrings.ob_font_cancel);
                        AlertDialogFragment dialog = AlertDialogFragment.newDialogWithButtons(title, message, positiveButtonText, negativeButtonText);
                        dialog.listener = new CallbackDispatcher4(context, 21);
                        if (AppUtils.isContextValid(context)) {
                            Dialog dialog1 = dialog.onCreateDialog(context);
                            if (dialog1 != null) {
                                dialog1.show();
                            } else {
                                DebugLog.log();
                            }
                        }
                    }
                }
                break;
            }
            case 8: {
                // Icon picker screen. It follows the gallery pattern of case 0, but on TIRAMISU it
                // logs first and tests the context with isContextActive.
                ObIconsPickerIconsActivity context = (ObIconsPickerIconsActivity) target;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    FontProvider.logDebug("ObIconsPickerIconsActivity", "onPermissionsChecked: if ");
                    if (AppUtils.isContextActive(context)) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                            context.openGallery();
                        } else {
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                ObIconsPickerIconsActivity.showPermissionDialog(context);
                            }
                        }
                    }
                } else {
                    if (report.areAllPermissionsGranted()) {
                        context.openGallery();
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        ObIconsPickerIconsActivity.showPermissionDialog(context);
                    }
                }
                break;
            }
            case 9: {
                // Photo picker screen with three SDK tiers: UPSIDE_DOWN_CAKE and newer, exactly
                // TIRAMISU, and anything older. Each tier runs only while the activity is valid
                // and the fragment is added, except the older tier, which has no such guard.
                PhotoPickerFragment context = (PhotoPickerFragment) target;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (AppUtils.isContextValid(context.activity) && context.isAdded()) {
                        // Two permissions are checked separately. Example: images denied but
                        // user-selected visual media granted gives the limited branch.
                        boolean hasImagePermission = ContextCompat.checkSelfPermission(context.activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
                        boolean hasVisualPermission = ContextCompat.checkSelfPermission(context.activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED;
                        if (hasImagePermission && hasVisualPermission) {
                            // Full access
                            context.limitedAccess = false;
                            context.limitedAccessLayout.setVisibility(View.GONE);
                            context.loadAlbums();
                            if (context.limitedAccess) {
                                context.limitedAccessLayout.setVisibility(View.VISIBLE);
                            } else {
                                context.limitedAccessLayout.setVisibility(View.GONE);
                            }
                        } else if (hasVisualPermission) {

                            // Limited access shows the limited-access layout and loads albums.
                            // limitedAccess becomes true only after loadAlbums returns.
                            context.limitedAccessLayout.setVisibility(View.VISIBLE);
                            context.loadAlbums();
                            context.limitedAccess = true;
                        } else {
                            // With neither permission, the progress indicator is swapped for the
                            // permission layout, but only if both views exist.
                            if (context.progressIndicator != null && context.permissionLayout != null) {
                                context.progressIndicator.setVisibility(View.GONE);
                                context.permissionLayout.setVisibility(View.VISIBLE);
                            }
                            // permissionRequested is consumed here, so one request leads to at
                            // most one settings dialog. Without the flag set, a permanent denial
                            // shows nothing.
                            if (context.permissionRequested) {
                                context.permissionRequested = false;
                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    PhotoPickerFragment.showPermissionDialog(context);
                                }
                            }
                        }
                    }
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    // On TIRAMISU, READ_MEDIA_IMAGES alone decides between loading albums and
                    // showing the permission layout.
                    if (AppUtils.isContextValid(context.activity) && context.isAdded()) {
                        int storagePermission = ContextCompat.checkSelfPermission(context.activity, Manifest.permission.READ_MEDIA_IMAGES);
                        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
                            context.loadAlbums();
                        } else {
                            if (context.progressIndicator != null && context.permissionLayout != null) {
                                context.progressIndicator.setVisibility(View.GONE);
                                context.permissionLayout.setVisibility(View.VISIBLE);
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                PhotoPickerFragment.showPermissionDialog(context);
                            }
                        }
                    }
                } else {
                    // On older SDKs the report decides. The permission layout appears on any
                    // denial, and a permanent denial also shows the dialog.
                    if (report.areAllPermissionsGranted()) {
                        context.loadAlbums();
                    } else {
                        if (context.progressIndicator != null && context.permissionLayout != null) {
                            context.progressIndicator.setVisibility(View.GONE);
                            context.permissionLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        PhotoPickerFragment.showPermissionDialog(context);
                    }
                }
                break;
            }
            // sticker main
            default:
                // Any permissionType outside 0 to 9, for example 10 or -1, ends here and needs a
                // StickerMainFragment target.
                StickerMainFragment context = (StickerMainFragment) target;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (AppUtils.isContextValid(context.activity)) {
                        int storagePermission = ContextCompat.checkSelfPermission(context.activity, Manifest.permission.READ_MEDIA_IMAGES);
                        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
                            // A grant opens the image picker, using the same TIRAMISU and
                            // older-SDK split as case 0.
                            context.openImagePicker();
                        } else {
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                StickerMainFragment.showPermissionDialog(context);
                            }
                        }
                    }
                } else {
                    if (report.areAllPermissionsGranted()) {
                        context.openImagePicker();
                    }
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        StickerMainFragment.showPermissionDialog(context);
                    }
                }
                break;
        }
    }

    /**
     * No rationale is shown; the token is told to continue, so the request goes straight on.
     */
    @Override
    public void onPermissionRationaleShouldBeShown(List list, PermissionToken token) {
        token.continuePermissionRequest();

    }
}
