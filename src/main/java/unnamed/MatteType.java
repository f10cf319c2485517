/*
 * Fixed set of six matte kinds, with NONE and UNKNOWN among them.
 */
package unnamed;

public enum MatteType {
    NONE,
    ADD,
    INVERT,
    LUMA,
    LUMA_INVERTED,
    UNKNOWN,
}
