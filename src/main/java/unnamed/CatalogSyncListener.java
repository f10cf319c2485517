/*
 * Handles a Volley sync response by deleting local business-card rows whose sync_catalog_id
 * appears in the response's catalog id list, then starting the owner's next sync step. It reads
 * the owner SyncManager's context, mediaStoreQuery and catalogSource at response time. If the
 * context is not valid, nothing happens, and runSync is not called either.
 */
package unnamed;

import android.net.Uri;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.Iterator;
import java.util.Objects;

public final class CatalogSyncListener implements Response.Listener {
    public final SyncManager owner;

    public CatalogSyncListener(SyncManager syncManager) {
        this.owner = syncManager;
    }

    @Override
    public final void onResponse(Object obj) {
        SyncResponse syncResponse = (SyncResponse) obj;
        Objects.toString(syncResponse.getData());
        if (AppUtils.isContextValid(this.owner.context)) {
            // An absent data object, a null id list or an empty id list skips deletion but still
            // falls through to runSync(0).
            if (!(syncResponse.getData() == null || syncResponse.getData() == null || syncResponse.getData().getCatalogIds() == null || syncResponse.getData().getCatalogIds().size() <= 0)) {
                syncResponse.getData().getCatalogIds().size();
                Iterator it = syncResponse.getData().getCatalogIds().iterator();
                while (it.hasNext()) {
                    Integer num = (Integer) it.next();
                    // An id is deleted only when both helpers exist and a row with that id is
                    // present; e.g. ids [4, 9] with only 9 stored delete only the row for 9.
                    if (!(this.owner.mediaStoreQuery == null || this.owner.catalogSource == null || !this.owner.mediaStoreQuery.recordExists(BusinessCardContentProvider.CONTENT_URI, "sync_catalog_id", (long) num.intValue()))) {
                        CatalogSyncSource catalogSyncSource = this.owner.catalogSource;
                        int intValue = num.intValue();
                        Uri uri = BusinessCardContentProvider.CONTENT_URI;
                        if (!(catalogSyncSource.resolver == null || uri == null)) {
                            // The selection is built by concatenating the integer id, with no
                            // selection arguments; a null resolver or URI skips the delete.
                            catalogSyncSource.resolver.delete(uri, "sync_catalog_id = " + intValue, null);
                        }
                    }
                }
            }
            // Runs after any deletions, and also when there were none.
            this.owner.runSync(0);
        }
    }
}
