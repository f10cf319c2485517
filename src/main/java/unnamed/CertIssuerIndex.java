package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/**
 * An {@link IssuerFinder} that indexes certificates by their subject DN.
 */
public final class CertIssuerIndex implements IssuerFinder {

    /**
     * Keys are X500Principal values, so subject and issuer match by X500Principal equality, not by
     * raw DN strings.
     */
    public final LinkedHashMap bySubject = new LinkedHashMap<>();

    /**
     * Indexes the given certificates by subject DN. Duplicate subjects are kept in
     * insertion order so {@link #findIssuer} preserves the caller's signature-check
     * fallback order.
     *
     * @param certs the certificates to index.
     */
    public CertIssuerIndex(X509Certificate... certs) {
        for (X509Certificate cert : certs) {
            X500Principal subject = cert.getSubjectX500Principal();
            Set bucket = (Set) bySubject.get(subject);
            if (bucket == null) {
                bucket = new LinkedHashSet<>(1);
                bySubject.put(subject, bucket);
            }
            // LinkedHashSet stores an equal certificate only once, so duplicate arguments add
            // nothing.
            bucket.add(cert);
        }
    }

    /**
     * Returns the indexed certificate whose subject matches {@code child}'s issuer
     * and whose public key verifies {@code child}'s signature, or {@code null}.
     */
    @Override
    public final X509Certificate findIssuer(X509Certificate child) {
        X500Principal issuer = child.getIssuerX500Principal();
        Set bucket = (Set) bySubject.get(issuer);
        if (bucket == null) {
            return null;
        }
        // The first candidate in constructor-argument order whose key verifies the signature wins.
        for (X509Certificate candidate : (Set<X509Certificate>) bucket) {
            PublicKey candidateKey = candidate.getPublicKey();
            try {
                // Any exception, not only a bad signature, skips the candidate.
                child.verify(candidateKey);
                return candidate;
            } catch (Exception e) {
                // Not the issuer; try next bucket entry.
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof CertIssuerIndex)) return false;
        CertIssuerIndex other = (CertIssuerIndex) obj;
        // Set and map equality ignore order, so two indexes built from the same certificates in
        // different orders are equal even if findIssuer tries them in different orders.
        return other.bySubject.equals(bySubject);
    }

    @Override
    public final int hashCode() {
        return bySubject.hashCode();
    }
}
