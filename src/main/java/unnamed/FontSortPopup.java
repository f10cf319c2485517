package unnamed;

/**
 * The font list's sort menu: its choices re-sort the catalog it was opened for.
 */
public class FontSortPopup {
    public final FontCatalog fontCatalog;

    public FontSortPopup(FontCatalog fontCatalog) {
        this.fontCatalog = fontCatalog;
    }
}
