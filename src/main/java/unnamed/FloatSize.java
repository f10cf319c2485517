/*
 * Mutable pair of float width and height.
 */
package unnamed;

public final class FloatSize {

    public float width;
    public float height;

    public FloatSize() {
        // The no-argument default size is 1x1.
        this(1,1);
    }

    public FloatSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Formats as width, "x", height, for example 2.0x3.5.
        return this.width + "x" + this.height;
    }
}
