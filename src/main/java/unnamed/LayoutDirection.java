/*
 * Two layout directions, left-to-right and right-to-left, with no other state.
 */
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl;

    LayoutDirection() {

    }
}
