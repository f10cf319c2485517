/*
 * Carries one removed item; toString renders it as Removed[item].
 */
package unnamed;

public final class RemovalEvent
{

    public final ItemModel item;

    public final String toString() {
        return "Removed[" + this.item + "]";
    }

    public RemovalEvent(ItemModel item) {
        this.item = item;
    }
}
