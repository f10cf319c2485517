/*
 * Turns its byte array, passed through ViewUtils2.cloneBytes, into a LiteralByteArray primitive.
 */
package unnamed;

public final class ByteArrayContent extends AbstractSerializable {
   public byte[] data;

   @Override
   public final Asn1Primitive2 toPrimitive() {
      return new LiteralByteArray(ViewUtils2.cloneBytes(this.data));
   }
}
