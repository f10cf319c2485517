/*
 * Evaluates a point along a keyframe's Path for a given fraction of that keyframe. It falls back
 * to the start value when there is no path and lets a registered value callback override the
 * result.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathPointFollower extends ValueEvaluator {
    public PathKeyframe lastPath;
    public final PathMeasure pathMeasure = new PathMeasure();
    public final float[] pos = new float[2];
    public final PointF tempPoint = new PointF();
    public final float[] tan = new float[2];

    public PathPointFollower(List list) {
        super(list);
    }

    @Override
    public final Object getValue(KeyframeValue keyframe, float fraction) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            PointF callbackValue = (PointF) valueCallback.setValues(pathKeyframe.startFrame, pathKeyframe.endFrame.floatValue(), (PointF) pathKeyframe.startValue, (PointF) pathKeyframe.endValue, getCurrentKeyframeProgress(), fraction, this.progress);
            if (callbackValue != null) {
                return callbackValue;
            }
        }
        // PathMeasure is reset only when the keyframe object changes, so repeated frames on one
        // segment reuse its measured length.
        if (this.lastPath != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastPath = pathKeyframe;
        }
        float length = this.pathMeasure.getLength();
        float[] position = this.pos;
        // For a 200-unit path and fraction 0.25 the distance is 50. A fraction of 1.1 gives 220,
        // which getPosTan clamps to the end point before the 20-unit overshoot is added.
        float distance = fraction * length;
        float[] tangent = this.tan;
        this.pathMeasure.getPosTan(distance, position, tangent);
        PointF point = this.tempPoint;
        point.set(position[0], position[1]);
        // Outside the path, extrapolate along the end tangent.
        if (distance < 0.0f) {
            point.offset(tangent[0] * distance, distance * tangent[1]);
        } else if (distance > length) {
            float overshoot = distance - length;
            point.offset(tangent[0] * overshoot, overshoot * tangent[1]);
        }
        // The same PointF instance is returned on every call, so a caller that keeps it must copy
        // it before the next evaluation.
        return point;
    }
}
