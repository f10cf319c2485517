/*
 * Wraps raw GeneralizedTime content bytes and normalizes them on the way out. Each encode, length
 * query and DER view goes through getDerEncoding. So a time ending in 'Z' gets missing minutes or
 * seconds padded with zeros and trailing fractional zeros removed. Any other content is written
 * unchanged under tag 24.
 */
package unnamed;

import java.io.IOException;

public final class DerGeneralizedTime extends Asn1Object {
    public DerGeneralizedTime(byte[] bArr) {
        super(bArr);
    }

    // Pads missing minutes/seconds and strips trailing fractional zeros for a canonical "Z" time.
    public final byte[] getDerEncoding() {
        byte[] bArr = this.contents;
        // 90 is 'Z'. Content without a trailing 'Z' is never rewritten and falls through to the
        // final return.
        if (bArr[bArr.length - 1] == 90) {
            if (hasMinutes()) {
                if (!hasSeconds()) {
                    // Minutes but no seconds: everything except the 'Z' is copied, then "00Z" is
                    // appended, so the result is two bytes longer, e.g. "...HHMMZ" becomes
                    // "...HHMM00Z".
                    byte[] bArr2 = new byte[(bArr.length + 2)];
                    System.arraycopy(bArr, 0, bArr2, 0, bArr.length - 1);
                    int i = Asn1Constants.state;
                    char[] charArray = "00Z".toCharArray();
                    byte[] bArr3 = new byte[charArray.length];
                    for (int i2 = 0; i2 != bArr3.length; i2++) {
                        bArr3[i2] = (byte) charArray[i2];
                    }
                    System.arraycopy(bArr3, 0, bArr2, bArr.length - 1, bArr3.length);
                    return bArr2;
                } else if (hasFractionalSeconds()) {
                    // Starts just before the 'Z' and walks back over '0' bytes (48). For
                    // "...SS.500Z" it stops on '5' and yields "...SS.5Z". For "...SS.000Z" it
                    // stops on '.' (46) and the dot is dropped as well, yielding "...SSZ". Whole
                    // seconds with no fraction skip this branch and are returned as they are.
                    int length = bArr.length - 2;
                    while (length > 0 && bArr[length] == 48) {
                        length--;
                    }
                    if (bArr[length] == 46) {
                        byte[] bArr4 = new byte[(length + 1)];
                        System.arraycopy(bArr, 0, bArr4, 0, length);
                        bArr4[length] = 90;
                        return bArr4;
                    }
                    byte[] bArr5 = new byte[(length + 2)];
                    System.arraycopy(bArr, 0, bArr5, 0, length + 1);
                    bArr5[length + 1] = 90;
                    return bArr5;
                }
            } else {
                // No minutes: "0000Z" replaces the 'Z', adding four bytes, e.g. "...HHZ" becomes
                // "...HH0000Z".
                byte[] bArr6 = new byte[(bArr.length + 4)];
                System.arraycopy(bArr, 0, bArr6, 0, bArr.length - 1);
                int i3 = Asn1Constants.state;
                char[] charArray2 = "0000Z".toCharArray();
                byte[] bArr7 = new byte[charArray2.length];
                for (int i4 = 0; i4 != bArr7.length; i4++) {
                    bArr7[i4] = (byte) charArray2[i4];
                }
                System.arraycopy(bArr7, 0, bArr6, bArr.length - 1, bArr7.length);
                return bArr6;
            }
        }
        return bArr;
    }

    @Override
    public final void encode(CodedOutput out, boolean withTag) throws IOException {
        // 24 is the ASN.1 universal tag for GeneralizedTime.
        out.writeEncoded(getDerEncoding(), 24, withTag);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        // Uses the same normalized bytes as encode, so the reported length matches what is
        // written.
        return CodedOutput.getEncodedLength(getDerEncoding().length, withTag);
    }

    @Override
    public final Asn1Primitive2 toDerObject() {
        return this;
    }

    @Override
    public final Asn1Primitive2 toDlObject() {
        return this;
    }
}
