package unnamed;

/**
 * An item of the shape-crop canvas: its image path, opacity in percent and whether it is locked.
 */
public class StyledItem {
    public float opacity;
    public String path;
    public boolean locked;
}
