// Stand-in for Konfetti's nl.dionsegijn.konfetti.core.emitter.EmitterConfig (library not served): how long and how fast a burst emits.
package nl.dionsegijn.konfetti.core.emitter;

public final class EmitterConfig {
    public long emittingTime;
    public float amountPerMs;
}
