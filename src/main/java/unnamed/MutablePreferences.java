/*
 * Preference map keyed by PreferenceKey that accepts writes only while an AtomicBoolean flag is
 * true; otherwise set throws IllegalStateException. A null value removes the key, a Set is stored
 * wrapped as an unmodifiable set, and any other value is stored as given. Equality and hash code
 * depend only on the map, so two instances with the same entries are equal whatever their flags.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences extends PreferencesBase {
    public final Map preferencesMap;
    public final AtomicBoolean mutable;

    @Override
    public final Object get(PreferenceKey key) {
        Checks.requireParam(key, "key");
        return this.preferencesMap.get(key);
    }

    /**
     * The flag is read on each call, so a change made on another thread is seen by the next write.
     */
    public final void checkMutable() {
        if (!this.mutable.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
        }
    }

    public final void set(PreferenceKey key, Object obj) {
        Checks.requireParam(key, "key");
        checkMutable();
        Map map = this.preferencesMap;
        if (obj == null) {
            checkMutable();
            map.remove(key);
        } else if (obj instanceof Set) {
            Set unmodifiableSet = Collections.unmodifiableSet(CollectionUtils.toSet((Iterable) obj));
            Checks.requireValue(unmodifiableSet, "unmodifiableSet(value.toSet())");
            map.put(key, unmodifiableSet);
        } else {
            map.put(key, obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            return Checks.areEqual(this.preferencesMap, ((MutablePreferences) obj).preferencesMap);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.preferencesMap.hashCode();
    }

    @Override
    public final String toString() {
        // Entries are joined with a comma and newline, wrapped in braces on their own lines, and
        // each entry is formatted by EntryFormatter.
        return CollectionUtils.joinToString((Iterable) this.preferencesMap.entrySet(), ",\n", "{\n", "\n}", EntryFormatter.INSTANCE, 24);
    }

    /**
     * The given map is kept as is rather than copied here, so later changes to it show through
     * this object.
     */
    public MutablePreferences(Map map, boolean z) {
        Checks.requireParam(map, "preferencesMap");
        this.preferencesMap = map;
        this.mutable = new AtomicBoolean(z);
    }

    /**
     * Starts from an empty LinkedHashMap, so toString lists entries in insertion order.
     */
    public MutablePreferences(boolean z) {
        this(new LinkedHashMap(), z);
    }
}
