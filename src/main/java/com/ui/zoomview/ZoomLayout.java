/*
 * Scales and pans its first child by setting that child's scale and translation properties, with
 * the pivot at the child's top-left corner. Pinches go through a ScaleGestureDetector, one-finger
 * drags pan while zoomed past minZoom, and zoomTo, panBy and panTo change the view from code. All
 * of these paths edit the shared zoom, panX and panY and then call applyTransform, which clamps
 * the pan, pushes the values to the child and refreshes visibleBounds. onInterceptTouchEvent takes
 * multi-finger events away from the children so that onTouchEvent can feed them to the detector.
 */
package com.ui.zoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the page canvas as its one child and zooms and pans it: pinch with two fingers, drag to
 * pan while zoomed, or zoomTo/panBy from the zoom buttons.
 */
public class ZoomLayout extends FrameLayout {
    /**
     * What one press of a zoom button adds or takes away.
     */
    public static float zoomStep = 0.25f;

    public float minZoom = 1.0f;
    public float maxZoom = 4.0f;
    public boolean zoomEnabled = true;
    public boolean zoomLocked;
    public boolean panLocked;
    /**
     * Set while a sticker is being handled, so the canvas does not zoom under it.
     */
    public boolean locked;
    /**
     * Set between the detector's onScaleBegin and onScaleEnd, that is, while a pinch is in
     * progress.
     */
    public boolean zoomActive;
    public boolean gestureHandled;
    public boolean zoomAnimating;
    public boolean panAnimating;
    /**
     * The part of the child that shows inside this layout, in child coordinates.
     */
    public final RectF visibleBounds = new RectF();

    /**
     * Current scale of the child; zoomAbout divides by it, so it must stay above zero.
     */
    private float zoom = 1.0f;
    /**
     * Child translation in this layout's pixels; with a pivot of 0,0 it is where the child's
     * top-left corner is moved to, relative to its layout position.
     */
    private float panX;
    private float panY;
    /**
     * When false, applyTransform stores any pan as given, with no limits.
     */
    private boolean clamp = true;
    /**
     * In milliseconds; 1 or less makes zoomTo jump instead of animating.
     */
    private long animationDuration = 200;
    private float lastX;
    private float lastY;
    private boolean panning;
    /**
     * Only the latest animation is kept, so that a new zoomTo can cancel it.
     */
    private ValueAnimator zoomAnimator;
    private float zoomTarget = 1.0f;
    private final ScaleGestureDetector scaleDetector;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                zoomActive = true;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The pan is scaled about the pinch focus so the content under the fingers stays
                // put. With zoom 1, panX 0, focus x 100 and a scale factor of 2, the factor is 2
                // and panX becomes 100 - 100*2 = -100, so child x 100 is drawn at 100*2 - 100 =
                // 100, when the child's left is 0.
                float newZoom = Math.max(minZoom, Math.min(maxZoom, zoom * detector.getScaleFactor()));
                float factor = newZoom / zoom;
                panX = detector.getFocusX() - (detector.getFocusX() - panX) * factor;
                panY = detector.getFocusY() - (detector.getFocusY() - panY) * factor;
                zoom = newZoom;
                applyTransform();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                zoomActive = false;
            }
        });
    }

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public float getCurrentZoom() {
        return zoom;
    }

    /**
     * The zoom the zoom buttons compare against their limits.
     */
    public float getBtnCurrentZoom() {
        // While an animation runs, this gives the zoom it is heading to rather than an in-between
        // value.
        return zoomAnimating ? zoomTarget : zoom;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setClamp(boolean clamp) {
        this.clamp = clamp;
    }

    public void setZoomAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    /**
     * Zooms about the centre of this layout to the given zoom, kept within min and max.
     */
    public void zoomTo(float target, boolean animate) {
        // Cancelling the old animator runs its end listener, which clears zoomAnimating before the
        // new animation sets it again.
        final float end = Math.max(minZoom, Math.min(maxZoom, target));
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        final float start = zoom;
        // The centre is captured once, so every frame of the animation zooms about the same point.
        final float centerX = getWidth() / 2f;
        final float centerY = getHeight() / 2f;
        if (!animate || animationDuration <= 1) {
            zoomAbout(end, centerX, centerY);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        zoomAnimator = animator;
        zoomTarget = end;
        animator.setDuration(animationDuration);
        animator.addUpdateListener(animation -> zoomAbout((Float) animation.getAnimatedValue(), centerX, centerY));
        zoomAnimating = true;
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                zoomAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * Uses the same focus formula as onScale, but without clamping the zoom; zoomTo clamps the
     * zoom before calling it.
     */
    private void zoomAbout(float newZoom, float focusX, float focusY) {
        float factor = newZoom / zoom;
        panX = focusX - (focusX - panX) * factor;
        panY = focusY - (focusY - panY) * factor;
        zoom = newZoom;
        applyTransform();
    }

    public void setScale(float scale) {
        zoomTo(scale, false);
    }

    /**
     * Subtracts the deltas, so a positive dx moves the content left, in the way a scroll would.
     */
    public void panBy(float dx, float dy) {
        panX -= dx;
        panY -= dy;
        applyTransform();
    }

    /**
     * Negates the offsets: panTo(100, 50) sets panX to -100 and panY to -50, and applyTransform
     * may then clamp both values.
     */
    public void panTo(float x, float y) {
        panX = -x;
        panY = -y;
        applyTransform();
    }

    /**
     * Where the child is drawn, in this layout's coordinates.
     */
    public RectF getDrawRect() {
        View child = getChild();
        if (child == null) {
            return new RectF();
        }
        // Because the pivot is 0,0, the drawn left edge is the layout position plus the
        // translation, and the size is scaled from there.
        float left = child.getLeft() + panX;
        float top = child.getTop() + panY;
        return new RectF(left, top, left + child.getWidth() * zoom, top + child.getHeight() * zoom);
    }

    /**
     * How far the child may still move: left/top are the smallest, right/bottom the largest
     * translations that keep it covering this layout.
     */
    public RectF getTranslateDeltaBounds() {
        View child = getChild();
        if (child == null) {
            return new RectF();
        }
        // Example: a child 1000 wide at zoom 2 in a layout 1000 wide gives extraX 1000, so the
        // range is -1000 to 0. A child that does not overflow gets 0 to 0.
        float extraX = Math.max(0f, child.getWidth() * zoom - getWidth());
        float extraY = Math.max(0f, child.getHeight() * zoom - getHeight());
        return new RectF(-extraX, -extraY, 0f, 0f);
    }

    private void applyTransform() {
        View child = getChild();
        // With no child, the zoom and pan values are left exactly as they are, unclamped.
        if (child == null) {
            return;
        }
        if (clamp) {
            float width = child.getWidth() * zoom;
            float height = child.getHeight() * zoom;
            // Example: a child 1000 wide with left 0, at zoom 2, in a layout 1000 wide, gives minX
            // -1000 and maxX 0, so its edges can never come inside the layout.
            float minX = Math.min(0f, getWidth() - width - child.getLeft());
            float maxX = Math.max(0f, getWidth() - width - child.getLeft());
            float minY = Math.min(0f, getHeight() - height - child.getTop());
            float maxY = Math.max(0f, getHeight() - height - child.getTop());
            // At zoom 1 or below, the pan is fixed so that the shrunken child is centred. A child
            // 1000 wide at zoom 0.5 gets panX 250.
            if (zoom <= 1.0f) {
                minX = maxX = (1f - zoom) * child.getWidth() / 2f;
                minY = maxY = (1f - zoom) * child.getHeight() / 2f;
            }
            panX = Math.max(minX, Math.min(maxX, panX));
            panY = Math.max(minY, Math.min(maxY, panY));
        }
        child.setPivotX(0f);
        child.setPivotY(0f);
        child.setScaleX(zoom);
        child.setScaleY(zoom);
        child.setTranslationX(panX);
        child.setTranslationY(panY);
        // Maps the layout's edges back into child coordinates. With panX -200, zoom 2, left 0 and
        // a width of 1000, the visible x range is 100 to 600.
        visibleBounds.set((-panX - child.getLeft()) / zoom, (-panY - child.getTop()) / zoom,
                (getWidth() - panX - child.getLeft()) / zoom, (getHeight() - panY - child.getTop()) / zoom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every event to the children while zooming is off or a sticker
        // holds the lock.
        if (!zoomEnabled || locked) {
            return false;
        }
        // A second finger makes this layout take over the gesture so it can pinch, unless zooming
        // is locked.
        if (ev.getPointerCount() > 1 && !zoomLocked) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the rest of the gesture go to the parent.
        if (!zoomEnabled || locked) {
            return false;
        }
        if (!zoomLocked) {
            scaleDetector.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                panning = true;
                break;
            // Once a second finger lands, panning stays off for the rest of that gesture, even
            // after it returns to one finger, until the next ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_DOWN:
                panning = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging pans only with one finger and only while zoomed above minZoom.
                if (panning && !panLocked && event.getPointerCount() == 1 && zoom > minZoom) {
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    applyTransform();
                }
                // The last position is updated even when no pan happens, so the next pan does not
                // jump by the skipped distance.
                lastX = event.getX();
                lastY = event.getY();
                break;
            // ACTION_UP, ACTION_CANCEL and ACTION_POINTER_UP all end the drag.
            default:
                panning = false;
                break;
        }
        // Returns true so this layout keeps receiving the rest of the event stream.
        return true;
    }
}
