/*
 * Single-method source that opens an Asn1Primitive2 and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResourceSource {
    Asn1Primitive2 open() throws IOException;
}
