/*
 * Mutable pair of float components with value-based equality, hashing and text form.
 */
package unnamed;

public final class Vector2 {
    public float x;
    public float y;

    /**
     * Constructs a new vector from its two components.
     */
    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Vector2)) {
            return false;
        }
        Vector2 other = (Vector2) o;
        // Float.compare counts NaN equal to NaN and keeps 0.0 and -0.0 apart, matching
        // Float.hashCode, so equal vectors hash alike.
        if (Float.compare(this.x, other.x) != 0) {
            return false;
        }
        return Float.compare(this.y, other.y) == 0;
    }

    public String toString() {
        return "Vector(x=" + this.x + ", y=" + this.y + ")";
    }

    public int hashCode() {
        int result = Float.hashCode(this.x);
        result = result * 31 + Float.hashCode(this.y);
        return result;
    }

}
