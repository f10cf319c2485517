/*
 * Bundles the state of one particle. Constructor arguments fix its position vector, index, size
 * range, shape, looping flag, anchor, rotation speed, spread and fade speed. elapsed, scale,
 * frame, lifetimeMs, currentSize, maxSpeed, alpha and active stay writable for the code that moves
 * it. Each new particle starts at rest with a speed limit of 60, its own gravity vector (0, 0.02),
 * currentSize equal to startSize, alpha 255 and active set to true.
 */
package unnamed;

/**
 * State of a single particle.
 */
public final class Particle {
    public float elapsed;
    public float scale;
    public int frame;
    public final Vector2 position;
    public final int index;
    public final float startSize;
    public final float endSize;
    public final ShapeType shape;
    /**
     * This is the only constructor argument that stays writable after construction.
     */
    public long lifetimeMs;
    public final boolean looping;
    // starts at rest
    public final Vector2 velocity;
    public final Vector2 anchor;
    public final float rotationSpeed;
    public final float spreadX;
    public final float spreadY;
    public final float fadeSpeed;
    // starts at startSize
    public float currentSize;
    /**
     * Not a constructor argument: every particle starts with 60 and any other limit has to be set
     * afterwards.
     */
    public float maxSpeed;
    /**
     * A new Vector2 is built for each particle, so particles never share one gravity object; it
     * points along positive y with magnitude 0.02.
     */
    public final Vector2 gravity;
    public int alpha;
    public boolean active;

    public Particle(Vector2 position,
                    int index,
                    float startSize,
                    float endSize,
                    ShapeType shape,
                    long lifetimeMs,
                    boolean looping,
                    Vector2 anchor,
                    float rotationSpeed,
                    float spreadX,
                    float spreadY,
                    float fadeSpeed) {
        // Velocity is not a parameter: it is built here as (0, 0) and then stored in the final
        // field.
        Vector2 velocity = new Vector2(0.0f, 0.0f);
        Intrinsics.o(shape, "shape");
        this.position = position;
        this.index = index;
        this.startSize = startSize;
        this.endSize = endSize;
        this.shape = shape;
        this.lifetimeMs = lifetimeMs;
        this.looping = looping;
        this.velocity = velocity;
        this.anchor = anchor;
        this.rotationSpeed = rotationSpeed;
        this.spreadX = spreadX;
        this.spreadY = spreadY;
        this.fadeSpeed = fadeSpeed;
        this.currentSize = startSize;
        // The defaults below apply to every particle whatever the arguments; only currentSize
        // depends on them, through startSize.
        this.maxSpeed = 60.0f;
        this.gravity = new Vector2(0f, 0.02f);
        this.alpha = 255;
        this.active = true;
    }
}
