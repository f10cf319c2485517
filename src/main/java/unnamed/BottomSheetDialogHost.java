/*
 * Shows a bottom sheet dialog that hosts a TextThemeFragment. onAttach keeps the context as the
 * host activity, and onCreateView inflates the layout and builds the binding only when every
 * required child view is present. onViewCreated then uses both to wire the close button, load a
 * banner ad and commit the child fragment into fragHostTextPattern. themeCallback is passed to the
 * child in onViewCreated, so it has to be set before the view is created to reach it. onResume
 * hides the banner whenever the app state reports ad-free.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.infographicmaker.R;

public class BottomSheetDialogHost extends BottomSheetDialogFragment {

    public Activity hostActivity;
    /**
     * Set only in onCreateView; onResume and onViewCreated read it, so both depend on a successful
     * inflate.
     */
    public TextThemeBottomSheetDialogBinding binding;
    public static final int DEFAULT_STATE = 0;
    public DispatchHelper themeCallback;

    public BottomSheetDialogHost() {
    }

    /**
     * Dismisses only while the fragment is added; any exception is printed and swallowed, so a
     * failed dismissal does not reach the caller.
     */
    public final void dismissSafely() {
        try {
            if (isAdded()) {
                dismissAllowingStateLoss();
                super.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Event that is called when the fragment is attached to an activity
     *
     * @param context the context of the activity to which the fragment is attached
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is attached to an Activity; any other Context type throws
        // ClassCastException here.
        hostActivity = (Activity) context;
    }

    /**
     * Event that is called when the fragment is created
     *
     * @param savedInstance The saved instance state of the fragment
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    /**
     * Inflates the layout for the bottom sheet dialog and binds its views.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View inflate = inflater.inflate(R.layout.text_theme_bottom_sheet_dialog, container, false);
        // missingId is moved forward before each lookup, so when a lookup returns null the
        // exception below names the first missing view. For example, if btnClose is absent,
        // missingId is R.id.btnClose when the chain stops.
        int missingId = R.id.anchorView;
        LinearLayout anchorView = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.anchorView);
        if (anchorView != null) {
            missingId = R.id.bannerAdView;
            View bannerAdView = ViewBindings.findChildViewById(inflate, R.id.bannerAdView);
            if (bannerAdView != null) {
                missingId = R.id.btnClose;
                TextView btnClose = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
                if (btnClose != null) {
                    missingId = R.id.fragHostTextPattern;
                    FrameLayout fragHostTextPattern = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fragHostTextPattern);
                    if (fragHostTextPattern != null) {
                        missingId = R.id.snkView;
                        // snkView, top and tvTitle are only checked for presence; they are not
                        // stored in the binding.
                        if ((CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.snkView) != null) {
                            missingId = com.karumi.dexter.R.id.top;
                            if ((RelativeLayout) ViewBindings.findChildViewById(inflate, com.karumi.dexter.R.id.top) != null) {
                                missingId = R.id.tvTitle;
                                if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle) != null) {
                                    this.binding = new TextThemeBottomSheetDialogBinding((RelativeLayout) inflate, anchorView,
                                            bannerAdView, btnClose, fragHostTextPattern);
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Event that is called when the fragment is destroyed
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Event that is called when the fragment is detached from the activity
     */
    @Override
    public final void onDetach() {
        super.onDetach();
    }

    /**
     * Event that is called when the fragment is resumed
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Any failure while reading the ad-free flag or hiding the banner is printed and
            // ignored, so resuming continues.
            if (AppStateManager.getPendingList().isAdFree()) {
                binding.bannerAdView.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Sets up the close button and the banner ad, adds the child
     * TextThemeFragment to the fragHostTextPattern view and expands
     * the bottom sheet.
     */
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        binding.btnClose.setOnClickListener(new ViewClickDispatcher(this, 4));
        // The banner is loaded only when the user is not ad-free and hostActivity passes
        // AppUtils.isContextValid.
        if (!AppStateManager.getPendingList().isAdFree() && AppUtils.isContextValid(hostActivity)) {
            AdManager.getInstance().loadAdaptiveBannerAd((FrameLayout) binding.bannerAdView, hostActivity, AdPosition.TOP);
        }

        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            TextThemeFragment frag = new TextThemeFragment();
            // This fragment's own arguments are reused, or a new Bundle when there are none, and
            // come_from_theme_dialog is added before handing them to TextThemeFragment. Because
            // the same Bundle object is shared, the flag also lands in this fragment's arguments.
            Bundle args = this.getArguments() == null ? new Bundle() : this.getArguments();
            args.putBoolean("come_from_theme_dialog", true);
            frag.anchorView = binding.anchorView;
            frag.setArguments(args);
            frag.themeHandler = themeCallback;
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = MiscUtils.beginFragmentTransaction(fragmentManager, fragmentManager);
            // Tagging with the class name lets findFragmentByTag locate the child later; replace
            // swaps out any fragment already in the frame.
            transaction.replace(binding.fragHostTextPattern.getId(), frag, TextThemeFragment.class.getName());
            transaction.commit();

        }

        if (getDialog() != null && getDialog() instanceof BottomSheetDialog) {
            // design_bottom_sheet is the frame BottomSheetDialog wraps its content in. Expanding
            // it with skipCollapsed set opens the sheet fully, and a downward drag hides it
            // instead of stopping at the collapsed height.
            FrameLayout dialog = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
            if (dialog != null) {
                BottomSheetBehavior.from(dialog).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(dialog).setSkipCollapsed(true);
                BottomSheetBehavior.from(dialog).setHideable(true);
            }
        }
    }
}
