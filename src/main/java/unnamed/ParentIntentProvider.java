/*
 * Declares a single method that returns the Intent used to navigate up to a parent activity.
 */
package unnamed;

import android.content.Intent;

public interface ParentIntentProvider {
    Intent getSupportParentActivityIntent();
}
