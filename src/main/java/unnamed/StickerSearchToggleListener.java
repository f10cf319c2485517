/*
 * Click handler that switches the sticker sheet between browsing and search, chosen by kind. Kind
 * 0 opens search. When the fragment's activity is valid and the fragment is added, it shows the
 * host container and passes orientation and both sticker types as arguments to the fragment's
 * tracker. It also hands the tracker the anchor view and selection callback, and adds it if it is
 * not yet added. Any other kind restores the title and search button, hides back, and hides and
 * resets the search host. The header visibility changes in both branches whatever the validity
 * checks decide.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.imageview.ShapeableImageView;
import com.infographicmaker.R;

public final class StickerSearchToggleListener implements View.OnClickListener {

    public final StickerSheetDialogFragment owner;
    public final StickerMainFragment fragment;
    public final int kind;

    public StickerSearchToggleListener(
            StickerSheetDialogFragment owner,
            StickerMainFragment fragment,
            int flag
    ) {
        this.kind = flag;
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        FragmentTransaction transaction;


        switch (kind) {

            case 0:

                if (AppUtils.isContextValid(fragment.getActivity()) && fragment.isAdded()) {

                    fragment.fragHostContainer.setVisibility(View.VISIBLE);

                    Bundle bundle = new Bundle();

                    bundle.putInt("orientation", fragment.orientation);
                    bundle.putInt("logo_sticker_type", fragment.logoStickerType);
                    bundle.putInt("shape_sticker_type", fragment.shapeStickerType);

                    StickerSearchFragment2 searchFragment = fragment.tracker;

                    searchFragment.setArguments(bundle);

                    searchFragment.snackbarAnchor = fragment.anchorView;
                    searchFragment.imagePickCallback = fragment.selectionCallback;

                    // The replace runs only when the search fragment is not yet added, so repeated
                    // clicks reuse the existing one after updating its arguments and callbacks.
                    if (!searchFragment.isAdded()) {

                        FragmentManager childFragmentManager = fragment.getChildFragmentManager();

                        transaction = MiscUtils.beginFragmentTransaction(
                                childFragmentManager,
                                childFragmentManager
                        );

                        transaction.replace(R.id.fragHostGraphicSearch, searchFragment, StickerSearchFragment2.class.getName());

                        // commitAllowingStateLoss does not throw when the click lands after state
                        // is saved, at the cost of possibly losing this transaction.
                        transaction.commitAllowingStateLoss();
                    }
                }

                ((ShapeableImageView) owner.binding.backButton).setVisibility(View.VISIBLE);
                ((ImageView) owner.binding.searchButton).setVisibility(View.GONE);
                ((TextView) owner.binding.titleView).setVisibility(View.GONE);



                break;

            default:

                ((TextView) owner.binding.titleView).setVisibility(View.VISIBLE);
                ((ImageView) owner.binding.searchButton).setVisibility(View.VISIBLE);
                if (AppUtils.isContextValid(owner.activity) && owner.isAdded()) {
                    DateFormats.applyToView(owner.activity, (ShapeableImageView) owner.binding.backButton);
                }
                ((ShapeableImageView) owner.binding.backButton).setVisibility(View.GONE);

                // The host container and search fragment are touched only when both exist.
                if (fragment.fragHostContainer != null && fragment.tracker != null) {
                    fragment.fragHostContainer.setVisibility(View.GONE);
                    fragment.tracker.resetSearch();
                }

                break;
        }
    }
}
