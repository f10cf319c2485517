package unnamed;

/**
 * Holds three ShapePoint references exactly as given. Nothing is checked or copied.
 */
public final class ValueTriple {
    public final ShapePoint first;
    public final ShapePoint second;
    public final ShapePoint third;

    public ValueTriple(ShapePoint first, ShapePoint second, ShapePoint third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
