/*
 * A touch-driven freehand drawing View. Each move event goes through moveBrush, which paints the
 * stroke in progress. Non-eraser strokes go onto tempCanvas; pixel-eraser strokes go straight onto
 * mainCanvas. When the finger lifts, onTouchEvent turns the stroke into a BitmapCache record
 * holding its bounds, path, paint values and a copy of its pixels from baseBitmap, then adds it to
 * pathDrawingList. The brush fields feed updatePaint, which rebuilds drawPaint, so each setter
 * that changes them calls it before the next stroke. onDraw composites savedBitmap and baseBitmap
 * and overlays a cursor ring and, during straight-line drawing, an angle badge.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.infographicmaker.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public final class DrawingView extends View {
    /**
     * Kept so clearDrawing(true) can cancel a running task.
     */
    public ClearTask drawTask;
    public RectF currentRect;
    public DrawingCallback outOfMemoryCallback;
    public AdCallback callback;
    /**
     * Center of the cursor ring drawn by onDraw; it follows the finger and is reset to the view
     * center when drawing is enabled or a size changes while drawing is off.
     */
    public float centerX, centerY;
    /**
     * mainCanvas receives pixel-eraser strokes and object-wise redraws; tempCanvas holds the
     * preview of the non-eraser stroke in progress and is cleared once it is recorded.
     */
    public Canvas mainCanvas, tempCanvas, overlayCanvas;
    /**
     * savedBitmap is drawn on every onDraw; baseBitmap is drawn only while drawing is enabled and
     * is the source of the per-stroke pixel copies.
     */
    public Bitmap savedBitmap, baseBitmap, previewBitmap;
    public PixelData pixelData;
    public BitmapCache currentDrawing;
    public BrushValues brushPaintData;
    public ProgressDialog progressDialog;
    public PointerState shadowLayer;
    public PorterDuffColorFilter colorFilter;
    /**
     * Brush type 4 stamps these two images in turn, the second being the first flipped vertically.
     */
    public Bitmap crayonBrush, crayonMirrorBrush;
    /**
     * Brush type 16 stamps these three images in a fixed cycle driven by brushCounter.
     */
    public Bitmap triangleBrush1, triangleBrush2, triangleBrush3;
    public Path currentPath;
    public RectF boundsRect;
    public boolean eraserOn = false;
    public boolean drawingEnabled = false;
    public boolean showCursor = false;
    public boolean straightLineOn = false;
    public boolean touchActive = false;
    public boolean objectWiseRemove = false;

    /**
     * Accepted values are 1, 2, 4, 8 and 16 (see setCurrentBrushType). Types 4 and 16 stamp
     * bitmaps, 2 caps alpha at 120 and 8 adds a glow shadow.
     */
    public int brushType;
    public float brushSize, brushSpacing, eraserSize;
    public int brushColor, neonCenterColor, brushOpacity, brushAngle;
    /**
     * Square stamp rectangles of the current stamp stroke, merged into the stroke bounds on finger
     * lift and then emptied.
     */
    public HashSet<RectF> dirtyRects;
    /**
     * pathDrawingList holds every recorded stroke, eraserList only the pixel-eraser ones, and
     * objectList a sorted copy of pathDrawingList that is filled only in object-wise remove mode.
     */
    public ArrayList<BitmapCache> pathDrawingList, drawingHistory, objectList, eraserList;
    public int app_back_color;
    /**
     * Counts stamps within one stroke; its value picks which crayon or triangle image is drawn
     * next.
     */
    public int brushCounter;
    public Paint previewPaint;
    /**
     * Pre-incremented before use, so the first recorded stroke gets id 0.
     */
    public int idCounter;
    public PorterDuffXfermode clearXfermode;
    public float touchDownX, touchDownY, lastTouchX, lastTouchY;
    /**
     * prevX/prevY are -1 between strokes; moveBrush uses that sentinel to detect the first move of
     * a stroke and restart strokePath. straightStartX/Y hold the origin of the next stamp segment.
     */
    public float prevX, prevY, straightStartX, straightStartY;
    /**
     * Center of the last stamp placed; -1 means no stamp yet in this stroke, which lets the first
     * stamp through the spacing test.
     */
    public float lastStampX, lastStampY;
    public Paint arrowPaint;
    /**
     * Rotation already applied to rotationMatrix in this stroke. Starting at 90 makes the
     * accumulated rotation after any move equal 90 minus the latest angle value.
     */
    public float lastAngleOfRotation;
    /**
     * angle holds the converted line angle used for the badge text; rawAngle keeps the atan2
     * result in -180..180 for the snapping branches above 180.
     */
    public double angle, rawAngle;
    public Matrix rotationMatrix, snapMatrix;
    /**
     * touchPoints is the badge anchor set on touch down, mappedPoints the anchor after
     * rotationMatrix, and startPoints the last snapped finger point.
     */
    public final float[] touchPoints, mappedPoints, startPoints;
    public Context context;
    public Path strokePath;
    public Paint drawPaint, cursorPaint;
    public int straightCenterColor, straightTextColor;
    public Paint circlePaint, straightLinePaint, strokeCenterPaint;
    public DashPathEffect dashPathEffect;
    public DecimalFormat angleFormat;
    public Random random;


    /**
     * Primitive defaults and lists are set up unconditionally. The paints, context and brush
     * bitmaps are created only when the activity is alive; otherwise they stay null.
     */
    public DrawingView(Activity activity) {
        super(activity, null, -1);

        brushType = 1;
        brushSize = 15.0f;
        brushSpacing = 15.0f;
        eraserSize = 15.0f;
        // 0xFF000000, opaque black.
        brushColor = -16777216;
        // 0xFFFFFFFF, opaque white, used as the neon brush core.
        neonCenterColor = -1;
        brushOpacity = 100;
        brushAngle = 0;
        dirtyRects = new HashSet<>();
        pathDrawingList = new ArrayList<>();
        drawingHistory = new ArrayList<>();
        objectList = new ArrayList<>();
        eraserList = new ArrayList<>();
        app_back_color = -16777216;
        brushCounter = 1;
        previewPaint = new Paint();
        idCounter = -1;
        clearXfermode = null;
        touchDownX = 0;
        touchDownY = 0;
        lastTouchX = 0;
        lastTouchY = 0;
        prevX = -1;
        prevY = -1;
        straightStartX = -1;
        straightStartY = -1;
        lastStampX = -1;
        lastStampY = -1;
        arrowPaint = new Paint();
        lastAngleOfRotation = 90;
        angle = 0.0d;
        rawAngle = 0.0d;
        rotationMatrix = new Matrix();
        snapMatrix = new Matrix();
        touchPoints = new float[2];
        mappedPoints = new float[2];
        startPoints = new float[2];

        if (ActivityUtils.isAlive(activity)) {
            this.context = activity;
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            strokePath = new Path();
            drawPaint = new Paint();

            cursorPaint = new Paint();
            cursorPaint.setAntiAlias(true);
            cursorPaint.setStyle(Paint.Style.STROKE);
            cursorPaint.setColor(app_back_color);
            arrowPaint.setAntiAlias(true);
            arrowPaint.setColor(-16777216);
            arrowPaint.setAlpha(128);

            straightCenterColor = ContextCompat.getColor(activity, R.color.ob_drawing_straight_line_center_color);
            straightTextColor = ContextCompat.getColor(activity, R.color.ob_drawing_straight_line_text_color);

            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setTextSize(20);
            circlePaint.setColor(straightTextColor);

            // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
            straightLinePaint = new Paint(1);
            straightLinePaint.setStyle(Paint.Style.STROKE);
            straightLinePaint.setStrokeWidth(15);
            straightLinePaint.setColor(straightCenterColor);

            strokeCenterPaint = new Paint();
            strokeCenterPaint.setAntiAlias(true);
            strokeCenterPaint.setStyle(Paint.Style.STROKE);
            strokeCenterPaint.setColor(ContextCompat.getColor(activity, R.color.ob_drawing_straight_line_stroke_center_color));

            dashPathEffect = new DashPathEffect(new float[]{10.0f, 15.0f}, 0.0f);
            // Called only after drawPaint, circlePaint and straightLinePaint exist, because
            // updatePaint does nothing while any of them is null.
            updatePaint();
            // Prints at most two decimals, for example 30.123 becomes "30.12" and 45.0 becomes
            // "45".
            angleFormat = new DecimalFormat("##.##");
            random = new Random();

            // Angle 0 loads the brush images unrotated.
            setupBitmaps(0);

            getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, 6));
        }
    }

    /**
     * Reloads all four stamp images from resources and rotates each by angle degrees. Because it
     * starts from the resource images every time, rotations do not accumulate: calling it with 30
     * and then 45 leaves the images at 45. The single Matrix is reset before every use so no
     * earlier transform leaks into the next bitmap.
     */
    private void setupBitmaps(int angle) {
        if (!ActivityUtils.isAlive(context)) return;

        Matrix matrix = new Matrix();
        crayonBrush = FontProvider.loadBitmap(DrawableIds3.ob_drawing_brush_crayon, context);
        if (crayonBrush != null && !crayonBrush.isRecycled()) {
            matrix.reset();
            matrix.postRotate(angle);
            // Holds the unrotated crayon image before crayonBrush is replaced by its rotated
            // version, so the mirror can be built from the original orientation.
            Bitmap bitmap = Bitmap.createBitmap(crayonBrush);
            crayonBrush = Bitmap.createBitmap(crayonBrush, 0, 0, crayonBrush.getWidth(), crayonBrush.getHeight(), matrix, false);

            if (bitmap != null && !bitmap.isRecycled()) {
                matrix.reset();
                // Scaling y by -1 flips the image vertically before it gets the same rotation as
                // the normal crayon image.
                matrix.postScale(1f, -1f);
                matrix.postRotate(angle);
                crayonMirrorBrush = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }
        }

        triangleBrush1 = FontProvider.loadBitmap(DrawableIds3.ob_drawing_brush_triangle_1, context);
        if (triangleBrush1 != null && !triangleBrush1.isRecycled()) {
            matrix.reset();
            matrix.postRotate(angle);
            triangleBrush1 = Bitmap.createBitmap(triangleBrush1, 0, 0, triangleBrush1.getWidth(), triangleBrush1.getHeight(), matrix, false);
        }

        triangleBrush2 = FontProvider.loadBitmap(DrawableIds3.ob_drawing_brush_triangle_2, context);
        if (triangleBrush2 != null && !triangleBrush2.isRecycled()) {
            matrix.reset();
            matrix.postRotate(angle);
            triangleBrush2 = Bitmap.createBitmap(triangleBrush2, 0, 0, triangleBrush2.getWidth(), triangleBrush2.getHeight(), matrix, false);
        }

        triangleBrush3 = FontProvider.loadBitmap(DrawableIds3.ob_drawing_brush_triangle_3, context);
        if (triangleBrush3 != null && !triangleBrush3.isRecycled()) {
            matrix.reset();
            matrix.postRotate(angle);
            triangleBrush3 = Bitmap.createBitmap(triangleBrush3, 0, 0, triangleBrush3.getWidth(), triangleBrush3.getHeight(), matrix, false);
        }
    }

    //clear drawing
    public final void clearDrawing(boolean refresh) {
        // Empties every record list and the dirty rectangles, so eraseObjectAt and the lift
        // handler start from nothing.
        if (dirtyRects != null) {
            dirtyRects.clear();
        }
        if (pathDrawingList != null) {
            pathDrawingList.clear();
        }
        if (objectList != null) {
            objectList.clear();
        }
        if (eraserList != null) {
            eraserList.clear();
        }
        if (drawingHistory != null) {
            drawingHistory.clear();
        }
        if (strokePath != null) {
            strokePath.reset();
        }
        if (callback != null) {
            // The list has just been emptied, so this is false here and the disabled reset icon is
            // chosen.
            boolean hasDrawings = pathDrawingList != null && pathDrawingList.size() > 0;
            DrawingFragment fragment = (DrawingFragment) callback;
            if (ActivityUtils.isAlive(fragment.activity)) {
                if (fragment.resetButton != null) {
                    if (hasDrawings) {
                        fragment.resetButton.setImageResource(DrawableIds3.ob_drawing_ic_reset);
                    } else {
                        fragment.resetButton.setImageResource(DrawableIds3.ob_drawing_ic_reset_disabled);
                    }
                }
            }
        }
        if (mainCanvas != null) {
            // With PorterDuff.Mode.CLEAR the color is ignored and every pixel becomes fully
            // transparent.
            mainCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        }
        if (tempCanvas != null) {
            tempCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        }
        if (overlayCanvas != null) {
            overlayCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        }
        // With refresh false nothing is redrawn here and a pending drawTask keeps running; the
        // caller must invalidate itself.
        if (refresh) {
            if (drawTask != null) {
                drawTask.cancel(true);
                drawTask = null;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            invalidate();
        }
    }

    /**
     * Extends the active stroke to (x, y). In straight-line mode it may first rotate the event to
     * snap the line to a 45° direction and it updates the badge position. It then takes one of
     * three paths: object-wise erasing at the point, stamping bitmaps along the segment for brush
     * types 4 and 16, or extending strokePath and redrawing it for every other brush and for the
     * pixel eraser.
     */
    public final void moveBrush(float x, float y, MotionEvent motionEvent) {
        int i = 0;
        if (isStraightLineDrawing()) {
            // atan2 gives -180..180 degrees from the touch-down point. Screen y grows downward, so
            // positive angles point below the horizontal.
            double degree = (float) Math.toDegrees(Math.atan2(y - touchDownY, x - touchDownX));
            angle = degree;
            rawAngle = degree;
            float fAngle = (float) degree;
            float rotation = 0.0f;
            // Maps the angle into 0..360, for example -30 becomes 330.
            if (fAngle < 0.0f) {
                fAngle = 360.0f - Math.abs(fAngle);
            }

            float lastPointX = startPoints[0];
            float lastPointY = startPoints[1];
            double dx = lastPointX - x;
            double dy = lastPointY - y;
            // Distance from the last snapped point; short moves shrink the snapping tolerance
            // below.
            float distance = (float) Math.sqrt(dy * dy + dx * dx);

            snapMatrix.reset();

            // Snap the line to the nearest multiple of 45 degrees when it is close to it
            float value = Math.min(distance, 5.0f);
            if (fAngle >= 0.0f) {
                if (fAngle <= 0.0f + value && fAngle >= 0.0f) {
                    rotation = 0.0f - fAngle;
                } else if (fAngle >= 45.0f - value && fAngle <= 45.0f || fAngle <= 45.0f + value && fAngle >= 45.0f) {
                    rotation = 45.0f - fAngle;
                } else if (fAngle >= 90.0f - value && fAngle <= 90.0f || fAngle <= 90.0f + value && fAngle >= 90.0f) {
                    rotation = 90.0f - fAngle;
                } else if (fAngle >= 135.0f - value && fAngle <= 135.0f || fAngle <= 135.0f + value && fAngle >= 135.0f) {
                    rotation = 135.0f - fAngle;
                } else if (fAngle >= 180.0f - value && fAngle <= 180.0f || fAngle <= 180.0f + value && fAngle >= 180.0f) {
                    rotation = 180.0f - fAngle;
                } else if (fAngle >= 225.0f - value && fAngle <= 225.0f || fAngle <= 225.0f + value && fAngle >= 225.0f) {
                    // Past 180 the sum is built from rawAngle. Example: fAngle 228 means rawAngle
                    // -132, so rotation = -(135 - 132) = -3, and 228 - 3 lands on 225.
                    rotation = 0.0f - (135.0f - Math.abs((float) rawAngle));
                } else if (fAngle >= 270.0f - value && fAngle <= 270.0f || fAngle <= 270.0f + value && fAngle >= 270.0f) {
                    rotation = 0.0f - (90.0f - Math.abs((float) rawAngle));
                } else if (fAngle >= 315.0f - value && fAngle <= 315.0f || fAngle <= 315.0f + value && fAngle >= 315.0f) {
                    rotation = 0.0f - (45.0f - Math.abs((float) rawAngle));
                } else if (fAngle >= 360.0f - value && fAngle <= 360.0f) {
                    rotation = 0.0f - (0.0f - Math.abs((float) rawAngle));
                }
                snapMatrix.reset();
                snapMatrix.postRotate(rotation, touchDownX, touchDownY);
                // transform rewrites the MotionEvent in place, so x and y are re-read from it and
                // the snapped point becomes the new reference for the next distance.
                motionEvent.transform(snapMatrix);
                x = motionEvent.getX();
                y = motionEvent.getY();
                startPoints[0] = x;
                startPoints[1] = y;
            }

            double degree2 = Math.toDegrees(Math.atan2(y - touchDownY, x - touchDownX));
            double newDegree = 0.0d;
            if (degree2 < 0.0d) {
                // Converts the angle to 180 minus its magnitude with the opposite sign, for
                // example 30 becomes 150 and -30 becomes -150. onDraw folds it back to 0..90.
                newDegree = (180.0d + degree2) * -1.0d;
            } else {
                newDegree = 180.0d - degree2;
            }

            angle = newDegree;
            // The incremental rotations add up to 90 - angle around the touch-down point, which
            // puts the badge on the side opposite the line. Example: a line pointing right gives
            // angle 180 and a total of -90, moving the anchor from above the touch to its left.
            rotationMatrix.postRotate(lastAngleOfRotation - ((float) newDegree), touchDownX, touchDownY);
            lastAngleOfRotation = (float) angle;
            rotationMatrix.mapPoints(mappedPoints, touchPoints);
        }
        boolean stampBrush = brushType == 4 || brushType == 16;
        if (eraserOn && objectWiseRemove) {
            // Refresh is false because onTouchEvent invalidates after each move.
            eraseObjectAt(x, y, false);
        } else if (stampBrush && !eraserOn) {
            if (isStraightLineDrawing()) {
                if (tempCanvas != null) {
                    // In straight-line mode the whole line is re-stamped from touch-down on every
                    // move, so the previous preview must be wiped first.
                    tempCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                }
            }
            if (prevX == -1.0f && prevY == -1.0f) {
                strokePath.rewind();
                strokePath.moveTo(x, y);
            }

            strokePath.lineTo(x, y);

            // The segment runs from touch-down in straight-line mode, or from the previous move
            // point otherwise.
            float diffX = x - (isStraightLineDrawing() ? touchDownX : straightStartX);
            float diffY = y - (isStraightLineDrawing() ? touchDownY : straightStartY);

            // Number of stamp positions along the segment. Crayon: length / max(width / 20, 1), at
            // least 2. Triangle: length / max(width / 10, 10), at least 3. Example with width 16
            // and length 20: crayon gets 20 steps, triangle round(2) = 2 raised to 3.
            int step = Math.max(Math.round((float) Math.sqrt((diffY * diffY) + (diffX * diffX)) / Math.max(drawPaint.getStrokeWidth() / 2.0f / (brushType == 4 ? 10.0f : 5.0f), brushType == 4 ? 1.0f : 10.0f)), brushType == 4 ? 2 : 3);
            while (i < step) {
                // Positions run from fraction 0 up to (step-1)/step of the segment; the end point
                // becomes the origin of the next segment.
                int stampX = (int) (diffX * i / step + (isStraightLineDrawing() ? touchDownX : straightStartX));
                int stampY = (int) (i * diffY / step + (isStraightLineDrawing() ? touchDownY : straightStartY));
                // A stamp is placed only once it is more than brushSpacing away from the last
                // stamp on either axis, or when it is the first of the stroke.
                if (Math.abs(lastStampX - stampX) > brushSpacing || Math.abs(lastStampY - stampY) > brushSpacing
                        || lastStampX == -1.0f && lastStampY == -1.0f) {
                    float strokeWidth = drawPaint.getStrokeWidth();

                    // Square stamp of the stroke width centered on the point, for example width 16
                    // at (100, 50) gives 92,42 to 108,58.
                    currentRect = new RectF(stampX - strokeWidth / 2.0f, stampY - strokeWidth / 2.0f, stampX + strokeWidth / 2.0f, stampY + strokeWidth / 2.0f);
                    dirtyRects.add(currentRect);
                    if (tempCanvas != null && drawPaint != null) {
                        if (brushType == 4) {
                            if (crayonMirrorBrush != null && !crayonMirrorBrush.isRecycled()) {
                                if (crayonBrush != null && !crayonBrush.isRecycled()) {
                                    // Even counts draw the mirrored image, odd ones the normal
                                    // one, so consecutive stamps alternate.
                                    if (brushCounter % 2 == 0) {
                                        tempCanvas.drawBitmap(crayonMirrorBrush, null, currentRect, drawPaint);
                                    } else {
                                        tempCanvas.drawBitmap(crayonBrush, null, currentRect, drawPaint);
                                    }
                                }
                            }
                        } else if (brushType == 16) {
                            if (triangleBrush1 != null && !triangleBrush1.isRecycled()) {
                                if (triangleBrush2 != null && !triangleBrush2.isRecycled()) {
                                    if (triangleBrush3 != null && !triangleBrush3.isRecycled()) {
                                        // Counter order 1, 2, 3, 4, 5, 6, ... yields images 1, 3,
                                        // 2, 3, 1, 3, ...: even counts take image 3, odd multiples
                                        // of 3 take image 2, all others image 1.
                                        if (brushCounter % 2 == 0) {
                                            tempCanvas.drawBitmap(triangleBrush3, null, currentRect, drawPaint);
                                        } else if (brushCounter % 3 == 0) {
                                            tempCanvas.drawBitmap(triangleBrush2, null, currentRect, drawPaint);
                                        } else {
                                            tempCanvas.drawBitmap(triangleBrush1, null, currentRect, drawPaint);
                                        }
                                    }
                                }
                            }
                        }
                        brushCounter++;
                    }

                    lastStampX = stampX;
                    lastStampY = stampY;
                }

                ++i;
            }

            // The next move stamps from here, so freehand segments join end to end.
            straightStartX = x;
            straightStartY = y;
        } else if (mainCanvas != null) {
            if (tempCanvas != null) {
                if (isStraightLineDrawing()) {
                    // Straight-line mode rebuilds the path as a single segment from touch-down to
                    // the finger on every move.
                    strokePath.rewind();
                    strokePath.moveTo(touchDownX, touchDownY);
                } else {
                    if (prevX == -1.0f && prevY == -1.0f) {
                        strokePath.rewind();
                        strokePath.moveTo(x, y);
                    }
                }

                strokePath.lineTo(x, y);
                if (eraserOn) {
                    // The pixel eraser draws onto mainCanvas with the CLEAR xfermode, removing
                    // pixels as the finger moves.
                    mainCanvas.drawPath(strokePath, drawPaint);
                } else {
                    if (tempCanvas != null) {
                        // The preview is wiped and the whole path redrawn each move, so
                        // semi-transparent strokes do not get darker where earlier segments would
                        // otherwise be painted again.
                        tempCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                    }
                    tempCanvas.drawPath(strokePath, drawPaint);
                }
            }
        }
    }

    public final boolean hasSameBitmap() {
        // Bitmap.sameAs compares size, config and every pixel. The lift handler uses a match to
        // reset the whole drawing.
        return savedBitmap != null && !savedBitmap.isRecycled() && baseBitmap != null && !baseBitmap.isRecycled() && savedBitmap.sameAs(baseBitmap);
    }

    /**
     * Removes the topmost recorded non-eraser stroke that has an opaque-enough pixel under (x, y),
     * then clears both canvases and repaints every remaining non-eraser stroke from its stored
     * pixels. At most one stroke is removed per call. Only objectList is searched, and
     * refreshObjectList fills it only in object-wise remove mode.
     */
    public final void eraseObjectAt(float x, float y, boolean refresh) {
        if (objectList != null && objectList.size() > 0 && pathDrawingList != null) {
            for (BitmapCache obDrawingData : objectList) {
                if (!obDrawingData.isEraserOn()) {
                    obDrawingData.get_id();
                    if (obDrawingData.getFinalRectF().contains(x, y)) {
                        pixelData = obDrawingData.getObDrawingPixelData();
                        // Converts the point to an index into the stroke's row-major pixel copy.
                        // Example: copy at (100, 50), width 40, point (110, 60) gives 10 + 10 * 40
                        // = 410.
                        int index = ((int) x - pixelData.getX()) + (((int) y - pixelData.getY()) * pixelData.getWidth());
                        if (!(index < 0 || index >= pixelData.getColors().length)) {
                            // Pixel value 0 is fully transparent, so touching an empty part of the
                            // stroke's box does not remove it.
                            if (pixelData.getColors()[index] != 0) {
                                // The method returns right after this removal. Continuing the
                                // for-each loop over a modified objectList would throw
                                // ConcurrentModificationException.
                                objectList.remove(obDrawingData);
                                pathDrawingList.remove(obDrawingData);
                                if (tempCanvas != null) {
                                    tempCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                                }
                                if (mainCanvas != null) {
                                    mainCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                                }
                                // Redraw every remaining drawing
                                if (!(pathDrawingList == null || pathDrawingList.size() <= 0 || pathDrawingList == null || pathDrawingList.size() <= 0)) {
                                    for (BitmapCache drawing : pathDrawingList) {
                                        if (!drawing.isEraserOn()) {
                                            PixelData data = drawing.getObDrawingPixelData();
                                            pixelData = data;
                                            if (data != null) {
                                                if (pixelData.getColors() != null) {
                                                    // Each stroke's pixels go back to the position they
                                                    // were copied from, with hasAlpha true so
                                                    // transparent areas stay transparent.
                                                    mainCanvas.drawBitmap(pixelData.getColors(), pixelData.getOffset(), pixelData.getStride(), pixelData.getX(), pixelData.getY(), pixelData.getWidth(), pixelData.getHeight(), true, null);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (refresh) {
                                    invalidate();
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the eraser or brush size and rebuilds the paint. While drawing is off it also shows the
     * cursor at the view center so the new size can be previewed.
     */
    public final void applyBrushSize(int size, boolean isEraser) {
        if (isEraser) {
            eraserSize = (float) size;
        } else {
            brushSize = (float) size;
        }
        updatePaint();
        if (!drawingEnabled) {
            showCursor = true;
            centerX = ((float) getWidth()) / 2.0f;
            centerY = ((float) getHeight()) / 2.0f;
        }
        invalidate();
    }

    /**
     * Rebuilds drawPaint from the brush fields through a fresh BrushValues. Each call creates a
     * new object, so a BrushValues already stored in a recorded stroke is not changed by later
     * edits. drawPaint.reset drops the shadow, filter and xfermode left over from the previous
     * brush.
     */
    public final void updatePaint() {
        if (drawPaint != null && circlePaint != null && straightLinePaint != null) {
            brushPaintData = new BrushValues();
            drawPaint.reset();
            brushPaintData.setAntiAlias(true);
            brushPaintData.setDither(true);
            brushPaintData.setStyle(Paint.Style.STROKE);
            brushPaintData.setStrokeJoin(Paint.Join.ROUND);
            brushPaintData.setStrokeCap(Paint.Cap.ROUND);
            if (eraserOn) {
                // Eraser width is 2.5 times its size, for example size 15 gives 37.5.
                brushPaintData.setStrokeWidth(eraserSize * 2.5f);
                brushPaintData.setXfermode(clearXfermode);
            } else {
                brushPaintData.setXfermode(null);
                // Marker alpha tops out at 120, neon at 255, and others scale opacity to 255.
                // Example at opacity 50: marker round(60) = 60, other brushes round(127.5) = 128.
                brushPaintData.setAlpha(brushType == 2 ? Math.round(((float) brushOpacity) / 100.0f * 120) : brushType == 8 ? 255 : Math.round(((float) brushOpacity) / 100.0f * 255));
                brushPaintData.setStrokeWidth(brushSize);
                int type = brushType;
                if (type == 1) {
                    brushPaintData.setColor(brushColor);
                } else if (type == 2) {
                    brushPaintData.setColor(brushColor);
                    brushPaintData.setStrokeJoin(Paint.Join.ROUND);
                    brushPaintData.setStrokeCap(Paint.Cap.BUTT);
                } else if (type == 4 || type == 16) {
                    brushPaintData.setStrokeWidth(brushSize + 1.0f);
                    brushPaintData.setColor(brushColor);
                    // SRC_ATOP paints the brush color only where the stamp image has pixels,
                    // tinting its shape.
                    colorFilter = new PorterDuffColorFilter(brushColor, PorterDuff.Mode.SRC_ATOP);
                    brushPaintData.setColorFilter(colorFilter);
                } else if (type == 8) {
                    shadowLayer = new PointerState();
                    // The neon stroke body uses the center color, while the glow comes from the
                    // shadow in the brush color.
                    brushPaintData.setColor(neonCenterColor);
                    PointerState shadow = shadowLayer;
                    float f = brushSize * 1.5f;
                    int i = brushColor;
                    int i2 = brushOpacity;
                    // The glow alpha follows opacity, for example 50 gives round(127.5) = 128, and
                    // the glow radius is 1.5 times the brush size.
                    int color = Color.argb(Math.round(((float) i2) * 2.55f), Color.red(i), Color.green(i), Color.blue(i));
                    shadow.radius = f;
                    shadow.dx = 0.0f;
                    shadow.color = color;
                    brushPaintData.setObDrawingShadowLayer(shadowLayer);
                }
            }
            drawPaint.setAntiAlias(brushPaintData.isAntiAlias());
            drawPaint.setDither(brushPaintData.isDither());
            drawPaint.setStyle(brushPaintData.getStyle());
            drawPaint.setStrokeJoin(brushPaintData.getStrokeJoin());
            drawPaint.setStrokeCap(brushPaintData.getStrokeCap());
            drawPaint.setStrokeWidth(brushPaintData.getStrokeWidth());
            drawPaint.setXfermode(brushPaintData.getXfermode());
            drawPaint.setColor(brushPaintData.getColor());
            // Alpha is applied after setColor, because setColor replaces the alpha too.
            drawPaint.setAlpha(brushPaintData.getAlpha());
            // Spacing grows with size. Example: size 15 gives 15 / (85 * 0.027 + 0.273) = 15 /
            // 2.568 ≈ 5.84, and size 100 gives 100 / 0.273 ≈ 366. This replaces any value set by
            // setCurrentBrushSpacing.
            brushSpacing = brushSize / ((((float) (100 - ((int) brushSize))) * 0.027f) + 0.273f);
            if (brushPaintData.getColorFilter() != null) {
                drawPaint.setColorFilter(brushPaintData.getColorFilter());
            }
            if (brushPaintData.getObDrawingShadowLayer() != null) {
                Paint paint = drawPaint;
                float f2 = brushPaintData.getObDrawingShadowLayer().radius;
                float f3 = brushPaintData.getObDrawingShadowLayer().dx;
                float f4 = 0.0f;
                int i3 = brushPaintData.getObDrawingShadowLayer().color;
                // dy is fixed at 0, so the glow is centered on the stroke.
                paint.setShadowLayer(f2, f3, f4, i3);
            }
            brushPaintData.getColor();
            brushPaintData.getAlpha();
        }
    }

    /**
     * Rebuilds objectList as a sorted copy of pathDrawingList in object-wise remove mode; in any
     * other mode it is left empty.
     */
    public final void refreshObjectList() {
        if (objectList != null) {
            objectList.clear();
        }
        if (pathDrawingList != null && pathDrawingList.size() > 0 && objectWiseRemove && objectList != null && pathDrawingList != null && pathDrawingList.size() > 0) {
            objectList.addAll(pathDrawingList);
            Collections.sort(objectList, new DrawingComparator(8));
        }
    }

    public int getBrushOpacity() {
        return brushOpacity;
    }

    public int getCurrentBrushAngle() {
        return brushAngle;
    }

    public int getCurrentBrushColor() {
        return brushColor;
    }

    /**
     * Reads drawPaint, so for the neon brush this is the center color. Marker alpha is mapped back
     * to 0..255, for example 60 becomes round(255 * 60 / 120) = 128.
     */
    public int getCurrentBrushColorForColorPicker() {
        int color = drawPaint.getColor();
        int alpha = Color.alpha(color);
        // The marker stores its alpha scaled to 120, map it back to 255
        if (brushType == 2) {
            alpha = Math.round((float) 255 * alpha / 120);
        }
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public float getCurrentBrushSize() {
        return brushSize;
    }

    public int getCurrentBrushType() {
        return brushType;
    }

    public float getEraserBrushSize() {
        return eraserSize;
    }

    public int getNeonBrushCenterColor() {
        return neonCenterColor;
    }

    public List<BitmapCache> getPathDrawingDataList() {
        return pathDrawingList;
    }

    public int getPointerColor() {
        return app_back_color;
    }

    public final boolean isStraightLineDrawing() {
        // True only during an active touch with straight-line mode on and the eraser off, so the
        // snapping and badge stop when the finger lifts.
        return straightLineOn && !eraserOn && touchActive;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // savedBitmap is drawn even when drawing is disabled; the layers below are drawn only
        // while drawing is enabled.
        if (savedBitmap != null && !savedBitmap.isRecycled()) {
            canvas.drawBitmap(savedBitmap, 0.0f, 0.0f, null);
        }
        if (drawingEnabled) {
            if (baseBitmap != null && !baseBitmap.isRecycled()) {
                canvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
            }
            if (isStraightLineDrawing() && strokeCenterPaint != null && straightLinePaint != null && circlePaint != null) {
                // Keeps the badge circle of radius 50 inside the view: coordinates closer than 50
                // to an edge are moved to 55 from it. The clamp writes into mappedPoints, which
                // the next move recomputes.
                if (mappedPoints[0] < 50.0f) {
                    mappedPoints[0] = 55.0f;
                }
                if (mappedPoints[0] > ((float) (getWidth() - 50))) {
                    mappedPoints[0] = (float) (getWidth() - 55);
                }
                if (mappedPoints[1] < 50.0f) {
                    mappedPoints[1] = 55.0f;
                }
                if (mappedPoints[1] > ((float) (getHeight() - 50))) {
                    mappedPoints[1] = (float) (getHeight() - 55);
                }
                double absAngle = Math.abs(angle);
                // Folds the stored angle to the line's angle from the horizontal, 0..90: for
                // example 150 becomes 30, and 180 becomes 0.
                double displayAngle = absAngle > 90.0d ? 90.0d - (absAngle - 90.0d) : absAngle;
                strokeCenterPaint.setStrokeWidth(10.0f);
                strokeCenterPaint.setPathEffect(null);
                straightLinePaint.setStyle(Paint.Style.FILL);
                straightLinePaint.setColor(straightCenterColor);
                // A filled disc in the center color, a 15-pixel ring in the text color, then a
                // 10-pixel ring from strokeCenterPaint on top.
                canvas.drawCircle(mappedPoints[0], mappedPoints[1], 50.0f, straightLinePaint);
                straightLinePaint.setStyle(Paint.Style.STROKE);
                straightLinePaint.setColor(straightTextColor);
                canvas.drawCircle(mappedPoints[0], mappedPoints[1], 50.0f, straightLinePaint);
                canvas.drawCircle(mappedPoints[0], mappedPoints[1], 50.0f, strokeCenterPaint);
                String angleText = angleFormat.format(displayAngle);
                // Centers the text by estimating each character at half the text size, for example
                // "30" at size 20 is shifted left by 20 pixels.
                canvas.drawText(angleText, mappedPoints[0] - ((((float) angleText.length()) / 2.0f) * (circlePaint.getTextSize() / 2.0f)), mappedPoints[1] + (circlePaint.getTextSize() / 2.0f), circlePaint);
            }
            if (showCursor || touchActive) {
                if (cursorPaint != null) {
                    cursorPaint.setStrokeWidth(4);
                    if (eraserOn) {
                        if (objectWiseRemove) {
                            // In object-wise remove mode the ring has a fixed radius of 50.
                            canvas.drawCircle(centerX, centerY, 50, cursorPaint);
                        } else {
                            // Eraser ring radius: size 15 gives (7.5 - 2 + 50) * 1.25 = 69.375.
                            canvas.drawCircle(centerX, centerY, (((eraserSize / 2.0f) - (4 / 2.0f)) + 50) * 1.25f, cursorPaint);
                        }
                    } else {
                        // Brush ring radius: half the size minus half the 4-pixel line, plus 50,
                        // for example size 15 gives 55.5.
                        canvas.drawCircle(centerX, centerY, ((brushSize / 2.0f) - (4 / 2.0f)) + 50, cursorPaint);
                    }

                    cursorPaint.setStrokeWidth(brushSize / 2.0f);
                }
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (drawingEnabled) {
            int action = motionEvent.getAction();
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        lastTouchX = motionEvent.getX();
                        lastTouchY = motionEvent.getY();
                        centerX = lastTouchX;
                        centerY = lastTouchY;
                        moveBrush(centerX, centerY, motionEvent);
                        // Set after moveBrush so that, during the first move, prevX is still -1
                        // and the stroke path gets restarted.
                        prevX = lastTouchX;
                        prevY = lastTouchY;
                        invalidate();
                    }
                    return true;
                }
                // Cleared first, so the badge and snapping stop and onDraw shows only the result.
                touchActive = false;
                try {
                    // Object-wise erasing records nothing; it acted during down and move.
                    if (!eraserOn || !objectWiseRemove) {
                        boundsRect = new RectF();
                        currentPath = new Path();
                        currentDrawing = new BitmapCache();
                        currentPath.addPath(strokePath);

                        if (brushType != 4 && brushType != 16) {
                            if (!eraserOn) {
                                // Turns the stroke into its outline so the bounds include the
                                // stroke width. Eraser paths keep only their centerline bounds.
                                drawPaint.getFillPath(currentPath, currentPath);
                            }
                            currentPath.computeBounds(boundsRect, true);
                        } else {
                            // Stamp strokes take their bounds from the union of all stamp squares
                            // placed in this stroke.
                            if (dirtyRects != null && dirtyRects.size() > 0) {
                                boundsRect.setEmpty();
                                boundsRect.set(dirtyRects.iterator().next());
                                for (RectF rectF : dirtyRects) {
                                    if (!boundsRect.contains(rectF)) {
                                        if (rectF.left < boundsRect.left) {
                                            boundsRect.left = rectF.left;
                                        }
                                        if (rectF.right > boundsRect.right) {
                                            boundsRect.right = rectF.right;
                                        }
                                        if (rectF.top < boundsRect.top) {
                                            boundsRect.top = rectF.top;
                                        }
                                        if (rectF.bottom > boundsRect.bottom) {
                                            boundsRect.bottom = rectF.bottom;
                                        }
                                    }
                                }
                                dirtyRects.clear();
                            }
                        }

                        // sort swaps edges if left > right or top > bottom, so the width and
                        // height below are non-negative.
                        boundsRect.sort();
                        currentDrawing.setFinalRectF(boundsRect);
                        if (!eraserOn) {
                            Objects.toString(boundsRect);
                            if (brushType == 8) {
                                // Neon bounds grow by the stroke width plus (int)(width / 2.5) to
                                // cover the glow, plus 6 in straight-line mode. Example: width 15
                                // grows by 21 on each side, or 27 when straight.
                                boundsRect.union(((boundsRect.left - drawPaint.getStrokeWidth()) - ((int) (drawPaint.getStrokeWidth() / 2.5d))) - (straightLineOn ? 6.0f : 0.0f), ((boundsRect.top - drawPaint.getStrokeWidth()) - ((int) (drawPaint.getStrokeWidth() / 2.5d))) - (straightLineOn ? 6.0f : 0.0f), ((boundsRect.right + drawPaint.getStrokeWidth()) + ((int) (drawPaint.getStrokeWidth() / 2.5d))) + (straightLineOn ? 6.0f : 0.0f), ((boundsRect.bottom + drawPaint.getStrokeWidth()) + ((int) (drawPaint.getStrokeWidth() / 2.5d))) + (straightLineOn ? 6.0f : 0.0f));
                            } else {
                                boundsRect.union(boundsRect.left - 5.0f, boundsRect.top - 5.0f, boundsRect.right + 5.0f, boundsRect.bottom + 5.0f);
                            }

                            boundsRect.sort();
                            if (boundsRect.left < 0.0f) {
                                boundsRect.left = 0.0f;
                            }
                            if (boundsRect.top < 0.0f) {
                                boundsRect.top = 0.0f;
                            }
                            if (boundsRect.right > ((float) baseBitmap.getWidth())) {
                                boundsRect.right = (float) baseBitmap.getWidth();
                            }
                            if (boundsRect.bottom > ((float) baseBitmap.getHeight())) {
                                boundsRect.bottom = (float) baseBitmap.getHeight();
                            }
                            // A stroke wholly outside the bitmap or of zero size gets no pixel
                            // copy.
                            if (!(boundsRect.width() <= 0.0f || boundsRect.height() <= 0.0f)) {
                                pixelData = new PixelData();

                                // The copy is row-major with stride equal to its width, for
                                // example a 40 by 30 box takes 1200 ints. It is what eraseObjectAt
                                // tests and repaints.
                                pixelData.setAllData(new int[((int) boundsRect.width()) * ((int) boundsRect.height())], 0, (int) boundsRect.width(), (int) boundsRect.left, (int) boundsRect.top, (int) boundsRect.width(), (int) boundsRect.height());
                                baseBitmap.getPixels(pixelData.getColors(), pixelData.getOffset(), pixelData.getStride(), pixelData.getX(), pixelData.getY(), pixelData.getWidth(), pixelData.getHeight());
                                currentDrawing.setObDrawingPixelData(pixelData);
                            }
                        }
                        currentDrawing.setCurrentDrawingType(brushType);
                        currentDrawing.setOriginalPath(currentPath);
                        currentDrawing.setEraserOn(eraserOn);
                        currentDrawing.setObDrawingPaintData(brushPaintData);
                        currentDrawing.set_id(++idCounter);
                        mainCanvas.drawBitmap(baseBitmap, 0.0f, 0.0f, null);
                        if (tempCanvas != null) {
                            tempCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                        }
                        if (eraserOn) {
                            eraserList.add(currentDrawing);
                        }
                        currentDrawing.get_id();
                        pathDrawingList.add(currentDrawing);
                        if (pathDrawingList != null && pathDrawingList.size() > 0) {
                            // Keeps pathDrawingList in the order given by DrawingComparator(7)
                            // after each addition.
                            Collections.sort(pathDrawingList, new DrawingComparator(7));
                        }
                    }
                    // Resets the stroke sentinels so the next gesture starts a new path.
                    prevY = -1.0f;
                    prevX = -1.0f;
                    strokePath.rewind();
                    dirtyRects.clear();
                    invalidate();
                } catch (OutOfMemoryError e) {
                    if (outOfMemoryCallback != null) {
                        DrawingFragment fragment = (DrawingFragment) outOfMemoryCallback;
                        if (fragment.configHandler != null) {
                            StickerEditor editor = fragment.configHandler.fragment;
                            if (AppUtils.isActivityAlive(editor.activity)) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("Title : ");
                                sb.append("Exception throw in Drawing library ");
                                sb.append("\n");
                                sb.append("Function : ");
                                sb.append("onErrorListener()");
                                sb.append("\n");
                                sb.append("message : ");
                                sb.append(e.getMessage());
                                sb.append("\n");
                                sb.append("App_name : ");
                                sb.append(editor.getString(com.karumi.dexter.R.string.app_name));
                                sb.append("\n");

                                String s = sb.toString();
                                if (FirebaseCrashlytics.getInstance() != null) {
                                    Exception exception = new Exception(s);
                                    FirebaseCrashlytics.getInstance().recordException(exception);
                                }
                            }
                        }
                        fragment.onSaveResult(-1);
                    }
                }
                boolean hasDrawings;
                if (hasSameBitmap()) {
                    // When the working bitmap equals savedBitmap, all records are dropped and the
                    // reset button is left to clearDrawing.
                    clearDrawing(false);
                    return true;
                } else if (callback != null) {
                    hasDrawings = pathDrawingList != null && pathDrawingList.size() > 0;
                    DrawingFragment fragment = (DrawingFragment) callback;
                    if (ActivityUtils.isAlive(fragment.activity)) {
                        if (fragment.resetButton != null) {
                            if (hasDrawings) {
                                fragment.resetButton.setImageResource(DrawableIds3.ob_drawing_ic_reset);
                            } else {
                                fragment.resetButton.setImageResource(DrawableIds3.ob_drawing_ic_reset_disabled);
                            }
                        }
                    }
                }
            } else {
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                touchPoints[0] = touchDownX;
                // The badge anchor sits 50 plus the larger of 15 and the stroke width above the
                // touch. moveBrush rotates it around this point.
                touchPoints[1] = touchDownY - (50 + Math.max(15, drawPaint.getStrokeWidth()));
                startPoints[0] = touchDownX;
                startPoints[1] = touchDownY;
                if (brushType == 4 || brushType == 16) {
                    // Stamp strokes restart their image cycle, so each stroke begins with the same
                    // image.
                    brushCounter = 1;
                }
                lastStampY = -1.0f;
                lastStampX = -1.0f;
                straightStartX = touchDownX;
                straightStartY = touchDownY;
                centerX = touchDownX;
                centerY = touchDownY;
                touchActive = true;
                // Restarts the accumulated badge rotation from the upright position for this
                // stroke.
                rotationMatrix.reset();
                lastAngleOfRotation = 90.0f;
                if (eraserOn && objectWiseRemove) {
                    // Object-wise erasing removes a stroke as soon as the finger lands.
                    eraseObjectAt(touchDownX, touchDownY, true);
                }
            }
            return true;
        }
        return false;
    }

    public void setBrushOpacity(int i) {
        // Values outside 0..100 are ignored.
        if (i >= 0 && i <= 100) {
            brushOpacity = i;
            updatePaint();
        }
    }

    public void setCurrentBrushAngle(int i) {
        brushAngle = i;
        // Rebuilds the stamp images at the new absolute angle.
        setupBitmaps(brushAngle);
    }

    public void setCurrentBrushColor(int color) {
        if (ActivityUtils.isValidColor(app_back_color, context)) {
            brushColor = color;
            updatePaint();
        }
    }

    public void setCurrentBrushSize(int i) {
        if (i >= 0 && i <= 100) {
            applyBrushSize(i, false);
        }
    }

    public void setCurrentBrushSpacing(int i) {
        float strokeWidth = drawPaint.getStrokeWidth();
        // Spacing for slider value i scales the current stroke width. Example: width 16 and i 50
        // give 16 / 1.623 ≈ 9.86. The next updatePaint call replaces it.
        brushSpacing = strokeWidth / (((float) (100 - i)) * 0.027f + 0.273f);
    }

    public void setCurrentBrushType(int i) {
        // Any other type is ignored and the current brush stays.
        if (i == 1 || i == 2 || i == 4 || i == 16 || i == 8) {
            brushType = i;
            updatePaint();
        }
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
        if (drawingEnabled) {
            // Moves the cursor ring to the view center.
            centerX = ((float) getWidth()) / 2.0f;
            centerY = ((float) getHeight()) / 2.0f;
        }
        invalidate();
    }

    public void setEraserBrushSize(int i) {
        if (i >= 0 && i <= 100) {
            applyBrushSize(i, true);
        }
    }

    public void setInterFace(AdCallback adCallback) {
        callback = adCallback;
    }

    public void setNeonBrushCenterColor(int i) {
        if (ActivityUtils.isValidColor(app_back_color, context)) {
            neonCenterColor = i;
            updatePaint();
        }
    }

    public void setObjectWiseRemove(boolean enabled) {
        // Drawing is turned off and a ClearTask is started and kept in drawTask so
        // clearDrawing(true) can cancel it. refreshObjectList must run after the flag is set,
        // because it fills objectList only in this mode.
        objectWiseRemove = enabled;
        drawingEnabled = false;
        drawTask = new ClearTask(this, 1);
        drawTask.execute(new Void[0]);
        refreshObjectList();
    }

    public void setOnOutOfMemoryCallBack(DrawingCallback drawingCallback) {
        outOfMemoryCallback = drawingCallback;
    }

    public void setPixelEraserEnabled(boolean enabled) {
        eraserOn = enabled;
        // Turning the eraser off also disables drawing and starts a ClearTask. updatePaint must
        // follow, since eraserOn switches the CLEAR xfermode and the eraser width.
        if (!eraserOn) {
            drawingEnabled = false;
            drawTask = new ClearTask(this, 1);
            drawTask.execute(new Void[0]);
        }
        refreshObjectList();
        updatePaint();
    }

    public void setPointerColor(int color) {
        if (ActivityUtils.isValidColor(color, context)) {
            app_back_color = color;
            cursorPaint.setColor(color);
            // The cursor is drawn only while drawing is enabled, so a redraw is needed only then.
            if (drawingEnabled) {
                invalidate();
            }
        }
    }

    public void setStraightLineEnabled(boolean enabled) {
        straightLineOn = enabled;
    }
}
