package unnamed;

public abstract class PropertyKeys {
   /**
    * Built once at class load; ofOptions receives the names in this order.
    */
   public static final TaggedPair NAMES = TaggedPair.ofOptions(new String[] {
      "nm", "c", "o", "fillEnabled", "r", "hd"
   });
}
