/*
 * Mutable record of a four-byte tab, an offset and a count of bytes to upload. toString prints the
 * tab both as signed numbers and as ISO-8859-1 text.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class ZipDirectoryEntry {
    public long bytesToUpload;

    public long offset;
    public final byte[] tabBytes;

    public ZipDirectoryEntry() {
        this.tabBytes = new byte[4];
    }

    @Override
    public final String toString() {
        byte[] bArr = this.tabBytes;
        // Bytes print as signed values, so 0xFF shows as -1. The name decodes each of the four
        // bytes as one character.
        return "Read dir tab [" + ((int) bArr[0]) + " " + ((int) bArr[1]) + " " + ((int) bArr[2]) + " " + ((int) bArr[3]) + "] offset: " + this.offset + " bytesToUpload: " + this.bytesToUpload + " name: " + new String(bArr, StandardCharsets.ISO_8859_1);
    }

    /**
     * Sets the byte count to upload and starts the offset at zero.
     */
    public ZipDirectoryEntry(long bytesToUpload) {
        this.tabBytes = new byte[4];
        this.offset = 0L;
        this.bytesToUpload = bytesToUpload;
    }
}
