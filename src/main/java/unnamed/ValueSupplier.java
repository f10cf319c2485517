/*
 * A BaseListener that also hands back a single value, typed only as Object.
 */
package unnamed;

public interface ValueSupplier extends BaseListener {
    Object getValue();
}
