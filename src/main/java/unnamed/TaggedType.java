/*
 * Marker subtype of Asn1Encodable that declares no members of its own.
 */
package unnamed;

public interface TaggedType extends Asn1Encodable
{
}
