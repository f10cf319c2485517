/*
 * Dispatches a Task's completion by kind. Only kind 29 acts; any other kind does nothing.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Task completion listener; kind 29 activates the Remote Config values that a fetch brought.
 */
public final class CompletionListener implements OnCompleteListener {
    public final Object target;
    public final int kind;

    public CompletionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 29:
                PremiumManager premiumManager = (PremiumManager) target;
                // Activation runs only after a successful task and only when PremiumManager holds
                // a Remote Config instance; a failed task activates nothing.
                if (task.isSuccessful() && premiumManager.remoteConfig != null) {
                    premiumManager.remoteConfig.activate();
                }
                break;
        }
    }
}
