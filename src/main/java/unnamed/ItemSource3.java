/*
 * Exposes an untyped item list, an Animation2 config and a readiness flag.
 */
package unnamed;

import java.util.List;

public interface ItemSource3 {
    List getItems();
    Animation2 getConfig();
    boolean isReady();
}
