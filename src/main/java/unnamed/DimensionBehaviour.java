/*
 * The four ways a dimension may be sized, one constant each.
 */
package unnamed;

public enum DimensionBehaviour {
    FIXED, 
    WRAP_CONTENT, 
    MATCH_CONSTRAINT, 
    MATCH_PARENT
}
