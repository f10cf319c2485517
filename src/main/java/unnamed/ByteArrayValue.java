/*
 * Holds a byte array as a primitive value that compares by content and writes itself through
 * CodedOutput with tag 28. Its text form is "#" followed by hex for the tag, the length and each
 * content byte.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteArrayValue extends Asn1Primitive2 implements Asn1Encodable {
	public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
	public final byte[] bytes;
	
	public ByteArrayValue(byte[] bArr) {
		bytes = bArr;
	}
	
	/**
	 * Prints two uppercase hex digits for the low eight bits of i. Masking after the unsigned
	 * shift lets a sign-extended byte such as (byte) 0xC8 = -56 still print as C8.
	 */
	public static void appendHexByte(StringBuffer stringBuffer, int i) {
		char[] cArr = HEX_DIGITS;
		stringBuffer.append(cArr[(i >>> 4) & 15]);
		stringBuffer.append(cArr[i & 15]);
	}
	
	@Override
	public final boolean equalsValue(Asn1Primitive2 asn1Primitive2) {
		if (!(asn1Primitive2 instanceof ByteArrayValue)) {
			return false;
		}
		return Arrays.equals(bytes, ((ByteArrayValue) asn1Primitive2).bytes);
	}
	
	@Override
	public final String encodeString() {
		byte[] bArr = bytes;
		int length = bArr.length;
		// Reserves two hex characters for each length and content byte, plus the three prefix
		// characters.
		StringBuffer stringBuffer = new StringBuffer(((CodedOutput.sizeOfUInt32(length) + length) * 2) + 3);
		// 1C is hex for 28, the same tag that writeTo passes.
		stringBuffer.append("#1C");
		// Lengths under 128 take one short-form byte. For 300, bytes 01 2C are filled from the end
		// of bArr2, then 0x82 is placed before them, giving 82012C.
		if (length >= 128) {
			// Long form length: 0x80 | count of length bytes, then the length bytes
			byte[] bArr2 = new byte[5];
			int i = 5;
			int i2 = length;
			do {
				i--;
				bArr2[i] = (byte) i2;
				i2 >>>= 8;
			} while (i2 != 0);
			int count = 5 - i;
			i--;
			bArr2[i] = (byte) (0x80 | count);
			for (i2 = i; i2 < 5; i2++) {
				appendHexByte(stringBuffer, bArr2[i2]);
			}
		} else {
			appendHexByte(stringBuffer, length);
		}
		for (int i3 = 0; i3 < length; i3++) {
			appendHexByte(stringBuffer, bArr[i3]);
		}
		return stringBuffer.toString();
	}
	
	@Override
	public final int hashCode() {
		return ViewUtils2.hash(bytes);
	}
	
	@Override
	public final void writeTo(CodedOutput asn1OutputStream, boolean z) throws IOException {
		asn1OutputStream.writeLengthDelimited(bytes, 28, z);
	}
	
	@Override
	public final boolean isNull() {
		return false;
	}
	
	@Override
	public final int encodedLength(boolean z) {
		return CodedOutput.sizeOfTaggedInt(bytes.length, z);
	}
	
	@Override
	public final String toString() {
		return encodeString();
	}
}
