/*
 * Shape that reports its name as "circle" and carries three public pattern-point handles.
 */
package unnamed;

public final class CircleShape extends Shape {
   public PatternPoint startHandle;
   public PatternPoint midHandle;
   public PatternPoint endHandle;

   public CircleShape() {
   }

   @Override
   public final String shapeName() {
      return "circle";
   }
}
