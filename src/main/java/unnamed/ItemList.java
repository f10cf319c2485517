/*
 * Wraps one raw-typed ArrayList that starts empty and, being final, is never replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList {
   public final ArrayList items = new ArrayList<>();

   public ItemList() {
   }
}
