/*
 * Enumerates ASN.1 objects read from asn1Stream, keeping one object read ahead in nextObject. The
 * enumeration is empty until nextObject is set, and it ends once readObject returns null.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class Asn1ObjectEnumeration implements Enumeration {
    public Asn1InputStream asn1Stream;
    public Asn1Primitive2 nextObject;

    public final Asn1Primitive2 readNextObject() {
        try {
            return this.asn1Stream.readObject();
        } catch (IOException e) {
            // IOException is rethrown as an unchecked exception because Enumeration methods cannot
            // declare checked exceptions.
            throw new ResultException("malformed ASN.1: " + e, e);
        }
    }

    @Override
    public boolean hasMoreElements() {
        return this.nextObject != null;
    }

    @Override
    public Object nextElement() {
        Asn1Primitive2 current = this.nextObject;
        if (current != null) {
            this.nextObject = readNextObject();
            return current;
        }
        throw new NoSuchElementException();
    }
}
