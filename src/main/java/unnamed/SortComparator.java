package unnamed;

import java.util.Comparator;

/**
 * Sort orders of the category list: 6 most popular (server order, by index), 7 name A to Z,
 * 8 name Z to A.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        CatalogItem a = (CatalogItem) first;
        CatalogItem b = (CatalogItem) second;
        switch (kind) {
            case 6: {
                int indexA = a.getIndex() != null ? a.getIndex() : Integer.MAX_VALUE;
                int indexB = b.getIndex() != null ? b.getIndex() : Integer.MAX_VALUE;
                return Integer.compare(indexA, indexB);
            }
            case 7:
                return a.getName().compareToIgnoreCase(b.getName());
            case 8:
                return b.getName().compareToIgnoreCase(a.getName());
            default:
                return 0;
        }
    }
}
