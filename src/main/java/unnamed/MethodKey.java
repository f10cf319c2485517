/*
 * Key pairing a reflected method with an index. Equality and hash use only the index and the
 * method name, so overloads sharing a name and index count as equal. The constructor also makes
 * the method accessible.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(Method method, int index) {
        this.index = index;
        this.method = method;
        method.setAccessible(true);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) obj;
        return this.index == methodKey.index && this.method.getName().equals(methodKey.method.getName());
    }

    public int hashCode() {
        return (this.index * 31) + this.method.getName().hashCode();
    }
}
