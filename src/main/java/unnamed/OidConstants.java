/*
 * Two fixed object identifiers, each built from a dotted-decimal string.
 */
package unnamed;

public interface OidConstants {
    public static final Oid firstOid = new Oid("0.4.0.127.0.15.1.1.13.0");
    public static final Oid secondOid = new Oid("0.4.0.127.0.15.1.1.14.0");
}
