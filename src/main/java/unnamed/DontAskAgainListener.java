/*
 * Copies the new checked state onto the rating dialog's dontAskAgainCheckBox and stores it as a
 * boolean preference under the dont-ask-again key. Both mode branches run the same steps.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class DontAskAgainListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final RatingDialog dialog;

   public DontAskAgainListener(RatingDialog dialog, int mode) {
      this.mode = mode;
      this.dialog = dialog;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
      RatingDialog c = this.dialog;
      switch(this.mode) {
      case 0: {
         int count = RatingDialog.dialogCount;
         c.dontAskAgainCheckBox.setChecked(z);
         // The session's primary object is used as a SharedPreferences editor; commit() writes
         // synchronously before returning, unlike apply().
         AppStateManager in = AppStateManager.getCurrentSession();
         ((SharedPreferences.Editor)in.primary).putBoolean("obrateusdialog_checked_dont_ask_again", z);
         ((SharedPreferences.Editor)in.primary).commit();
         break;
      }
      default: {
         int count = RatingDialog.dialogCount;
         c.dontAskAgainCheckBox.setChecked(z);
         AppStateManager in = AppStateManager.getCurrentSession();
         ((SharedPreferences.Editor)in.primary).putBoolean("obrateusdialog_checked_dont_ask_again", z);
         ((SharedPreferences.Editor)in.primary).commit();
      }
      }

   }
}
