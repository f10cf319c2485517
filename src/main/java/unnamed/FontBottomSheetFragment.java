/*
 * Bottom sheet that shows another fragment's content inside a sheet that opens fully expanded.
 * When its view is created, it builds a MyArtImageFragment in its child fragment manager. It hands
 * that fragment its own arguments, its anchor view and the callback, so whatever is in those
 * fields at that moment is what the inner fragment receives. It loads a banner only for users who
 * are not ad-free, and it rechecks that status on each resume to hide the banner. dismissSheet
 * closes the sheet without failing on saved state.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.infographicmaker.R;

/**
 * Bottom sheet that hosts a MyArtImageFragment and, for users who are not ad-free, a banner ad.
 */
public class FontBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Set in onAttach by casting the Context, so attaching to a context that is not an Activity
     * throws ClassCastException.
     */
    public Activity hostActivity;
    /**
     * Read once in onViewCreated and passed to the inner fragment, so it must be assigned before
     * the view is created; a later assignment never reaches it.
     */
    public TaggedPair callback;
    public MyArtBottomSheetBinding binding;
    public static final int DEFAULT_STATE = 0;

    /**
     * Does nothing when the fragment is not added; any exception thrown while dismissing is
     * printed rather than passed on.
     */
    public final void dismissSheet() {
        try {
            if (this.isAdded()) {
                dismissAllowingStateLoss();
                super.onDestroy();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created here and is needed by onViewCreated and onResume; both run only
        // after this view exists.
        binding = MyArtBottomSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View v, @Nullable Bundle s) {
        super.onViewCreated(v, s);
        // The inner fragment is added only while the activity is usable and this fragment is
        // attached, so a detached sheet shows an empty host.
        if (AppUtils.isContextValid(this.getActivity()) && isAdded()) {
            MyArtImageFragment obMyArt = new MyArtImageFragment();
            obMyArt.setAnchorView(binding.anchorView);
            obMyArt.setArguments(this.getArguments());
            obMyArt.setCallback(callback);
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            FragmentTransaction trans = MiscUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
            // replace, using the class name as the tag, swaps out any MyArtImageFragment already
            // in the host container instead of stacking a second one.
            trans.replace(binding.fragHostMyArt.getId(), obMyArt, MyArtImageFragment.class.getName());
            trans.commit();
        }
        // Banner loading is skipped for ad-free users; if the status changes later, onResume hides
        // the ad view.
        if (!AppStateManager.getPendingList().isAdFree() && AppUtils.isContextValid(hostActivity)) {
            AdManager.getInstance().loadAdaptiveBannerAd((FrameLayout) binding.bannerAdView, hostActivity, AdPosition.TOP);
        }
        binding.btnClose.setOnClickListener(new ViewClickDispatcher(this, 9));
        // design_bottom_sheet is the Material container inside BottomSheetDialog. Opening it
        // expanded with skipCollapsed set means a downward swipe hides the sheet instead of
        // stopping at peek height.
        if (this.getDialog() != null && this.getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.getDialog();
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).setHideable(true);
            }

        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so a user who became ad-free while this sheet was paused no
            // longer sees the banner; any failure is printed.
            if (AppStateManager.getPendingList().isAdFree()) {
                binding.bannerAdView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
