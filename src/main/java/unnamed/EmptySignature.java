/*
 * One shared Digestible instance whose updateDigest feeds nothing into the MessageDigest, so the
 * digest is left unchanged; toString returns a fixed label.
 */
package unnamed;

import java.security.MessageDigest;

public final class EmptySignature implements Digestible
{
    public static final EmptySignature INSTANCE;
    
    static {
        INSTANCE = new EmptySignature();
    }
    
    @Override
    public final String toString() {
        return "EmptySignature";
    }
    
    @Override
    public final void updateDigest(final MessageDigest messageDigest) {
    }
}
