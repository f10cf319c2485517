/*
 * Adds nothing to ValueSupplier; implementers carry only its inherited contract.
 */
package unnamed;

public interface AdjustmentCallback extends ValueSupplier {
}
