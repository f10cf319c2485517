/*
 * Captures a validation result, uri, validated flag and extras, then on run passes them unchanged
 * to owner.callback.onRelationshipValidationResult.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** Passes a relationship validation result on to the callback. */
public final class RelationshipValidationTask implements Runnable {
    public final TabsCallbackStub owner;
    public final int validationResult;
    public final Uri uri;
    public final boolean validated;
    public final Bundle extras;

    public RelationshipValidationTask(
            TabsCallbackStub owner, int validationResult, Uri uri, boolean validated, Bundle extras) {
        this.owner = owner;
        this.validationResult = validationResult;
        this.uri = uri;
        this.validated = validated;
        this.extras = extras;
    }

    @Override
    public void run() {
        // The callback is read from owner when run executes, not at construction, so a callback
        // replaced before then is the one invoked.
        this.owner.callback.onRelationshipValidationResult(
                this.validationResult, this.uri, this.validated, this.extras);
    }
}
