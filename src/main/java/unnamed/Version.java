/*
 * Holds the fixed version 1.9.20 as one packed int, and orders, compares and hashes instances by
 * that int alone.
 */
package unnamed;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int packedVersion;

    {
        int packedVersion = 0;
        int major = 1, minor = 9, patch = 20;
        // Each component goes through a bD(0, 255, 1).b check, and if any fails, construction
        // throws IllegalArgumentException. Packing gives (1 << 16) + (9 << 8) + 20 = 65536 + 2304
        // + 20 = 67860.
        if (new bD(0, 255, 1).b(major) && new bD(0, 255, 1).b(minor) && new bD(0, 255, 1).b(patch)) {
            packedVersion = (major << 16) + (minor << 8) + patch;
        } else {
            throw new IllegalArgumentException(("Version components are out of range: " + major + '.' + minor + '.' + patch).toString());
        }
        this.packedVersion = packedVersion;
    }

    public final int compareTo(Object obj) {
        Version other = (Version) obj;
        mD.o(other, "other");
        // Returns the difference of the packed values, whose sign (negative, zero or positive)
        // gives the order.
        return this.packedVersion - other.packedVersion;
    }

    public final boolean equals(Object obj) {
        Version other;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Version) {
            other = (Version) obj;
        } else {
            other = null;
        }
        if (other == null || this.packedVersion != other.packedVersion) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.packedVersion;
    }

    public final String toString() {
        // Fixed text, not rebuilt from packedVersion.
        return "1.9.20";
    }
}
