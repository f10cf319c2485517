package unnamed;

/**
 * Key name sets built with TaggedPair.ofOptions, names in listed order.
 */
public abstract class ParamKeys {
    public static final TaggedPair textKey = TaggedPair.ofOptions("a");
    public static final TaggedPair colorKeys = TaggedPair.ofOptions("fc", "sc", "sw", "t");
}
