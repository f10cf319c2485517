/*
 * Pairs a MessageDigest with a ByteStateBuffer that each instance creates for itself and getState
 * returns as is.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements Hasher {
    public final MessageDigest digest;
    public final ByteStateBuffer state = new ByteStateBuffer();

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final ByteStateBuffer getState() {
        return this.state;
    }

}
