/*
 * Shared base whose single data field takes a different type depending on kind and constructor,
 * with each group of methods assuming one of those types. A ShimmerConfig (kind 5) is filled from
 * styled attributes by readAttributes and turned into gradient colors and stops by computeBounds.
 * A Class drives the tagged-object checks in checkType, parseFrom and readExplicit. An ArrayDeque
 * backs the capped pool in addToPool, and a List backs getItems, isReady and the kind 2 toString.
 * Calling a method that expects a different type fails with a ClassCastException at its cast.
 */
package unnamed;

import android.content.res.TypedArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

public abstract class ValueHolder implements ItemSource3, ResourceFetcher {

    /**
     * Untyped payload whose real type is fixed by the constructor used. Kind alone does not always
     * reveal it, since the two-argument constructor stores any object.
     */
    public final  Object data;
    /**
     * Switch value for equals, hashCode and toString; the one-argument int constructor also uses
     * it to pick data's type.
     */
    public final int kind;

    public ValueHolder(Object data, int kind) {

        this.kind  = kind;
        this.data = data;

    }

    /**
     * Kind is fixed at 1 here, and the content type is passed to AppLog.notNull before being
     * stored.
     */
    public ValueHolder(ContentType contentType) {
        this.kind = 1;
        AppLog.notNull(contentType, "Content type");
        this.data = contentType;
    }

    public ValueHolder(int kind)
    {
        this.kind = kind;

        // Kind 5 gets a fresh ShimmerConfig; every other kind gets an empty deque with initial
        // capacity 20, which matches the pool cap in addToPool.
        switch (kind)
        {
            case 5:
                data = new ShimmerConfig();
                break;
            default:
                char[] chars = CollectionUtils.CHAR_TABLE;
                data = new ArrayDeque(20);

        }

    }

    public abstract String getContentType();

    public abstract void writeTo(ByteArrayOutputStream out) throws IOException;

    public abstract long getSize();

    public abstract String getTypeName();


    /**
     * Rewrites the config's colors and positions arrays in place and returns the same config; both
     * arrays must hold at least four entries.
     */
    public ShimmerConfig computeBounds()
    {

        ShimmerConfig config = (ShimmerConfig) data;

        int shape = config.shape;
        int[] colors = config.colors;
        float[] positions = config.positions;

        // Shape 1 puts the highlight at the start and fades to base; other shapes put a highlight
        // band between two base edges.
        if (shape != 1)
        {

            colors[0] = config.baseColor;
            colors[1] = colors[2] = config.highlightColor;
            colors[3] = config.baseColor;

        } else
        {
            colors[0] = colors[1] = config.highlightColor;
            colors[2] = config.baseColor;
            colors[3] = config.baseColor;
        }

        // Gradient positions
        if (shape != 1)
        {
            // Stops sit symmetrically around 0.5; for example, intensity 0 and dropoff 0.5 give
            // 0.25, 0.4995, 0.5005 and 0.75. The 0.001 keeps the inner stops apart when intensity
            // is 0, and clamping keeps every stop within 0..1.
            float leftShimmerPosition = (1f - config.intensity - config.dropoff) / 2f;
            float leftInnerPosition = (1f - config.intensity - 0.001f) / 2f;
            float rightInnerPosition = (1f + config.intensity + 0.001f) / 2f;
            float rightShimmerPosition = (1f + config.intensity + config.dropoff) / 2f;
            positions[0] = Math.max(leftShimmerPosition, 0f);
            positions[1] = Math.max(leftInnerPosition, 0f);
            positions[2] = Math.min(rightInnerPosition, 1f);
            positions[3] = Math.min(rightShimmerPosition, 1f);
        } else
        {
            // Stops run from 0 to 1; for example, intensity 0.2 and dropoff 0.5 give 0, 0.2, 0.7
            // and 1, and the middle two are capped at 1.
            float shimmerPosition = config.intensity;
            float shimmerDropoffPosition = config.intensity + config.dropoff;
            positions[0] = 0f;
            positions[1] = Math.min(shimmerPosition, 1f);
            positions[2] = Math.min(shimmerDropoffPosition, 1f);
            positions[3] = 1f;
        }

        return config;

    }


    /**
     * Requires data to be a Class. Throws when obj is not an instance of it, and a null obj fails
     * at getClass while the message is built.
     */
    public void checkType(Asn1Primitive2 obj)
    {
        if (!((Class) data).isInstance(obj))
        {
            throw new IllegalStateException("unexpected object: " + obj.getClass().getName());
        }
    }


    /**
     * Copies each present attribute onto the config in data, leaving absent ones at their current
     * values, then returns newInstance() rather than this.
     */
    public ValueHolder readAttributes(final TypedArray a){

        ShimmerConfig config = (ShimmerConfig) data;
        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_clip_to_children))
        {
            config.clipToChildren = a.getBoolean(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_clip_to_children, config.clipToChildren);
        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_auto_start))
        {
            config.autoStart = a.getBoolean(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_auto_start, config.autoStart);
        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_base_alpha)) {
            // Alpha is clamped to 0..1, scaled to 0..255 and truncated, then replaces only the top
            // byte; for example, 0.3 gives (int) 76.5 = 76.
            float baseAlpha = a.getFloat(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_base_alpha, 0.3f);
            int alpha = (int) (255f * Math.min(1.0f, Math.max(0.0f, baseAlpha)));
            config.baseColor = (config.baseColor & 0x00FFFFFF) | (alpha << 24);
        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_highlight_alpha))
        {
            float alpha_ = a.getFloat(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_highlight_alpha, 1.0f);
            int alpha = (int) (255f * Math.min(1.0f, Math.max(0.0f, alpha_)));
            config.highlightColor = (config.highlightColor & 0x00FFFFFF) | (alpha << 24);
        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_duration))
        {  long duration_ = a.getInt(
                ShimmerStyleable.ShimmerFrameLayout_shimmer_duration, (int) config.animationDuration);
            // The value is read as an int, so the stored long default is narrowed for the
            // fallback. A negative value throws after earlier attributes have already been
            // applied.
            if (duration_ < 0)
            {
                throw new IllegalArgumentException("Given a negative duration: " + duration_);
            }
            config.animationDuration = duration_;
        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_count))
        {
            config.repeatCount = a.getInt(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_count, config.repeatCount);
        }


        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_delay))
        {
            long delay_ = a.getInt(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_delay, (int) config.repeatDelay);
            if (delay_ < 0)
            {
                throw new IllegalArgumentException("Given a negative repeat delay: " + delay_);
            }
            config.repeatDelay = delay_;
        }


        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_mode))
        {
            config.repeatMode = a.getInt(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_mode, config.repeatMode);

        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_direction))
        {
            int index = a.getInt(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_direction, config.direction);
            // Unknown direction values collapse to 0, as do unknown shape values below.
            switch (index)
            {
                case 1:
                    config.direction = 1;
                    break;
                case 2:
                    config.direction = 2;
                    break;
                case 3:
                    config.direction = 3;
                    break;
                case 0:
                default:
                    config.direction = 0;
            }
        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_shape))
        {
            int index = a.getInt(ShimmerStyleable.ShimmerFrameLayout_shimmer_shape,
                    config.shape);
            switch (index)
            {
                case 1:
                    config.shape = 1;
                    break;
                case 0:
                default:
                    config.shape = 0;
            }
        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_dropoff))
        {
            float dropoff =
                    a.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_dropoff, config.dropoff);
            // Dropoff, the fixed sizes, intensity and the two ratios reject only negatives; zero
            // and large values pass.
            if (dropoff < 0)
            {
                throw new IllegalArgumentException("Given invalid dropoff value: " + dropoff);
            }
            config.dropoff = dropoff;
        }


        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_fixed_width))
        {
            int fixedWidth = a.getDimensionPixelSize(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_fixed_width, config.fixedWidth);
            if (fixedWidth < 0)
            {
                throw new IllegalArgumentException("Given invalid width: " + fixedWidth);
            }
            config.fixedWidth = fixedWidth;
        }

        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_fixed_height))
        {
            int fixedHeight = a.getDimensionPixelSize(
                    ShimmerStyleable.ShimmerFrameLayout_shimmer_fixed_height, config.fixedHeight);
            if (fixedHeight < 0)
            {
                throw new IllegalArgumentException("Given invalid height: " + fixedHeight);
            }
            config.fixedHeight = fixedHeight;
        }


        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_intensity))
        {
            float intensity =
                    a.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_intensity, config.intensity);
            if (intensity < 0)
            {
                throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
            }
            config.intensity = intensity;
        }


        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_width_ratio))
        {
            float widthRatio =
                    a.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_width_ratio, config.widthRatio);
            if (widthRatio < 0)
            {
                throw new IllegalArgumentException("Given invalid width ratio: " + widthRatio);
            }
            config.widthRatio = widthRatio;
        }


        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_height_ratio))
        {
            float heightRatio =
                    a.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_height_ratio, config.heightRatio);
            if (heightRatio < 0)
            {
                throw new IllegalArgumentException("Given invalid height ratio: " + heightRatio);
            }
            config.heightRatio = heightRatio;
        }


        if (a.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_tilt))
        {
            config.tilt =
                    a.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_tilt, config.tilt);
        }


        return newInstance();

    }

    public abstract ValueHolder newInstance();

    /**
     * Parses the bytes, then requires the result to match the Class in data via checkType.
     */
    public Asn1Primitive2 parseFrom(byte[] bytes) throws IOException
    {
        Asn1Primitive2 obj = Asn1Primitive2.fromByteArray(bytes);
        checkType(obj);
        return obj;
    }


    @Override
    public boolean equals(Object obj)
    {
        // Both branches end in Object's identity comparison, since the class has no superclass
        // other than Object.
        switch (kind)
        {
            case 0 :
                return this == obj;
            default:
                return super.equals(obj);
        }
    }

    public Asn1Primitive2 decodeConstructed(Asn1Sequence sequence)
    {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public Asn1Primitive2 decodePrimitive(LiteralByteArray octets)
    {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    @Override
    public List getItems() {
        return (List) this.data;
    }

    @Override
    public int hashCode()
    {
        switch (kind)
        {
            case 0:
                return super.hashCode();
            default:
                return super.hashCode();
        }
    }

    /**
     * Ready when there are no keyframes, or exactly one that reports itself static.
     */
    @Override
    public boolean isReady()
    {
        return ((List) this.data).isEmpty() || ((List) this.data).size() == 1 && ((Interpolator2) ((List) this.data).get(0)).isStatic();
    }

    /**
     * Only context-specific tags, class value 128, are accepted. With declaredExplicit the tag
     * must be explicit. Otherwise explicitness 1 is rejected, 3 rebuilds a constructed form, 4
     * decodes by shape, and other values take the inner object as is. Every path ends in
     * checkType.
     */
    public Asn1Primitive2 readExplicit(Asn1TaggedObject taggedObject, boolean declaredExplicit)
    {
        if (128 != taggedObject.tagClass)
        {
            throw new IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags");
        }

        Asn1Encodable2 o = taggedObject.object;
        Asn1Primitive2 result = null;

        if (declaredExplicit)
        {
            if (!taggedObject.isExplicit())
            {
                throw new IllegalStateException("object explicit - implicit expected.");
            }

           result = o.toPrimitive();

            checkType(result);
        }

        else
        {
            int explicitness = taggedObject.explicitness;

            if (1 == explicitness)
            {
                throw new IllegalStateException("object explicit - implicit expected.");
            }
            switch (explicitness)
            {
                // These decoders throw in this class, so explicitness 3 and 4 succeed only where a
                // subclass overrides them.
                case 3:
                    result = decodeConstructed(taggedObject.rebuildConstructed(o.toPrimitive()));
                    break;
                case 4:
                    result = o.toPrimitive();
                    if (result instanceof Asn1Sequence)
                    {
                        result = decodeConstructed((Asn1Sequence) result);
                    }
                    else
                    {
                        result = decodePrimitive((LiteralByteArray) result);
                    }
                    break;
                default:
                    result = o.toPrimitive();
                    checkType(result);
            }
        }

        checkType(result);
        return result;
    }

    /**
     * Pools at most 20 entries; offers beyond that are dropped, not queued.
     */
    public void addToPool(PooledItem entry)
    {
        ArrayDeque pool = (ArrayDeque) data;

        if (pool.size() < 20)
        {
            pool.offer(entry);
        }
    }

    @Override
    public ModelLoader createHandler(AppStateManager in)
    {
        // Requires data to be a MultiIconEvent; each call builds a new ObserverImpl with it and
        // the constant 2.
        return new ObserverImpl((MultiIconEvent) this.data, 2);
    }

    @Override
    public String toString()
    {
        switch (this.kind)
        {
            case 2:
                StringBuilder builder =
                        new StringBuilder();
                List values = (List) this.data;
                // An empty list yields an empty string; otherwise the result reads values=[...],
                // built from the list's elements.
                if (!values.isEmpty()) {
                    builder.append("values=").append(Arrays.toString(values.toArray()));

                }

                return builder.toString();

            default:
                return super.toString();
        }
    }

}
