package unnamed;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Holds the home screen for a posted billing step (DispatchRunnable2 kinds 18 and 19 clear its
 * billingInitialized flag).
 */
public final class ActivityHolder {
    public final NEWBusinessCardMainActivity activity;

    public ActivityHolder(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }
}
