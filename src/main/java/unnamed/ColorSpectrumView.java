/*
 * Draws a hue gradient across the width, darkened toward black down the height, and keeps the
 * picked colour as two fields: hue (0 to 360) and value (0 to 1). onDraw turns those fields into
 * the mark's position. A touch writes both fields and notifies the listener, while setColor writes
 * them without notifying. getColor always rebuilds the colour at full saturation. The gradients
 * are only built in onSizeChanged, so the view needs a size before it can draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue across, brightness down: a touch picks the colour under the finger and tells the listener.
 */
public class ColorSpectrumView extends View {
    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorSelectionListener listener;
    private float hue;
    /**
     * Starting at 1 puts the first mark on the top edge, at full brightness, with hue 0 at the
     * left.
     */
    private float value = 1f;

    public ColorSpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4f);
        markPaint.setColor(Color.WHITE);
    }

    public void setOnColorSelectedListener(ColorSelectionListener listener) {
        this.listener = listener;
    }

    /** Moves the mark to the colour without telling the listener. */
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        // Saturation (hsv[1]) is dropped, so a pale colour reads back as a vivid one: white (hue
        // 0, saturation 0, value 1) returns from getColor as pure red.
        value = hsv[2];
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(new float[]{hue, 1f, value});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Seven stops at 0, 60, up to 360 degrees make the strip start and end on red; with null
        // positions the stops are spread evenly.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        // Runs transparent at the top to black at the bottom, painted over the hue strip.
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        // For example, hue 180 on a width of 400 gives x 200, and value 0.25 on a height of 200
        // gives y 150.
        canvas.drawCircle(hue / 360f * getWidth(), (1f - value) * getHeight(), 12f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Avoids dividing by zero before the view is laid out.
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // A touch past the edge is clamped: x 500 on a width of 400 gives 450, which is held at
        // 359.9.
        hue = Math.max(0f, Math.min(359.9f, event.getX() / getWidth() * 360f));
        // For example, y 50 on a height of 200 gives value 0.75.
        value = Math.max(0f, Math.min(1f, 1f - event.getY() / getHeight()));
        invalidate();
        if (listener != null) {
            listener.onColorSelected(getColor());
        }
        // Returning true consumes the gesture, so move events keep arriving and dragging updates
        // the colour continuously.
        return true;
    }
}
