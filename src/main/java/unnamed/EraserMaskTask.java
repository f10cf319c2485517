/*
 * On a background thread, checks the four corner pixels of the edited bitmap and collects each one
 * that is not fully transparent. Back on the main thread, each collected corner becomes an
 * auto-erase step, provided removal is still requested and the fragment is still added.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Kind 1, the AI removal: takes the picture's border as background and adds one auto-erase step
 * from each corner that is not yet clear.
 */
public class EraserMaskTask extends AsyncTask<Void, Void, ArrayList<PointF>> {
    public final ImageEraserFragment editor;
    public final int kind;

    public EraserMaskTask(ImageEraserFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    protected ArrayList<PointF> doInBackground(Void... voids) {
        ArrayList<PointF> seeds = new ArrayList<>();
        Bitmap bitmap = editor.editedBitmap;
        // With no bitmap the list stays empty, so onPostExecute adds no step.
        if (bitmap == null) {
            return seeds;
        }
        // These are the last valid pixel indices; a 1x1 bitmap gives (0,0) four times, so an
        // opaque pixel there adds four seeds.
        int w = bitmap.getWidth() - 1, h = bitmap.getHeight() - 1;
        int[][] corners = {{0, 0}, {w, 0}, {0, h}, {w, h}};
        for (int[] c : corners) {
            if (Color.alpha(bitmap.getPixel(c[0], c[1])) != 0) {
                seeds.add(new PointF(c[0], c[1]));
            }
        }
        return seeds;
    }

    @Override
    protected void onPostExecute(ArrayList<PointF> seeds) {
        if (editor.aiRemovalRequested && editor.isAdded()) {
            for (PointF seed : seeds) {
                editor.addStep(seed, null, editor.session.threshold, 4);
            }
        }
        // Cleared whether or not steps were added, so a run that arrives after detaching or after
        // removal was withdrawn leaves no request pending.
        editor.aiRemovalRequested = false;
    }
}
