/*
 * Serializes an enum entry list as just its enum class, taken from the array's component type. On
 * deserialization readResolve rebuilds an EnumEntryList from that class's current constants, so
 * the result reflects the enum at read time.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntriesSerialized implements Serializable {
    private static final long serialVersionUID = 0;
    private final Class<Enum<?>> enumClass;

    public EnumEntriesSerialized(Enum<?>[] entries) {
        NullChecks.checkNotNullParameter(entries, "entries");
        Class<Enum<?>> componentType = (Class<Enum<?>>) entries.getClass().getComponentType();
        NullChecks.checkNotNull(componentType);
        this.enumClass = componentType;
    }

    private final Object readResolve() {
        Object[] enumConstants = enumClass.getEnumConstants();
        NullChecks.checkNotNullExpressionValue(enumConstants, "getEnumConstants(...)");
        Enum<?>[] enumArray = (Enum[]) enumConstants;
        return new EnumEntryList(enumArray);
    }

}
