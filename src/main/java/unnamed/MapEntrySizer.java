/*
 * Computes how many bytes a map field takes when each entry is encoded as a small message with the
 * key as field 1 and the value as field 2. For every entry, the key and value sizes are chosen by
 * the FieldType stored in the schema's host and secondary fields, and each is added to its own tag
 * size. The entry total is then combined with the outer tag for number and the running size
 * through DisplayUtils.sumSizes. An empty map returns 0 at once.
 */
package unnamed;

import java.util.Map;

public final class MapEntrySizer {

    /**
     * The key and value objects must have the Java type their FieldType case casts to, or a
     * ClassCastException stops the count.
     */
    public static int sizeOfEntries(final int number, final Object message, final Object schema) {
        int size = 0;
        final EntryMap map = (EntryMap) message;
        final EntrySizeContext entrySizeContext = (EntrySizeContext) schema;
        if (map.isEmpty()) {
            return 0;
        }
        for (final Map.Entry<Object, Object> entry : map.entrySet()) {
            final Object key = entry.getKey();
            final Object value = entry.getValue();
            // The outer tag size depends only on number, so it is the same for every entry.
            final int tagSize = CodedSizes.tagSize(number);
            final AppStateManager entryEncoder = entrySizeContext.schema;
            final FieldType keyType = (FieldType) entryEncoder.host;
            int keyTagSize = CodedSizes.tagSize(1);
            // a group is written with both a start and an end tag
            if (keyType == FieldType.GROUP) {
                keyTagSize *= 2;
            }
            int keySize;
            // Cases come from SizeSwitchMaps by ordinal; a type whose mapped case is not listed
            // throws the RuntimeException.
            switch (SizeSwitchMaps.$SwitchMap$unnamed$FieldType[keyType.ordinal()]) {
                default:
                    throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                case 18:
                    keySize = CodedSizes.int32Size((int) key);
                    break;
                case 17:
                    // zigzag-encoded long
                    final long keyLong = (long) key;
                    // Example: key -1 becomes (-1 << 1) ^ (-1 >> 63) = -2 ^ -1 = 1, so it takes
                    // one varint byte, while key 1 becomes 2.
                    keySize = CodedSizes.varint64Size(keyLong << 1 ^ keyLong >> 63);
                    break;
                case 16:
                    // zigzag-encoded int
                    final int keyInt = (int) key;
                    keySize = CodedSizes.varint32Size(keyInt >> 31 ^ keyInt << 1);
                    break;
                case 15:
                    // Fixed-width cases count 4 or 8 bytes no matter the value, and case 8 always
                    // counts 1.
                    keySize = 8;
                    break;
                case 14:
                    keySize = 4;
                    break;
                case 13:
                    keySize = CodedSizes.varint32Size((int) key);
                    break;
                case 12:
                    if (key instanceof ByteString2) {
                        keySize = CodedSizes.bytesSize((ByteString2) key);
                    }
                    else {
                        // A raw byte array is length-prefixed: 300 bytes need a 2-byte varint
                        // length, giving 302.
                        final int keyLength = ((byte[]) key).length;
                        keySize = keyLength + CodedSizes.varint32Size(keyLength);
                    }
                    break;
                case 11:
                    if (key instanceof ByteString2) {
                        keySize = CodedSizes.bytesSize((ByteString2) key);
                    }
                    else {
                        keySize = CodedSizes.stringSize((String) key);
                    }
                    break;
                case 10:
                    // Case 10 adds a varint length to the message's own size, for example 200 + 2
                    // = 202, while case 9 counts the message size alone.
                    keySize = ((BaseMessage) (SerializableMessage) key).getSerializedSize();
                    keySize = keySize + CodedSizes.varint32Size(keySize);
                    break;
                case 9:
                    keySize = ((BaseMessage) (SerializableMessage) key).getSerializedSize();
                    break;
                case 8:
                    keySize = 1;
                    break;
                case 7:
                    keySize = 4;
                    break;
                case 6:
                    keySize = 8;
                    break;
                case 5:
                    keySize = CodedSizes.int32Size((int) key);
                    break;
                case 3:
                case 4:
                    // Cases 3 and 4 share the plain varint size of the long value, without zigzag.
                    keySize = CodedSizes.varint64Size((long) key);
                    break;
                case 2:
                    keySize = 4;
                    break;
                case 1:
                    keySize = 8;
                    break;
            }
            // The key field total is its value bytes plus its tag bytes.
            final int keyFieldSize = keySize + keyTagSize;
            // The value is field 2, sized the same way from the secondary FieldType.
            int valueTagSize = CodedSizes.tagSize(2);
            final FieldType valueType = (FieldType) entryEncoder.secondary;
            if (valueType == FieldType.GROUP) {
                valueTagSize *= 2;
            }
            int valueSize = 0;
            switch (SizeSwitchMaps.$SwitchMap$unnamed$FieldType[valueType.ordinal()]) {
                default:
                    throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
                case 18:
                    valueSize = CodedSizes.int32Size((int) value);
                    break;
                case 17:
                    // zigzag-encoded long
                    final long valueLong = (long) value;
                    valueSize = CodedSizes.varint64Size(valueLong >> 63 ^ valueLong << 1);
                    break;
                case 16:
                    // zigzag-encoded int
                    final int valueInt = (int) value;
                    valueSize = CodedSizes.varint32Size(valueInt >> 31 ^ valueInt << 1);
                    break;
                case 15:
                    valueSize = 8;
                    break;
                case 14:
                    valueSize = 4;
                    break;
                case 13:
                    valueSize = CodedSizes.varint32Size((int) value);
                    break;
                case 12:
                    if (value instanceof ByteString2) {
                        valueSize = CodedSizes.bytesSize((ByteString2) value);
                    }
                    else {
                        final int valueLength = ((byte[]) value).length;
                        valueSize = CodedSizes.varint32Size(valueLength) + valueLength;
                    }
                    break;
                case 11:
                    if (value instanceof ByteString2) {
                        valueSize = CodedSizes.bytesSize((ByteString2) value);
                    }
                    else {
                        valueSize = CodedSizes.stringSize((String) value);
                    }
                    break;
                case 10:
                    valueSize = ((BaseMessage) (SerializableMessage) value).getSerializedSize();
                    valueSize = CodedSizes.varint32Size(valueSize) + valueSize;
                    break;
                case 9:
                    valueSize = ((BaseMessage) (SerializableMessage) value).getSerializedSize();
                    break;
                case 8:
                    valueSize = 1;
                    break;
                case 7:
                    valueSize = 4;
                    break;
                case 6:
                    valueSize = 8;
                    break;
                case 5:
                    valueSize = CodedSizes.int32Size((int) value);
                    break;
                case 3:
                case 4:
                    valueSize = CodedSizes.varint64Size((long) value);
                    break;
                case 2:
                    valueSize = 4;
                    break;
                case 1:
                    valueSize = 8;
                    break;
            }
            // The entry size is the value field plus the key field, before the outer tag is added.
            final int entrySize = valueSize + valueTagSize + keyFieldSize;
            // All three parts and the running total go to sumSizes, whose result becomes the total
            // carried into the next entry.
            size = DisplayUtils.sumSizes(entrySize, entrySize, tagSize, size);
        }
        return size;
    }
}
