/*
 * Value object of job-style run conditions: four device-state flags, a required network type, two
 * content-trigger delays and a set of content URI triggers. equals and hashCode both use every one
 * of these fields, so two instances with the same settings match as map keys. DEFAULT is built
 * once in the static block through the field-less constructor and ends up with all flags false, a
 * NOT_REQUIRED network, both delays at -1 and an empty TagSet.
 */
package unnamed;

import java.util.HashSet;

public final class Constraints {
    public static final Constraints DEFAULT;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public NetworkType requiredNetworkType;
    public long contentTriggerUpdateDelayMillis;
    public long contentTriggerMaxDelayMillis;
    public TagSet contentUriTriggers;

    static {
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        TagSet tagSet = new TagSet();
        Constraints constraints = new Constraints(0);
        constraints.requiredNetworkType = NetworkType.NOT_REQUIRED;
        constraints.contentTriggerUpdateDelayMillis = -1L;
        constraints.contentTriggerMaxDelayMillis = -1L;
        new HashSet<>();
        constraints.requiresBatteryNotLow = false;
        constraints.requiresCharging = false;
        constraints.requiredNetworkType = networkType;
        constraints.requiresDeviceIdle = false;
        constraints.requiresStorageNotLow = false;
        constraints.contentUriTriggers = tagSet;
        constraints.contentTriggerUpdateDelayMillis = -1L;
        constraints.contentTriggerMaxDelayMillis = -1L;
        DEFAULT = constraints;
    }

    /**
     * The network type defaults to NOT_REQUIRED, both delays to -1 and the triggers to a new empty
     * TagSet, while the four booleans keep Java's default of false.
     */
    public Constraints() {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.contentTriggerUpdateDelayMillis = -1L;
        this.contentTriggerMaxDelayMillis = -1L;
        this.contentUriTriggers = new TagSet();
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact runtime class, so null or any other type gives false.
        if (obj != null && Constraints.class == obj.getClass()) {
            Constraints constraints = (Constraints) obj;
            // The scalar fields are compared first, and the network type is compared by identity.
            if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow || this.requiresCharging != constraints.requiresCharging || this.requiresDeviceIdle != constraints.requiresDeviceIdle || this.requiresStorageNotLow != constraints.requiresStorageNotLow || this.contentTriggerUpdateDelayMillis != constraints.contentTriggerUpdateDelayMillis || this.contentTriggerMaxDelayMillis != constraints.contentTriggerMaxDelayMillis || this.requiredNetworkType != constraints.requiredNetworkType) {
                return false;
            }
            // The trigger set is consulted only when every scalar matches.
            return this.contentUriTriggers.equals(constraints.contentUriTriggers);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the usual multiply-by-31 chain, starting from the network type's hash, with each
        // boolean adding 1 or 0. For example, hash h with only requiresCharging true gives
        // ((((h*31+0)*31+1)*31+0)*31+0)*31.
        int hash = ((((this.requiredNetworkType.hashCode() * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31;
        long updateDelay = this.contentTriggerUpdateDelayMillis;
        long maxDelay = this.contentTriggerMaxDelayMillis;
        // Each long delay is folded to an int by XORing its high and low 32 bits. For -1 both
        // halves are all ones, so it folds to 0. The trigger part uses the hash of TagSet.items.
        return this.contentUriTriggers.items.hashCode() + ((hash + (int) (updateDelay ^ (updateDelay >>> 32))) * 31 + (int) (maxDelay ^ (maxDelay >>> 32))) * 31;
    }

    // Leaves every field at its default value; used by the static initializer.
    public Constraints(int ignored) {
    }
}
