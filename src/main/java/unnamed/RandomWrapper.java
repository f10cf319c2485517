package unnamed;

import java.util.Random;

/**
 * The {@link RandomWrapper} class only abstracts the {@link #getRandom()} method,
 * all other methods will be implemented by delegating to the inner {@link Random} instance.
 */
public abstract class RandomWrapper extends AbstractRandom {
    /**
     * Gets the wrapped {@link Random} instance.
     *
     * @return The wrapped {@link Random} instance.
     */
    public abstract Random getRandom();

    /**
     * @param bitCount {@inheritDoc}
     * @return the next pseudorandom value from this random number generator's sequence.
     */
    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits of one nextInt(); bitCount is expected in 0..32. Example:
        // bitCount 8 and nextInt 0xABCD1234 give 0xAB (171). For 0, Java treats the shift by 32 as
        // a shift by 0. The mask -bitCount >> 31 is 0 there and -1 for positive counts, so the
        // result is forced to 0. One value is still drawn.
        return -bitCount >> 31 & getRandom().nextInt() >>> 32 - bitCount;
    }

    /**
     * @return the next pseudorandom, uniformly distributed {@code boolean} value from this random number generator's sequence.
     */
    @Override
    public final boolean nextBoolean() {
        return getRandom().nextBoolean();
    }

    /**
     * @param bArray {@inheritDoc}
     * @return {@code array}
     * @throws NullPointerException If {@code array} is {@code null}
     */
    @Override
    public final byte[] nextBytes(byte[] bArray) {
        // A null array is rejected before any value is drawn.
        Preconditions.checkNotNull(bArray, "array");
        // Fills the given array in place and returns that same array.
        getRandom().nextBytes(bArray);
        return bArray;
    }

    /**
     * @return the next pseudorandom, uniformly distributed {@code double} value between {@code 0.0} and {@code 1.0} from this random number generator's sequence.
     * @see Random#nextDouble()
     */
    @Override
    public final double nextDouble() {
        return getRandom().nextDouble();
    }

    /**
     * @return the next pseudorandom, uniformly distributed {@code float} value between {@code 0.0} and {@code 1.0} from this random number generator's sequence.
     * @see Random#nextFloat()
     */
    @Override
    public final float nextFloat() {
        return getRandom().nextFloat();
    }

    /**
     * @return the next pseudorandom, uniformly distributed {@code int} value from this random number generator's sequence.
     * @see Random#nextInt()
     */
    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    /**
     * Returns a pseudorandom, uniformly distributed {@code int} value between {@code 0} (inclusive) and the specified {@code bound} (exclusive), drawn from this random number generator's sequence.
     *
     * @param n The upper bound (exclusive). Must be positive.
     * @return The next value.
     * @throws IllegalArgumentException If {@code n} is not positive.
     * @see Random#nextInt(int)
     */
    @Override
    public final int nextInt(int n) {
        return getRandom().nextInt(n);
    }

    /**
     * @return the next pseudorandom, uniformly distributed {@code long} value from this random number generator's sequence.
     * @see Random#nextLong()
     */
    @Override
    public final long nextLong() {
        return getRandom().nextLong();
    }
}
