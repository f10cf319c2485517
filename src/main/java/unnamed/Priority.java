/*
 * Four ordered levels, with ordinals from 0 for LOW to 3 for IMMEDIATE.
 */
package unnamed;

public enum Priority {
   LOW,
   MEDIUM,
   HIGH,
   IMMEDIATE;

   private Priority() {
   }
}
