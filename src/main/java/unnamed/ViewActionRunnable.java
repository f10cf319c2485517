/*
 * Runs one of three actions on a view, chosen by kind. Kinds 0 and 1 pass the view to static
 * methods of BottomAppBar and DateSelector. Any other kind asks the input method manager to show
 * the soft keyboard for the view.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;

public final class ViewActionRunnable implements Runnable {
   public final int kind;
   public final View view;

   public ViewActionRunnable(final View view, final int kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            BottomAppBar.p(this.view);
            break;
         case 1:
            DateSelector.e(this.view);
            break;
         default:
            // Flags 0 requests the keyboard with neither SHOW_IMPLICIT nor SHOW_FORCED set.
            View target = this.view;
            ((InputMethodManager)target.getContext().getSystemService("input_method")).showSoftInput(target, 0);
      }

   }
}
