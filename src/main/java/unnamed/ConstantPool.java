/*
 * Builds the constant pool of a JVM class file as raw bytes in a growing buffer. addUtf8 and
 * addClass reuse an existing index when the same string or class name was added before, while
 * addNameAndType always appends. Each add calls ensureCapacity before writing at position, then
 * takes count as the new entry's index and increments it. tagsByIndex and entriesByIndex record
 * what each index holds. addClass adds its Utf8 name entry first, so the name's index is lower
 * than the class entry's.
 */
package unnamed;

import org.mozilla.javascript.ObjToIntMap;
import org.mozilla.javascript.UintMap;

public final class ConstantPool {

    /**
     * Largest byte length that a Utf8 entry's two-byte length field can hold.
     */
    private static final int MAX_UTF_ENCODED_LENGTH = 65535;

    private static final byte CONSTANT_Utf8 = 1;
    private static final byte CONSTANT_Class = 7;
    private static final byte CONSTANT_NameAndType = 12;

    /**
     * Owner whose charBuffer addUtf8 borrows as scratch space and replaces when it is too small.
     */
    public ClassFileWriter classFile;

    public UintMap tagsByIndex;
    public UintMap entriesByIndex;

    public byte[] bytes;
    public int position;
    public int count;

    public ObjToIntMap utf8Indexes;
    public ObjToIntMap classIndexes;
    public ObjToIntMap fieldRefIndexes;
    public ObjToIntMap methodRefIndexes;
    public UintMap numberIndexes;

    // Returns the index up to which s[start, end) still fits into the encoded length limit.
    public static int utfLimitEnd(String s, int start, int end) {
        int limit = MAX_UTF_ENCODED_LENGTH;
        // Three bytes per char is the worst case, so if that fits, the whole range fits without a
        // scan.
        if (((end - start) * 3) <= limit) return end;
        // Otherwise the scan charges 1 byte for chars 1..127, 2 bytes for NUL and chars below
        // 2047, and 3 bytes for the rest, then returns the first index that no longer fits. For
        // example, 40000 copies of 'é' cost 2 bytes each; the budget goes negative at index 32767,
        // so 32767 is returned, and those 32767 chars take 65534 bytes.
        while (start != end) {
            char c = s.charAt(start);
            if (c == 0 || c > 127) {
                if (c < 2047) {
                    limit -= 2;
                } else {
                    limit -= 3;
                }
            } else {
                --limit;
            }
            if (limit < 0) {
                return start;
            }
            start++;
        }
        return end;
    }

    public final short addClass(String classConstantName) {
        ObjToIntMap classIndexes = this.classIndexes;
        // -1 marks a name that is not yet in the pool.
        int val = classIndexes.get(classConstantName, -1);
        if (val == -1) {
            String utfName;
            // A dotted name such as java.lang.String is stored as java/lang/String. If the slash
            // form is already known, the dotted form is only added as an alias to its index.
            if (classConstantName.indexOf('.') > 0) {
                utfName = classConstantName.replace('.', '/');
                val = classIndexes.get(utfName, -1);
                if (val != -1) {
                    classIndexes.put(classConstantName, val);
                }
            } else {
                utfName = classConstantName;
            }
            if (val == -1) {
                short utf8Index = addUtf8(utfName);
                // Three bytes: the tag and the two-byte index of the name's Utf8 entry.
                ensureCapacity(3);
                int top = position;
                position = top + 1;
                bytes[top] = CONSTANT_Class;
                position = ClassFileWriter.putShort(utf8Index, position, bytes);

                val = count++;
                classIndexes.put(utfName, val);

                if (!classConstantName.equals(utfName)) {
                    classIndexes.put(classConstantName, val);
                }
            }
        }
        // This also runs on cache hits, so entriesByIndex keeps the name in the form most recently
        // passed, dotted or not.
        entriesByIndex.put(val, classConstantName);
        tagsByIndex.put(val, CONSTANT_Class);
        return (short) val;
    }

    /**
     * There is no lookup: each call appends a new five-byte entry, even for a name and type
     * already present.
     */
    public final short addNameAndType(String name, String type) {
        short nameId = addUtf8(name);
        short typeId = addUtf8(type);

        ensureCapacity(1 + 2 + 2);
        int top = position;
        bytes[top] = CONSTANT_NameAndType;
        top++;
        top = ClassFileWriter.putShort(nameId, top, bytes);
        top = ClassFileWriter.putShort(typeId, top, bytes);
        position = top;

        tagsByIndex.put(count, CONSTANT_NameAndType);
        return (short) (count++);
    }

    public final short addUtf8(String value) {
        boolean large_string = false;
        ObjToIntMap utf8Indexes = this.utf8Indexes;
        int index = utf8Indexes.get(value, -1);
        if (index == -1) {
            int strLen = value.length();
            if (strLen <= 65535) {
                // Reserves the worst case up front: the tag, two length bytes and three bytes per
                // char.
                ensureCapacity(1 + 2 + strLen * 3);
                int top = position;
                bytes[top] = CONSTANT_Utf8;
                // Skips the two length bytes, which are filled in after encoding once the real
                // byte count is known.
                top += 3;
                char[] chars = classFile.charBuffer;
                // The scratch buffer grows to double its size, or to strLen if that is larger.
                if (strLen > chars.length) {
                    int newSize = chars.length * 2;
                    if (strLen > newSize) {
                        newSize = strLen;
                    }
                    classFile.charBuffer = chars = new char[newSize];
                }
                value.getChars(0, strLen, chars, 0);
                for (int i = 0; i != strLen; ++i) {
                    char c = chars[i];
                    // Chars 1..0x7F take one byte, and NUL falls through to the two-byte form, so
                    // the output never holds a zero byte. For example, 'é' (0xE9) becomes 0xC3
                    // 0xA9.
                    if (c != 0 && c <= 0x7F) {
                        bytes[top++] = (byte) c;
                    } else if (c > 0x7FF) {
                        bytes[top++] = (byte) (0xE0 | (c >> 12));
                        bytes[top++] = (byte) (0x80 | ((c >> 6) & 0x3F));
                        bytes[top++] = (byte) (0x80 | (c & 0x3F));
                    } else {
                        bytes[top++] = (byte) (0xC0 | (c >> 6));
                        bytes[top++] = (byte) (0x80 | (c & 0x3F));
                    }
                }
                int utfLen = top - (position + 3);
                // When the encoding is too long, position stays unchanged, so the written bytes
                // are dropped and nothing is registered before the exception.
                if (utfLen > MAX_UTF_ENCODED_LENGTH)  {
                    large_string = true;
                } else {
                    bytes[position + 1] = (byte) (utfLen >>> 8);
                    bytes[position + 2] = (byte) (utfLen);
                    position = top;

                    index = count++;
                    utf8Indexes.put(value, index);
                }
            } else {
                large_string = true;
            }
            if (large_string) {
                throw new IllegalArgumentException("Too big string");
            }
        }
        entriesByIndex.put(index, value);
        tagsByIndex.put(index, CONSTANT_Utf8);
        // The cast keeps the low 16 bits, so an index above 32767 comes back negative.
        return (short) index;
    }

    public final void ensureCapacity(int extraCapacity) {
        int oldPosition = position;
        int oldLength = bytes.length;
        // Grows to double the length, or exactly to what is needed if doubling is not enough; only
        // the first position bytes are copied.
        if (oldPosition + extraCapacity > oldLength) {
            int newLength = oldLength * 2;
            if (oldPosition + extraCapacity > newLength) {
                newLength = oldPosition + extraCapacity;
            }
            byte[] tmp = new byte[newLength];
            System.arraycopy(bytes, 0, tmp, 0, oldPosition);
            bytes = tmp;
        }
    }
}
