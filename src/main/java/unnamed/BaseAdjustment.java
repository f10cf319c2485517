/*
 * Abstract subclass of AbstractAdjustment that adds nothing.
 */
package unnamed;

public abstract class BaseAdjustment extends AbstractAdjustment {}
