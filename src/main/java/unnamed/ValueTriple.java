package unnamed;

/**
 * Holds three Point2 references exactly as given. Nothing is checked or copied.
 */
public final class ValueTriple {
    public final Point2 first;
    public final Point2 second;
    public final Point2 third;

    public ValueTriple(Point2 first, Point2 second, Point2 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
