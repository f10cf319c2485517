package unnamed;

public abstract class JsonKeys2 {
    /**
     * Five key names passed to TaggedPair.ofOptions, in listed order.
     */
    public static final TaggedPair elementKeys = TaggedPair.ofOptions("nm", "p", "s", "r", "hd");
}
