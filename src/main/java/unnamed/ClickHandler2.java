/*
 * A single click listener for a DialogController, with action choosing the behaviour. Action 0
 * dismisses the dialog. Any other action works only while the owner's activity is valid and the
 * owner is added. It puts a StickerSearchFragment2 in the child fragment container, then hides the
 * close button, title and content layout and shows the image view and the container.
 */
package unnamed;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.imageview.ShapeableImageView;

public final class ClickHandler2 implements View.OnClickListener {

   public final DialogController owner;
   public final int action;

   public ClickHandler2(DialogController owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {

      DialogController owner = this.owner;
      switch(this.action) {
      case 0:
         owner.dismissDialog();
         return;
      default:
         // When the activity is not valid or the fragment is detached, the click does nothing.
         if(AppUtils.isContextValid(owner.getActivity()) && owner.isAdded()) {
            if(AppUtils.isContextValid(owner.getActivity()) && owner.isAdded()) {
               StickerSearchFragment2 searchFragment = new StickerSearchFragment2();
               Bundle args = new Bundle();
               args.putBoolean("come_from_pattern_dialog", true);
               args.putInt("logo_sticker_type", 5);
               // The snackbar anchor and the owner's listener are set directly as fields before
               // the transaction is committed.
               searchFragment.snackbarAnchor = (LinearLayout)owner.binding.anchorLayout;
               searchFragment.setArguments(args);
               searchFragment.patternPickCallback = owner.listener;
               FragmentManager fm = owner.getChildFragmentManager();
               FragmentTransaction transaction = MiscUtils.beginFragmentTransaction(fm, fm);
               int containerId = ((FrameLayout)owner.binding.fragmentContainer).getId();
               String fragName = StickerSearchFragment2.class.getName();
               // replace removes any fragment already in the container. The class name serves as
               // the tag.
               transaction.replace(containerId, searchFragment, fragName);
               // commitAllowingStateLoss lets the commit go through even after the owner's state
               // has been saved, with the cost that the change can be lost when that state is
               // restored.
               transaction.commitAllowingStateLoss();
            }

            ((ImageView)owner.binding.closeButton).setVisibility(8);
            ((ShapeableImageView)owner.binding.imageView).setVisibility(0);
            ((FrameLayout)owner.binding.fragmentContainer).setVisibility(0);
            ((FrameLayout)owner.binding.contentLayout).setVisibility(8);
            ((TextView)owner.binding.titleText).setVisibility(8);
            return;
         }
      }
   }
}
