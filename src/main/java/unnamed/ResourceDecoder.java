/*
 * Decoder contract using Glide Options: canHandle tests a source object, and decode builds a
 * RecyclableResource from it plus two ints.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.IOException;

public interface ResourceDecoder {
    boolean canHandle(Object obj, Options options) throws IOException;

    RecyclableResource decode(Object obj, int i, int i2, Options options) throws IOException;
}
