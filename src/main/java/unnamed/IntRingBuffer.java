/*
 * Growable ring of ints. addLast writes at tail and wraps indices with mask, which only works
 * while capacity stays a power of two. When a write makes tail meet head, the ring is full and is
 * doubled with the elements kept in order.
 */
package unnamed;

public final class IntRingBuffer {
  public int[] elements;
  public int head;
  public int tail;
  public int mask;

  public IntRingBuffer() {
    int capacity = 8;
    if (Integer.bitCount(capacity) != 1) {
      int highest = Integer.highestOneBit(capacity - 1);
      capacity = highest << 1;
    }

    this.mask = capacity - 1;
    this.elements = new int[capacity];
  }

  public final void addLast(int value) {
    int[] buffer = this.elements;
    int offset = this.tail;
    buffer[offset] = value;
    // Reads as mask & (offset + 1), so with capacity 8 a tail of 7 wraps to 0.
    this.tail = this.mask & offset + 1;
    offset = this.head;
    if (this.tail == offset) {
      int length = buffer.length;
      offset = length - offset;
      int newCapacity = length << 1;
      if (newCapacity < 0) {
        throw new RuntimeException("Max array capacity exceeded");
      }

      int[] grown = new int[newCapacity];
      // Example: full at capacity 8 with head 3, so slots 3..7 move to 0..4 and slots 0..2 move to
      // 5..7, leaving head 0, tail 8 and mask 15.
      System.arraycopy(buffer, this.head, grown, 0, offset);
      System.arraycopy(this.elements, 0, grown, offset, this.head);
      this.elements = grown;
      this.head = 0;
      this.tail = length;
      this.mask = newCapacity - 1;
    }
  }
}
