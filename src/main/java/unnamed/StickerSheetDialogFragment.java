/*
 * Bottom-sheet dialog that hosts a sticker picker. onCreateView inflates a fixed layout and binds
 * its views into a SheetBinding; onViewCreated then titles the sheet by sticker type, places a
 * StickerMainFragment in the frame host, wires the search, back and close buttons and loads a
 * banner ad unless the user is ad-free. The picker receives sheetCallback as its selection
 * callback, so callers must set it before the view is created. The sheet is forced fully expanded.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;

public class StickerSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Static, so every instance shares it; it is the fallback type when the arguments lack the
     * key, and the last newInstance call wins.
     */
    public static int stickerType;
    public Activity activity;
    public SheetBinding binding;
    public ImagePickCallback sheetCallback;

    public static StickerSheetDialogFragment newInstance(Bundle args) {
        StickerSheetDialogFragment fragment = new StickerSheetDialogFragment();
        // A missing key yields 0, which matches neither title branch.
        stickerType = args.getInt("logo_sticker_type");
        fragment.setArguments(args);
        return fragment;
    }

    public final void dismissSafely() {
        // Dismisses only while attached and allows state loss, so it can be called after state is
        // saved; any failure is printed and swallowed.
        try { if (isAdded()) { dismissAllowingStateLoss(); super.onDestroy(); } } catch (Throwable ignored) { ignored.printStackTrace(); }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.graphic_bottom_sheet_dialog, container, false);
        // id always names the view about to be looked up, so when a lookup fails the nested checks
        // fall through and the exception names that exact view; if btnSearch is absent, id is
        // R.id.btnSearch at the throw.
        int id = R.id.anchorView;
        LinearLayout anchorView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.anchorView);
        if (anchorView != null) {
            id = R.id.bannerAdView;
            View bannerAdView = ViewBindings.findChildViewById(view, R.id.bannerAdView);
            if (bannerAdView != null) {
                id = R.id.btnBack;
                ShapeableImageView backButton = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
                if (backButton != null) {
                    id = R.id.btnClose;
                    TextView closeButton = (TextView) ViewBindings.findChildViewById(view, R.id.btnClose);
                    if (closeButton != null) {
                        id = R.id.btnSearch;
                        ImageView searchButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSearch);
                        if (searchButton != null) {
                            id = R.id.fragHostGraphic;
                            FrameLayout fragHost = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragHostGraphic);
                            if (fragHost != null) {
                                id = R.id.snkView;
                                if ((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.snkView) != null) {
                                    id = com.karumi.dexter.R.id.top;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(view, com.karumi.dexter.R.id.top) != null) {
                                        id = R.id.tvTitle;
                                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (titleView != null) {
                                            // Reached only when all nine lookups succeed; snkView
                                            // and top are required but not kept in the binding.
                                            binding = new SheetBinding((RelativeLayout) view, anchorView, bannerAdView,
                                                    backButton, closeButton, searchButton, fragHost, titleView);
                                            return view;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so an ad-free flag set since creation hides the banner;
        // errors are printed and swallowed.
        try { if (AppStateManager.getPendingList().isAdFree()) ((View) binding.bannerAdView).setVisibility(View.GONE); } catch (Throwable ignored) { ignored.printStackTrace(); }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            // The argument wins over the static field; type 1 titles the sheet as graphics, 2 as
            // shapes, and any other value leaves the layout's title.
            int type = getArguments() != null ? getArguments().getInt("logo_sticker_type", stickerType) : stickerType;
            if (type == 1) {
                ((TextView) binding.titleView).setText(getString(R.string.graphics));
            } else if (type == 2) {
                ((TextView) binding.titleView).setText(getString(R.string.shapes));
            }
            // The child fragment shares this sheet's arguments, anchor view and selection
            // callback, and is tagged with its class name.
            StickerMainFragment mainFragment = new StickerMainFragment();
            mainFragment.anchorView = (LinearLayout) binding.anchorView;
            mainFragment.setArguments(getArguments());
            mainFragment.selectionCallback = sheetCallback;
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = MiscUtils.beginFragmentTransaction(fm, fm);
            // Uses plain commit, which throws if state was already saved.
            ft.replace(((FrameLayout) binding.fragHostContainer).getId(), mainFragment, StickerMainFragment.class.getName());
            ft.commit();
            ((ImageView) binding.searchButton).setOnClickListener(new StickerSearchToggleListener(this, mainFragment, 0));
            ((ShapeableImageView) binding.backButton).setOnClickListener(new StickerSearchToggleListener(this, mainFragment, 1));
            // The banner is loaded at the top position only for users who are not ad-free and
            // while the activity is valid.
            if (!AppStateManager.getPendingList().isAdFree() && AppUtils.isContextValid(activity)) {
                AdManager.getInstance().loadAdaptiveBannerAd((FrameLayout) (View) binding.bannerAdView, activity, AdPosition.TOP);
            }
        }
        ((TextView) binding.closeButton).setOnClickListener(new ViewClickDispatcher(this, 15));
        // This block sits outside the context check, so the sheet is still expanded when the
        // picker was not set up.
        if (getDialog() != null && (getDialog() instanceof BottomSheetDialog)) {
            FrameLayout sheet = ((BottomSheetDialog) getDialog()).findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
            if (sheet != null) {
                // State 3 is BottomSheetBehavior.STATE_EXPANDED; skipping the collapsed state
                // makes a downward drag hide the sheet rather than stop at peek height, which
                // setHideable permits.
                BottomSheetBehavior.from(sheet).setState(3);
                BottomSheetBehavior.from(sheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(sheet).setHideable(true);
            }
        }
    }
}
