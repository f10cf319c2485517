/*
 * Contract for a view that is initialized with a MenuItemData and an int and that exposes its
 * MenuItemData.
 */
package unnamed;

public interface MenuItemView {
    MenuItemData getItemData();

    void initialize(MenuItemData itemData, int i);
}
