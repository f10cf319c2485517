// Stand-in for Google Maps' map view (play-services-maps is not served): a plain grid of latitude and longitude lines; dragging pans the camera.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * Draws no map tiles, only a grid and the centre coordinates, and supports a one-finger pan but no
 * pinch zoom.
 */
public class MapView extends View {
    final GoogleMap map = new GoogleMap(this);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(232, 240, 226));
        line.setColor(Color.rgb(170, 190, 200));
        text.setColor(Color.DKGRAY);
        text.setTextSize(28f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                double d = map.degreesPerPixel();
                LatLng t = map.target;
                // Latitude moves linearly per pixel here, not along the Mercator projection of the
                // real map.
                map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(t.latitude + (event.getY() - lastY) * d, t.longitude - (event.getX() - lastX) * d)));
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double d = map.degreesPerPixel();
        double step = 10.0;
        while (step / d > 200 && step > 1e-5) {
            step /= 10.0;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        LatLng t = map.target;
        double firstLng = Math.floor((t.longitude - cx * d) / step) * step;
        for (double lng = firstLng; lng <= t.longitude + cx * d; lng += step) {
            float x = (float) (cx + (lng - t.longitude) / d);
            canvas.drawLine(x, 0, x, getHeight(), line);
        }
        double firstLat = Math.floor((t.latitude - cy * d) / step) * step;
        for (double lat = firstLat; lat <= t.latitude + cy * d; lat += step) {
            float y = (float) (cy - (lat - t.latitude) / d);
            canvas.drawLine(0, y, getWidth(), y, line);
        }
        canvas.drawText(String.format(java.util.Locale.US, "%.5f, %.5f", t.latitude, t.longitude), 16f, getHeight() - 16f, text);
    }
}
