/*
 * Lookup key for pooled bitmaps that is equal to another key when size and config match, and that
 * hands itself back to its BitmapPool through release so the pool can reuse it.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Used as a key for keeping track of bitmaps by size and config.
 */
public final class BitmapKey {
  public final BitmapPool pool;
  public int size;
  public Bitmap.Config config;

  public BitmapKey(BitmapPool bitmapPool) {
    pool = bitmapPool;
  }

  public final void release() {
    pool.put(this);
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof BitmapKey) {
      BitmapKey other = (BitmapKey) o;
      // Two null configs count as equal; a null and a non-null config do not.
      return size == other.size && (config == null ? other.config == null : config.equals(other.config));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash is 31 × size plus the config's hash, so size 4 with a null config gives 124.
    int result = size;
    result = 31 * result + (config != null ? config.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return LruBitmapStrategy.format(size, config);
  }
}
