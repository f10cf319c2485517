/*
 * Two callbacks: one takes a color int, the other a visibility flag.
 */
package unnamed;

public interface ColorSelectionListener {
   void onColorSelected(int color);

   void onVisibilityChanged(boolean visible);
}
