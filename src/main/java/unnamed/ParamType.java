/*
 * Eight value-type constants; their ordinals follow declaration order, starting at zero.
 */
package unnamed;

public enum ParamType {
    INT_TYPE,
    FLOAT_TYPE,
    COLOR_TYPE,
    COLOR_DRAWABLE_TYPE,
    STRING_TYPE,
    BOOLEAN_TYPE,
    DIMENSION_TYPE,
    REFERENCE_TYPE
}
