package unnamed;

/**
 * Shadow of the neon brush, as Paint.setShadowLayer takes it: blur radius, x offset and colour.
 */
public class PointerState {
    public float radius;
    public float dx;
    public int color;
}
