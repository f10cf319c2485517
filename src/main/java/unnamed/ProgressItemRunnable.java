/*
 * Adds or removes a null row at the end of a LoadingController's item list and notifies its
 * adapter. Action 0 appends; any other action removes the last entry. Errors are printed, not
 * thrown.
 */
package unnamed;

import java.util.ArrayList;

public final class ProgressItemRunnable implements Runnable {
   public final int action;
   public final LoadingController owner;

   public ProgressItemRunnable(LoadingController controller, int action) {
      this.action = action;
      this.owner = controller;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0: {
         LoadingController controller = this.owner;

         try {
            ArrayList items = controller.items;
            if (items != null && controller.adapter != null) {
               items.add(null);
               controller.adapter.notifyItemInserted(controller.items.size() - 1);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
         break;
      }
      default: {
         LoadingController controller = this.owner;

         try {
            ArrayList items = controller.items;
            if (items != null && controller.adapter != null) {
               // The removed index equals the size after removal: 5 entries lose index 4 and
               // notify 4. On an empty list, remove(-1) throws into the catch.
               items.remove(items.size() - 1);
               controller.adapter.notifyItemRemoved(controller.items.size());
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }
      }
   }
}
