/*
 * Shows a list dialog built from the "stockOptions" and "title" arguments, and passes a tapped
 * option's index and string to the ResultCallback held in listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

public class StockOptionDialog extends BaseDialogFragment {
    public ArrayList stockOptions;
    public String title;

    public StockOptionDialog() {
        super(1);
    }

    @Override
    public final Dialog onCreateDialog(Context context) {

        Bundle args = getArguments();

        // Without arguments, or with an empty option list, no dialog is built and null is
        // returned.
        if (args != null) {
            stockOptions = args.getStringArrayList("stockOptions");
            title = args.getString("title");

            if (stockOptions != null && stockOptions.size() > 0) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
                builder.setTitle(title);
                String[] textArrayId = new String[stockOptions.size()];
                for (int i = 0; i < stockOptions.size(); i++) {
                    textArrayId[i] = (String) stockOptions.get(i);
                }
                // This fragment is the click listener for both the items and the Cancel button.
                builder.setItems(textArrayId, this);

                builder.setNegativeButton("Cancel", this);
                return builder.create();
            }
        }
        return null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {

        // The Cancel button arrives with a negative position (BUTTON_NEGATIVE), so only real item
        // indexes pass. stockOptions is set by onCreateDialog before any click can happen.
        if ((position > -1 && position < stockOptions.size())) {

            Object objItem = stockOptions.get(position);

            ResultCallback listener = ((ResultCallback) this.listener);
            if (listener != null) {
                listener.onResult2(position, objItem);
            }
        }
    }
}
