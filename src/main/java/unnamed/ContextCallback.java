/*
 * Callback interface with one method that receives a Context.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {
	void attach(Context context);
}
