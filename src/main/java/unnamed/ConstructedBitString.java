/*
 * Represents an ASN.1 bit string whose contents start with a byte giving the number of unused
 * bits, and writes it in BER through CodedOutput. A string built from segments keeps them and
 * writes each one inside a constructed, indefinite-length wrapper. A string built from bytes is
 * written as one primitive bit string up to maxSegmentLength content bytes, and split into
 * constructed chunks beyond that. encodedLength computes the same byte count that encode writes,
 * so the two must change together.
 */
package unnamed;

import java.io.IOException;

public final class ConstructedBitString extends Asn1Tag
{
  public final Asn1Tag[] segments;
  public final int maxSegmentLength;

  /**
   * @param str the contents of this bit string.
   */
 public ConstructedBitString(byte[] str, int length)
  {
    super(str, length);
    this.segments = null;
    this.maxSegmentLength = 1000;
  }

  /**
   * @param segments a list of bit strings that are concatenated to form this bit string.
   */
  public ConstructedBitString(Asn1Tag[] segments)
  {
    // The segments are merged first, so contents holds the whole bit string while segments is kept
    // for encoding.
    super(concatenate(segments), false);
    this.segments = segments;
    this.maxSegmentLength = 1000;
  }

  public static byte[] concatenate(Asn1Tag[] segments)
  {
    switch (segments.length)
    {
      case 0:
      return new byte[] { 0 }; // no padding
      case 1:
      // A single segment's contents array is returned as is, not copied.
      return segments[0].contents;
      default:
        // check that all but the last one contain no padding bits
        int size = 0;
        for (int i = 0 ; i < segments.length - 1 ; i++)
        {
          byte[] data = segments[i].contents;
          // Padding may only sit at the end of the whole string, so an inner segment with a
          // nonzero pad count is rejected.
          if (data[0] != 0) throw new IllegalArgumentException("only the last nested bitstring can have padding");
          size += data.length - 1; // skip the leading pad-count byte
        }
        size += segments[segments.length - 1].contents.length;
        // For example, segments {0,A,B} and {3,C} give size 2+2=4 and the result {3,A,B,C}.
        byte[] result = new byte[size];
        byte padByte = segments[segments.length - 1].contents[0];
        result[0] = padByte;
        size = 1;
        for (int i = 0 ; i < segments.length ; i++)
        {
          byte[] data = segments[i].contents;
          System.arraycopy(data, 1, result, size, data.length - 1);
          size += data.length - 1;
        }
        return result;
    }
  }

  @Override
  public final int encodedLength(boolean setTag)
  {
    int size = 0;
    if (isConstructed())
    {
      size += setTag ? 4 : 3; // optional tag, indefinite length, end-of-contents
      if (segments != null)
      {
        for (int i = 0 ; i < segments.length ; i++) size += segments[i].encodedLength(true);
      }
      else if (contents.length >= 2)
      {
        // The last chunk always keeps at least one payload byte, hence the extra 1 subtracted
        // before dividing by 999 payload bytes per full chunk. For example, 2500 content bytes
        // give 2 full chunks and a last chunk of 2500-1998=502 bytes.
        int remaining = contents.length - 2;
        int chunks = remaining / (maxSegmentLength - 1);
        size += chunks * CodedOutput.sizeOfTaggedInt(maxSegmentLength, true);
        size += CodedOutput.sizeOfTaggedInt(contents.length - chunks * (maxSegmentLength - 1), true);
      }

      return size;
    }
    size += CodedOutput.sizeOfTaggedInt(contents.length, setTag);
    return size;
  }

  @Override
  public final boolean isConstructed()
  {
    // Strings built from bytes switch to the chunked form once they exceed 1000 content bytes.
    return segments != null || contents.length > maxSegmentLength;
  }

  @Override
  public final void encode(CodedOutput writer, boolean setTag) throws IOException
  {
    if (isConstructed())
    {
      // 35 is BIT STRING with the constructed bit set, and 128 is the BER indefinite-length
      // marker; the two zero end-of-contents bytes below close the wrapper.
      writer.writeTag(35, setTag); // constructed
      writer.writeByte(128);
      if (segments != null) writer.writeMessages(segments);
      else if (contents.length >= 2)
      {
        byte padByte = contents[0];
        int remaining = contents.length - 1; // payload bytes after the pad-count byte
        while (remaining > maxSegmentLength - 1)
        {
          writer.writeTag(3, true);
          writer.writeVarint(maxSegmentLength);
          writer.writeByte(0); // no padding
          // Each full chunk is a primitive BIT STRING of 1000 content bytes: a zero pad count plus
          // 999 payload bytes. The offset starts at 1, skipping the original pad byte.
          writer.writeBytes(contents, contents.length - remaining, maxSegmentLength - 1);
          remaining -= maxSegmentLength - 1;
        }
        // now "remaining" contains the remaining payload size
        writer.writeTag(3, true);
        writer.writeVarint(remaining + 1);
        // Only the final chunk carries the original pad count.
        writer.writeByte(padByte);
        writer.writeBytes(contents, contents.length - remaining, remaining);
      }
      writer.writeByte(0);
      writer.writeByte(0);

      return;
    }
    writer.writeTag(3, setTag);
    writer.writeVarint(contents.length);
    writer.writeBytes(contents, 0, contents.length);
  }
}
