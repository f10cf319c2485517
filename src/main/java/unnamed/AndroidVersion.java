/*
 * Reads the Android SDK level once by reflection when the class loads; sdkInt stays null if the
 * class or field is missing, unreadable or not positive.
 */
package unnamed;

public abstract class AndroidVersion {
    public static final Integer sdkInt;

    static {
        Integer v = null;
        try {
            Class<?> ver = Class.forName("android.os.Build$VERSION");
            java.lang.reflect.Field f = ver.getField("SDK_INT");
            Object val = f.get(null);
            if (val instanceof Integer) v = (Integer) val;
        } catch (Throwable ignored) { /* version not available */ }
        sdkInt = (v != null && v > 0) ? v : null;
    }
}
