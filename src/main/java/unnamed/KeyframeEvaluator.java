/*
 * Interpolates between a keyframe's start and end values for one of three value kinds fixed by
 * type, writing each result into a single output object created in the constructor. Type 1 handles
 * points and overrides both evaluate paths, type 2 interpolates width and height, and type 0
 * interpolates gradient stops and colors. When a value callback is set, it may supply the result
 * instead for points and sizes. Because output is reused, each call overwrites the previous
 * result, so callers that keep a value must copy it first.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Keyframe animation over gradient colors (type 0), points (type 1) or sizes (type 2).
 */
public final class KeyframeEvaluator extends PathKeyframeAnimation {
  /**
   * Shared result object. Its class matches type, and for gradients its arrays are sized once and
   * never grow.
   */
  public final Object output;
  public final int type;

  public KeyframeEvaluator(List interpolators, int type) {
    super(interpolators);
    this.type = type;
    switch (type) {
      case 1:
        output = new PointF();
        break;
      case 2:
        output = new FloatSize();
        break;
      case 0:
      default:
        // Sizes the gradient output to the longest start color array; for example, start values
        // with 3 and 5 colors give arrays of length 5. Null start values are skipped.
        int maxLength = 0;
        for (int i = 0; i < interpolators.size(); i++) {
          GradientColors frame = (GradientColors) ((Interpolator2) interpolators.get(i)).startValue;
          if (frame != null) {
            maxLength = Math.max(maxLength, frame.colors.length);
          }
        }
        output = new GradientColors(new float[maxLength], new int[maxLength]);
    }
  }

  @Override
  public Object evaluateWithTimes(Interpolator2 interpolator2, float startProgress, float localStartProgress, float localEndProgress) {
    switch (type) {
      case 1:
        return evaluatePoint(interpolator2, startProgress, localStartProgress, localEndProgress);
      default:
        // Only points use separate local progress values; the other types defer to the parent.
        return super.evaluateWithTimes(interpolator2, startProgress, localStartProgress, localEndProgress);
    }
  }

  @Override
  public final Object evaluate(Interpolator2 keyframe, float progress) {
    switch (type) {
      case 1:
        return evaluatePoint(keyframe, progress, progress, progress);
      default:
        // Reached for type 2 and for any type other than 0 and 1; both values are cast to
        // FloatSize.
        Object startValueObj = keyframe.startValue;
        Object endValueObj = keyframe.endValue;

        if (startValueObj != null && endValueObj != null) {
          FloatSize startValue = (FloatSize) startValueObj;
          FloatSize endValue = (FloatSize) endValueObj;

          if (this.valueCallback != null) {
            // A non-null callback result wins and output is left untouched; a null result falls
            // back to linear interpolation.
            FloatSize value = (FloatSize) this.valueCallback.setValues(keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress, getLinearKeyframeProgress(), this.progress);
            if (value != null) {
              return value;
            }
          }

          float width = Interpolations.lerp(startValue.width, endValue.width, progress);
          float height = Interpolations.lerp(startValue.height, endValue.height, progress);

          FloatSize interpolatedSize = (FloatSize) output;
          interpolatedSize.width = width;
          interpolatedSize.height = height;

          return interpolatedSize;
        } else {
          throw new IllegalStateException("Missing values for keyframe.");
        }
      case 0:
        GradientColors colors1 = (GradientColors) keyframe.startValue;
        GradientColors colors2 = (GradientColors) keyframe.endValue;

        // Reuses the same output object instead of allocating a new one.
        GradientColors lerpResult = (GradientColors) output;

        if (colors1.equals(colors2)) {
          lerpResult.copyFrom(colors1);
          return lerpResult;
        }

        // Progress outside 0..1 snaps to the nearer end gradient instead of extrapolating.
        if (progress <= 0f) {
          lerpResult.copyFrom(colors1);
          return lerpResult;
        }

        if (progress >= 1f) {
          lerpResult.copyFrom(colors2);
          return lerpResult;
        }

        int[] colors1Array = colors1.colors;
        int[] colors2Array = colors2.colors;
        // Stop-by-stop interpolation needs equal lengths, so mismatched gradients throw rather
        // than being mixed.
        if (colors1Array.length != colors2Array.length) {
          throw new IllegalArgumentException(
                  "Cannot interpolate between gradients. Lengths vary ("
                          + colors1Array.length
                          + " vs "
                          + colors2Array.length
                          + ")");
        }

        for (int i = 0; i < colors1Array.length; i++) {
          lerpResult.positions[i] = Interpolations.lerp(colors1.positions[i], colors2.positions[i], progress);
          lerpResult.colors[i] = AppUtils.interpolateColor(
                  progress,
                  colors1Array[i],
                  colors2Array[i]);
        }
        // Pads trailing slots with the last interpolated stop. For example, 3 colors in an output
        // of length 5 copy slot 2 into slots 3 and 4, so the unused slots repeat the final stop.
        for (int i = colors1Array.length; i < lerpResult.positions.length; i++) {
          lerpResult.positions[i] = lerpResult.positions[colors1Array.length - 1];
          lerpResult.colors[i] = lerpResult.colors[colors1Array.length - 1];
        }

        return lerpResult;
    }
  }

  public PointF evaluatePoint(Interpolator2 keyframe, float startProgress, float localStartProgress, float localEndProgress) {
    Object startValueObj = keyframe.startValue;
    Object endValueObj = keyframe.endValue;

    if (startValueObj != null && endValueObj != null) {
      PointF startValue = (PointF) startValueObj;
      PointF endValue = (PointF) endValueObj;

      if (this.valueCallback != null) {
        PointF value = (PointF) this.valueCallback.setValues(keyframe.startFrame, keyframe.endFrame, startValue, endValue, startProgress, getLinearKeyframeProgress(), this.progress);
        if (value != null) {
          return value;
        }
      }

      PointF point = (PointF) this.output;
      // X is blended with localStartProgress and y with localEndProgress, so the two axes can
      // advance at different rates; evaluate passes the same progress for all three.
      point.set(
          CommonHelpers.scaleDelta(endValue.x, startValue.x, localStartProgress, startValue.x),
          CommonHelpers.scaleDelta(endValue.y, startValue.y, localEndProgress, startValue.y));
      return point;
    } else {
      throw new IllegalStateException("Missing values for keyframe.");
    }
  }
}
