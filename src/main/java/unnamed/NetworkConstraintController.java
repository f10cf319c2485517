/*
 * Checks one work condition chosen by kind: 0 battery not low, 1 storage not low, 2 connected
 * network, 3 unmetered network, and any other value device idle. isConstrained reports whether a
 * work item asks for that condition. hasConstraint reports whether a value from the
 * ConstraintTracker fails the condition, so true means it is currently unmet.
 */
package unnamed;

import android.os.Build;

public final class NetworkConstraintController extends BaseConstraintController {
    public final int kind;

    public NetworkConstraintController(ConstraintTracker constraintTracker, int i) {
        super(constraintTracker);
        this.kind = i;
    }

    @Override // unnamed.BaseConstraintController
    public final boolean isConstrained(PurchaseItem workSpec) {
        switch (this.kind) {
            case 0:
                return workSpec.constraints.batteryNotLow;
            case 1:
                return workSpec.constraints.storageNotLow;
            case 2:
                return workSpec.constraints.networkType == NetworkType.CONNECTED;
            case 3:
                NetworkType networkType = workSpec.constraints.networkType;
                // From API 30, a temporarily unmetered network also counts as a request for an
                // unmetered one.
                return networkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED);
            default:
                return workSpec.constraints.deviceIdle;
        }
    }

    @Override // unnamed.BaseConstraintController
    public final boolean hasConstraint(Object obj) {
        switch (this.kind) {
            case 0:
                // For the boolean kinds, false from the tracker means the condition is unmet.
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                NetworkStatus networkStatus = (NetworkStatus) obj;
                // From API 26, a suspended network counts as unmet even with internet; earlier
                // levels look only at hasInternet.
                if (Build.VERSION.SDK_INT >= 26) {
                    return (networkStatus.hasInternet && networkStatus.notSuspended) ? false : true;
                }
                return !networkStatus.hasInternet;
            case 3:
                NetworkStatus networkStatus2 = (NetworkStatus) obj;
                // A metered connection is unmet even when it has internet.
                return !networkStatus2.hasInternet || networkStatus2.metered;
            default:
                return !((Boolean) obj).booleanValue();
        }
    }
}
