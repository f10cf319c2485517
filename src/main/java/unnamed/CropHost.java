package unnamed;

/**
 * The shape-crop screen as the host of its background lists (ObCShapeMainActivity).
 */
public interface CropHost {
}
