package unnamed;

import java.util.Comparator;

/**
 * Orders the drawing view's strokes by id: 7 oldest first (the order they are drawn in), 8 newest
 * first (the order an object eraser hits them in).
 */
public final class DrawingComparator implements Comparator<BitmapCache> {
    public final int kind;

    public DrawingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(BitmapCache a, BitmapCache b) {
        switch (kind) {
            case 8:
                return Integer.compare(b.get_id(), a.get_id());
            default:
                return Integer.compare(a.get_id(), b.get_id());
        }
    }
}
