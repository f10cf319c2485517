package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Run by the drawing view when an eraser mode changes (kind 1): drawing is off meanwhile. Each
 * stroke's saved pixels are read again from the drawing, since a pixel eraser may have changed
 * them, so the object eraser hit-tests what is on screen; then drawing is on again.
 */
public final class ClearTask extends AsyncTask<Void, Void, Void> {
    public final DrawingView view;
    public final int kind;

    public ClearTask(DrawingView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        Bitmap bitmap = view.savedBitmap;
        if (kind != 1 || bitmap == null || bitmap.isRecycled() || view.pathDrawingList == null) {
            return null;
        }
        for (BitmapCache drawing : new java.util.ArrayList<>(view.pathDrawingList)) {
            if (isCancelled()) {
                return null;
            }
            PixelData data = drawing.getObDrawingPixelData();
            if (!drawing.isEraserOn() && data != null && data.getColors() != null
                    && data.getX() + data.getWidth() <= bitmap.getWidth() && data.getY() + data.getHeight() <= bitmap.getHeight()) {
                bitmap.getPixels(data.getColors(), data.getOffset(), data.getStride(), data.getX(), data.getY(), data.getWidth(), data.getHeight());
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        view.drawingEnabled = true;
        view.invalidate();
    }
}
