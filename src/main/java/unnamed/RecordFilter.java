package unnamed;

/**
 * Predicate over ComparableTarget records. Because it is declared Cloneable, Object.clone may copy
 * implementations.
 */
public interface RecordFilter extends Cloneable {

    /**
     * Check if given record matches this filter
     * @param record to evaluate
     * @return true if records matches criteria, otherwise false
     */
    boolean matches(ComparableTarget record);

}
