/*
 * A condition that holds only when none of its criteria match the item, checking each through
 * CriterionMatcher.evaluate in list order; the first match ends the scan with false, and an empty
 * list gives true.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NotFilter implements Condition {
   public final List filters;

   public NotFilter(List filters) {
      this.filters = filters;
   }

   @Override
   public final boolean matches(MultiTypeHandler manager, BaseMedia item) {
      Iterator iterator = this.filters.iterator();
      while (true) {
         if (!iterator.hasNext())
            return true;
         Criterion outcome = (Criterion)iterator.next();
         if (CriterionMatcher.evaluate(manager, (Criterion)outcome, item)) {
            return false;
         }
      }
   }

   @Override
   public final String toString() {
      return "not(" + this.filters + ")";
   }
}
