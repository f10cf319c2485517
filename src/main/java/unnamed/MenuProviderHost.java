/*
 * Lets a host add and remove menu provider entries.
 */
package unnamed;

public interface MenuProviderHost {
    void addMenuProvider(MenuProviderEntry menuProvider);

    void removeMenuProvider(MenuProviderEntry menuProvider);
}
