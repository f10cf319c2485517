/*
 * Wraps a HashSet so that two TagSet objects are equal, and hash alike, exactly when their element
 * sets are equal.
 */
package unnamed;

import java.util.HashSet;

public final class TagSet {
    public final HashSet items = new HashSet();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || TagSet.class != o.getClass()) return false;

        TagSet other = (TagSet) o;

        return this.items.equals(other.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
