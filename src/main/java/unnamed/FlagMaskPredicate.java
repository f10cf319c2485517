/*
 * Tests a flag constant against the stored value: true when value AND the constant's mask equals
 * its value, e.g. 0b0110 with mask 0b0011 and value 0b0010 gives true.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlagMaskPredicate extends kotlin.jvm.internal.Lambda implements Function1<Enum, Boolean> {
    final int $value;

    public FlagMaskPredicate(int i) {
        super(1);
        this.$value = i;
    }

    @Override
    public final Boolean invoke(Enum e) {
        FlagEnum flag = (FlagEnum) e;
        return (this.$value & flag.getMask()) == flag.getValue();
    }
}
