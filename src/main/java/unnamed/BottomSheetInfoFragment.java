/*
 * Shows a bottom sheet of canvas editing settings: four switches for snapping, gridlines, haptics
 * and safe area, an info icon beside each, a user guide button and a close button. onCreateView
 * inflates the layout and gathers every required view into a DialogBinding, and it fails fast if
 * any view is missing. onViewCreated then loads each switch from SharedPreferences, sends clicks
 * to onClick and sends switch changes to CheckChangeListener instances. onClick toggles a switch
 * when its row is tapped, opens an explanation dialog for an info icon, starts the user guide
 * screen or closes the sheet. The attached activity is cached in onAttach and cleared on detach
 * and destroy.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.fragment.user_guide.EditorUserGuideActivity;

/**
 * One instance is the click listener for every clickable view in the sheet, and onClick tells the
 * views apart by their ID.
 */
public class BottomSheetInfoFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static int HEIGHT_DP;
    public static int MARGIN_DP;
    public static int WIDTH_DP;
    /**
     * Activity captured in onAttach. It is null before attach and after onDetach or onDestroy, so
     * each use in this class is guarded by ActivityUtils.isContextValid.
     */
    public FragmentActivity activity;
    /**
     * Set by onCreateView once all required views are found. onViewCreated and the row branches of
     * onClick read it, so they rely on onCreateView having returned normally.
     */
    public DialogBinding binding;
    public LinearLayout.LayoutParams params;

    /**
     * Builds a single-button alert with the given title and message and shows the Dialog it
     * creates against the cached activity. Any failure while building or showing it is caught and
     * only printed.
     */
    public final void showInfoDialog(String title, String message) {
        try {
            AlertDialogFragment alertDialog = AlertDialogFragment.newDialogWithOk(title, message, getString(R.string.general_ok));
            alertDialog.listener = new MultiTypeCallback(9);
            // Skipped when the activity is gone, for example after onDetach has set the field to
            // null.
            if (ActivityUtils.isContextValid(this.activity)) {
                // The dialog is taken from the fragment's onCreateDialog and shown as a plain
                // Dialog, without adding AlertDialogFragment to a FragmentManager. A null result
                // is not shown.
                Dialog dialog = alertDialog.onCreateDialog(this.activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because getActivity() returns the host from this point until detach.
        this.activity = getActivity();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                try {
                    // dismissAllowingStateLoss runs only while the fragment is added. Unlike
                    // dismiss, it does not throw if the host state has already been saved, and any
                    // other exception is printed.
                    if (isAdded()) {
                        dismissAllowingStateLoss();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.btnUserGuide:
                // The guide screen starts only while the activity is valid and the fragment is
                // attached, since startActivity on a detached fragment throws.
                if (ActivityUtils.isContextValid(this.activity) && isAdded()) {
                    startActivity(new Intent(this.activity, EditorUserGuideActivity.class));
                    return;
                }
                return;
            // Each info icon opens the same kind of OK dialog through showInfoDialog, with only
            // the title and message resources differing.
            case R.id.infoGridLine:
                showInfoDialog(getString(R.string.how_to_use_gridlines_title), getString(R.string.how_to_use_gridlines_msg));
                return;
            case R.id.infoHaptic:
                showInfoDialog(getString(R.string.how_to_use_haptic_title), getString(R.string.how_to_use_haptic_msg));
                return;
            case R.id.infoSafeArea:
                showInfoDialog(getString(R.string.how_to_use_safe_area_title), getString(R.string.how_to_use_safe_area_msg));
                return;
            case R.id.infoSnapping:
                showInfoDialog(getString(R.string.how_to_use_snapping_title), getString(R.string.how_to_use_snapping_msg));
                return;
            // Tapping a whole row flips its switch. setChecked fires the switch's
            // OnCheckedChangeListener when the state changes, so tapping the row or the switch
            // reaches the same CheckChangeListener.
            case R.id.layGridLine:
                SwitchCompat switchGridlines = this.binding.switchGridlines;
                switchGridlines.setChecked(!switchGridlines.isChecked());
                return;
            case R.id.layHaptic:
                SwitchCompat switchHaptic = this.binding.switchHaptic;
                switchHaptic.setChecked(!switchHaptic.isChecked());
                return;
            case R.id.laySafeArea:
                SwitchCompat switchSafeArea = this.binding.switchSafeArea;
                switchSafeArea.setChecked(!switchSafeArea.isChecked());
                return;
            case R.id.laySnapping:
                SwitchCompat switchSnapping = this.binding.switchSnapping;
                switchSnapping.setChecked(!switchSnapping.isChecked());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The BottomSheetDialog cast that follows holds because BottomSheetDialogFragment creates
        // a BottomSheetDialog, whose behavior accepts the SheetCallback.
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 3));
        dialog.onBackPressed();
        ((BottomSheetDialog) dialog).getBehavior().addBottomSheetCallback(new SheetCallback(this));
        // The key listener receives key events, such as Back, before the dialog's default
        // handling.
        dialog.setOnKeyListener(new DialogBackKeyListener(this, 1));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.bottom_sheet_popup_view, viewGroup, false);
        // i holds the ID being looked up, so when a lookup returns null the exception after the
        // nested checks names the first missing view. For example, a layout without btnUserGuide
        // fails with that ID's resource name.
        int i = R.id.bottomContainer;
        RelativeLayout bottomContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.bottomContainer);
        if (bottomContainer != null) {
            i = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                i = R.id.btnUserGuide;
                LinearLayout btnUserGuide = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnUserGuide);
                if (btnUserGuide != null) {
                    i = R.id.infoGridLine;
                    ImageView infoGridLine = (ImageView) ViewBindings.findChildViewById(view, R.id.infoGridLine);
                    if (infoGridLine != null) {
                        i = R.id.infoHaptic;
                        ImageView infoHaptic = (ImageView) ViewBindings.findChildViewById(view, R.id.infoHaptic);
                        if (infoHaptic != null) {
                            i = R.id.infoSafeArea;
                            ImageView infoSafeArea = (ImageView) ViewBindings.findChildViewById(view, R.id.infoSafeArea);
                            if (infoSafeArea != null) {
                                i = R.id.infoSnapping;
                                ImageView infoSnapping = (ImageView) ViewBindings.findChildViewById(view, R.id.infoSnapping);
                                if (infoSnapping != null) {
                                    i = R.id.layCoordinate;
                                    if ((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.layCoordinate) != null) {
                                        i = R.id.layGridLine;
                                        LinearLayout layGridLine = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layGridLine);
                                        if (layGridLine != null) {
                                            i = R.id.layHaptic;
                                            LinearLayout layHaptic = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layHaptic);
                                            if (layHaptic != null) {
                                                i = R.id.layMainViewPager;
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layMainViewPager) != null) {
                                                    i = R.id.laySafeArea;
                                                    LinearLayout laySafeArea = (LinearLayout) ViewBindings.findChildViewById(view, R.id.laySafeArea);
                                                    if (laySafeArea != null) {
                                                        i = R.id.laySnapping;
                                                        LinearLayout laySnapping = (LinearLayout) ViewBindings.findChildViewById(view, R.id.laySnapping);
                                                        if (laySnapping != null) {
                                                            // The root view must be a LinearLayout, or this cast
                                                            // throws ClassCastException.
                                                            LinearLayout rootView = (LinearLayout) view;
                                                            i = R.id.switchGridlines;
                                                            SwitchCompat switchGridlines = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchGridlines);
                                                            if (switchGridlines != null) {
                                                                i = R.id.switchHaptic;
                                                                SwitchCompat switchHaptic = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchHaptic);
                                                                if (switchHaptic != null) {
                                                                    i = R.id.switchSafeArea;
                                                                    SwitchCompat switchSafeArea = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchSafeArea);
                                                                    if (switchSafeArea != null) {
                                                                        i = R.id.switchSnapping;
                                                                        SwitchCompat switchSnapping = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switchSnapping);
                                                                        if (switchSnapping != null) {
                                                                            i = R.id.toolLay;
                                                                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolLay) != null) {
                                                                                i = R.id.topSection;
                                                                                if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.topSection) != null) {
                                                                                    i = R.id.txtAppTitle;
                                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txtAppTitle) != null) {
                                                                                        i = R.id.txtGridLine;
                                                                                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtGridLine) != null) {
                                                                                            i = R.id.txtHaptic;
                                                                                            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtHaptic) != null) {
                                                                                                i = R.id.txtSafeArea;
                                                                                                if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtSafeArea) != null) {
                                                                                                    i = R.id.txtSnapping;
                                                                                                    if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtSnapping) != null) {
                                                                                                        // Only the views used later are kept. binding is
                                                                                                        // assigned just before returning, so it is never
                                                                                                        // left half-built.
                                                                                                        this.binding = new DialogBinding(rootView, bottomContainer, btnClose, btnUserGuide, infoGridLine, infoHaptic, infoSafeArea, infoSnapping, layGridLine, layHaptic, laySafeArea, laySnapping, switchGridlines, switchHaptic, switchSafeArea, switchSnapping);
                                                                                                        return rootView;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the ID in i into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the reference stops the finished fragment from holding the activity. onDestroy
        // and onDetach both clear it.
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.btnClose.setOnClickListener(this);
        // Each switch reads its own key from the SharedPreferences held by AppStateManager's
        // pending list. With no stored value, snapping, gridlines and haptics start on and safe
        // area starts off.
        this.binding.switchSnapping.setChecked(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_canvas_snapping_enable", true));
        this.binding.switchGridlines.setChecked(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_canvas_gridlines_enable", true));
        this.binding.switchHaptic.setChecked(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_haptic_enable", true));
        this.binding.switchSafeArea.setChecked(((SharedPreferences) AppStateManager.getPendingList().host).getBoolean("is_safe_area_enable", false));
        // Rows, info icons and the user guide button all share this fragment's onClick, which
        // tells them apart by view ID.
        this.binding.laySnapping.setOnClickListener(this);
        this.binding.layGridLine.setOnClickListener(this);
        this.binding.layHaptic.setOnClickListener(this);
        this.binding.laySafeArea.setOnClickListener(this);
        this.binding.infoSnapping.setOnClickListener(this);
        this.binding.infoGridLine.setOnClickListener(this);
        this.binding.infoHaptic.setOnClickListener(this);
        this.binding.infoSafeArea.setOnClickListener(this);
        this.binding.btnUserGuide.setOnClickListener(this);
        // The change listeners are added last, after the stored states are set. Each switch gets
        // its own CheckChangeListener, told apart by an integer from 0 to 3.
        this.binding.switchSnapping.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        this.binding.switchGridlines.setOnCheckedChangeListener(new CheckChangeListener(this, 1));
        this.binding.switchHaptic.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
        this.binding.switchSafeArea.setOnCheckedChangeListener(new CheckChangeListener(this, 3));
    }
}
