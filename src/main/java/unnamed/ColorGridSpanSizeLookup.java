package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes of two grids: kind 0 the background colour grid (six columns; its first row, the
 * options row, takes the whole width), kind 1 the colour palettes (two columns; a category header
 * in SvgChartUtils.cache, an item without id, takes the whole width).
 */
public final class ColorGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;

    public ColorGridSpanSizeLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public int getSpanSize(int position) {
        if (kind == 0) {
            return position == 0 ? 6 : 1;
        }
        TemplateItem item = (TemplateItem) SvgChartUtils.cache.get(position);
        return item.getId() == null ? 2 : 1;
    }
}
