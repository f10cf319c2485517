/*
 * Key made of two required classes and an optional third. equals and hashCode compare all three,
 * and a null third is allowed; toString shows only the first two.
 */
package unnamed;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class f1Class, Class f2Class, Class f3Class) {
        this.first = f1Class;
        this.second = f2Class;
        this.third = f3Class;
    }

    @Override
    public final boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (o2 == null || MultiClassKey.class != o2.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) o2;
        // first and second are dereferenced here and in hashCode, so a key with either one null
        // throws NullPointerException.
        if (!first.equals(multiClassKey.first)) {
            return false;
        }
        if (!second.equals(multiClassKey.second)) {
            return false;
        }
        // CollectionUtils.equals is used for the third class because it may be null.
        if (!CollectionUtils.equals(third, multiClassKey.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * (31 * h(first) + h(second)) + h(third), with 0 for a null
        // third. Example: hashes 1, 2 and null give 31 * 33 = 1023.
        int hashCode = (first.hashCode() * 31) + second.hashCode();
        Class cls = third;
        return (hashCode * 31) + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MultiClassKey{first=" + first + ", second=" + second + '}';
    }

    /**
     * Leaves all three classes null; first and second must be set before the key is compared or
     * hashed.
     */
    public MultiClassKey() {}
}
