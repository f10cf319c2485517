package unnamed;

/**
 * A width and a height in pixels (of a view, or of the content shown in it).
 */
public final class Dimensions {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
