// Stand-in for Konfetti's nl.dionsegijn.konfetti.core.models.Size (library not served): a piece's size in dp and its mass.
package nl.dionsegijn.konfetti.core.models;

public final class Size {
    public static final Size SMALL = new Size(6, 4.0f);
    public static final Size MEDIUM = new Size(8, 5.0f);
    public static final Size LARGE = new Size(10, 6.0f);

    public final int sizeInDp;
    public final float mass;

    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
