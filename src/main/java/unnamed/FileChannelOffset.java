/*
 * Resolves, once at class load, the raw offset of java.io.FileOutputStream's channel field through
 * Platform.accessor. A missing class, no field-offset support or any Throwable from reflection
 * leaves channelOffset at -1, the value used whenever the offset cannot be found.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class FileChannelOffset {
    public static final ThreadLocal inputStreamBuffer = new ThreadLocal<>();
    public static final Class fileOutputStreamClass;
    public static final long channelOffset;

    static {
        Class cls = null;
        try {
            cls = Class.forName("java.io.FileOutputStream");
        } catch (ClassNotFoundException e) {
        }
        fileOutputStreamClass = cls;
        long offset;
        if (fileOutputStreamClass != null) {
            try {
                // The field offset is requested only when Platform reports support. Otherwise the
                // lookup is skipped entirely.
                if (Platform.fieldOffsetSupported) {
                    Field declaredField = fileOutputStreamClass.getDeclaredField("channel");
                    offset = Platform.accessor.fieldOffset(declaredField);
                } else {
                    offset = -1L;
                }
            } catch (Throwable th) {
                offset = -1L;
            }
        } else {
            offset = -1L;
        }
        channelOffset = offset;
    }
}
