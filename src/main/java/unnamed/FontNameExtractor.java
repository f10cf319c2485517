/*
 * Opens a font file read-only, finds the "name" table through the table directory, then scans that
 * table's name records for platforms 0, 1 and 3. It returns the first non-blank full name at once,
 * or else the first non-blank family name it saw. Platform 1 text is decoded as ISO-8859-1 and all
 * other text as UTF-16BE. The result sits in the immutable name field, and an IOException is
 * thrown when no name table or no usable name is found.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Reads the name a TrueType/OpenType font file gives itself, from its "name" table: the full name
 * (name id 4), else the family name (name id 1).
 */
public final class FontNameExtractor {
    public final String name;

    private FontNameExtractor(String name) {
        this.name = name;
    }

    /** The font's own name; throws when the file is no font or holds no name. */
    public static FontNameExtractor extractName(String path) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // The table count is at offset 4 of the font header, and the 16-byte directory entries
            // begin at offset 12.
            file.seek(4);
            int numTables = file.readUnsignedShort();
            long tableOffset = -1;
            for (int i = 0; i < numTables; i++) {
                // Entry i starts at 12 + 16*i (entry 2 is at byte 44); after its 4-byte tag, the
                // 4-byte checksum is skipped to reach the table offset.
                file.seek(12 + 16L * i);
                byte[] tag = new byte[4];
                file.readFully(tag);
                file.skipBytes(4);
                // Masking widens the 32-bit offset as unsigned, so an offset above 2^31 doesn't
                // turn negative and get taken for the -1 "not found" value.
                long offset = file.readInt() & 0xFFFFFFFFL;
                if ("name".equals(new String(tag, StandardCharsets.US_ASCII))) {
                    tableOffset = offset;
                    break;
                }
            }
            if (tableOffset < 0) {
                throw new IOException("No name table in " + path);
            }
            // The format field is skipped; next come the record count and the string storage
            // offset, relative to the table, with 12-byte records from table + 6 onward.
            file.seek(tableOffset + 2);
            int count = file.readUnsignedShort();
            int stringOffset = file.readUnsignedShort();
            String family = null;
            for (int i = 0; i < count; i++) {
                file.seek(tableOffset + 6 + 12L * i);
                int platformId = file.readUnsignedShort();
                // Skips encoding id and language id to reach name id, length and string offset.
                file.skipBytes(4);
                int nameId = file.readUnsignedShort();
                int length = file.readUnsignedShort();
                int offset = file.readUnsignedShort();
                if ((nameId != 4 && nameId != 1) || (platformId != 0 && platformId != 1 && platformId != 3)) {
                    continue;
                }
                byte[] bytes = new byte[length];
                // The string's offset is relative to the storage area, which is itself relative to
                // the table start.
                file.seek(tableOffset + stringOffset + offset);
                file.readFully(bytes);
                String text = new String(bytes, platformId == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE).trim();
                if (text.isEmpty()) {
                    continue;
                }
                // A full name wins as soon as it appears; only the first family name is kept, so
                // record order decides the fallback.
                if (nameId == 4) {
                    return new FontNameExtractor(text);
                }
                if (family == null) {
                    family = text;
                }
            }
            if (family == null) {
                throw new IOException("No font name in " + path);
            }
            return new FontNameExtractor(family);
        }
    }
}
