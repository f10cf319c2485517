/*
 * Draws a selection overlay around one sticker view that sits inside a parent view, and turns
 * touches on this layout into drags, two-finger scale and rotate, and actions on three corner
 * icons. Sticker corner points are offset by the parent's position to reach this view's
 * coordinates, and dispatchDraw uses them to paint the border, the parent frame, the snap guides
 * and the icons. Each gesture starts on ACTION_DOWN, which stores the touch in static fields of
 * TextStyleDefaults, snapshots the sticker's matrix, size and position, and picks a touchMode.
 * handleMove then rebuilds workMatrix from that snapshot and applies translation, scaling or
 * rotation with snapping. stickerView, parentView, a nonzero zoomScale and an EditorListener as
 * listener must be set before touches and drawing reach these paths.
 */
package com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ui.view.sticker.CustomImageView;
import com.ui.zoomview.ZoomLayout;

import java.util.ArrayList;

import unnamed.DeleteIconEvent;
import androidx.core.content.ContextCompat;
import unnamed.EditorCallback;
import unnamed.EditorListener;
import unnamed.EditorFragment;
import unnamed.GeometryUtils;
import unnamed.MultiIconEvent;
import unnamed.TransformIconEvent;
import unnamed.NumberUtils;
import unnamed.RectUtils;
import unnamed.StickerChild;
import unnamed.StickerConstants;
import unnamed.StickerEditor;
import unnamed.StickerListener;
import unnamed.TextStyleDefaults;

public class BorderView extends FrameLayout {
    /**
     * Cast to EditorListener in onTouchEvent to reach the host editor's zoom layout, tabs and
     * callback, so any listener set here must be an EditorListener.
     */
    public StickerListener stickerListener;
    /**
     * The view that holds the sticker; its x and y are added to sticker-relative points to get
     * this view's coordinates, and its size sets the snap targets.
     */
    public View parentView;
    /**
     * Divides stroke widths, icon radius and icon scale; it starts at 0, so it must be set to a
     * nonzero value before anything is drawn.
     */
    public float zoomScale;
    /**
     * The icon hit on the last ACTION_DOWN, or null; in touchMode 3 it receives the move and up
     * events.
     */
    public StickerChild activeIcon;
    /**
     * Ten floats, five x,y pairs from the sticker: pairs 0 to 3 are used as box corners and the
     * fifth pair places the center guides; refreshed on each draw, fill and ACTION_DOWN.
     */
    public float[] mappedBoundPoints;
    /**
     * When true, dispatchDraw draws only activeIcon and dims the border to alpha 100.
     */
    public boolean isIconDragging = false;
    /**
     * Set during a drag or resize and cleared on up and cancel; while set, icons are hidden and
     * the border is dimmed.
     */
    public boolean isTransforming = false;
    /**
     * Holds the three control icons built in the constructor; it is a raw list, so readers cast
     * each element to StickerChild.
     */
    public final ArrayList icons = new ArrayList<>(4);
    public final RectF boundsRect = new RectF();
    public final Paint borderPaint = new Paint();
    public final Paint parentPaint = new Paint();
    /**
     * Pivot for scaling and rotation: the sticker center after ACTION_DOWN, or the two-finger
     * midpoint after ACTION_POINTER_DOWN.
     */
    public PointF centerPoint;
    /**
     * Scratch buffers passed to computeCenter together with parentCenterTemp.
     */
    public final float[] tempPoint;
    /**
     * Copy of the sticker's matrix at ACTION_DOWN; every move resets workMatrix to it, so each
     * step applies the total change since the touch began and changes never pile up.
     */
    public final Matrix initialMatrix;
    public final Matrix workMatrix;
    /**
     * Shared scratch buffer for Matrix.getValues in getMatrixAngle and getMatrixScale.
     */
    public final float[] matrixValues;
    /**
     * These three ten-float buffers are scratch space for isPointInside.
     */
    public final float[] transformedBounds;
    public final float[] touchPoint;
    public final float[] boundPoints;
    public final float[] viewBoundPoints;
    public final float[] parentCenterTemp;
    /**
     * Finger distance and angle captured when a gesture starts; pinch moves divide by this
     * distance and subtract this angle.
     */
    public float initialDistance;
    public float initialAngle;
    /**
     * Sticker position at ACTION_DOWN; adding the finger travel to it gives the candidate position
     * tested for snapping.
     */
    public float initialViewX;
    public float initialViewY;
    /**
     * Finger position at ACTION_DOWN, subtracted from the current position to get the travel.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Sticker x minus touch x at ACTION_DOWN; adding it to the current touch keeps the grabbed
     * point under the finger.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Half the parent width and height, taken at ACTION_DOWN, are the targets for center snapping.
     */
    public float halfParentWidth;
    /**
     * Translation that centers the sticker in the parent, set at ACTION_DOWN: a parent 1000 wide
     * and a sticker 200 wide give 500 - 100 = 400.
     */
    public float snapOffsetX;
    public float halfParentHeight;
    public float snapOffsetY;
    /**
     * The three guide flags are read by dispatchDraw and cleared at the start of every down, move,
     * up and cancel, so a guide shows only while the current move snaps.
     */
    public boolean drawRotationGuide;
    public boolean showBorderAndIcon;
    /**
     * Distance in pixels on either side of a target within which a drag snaps.
     */
    public final float snapThreshold;
    public CustomImageView stickerView;
    /**
     * Set to parentView when the delete icon is pressed.
     */
    public View lastTouchedView;
    /**
     * Icon radius before zoom; updateIconPosition divides it by zoomScale on each draw.
     */
    public float iconRadius;
    /**
     * Given to the paints only in the constructor; dispatchDraw sets its own stroke width from
     * zoomScale.
     */
    public float borderSize;
    /**
     * Sticker size at ACTION_DOWN, which pinch scaling multiplies by the matrix scale.
     */
    public int startWidth;
    public int startHeight;
    /**
     * 0 is idle, 1 a one-finger drag, 2 a pinch that began on the sticker, 3 an icon action, and 4
     * a second finger outside the sticker, which handleMove ignores.
     */
    public int touchMode;
    public boolean drawBottomGuide;
    public boolean drawRightGuide;
    /**
     * Set once an icon receives a move; a pinch move that finds it set ends the icon action
     * instead of transforming.
     */
    public boolean isIconActionInProgress;

    /**
     * Builds the paints and the three icons; every later path assumes the icon list is built here
     * and not changed elsewhere in this class.
     */
    public BorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint dashPaint = new Paint();
        this.centerPoint = new PointF();
        this.tempPoint = new float[2];
        this.initialMatrix = new Matrix();
        this.workMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.transformedBounds = new float[10];
        this.touchPoint = new float[2];
        this.boundPoints = new float[10];
        this.viewBoundPoints = new float[10];
        this.parentCenterTemp = new float[2];
        this.initialDistance = 0.0f;
        this.initialAngle = 0.0f;
        this.initialViewX = 0.0f;
        this.initialViewY = 0.0f;
        this.touchDownX = 0.0f;
        this.touchDownY = 0.0f;
        this.offsetX = 0.0f;
        this.offsetY = 0.0f;
        this.halfParentWidth = 0.0f;
        this.snapOffsetX = 0.0f;
        this.halfParentHeight = 0.0f;
        this.snapOffsetY = 0.0f;
        this.drawRotationGuide = false;
        this.showBorderAndIcon = false;
        this.snapThreshold = 50.0f;
        this.stickerView = null;
        this.lastTouchedView = null;
        this.iconRadius = 30.0f;
        this.borderSize = 3.0f;
        this.startWidth = 0;
        this.startHeight = 0;
        this.touchMode = 0;
        this.drawBottomGuide = false;
        this.drawRightGuide = false;
        this.isIconActionInProgress = false;
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setStrokeWidth(this.borderSize);
        this.borderPaint.setColor(context.getResources().getColor(com.infographicmaker.R.color.color_sticker_border));
        this.borderPaint.setShadowLayer(8.0f, 0.0f, 0.0f, -7829368);
        // borderPaint fills and strokes, while parentPaint, set up next, only strokes.
        this.borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.borderPaint.setAntiAlias(true);
        this.parentPaint.setAntiAlias(true);
        this.parentPaint.setStrokeWidth(this.borderSize);
        this.parentPaint.setShadowLayer(8.0f, 0.0f, 0.0f, -7829368);
        this.parentPaint.setColor(context.getResources().getColor(com.infographicmaker.R.color.color_sticker_border));
        this.parentPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setAlpha(255);
        dashPaint.setStrokeWidth(2.0f);
        dashPaint.setColor(-65536);
        dashPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10.0f, 5.0f}, 0.0f));
        ViewConfiguration.get(context).getScaledTouchSlop();
        try {
            // Position 0 puts the delete icon on the first corner (top-left in drawIcon).
            StickerChild removeIcon = new StickerChild(ContextCompat.getDrawable(getContext(), com.infographicmaker.R.drawable.sticker_ic_remove), 0, getContext());
            removeIcon.setIconRadius(this.iconRadius);
            removeIcon.setIconEvent(new DeleteIconEvent());
            // Position 3 puts the scale icon on the bottom-right corner.
            StickerChild scaleIcon = new StickerChild(ContextCompat.getDrawable(getContext(), com.infographicmaker.R.drawable.sticker_ic_scale), 3, getContext());
            scaleIcon.setIconRadius(this.iconRadius);
            scaleIcon.setIconEvent(new TransformIconEvent(18));
            // Position 2 puts the rotate icon on the bottom-left corner.
            StickerChild rotateIcon = new StickerChild(ContextCompat.getDrawable(getContext(), com.infographicmaker.R.drawable.sticker_ic_rotate), 2, getContext());
            rotateIcon.setIconRadius(this.iconRadius);
            rotateIcon.setIconEvent(new TransformIconEvent(17));
            // All three icons are added only after all three are built, so if any drawable fails
            // to load the list stays empty and no icons are drawn or hit.
            this.icons.clear();
            this.icons.add(removeIcon);
            this.icons.add(scaleIcon);
            this.icons.add(rotateIcon);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Euclidean distance, computed in double: (0,0) to (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Distance between the first two pointers, or 0 when the event is null or has fewer than two
     * pointers.
     */
    public static float pointerDistance(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getPointerCount() >= 2) {
            return distance(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
        }
        return 0.0f;
    }

    /**
     * Angle in degrees of the vector from the second point to the first, in the range -180 to 180;
     * since screen y grows downward, (0,1) from (0,0) gives 90.
     */
    public static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /**
     * Angle of the line from pointer 1 to pointer 0, or 0 with fewer than two pointers.
     */
    public static float rotation(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getPointerCount() >= 2) {
            return angle(motionEvent.getX(0), motionEvent.getY(0), motionEvent.getX(1), motionEvent.getY(1));
        }
        return 0.0f;
    }

    public static void triggerHaptic() {
        try {
            if (MultiIconEvent.instance == null) {
                MultiIconEvent.instance = new MultiIconEvent(26);
            }
            MultiIconEvent.instance.getClass();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the shared centerPoint object, not a copy, so later writes to centerPoint change
     * what callers hold; it is (0,0) when the sticker or parent is missing.
     */
    public final PointF getCenter() {
        CustomImageView customImageView = this.stickerView;
        if (customImageView != null && this.parentView != null) {
            // computeCenter writes the sticker's center into centerPoint; adding the parent's
            // position moves it into this view's coordinates.
            customImageView.computeCenter(this.centerPoint, this.tempPoint, this.parentCenterTemp);
            PointF pointF = this.centerPoint;
            pointF.x += this.parentView.getX();
            PointF pointF2 = this.centerPoint;
            pointF2.y += this.parentView.getY();
            return this.centerPoint;
        }
        this.centerPoint.set(0.0f, 0.0f);
        return this.centerPoint;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the overlay paints on top of the sticker.
        super.dispatchDraw(canvas);
        CustomImageView customImageView = this.stickerView;
        if (customImageView != null && this.parentView != null && this.showBorderAndIcon) {
            this.mappedBoundPoints = customImageView.getMappedBoundPoints();
            // Corners in this view's coordinates: 0 and 1 are the top edge and 2 and 3 the bottom
            // edge (bottom-left, then bottom-right), as the border lines and drawIcon use them.
            float x = this.parentView.getX() + this.mappedBoundPoints[0];
            float y = this.parentView.getY() + this.mappedBoundPoints[1];
            float x2 = this.parentView.getX() + this.mappedBoundPoints[2];
            float y2 = this.parentView.getY() + this.mappedBoundPoints[3];
            float x3 = this.parentView.getX() + this.mappedBoundPoints[4];
            float y3 = this.parentView.getY() + this.mappedBoundPoints[5];
            float x4 = this.parentView.getX() + this.mappedBoundPoints[6];
            float y4 = this.parentView.getY() + this.mappedBoundPoints[7];
            float x5 = this.parentView.getX() + this.mappedBoundPoints[8];
            float y5 = this.parentView.getY() + this.mappedBoundPoints[9];
            if (this.drawBottomGuide) {
                // Horizontal guide at the fifth point's y, spanning from corner 0's x to corner
                // 3's x; shown after a vertical center snap.
                canvas.drawLine(x, y5, x4, y5, this.borderPaint);
            }
            if (this.drawRightGuide) {
                // Vertical guide at the fifth point's x, spanning from corner 0's y to corner 3's
                // y; shown after a horizontal center snap.
                canvas.drawLine(x5, y, x5, y4, this.borderPaint);
            }
            if (this.drawRotationGuide) {
                float[] points = this.mappedBoundPoints;
                CustomImageView sticker = this.stickerView;
                if (sticker != null) {
                    // The sticker's angle is truncated to an int and negatives are moved into 0 to
                    // 360: -30 becomes 330.
                    int currentAngle = (int) sticker.getCurrentAngle();
                    if (currentAngle < 0) {
                        currentAngle = 360 - Math.abs(currentAngle);
                    }
                    float x6 = this.parentView.getX() + points[0];
                    float y6 = this.parentView.getY() + points[1];
                    float x7 = this.parentView.getX() + points[2];
                    float y7 = this.parentView.getY() + points[3];
                    float x8 = this.parentView.getX() + points[4];
                    float y8 = this.parentView.getY() + points[5];
                    float x9 = this.parentView.getX() + points[6];
                    float y9 = this.parentView.getY() + points[7];
                    if (currentAngle >= 0) {
                        // Each window spans 5 degrees on either side of a multiple of 45, except
                        // 0, which only has 0 to 5 and 355 to 360; 47 falls in the 40 to 50
                        // window.
                        float angle = currentAngle;
                        // Center cross lines drawn while the rotation snaps to a multiple of 45 degrees
                        if (angle <= 5.0f && currentAngle >= 0) {
                            canvas.drawLine(GeometryUtils.midpoint(x6, x8, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x7, x9, 2.0f, 0.0f), NumberUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(GeometryUtils.midpoint(x6, x7, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x8, x9, 2.0f, 0.0f), NumberUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        } else if (angle >= 40.0f && currentAngle <= 45 || angle <= 50.0f && currentAngle >= 45) {
                            canvas.drawLine(GeometryUtils.midpoint(x6, x8, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x7, x9, 2.0f, 0.0f), NumberUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(NumberUtils.midpoint(x6, x7, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    GeometryUtils.midpoint(x8, x9, 2.0f, 0.0f), NumberUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        } else if (angle >= 85.0f && currentAngle <= 90 || angle <= 95.0f && currentAngle >= 90) {
                            canvas.drawLine(GeometryUtils.midpoint(x6, x8, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x7, x9, 2.0f, 0.0f), NumberUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(NumberUtils.midpoint(x6, x7, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    GeometryUtils.midpoint(x8, x9, 2.0f, 0.0f), NumberUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        } else if (angle >= 130.0f && currentAngle <= 135 || angle <= 140.0f && currentAngle >= 135) {
                            canvas.drawLine(NumberUtils.midpoint(x6, x8, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    GeometryUtils.midpoint(x7, x9, 2.0f, 0.0f), NumberUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(NumberUtils.midpoint(x6, x7, 2.0f, 0.0f), NumberUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    GeometryUtils.midpoint(x8, x9, 2.0f, 0.0f), GeometryUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        } else if (angle >= 175.0f && currentAngle <= 180 || angle <= 185.0f && currentAngle >= 180) {
                            canvas.drawLine(NumberUtils.midpoint(x6, x8, 2.0f, 0.0f), NumberUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    GeometryUtils.midpoint(x7, x9, 2.0f, 0.0f), GeometryUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(NumberUtils.midpoint(x6, x7, 2.0f, 0.0f), NumberUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    GeometryUtils.midpoint(x8, x9, 2.0f, 0.0f), GeometryUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        } else if (angle >= 220.0f && currentAngle <= 225 || angle <= 230.0f && currentAngle >= 225) {
                            canvas.drawLine(NumberUtils.midpoint(x6, x8, 2.0f, 0.0f), NumberUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    GeometryUtils.midpoint(x7, x9, 2.0f, 0.0f), GeometryUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(GeometryUtils.midpoint(x6, x7, 2.0f, 0.0f), NumberUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x8, x9, 2.0f, 0.0f), GeometryUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        } else if (angle >= 265.0f && currentAngle <= 270 || angle <= 275.0f && currentAngle >= 270) {
                            canvas.drawLine(NumberUtils.midpoint(x6, x8, 2.0f, 0.0f), NumberUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    GeometryUtils.midpoint(x7, x9, 2.0f, 0.0f), GeometryUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(GeometryUtils.midpoint(x6, x7, 2.0f, 0.0f), NumberUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x8, x9, 2.0f, 0.0f), GeometryUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        } else if (angle >= 310.0f && currentAngle <= 315 || angle <= 320.0f && currentAngle >= 315) {
                            canvas.drawLine(GeometryUtils.midpoint(x6, x8, 2.0f, 0.0f), NumberUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x7, x9, 2.0f, 0.0f), GeometryUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(GeometryUtils.midpoint(x6, x7, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x8, x9, 2.0f, 0.0f), NumberUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        } else if (angle >= 355.0f && currentAngle <= 360 || angle <= 365.0f && currentAngle >= 360) {
                            canvas.drawLine(GeometryUtils.midpoint(x6, x8, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y8, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x7, x9, 2.0f, 0.0f), NumberUtils.midpoint(y7, y9, 2.0f, 0.0f), this.borderPaint);
                            canvas.drawLine(GeometryUtils.midpoint(x6, x7, 2.0f, 0.0f), GeometryUtils.midpoint(y6, y7, 2.0f, 0.0f),
                                    NumberUtils.midpoint(x8, x9, 2.0f, 0.0f), NumberUtils.midpoint(y8, y9, 2.0f, 0.0f), this.borderPaint);
                        }
                    }
                }
            }
            if (this.borderPaint != null) {
                // The border stays opaque at rest and drops to alpha 100 while an icon is dragged
                // or the sticker is transformed.
                if (!this.isIconDragging && !this.isTransforming) {
                    this.borderPaint.setAlpha(255);
                } else {
                    this.borderPaint.setAlpha(100);
                }
                // Stroke width shrinks as zoomScale grows: at zoomScale 2 it is 1.5.
                this.borderPaint.setStrokeWidth(3.0f / this.zoomScale);
                // The four edges are drawn corner 0 to 1, 0 to 2, 1 to 3 and 3 to 2, which closes
                // the box in any rotation.
                canvas.drawLine(x, y, x2, y2, this.borderPaint);
                canvas.drawLine(x, y, x3, y3, this.borderPaint);
                canvas.drawLine(x2, y2, x4, y4, this.borderPaint);
                canvas.drawLine(x4, y4, x3, y3, this.borderPaint);
            }
            if (this.parentPaint != null) {
                // The parent's bounds are outlined on all four sides with the same zoom-scaled
                // width.
                this.parentPaint.setStrokeWidth(3.0f / this.zoomScale);
                canvas.drawLine(this.parentView.getX(), this.parentView.getY(), this.parentView.getX() + this.parentView.getWidth(), this.parentView.getY(), this.parentPaint);
                canvas.drawLine(this.parentView.getX(), this.parentView.getY(), this.parentView.getX(), this.parentView.getY() + this.parentView.getHeight(), this.parentPaint);
                canvas.drawLine(this.parentView.getX(), this.parentView.getY() + this.parentView.getHeight(), this.parentView.getX() + this.parentView.getWidth(), this.parentView.getY() + this.parentView.getHeight(), this.parentPaint);
                canvas.drawLine(this.parentView.getX() + this.parentView.getWidth(), this.parentView.getY(), this.parentView.getX() + this.parentView.getWidth(), this.parentView.getY() + this.parentView.getHeight(), this.parentPaint);
            }
            // While an icon is dragged only that icon is drawn; otherwise every icon is drawn
            // unless a transform is running.
            if (this.isIconDragging) {
                drawIcon(canvas, this.activeIcon, x, y, x3, y3, x4, y4);
            } else if (!this.isTransforming && this.showBorderAndIcon) {
                for (int index = 0; index < this.icons.size(); index++) {
                    drawIcon(canvas, (StickerChild) this.icons.get(index), x, y, x3, y3, x4, y4);
                }
            }
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Stores each ACTION_DOWN position in the static fields before any child sees it;
        // findTouchedIcon hit-tests against those fields.
        if (motionEvent.getActionMasked() == 0) {
            TextStyleDefaults.translateY = motionEvent.getX();
            TextStyleDefaults.translateZ = motionEvent.getY();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Rebuilds the icon matrix from scratch: scale by 1/zoomScale and rotate, both about the
     * icon's own center, then translate so that center lands on (x, y); a 40-wide icon placed at
     * (100,100) is translated by 80.
     */
    public final void updateIconPosition(StickerChild stickerChild, float x, float y, float rotation) {
        stickerChild.setX(x);
        stickerChild.setY(y);
        stickerChild.getMatrix().reset();
        // Radius and current zoom are both divided by zoomScale, so icons shrink on the canvas as
        // the zoom grows.
        stickerChild.setIconRadius(this.iconRadius / this.zoomScale);
        stickerChild.getMatrix().reset();
        stickerChild.getMatrix().postScale(1.0f / this.zoomScale, 1.0f / this.zoomScale, stickerChild.getWidth() / 2.0f, stickerChild.getHeight() / 2.0f);
        stickerChild.getMatrix().postRotate(rotation, stickerChild.getWidth() / 2.0f, stickerChild.getHeight() / 2.0f);
        stickerChild.getMatrix().postTranslate(x - (stickerChild.getWidth() / 2.0f), y - (stickerChild.getHeight() / 2.0f));
        stickerChild.setCurrentZoom(StickerConstants.circleSize / this.zoomScale);
    }

    /**
     * Returns false without a sticker; if parentView is null the bound buffer keeps whatever
     * values it held before.
     */
    public final boolean isPointInside(float x, float y) {
        float[] point = {x, y};
        boolean inside = false;
        if (this.stickerView != null) {
            Matrix matrix = new Matrix();
            // The touch is rotated by the negative of this view's own rotation; with this view
            // unrotated the matrix is the identity.
            matrix.setRotate(-getRotation());
            float[] bounds = this.boundPoints;
            fillBoundPoints(bounds);
            View view = this.stickerView;
            if (view != null) {
                view.getMatrix().mapPoints(this.viewBoundPoints, bounds);
            }
            matrix.mapPoints(this.transformedBounds, bounds);
            float[] mappedTouch = this.touchPoint;
            matrix.mapPoints(mappedTouch, point);
            RectF rectF = this.boundsRect;
            RectUtils.setBounds(rectF, bounds);
            // The test runs against the rectangle that RectUtils.setBounds builds from the ten
            // bound points, not against the rotated box.
            inside = rectF.contains(mappedTouch[0], mappedTouch[1]);
        }
        return inside;
    }

    /**
     * Returns a new array each time; it stays all zeros when the sticker or parent is missing.
     */
    public float[] getBoundPoints() {
        float[] points = new float[10];
        fillBoundPoints(points);
        return points;
    }

    public float getCurrentAngle() {
        // Reads workMatrix, which holds the angle of the last gesture step, not the sticker view's
        // own rotation.
        return getMatrixAngle(this.workMatrix);
    }

    public float[] getMappedBoundPoints() {
        float[] points = new float[10];
        float[] bounds = getBoundPoints();
        View view = this.stickerView;
        if (view != null) {
            // Maps the points, already offset by the parent, through the sticker's matrix; the
            // result stays all zeros without a sticker.
            view.getMatrix().mapPoints(points, bounds);
        }
        return points;
    }

    // The rotation of every icon follows the bottom edge of the sticker
    public final void drawIcon(Canvas canvas, StickerChild icon, float topLeftX, float topLeftY, float bottomLeftX, float bottomLeftY, float bottomRightX, float bottomRightY) {
        // Does nothing for a null icon; an icon whose position is not 0, 2 or 3 is still drawn but
        // is not moved.
        if (icon != null) {
            // The angle runs from bottom-left to bottom-right, so an unrotated sticker gives 0.
            float iconAngle = angle(bottomRightX, bottomRightY, bottomLeftX, bottomLeftY);
            int position = icon.getPosition();
            if (position == 0) {
                updateIconPosition(icon, topLeftX, topLeftY, iconAngle);
            } else if (position == 2) {
                updateIconPosition(icon, bottomLeftX, bottomLeftY, iconAngle);
            } else if (position == 3) {
                updateIconPosition(icon, bottomRightX, bottomRightY, iconAngle);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0);
            icon.draw(canvas, paint);
        }
    }

    public final StickerChild findTouchedIcon() {
        // Returns the first icon, in list order, whose center lies near the last stored down
        // point; returns null when border and icons are hidden.
        for (StickerChild icon : (ArrayList<StickerChild>) this.icons) {
            // Icon x and y are the values set by the last drawIcon call, so hits follow what was
            // last drawn.
            float dx = icon.getX() - TextStyleDefaults.translateY;
            float dy = icon.getY() - TextStyleDefaults.translateZ;
            float distanceSquared = dy * dy + dx * dx;
            if (this.showBorderAndIcon) {
                float radius = icon.getIconRadius();
                // The radius is added to itself, so the hit area is twice the icon radius: at
                // radius 30 a point counts within 60 pixels, when the squared distance is at most
                // 3600.
                if (distanceSquared <= Math.pow(icon.getIconRadius() + radius, 2.0)) {
                    return icon;
                }
            }
        }
        return null;
    }

    /**
     * Needs an array of at least ten floats; it leaves the array untouched when the sticker or
     * parent is missing.
     */
    public final void fillBoundPoints(float[] points) {
        CustomImageView customImageView = this.stickerView;
        if (customImageView != null && this.parentView != null) {
            this.mappedBoundPoints = customImageView.getMappedBoundPoints();
            points[0] = this.parentView.getX() + this.mappedBoundPoints[0];
            points[1] = this.parentView.getY() + this.mappedBoundPoints[1];
            points[2] = this.parentView.getX() + this.mappedBoundPoints[2];
            points[3] = this.parentView.getY() + this.mappedBoundPoints[3];
            points[4] = this.parentView.getX() + this.mappedBoundPoints[4];
            points[5] = this.parentView.getY() + this.mappedBoundPoints[5];
            points[6] = this.parentView.getX() + this.mappedBoundPoints[6];
            points[7] = this.parentView.getY() + this.mappedBoundPoints[7];
            points[8] = this.parentView.getX() + this.mappedBoundPoints[8];
            points[9] = this.parentView.getY() + this.mappedBoundPoints[9];
        }
    }

    /**
     * Android stores a rotation by θ at scale s as MSCALE_X = s cos θ and MSKEW_X = -s sin θ;
     * atan2 of those is -θ, and negating it gives θ in -180 to 180, so a matrix rotated by 30
     * returns 30.
     */
    public final float getMatrixAngle(Matrix matrix) {
        matrix.getValues(this.matrixValues);
        double skewX = this.matrixValues[1];
        matrix.getValues(this.matrixValues);
        return (float) Math.toDegrees(-Math.atan2(skewX, this.matrixValues[0]));
    }

    /**
     * The length of the first column, sqrt(MSCALE_X² + MSKEW_Y²), is the uniform scale: scale 2 at
     * 30 degrees gives sqrt(1.732² + 1²) = 2.
     */
    public final float getMatrixScale(Matrix matrix) {
        matrix.getValues(this.matrixValues);
        double scaleXSquared = Math.pow(this.matrixValues[0], 2.0);
        matrix.getValues(this.matrixValues);
        return (float) Math.sqrt(Math.pow(this.matrixValues[3], 2.0) + scaleXSquared);
    }

    public final void handleMove(MotionEvent event) {
        // Guides are cleared on every call, so each one reappears only if this event snaps again.
        this.drawRotationGuide = false;
        this.drawBottomGuide = false;
        this.drawRightGuide = false;
        if (this.touchMode == 1) {
            if (this.stickerView != null) {
                // Finger travel measured as down minus current: down at 300 and now at 350 gives
                // dx = -50.
                float dx = this.touchDownX - event.getX();
                float dy = this.touchDownY - event.getY();
                event.getX();
                this.parentView.getY();
                this.parentView.getY();
                this.stickerView.getRotation();
                // Whenever isNearRightAngle returns true it also post-rotates workMatrix, so the
                // matrix is rebuilt from the ACTION_DOWN matrix and the check runs once per move.
                this.workMatrix.set(this.initialMatrix);
                boolean nearRightAngle = isNearRightAngle();
                // Marks a transform so dispatchDraw hides the icons and dims the border until the
                // finger lifts.
                this.isTransforming = true;
                if (nearRightAngle) {
                    // Snap horizontally to the parent's center or to its left and right edges
                    float newX = this.initialViewX - dx;
                    float centerX = this.stickerView.getWidth() / 2.0f + newX;
                    float rightEdge = newX + this.stickerView.getWidth();
                    if (centerX > this.halfParentWidth - this.snapThreshold && centerX < this.halfParentWidth
                            || centerX < this.halfParentWidth + this.snapThreshold && centerX > this.halfParentWidth) {
                        this.drawRightGuide = true;
                        triggerHaptic();
                        // Translation is set to the centering offset from ACTION_DOWN and a guide
                        // line is shown.
                        this.stickerView.setTranslationX(this.snapOffsetX);
                    } else if (rightEdge > this.parentView.getWidth() - this.snapThreshold && rightEdge < this.parentView.getWidth()
                            || rightEdge < this.parentView.getWidth() + this.snapThreshold && rightEdge > this.parentView.getWidth()) {
                        // When the sticker is also within the threshold of the left edge, as
                        // happens when it is nearly as wide as the parent, the left edge wins;
                        // otherwise its right edge goes to the parent's right edge, so a parent
                        // 1000 wide and a sticker 200 wide give 800.
                        if (Math.abs(newX) < this.snapThreshold) {
                            triggerHaptic();
                            this.stickerView.setTranslationX(0.0f);
                        } else {
                            this.stickerView.setTranslationX(this.parentView.getWidth() - this.stickerView.getWidth());
                        }
                    } else if (Math.abs(newX) < this.snapThreshold) {
                        triggerHaptic();
                        this.stickerView.setTranslationX(0.0f);
                    } else {
                        // With no snap target near, the sticker follows the finger and keeps the
                        // grab offset.
                        this.stickerView.setTranslationX(event.getX() + this.offsetX);
                    }
                    // Snap vertically to the parent's center or to its top and bottom edges
                    float newY = this.initialViewY - dy;
                    // The vertical pass mirrors the horizontal one, using the height,
                    // halfParentHeight and snapOffsetY.
                    float centerY = this.stickerView.getHeight() / 2.0f + newY;
                    float bottomEdge = newY + this.stickerView.getHeight();
                    if (centerY >= this.halfParentHeight - this.snapThreshold && centerY <= this.halfParentHeight
                            || centerY <= this.halfParentHeight + this.snapThreshold && centerY >= this.halfParentHeight) {
                        this.drawBottomGuide = true;
                        triggerHaptic();
                        this.stickerView.setTranslationY(this.snapOffsetY);
                    } else if (bottomEdge > this.parentView.getHeight() - this.snapThreshold && bottomEdge < this.parentView.getHeight()
                            || bottomEdge < this.parentView.getHeight() + this.snapThreshold && bottomEdge > this.parentView.getHeight()) {
                        if (Math.abs(newY) < this.snapThreshold) {
                            triggerHaptic();
                            this.stickerView.setTranslationY(0.0f);
                        } else {
                            this.stickerView.setTranslationY(this.parentView.getHeight() - this.stickerView.getHeight());
                        }
                    } else if (Math.abs(newY) < this.snapThreshold) {
                        triggerHaptic();
                        this.stickerView.setTranslationY(0.0f);
                    } else {
                        this.stickerView.setTranslationY(event.getY() + this.offsetY);
                    }
                } else {
                    // Without a near-right-angle rotation the sticker moves freely with no
                    // snapping.
                    this.stickerView.setTranslationX(event.getX() + this.offsetX);
                    this.stickerView.setTranslationY(event.getY() + this.offsetY);
                }
            }
        } else if (this.touchMode == 2) {
            // A pinch move that arrives after an icon began acting ends that icon or the drag,
            // drops to idle and does not transform on this event.
            if (this.isIconActionInProgress) {
                if (event != null) {
                    if (this.activeIcon != null) {
                        this.activeIcon.onActionUp(this, event);
                    } else {
                        handleUp(event);
                    }
                }
                this.touchMode = 0;
                this.isIconActionInProgress = false;
                return;
            }
            if (this.stickerView != null) {
                float newDistance = pointerDistance(event);
                float newAngle = rotation(event);
                // Scale is the ratio of current to initial finger distance and rotation is the
                // change in finger angle, both about centerPoint: 100 to 150 pixels gives 1.5, and
                // 10 to 40 degrees gives 30.
                this.workMatrix.set(this.initialMatrix);
                float scale = newDistance / this.initialDistance;
                this.workMatrix.postScale(scale, scale, this.centerPoint.x, this.centerPoint.y);
                this.workMatrix.postRotate(newAngle - this.initialAngle, this.centerPoint.x, this.centerPoint.y);
                float oldWidth = this.stickerView.getWidth();
                float oldHeight = this.stickerView.getHeight();
                // New size is the matrix scale times the start size, cut to an int: 200x100 at
                // scale 1.5 becomes 300x150.
                float newWidth = (int) (getMatrixScale(this.workMatrix) * this.startWidth);
                float newHeight = (int) (getMatrixScale(this.workMatrix) * this.startHeight);
                this.stickerView.getLayoutParams().width = (int) (getMatrixScale(this.workMatrix) * this.startWidth);
                this.stickerView.getLayoutParams().height = (int) (getMatrixScale(this.workMatrix) * this.startHeight);
                this.stickerView.requestLayout();
                View view = this.stickerView;
                // Shifting by half the size change keeps the center fixed: growing from 200 to 300
                // wide moves x left by 50. getWidth still returns the old size here because
                // requestLayout only takes effect on a later layout pass.
                view.setX(view.getX() - (newWidth - oldWidth) / 2.0f);
                view.setY(view.getY() - (newHeight - oldHeight) / 2.0f);
                // snapAngle may post-rotate workMatrix and turn on the rotation guide, so the
                // angle is read again afterwards and the sticker takes the snapped value.
                snapAngle(getMatrixAngle(this.workMatrix), getMatrixAngle(this.workMatrix));
                this.stickerView.setRotation(getMatrixAngle(this.workMatrix));
            }
        } else if (this.touchMode == 3) {
            if (this.activeIcon != null) {
                // In icon mode the icon handles the move, and the flag lets a later pinch end the
                // icon action.
                this.activeIcon.onActionMove(this, event);
                this.isIconActionInProgress = true;
            }
        }
    }

    /**
     * Sets the sticker's longer side to size * 4, keeps the first-drawn aspect ratio and grows or
     * shrinks it about its center.
     */
    public final void resizeSticker(int size) {
        CustomImageView customImageView = this.stickerView;
        if (customImageView != null) {
            this.isTransforming = true;
            // Example: size 50 gives 200, so a first drawn size of 300x150 becomes 200x100.
            int scaledSize = size * 4;
            float firstWidth = customImageView.getStickerFirstTimeDrawWidth();
            float firstHeight = this.stickerView.getStickerFirstTimeDrawHeight();
            float oldWidth = this.stickerView.getWidth();
            float oldHeight = this.stickerView.getHeight();
            float newWidth;
            float newHeight;
            // Keep the aspect ratio of the first drawn size
            if (firstHeight == firstWidth) {
                newWidth = scaledSize;
                newHeight = newWidth;
            } else if (firstWidth > firstHeight) {
                newWidth = scaledSize;
                newHeight = firstHeight * newWidth / firstWidth;
            } else if (firstWidth < firstHeight) {
                newHeight = scaledSize;
                newWidth = firstWidth * newHeight / firstHeight;
            } else {
                // Reached only when a first-drawn dimension is NaN, since every ordinary pair of
                // floats matches one of the earlier cases.
                newWidth = 0.0f;
                newHeight = newWidth;
            }
            // A quarter of the new size goes into static fields: 200x100 stores 50x25, so the
            // longer side stores the size that was passed in.
            TextStyleDefaults.stickerWidth = newWidth / 4.0f;
            TextStyleDefaults.stickerHeight = newHeight / 4.0f;
            this.stickerView.getLayoutParams().width = (int) newWidth;
            this.stickerView.getLayoutParams().height = (int) newHeight;
            this.stickerView.requestLayout();
            View view = this.stickerView;
            // Moves x and y back by half the change so the center stays put, as in the pinch path.
            view.setX(view.getX() - (newWidth - oldWidth) / 2.0f);
            view.setY(view.getY() - (newHeight - oldHeight) / 2.0f);
            invalidate();
        }
    }

    public final boolean isNearRightAngle() {
        // Negative rotations are moved into 0 to 360 first: -3 becomes 357.
        float rotation = this.stickerView.getRotation();
        if (rotation < 0.0f) {
            rotation = 360.0f - Math.abs(rotation);
        }
        boolean snapped = false;
        if (rotation >= 0.0f) {
            // Within 5 degrees of 0, 90, 180, 270 or 360, workMatrix is post-rotated by the
            // difference and the result is true; 88 rotates by 2.
            if (rotation <= 5.0f && rotation >= 0.0f) {
                this.workMatrix.postRotate(0.0f - rotation, this.centerPoint.x, this.centerPoint.y);
            } else if (rotation >= 85.0f && rotation <= 90.0f || rotation <= 95.0f && rotation >= 90.0f) {
                this.workMatrix.postRotate(90.0f - rotation, this.centerPoint.x, this.centerPoint.y);
            } else if (rotation >= 175.0f && rotation <= 180.0f || rotation <= 185.0f && rotation >= 180.0f) {
                this.workMatrix.postRotate(180.0f - rotation, this.centerPoint.x, this.centerPoint.y);
            } else if (rotation >= 265.0f && rotation <= 270.0f || rotation <= 275.0f && rotation >= 270.0f) {
                this.workMatrix.postRotate(270.0f - rotation, this.centerPoint.x, this.centerPoint.y);
            } else {
                // Any rotation outside every window returns false and leaves workMatrix untouched.
                if (!(rotation >= 355.0f && rotation <= 360.0f)) {
                    return snapped;
                }
                // In this window the post-rotation equals the normalized rotation itself.
                this.workMatrix.postRotate(0.0f - (0.0f - Math.abs(rotation)), this.centerPoint.x, this.centerPoint.y);
            }
            snapped = true;
        }
        return snapped;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepts a down only when it lands on an icon or inside the sticker, so any other
        // touch still reaches the children; the point is stored first because findTouchedIcon
        // reads it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TextStyleDefaults.translateY = event.getX();
            TextStyleDefaults.translateZ = event.getY();
            return findTouchedIcon() != null || isPointInside(event.getX(), event.getY());
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Every gesture starts as a drag; an icon hit below switches it to icon mode.
                this.touchMode = 1;
                this.drawRotationGuide = false;
                this.drawBottomGuide = false;
                this.drawRightGuide = false;
                float x = event.getX();
                float y = event.getY();
                TextStyleDefaults.translateY = event.getX();
                TextStyleDefaults.translateZ = event.getY();
                if (this.parentView != null) {
                    // Half the parent size must be stored before the snap offsets are computed
                    // from it below.
                    this.halfParentWidth = this.parentView.getWidth() / 2.0f;
                    this.halfParentHeight = this.parentView.getHeight() / 2.0f;
                }
                if (this.stickerView != null) {
                    // Snapshot taken before any move, so each move rebuilds workMatrix from it.
                    this.initialMatrix.set(this.stickerView.getMatrix());
                }
                if (this.stickerView != null) {
                    this.offsetX = this.stickerView.getX() - event.getX();
                    this.offsetY = this.stickerView.getY() - event.getY();
                    this.mappedBoundPoints = this.stickerView.getMappedBoundPoints();
                    this.initialViewX = this.stickerView.getX();
                    this.initialViewY = this.stickerView.getY();
                    this.touchDownX = event.getX();
                    this.touchDownY = event.getY();
                    this.snapOffsetX = this.halfParentWidth - this.stickerView.getWidth() / 2.0f;
                    this.snapOffsetY = this.halfParentHeight - this.stickerView.getHeight() / 2.0f;
                    // getCenter returns centerPoint itself, so this assignment keeps the same
                    // object.
                    PointF center = getCenter();
                    this.centerPoint = center;
                    // Distance and angle from the sticker center to the finger; a second finger
                    // replaces both with the values between the two pointers.
                    this.initialDistance = distance(center.x, center.y, x, y);
                    this.initialAngle = angle(this.centerPoint.x, this.centerPoint.y, x, y);
                    this.startWidth = this.stickerView.getWidth();
                    this.startHeight = this.stickerView.getHeight();
                }
                StickerChild touchedIcon = findTouchedIcon();
                this.activeIcon = touchedIcon;
                if (touchedIcon != null) {
                    this.touchMode = 3;
                    // The touched icon receives the down event before the move logic runs.
                    touchedIcon.onActionDown(this, event);
                }
                // Runs the move logic once on the down event: in drag mode the travel is zero, so
                // the sticker can snap at once; in icon mode the icon gets a move and
                // isIconActionInProgress becomes true.
                handleMove(event);
                if (this.activeIcon != null && this.activeIcon.getIconEvent() instanceof DeleteIconEvent) {
                    // Pressing delete clears the stored down point and records the parent, and the
                    // event is still consumed.
                    TextStyleDefaults.translateY = 0.0f;
                    TextStyleDefaults.translateZ = 0.0f;
                    this.lastTouchedView = this.parentView;
                } else {
                    // A touch that is neither on the sticker nor on an icon returns false, so
                    // Android sends no more events of that gesture here.
                    if ((this.stickerView == null || !isPointInside(TextStyleDefaults.translateY, TextStyleDefaults.translateZ))
                            && this.activeIcon == null) {
                        this.drawBottomGuide = false;
                        this.drawRightGuide = false;
                        return false;
                    }
                    // Keep the zoom layout from handling gestures aimed at the sticker
                    ZoomLayout layout = ((EditorListener) this.stickerListener).host.zoomLayout;
                    if (layout != null) {
                        layout.zoomEnabled = false;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                // Flags are cleared before handleUp so the redraw shows the icons at full alpha.
                this.isIconActionInProgress = false;
                this.isTransforming = false;
                handleUp(event);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE: {
                CustomImageView customImageView = this.stickerView;
                // A locked sticker ignores moves.
                if (customImageView != null && !customImageView.isLocked) {
                    StickerEditor fragment = ((EditorListener) this.stickerListener).host;
                    // Either tab state hides the editor preview during the move.
                    if (fragment.activeTab == fragment.lastTab) {
                        EditorCallback editor = fragment.callback;
                        if (editor != null) {
                            ((EditorFragment) editor).setPreviewVisible(false);
                        }
                    } else {
                        EditorCallback editor = fragment.callback;
                        if (editor != null) {
                            ((EditorFragment) editor).setPreviewVisible(false);
                        }
                    }
                    handleMove(event);
                    invalidate();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // Cancel resets every gesture flag without calling handleUp, so no drag-end
                // callback fires; the icon is only asked to drop its highlight.
                this.drawRotationGuide = false;
                this.drawBottomGuide = false;
                this.drawRightGuide = false;
                this.isIconDragging = false;
                this.isTransforming = false;
                this.isIconActionInProgress = false;
                this.touchMode = 0;
                invalidate();
                if (this.activeIcon != null) {
                    this.activeIcon.onTouchUpToRemoveHighLighter();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger is handled only with a listener and an unlocked sticker, and it
                // turns off the zoom layout so the pinch goes to the sticker.
                if (this.stickerListener != null) {
                    CustomImageView customImageView = this.stickerView;
                    if (customImageView != null && !customImageView.isLocked) {
                        ZoomLayout layout = ((EditorListener) this.stickerListener).host.zoomLayout;
                        if (layout != null) {
                            layout.zoomEnabled = false;
                        }
                        this.initialDistance = pointerDistance(event);
                        this.initialAngle = rotation(event);
                        if (event.getPointerCount() < 2) {
                            this.centerPoint.set(0.0f, 0.0f);
                        } else {
                            // The pivot is the midpoint of the first two fingers: (100,100) and
                            // (300,200) give (200,150).
                            float midX = (event.getX(1) + event.getX(0)) / 2.0f;
                            float midY = (event.getY(1) + event.getY(0)) / 2.0f;
                            this.centerPoint.set(midX, midY);
                        }
                        // A second finger inside the sticker starts a pinch; otherwise any icon
                        // action or drag is ended first, then mode 4 stops handleMove from acting.
                        if (isPointInside(event.getX(1), event.getY(1))) {
                            this.touchMode = 2;
                        } else if (event.getPointerCount() > 1) {
                            if (this.activeIcon != null) {
                                this.activeIcon.onActionUp(this, event);
                            } else {
                                handleUp(event);
                            }
                            this.touchMode = 4;
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                CustomImageView customImageView = this.stickerView;
                if (customImageView != null && !customImageView.isLocked) {
                    // Only a pinch reports its end (as onImageDragged). Mode 0 then stays until the
                    // next ACTION_DOWN, so the remaining finger no longer drags.
                    if (this.touchMode == 2 && customImageView.getOnStickerOperationListener() != null) {
                        this.stickerView.getOnStickerOperationListener().onImageDragged(this.stickerView);
                    }
                    this.touchMode = 0;
                    this.drawRotationGuide = false;
                    this.drawBottomGuide = false;
                    this.drawRightGuide = false;
                    invalidate();
                }
                break;
            }
            default:
                break;
        }
        // Every event that reaches here is consumed, except the down that misses both the sticker
        // and the icons.
        return true;
    }

    public final void handleUp(MotionEvent event) {
        // Clears the guides, lets the icon finish in mode 3, reports a finished drag in mode 1 for
        // an unlocked sticker with a listener, and always drops to idle.
        this.drawRotationGuide = false;
        this.drawBottomGuide = false;
        this.drawRightGuide = false;
        SystemClock.uptimeMillis();
        if (this.touchMode == 3 && this.activeIcon != null) {
            this.activeIcon.onActionUp(this, event);
        }
        if (this.touchMode == 1) {
            CustomImageView customImageView = this.stickerView;
            if (customImageView != null && !customImageView.isLocked && customImageView.getOnStickerOperationListener() != null) {
                this.stickerView.getOnStickerOperationListener().onImageDragged(this.stickerView);
                invalidate();
            }
        }
        this.touchMode = 0;
        invalidate();
    }

    // Snaps the work matrix to the nearest multiple of 45 degrees when close enough
    public final void snapAngle(float angle, float rawAngle) {
        // Negative angles are moved into 0 to 360 first: -133 becomes 227. The lower windows
        // rotate by the normalized difference, so 3 rotates by -3 to reach 0.
        if (angle < 0.0f) {
            angle = 360.0f - Math.abs(angle);
        }
        if (angle >= 0.0f) {
            if (angle <= 5.0f && angle >= 0.0f) {
                this.workMatrix.postRotate(0.0f - angle, this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else if (angle >= 40.0f && angle <= 45.0f || angle <= 50.0f && angle >= 45.0f) {
                this.workMatrix.postRotate(45.0f - angle, this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else if (angle >= 85.0f && angle <= 90.0f || angle <= 95.0f && angle >= 90.0f) {
                this.workMatrix.postRotate(90.0f - angle, this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else if (angle >= 130.0f && angle <= 135.0f || angle <= 140.0f && angle >= 135.0f) {
                this.workMatrix.postRotate(135.0f - angle, this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else if (angle >= 175.0f && angle <= 180.0f || angle <= 185.0f && angle >= 180.0f) {
                this.workMatrix.postRotate(180.0f - angle, this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else if (angle >= 220.0f && angle <= 225.0f || angle <= 230.0f && angle >= 225.0f) {
                // The upper windows use the signed raw angle: raw -133 rotates by -(135 - 133) =
                // -2, which lands on -135, the same as 225.
                this.workMatrix.postRotate(0.0f - (135.0f - Math.abs(rawAngle)), this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else if (angle >= 265.0f && angle <= 270.0f || angle <= 275.0f && angle >= 270.0f) {
                // Raw -92 rotates by -(90 - 92) = +2 and lands on -90.
                this.workMatrix.postRotate(0.0f - (90.0f - Math.abs(rawAngle)), this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else if (angle >= 310.0f && angle <= 315.0f || angle <= 320.0f && angle >= 315.0f) {
                // Raw -47 rotates by +2 and lands on -45.
                this.workMatrix.postRotate(0.0f - (45.0f - Math.abs(rawAngle)), this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else if (angle >= 355.0f && angle <= 360.0f) {
                // Raw -3 rotates by +3 and lands on 0.
                this.workMatrix.postRotate(0.0f - (0.0f - Math.abs(rawAngle)), this.centerPoint.x, this.centerPoint.y);
                this.drawRotationGuide = true;
            } else {
                // Outside every window the rotation guide is turned off.
                this.drawRotationGuide = false;
            }
        }
    }

    public void setBorderSize(float borderSize) {
        // Only stores the value; the paints keep the width they were given at construction.
        this.borderSize = borderSize;
    }

    /**
     * The view must not be null; its current matrix seeds workMatrix, so getCurrentAngle reports
     * its angle until a gesture rebuilds the matrix.
     */
    public void setCustomRelativeLayout(CustomImageView view) {
        this.drawBottomGuide = false;
        this.drawRightGuide = false;
        this.stickerView = view;
        this.workMatrix.set(view.getMatrix());
        invalidate();
    }

    public void setIconSize(float iconRadius) {
        // Takes effect at the next draw, when updateIconPosition sets each icon's radius from this
        // value.
        this.iconRadius = iconRadius;
    }

    public void setOnStickerOperationListener(StickerListener listener) {
        this.stickerListener = listener;
    }

    public void setParentViewMask(View view) {
        // Redraws right away, since every overlay position is offset by this view.
        this.parentView = view;
        invalidate();
    }

    public void setShowBorderAndIcon(boolean z) {
        // Gates both drawing and icon hit-testing, but does not redraw by itself.
        this.showBorderAndIcon = z;
    }

    public void setZoomScale(float zoomScale) {
        // Does not redraw by itself, and it must not be 0, because stroke widths and icon sizes
        // divide by it.
        this.zoomScale = zoomScale;
    }
}
