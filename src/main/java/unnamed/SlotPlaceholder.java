/*
 * Holder wrapping one int value fixed at construction.
 */
package unnamed;

public final class SlotPlaceholder {
   public final int value;

   public SlotPlaceholder(int value) {
      this.value = value;
   }
}
