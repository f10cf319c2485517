package unnamed;

import java.util.function.ToIntFunction;

/**
 * Sort key of a gradient stop: its offset key ("0", "50", "100") read as a number.
 */
public final class IndexComparator implements ToIntFunction<String> {
    public final int kind;

    public IndexComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(String key) {
        return Integer.parseInt(key.trim());
    }
}
