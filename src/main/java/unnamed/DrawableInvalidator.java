/*
 * Redraws a drawable when its subscription signals a change. The constructor takes the config from
 * the item source, registers it with the event bus and attaches itself to it, and invalidate()
 * then calls invalidateSelf on the drawable; merge does nothing.
 */
package unnamed;

import java.util.List;

public final class DrawableInvalidator implements ContentListener, ListMerger {

    public final InvalidatableDrawable drawable;
    public final Animation2 subscription;
    public Subscription pending;

    public DrawableInvalidator(InvalidatableDrawable invalidatableDrawable, EventBus eventBus, ItemSource itemSource) {
        this.drawable = invalidatableDrawable;

        this.subscription = itemSource.config.getConfig();
        eventBus.register(this.subscription);
        this.subscription.attach(this);
    }

    @Override
    public final void merge(List pendingPatches, List now) {
    }

    // Modulo with the sign of the divisor
    public static int floorMod(int x, int y) {
        // Example: floorMod(-7, 3) gives quotient -2. The signs differ and -2 * 3 is not -7, so -3
        // is used and the result is -7 - (-9) = 2. A y of 0 throws ArithmeticException.
        int quotient = x / y;
        return x - (((x ^ y) < 0 && quotient * y != x)? quotient - 1: quotient) * y;
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }
}
