/*
 * Reads one animation keyframe from a JSON reader into an Interpolator2 that holds start and end
 * values, a time, easing and optional path control points. parseKeyframe selects property names by
 * index against keyframeNames, converts values through the supplied FloatConverter, and passes
 * tangent pairs to createInterpolator, which clamps them and builds a path-based easing curve. The
 * flags pick one of three shapes: a static value, a keyframe with one shared easing, or a
 * multi-dimensional keyframe whose x and y components can each get their own easing.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class KeyframeParser {
    /**
     * Shared default easing, reused for holds and for keyframes that lack a complete tangent pair
     * instead of allocating one per keyframe.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Index order matters because parseKeyframe switches on it: 0 is time t, 1 start s, 2 end e, 3
     * out tangent o, 4 in tangent i, 5 hold h, and 6 and 7 are the path control points to and ti.
     */
    public static final TaggedPair keyframeNames = TaggedPair.ofOptions("t", "s", "e", "o", "i", "h", "to", "ti");
    /**
     * Keys inside a split-tangent object: index 0 is the x axis and index 1 the y axis.
     */
    public static final TaggedPair pathKeys = TaggedPair.ofOptions("x", "y");

    /**
     * Both points are changed in place: each x is clamped to [-1, 1] and each y to [-100, 100]
     * before the curve is built, so (1.5, 200) becomes (1.0, 100.0) and the caller's PointF
     * objects keep the clamped values.
     */
    public static Interpolator createInterpolator(PointF controlPoint1, PointF controlPoint2) {
        controlPoint1.x = Interpolations.clamp(controlPoint1.x, -1.0f, 1.0f);
        controlPoint1.y = Interpolations.clamp(controlPoint1.y, -100.0f, 100.0f);
        controlPoint2.x = Interpolations.clamp(controlPoint2.x, -1.0f, 1.0f);
        controlPoint2.y = Interpolations.clamp(controlPoint2.y, -100.0f, 100.0f);
        StreamState streamState = StreamUtils.instance;
        StateSnapshot snapshotBefore = SharedState.current;
        Interpolator interpolator;
        // PathInterpolators.create rejects a curve whose path loops back on itself. For that exact
        // message the curve is retried with Math.min(x, 1) for the first point and Math.max(x, 0)
        // for the second. Any other IllegalArgumentException falls back to a new linear
        // interpolator.
        try {
            interpolator = PathInterpolators.create(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
        } catch (IllegalArgumentException e) {
            if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                interpolator = PathInterpolators.create(Math.min(controlPoint1.x, 1.0f), controlPoint1.y, Math.max(controlPoint2.x, 0.0f), controlPoint2.y);
            } else {
                interpolator = new LinearInterpolator();
            }
        }
        StateSnapshot snapshotAfter = SharedState.current;
        return interpolator;
    }

    /**
     * The flags choose the branch. animated with multiDimensional reads a keyframe object that may
     * carry per-axis tangents, animated alone reads a keyframe object with one tangent pair, and
     * neither converts the current JSON value as a static keyframe. scale applies to values and
     * path control points, and also to plain tangents in the multi-dimensional branch, while the
     * other animated branch reads tangents with a factor of 1.0.
     */
    public static Interpolator2 parseKeyframe(ImageSource2 reader, CacheEntry cacheEntry, float scale, FloatConverter floatConverter, boolean animated, boolean multiDimensional) throws DecodeException {
        if (animated && multiDimensional) {
            reader.beginObject();
            // Defaults for absent keys: time 0, null start and end values, no hold, and no
            // tangents or control points.
            float time = 0.0f;
            Object startValue = null;
            Object endValue = null;
            boolean hold = false;
            PointF outTangent = null;
            PointF inTangent = null;
            PointF xOutTangent = null;
            PointF yOutTangent = null;
            PointF xInTangent = null;
            PointF yInTangent = null;
            PointF pathControlPoint1 = null;
            PointF pathControlPoint2 = null;
            while (reader.hasNext()) {
                // A name not in keyframeNames gives an index outside 0..7 and falls to default,
                // where its value is skipped so the reader stays aligned.
                switch (reader.selectName(keyframeNames)) {
                    case 0:
                        time = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = floatConverter.convert(reader, scale);
                        break;
                    case 2:
                        endValue = floatConverter.convert(reader, scale);
                        break;
                    case 3:
                        // An object here holds per-axis tangents. Any other form is read as a
                        // single point multiplied by scale.
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            // separate tangents for the x and y dimensions
                            reader.beginObject();
                            // Each axis accepts a number, used for both of its components, or an
                            // array of one or two numbers. x: [0.2, 0.7] gives x0 0.2 and x1 0.7,
                            // x: 0.4 gives both 0.4, and an axis that is absent leaves both at 0.
                            float x0 = 0.0f;
                            float y0 = 0.0f;
                            float x1 = 0.0f;
                            float y1 = 0.0f;
                            while (reader.hasNext()) {
                                int index = reader.selectName(pathKeys);
                                if (index == 0) {
                                    if (reader.peek() == JsonToken.NUMBER) {
                                        x1 = (float) reader.nextDouble();
                                        x0 = x1;
                                    } else {
                                        reader.beginArray();
                                        x0 = (float) reader.nextDouble();
                                        if (reader.peek() == JsonToken.NUMBER) {
                                            x1 = (float) reader.nextDouble();
                                        } else {
                                            x1 = x0;
                                        }
                                        reader.endArray();
                                    }
                                } else if (index == 1) {
                                    if (reader.peek() == JsonToken.NUMBER) {
                                        y1 = (float) reader.nextDouble();
                                        y0 = y1;
                                    } else {
                                        reader.beginArray();
                                        y0 = (float) reader.nextDouble();
                                        if (reader.peek() == JsonToken.NUMBER) {
                                            y1 = (float) reader.nextDouble();
                                        } else {
                                            y1 = y0;
                                        }
                                        reader.endArray();
                                    }
                                } else {
                                    reader.skipValue();
                                }
                            }
                            // The first entries of x and y form the tangent for the x dimension
                            // and the second entries the tangent for the y dimension. x [0.2, 0.7]
                            // with y [0.1, 0.9] gives (0.2, 0.1) and (0.7, 0.9).
                            xOutTangent = new PointF(x0, y0);
                            yOutTangent = new PointF(x1, y1);
                            reader.endObject();
                        } else {
                            outTangent = JsonPoints.readPoint(reader, scale);
                        }
                        break;
                    case 4:
                        // Same parsing as the out tangent, producing the in tangents for the x and
                        // y dimensions.
                        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                            // separate tangents for the x and y dimensions
                            reader.beginObject();
                            float x0 = 0.0f;
                            float y0 = 0.0f;
                            float x1 = 0.0f;
                            float y1 = 0.0f;
                            while (reader.hasNext()) {
                                int index = reader.selectName(pathKeys);
                                if (index == 0) {
                                    if (reader.peek() == JsonToken.NUMBER) {
                                        x1 = (float) reader.nextDouble();
                                        x0 = x1;
                                    } else {
                                        reader.beginArray();
                                        x0 = (float) reader.nextDouble();
                                        if (reader.peek() == JsonToken.NUMBER) {
                                            x1 = (float) reader.nextDouble();
                                        } else {
                                            x1 = x0;
                                        }
                                        reader.endArray();
                                    }
                                } else if (index == 1) {
                                    if (reader.peek() == JsonToken.NUMBER) {
                                        y1 = (float) reader.nextDouble();
                                        y0 = y1;
                                    } else {
                                        reader.beginArray();
                                        y0 = (float) reader.nextDouble();
                                        if (reader.peek() == JsonToken.NUMBER) {
                                            y1 = (float) reader.nextDouble();
                                        } else {
                                            y1 = y0;
                                        }
                                        reader.endArray();
                                    }
                                } else {
                                    reader.skipValue();
                                }
                            }
                            xInTangent = new PointF(x0, y0);
                            yInTangent = new PointF(x1, y1);
                            reader.endObject();
                        } else {
                            inTangent = JsonPoints.readPoint(reader, scale);
                        }
                        break;
                    case 5:
                        // Only the integer 1 marks a hold. Any other integer leaves hold false.
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        pathControlPoint1 = JsonPoints.readPoint(reader, scale);
                        break;
                    case 7:
                        pathControlPoint2 = JsonPoints.readPoint(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // Starts as the shared linear curve, which stays in place for a hold and for
            // incomplete tangent data.
            Interpolator interpolator = linearInterpolator;
            reader.endObject();
            Interpolator xInterpolator;
            Interpolator yInterpolator;
            // A hold copies the start value into the end value so the value stays constant over
            // the segment. Tangents count only as complete sets: a shared out/in pair takes
            // priority over split tangents, and split tangents need all four points.
            if (hold) {
                endValue = startValue;
                xInterpolator = null;
                yInterpolator = null;
            } else if (outTangent != null && inTangent != null) {
                interpolator = createInterpolator(outTangent, inTangent);
                xInterpolator = null;
                yInterpolator = null;
            } else if (xOutTangent != null && yOutTangent != null && xInTangent != null && yInTangent != null) {
                xInterpolator = createInterpolator(xOutTangent, xInTangent);
                yInterpolator = createInterpolator(yOutTangent, yInTangent);
                interpolator = null;
            } else {
                xInterpolator = null;
                yInterpolator = null;
            }
            Interpolator2 keyframe;
            // Per-axis easing uses the constructor that takes two interpolators. Otherwise the
            // single-interpolator constructor gets either the tangent curve or the linear default.
            if (xInterpolator != null && yInterpolator != null) {
                keyframe = new Interpolator2(cacheEntry, startValue, endValue, xInterpolator, yInterpolator, time);
            } else {
                keyframe = new Interpolator2(cacheEntry, startValue, endValue, interpolator, time, null);
            }
            // Path control points are assigned after construction and stay null when the keys were
            // absent.
            keyframe.pathControlPoint1 = pathControlPoint1;
            keyframe.pathControlPoint2 = pathControlPoint2;
            return keyframe;
        }
        // Single-dimension keyframe: tangents are read unscaled with a factor of 1.0, unlike the
        // values and path control points.
        if (animated) {
            reader.beginObject();
            Object startValue = null;
            PointF inTangent = null;
            boolean hold = false;
            float time = 0.0f;
            PointF outTangent = null;
            PointF pathControlPoint1 = null;
            PointF pathControlPoint2 = null;
            Object endValue = null;
            while (reader.hasNext()) {
                switch (reader.selectName(keyframeNames)) {
                    case 0:
                        time = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = floatConverter.convert(reader, scale);
                        break;
                    case 2:
                        endValue = floatConverter.convert(reader, scale);
                        break;
                    case 3:
                        outTangent = JsonPoints.readPoint(reader, 1.0f);
                        break;
                    case 4:
                        inTangent = JsonPoints.readPoint(reader, 1.0f);
                        break;
                    case 5:
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        pathControlPoint1 = JsonPoints.readPoint(reader, scale);
                        break;
                    case 7:
                        pathControlPoint2 = JsonPoints.readPoint(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            Interpolator interpolator;
            // As in the branch above, a hold repeats the start value and keeps linear easing, and
            // a missing out or in tangent also gives linear easing.
            if (hold) {
                endValue = startValue;
                interpolator = linearInterpolator;
            } else if (outTangent != null && inTangent != null) {
                interpolator = createInterpolator(outTangent, inTangent);
            } else {
                interpolator = linearInterpolator;
            }
            Interpolator2 keyframe = new Interpolator2(cacheEntry, startValue, endValue, interpolator, time, null);
            keyframe.pathControlPoint1 = pathControlPoint1;
            keyframe.pathControlPoint2 = pathControlPoint2;
            return keyframe;
        }
        // Not animated: the whole current value is converted and wrapped as a static keyframe with
        // no time or easing.
        Object value = floatConverter.convert(reader, scale);
        return new Interpolator2(value);
    }
}
