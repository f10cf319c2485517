/*
 * A drag that starts inside the loupe circle moves it, and each move and the release re-pick at
 * the finger. pick clamps the point to the snapshot, reads the pixel and passes it to
 * ColorPickedListener. Touch coordinates are used as bitmap pixel coordinates without scaling.
 * onDraw paints the loupe at the last picked point. release drops the snapshot and both listeners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round loupe laid over the drawing: dragging it picks the colour of the snapshot under its
 * centre and tells the listener; a touch beside the loupe goes to the outside-touch listener.
 */
public class ColorPickerView extends View {
    public Bitmap sourceBitmap;
    public ColorPickedListener colorPickerListener;
    public TouchCallbackDispatcher outsideTouchListener;
    public float pickX;
    public float pickY;
    public int pickedColor = Color.TRANSPARENT;
    public final float radius;
    private boolean dragging;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        // 36 dp: at density 3 this is 108 px, with a 13.5 px ring.
        radius = 36 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(radius / 8);
        ringPaint.setColor(Color.WHITE);
    }

    public static ColorPickerView create(Context context, Bitmap bitmap) {
        ColorPickerView view = new ColorPickerView(context);
        view.sourceBitmap = bitmap;
        return view;
    }

    public void setOnColorPickerListener(ColorPickedListener listener) {
        this.colorPickerListener = listener;
    }

    public void setOnOutSideTouchListener(TouchCallbackDispatcher listener) {
        this.outsideTouchListener = listener;
    }

    /**
     * The snapshot to pick from; with center the loupe starts in its middle, and its colour there
     * is picked.
     */
    public void setSourceBitmap(Bitmap bitmap, boolean center) {
        this.sourceBitmap = bitmap;
        if (center && bitmap != null) {
            // A 1080x1920 snapshot starts the loupe at (540, 960) and notifies the listener
            // straight away.
            pick(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        }
        invalidate();
    }

    private void pick(float x, float y) {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return;
        }
        // Clamping keeps getPixel in range: x = -20 becomes 0, and x = 5000 on a 1080-wide bitmap
        // becomes 1079.
        pickX = Math.max(0, Math.min(sourceBitmap.getWidth() - 1, x));
        pickY = Math.max(0, Math.min(sourceBitmap.getHeight() - 1, y));
        pickedColor = sourceBitmap.getPixel((int) pickX, (int) pickY);
        if (colorPickerListener != null) {
            colorPickerListener.onColorPicked(pickedColor);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float dx = event.getX() - pickX;
                float dy = event.getY() - pickY;
                // Compares squared distances, so no square root is needed. A touch exactly on the
                // edge counts as inside.
                dragging = dx * dx + dy * dy <= radius * radius;
                if (!dragging && outsideTouchListener != null) {
                    outsideTouchListener.onOutsideTouch();
                }
                // Consuming every down keeps the rest of the gesture here. After an outside touch,
                // later moves do nothing because dragging is false.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    pick(event.getX(), event.getY());
                    invalidate();
                }
                // ACTION_CANCEL is passed to super and leaves dragging set until the next down
                // recomputes it.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragging = false;
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillPaint.setColor(pickedColor);
        // The fill is drawn first, so the white ring stays visible over it.
        canvas.drawCircle(pickX, pickY, radius, fillPaint);
        canvas.drawCircle(pickX, pickY, radius, ringPaint);
    }

    /** Lets go of the snapshot and the listeners. */
    public void release() {
        // Only references are dropped, and the bitmap is not recycled here.
        sourceBitmap = null;
        colorPickerListener = null;
        outsideTouchListener = null;
    }
}
