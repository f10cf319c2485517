/*
 * Encodes HTTP/2 header lists into HPACK bytes on the out buffer and keeps a dynamic table of
 * headers already sent. writeHeaders drives the work. It first emits any pending table-size
 * update. For each header it then searches the static table and the dynamic table and picks an
 * indexed or literal form, using writeInt for prefixed integers and writeString for
 * length-prefixed strings that may be Huffman-coded. Headers sent with incremental indexing go
 * through insert, which calls evict to stay within maxByteCount. The fields entries, nextIndex,
 * entryCount and byteCount must change together, because dynamic index numbers are computed from
 * nextIndex.
 */
package unnamed;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;

public final class HpackWriter {

    public final Buffer2 out;

    /**
     * Smallest table size recorded since the last header block. Integer.MAX_VALUE means none was
     * recorded, and writeHeaders resets it to that after emitting the update.
     */
    public int smallestSizeUpdate = Integer.MAX_VALUE;

    /**
     * Dynamic table stored back to front: the newest entry sits at nextIndex + 1 and the oldest at
     * the last slot, so slots 0 through nextIndex are null.
     */
    public HpackHeader[] entries = new HpackHeader[8];

    /**
     * Slot the next inserted header goes into. It starts at 7, the last slot of the initial 8-slot
     * array, moves down on insert and moves up on evict.
     */
    public int nextIndex = 7;

    public int entryCount = 0;

    /**
     * Sum of the size values of the live entries; insert keeps it at or below maxByteCount.
     */
    public int byteCount = 0;

    /**
     * Size limit in the same units as HpackHeader.size. When sizeUpdatePending is set,
     * writeHeaders emits it as a table size update.
     */
    public int maxByteCount = 4096;

    public boolean sizeUpdatePending;

    public HpackWriter(Buffer2 out) {
        this.out = out;
    }

    /**
     * Drops the oldest entries from the array's tail until at least bytesToRecover bytes are
     * freed, then slides the survivors toward the end so the newest entry again sits right after
     * nextIndex. Example: a full 8-slot table (nextIndex -1) that evicts 2 entries copies the 6
     * survivors from slots 0..5 to 2..7, nulls slots 0 and 1, and sets nextIndex to 1. Zero or
     * negative input does nothing.
     */
    public final void evict(int bytesToRecover) {
        if (bytesToRecover > 0) {
            int j = this.entries.length - 1;
            int evicted = 0;
            int next;
            while (true) {
                next = this.nextIndex;
                if (j < next || bytesToRecover <= 0) {
                    break;
                }
                int size = this.entries[j].size;
                bytesToRecover -= size;
                this.byteCount -= size;
                this.entryCount--;
                evicted++;
                j--;
            }
            HpackHeader[] table = this.entries;
            // next still holds the old nextIndex, so next + 1 is the first live slot, and
            // entryCount already counts only the survivors.
            next++;
            System.arraycopy(table, next, table, next + evicted, this.entryCount);
            HpackHeader[] current = this.entries;
            int start = this.nextIndex + 1;
            Arrays.fill(current, start, start + evicted, null);
            this.nextIndex += evicted;
            return;
        }
    }

    /**
     * Adds a header as the newest dynamic entry. A header larger than maxByteCount is not stored
     * and clears the whole table instead.
     */
    public final void insert(HpackHeader header) {
        int max = this.maxByteCount;
        int size = header.size;
        if (size > max) {
            Arrays.fill(this.entries, null);
            this.nextIndex = this.entries.length - 1;
            this.entryCount = 0;
            this.byteCount = 0;
            return;
        }

        // evict receives the overflow, which is zero or negative when the header already fits; for
        // example, byteCount 4000, size 200 and max 4096 ask it to free 104 bytes.
        this.evict(this.byteCount + size - max);
        int needed = this.entryCount + 1;
        HpackHeader[] table = this.entries;
        // When every slot is used, the array doubles and the old entries are copied into its upper
        // half so they stay at the tail. nextIndex becomes the old length minus one, for example 7
        // when growing from 8 to 16 slots.
        if (needed > table.length) {
            HpackHeader[] doubled = new HpackHeader[table.length * 2];
            System.arraycopy(table, 0, doubled, table.length, table.length);
            this.nextIndex = this.entries.length - 1;
            this.entries = doubled;
        }

        int index = this.nextIndex--;
        this.entries[index] = header;
        ++this.entryCount;
        this.byteCount += size;
    }

    /**
     * Writes a string literal as a 7-bit-prefixed length followed by the bytes, with 0x80 in the
     * length byte marking Huffman coding. The first loop sums the code lengths to get the Huffman
     * size in bits.
     */
    public final void writeString(ByteString data) {
        Huffman.INSTANCE.getClass();
        long bits = 0L;
        int index = 0;
        long totalBits = 0L;
        for (int i = 0; i < data.size(); i++) {
            int octet = data.getByte(i) & 0xff;
            totalBits += (long) Huffman.CODE_LENGTHS[octet];
        }
        // Example: 10 bytes whose codes total 60 bits give (60 + 7) >> 3 = 8 bytes, so Huffman is
        // used; an equal length keeps the raw bytes.
        int size = data.size();
        Buffer2 out = this.out;
        // Huffman-encode only when that makes the string shorter
        if ((int) (totalBits + 7L >> 3) < size) {
            Buffer2 encoded = new Buffer2();
            Huffman.INSTANCE.getClass();
            int pendingBits = 0;
            for (; index < data.size(); index++) {
                int octet = data.getByte(index) & 0xff;
                int code = Huffman.CODES[octet];
                byte codeLength = Huffman.CODE_LENGTHS[octet];
                // Codes are appended to bits, and each whole byte is emitted from the top of the
                // pending bits as soon as eight are available, so at most seven remain.
                bits = bits << codeLength | code;
                pendingBits += codeLength;
                while (pendingBits >= 8) {
                    pendingBits -= 8;
                    encoded.writeByte((int) (bits >> pendingBits));
                }
            }
            // The last partial byte is padded with one bits: with 3 bits pending, bits << 5 | 255
            // >>> 3 sets the low five bits to ones.
            if (pendingBits > 0) {
                encoded.writeByte((int) (bits << 8 - pendingBits | 255 >>> pendingBits));
            }
            Object hexDigits = ByteString.HEX_DIGITS;
            byte[] bytes;
            try {
                if (false) {
                    throw (EOFException) null;
                }
                bytes = encoded.readByteArray(encoded.size);
            } catch (EOFException e) {
                throw new AssertionError(e);
            }
            ByteString result = new ByteString(bytes);
            this.writeInt(result.size(), 0x7F, 0x80);
            out.getClass();
            result.write(out);
        } else {
            this.writeInt(data.size(), 0x7F, 0);
            out.getClass();
            data.write(out);
        }
    }

    /**
     * Encodes one header block. Static entries are found by lowercased name. Only indices 2
     * through 7 are compared by value, checking the first entry with that name and the one after
     * it; when neither value matches, only the name index is kept.
     */
    public final void writeHeaders(ArrayList headerBlock) {
        if (this.sizeUpdatePending) {
            int smallest = this.smallestSizeUpdate;
            if (smallest < this.maxByteCount) {
                // A smaller size recorded since the last block is sent before the current max.
                // Each is a 0x20 instruction with a 5-bit prefix.
                this.writeInt(smallest, 0x1F, 0x20);
            }

            this.sizeUpdatePending = false;
            this.smallestSizeUpdate = Integer.MAX_VALUE;
            this.writeInt(this.maxByteCount, 0x1F, 0x20);
        }

        int count = headerBlock.size();
        for (int i = 0; i < count; i++) {
            HpackHeader header = (HpackHeader) headerBlock.get(i);
            ByteString name = header.name.toAsciiLowercase();
            Integer staticIndex = (Integer) HpackStaticTable.NAME_TO_FIRST_INDEX.get(name);
            ByteString value = header.value;
            int headerIndex;
            int headerNameIndex;
            if (staticIndex != null) {
                int intValue = staticIndex;
                // NAME_TO_FIRST_INDEX holds zero-based positions, while HPACK indices start at 1.
                // For example, position 1 gives index 2, and if that value differs but
                // STATIC_TABLE[2] matches, the index becomes 3.
                headerIndex = intValue + 1;
                if (headerIndex > 1 && headerIndex < 8) {
                    HpackHeader[] staticTable = HpackStaticTable.STATIC_TABLE;
                    if (ArrayUtils.sameBytes(staticTable[intValue].value, value)) {
                        headerNameIndex = headerIndex;
                    } else if (ArrayUtils.sameBytes(staticTable[headerIndex].value, value)) {
                        intValue += 2;
                        headerNameIndex = headerIndex;
                        headerIndex = intValue;
                    } else {
                        headerNameIndex = headerIndex;
                        headerIndex = -1;
                    }
                } else {
                    headerNameIndex = headerIndex;
                    headerIndex = -1;
                }
            } else {
                headerNameIndex = -1;
                headerIndex = -1;
            }

            if (headerIndex == -1) {
                // Dynamic entries are scanned newest first, and slot j gets index j - nextIndex +
                // STATIC_TABLE.length, so the newest entry directly follows the static ones. A
                // full match ends the scan; the first name-only match is kept only when the static
                // table gave no name index.
                int j = this.nextIndex + 1;
                int length = this.entries.length;
                for (; j < length; j++) {
                    if (ArrayUtils.sameBytes(this.entries[j].name, name)) {
                        if (ArrayUtils.sameBytes(this.entries[j].value, value)) {
                            headerIndex = j - this.nextIndex + HpackStaticTable.STATIC_TABLE.length;
                            break;
                        }
                        if (headerNameIndex == -1) {
                            headerNameIndex = j - this.nextIndex + HpackStaticTable.STATIC_TABLE.length;
                        }
                    }
                }
            }

            // Full match: an indexed field, 0x80 with a 7-bit prefix.
            if (headerIndex != -1) {
                this.writeInt(headerIndex, 0x7F, 0x80);
            } else if (headerNameIndex == -1) {
                this.out.writeByte(0x40);
                this.writeString(name);
                this.writeString(value);
                this.insert(header);
            } else if (name.size() > 0 && name.getByte(0) == ':' && !HpackHeader.TARGET_AUTHORITY.equals(name)) {
                this.writeInt(headerNameIndex, 0xF, 0);
                this.writeString(value);
            } else {
                this.writeInt(headerNameIndex, 0x3F, 0x40);
                this.writeString(value);
                this.insert(header);
            }
        }
    }

    /**
     * Writes an HPACK prefixed integer. A value below prefixMask fits beside the flag bits.
     * Otherwise the prefix is all ones, and value - prefixMask follows in 7-bit groups, lowest
     * first, with 0x80 set on every group but the last. Example: 1337 with mask 0x1F writes bits |
     * 0x1F, then 1306 & 0x7F = 26 as 0x9A, then 10.
     */
    public final void writeInt(int value, int prefixMask, int bits) {
        Buffer2 out = this.out;
        int value3 = value;
        if(value3 < prefixMask) {
            out.writeByte(bits | value3);
            return;
        }

        out.writeByte(bits | prefixMask);
        int remaining;
        for (remaining = value3 - prefixMask; remaining >= 0x80; remaining >>>= 7) {
            out.writeByte(0x80 | remaining & 0x7F);
        }

        out.writeByte(remaining);
    }
}
