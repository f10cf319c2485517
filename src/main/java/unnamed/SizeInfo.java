/*
 * Mutable holder for a width, a height and a scale, all zero until they are assigned.
 */
package unnamed;

public final class SizeInfo {
   public int width, height;
   public float scale;

   public SizeInfo() {
      super();
   }
}
