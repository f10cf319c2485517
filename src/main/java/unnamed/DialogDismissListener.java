/*
 * Handles a click for AddPageDialogFragment according to a fixed action code: codes 0 and 1 only
 * dismiss the host's confirmDialog, while any other code also calls deletePage first.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

  public final int action;
  public final AddPageDialogFragment host;

  public DialogDismissListener(AddPageDialogFragment host, int action) {
    this.action = action;
    this.host = host;
  }

  @Override
  public final void onClick(View v) {
    switch (action) {
      case 0:
        {
          Dialog dialog = host.confirmDialog;
          if (dialog != null) {
            dialog.dismiss();
          }
          break;
        }
      case 1:
        {
          Dialog dialog = host.confirmDialog;
          if (dialog != null) {
            dialog.dismiss();
          }
          break;
        }
      default:
        // Any other action deletes the page before closing the dialog.
        if (host.confirmDialog != null) {
          host.deletePage();
          host.confirmDialog.dismiss();
        }
        break;
    }
  }
}
