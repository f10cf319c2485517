/*
 * Immutable holder tying a sheet to a menu presenter and an index.
 */
package unnamed;

public final class SheetItem {

    public final Sheet sheet;

    public final MenuPresenter item;

    public final int index;

    public SheetItem(Sheet sheet, MenuPresenter menuPresenter, int i) {
        this.sheet = sheet;
        this.item = menuPresenter;
        this.index = i;
    }
}
