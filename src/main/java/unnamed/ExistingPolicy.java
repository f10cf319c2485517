/*
 * A plain enum of four constants with no fields or methods; callers decide what each one means.
 */
package unnamed;

public enum ExistingPolicy {
    REPLACE, KEEP, APPEND, APPEND_OR_REPLACE;
}
