package unnamed;

public abstract class LayerTypeKeys {
    /**
     * Callers match by index: "nm"=0, "mm"=1, "hd"=2. Keep this order.
     */
    public static final TaggedPair shapeKeys = TaggedPair.ofOptions("nm", "mm", "hd");
}
