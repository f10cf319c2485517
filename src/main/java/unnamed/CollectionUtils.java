/*
 * Holds one helper that hands back a new, empty, untyped ArrayList.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static ArrayList newList() {
        return new ArrayList();
    }
}
