/*
 * Hands the AdItem at its stored position in the adapter's items to the adapter's listener, if one
 * is set. Both mode branches do the same.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener3 implements View.OnClickListener {
   public final int mode;
   public final AppListAdapter adapter;
   public final int position;

   /**
    * The item and source arguments are not kept; the item is read from the list by position at
    * click time.
    */
   public ItemClickListener3(AppListAdapter adapter, AdItem item, int position, SwatchSource source, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0: {
         AppListAdapter listAdapter = this.adapter;
         ScrollListener listener = listAdapter.listener;
         if (listener != null) {
            listener.onAdClicked((AdItem)listAdapter.items.get(this.position));
         }
         break;
      }
      default: {
         AppListAdapter listAdapter = this.adapter;
         ScrollListener listener = listAdapter.listener;
         if (listener != null) {
            listener.onAdClicked((AdItem)listAdapter.items.get(this.position));
         }
      }
      }

   }
}
