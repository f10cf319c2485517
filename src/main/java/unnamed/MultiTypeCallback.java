/*
 * One listener class shared by several callers; the type fixed at construction picks how each
 * callback behaves across dialog clicks, pause and resume logging, Dexter permission errors and
 * Play Services task results. Most task and event callbacks only read values and return. A second
 * constructor sets type 16 and builds a MediaStoreQuery on the activity's content resolver, and a
 * static helper reads purchased catalog ids from the local purchase table.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.ArrayList;

public final class MultiTypeCallback
        implements PauseListener, DownloadResumeListener, PermissionRequestErrorListener,
                   OnFailureListener,
                   OnSuccessListener,
                   OnCompleteListener, DialogActionListener
{

    public static MultiTypeCallback sInstance;

    /**
     * Selects the branch taken in onDialogClick, onEvent, onError and onFailure.
     */
    public final int type;
    public MultiTypeCallback(int type) { this.type = type; }


    /*
     * onDialogClick: dismiss the dialog or exit the app based on button
     */
    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        // Types 9 and 22 only dismiss. Every other type needs a non-null dialog: on the positive
        // button it dismisses and then ends the whole process with status 0, and it ignores other
        // buttons.
        switch (type) {
            case 9:
                if (dialog != null) dialog.dismiss();
                break;
            case 22:
                if (dialog != null) dialog.dismiss();
                break;
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    System.exit(0);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        DebugLog.log();
    }


    public void onEvent(int code, Object host) {

        switch (type) {
            case 12: {
                break;
            }
            default:
                // Codes 6, 7 and 8 carry a Throwable in host; other codes, and type 12, leave host
                // unread.
                if (code != 6 && code != 7 && code != 8) {
                    break;
                }
                Throwable error = (Throwable) host;
                break;
        }
    }

    @Override
    public void onComplete(Task task) {
        int code = RatingDialog.RC_REVIEW;
    }
    @Override
    public void onSuccess(Object unused) {
        int code = RatingDialog.RC_REVIEW;
    }

    /*
     * onError: handle a PermissionRequestErrorListener delivered through Dexter
     */
    @Override
    public void onError(DexterError dexterError) {
        // Only type 2 reacts, by writing an error log under the icon picker activity's tag; other
        // types ignore the error.
        switch (type) {
            case 2:
            {
                int requestCode = ObIconsPickerIconsActivity.REQUEST_CODE;
                LogUtils.log("ObIconsPickerIconsActivity", "onError: Error ");
                break;
            }

        }
    }

    private final void onIgnoredEvent(
            int permissionId, Object o)
    {}

    private final void onPermissionWarning(
            DexterError error)
    {}
    private final void onPermissionIssue(
            DexterError error)
    {}

    @Override
    public void onPause() {
        DebugLog.log();
    }

    /*
     * onFailure: read the failure message and otherwise ignore the failure
     */
    @Override
    public void onFailure(Exception e) {

        switch (type) {
            case 3:
                int code = RatingDialog.RC_REVIEW;
                e.getMessage();
                break;
            default:
                code = RatingDialog.RC_REVIEW;
                e.getMessage();
                break;
        }
    }

    /*
     * MultiTypeCallback (type 16 constructor): wrap the activity's ContentResolver in a MediaStoreQuery
     */
    public MultiTypeCallback(Activity activity) {
        // With type 16, every type-based switch falls to its default branch, so a positive dialog
        // click exits the process.
        type = 16;
        activity.getContentResolver();
        new MediaStoreQuery().resolver = activity.getContentResolver();
    }


    /**
     * Returns a list of purchased catalog IDs
     *
     * @return List of catalog ids
     */
    public static ArrayList<Integer> getPurchasedCatalogIds() {
        ArrayList<Integer> itemIds = new ArrayList<>();
        // Uses the writable handle from ConfigLoader; if that is null, an empty list is returned.
        SQLiteDatabase readableDatabase = ConfigLoader.getInstance().getWritableDatabase();
        if (readableDatabase != null) {
            // Only rows whose item_type is 2 are selected; the value is built into the SQL text,
            // not bound as an argument.
            String[] cond = {Integer.toString(2)};
            Cursor cursor = readableDatabase.rawQuery(
                    "SELECT " + "catalog_id" + " FROM " + "tbl_purchase_items" + " WHERE " + "item_type" + "=" + cond[0], null);
            if (cursor != null) {
                // moveToFirst returns false on an empty result, so no ids are added, and the
                // cursor is still closed.
                if (cursor.moveToFirst()) {
                    do {
                        // catalog_id is the only selected column, so getColumnIndex resolves to 0.
                        itemIds.add(cursor.getInt(cursor.getColumnIndex("catalog_id")));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            String itemIdsSize = String.valueOf(itemIds.size());

        }
        return itemIds;
    }
}
