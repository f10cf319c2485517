/*
 * Runs one of four actions on a PremiumFragment, chosen by the action code. Code 0 scrolls the
 * premium list by dx and reposts itself after durationInMS, looping until the fragment's handler
 * is null. Code 1 sets isPurchaseFlowLaunch, and code 2 refreshes the one-time and subscription
 * prices. Any other code enables the five-item list flag and redraws the adapter.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
   public final int action;
   public final PremiumFragment owner;

   public ActionRunnable(PremiumFragment fragment, int action) {
      this.action = action;
      this.owner = fragment;
   }

   @Override
   public final void run() {
      switch (this.action) {
         case 0: {
            PremiumFragment fragment = this.owner;
            if (fragment.handler != null) {
               fragment.binding.listAllPremium.smoothScrollBy(fragment.dx, 0);
               fragment.handler.postDelayed(this, fragment.durationInMS);
            }
            break;
         }
         case 1:
            this.owner.isPurchaseFlowLaunch = true;
            break;
         case 2: {
            PremiumFragment fragment = this.owner;
            fragment.updateOneTimePrice("onProductDetailsResponse() \n> ");
            fragment.updateSubsPrices("onProductDetailsResponse() \n> ");
            break;
         }
         default: {
            PremiumFragment fragment = this.owner;
            fragment.showItemCountSizeIntoFiveList = true;
            if (fragment.premiumAdapter != null) {
               fragment.premiumAdapter.notifyDataSetChanged();
            }
         }
      }

   }
}
