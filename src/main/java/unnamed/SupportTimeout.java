/*
 * Marker type that adds no members to Asn1Encodable.
 */
package unnamed;

public interface SupportTimeout
    extends Asn1Encodable {
}
