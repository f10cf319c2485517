/*
 * Supplies a raw Iterator over its items, with no element type.
 */
package unnamed;

import java.util.Iterator;

public interface ItemSource2 {

    Iterator iterator();

}
