/*
 * Immutable pair of float x and y coordinates with value-based equality, hashing and a readable
 * string form.
 */
package unnamed;

public final class AbsolutePoint extends GsonProvider {
	public final float x;
	public final float y;

	public AbsolutePoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AbsolutePoint)) {
			return false;
		}
		AbsolutePoint absolutePoint = (AbsolutePoint) obj;
		// Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
		// Float.hashCode.
		if (Float.compare(this.x, absolutePoint.x) != 0) {
			return false;
		}
		return Float.compare(this.y, absolutePoint.y) == 0;
	}

	@Override
	public final int hashCode() {
		// Uses the usual 31 * hash(x) + hash(y) combination, so swapped coordinates usually hash
		// differently.
		return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
	}

	@Override
	public final String toString() {
		return "Absolute(x=" + this.x + ", y=" + this.y + ")";
	}
}
