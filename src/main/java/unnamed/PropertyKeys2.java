package unnamed;

public abstract class PropertyKeys2 {
    /**
     * The key order here is the order passed to ofOptions.
     */
    public static final TaggedPair keys = TaggedPair.ofOptions("nm", "p", "s", "hd", "d");
}
