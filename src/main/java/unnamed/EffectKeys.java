package unnamed;

public abstract class EffectKeys {
    /**
     * Shared constant keys, each built once when the class loads.
     */
    public static final TaggedPair FILTER_KEY = TaggedPair.of("ef");
    public static final TaggedPair TYPE_VALUE_KEY = TaggedPair.of("ty", "v");
}
