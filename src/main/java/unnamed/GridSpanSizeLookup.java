/*
 * Decides how many grid columns each RecyclerView position occupies, so that some items run across
 * a whole row while the rest fill one cell each. The mode given to the constructor picks which
 * adapter class is asked for the view type and what the target object is. For modes 0 to 3 the
 * target is a GridLayoutManager, and its span count is used. For any other mode the target is a
 * Boolean tablet flag, and fixed widths of 8 or 4 are used.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int type;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    /**
     * Either a GridLayoutManager (modes 0 to 3) or a Boolean (any other mode). A pairing that does
     * not match the mode, or a wrong adapter class, throws ClassCastException in getSpanSize.
     */
    public final Object target;


    public GridSpanSizeLookup(androidx.recyclerview.widget.RecyclerView.Adapter adapter, Object target, int i) {
        this.type = i;
        this.adapter = adapter;
        this.target = target;
    }

    @Override
    public int getSpanSize(int position) {
        // Modes 1 and 3 share one branch. Each mode casts the adapter to a different class before
        // reading the view type.
        switch (type) {
            case 0:
                int groupCount1 = ((GridAdapterThree) adapter).getItemViewType(position);
                GridLayoutManager layoutManager1 = (GridLayoutManager) target;

                // View types 1 and 2 take all the layout manager's spans, and every other type takes 1
                // span.
                return groupCount1 == 1 ? layoutManager1.getSpanCount()
                        : ((groupCount1 == 2) ? layoutManager1.getSpanCount()
                        : 1);

            case 1:
            case 3:
                int groupCount = ((BlogItemHolder) adapter).getItemViewType(position);
                GridLayoutManager layoutManager = (GridLayoutManager) target;

                return groupCount == 1 ? layoutManager.getSpanCount()
                        : ((groupCount == 2) ? layoutManager.getSpanCount()
                        : 1);

            case 2:
                int groupCount2 = ((StickerListAdapter) adapter).getItemViewType(position);
                GridLayoutManager layoutManager2 = (GridLayoutManager) target;

                return groupCount2 == 1 ? layoutManager2.getSpanCount()
                        : ((groupCount2 == 2) ? layoutManager2.getSpanCount()
                        : 1);

            default:
                int groupCount3 = ((GridPagingConfig) adapter).getItemViewType(position);
                // The target must be a non-null Boolean here, because unboxing null in the
                // ternaries below throws NullPointerException.
                Boolean isTablet = (Boolean) target;

                switch (groupCount3) {
                    case 1:
                        // Types 1 and 2 fill a row of fixed width. For example, on a phone
                        // (isTablet false) a type-2 item returns 4, and a type-5 item returns 1.
                        return isTablet ? 8 : 4;
                    case 2:
                        return isTablet ? 8 : 4;
                    default:
                        return 1;
                }
        }
    }
}
