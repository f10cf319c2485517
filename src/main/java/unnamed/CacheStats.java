/*
 * Mutable holder for one running byte count, which starts at zero.
 */
package unnamed;

public final class CacheStats {
  public long byteCount;
}
