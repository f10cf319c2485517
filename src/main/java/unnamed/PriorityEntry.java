/*
 * Holds a name and value ranked by priority and then by order, sorting lowest priority first. For
 * example, priorities 2 and 5 compare as -3, and with equal priority, orders 1 and 4 also give -3.
 */
package unnamed;

public final class PriorityEntry implements Comparable {

    public final int priority;
    public final int order;
    public final String name;
    public final String value;

    public PriorityEntry(int priority, int order, String name, String value) {
        this.priority = priority;
        this.order = order;
        this.name = name;
        this.value = value;
    }

    @Override
    public final int compareTo(Object that) {
        PriorityEntry other = (PriorityEntry) that;
        int p1 = other.priority;
        int d1 = this.priority - p1;
        return d1 == 0 ? order - other.order : d1;
    }
}
