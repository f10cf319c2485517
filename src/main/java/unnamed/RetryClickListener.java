/*
 * Click handler that shows a progress bar in an error area, then starts a reload. Mode 0 uses the
 * search bar and the static search helper; other modes use the catalog bar and reloadCatalog.
 */
package unnamed;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
   public final int mode;
   public final BaseSearchFragment owner;

   public RetryClickListener(BaseSearchFragment fragment, int mode) {
      this.mode = mode;
      this.owner = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            BaseSearchFragment fragment = this.owner;
            // A null bar is skipped and the reload still runs.
            if (fragment.errorProgressBar_search != null) {
               fragment.errorProgressBar_search.setVisibility(0);
            }

            BaseSearchFragment._access$700(fragment);
            return;
         }
         default: {
            BaseSearchFragment fragment = this.owner;
            if (fragment.errorProgressBar_catalog != null) {
               fragment.errorProgressBar_catalog.setVisibility(0);
            }

            fragment.reloadCatalog();
         }
      }
   }
}
