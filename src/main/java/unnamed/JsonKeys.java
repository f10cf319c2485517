package unnamed;

public abstract class JsonKeys {
  /**
   * Option set of four JSON field names, kept in this order.
   */
  public static final TaggedPair KEYS =
      TaggedPair.ofOptions("nm", "ind", "ks", "hd");
}
