/*
 * Routes callbacks from many unrelated interfaces through one class, where the mode chosen at
 * construction and the untyped target decide what each callback acts on. Every callback casts
 * target to the type it expects, so an instance should only receive the callbacks that match the
 * object it was built with; a mismatched target fails with ClassCastException. onAdClicked,
 * onColorChanged, onSaveFailed, onDialogClick and onComplete branch on mode, while the other
 * callbacks cast without checking it. The EmitterConfig constructor instead makes target a
 * confetti Party, and the builder-style setters replace it with altered copies, so callers read
 * target after configuring.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.karumi.dexter.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.Rotation;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.core.models.Size;

public final class MultiCallback
        implements DialogActionListener, UpdateListener, ScrollListener, SelectionCallback, ResultListener,
        ColorChangeListener, VoidAction, FeedbackListener,
        Task2, ClickListener,
        OnCompleteListener,
        AdClickListener {
    /**
     * Set once by the constructor; the switch statements compare it to pick which target type and
     * branch a callback uses.
     */
    public final int mode;
    /**
     * Untyped subject of the callbacks; its real class depends on mode, and the Party setters
     * reassign it.
     */
    public Object target;

    private void ignoreIntPair(int i, int i2) {
    }

    private void ignoreIntString(int i, String str) {
    }

    /**
     * Mode 6 starts with an empty HashMap as its target.
     */
    public MultiCallback() {
        this.mode = 6;
        this.target = new HashMap();
    }

    /**
     * General constructor: the caller must pair the target with a mode whose branches expect that
     * target's type.
     */
    public MultiCallback(final Object a, final int mode) {
        this.mode = mode;
        this.target = a;
    }

    /**
     * Mode 3 stores the initializer array itself as target, after the Kotlin null check rejects
     * null.
     */
    public MultiCallback(final androidx.lifecycle.viewmodel.ViewModelInitializer[] initializers) {
        this.mode = 3;
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.target = initializers;
    }

    /**
     * Mode 22. The target starts as a Party built from fixed defaults plus the given
     * configuration; the setters below swap it for modified copies.
     */
    public MultiCallback(EmitterConfig configuration) {
        this.mode = 22;
        this.target = new Party(0, 360, 30.0f, 0.0f, 0.9f, CollectionsKt.listOf(new Size[]{Size.SMALL, Size.MEDIUM, Size.LARGE}), CollectionsKt.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815}), CollectionsKt.listOf(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE}), 2000L, true, new Position.Relative(0.5d, 0.5d), 0, new Rotation(), configuration);
    }

    /**
     * Empties the FontCatalog held as target.
     */
    @Override
    public void run() {
        ((FontCatalog) this.target).clear();
    }

    @Override
    public void sendFeedback(final String feedback) {
        // The back-press flag is cleared even when the activity is no longer alive and no email is
        // sent.
        final NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity) this.target;
        activity.backPressedOnce = false;
        String activityTag = NEWBusinessCardMainActivity.activityTag;
        if (AppUtils.isActivityAlive(activity)) {
            // The subject becomes "FeedBack (" plus the app name plus ")", and the typed feedback
            // is the body.
            AppUtils.sendDeviceInfoEmail(activity, "FeedBack (" + activity.getString(R.string.app_name) + ")", feedback);
        }
    }

    /**
     * onHidden, onDismissed and onCancelled all clear backPressedOnce and only onShown sets it, so
     * the flag stays true from onShown until the next hidden, dismissed or cancelled event.
     */
    @Override
    public void onHidden() {
        ((NEWBusinessCardMainActivity) this.target).backPressedOnce = false;
        String activityTag = NEWBusinessCardMainActivity.activityTag;
    }

    @Override
    public void onDismissed() {
        ((NEWBusinessCardMainActivity) this.target).backPressedOnce = false;
        String activityTag = NEWBusinessCardMainActivity.activityTag;
    }

    @Override
    public void onCancelled() {
        ((NEWBusinessCardMainActivity) this.target).backPressedOnce = false;
        String activityTag = NEWBusinessCardMainActivity.activityTag;
    }

    /**
     * Defers the work for the chosen index by posting a DelayedAction tagged 11 to the content
     * view's message queue; when there is no content view, the selection is dropped.
     */
    @Override
    public void onIndexSelected(final int n) {
        int frameCount = ObCShapeListActivity.instanceState;
        final View b = ((ObCShapeListActivity) this.target).contentView;
        if (b != null) {
            b.post(new DelayedAction(this, n, 11));
        }
    }

    /**
     * Each builder method like this one stores a copy of the Party in target. Keep using
     * target, not a reference taken before the call.
     */
    public void reset() {
        this.target = Party.copy$default((Party) this.target, 0, 0, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, null, 0, null, null, 16382, null);
    }

    public void markDirty() {
        // Passes true in the tenth position, where the constructor also passes true.
        this.target = Party.copy$default((Party) this.target, 0, 0, 0.0f, 0.0f, 0.0f, null, null, null, 0L, true, null, 0, null, null, 15871, null);
    }

    /**
     * Both branches follow the same rules and differ only in which activity opens the link.
     */
    @Override
    public void onAdClicked(final AdItem adItem) {
        // Mode 10 treats the target as InHouseAdHost; every other mode treats it as
        // ViewPagerAutoScrollerC.
        switch (this.mode) {
            case 10:
                final InHouseAdHost host = (InHouseAdHost) this.target;
                // A click acts only when the ad has a non-null id and a URL longer than one
                // character; otherwise nothing happens.
                if (adItem.getAdsId() != null && adItem.getUrl() != null && adItem.getUrl().length() > 1) {
                    try {
                        AppCompatDrawableLoader.openUrl(host.activity, adItem.getUrl());
                    } catch (final ActivityNotFoundException ex) {
                        // When no installed app can handle the URL, a long toast (duration 1)
                        // reports it and the exception goes no further.
                        Toast.makeText(host.activity, AdStrings.err_no_app_found, 1).show();
                    }
                    AppStoreLauncher launcher = AppStoreLauncher.getInstance();
                    final int intValue = adItem.getAdsId();
                    break;
                }
                break;
            default:
                final ViewPagerAutoScrollerC scroller = (ViewPagerAutoScrollerC) this.target;
                if (adItem.getAdsId() != null && adItem.getUrl() != null && adItem.getUrl().length() > 1) {
                    try {
                        AppCompatDrawableLoader.openUrl(scroller.activity, adItem.getUrl());
                    } catch (final ActivityNotFoundException ex2) {
                        Toast.makeText(scroller.activity, AdStrings.err_no_app_found, 1).show();
                    }
                    AppStoreLauncher launcher2 = AppStoreLauncher.getInstance();
                    final int intValue2 = adItem.getAdsId();
                    break;
                }
                break;
        }
    }

    @Override
    public void execute() {
        throw null;
    }

    @Override
    public void onColorChanged(final int brushColor, final int opacity) {
        switch (this.mode) {
            // Mode 13 ignores color changes entirely.
            case 13:
                break;
            default:
                final DrawingFragment fragment = (DrawingFragment) this.target;
                if (fragment.drawingView != null) {
                    // Opacity arrives on a 0-255 scale and becomes a rounded percentage; for
                    // example, 128 gives round(12800 / 255) = 50. A value outside 0-255 yields -1,
                    // so percent keeps its starting value of 255.
                    final float n = opacity;
                    int percent = 255;
                    int round;
                    if (n >= 0.0f) {
                        if (n <= 255.0f) {
                            round = Math.round(n * 100.0f / 255.0f);
                        } else {
                            round = -1;
                        }
                    } else {
                        round = -1;
                    }
                    if (round < 0) {
                    } else {
                        percent = round;
                    }
                    // The drawing view only accepts 0-100, so an out-of-range opacity leaves its
                    // brush opacity as it was while the brush color below still updates.
                    if (percent >= 0 && percent <= 100) {
                        fragment.drawingView.brushOpacity = percent;
                    }
                    fragment.drawingView.setCurrentBrushColor(brushColor);
                    // The child pickers are refreshed only when they exist, and the fragment's own
                    // brushColor is stored only when the color picker exists.
                    if (fragment.brushOpacityFragment != null) {
                        fragment.brushOpacityFragment.brushOpacity = percent;
                        fragment.brushOpacityFragment.refreshSelection();
                    }
                    if (fragment.brushColorFragment != null) {
                        fragment.brushColor = brushColor;
                        fragment.brushColorFragment.selectedColor = brushColor;
                        fragment.brushColorFragment.refreshSelection();
                    }
                }
                break;
        }
    }

    @Override
    public void onSaveFailed(final int n, final String s) {
        switch (this.mode) {
            // Mode 13 reports the failure to the shape screen with a null result, code -11 and the
            // given number, then closes that screen; every other mode ignores failures.
            case 13:
                final ObCShapeMainActivity activity = (ObCShapeMainActivity) this.target;
                activity.onShapeResult(null, -11, n);
                ObCShapeMainActivity.finishScreen(activity);
                return;
            default:
                return;
        }
    }

    @Override
    public void onShown() {
        ((NEWBusinessCardMainActivity) this.target).backPressedOnce = true;
        String activityTag = NEWBusinessCardMainActivity.activityTag;
    }


    /**
     * The Kotlin parameter check rejects a null list before the copy is built.
     */
    public void setColors(final ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "colors");
        this.target = Party.copy$default((Party) this.target, 0, 0, 0.0f, 0.0f, 0.0f, null, list, null, 0L, false, null, 0, null, null, 16319, null);
    }

    public void setDefaults() {
        // Passes 1.0f and 5.0f in the third and fourth positions, where the constructor has 30.0f
        // and 0.0f.
        this.target = Party.copy$default((Party) this.target, 0, 0, 1.0f, 5.0f, 0.0f, null, null, null, 0L, false, null, 0, null, null, 16371, null);
    }

    /**
     * ArraysKt.toList turns the varargs into a List, so a call with no sizes passes an empty list.
     */
    public void setEffects(final Size... array) {
        this.target = Party.copy$default((Party) this.target, 0, 0, 0.0f, 0.0f, 0.0f, ArraysKt.toList(array), null, null, 0L, false, null, 0, null, null, 16351, null);
    }

    public void setFilters(final Shape... array) {
        this.target = Party.copy$default((Party) this.target, 0, 0, 0.0f, 0.0f, 0.0f, null, null, ArraysKt.toList(array), 0L, false, null, 0, null, null, 16255, null);
    }

    public void resetRotation() {
        // Puts 360 back in the second position, matching the constructor's value there.
        this.target = Party.copy$default((Party) this.target, 0, 360, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, null, 0, null, null, 16381, null);
    }

    public void setListener(final Position listener) {
        this.target = Party.copy$default((Party) this.target, 0, 0, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, listener, 0, null, null, 15359, null);
    }

    public void setTimeMillis(long n) {
        // n takes the position where the constructor passes 2000L.
        this.target = Party.copy$default((Party) this.target, 0, 0, 0.0f, 0.0f, 0.0f, null, null, null, n, false, null, 0, null, null, 16127, null);
    }

    @Override
    public void onDialogClick(final DialogInterface dialogInterface, final int n) {
        switch (this.mode) {
            case 0:
                // -2 and -1 are DialogInterface's negative and positive buttons. Negative only
                // cancels the dialog, positive cancels it and then opens this app's system details
                // page, and any other button does nothing.
                if (n != -2) {
                    if (n == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        final ImagePickerFragment picker = (ImagePickerFragment) this.target;
                        try {
                            // Settings open only while the context is valid and the fragment is
                            // attached, because getString and startActivityForResult need an
                            // attached fragment. Any Throwable is printed and swallowed.
                            if (AppUtils.isContextValid(picker.activity) && picker.isAdded()) {
                                final Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                final Uri fromParts = Uri.fromParts("package", picker.getString(com.infographicmaker.R.string.app_package_name), (String) null);
                                intent.setData(fromParts);
                                // Request code 125 here, against 123 in the default branch,
                                // identifies which screen asked for the settings page.
                                picker.startActivityForResult(intent, 125);
                            }
                            return;
                        } catch (Throwable t) {
                            t.printStackTrace();
                            return;
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
            case 5:
                // Mode 5 acts only on the positive button, clearing the erase on the menu's
                // editor, which must be an ImageEraserFragment; this branch does not cancel the
                // dialog.
                if (n == -1) {
                    final EraserMenuFragment menu = (EraserMenuFragment) this.target;
                    if (menu.editor != null) {
                        ((ImageEraserFragment) menu.editor).clearErase();
                    }
                }
                return;
            default:
                // The default branch mirrors mode 0 for MyArtImageFragment, using request code
                // 123.
                if (n != -2) {
                    if (n == -1) {
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        final MyArtImageFragment fragment = (MyArtImageFragment) this.target;
                        try {
                            if (AppUtils.isContextValid(fragment.activity) && fragment.isAdded()) {
                                final Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                final Uri fromParts = Uri.fromParts("package", fragment.getString(com.infographicmaker.R.string.app_package_name), (String) null);
                                intent.setData(fromParts);
                                fragment.startActivityForResult(intent, 123);
                            }
                            return;
                        } catch (Throwable t) {
                            t.printStackTrace();
                            return;
                        }
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                return;
        }
    }

    @Override
    public void onStateChanged(final boolean b) {
        final ObCShapeListActivity activity = (ObCShapeListActivity) this.target;
        if (activity.progressView != null) {
            // true shows the progress view (VISIBLE, 0) and false hides it (GONE, 8). Visibility
            // is set only when it differs from the current value, and a missing view is ignored.
            if (b) {
                if (activity.progressView.getVisibility() != 0) {
                    activity.progressView.setVisibility(0);
                }
            } else if (activity.progressView.getVisibility() != 8) {
                activity.progressView.setVisibility(8);
            }
        }
    }

    @Override
    public void onResult(final Object ob) {
        final Boolean b = (Boolean) ob;
        // Loading ends only when the tracking check passes.
        final FontFragment fragment = (FontFragment) this.target;
        if (fragment.trackingEnabled) {
            fragment.setLoading(false);
        }
    }

    @Override
    public void onComplete(final Task task) {
        switch (this.mode) {
            // Mode 21 stores the ReviewInfo from a successful request and, when both it and a
            // review manager exist, launches the review flow at once with three MultiTypeCallback
            // listeners; a failed request clears reviewInfo.
            case 21:
                if (task.isSuccessful()) {
                    final RatingDialog dialog = (RatingDialog) this.target;
                    dialog.reviewInfo = ((Task<ReviewInfo>) task).getResult();
                    if (dialog.reviewInfo != null) {
                        final ReviewManager reviewManager = dialog.reviewManager;
                        if (reviewManager != null) {
                            reviewManager.launchReviewFlow(dialog.activity, dialog.reviewInfo).addOnCompleteListener(new MultiTypeCallback(6)).addOnSuccessListener(new MultiTypeCallback(5)).addOnFailureListener(new MultiTypeCallback(4));
                        }
                    }
                } else {
                    ((RatingDialog) this.target).reviewInfo = null;
                    final int code = RatingDialog.lastState;
                }
                return;
            default:
                // Other modes treat target as a PremiumManager and activate its remote config only
                // after a successful task.
                if (task.isSuccessful()) {
                    ((PremiumManager) this.target).remoteConfig.activate();
                }
        }
    }
}
