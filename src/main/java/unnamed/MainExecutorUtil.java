/*
 * Returns the Context's main-thread Executor; Context.getMainExecutor needs API level 28.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class MainExecutorUtil {
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
