/*
 * An immutable record of a name, a size and an ascent; the constructor takes ascent last.
 */
package unnamed;

public final class TextMetrics {
    public final float ascent;
    public final String name;
    public final float size;

    public TextMetrics(String name, float size, float ascent) {
        this.name = name;
        this.ascent = ascent;
        this.size = size;
    }
}
