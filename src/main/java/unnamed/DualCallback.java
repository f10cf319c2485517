package unnamed;

/**
 * Joins SerializableBase and ComparableBase into one type.
 */
public interface DualCallback extends
        SerializableBase,
        ComparableBase {

    // No additional methods in this interface
}
