/*
 * Keeps four append-only lists of int-keyed entries, one each for strings, ints, floats and
 * booleans. Each list is a key array and a value array sharing one size counter. Entries are added
 * in call order, and a repeated key adds a second entry rather than replacing the first.
 */
package unnamed;

import java.util.Arrays;

public final class TypedArrayStore {
    public int[] stringIndexes;
    public String[] stringValues;
    public int stringSize;
    public int[] intKeys;
    public int[] intValues;
    public int intSize;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatSize;
    public int[] boolIndexes;
    public boolean[] boolValues;
    public int boolSize;

    /**
     * Unlike the other three adders, this one takes the value before the key.
     */
    public final void addFloatEntry(float value, int key) {
        // Both arrays of a kind double together so each key keeps the same index as its value; a
        // full 8-slot pair becomes 16 slots. The arrays must already exist with non-zero length,
        // since a null array throws and a zero-length one doubles to zero and the write fails.
        if (this.floatSize >= this.floatKeys.length) {
            this.floatKeys = Arrays.copyOf(this.floatKeys, this.floatKeys.length * 2);
            this.floatValues = Arrays.copyOf(this.floatValues, this.floatValues.length * 2);
        }
        this.floatKeys[this.floatSize] = key;
        this.floatValues[this.floatSize] = value;
        ++this.floatSize;
    }

    public final void addIntEntry(int key, int value) {
        if (intSize >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }
        intKeys[intSize] = key;
        intValues[intSize] = value;
        ++intSize;
    }

    public final void addStringEntry(int key, String value) {
        if (stringSize >= stringIndexes.length) {
            stringIndexes = Arrays.copyOf(stringIndexes, stringIndexes.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }
        stringIndexes[stringSize] = key;
        stringValues[stringSize] = value;
        stringSize++;
    }

    public final void addBooleanEntry(int key, boolean value) {
        if (this.boolSize >= this.boolIndexes.length) {
            this.boolIndexes = Arrays.copyOf(this.boolIndexes, this.boolIndexes.length * 2);
            this.boolValues = Arrays.copyOf(this.boolValues, this.boolValues.length * 2);
        }
        this.boolIndexes[boolSize] = key;
        this.boolValues[boolSize] = value;
        ++boolSize;
    }
}
