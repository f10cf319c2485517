/*
 * Holds raw UTF-8 bytes as a text value that can be decoded to a Java String, compared, and
 * written to a CodedOutput. decodeUtf8 walks the bytes with two lookup tables and turns each
 * sequence into one char or a surrogate pair. It throws IllegalArgumentException on an invalid or
 * truncated sequence. toString uses the same decoding, so it can throw too. Equality is based on
 * the bytes, not on the decoded text.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class Utf8ByteString extends ByteSequence2 implements TextValue {
    public final byte[] bytes;

    public Utf8ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final String decodeUtf8() {
        int flags = Asn1Constants.flags;
        byte[] bArr = this.bytes;
        int capacity = bArr.length;
        // Sized at one char per input byte. The capacity checks below treat running out of room as
        // a decoding failure.
        char[] cArr = new char[capacity];
        short[] sArr = Utf8Tables.leadTable;
        int length = bArr.length;
        int readPos = 0;
        int writePos = 0;
        decode:
        while (readPos < length) {
            int next = readPos + 1;
            byte lead = bArr[readPos];
            if (lead < 0) {
                // A byte with the high bit set indexes the lead table by its low seven bits. The
                // entry's upper bits seed the code point, and its low byte gives the first state.
                short entry = Utf8Tables.leadTable[lead & 0x7f];
                int codePoint = entry >>> 8;
                byte state = (byte) entry;
                while (true) {
                    // Any negative state other than -2 ends the sequence, and codePoint then holds
                    // the full value.
                    if (state < 0) {
                        // -2 marks an invalid sequence
                        if (state == -2) {
                            break;
                        }
                        if (codePoint <= 65535) {
                            if (writePos >= capacity) {
                                break;
                            }
                            cArr[writePos] = (char) codePoint;
                            writePos++;
                        } else {
                            // Code points above 0xFFFF take two slots as a UTF-16 surrogate pair.
                            // For U+1F600: 0x1F600 >>> 10 is 0x7D, plus 55232 (0xD7C0) gives
                            // 0xD83D. The low ten bits 0x200 OR 0xDC00 give 0xDE00.
                            if (writePos >= capacity - 1) {
                                break;
                            }
                            int lowPos = writePos + 1;
                            cArr[writePos] = (char) ((codePoint >>> 10) + 55232);
                            writePos += 2;
                            cArr[lowPos] = (char) (codePoint & 0x3ff | 0xdc00);
                        }
                        readPos = next;
                        continue decode;
                    }
                    // Running out of bytes in the middle of a sequence breaks out and is reported
                    // as invalid input.
                    if (next >= bArr.length) {
                        break;
                    }
                    byte cont = bArr[next];
                    // Each continuation byte adds its low six bits to the code point. Its high
                    // nibble, added to the current state, picks the next state from the state
                    // table.
                    codePoint = codePoint << 6 | cont & 0x3f;
                    state = Utf8Tables.stateTable[state + ((cont & 0xff) >>> 4)];
                    next++;
                }
            } else if (writePos < capacity) {
                cArr[writePos] = (char) lead;
                readPos = next;
                writePos++;
                continue;
            }
            // Every break from the inner loop, and an ASCII byte with no room left, ends here and
            // marks failure.
            writePos = -1;
            break;
        }
        if (writePos < 0) {
            throw new IllegalArgumentException("Invalid UTF-8 input");
        }
        return new String(cArr, 0, writePos);
    }

    @Override
    public final int hashCode() {
        return ViewFinder.hashOf(this.bytes);
    }

    @Override
    public final boolean equalsContent(ByteSequence2 byteString) {
        // Only another Utf8ByteString with identical bytes matches. Other ByteSequence2 types
        // never match, even if they would decode to the same text.
        if (!(byteString instanceof Utf8ByteString)) {
            return false;
        }
        byte[] bytes = ((Utf8ByteString) byteString).bytes;
        return Arrays.equals(this.bytes, bytes);
    }

    @Override
    public final void writeContent(CodedOutput codedOutputStream, boolean z) throws IOException {
        codedOutputStream.writeEncoded(this.bytes, 12, z);
    }

    @Override
    public final boolean isDefault() {
        // Always reports non-default, whatever the byte contents, including an empty array.
        return false;
    }

    @Override
    public final int computeSize(boolean z) {
        byte[] bytes = this.bytes;
        return CodedOutput.encodedLength(bytes.length, z);
    }

    @Override
    public final String toString() {
        return decodeUtf8();
    }
}
