/*
 * Maps each DimensionBehaviour constant's ordinal to a fixed case number from 1 to 4, so switches
 * over the enum do not depend on ordinal order. Each entry has its own try, so a constant missing
 * at run time leaves its slot 0 rather than failing class initialization.
 */
package unnamed;

public abstract class DimensionBehaviourSwitchMap {
   public static final int[] $switchDimensionBehaviour$0 = new int[DimensionBehaviour.values().length];

   static {
      try {
         $switchDimensionBehaviour$0[DimensionBehaviour.FIXED.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $switchDimensionBehaviour$0[DimensionBehaviour.WRAP_CONTENT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $switchDimensionBehaviour$0[DimensionBehaviour.MATCH_PARENT.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         $switchDimensionBehaviour$0[DimensionBehaviour.MATCH_CONSTRAINT.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
