package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.DrawableSticker;
import unnamed.FrameImageSticker;
import unnamed.ImageSticker;
import unnamed.StickerConfig;
import unnamed.StickerData;
import unnamed.StickerData2;
import unnamed.StickerDrawable;
import unnamed.StickerItem;
import unnamed.StickerLinkJson;
import unnamed.Text;
import unnamed.TextSticker;
import unnamed.StickerLifecycleListener;

/**
 * The page canvas's sticker layer: draws the stickers in list order, the border of the selected
 * one, and turns touches into select, drag, double tap (onStickerTextChanged) and two-finger zoom
 * and rotate.
 */
public class StickerView extends FrameLayout {
    public static final int MODE_NONE = 0;
    public static final int MODE_DRAG = 1;
    public static final int MODE_ZOOM_WITH_TWO_FINGER = 2;

    public final ArrayList<StickerItem> stickers = new ArrayList<>();
    public StickerItem currentSticker;
    public StickerLifecycleListener stickerListener;

    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public final PointF midPoint = new PointF();
    public float oldDistance;
    public float oldRotation;
    public float downX;
    public float downY;
    public int currentMode = MODE_NONE;
    public boolean isZooming;
    public boolean isDragging;
    public boolean rotating;
    /**
     * While set, touches pass through without selecting or moving any sticker.
     */
    public boolean locked;
    /**
     * Set by the editor's lock-all button: while set, no sticker on this view can be picked or
     * moved.
     */
    public boolean lockEnabled;
    public boolean showBorder = true;
    public boolean showIcons = true;
    /** Touch radius of the selected sticker's remove icon, in pixels. */
    private static final float ICON_RADIUS = 30f;
    /**
     * Set while a tool edits the selected sticker in place (the page's touches go to that tool).
     */
    public boolean editModeActive;
    /**
     * The size that positions in the page JSON refer to: a position is mapped by this view's size
     * over it.
     */
    public float refWidth;
    public float refHeight;
    /**
     * A sticker made on this view (a copy) that is to be selected once it is added.
     */
    public StickerItem selectedSticker;
    public boolean layerActive;
    /**
     * The selected sticker's first corner at the touch down: a handle resize keeps it in place.
     */
    public float anchorX;
    public float anchorY;
    public final ArrayList<CustomImageView> imageViews = new ArrayList<>();

    /** The last tap's time and sticker: a second tap on it within the double-tap timeout edits its text. */
    private long lastTapTime;
    private StickerItem lastTapSticker;
    private boolean selectionLocked;
    private boolean selectionHidden;
    private final int touchSlop;
    private final Paint borderPaint = new Paint();
    private final float[] bitmapPoints = new float[16];

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.parseColor("#2196F3"));
        borderPaint.setStrokeWidth(3f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            if (sticker != null && sticker.isStickerVisible()) {
                sticker.draw(canvas);
            }
        }
        if (currentSticker != null && showBorder && !selectionHidden && stickers.contains(currentSticker)) {
            currentSticker.getBoundPoints(bitmapPoints);
            currentSticker.getMappedPoints(bitmapPoints, bitmapPoints);
            canvas.drawLine(bitmapPoints[0], bitmapPoints[1], bitmapPoints[2], bitmapPoints[3], borderPaint);
            canvas.drawLine(bitmapPoints[0], bitmapPoints[1], bitmapPoints[4], bitmapPoints[5], borderPaint);
            canvas.drawLine(bitmapPoints[2], bitmapPoints[3], bitmapPoints[6], bitmapPoints[7], borderPaint);
            canvas.drawLine(bitmapPoints[6], bitmapPoints[7], bitmapPoints[4], bitmapPoints[5], borderPaint);
            if (showIcons) {
                // The remove icon sits on the first corner (as the border view's does).
                android.graphics.drawable.Drawable icon = getContext().getDrawable(com.infographicmaker.R.drawable.sticker_ic_remove);
                icon.setBounds((int) (bitmapPoints[0] - ICON_RADIUS), (int) (bitmapPoints[1] - ICON_RADIUS), (int) (bitmapPoints[0] + ICON_RADIUS), (int) (bitmapPoints[1] + ICON_RADIUS));
                icon.draw(canvas);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked || lockEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            return findHandlingSticker(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || lockEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = calculateDistance(event);
                oldRotation = calculateRotation(event);
                midPoint.set(calculateMidPoint(event));
                if (currentSticker != null && !currentSticker.isStickerLock()
                        && currentSticker.contains(event.getX(1), event.getY(1))) {
                    currentMode = MODE_ZOOM_WITH_TWO_FINGER;
                    isZooming = true;
                    downMatrix.set(currentSticker.getMatrix());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleCurrentMode(event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (currentMode == MODE_ZOOM_WITH_TWO_FINGER && currentSticker != null && stickerListener != null) {
                    stickerListener.onStickerPreview(currentSticker);
                }
                isZooming = false;
                rotating = false;
                currentMode = MODE_NONE;
                break;
            default:
                break;
        }
        return true;
    }

    public boolean onTouchDown(MotionEvent event) {
        currentMode = MODE_DRAG;
        downX = event.getX();
        downY = event.getY();
        midPoint.set(calculateMidPoint());
        oldDistance = calculateDistance(midPoint.x, midPoint.y, downX, downY);
        oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY);
        if (currentSticker != null && showIcons && !selectionHidden && !currentSticker.isStickerLock() && stickers.contains(currentSticker)
                && calculateDistance(currentSticker.getMappedBoundPoints()[0], currentSticker.getMappedBoundPoints()[1], downX, downY) <= ICON_RADIUS) {
            currentMode = MODE_NONE;
            return remove(currentSticker);
        }
        StickerItem handling = findHandlingSticker(downX, downY);
        if (handling == null) {
            if (currentSticker != null) {
                currentSticker = null;
                if (stickerListener != null) {
                    stickerListener.onStickerDeselected(null);
                }
                invalidate();
            }
            return false;
        }
        if (selectionLocked) {
            return false;
        }
        currentSticker = handling;
        midPoint.set(calculateMidPoint());
        oldDistance = calculateDistance(midPoint.x, midPoint.y, downX, downY);
        oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY);
        showBorder = true;
        showIcons = true;
        downMatrix.set(currentSticker.getMatrix());
        anchorX = currentSticker.getMappedBoundPoints()[0];
        anchorY = currentSticker.getMappedBoundPoints()[1];
        if (stickerListener != null) {
            stickerListener.onStickerOpen(currentSticker);
        }
        invalidate();
        return true;
    }

    public void onTouchUp(MotionEvent event) {
        if (currentMode == MODE_DRAG && currentSticker != null) {
            if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                if (stickerListener != null) {
                    stickerListener.onStickerSelected(currentSticker);
                    if (lastTapSticker == currentSticker && event.getEventTime() - lastTapTime < ViewConfiguration.getDoubleTapTimeout()) {
                        stickerListener.onStickerTextChanged(currentSticker);
                    }
                }
                lastTapTime = event.getEventTime();
                lastTapSticker = currentSticker;
            } else if (stickerListener != null) {
                stickerListener.onStickerChanged(currentSticker);
            }
        }
        isDragging = false;
        isZooming = false;
        rotating = false;
        currentMode = MODE_NONE;
    }

    public void handleCurrentMode(MotionEvent event) {
        if (currentSticker == null || currentSticker.isStickerLock()) {
            return;
        }
        switch (currentMode) {
            case MODE_DRAG:
                isDragging = true;
                moveMatrix.set(downMatrix);
                moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                currentSticker.setMatrix(moveMatrix);
                break;
            case MODE_ZOOM_WITH_TWO_FINGER:
                if (event.getPointerCount() < 2) {
                    return;
                }
                float newDistance = calculateDistance(event);
                float newRotation = calculateRotation(event);
                rotating = true;
                moveMatrix.set(downMatrix);
                moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
                moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
                currentSticker.setMatrix(moveMatrix);
                break;
            default:
                break;
        }
    }

    /**
     * The topmost visible sticker under the point, or null.
     */
    public StickerItem findHandlingSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            if (sticker != null && sticker.isStickerVisible() && sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    public PointF calculateMidPoint() {
        if (currentSticker == null) {
            return new PointF();
        }
        return currentSticker.getMappedCenterPoint();
    }

    public PointF calculateMidPoint(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return new PointF();
        }
        return new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    public float calculateDistance(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    public float calculateRotation(MotionEvent event) {
        if (event == null || event.getPointerCount() < 2) {
            return 0f;
        }
        return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    public static float calculateDistance(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static float calculateRotation(float x1, float y1, float x2, float y2) {
        double x = x1 - x2;
        double y = y1 - y2;
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * Adds the sticker at the centre of the view, scaled to half the view's smaller side, and
     * selects it.
     */
    public StickerView addSticker(StickerItem sticker, int id) {
        float scaleFactor = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2f;
        sticker.getMatrix().reset();
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        if (scaleFactor > 0f && scaleFactor < 1f) {
            sticker.getMatrix().postScale(scaleFactor, scaleFactor, getWidth() / 2f, getHeight() / 2f);
        }
        return addSticker(sticker, id, true);
    }

    /**
     * Adds the sticker with its top-left corner at x, y.
     */
    public StickerView addSticker(StickerItem sticker, int id, float x, float y, boolean select) {
        sticker.getMatrix().reset();
        sticker.getMatrix().postTranslate(x, y);
        return addSticker(sticker, id, select);
    }

    private StickerView addSticker(StickerItem sticker, int id, boolean select) {
        sticker.setId(id);
        stickers.add(sticker);
        sticker.setIndex(stickers.size() - 1);
        if (select) {
            currentSticker = sticker;
        }
        if (stickerListener != null) {
            stickerListener.onStickerDrawn(sticker);
        }
        invalidate();
        return this;
    }

    public boolean remove(StickerItem sticker) {
        if (sticker == null || !stickers.remove(sticker)) {
            return false;
        }
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).setIndex(i);
        }
        if (stickerListener != null) {
            stickerListener.onStickerRemoved(sticker);
        }
        if (currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return remove(currentSticker);
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    public StickerItem getCurrentSticker() {
        return currentSticker;
    }

    public ArrayList<StickerItem> getAllSticker() {
        return stickers;
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public void clearCurrentSticker() {
        currentSticker = null;
        invalidate();
    }

    /**
     * Drops the selection and tells the listener that nothing is selected.
     */
    public void resetSelection() {
        currentSticker = null;
        if (stickerListener != null) {
            stickerListener.onStickerDeselected(null);
        }
        invalidate();
    }

    public void setSelectionLocked(boolean selectionLocked) {
        this.selectionLocked = selectionLocked;
    }

    public void setSelectionHidden(boolean selectionHidden) {
        this.selectionHidden = selectionHidden;
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        this.locked = !enable;
    }

    /**
     * Locks or unlocks every sticker.
     */
    public void lockStickers(boolean lock) {
        for (StickerItem sticker : stickers) {
            sticker.setStickerLock(lock);
        }
        invalidate();
    }

    public void setStickerLock(StickerItem sticker, boolean lock) {
        sticker.setStickerLock(lock);
        invalidate();
    }

    public void invalidateStickers() {
        invalidate();
    }

    public void refreshStickers() {
        invalidate();
    }

    /**
     * Redraws after the sticker's shown/hidden state changed; a hidden sticker loses the
     * selection.
     */
    public void setStickerVisibilityNew(StickerItem sticker) {
        if (sticker != null && !sticker.isStickerVisible() && currentSticker == sticker) {
            currentSticker = null;
        }
        invalidate();
    }

    /**
     * True when the matrix values (from the page JSON) hold a skew: its two axes are not at right
     * angles, which rotation and scale alone never give.
     */
    public static boolean isSkewed(float[] values) {
        float dot = values[Matrix.MSCALE_X] * values[Matrix.MSKEW_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSCALE_Y];
        return Math.abs(dot) > 0.001f;
    }

    /**
     * Places a sticker read from the page JSON: its position (x, y in a refWidth x refHeight page)
     * mapped to this view's size, rotated by angle about its centre, and adds it unselected.
     */
    public void addStickerFromJson(StickerItem sticker, StickerConfig config, int id, float x, float y, float refWidth, float refHeight, double angle) {
        placeSticker(sticker, x, y, refWidth, refHeight, 1f, angle);
        if (config.getStickerVisible() != null) {
            sticker.setStickerVisible(config.getStickerVisible());
        }
        if (config.getStickerLock() != null) {
            sticker.setStickerLock(config.getStickerLock());
        }
        addSticker(sticker, id, false);
    }

    public void addStickerFromData(StickerItem sticker, StickerData data, int id, float x, float y, float refWidth, float refHeight, double angle) {
        placeSticker(sticker, x, y, refWidth, refHeight, 1f, angle);
        if (data.getStickerVisible() != null) {
            sticker.setStickerVisible(data.getStickerVisible());
        }
        addSticker(sticker, id, false);
    }

    /**
     * Adds an image sticker at x, y of a refWidth x refHeight page, scaled by scale and rotated by
     * angle.
     */
    public void addImageSticker(StickerItem sticker, int id, float x, float y, float refWidth, float refHeight, float scale, double angle, boolean select) {
        placeSticker(sticker, x, y, refWidth, refHeight, scale, angle);
        addSticker(sticker, id, select);
    }

    private void placeSticker(StickerItem sticker, float x, float y, float refWidth, float refHeight, float scale, double angle) {
        float ratioX = refWidth > 0 ? getWidth() / refWidth : 1f;
        float ratioY = refHeight > 0 ? getHeight() / refHeight : 1f;
        sticker.getMatrix().reset();
        sticker.getMatrix().postRotate((float) angle, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        sticker.getMatrix().postScale(ratioX * scale, ratioY * scale);
        sticker.getMatrix().postTranslate(x * ratioX, y * ratioY);
    }

    public void refreshStickerState() {
        invalidate();
    }

    /**
     * Gives a text made on this view (a copy) its colour and selects it; the caller adds it.
     */
    public void attachText(int color, TextSticker sticker) {
        sticker.setTextColor(color);
        currentSticker = sticker;
        selectedSticker = null;
    }

    /**
     * The text sticker as its page JSON entry.
     */
    public Text getTextData(TextSticker sticker) {
        return sticker.toTextJson(sticker.getOriginalText() != null ? sticker.getOriginalText() : sticker.getText());
    }

    public Text extractText(TextSticker sticker) {
        return getTextData(sticker);
    }

    /**
     * The text sticker as a JSON entry for a copy: position (top-left corner) and angle in this
     * view's pixels.
     */
    public Text cloneAsText(TextSticker sticker) {
        Text text = getTextData(sticker);
        float[] points = sticker.getMappedBoundPoints();
        text.setXPos(points[0]);
        text.setYPos(points[1]);
        text.setAngle((float) sticker.getCurrentAngle());
        return text;
    }

    /**
     * The infographic sticker as a JSON entry for a copy: its data with position (top-left
     * corner), size, angle and opacity in this view's pixels.
     */
    public StickerData2 createInfographic(StickerDrawable sticker) {
        StickerData2 data = sticker.getInfographicJson();
        fillPlacement(sticker, data, null);
        data.setStickerType(sticker.getStickerType());
        return data;
    }

    /**
     * The SVG sticker as a JSON entry for a copy: its image, colours, position, size, angle and
     * opacity in this view's pixels.
     */
    public StickerData createSvgData(StickerDrawable sticker) {
        StickerData data = new StickerData();
        data.setStickerImage(sticker.getUrl());
        data.setSvgColors(sticker.getSVGColorList());
        fillPlacement(sticker, null, data);
        return data;
    }

    private void fillPlacement(StickerDrawable sticker, StickerData2 infographic, StickerData data) {
        float[] points = sticker.getMappedBoundPoints();
        if (infographic != null) {
            infographic.setXPos(points[0]);
            infographic.setYPos(points[1]);
            infographic.setWidth((float) sticker.getWidth());
            infographic.setHeight((float) sticker.getHeight());
            infographic.setAngle((double) sticker.getCurrentAngle());
            infographic.setOpacity((int) sticker.getOpacity());
            infographic.setStickerVisible(sticker.isStickerVisible());
        } else {
            data.setXPos(points[0]);
            data.setYPos(points[1]);
            data.setWidth((float) sticker.getWidth());
            data.setHeight((float) sticker.getHeight());
            data.setAngle((double) sticker.getCurrentAngle());
            data.setOpacity((int) sticker.getOpacity());
            data.setStickerVisible(sticker.isStickerVisible());
        }
    }

    /**
     * Places an infographic copy at x, y of a refWidth x refHeight page, rotated by angle, and adds
     * it unselected.
     */
    public void placeInfographic(StickerItem sticker, StickerData2 data, int id, float x, float y, float refWidth, float refHeight, double angle) {
        placeSticker(sticker, x, y, refWidth, refHeight, 1f, angle);
        if (data.getStickerVisible() != null) {
            sticker.setStickerVisible(data.getStickerVisible());
        }
        addSticker(sticker, id, false);
    }

    /**
     * The image sticker (a DrawableSticker) as its options-panel entry: image, position (top-left corner), size,
     * angle, opacity, visibility and lock in this view's pixels.
     */
    public StickerConfig toLogoState(StickerItem sticker) {
        StickerConfig config = new StickerConfig();
        config.setId(sticker.getId());
        config.setStickerImage(sticker.getUrl());
        float[] points = sticker.getMappedBoundPoints();
        config.setXPos(points[0]);
        config.setYPos(points[1]);
        config.setWidth((float) sticker.getWidth());
        config.setHeight((float) sticker.getHeight());
        config.setAngle((double) sticker.getCurrentAngle());
        config.setOpacity((int) ((DrawableSticker) sticker).getOpacity());
        config.setStickerVisible(sticker.isStickerVisible());
        config.setStickerLock(sticker.isStickerLock());
        return config;
    }

    /**
     * The image sticker as its page JSON entry: image, position (top-left corner), size and angle
     * in this view's pixels.
     */
    public ImageSticker createImageSticker(StickerItem sticker) {
        ImageSticker data = new ImageSticker();
        data.setId(sticker.getId());
        data.setImageStickerImage(sticker.getUrl());
        float[] points = sticker.getMappedBoundPoints();
        data.setXPos(points[0]);
        data.setYPos(points[1]);
        data.setWidth((float) sticker.getWidth());
        data.setHeight((float) sticker.getHeight());
        data.setAngle((double) sticker.getCurrentAngle());
        return data;
    }

    /**
     * A frame's image as its page JSON entry: id, image, angle, opacity and its adjustments.
     */
    public static FrameImageSticker toFrameSticker(CustomImageView view) {
        return createFrameSticker(view);
    }

    public static FrameImageSticker createFrameSticker(CustomImageView view) {
        FrameImageSticker data = new FrameImageSticker();
        data.setId(view.getImgId());
        data.setStickerImage(view.getUrl());
        data.setImageAngle(view.getCurrentAngle());
        data.setOpacity(view.getOpacity());
        data.setFilterName(view.getStickerFilterName());
        data.setFilterValue(view.getStickerFilterValue());
        data.setBlendFilter(view.getStickerBlendFilter());
        data.setBlurValue(view.getStickerBlurChange());
        data.setBrightness(view.getStickerBrightnessChange());
        data.setContrast(view.getStickerContrastChange());
        data.setExposure(view.getStickerExposureChange());
        data.setSaturation(view.getStickerSaturationChange());
        data.setWarmth(view.getStickerWarmthChange());
        data.setSharpness(view.getStickerSharpnessChange());
        data.setHighlights(view.getStickerHighlightChange());
        data.setVignette(view.getStickerVignetteChange());
        return data;
    }

    /**
     * Gives the sticker a mask (null: none) and redraws.
     */
    public void applyMask(Bitmap mask, StickerItem sticker) {
        if (sticker != null) {
            sticker.setMaskBitmap(mask);
            invalidate();
        }
    }

    public void clearMask() {
        applyMask(null, currentSticker);
    }

    public void setStickerShadowEnable(boolean enable) {
        if (currentSticker != null) {
            currentSticker.setShadowEnable(enable);
            invalidate();
        }
    }

    public StickerLinkJson buildLinkJson(StickerItem sticker) {
        return sticker.getStickerLink();
    }

    /**
     * Drops the selection; the listener is told when notify is set.
     */
    public void clearSelection(boolean notify) {
        if (notify) {
            resetSelection();
        } else {
            clearCurrentSticker();
        }
    }

    public void refreshView() {
        invalidate();
    }

    /**
     * A text sticker pulled by a handle: it grows or shrinks about the gesture's midpoint by the
     * distance over the distance at the touch down.
     */
    public void zoomTextSticker(StickerItem sticker, float distance) {
        if (sticker != null && oldDistance > 0) {
            moveMatrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
        }
    }

    /**
     * The selected image sticker pulled by a handle to the given distance from its midpoint.
     */
    public void resizeCurrentSticker(int distance) {
        if (currentSticker != null && oldDistance > 0) {
            moveMatrix.postScale(distance / oldDistance, distance / oldDistance, midPoint.x, midPoint.y);
        }
    }

    /**
     * Takes off a sticker with this id, so that the sticker about to be added under it replaces
     * it.
     */
    public void prepareSticker(int id) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerItem sticker = stickers.get(i);
            if (sticker.getId() == id) {
                stickers.remove(i);
                if (currentSticker == sticker) {
                    currentSticker = null;
                }
            }
        }
    }

    /**
     * Frame images on the page are views of their own (CustomImageView): each is kept here once
     * its picture is set, and redrawn with the stickers.
     */
    public void attachImageView(CustomImageView view) {
        if (view != null && !imageViews.contains(view)) {
            imageViews.add(view);
        }
        invalidate();
    }

    /**
     * Gives a frame image its colour (-2: its own colours) and redraws it.
     */
    public void applyStickerColor(int color, CustomImageView view) {
        if (view != null) {
            view.setColor(color);
            view.invalidate();
        }
    }

    /**
     * The mask as it is saved for the selected sticker: drawn at the sticker's own size.
     */
    public Bitmap processMaskBitmap(Bitmap mask) {
        if (currentSticker == null || currentSticker.getWidth() <= 0 || currentSticker.getHeight() <= 0) {
            return mask;
        }
        return Bitmap.createScaledBitmap(mask, currentSticker.getWidth(), currentSticker.getHeight(), true);
    }

    /**
     * Ends a drag or pinch under way (another gesture took the touch): the sticker stays where it
     * is.
     */
    public void cancelTouch() {
        isDragging = false;
        isZooming = false;
        rotating = false;
        currentMode = MODE_NONE;
    }

    /**
     * Marks this layer as the one the selection is on (the other layer of the page is then not).
     */
    public void setLayerActive(boolean active) {
        this.layerActive = active;
        invalidate();
    }

    public void setStickerShadowColor(int color) {
        if (currentSticker != null) {
            currentSticker.setStickerShadowColor(color);
            invalidate();
        }
    }

    /**
     * Puts the sticker at layer position index (the end when out of range) with its top-left
     * corner at x, y, and selects it.
     */
    public void insertSticker(StickerItem sticker, int index, float x, float y) {
        sticker.getMatrix().reset();
        sticker.getMatrix().postTranslate(x, y);
        stickers.add(index >= 0 && index <= stickers.size() ? index : stickers.size(), sticker);
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).setIndex(i);
        }
        currentSticker = sticker;
        if (stickerListener != null) {
            stickerListener.onStickerDrawn(sticker);
        }
        invalidate();
    }
}
