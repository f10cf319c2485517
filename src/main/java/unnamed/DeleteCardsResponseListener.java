/*
 * Handles a sync response that lists card ids by deleting the matching local business-card rows,
 * then tells the sync manager that step 2 is done. When the manager's context is no longer valid,
 * nothing happens, not even the step completion.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.Iterator;
import java.util.Objects;

public final class DeleteCardsResponseListener implements Response.Listener {
    public final SyncManager syncManager;

    public DeleteCardsResponseListener(SyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final void onResponse(Object obj) {
        SyncResponse response = (SyncResponse) obj;
        Objects.toString(response.getData());
        SyncManager sync = this.syncManager;
        if (AppUtils.isContextValid(sync.context)) {
            // An absent or empty id list skips deletion but still reaches finishStep, so the sync
            // moves on either way.
            if (response.getData() != null && response.getData() != null && response.getData().getIdList() != null && response.getData().getIdList().size() > 0) {
                response.getData().getIdList().size();
                Iterator it = response.getData().getIdList().iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();

                    if (sync.dbHelper != null) {
                        DispatchHelper cardStore = sync.cardStore;
                        // A row is deleted only when both helpers exist and a row with that
                        // json_id is already present. For example, for ids [5, 9] with only 9
                        // stored, just "json_id = 9" is deleted.
                        if (cardStore != null && sync.dbHelper.recordExists(BusinessCardContentProvider.CONTENT_URI, "json_id", (long) num.intValue())) {
                            int jsonId = num.intValue();

                            Uri uri = BusinessCardContentProvider.CONTENT_URI;
                            ContentResolver contentResolver = (ContentResolver) cardStore.extra;
                            if (contentResolver != null && uri != null) {
                                contentResolver.delete(uri, "json_id = " + jsonId, null);
                            }
                        }
                    }
                }
            }
            sync.finishStep(2);
        }
    }
}
