/*
 * Process-wide map with weakly held keys. Single calls are synchronized, but iteration must lock
 * the map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakTypefaceCache {

  public static final Map
      cache = Collections.synchronizedMap(new WeakHashMap<>());
}
