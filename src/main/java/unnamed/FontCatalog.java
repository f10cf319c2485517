package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The font picker's family list: keeps the full list and the shown list, sorts it and remembers
 * the catalog it came from so a new order can be saved.
 */
public class FontCatalog extends BaseFragment {
    public ArrayList<FontFamily> items = new ArrayList<>();
    public ArrayList<FontFamily> allItems = new ArrayList<>();
    public ArrayList<FontFamily> fontList = new ArrayList<>();
    public ArrayList<FontFamily> originalFontList;
    public FontResponse.FontData fontStyle;
    public FontResponse fontModel;
    public FontListAdapter adapter;
    public int sortTitle;

    /** The typeface of the family whose name the view shows, else the view's own. */
    public static Typeface resolveTypeface(FontCatalog catalog, TextView view) {
        for (FontFamily family : catalog.allItems) {
            if (family.getName() != null && family.getName().contentEquals(view.getText()) && family.getTypeface() != null) {
                return family.getTypeface();
            }
        }
        return view.getTypeface();
    }

    public void clear() {
        items.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void sortDefault() {
        items.clear();
        items.addAll(allItems);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void sortAToZ() {
        Collections.sort(items, (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName())));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void sortZToA() {
        Collections.sort(items, (a, b) -> String.valueOf(b.getName()).compareToIgnoreCase(String.valueOf(a.getName())));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setSortTitle(int titleRes) {
        this.sortTitle = titleRes;
    }
}
