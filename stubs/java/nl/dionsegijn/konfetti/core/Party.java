// Stand-in for Konfetti's nl.dionsegijn.konfetti.core.Party (library not served): the settings of one confetti burst.
package nl.dionsegijn.konfetti.core;

import java.util.List;

import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;

/**
 * Unlike Konfetti's Kotlin data class, which exposes getters and generates equals, hashCode and
 * toString, this has public fields and compares by identity.
 */
public final class Party {
    public final int angle;
    public final int spread;
    public final float speed;
    public final float maxSpeed;
    public final float damping;
    public final List size;
    public final List colors;
    public final List shapes;
    public final long timeToLive;
    public final boolean fadeOutEnabled;
    public final Position position;
    public final int delay;
    public final Rotation rotation;
    public final EmitterConfig emitter;

    public Party(int angle, int spread, float speed, float maxSpeed, float damping, List size, List colors, List shapes,
                 long timeToLive, boolean fadeOutEnabled, Position position, int delay, Rotation rotation, EmitterConfig emitter) {
        this.angle = angle;
        this.spread = spread;
        this.speed = speed;
        this.maxSpeed = maxSpeed;
        this.damping = damping;
        this.size = size;
        this.colors = colors;
        this.shapes = shapes;
        this.timeToLive = timeToLive;
        this.fadeOutEnabled = fadeOutEnabled;
        this.position = position;
        this.delay = delay;
        this.rotation = rotation;
        this.emitter = emitter;
    }

    /** The data class copy: each set bit of mask (bit 0 = angle … bit 13 = emitter) keeps the party's own value. */
    public static Party copy$default(Party p, int angle, int spread, float speed, float maxSpeed, float damping, List size,
                                     List colors, List shapes, long timeToLive, boolean fadeOutEnabled, Position position,
                                     int delay, Rotation rotation, EmitterConfig emitter, int mask, Object unused) {
        return new Party((mask & 1) != 0 ? p.angle : angle, (mask & 2) != 0 ? p.spread : spread,
                (mask & 4) != 0 ? p.speed : speed, (mask & 8) != 0 ? p.maxSpeed : maxSpeed,
                (mask & 16) != 0 ? p.damping : damping, (mask & 32) != 0 ? p.size : size,
                (mask & 64) != 0 ? p.colors : colors, (mask & 128) != 0 ? p.shapes : shapes,
                (mask & 256) != 0 ? p.timeToLive : timeToLive, (mask & 512) != 0 ? p.fadeOutEnabled : fadeOutEnabled,
                (mask & 1024) != 0 ? p.position : position, (mask & 2048) != 0 ? p.delay : delay,
                (mask & 4096) != 0 ? p.rotation : rotation, (mask & 8192) != 0 ? p.emitter : emitter);
    }
}
