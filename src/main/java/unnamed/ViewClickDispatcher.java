/*
 * One click listener shared by many screens: kind, fixed at construction, picks a branch and the
 * type that target is cast to, so a mismatched target throws ClassCastException on click. Most
 * branches dismiss a dialog or sheet. Others post delayed work to a parent fragment, reset a text
 * editor, complete an app update, show a character-limit dialog or call the location picker's
 * helper. Kinds with no case of their own fall to the default branch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.infographicmaker.R;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object t = target;
        switch (kind) {
            case 10:
                // With no dialog the click does nothing.
                BaseDialog dialog2 = ((SessionStore) t).dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 13:
                Fragment fragment6 = (PatternSizeFragment) t;
                // Acts only inside a BackgroundFragment, posting DelayedAction after 50 ms on a
                // Handler for the calling thread's looper.
                if ((fragment6.getParentFragment()) instanceof BackgroundFragment) {
                    BackgroundFragment fragment7 = (BackgroundFragment) fragment6.getParentFragment();

                    //noinspection deprecation
                    new Handler().postDelayed(new DelayedAction(fragment7), 50);
                    return;
                } else {
                    return;
                }
            case 14:
                Fragment fragment8 = (SliderState) t;
                // Same pattern for a ThumbnailFragment parent, but through that fragment's own
                // handler.
                if ((fragment8.getParentFragment()) instanceof ThumbnailFragment) {
                    ThumbnailFragment fragment9 = (ThumbnailFragment) fragment8.getParentFragment();

                    //noinspection deprecation
                    fragment9.handler.postDelayed(new ThumbnailUpdater(fragment9), 50);
                    return;
                } else {
                    return;
                }
            case 7:
                // The item listener must be a LocationFailureListener; a null listener leaves the
                // click unhandled.
                LocationFailureListener holder2 = (LocationFailureListener) ((LocationAdapter) t).itemListener;
                if (holder2 != null) {
                    holder2.picker.selectCurrentLocation();
                    return;
                }
                return;
            case 9:
                FontBottomSheetFragment fragment5 = (FontBottomSheetFragment) t;
                fragment5.dismiss();
                return;
            case 2:
                MultiHolder2 holder4 = (MultiHolder2) t;
                // holder4.value must be an AddTextBottomSheetFragment; the editor returns to its
                // default text, with clear and apply hidden and the empty hint shown.
                AddTextBottomSheetFragment fragment3 = (AddTextBottomSheetFragment) holder4.value;
                fragment3.binding.editText.setText(fragment3.getString(R.string.text));
                fragment3.binding.clearButton.setVisibility(View.GONE);
                fragment3.binding.applyButton.setVisibility(View.GONE);
                fragment3.binding.emptyHint.setVisibility(View.VISIBLE);
                return;
            case 4:
                BottomSheetDialogHost fragment4 = (BottomSheetDialogHost) t;
                fragment4.dismiss();
                return;
            case 11:
                AppUpdateHelper helper = (AppUpdateHelper) t;

                AppUpdateManager res3 = helper.appUpdateManager;
                // Without an update manager nothing happens; otherwise Play Core is asked to
                // finish the pending update.
                if (res3 != null) {
                    res3.completeUpdate();
                    return;
                }
                return;
            default:
                // Reached by any kind without its own case, for example 8 or 12.
                StickerSheetDialogFragment sheetDialogFragment = (StickerSheetDialogFragment) t;
                sheetDialogFragment.dismiss();
                return;
            case 3:
                Context contextWeakReference2 = ((InputItemAdapter) t).activity;
                // The dialog is built by calling onCreateDialog directly and is shown without a
                // fragment transaction; a null dialog shows nothing.
                if (AppUtils.isValidContext(contextWeakReference2)) {
                    AlertDialogFragment fragment2 = AlertDialogFragment.newDialogWithOk(contextWeakReference2.getString(R.string.char_limit_dialog_title), contextWeakReference2.getString(R.string.char_limit_dialog_msg), contextWeakReference2.getString(R.string.char_limit_dialog_ok_btn));
                    Dialog res2 = fragment2.onCreateDialog(contextWeakReference2);
                    if (res2 != null) {
                        res2.show();
                        return;
                    }
                    return;
                }
                return;
            case 0:
                IconsPickerState iconsPickerState = (IconsPickerState) t;
                MultiHolder2 holder3 = (MultiHolder2) iconsPickerState.pickerHolder;
                if (holder3 != null) {
                    SheetFragmentA sheetFragmentA3 = (SheetFragmentA) holder3.value;

                    EditorListener2 callback4 = sheetFragmentA3.listener;
                    // With no listener the sheet stays open; otherwise onShow runs before the
                    // sheet is dismissed.
                    if (callback4 != null) {
                        callback4.onShow();
                        sheetFragmentA3.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SmartViewSheet dialogs = (SmartViewSheet) t;
                dialogs.dismiss();
                return;
            case 5:
                Fragment fragment1 = (LocationPickerFragment) t;
                LocationPickerFragment.dismissSnackbarAndLocate((LocationPickerFragment) fragment1);
                return;
            case 6:
                Dialog dialog1 = (Dialog) t;
                // A null target skips the dismissal instead of throwing.
                if (dialog1 != null) {
                    dialog1.dismiss();
                    return;
                }
                return;
        }
    }
}
