/*
 * Bottom-sheet callback that moves the editor sheet's bottom container as the sheet slides, by
 * rewriting the top margin of the sheet's shared layout-params object and reapplying it. Nothing
 * happens until both those params and the container are set on the sheet.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSlideListener extends BottomSheetBehavior.BottomSheetCallback {
   public final InfographicEditSheet sheet;

   public BottomSheetSlideListener(InfographicEditSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public final void onSlide(View bottomSheet, float slideOffset) {
      ViewGroup.MarginLayoutParams params = this.sheet.listener;
      if(params != null) {
         View container = this.sheet.bottomContainer;
         if(container != null) {
            if(slideOffset > 0.0F) {
               // The margin grows linearly from ITEM_INFO_REQUEST at offset 0 to FONT_REQUEST
               // minus TEXT_INPUT_REQUEST at offset 1. Offsets at or below zero pin it to
               // ITEM_INFO_REQUEST.
               params.topMargin = (int)((float)(InfographicEditSheet.FONT_REQUEST - InfographicEditSheet.TEXT_INPUT_REQUEST - InfographicEditSheet.ITEM_INFO_REQUEST) * slideOffset + (float)InfographicEditSheet.ITEM_INFO_REQUEST);
            } else {
               params.topMargin = InfographicEditSheet.ITEM_INFO_REQUEST;
            }

            container.setLayoutParams(params);
         }

      }
   }

   @Override
   public final void onStateChanged(View bottomSheet, int newState) {
      bottomSheet.getHeight();
   }
}
