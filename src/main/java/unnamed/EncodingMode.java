/*
 * Three-way choice of encoding strictness.
 */
package unnamed;

public enum  EncodingMode {
    STRICT,
    BROWSER_COMPATIBLE,
    RFC6532;

    EncodingMode() {
    }
}
