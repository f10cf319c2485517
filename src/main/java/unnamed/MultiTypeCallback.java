package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.InputStream;
import java.lang.ref.Reference;
import java.net.Socket;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * One class behind many callback interfaces; type selects the behaviour only in methods that
 * switch on it, the others act the same for every instance.
 */
public final class MultiTypeCallback
        implements ErrorListener, ProgressListener3, PermissionRequestErrorListener,
                   OnFailureListener,
                   OnSuccessListener,
                   OnCompleteListener, LifecycleListener, DialogActionListener, DigestUpdater, ManagerFactory, PoolFactory, ResourceFetcher, Transformation2
{

    public static MultiTypeCallback sInstance;

    public final int type;
    public MultiTypeCallback(int type) { this.type = type; }


    @Override
    public ModelFactory createFactory(com.bumptech.glide.a glide, ItemListener2 itemListener, RequestTreeNode multiTypeAdapter, Context context) {
        return new ModelFactory(glide, itemListener, multiTypeAdapter, context);
    }

    @Override
    public void updateDigest(byte[] bytes, Object o, MessageDigest messageDigest) {}

    /*
     * onDialogClick: dismiss the dialog or exit the app based on button
     */
    @Override
    public void onDialogClick(DialogInterface dialog, int which) {
        // Types 9 and 22 only dismiss and accept a null dialog. Every other type acts only on the
        // positive button, dismissing and then ending the process with System.exit(0); a null
        // dialog there throws.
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
        BaseSearchFragment.logTag();
        ViewUtils2.refresh();
    }

    /*
     * createDigest: return a new DigestHasher built over SHA-256
     */
    @Override
    public Object createDigest() {
        try {
            // Every Java platform must provide SHA-256, so this catch is not expected to run; it
            // is rethrown unchecked.
            return new DigestHasher(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    public void onEvent(int code, Object host) {

        // For types other than 12 and codes 6, 7 or 8, host must be a Throwable or the cast
        // throws.
        switch (type) {
            case 12: {
                break;
            }
            default:
                if (code != 6 && code != 7 && code != 8) {
                    break;
                }
                Throwable error = (Throwable) host;
                break;
        }
    }

    /*
     * transform: rasterize the SVG into a PictureDrawable DrawableResource
     */
    @Override
    public RecyclableResource transform(RecyclableResource resource, LoadOptions loadOptions) {
        // resource must hold an Svg; the picture is recorded once here and the drawable replays it
        // on each draw.
        Picture picture = ((Svg) resource.get()).renderToPicture();
        PictureDrawable drawable = new PictureDrawable(picture);
        return new DrawableResource(drawable);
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
        // Only type 2 logs; other types drop the error.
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
        BaseSearchFragment.logTag();
        ViewUtils2.refresh();
    }

    /*
     * onFailure: read the failure message and otherwise ignore the failure
     */
    @Override
    public void onFailure(Exception e) {

        // Every type reads the message and otherwise drops the failure; e must be non-null.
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
        // Always type 16, whatever the int constructor would take; activity must be non-null.
        type = 16;
        activity.getContentResolver();
        new MediaStoreQuery().resolver = activity.getContentResolver();
    }

    /*
     * createUriLoader: build the UriLoader variant matching the request type (InputStream, ParcelFileDescriptor, AssetFileDescriptor)
     */
    @Override
    public ModelLoader createUriLoader(AppStateManager appStateManager) {
        // Any type other than 26 or 27 gets the InputStream loader.
        switch (type) {
            default:
                return new UriLoader(appStateManager.resolveOne(Uri.class, InputStream.class), 0);
            case 26:
                return new UriLoader(appStateManager.resolveOne(Uri.class, AssetFileDescriptor.class), 0);
            case 27:
                return new UriLoader(appStateManager.resolveOne(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    /*
     * takeIdleSocket: find another matching multiplexed connection in the pool, move the allocation onto it
     * and return the socket released from the previous connection
     */
    public static Socket takeIdleSocket(ConnectionPool pool, Address address, Allocation allocation) {
        Socket sock = null;
        for (Connection free : (ArrayDeque<Connection>) pool.connections) {
            // Only another HTTP/2 connection qualifies; the current one is excluded so the
            // allocation actually moves.
            if (free.isEligible(address, null) && free.http2Connection != null && free != allocation.currentConnection()) {
                // The move needs no codec in flight and this allocation as the only user of its
                // connection; anything else throws.
                if (allocation.codec != null || allocation.connection.allocations.size() != 1) throw new IllegalStateException();
                // Taken before deallocate so the same reference can be re-added to the new
                // connection.
                Reference ref = (Reference) allocation.connection.allocations.get(0);
                sock = allocation.deallocate(true, false, false);
                allocation.connection = free;
                free.allocations.add(ref);
                break;
            }
        }
        // Null when no other connection qualified; otherwise the socket returned by deallocate.
        return sock;
    }


    /*
     * acquireConnection: attach the allocation to the first pooled connection eligible for the address and route
     */
    public static void acquireConnection(ConnectionPool pool, Address address, Allocation allocation, RouteInfo route) {
        // First eligible connection wins; if none match, the allocation stays unattached.
        for (Connection connection : (ArrayDeque<Connection>) pool.connections) {
            if (connection.isEligible(address, route)) {
                // An allocation holds at most one connection; attaching a second throws.
                if (allocation.connection != null) throw new IllegalStateException();
                allocation.connection = connection;
                allocation.reportedAcquired = true;
                connection.allocations.add(new AllocationReference(allocation, allocation.callStackTrace));
                return;
            }
        }
    }

    /**
     * Returns a list of purchased catalog IDs
     *
     * @return List of catalog ids
     */
    public static ArrayList<Integer> getPurchasedCatalogIds() {
        ArrayList<Integer> itemIds = new ArrayList<>();
        SQLiteDatabase readableDatabase = ConfigLoader.getInstance().getWritableDatabase();
        if (readableDatabase != null) {
            // The filter value 2 is concatenated into the SQL rather than passed as selectionArgs.
            String[] cond = {Integer.toString(2)};
            Cursor cursor = readableDatabase.rawQuery(
                    "SELECT " + "catalog_id" + " FROM " + "tbl_purchase_items" + " WHERE " + "item_type" + "=" + cond[0], null);
            // An empty result or a null database both give an empty list, never null.
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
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
