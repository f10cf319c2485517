/*
 * Serves as a Glide factory for Uri models. build(MultiModelLoaderFactory) wraps this object in a
 * UriLoader, which calls back build(Uri) to get a StreamLocalUriFetcher that opens the Uri as an
 * InputStream through resolver. Separately, getSyncCatalogIds reads sync_catalog_id values from
 * the BusinessCardContentProvider URI. Both paths use the shared resolver, which must be set
 * before either runs.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.core.database.providers.BusinessCardContentProvider;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;

import java.io.InputStream;
import java.util.ArrayList;

public final class CatalogSyncSource implements UriLoader.LocalUriFetcherFactory<InputStream>, ModelLoaderFactory<Uri, InputStream> {
    public ContentResolver resolver;

    /**
     * Returns one id per row, in ascending updated_time order, with duplicates kept. The list is
     * empty when resolver is null, when the query returns no cursor or when it has no rows.
     */
    public ArrayList getSyncCatalogIds() {
        ArrayList arrayList = new ArrayList();
        Uri uri = BusinessCardContentProvider.CONTENT_URI;
        ContentResolver contentResolver = this.resolver;
        if (contentResolver != null && uri != null) {
            Cursor query = contentResolver.query(uri, null, null, null, "updated_time ASC");
            if (query != null) {
                if (query.moveToFirst()) {
                    do {
                        arrayList.add(Integer.valueOf(query.getInt(query.getColumnIndex("sync_catalog_id"))));
                    } while (query.moveToNext());
                }
                query.close();
            }
        }
        String.valueOf(arrayList.size());
        return arrayList;
    }

    @Override
    public DataFetcher<InputStream> build(Uri uri) {
        return new StreamLocalUriFetcher(this.resolver, uri);
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // Each call returns a new UriLoader bound to this source.
        return new UriLoader<>(this);
    }

    @Override
    public void teardown() {
    }
}
