/*
 * Loads device images from MediaStore for one album, newest first, and feeds the cursor into an
 * image grid adapter. After each load it switches a PhotoPickerFragment between its main layout
 * and its empty view, based on the adapter's item count.
 */
package unnamed;

import android.app.Activity;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

public final class ImageLoaderCallbacks extends LoaderCallbacksBase {
   public ImageGridAdapter adapter;
   public CallbackDispatcher4 viewRef;

   @Override
   public final Loader onCreateLoader(int id, Bundle bundle) {
      // A null bundle throws here; a bundle without an album yields a null loader.
      AlbumConstants album = (AlbumConstants)bundle.getParcelable("ARGS_ALBUM");
      AlbumCursorLoader loader;
      if (album == null) {
         loader = null;
      } else {
         Activity host = this.activity;
         String[] projection = AlbumCursorLoader.PROJECTION;
         String albumId = album.id;
         // The all-albums id drops the bucket filter. Both queries keep rows whose _size is above
         // 0 or unknown.
         if (AlbumConstants.ALBUM_ID_ALL.equals(albumId)) {
            loader = new AlbumCursorLoader(host, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "_size > ? or _size is null", new String[]{"0"}, "date_modified DESC");
         } else {
            loader = new AlbumCursorLoader(host, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id = ? and (_size > ? or _size is null)", new String[]{albumId, "0"}, "date_modified DESC");
         }
      }

      return loader;
   }

   @Override
   public final void onLoadFinished(Loader loader, Object data) {
      Cursor cursor = (Cursor)data;
      CursorRecyclerAdapter gridAdapter = this.adapter;
      if (gridAdapter != null) {
         // The cursor is swapped before counting, so getItemCount reflects the new cursor.
         gridAdapter.swapCursor(cursor);
         CallbackDispatcher4 dispatcher = this.viewRef;
         if (dispatcher != null) {
            int itemCount = this.adapter.getItemCount();
            PhotoPickerFragment fragment = (PhotoPickerFragment)dispatcher.target;
            View permissionLayout = fragment.permissionLayout;
            if (permissionLayout != null) {
               View emptyView = fragment.emptyView;
               if (emptyView != null) {
                  // All three fragment views must exist, or no visibility changes.
                  if (fragment.mainLayout == null) {
                     return;
                  }

                  // With items, the permission and empty views go GONE and main becomes VISIBLE.
                  // With none, the empty view shows, main hides, and the permission view is left
                  // as it is.
                  if (itemCount > 0) {
                     permissionLayout.setVisibility(8);
                     fragment.emptyView.setVisibility(8);
                     fragment.mainLayout.setVisibility(0);
                  } else {
                     emptyView.setVisibility(0);
                     fragment.mainLayout.setVisibility(8);
                  }
               }
            }
         }
      }

   }

   @Override
   public final void onLoaderReset(Loader loader) {
      CursorRecyclerAdapter gridAdapter = this.adapter;
      if (gridAdapter != null) {
         gridAdapter.swapCursor(null);
      }

   }
}
