/*
 * A File path that also carries a crc field, set to -1 until a caller assigns it.
 */
package unnamed;

import java.io.File;

public final class CrcFile extends File {
    public long crc = -1;

    public CrcFile(File file, String name) {
        super(file,name);
    }
}
