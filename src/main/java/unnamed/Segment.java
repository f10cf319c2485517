package unnamed;

/**
 * A node of a circular doubly linked list of byte buffers. The byte array may be shared with
 * other segments; only the owning segment may write to it.
 */
public final class Segment {

  /** Next segment in the list. */
  public Segment next;

  /** Previous segment in the list. */
  public Segment prev;

  /**
   * Readable bytes are data[pos] up to, but not including, data[limit].
   */
  public final byte[] data;

  /** True if this segment owns the byte array and can append to it, extending {@code limit}. */
  public final boolean owner;

  /** True if other segments use the same byte array. */
  public boolean shared;

  /** Index of the next byte to read in this segment. */
  public int pos;

  /** One past the last byte of data in this segment. */
  public int limit;

  public Segment() {
    // This is the same 8192-byte limit that writeTo checks against.
    this.data = new byte[8192];
    this.owner = true;
    this.shared = false;
  }

  /**
   * Removes this segment from the list.
   *
   * @return the next segment, or null if this was the only segment
   */
  public final Segment pop() {
    // A lone segment links to itself, so it returns null rather than itself.
    final Segment result = next != this ? next : null;
    prev.next = next;
    next.prev = prev;
    next = null;
    prev = null;
    return result;
  }

  /**
   * Appends {@code segment} after this segment in the list.
   */
  public final void push(Segment segment) {
    // This segment must already be linked; a null next throws NullPointerException.
    segment.prev = this;
    segment.next = next;
    next.prev = segment;
    next = segment;
  }

  /**
   * Moves {@code byteCount} bytes from this segment to {@code sink}.
   */
  public final void writeTo(Segment sink, int byteCount) {
    if (!sink.owner) {
      throw new IllegalArgumentException();
    }
    // For example, with limit 8000, pos 5000 and byteCount 1000, 9000 exceeds 8192. Shifting
    // leaves 3000 bytes at 0, and 4000 fits.
    if (sink.limit + byteCount > 8192) {
      // We can't fit byteCount bytes at the sink's current position. Shift sink first.
      if (sink.shared) {
        throw new IllegalArgumentException();
      }
      if (sink.limit + byteCount - sink.pos > 8192) {
        // We can't fit byteCount bytes into the sink even if we shift its contents.
        throw new IllegalArgumentException();
      }
      System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
      sink.limit -= sink.pos;
      sink.pos = 0;
    }

    System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
    sink.limit += byteCount;
    pos += byteCount;
  }

  /**
   * Creates a new segment that shares the underlying byte array with this one.
   *
   * @return new segment
   */
  public final Segment sharedCopy() {
    // Marking this segment shared stops later writes from shifting data under the copy. The copy
    // is never an owner, so it never writes.
    shared = true;
    return new Segment(data, pos, limit);
  }

  public Segment(byte[] data, int pos, int limit) {
    this.data = data;
    this.pos = pos;
    this.limit = limit;
    this.shared = true;
    this.owner = false;
  }
}
