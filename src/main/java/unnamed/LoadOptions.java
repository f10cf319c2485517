/*
 * Map of load options to values that serves as part of a cache key. Equality and hashing come from
 * the map, so two instances holding the same entries are equal. updateDiskCacheKey feeds every
 * entry into a digest, and get falls back to an option's default when it has no entry.
 */
package unnamed;

import java.security.MessageDigest;

public final class LoadOptions implements Digestible {

    public final ValueMap values = new ValueMap();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Entries are visited by index in storage order, so that order also fixes the order of
        // bytes fed into the digest.
        int i = 0;
        while (true) {
            PendingRequestMap pendingRequestMap = this.values;
            if (i < pendingRequestMap.size) {
                Option option = (Option) pendingRequestMap.keyAt(i);
                Object value = this.values.valueAt(i);
                KeyUpdater keyUpdater = option.updater;
                // The key's bytes are encoded once with Digestible.CHARSET and cached on the
                // option, then reused on later calls.
                if (option.idBytes == null) {
                    option.idBytes = option.key.getBytes(Digestible.CHARSET);
                }
                keyUpdater.update(option.idBytes, value, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object get(Option option) {
        PendingRequestMap pendingRequestMap = this.values;
        // containsKey is checked first, so a stored null is returned as null, while a missing
        // entry returns option.defaultValue.
        return pendingRequestMap.containsKey(option) ? pendingRequestMap.getOrDefault(option, null) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LoadOptions) {
            LoadOptions loadOptions = (LoadOptions) obj;
            return this.values.equals(loadOptions.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Options{values=");
        sb.append(this.values);
        sb.append("}");
        return sb.toString();
    }
}
