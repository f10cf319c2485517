/*
 * Calls View setters through helper classes, each one guarded by a static flag. The first
 * NoSuchMethodError from a helper clears its flag, and from then on the matching method silently
 * does nothing.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

public class ViewUtilsImpl extends ActivityUtils2 {
    /**
     * The flags start true, and the methods here only ever set them to false. They are static, so
     * one failure disables that call for all instances.
     */
    public static boolean canUseAnimationMatrix = true;
    public static boolean canUseInverseAnimationMatrix = true;
    public static boolean canUseLeftTopRightBottom = true;
    public static boolean canUseTransitionAlpha = true;

    @Override
    public void setTransitionAlpha(View view, int resId) {
        // On API 28 the parent class handles transition alpha instead of the direct call.
        if (Build.VERSION.SDK_INT == 28) {
            super.setTransitionAlpha(view, resId);
        } else if (canUseTransitionAlpha) {
            try {
                TransitionAlphaImpl.setTransitionAlpha(view, resId);
            } catch (NoSuchMethodError unused) {
                canUseTransitionAlpha = false;
            }
        }
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        // When the flag is false nothing happens, so the view's bounds stay as they were.
        if (canUseLeftTopRightBottom) {
            try {
                LeftTopRightImpl.setLeftTopRightBottom(view, left, top, right, bottom);
            } catch (NoSuchMethodError unused) {
                canUseLeftTopRightBottom = false;
            }
        }
    }

    public void setAnimationMatrix(View view, Matrix matrix) {
        if (canUseAnimationMatrix) {
            try {
                MatrixImpl.setAnimationMatrix(view, matrix);
            } catch (NoSuchMethodError unused) {
                canUseAnimationMatrix = false;
            }
        }
    }

    public void setInverseAnimationMatrix(View view, Matrix matrix) {
        if (canUseInverseAnimationMatrix) {
            try {
                MatrixImpl.setInverseAnimationMatrix(view, matrix);
            } catch (NoSuchMethodError unused) {
                canUseInverseAnimationMatrix = false;
            }
        }
    }
}
