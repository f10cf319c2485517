// Stand-in for Konfetti's nl.dionsegijn.konfetti.core.Rotation (library not served): how the pieces spin.
package nl.dionsegijn.konfetti.core;

public final class Rotation {
    public final boolean enabled;
    public final float speed;
    public final float variance;
    public final float multiplier2D;
    public final float multiplier3D;

    public Rotation() {
        this.enabled = true;
        this.speed = 1.0f;
        this.variance = 0.5f;
        this.multiplier2D = 8.0f;
        this.multiplier3D = 1.5f;
    }
}
