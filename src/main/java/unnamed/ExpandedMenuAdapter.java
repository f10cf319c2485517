/*
 * Lists the menu's non-action items while hiding the one currently expanded, whose position in
 * that list is kept in expandedIndex, or -1 when none is. getCount drops one slot and getItem
 * shifts indexes at or past the hidden slot up by one. The index is recomputed in the constructor
 * and on every notifyDataSetChanged, before observers are told.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class ExpandedMenuAdapter extends BaseAdapter {
    public final ExpandedMenuHost host;
    public int expandedIndex = -1;

    public ExpandedMenuAdapter(ExpandedMenuHost host) {
        this.host = host;
        updateExpandedIndex();
    }

    @Override
    public final int getCount() {
        ExpandedMenuHost host = this.host;
        int count = host.menu.getNonActionItems().size();
        host.getClass();
        // Example: items A, B, C, D with B expanded give expandedIndex 1 and count 3, and
        // positions 0, 1, 2 map to A, C, D.
        return expandedIndex < 0 ? count : count - 1;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ExpandedMenuHost host = this.host;
        if (convertView == null) {
            view = host.inflater.inflate(host.layoutRes, parent, false);
        } else {
            view = convertView;
        }
        // The inflated layout's root must be a MenuItemView, or this cast fails.
        MenuItemView mview = (MenuItemView) view;
        mview.initialize(getItem(position), 0);
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        updateExpandedIndex();
        super.notifyDataSetChanged();
    }

    public final void updateExpandedIndex() {
        ExpandedMenuHost host = this.host;
        MenuEntry expandedItem = host.menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuEntry> nonActionItems = host.menu.getNonActionItems();
            int i = 0;
            int size = nonActionItems.size();
            while (i < size) {
                MenuEntry itemImpl = nonActionItems.get(i);
                // Matches by reference identity, not by equals.
                if (itemImpl == expandedItem) {
                    this.expandedIndex = i;
                    return;
                } else {
                    i++;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override
    public final MenuEntry getItem(int i) {
        ExpandedMenuHost host = this.host;
        ArrayList<MenuEntry> nonActionItems = host.menu.getNonActionItems();
        host.getClass();
        int i2 = this.expandedIndex;
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return nonActionItems.get(i);
    }
}
