package unnamed;

/**
 * Unit of the icon picker's size setting: PX renders icons at a fixed pixel size, DP at the
 * configured size.
 */
public enum IconUnit {
    PX,
    DP
}
