/*
 * Wraps an Asn1TaggedObject through the Asn1Base constructor and returns itself from asSuper as an
 * Asn1Primitive2.
 */
package unnamed;

public final class TaggedObjectWrapper extends Asn1Base {
   public TaggedObjectWrapper(Asn1TaggedObject asn1TaggedObject) {
      super(asn1TaggedObject);
   }

   @Override
   public final Asn1Primitive2 asSuper() {
      return this;
   }
}
