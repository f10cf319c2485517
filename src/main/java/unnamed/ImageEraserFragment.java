/*
 * Edits a picture loaded from the img_path argument. onAttach registers the fragment with its
 * EraserActivity and creates the shared session, which the menu fragment also gets. onViewCreated
 * hands the Glide load to ResultDispatcher kind 3, and a layout listener draws the picture once
 * the view has a size. Touches either pan and zoom through displayMatrix, or become strokes in
 * bitmap coordinates through inverseMatrix. Drawing needs originalBitmap, which
 * refreshCanvas(true) creates from sourceBitmap. Each finished stroke goes through addStep, which
 * replays every step onto a fresh copy of the original and repaints displayBitmap.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.infographicmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.eraser.EraserActivity;
import com.ui.eraser.view.BrushView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The eraser: shows the picture under a brush overlay and erases (mode 1), restores (2),
 * auto-erases a colour region (4) or cuts along a lasso (7). Each finished stroke is one step in
 * the four parallel undo lists; the picture is rebuilt by replaying them over the original. Save
 * writes the result as a PNG and returns its path as img_path.
 */
public class ImageEraserFragment extends BaseFragment implements UndoRedoListener, EditorCallbacks, View.OnTouchListener {
    /** Set by a caller that offers no AI removal; hides its menu button. */
    public static boolean hideAiRemoval = false;
    /** A loaded picture waits for the view to be laid out before it is drawn. */
    public static boolean pendingRefresh = false;

    /**
     * The cast makes attaching to any other Activity throw ClassCastException.
     */
    public EraserActivity activity;
    public EraserSession session;
    public EraserMenuFragment menuFragment;

    /**
     * The four undo lists are parallel: index i of each describes one step, so they must grow and
     * shrink together. The vector is a PointF seed for mode 4, a Boolean for mode 7 and null for
     * brush strokes.
     */
    public final ArrayList<Object> undoVectors = new ArrayList<>();
    public final ArrayList<Path> undoPaths = new ArrayList<>();
    public final ArrayList<Integer> undoSizes = new ArrayList<>();
    public final ArrayList<Integer> undoModes = new ArrayList<>();
    /**
     * The redo lists use the same layout as the undo lists and are emptied together by clearRedo.
     */
    public final ArrayList<Object> redoVectors = new ArrayList<>();
    public final ArrayList<Path> redoPaths = new ArrayList<>();
    public final ArrayList<Integer> redoSizes = new ArrayList<>();
    public final ArrayList<Integer> redoModes = new ArrayList<>();

    public boolean isDrawing = false;
    /**
     * Starts true, so the first touches only move the picture; selectEraserMode turns it off to
     * allow drawing.
     */
    public boolean zoomEnabled = true;
    public boolean aiRemovalRequested = false;
    public boolean autoModeInitialized = false;
    /**
     * Set once, on the first layout with a nonzero width; later layouts do nothing.
     */
    public boolean viewReady = false;
    /** 1 erase, 2 restore, 4 auto, 7 lasso. */
    public int eraseMode = 1;
    /** 0 asks refreshContent to save and return the picture. */
    public int currentMode = 1;
    /** 1 asks performAction to leave without saving. */
    public int actionType = 0;

    /**
     * sourceBitmap is the loaded picture. originalBitmap is an immutable copy of it, editedBitmap
     * is the result rebuilt from it, and displayBitmap is what the ImageView shows.
     */
    public Bitmap sourceBitmap;
    public Bitmap originalBitmap;
    public Bitmap editedBitmap;
    /** Draws what the screen shows: the result, over the tinted original while restoring. */
    public Canvas canvas;
    public Bitmap displayBitmap;

    public ImageView imageView;
    public BrushView brushView;
    /**
     * displayMatrix maps bitmap pixels to view pixels. applyMatrix keeps inverseMatrix its inverse
     * for mapping touches back.
     */
    public final Matrix displayMatrix = new Matrix();
    public final Matrix inverseMatrix = new Matrix();
    public ScaleGestureDetector scaleDetector;
    public Path currentPath;
    /**
     * The previous pointer position, used to turn a move into a pan delta.
     */
    public float lastX, lastY;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (EraserActivity) context;
        // Registers this fragment as the activity's undo/redo listener.
        this.activity.undoRedoListener = this;
        // Each attach creates a new session, so brush settings do not outlive a detach.
        this.session = new EraserSession(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.er_fragment_eraser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView = view.findViewById(R.id.imgEraser);
        // MATRIX scale type lets displayMatrix alone place and size the picture.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        brushView = view.findViewById(R.id.brushView);
        brushView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale factors multiply into the matrix around the pinch focus, so zoom
                // accumulates across gestures.
                displayMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        // Both buttons start at 0.5, the same value addStep and resetAll use for the side with
        // nothing to do; addStep sets undo to 1.0.
        activity.updateUndoState(0.5f);
        activity.updateRedoState(0.5f);

        menuFragment = new EraserMenuFragment();
        menuFragment.editor = this;
        // The menu gets the same session object, so settings changed in the menu are read here at
        // touch time.
        menuFragment.editorData = session;
        getChildFragmentManager().beginTransaction().replace(R.id.menu_container, menuFragment).commit();

        // fitToView needs the ImageView's size, so a picture that arrived before layout waits here
        // until the width is known.
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (!viewReady && v.getWidth() > 0) {
                viewReady = true;
                if (pendingRefresh && sourceBitmap != null) {
                    refreshCanvas(true);
                    pendingRefresh = false;
                }
            }
        });
        Bundle args = getArguments();
        String path = args != null ? args.getString("img_path") : null;
        if (path != null) {
            // The loaded bitmap goes to ResultDispatcher with code 3.
            Glide.with(this).asBitmap().load(path).into((com.bumptech.glide.request.target.Target) new ResultDispatcher(this, 3));
        }
    }

    /** A new picture: forget the steps of the old one. */
    public void prepareCanvas() {
        // Clears the undo lists first, then the redo lists.
        undoVectors.clear();
        undoPaths.clear();
        undoSizes.clear();
        undoModes.clear();
        clearRedo();
    }

    private void clearRedo() {
        redoVectors.clear();
        redoPaths.clear();
        redoSizes.clear();
        redoModes.clear();
    }

    /**
     * Rebuilds the result from the original by replaying the undo steps, then redraws the screen.
     * With firstLoad the original is taken from sourceBitmap and the picture is fitted to the view.
     */
    public void refreshCanvas(boolean firstLoad) {
        // A missing originalBitmap also forces a rebuild from the source. With no source either,
        // nothing happens.
        if (firstLoad || originalBitmap == null) {
            if (sourceBitmap == null) {
                return;
            }
            // An immutable copy, so no step can change it; restore strokes and the green preview
            // read from it.
            originalBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, false);
            // The screen bitmap has the original's size, so all three bitmaps share one coordinate
            // system.
            displayBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(displayBitmap);
            fitToView();
        }
        // Each refresh starts from a new mutable copy, so an undone step vanishes simply by not
        // being replayed.
        editedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas work = new Canvas(editedBitmap);
        for (int i = 0; i < undoModes.size(); i++) {
            // Steps replay in the order they were made; an erase followed by a restore gives a
            // different result than the reverse.
            applyStep(work, undoModes.get(i), undoPaths.get(i), undoSizes.get(i), undoVectors.get(i));
        }
        redraw();
    }

    private void fitToView() {
        int vw = imageView.getWidth(), vh = imageView.getHeight();
        displayMatrix.reset();
        if (vw > 0 && vh > 0) {
            // Example: a 1080×1920 view and a 2000×1000 bitmap give scale min(0.54, 1.92) = 0.54.
            // The drawn size is 1080×540, shifted by (0, 690) to centre it.
            float scale = Math.min(vw / (float) originalBitmap.getWidth(), vh / (float) originalBitmap.getHeight());
            displayMatrix.postScale(scale, scale);
            displayMatrix.postTranslate((vw - originalBitmap.getWidth() * scale) / 2f, (vh - originalBitmap.getHeight() * scale) / 2f);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        imageView.setImageMatrix(displayMatrix);
        // The inverse is recomputed after every change, so touch mapping follows each pan and
        // zoom.
        displayMatrix.invert(inverseMatrix);
        imageView.invalidate();
    }

    /** Draws the result on the screen bitmap; while restoring, over the original tinted green. */
    private void redraw() {
        if (canvas == null || editedBitmap == null) {
            return;
        }
        // The bitmap is cleared first because the result may now be transparent where the last
        // frame had pixels.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (eraseMode == 2) {
            canvas.drawBitmap(originalBitmap, 0f, 0f, null);
            // A semi-transparent green over the original marks erased areas. The result drawn next
            // covers it wherever pixels were kept.
            canvas.drawColor(Color.argb(150, 0, 255, 20));
        }
        canvas.drawBitmap(editedBitmap, 0f, 0f, null);
        imageView.setImageBitmap(displayBitmap);
        applyMatrix();
    }

    private void applyStep(Canvas target, int mode, Path path, int size, Object vector) {
        // A new Paint for each step keeps one step's shader or xfermode from leaking into the
        // next.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        switch (mode) {
            case 1:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(size);
                // CLEAR turns the stroked pixels fully transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                target.drawPath(path, paint);
                break;
            case 2:
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(size);
                // The shader samples the original at the same coordinates, and SRC writes those
                // pixels under the stroke. This works because the original and the edited bitmap
                // share size and origin.
                paint.setShader(new BitmapShader(originalBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                target.drawPath(path, paint);
                break;
            case 4: {
                PointF seed = (PointF) vector;
                // Draws directly into editedBitmap and ignores target; during replay target is a
                // canvas over that same bitmap. size carries the colour threshold here.
                eraseRegion(editedBitmap, (int) seed.x, (int) seed.y, size);
                break;
            }
            case 7: {
                Path cut = new Path(path);
                cut.close();
                // The inside of the line is kept unless the session asked to erase it.
                if (!Boolean.TRUE.equals(vector)) {
                    // INVERSE_WINDING fills everything outside the closed line, so CLEAR removes
                    // the outside.
                    cut.setFillType(Path.FillType.INVERSE_WINDING);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                target.drawPath(cut, paint);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Clears every pixel joined to (x, y) whose colour differs from the seed's by at most
     * threshold in each channel.
     */
    public static void eraseRegion(Bitmap bitmap, int x, int y, int threshold) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        // Reads the whole picture into memory; a 2000×1000 bitmap needs 2 million ints plus the
        // same number of booleans.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int seed = pixels[y * w + x];
        // A transparent seed has nothing to erase, and it would match other transparent pixels.
        if (Color.alpha(seed) == 0) {
            return;
        }
        boolean[] seen = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        // Breadth-first fill. Pixels are marked as seen when queued, so each one enters the queue
        // at most once.
        queue.add(y * w + x);
        seen[y * w + x] = true;
        while (!queue.isEmpty()) {
            int p = queue.poll();
            int c = pixels[p];
            // A failing pixel is neither cleared nor expanded, so the fill stops at it. Example
            // with threshold 30 and a seed red of 200: a red of 225 is cleared, a red of 231 stops
            // it.
            if (Color.alpha(c) == 0 || Math.abs(Color.red(c) - Color.red(seed)) > threshold
                    || Math.abs(Color.green(c) - Color.green(seed)) > threshold
                    || Math.abs(Color.blue(c) - Color.blue(seed)) > threshold) {
                continue;
            }
            pixels[p] = Color.TRANSPARENT;
            // Example: with w = 100, p = 250 is pixel (50, 2).
            int px = p % w, py = p / w;
            // Only the four direct neighbours are followed, so regions touching only at a corner
            // stay separate.
            if (px > 0 && !seen[p - 1]) { seen[p - 1] = true; queue.add(p - 1); }
            if (px < w - 1 && !seen[p + 1]) { seen[p + 1] = true; queue.add(p + 1); }
            if (py > 0 && !seen[p - w]) { seen[p - w] = true; queue.add(p - w); }
            if (py < h - 1 && !seen[p + w]) { seen[p + w] = true; queue.add(p + w); }
        }
        // The pixels are written back once, after the fill ends.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** Adds a finished step, drops the redo steps and updates both buttons. */
    public void addStep(Object vector, Path path, int size, int mode) {
        undoVectors.add(vector);
        undoPaths.add(path);
        undoSizes.add(size);
        undoModes.add(mode);
        clearRedo();
        activity.updateUndoState(1.0f);
        activity.updateRedoState(0.5f);
        // The new step is applied by replaying every step from the original.
        refreshCanvas(false);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are ignored until a picture has been loaded.
        if (originalBitmap == null) {
            return false;
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
            // One finger pans by the change since the last event. lastX and lastY are updated on
            // every event, including DOWN, so the first move does not jump.
            if (event.getPointerCount() == 1) {
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()) {
                    displayMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                // When one of two fingers lifts, tracking moves to the other finger so the next
                // pan does not jump.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
            }
            return true;
        }
        // session.offset lifts the drawing point above the finger. The point is then mapped to
        // bitmap pixels.
        float ex = event.getX(), ey = event.getY() - session.offset;
        float[] pt = {ex, ey};
        inverseMatrix.mapPoints(pt);
        // mapRadius(1) gives view pixels per bitmap pixel, and brush widths are divided by it.
        // Example: brushSize 60 at scale 0.5 gives a 120 px stroke in the bitmap, and never less
        // than 1.
        float scale = displayMatrix.mapRadius(1f);
        brushView.x = event.getX();
        brushView.y = event.getY();
        brushView.offset = session.offset;
        brushView.radius = session.brushSize / 2f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrawing = true;
                currentPath = new Path();
                currentPath.moveTo(pt[0], pt[1]);
                brushView.lassoPath.reset();
                // The lasso preview stays in screen coordinates for the brush view, while
                // currentPath is in bitmap coordinates.
                brushView.lassoPath.moveTo(ex, ey);
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentPath != null) {
                    currentPath.lineTo(pt[0], pt[1]);
                    brushView.lassoPath.lineTo(ex, ey);
                    if (eraseMode == 1 || eraseMode == 2) {
                        // Live preview only: the whole path so far is drawn into editedBitmap on
                        // each move. addStep then rebuilds the result from the original, so the
                        // preview leaves nothing behind.
                        applyStep(new Canvas(editedBitmap), eraseMode, currentPath, Math.max(1, Math.round(session.brushSize / scale)), null);
                        redraw();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isDrawing = false;
                if (currentPath != null) {
                    if (eraseMode == 4) {
                        // Auto mode uses only the lift point as the seed, with the session
                        // threshold stored in the size slot.
                        addStep(new PointF(pt[0], pt[1]), null, session.threshold, 4);
                    } else if (eraseMode == 7) {
                        // The session's lassoInside value is stored as the step's vector;
                        // applyStep tests it with Boolean.TRUE.equals.
                        addStep(session.lassoInside, currentPath, 0, 7);
                    } else {
                        // A tiny extra segment makes a tap without movement leave a dot; a path
                        // holding only moveTo draws nothing.
                        currentPath.lineTo(pt[0] + 0.1f, pt[1]);
                        addStep(null, currentPath, Math.max(1, Math.round(session.brushSize / scale)), eraseMode);
                    }
                    currentPath = null;
                }
                brushView.lassoPath.reset();
                break;
            default:
                break;
        }
        brushView.invalidate();
        return true;
    }

    /** The eraser tool: leaves restore mode and draws with the erasing brush. */
    public void selectEraserMode() {
        // eraseMode changes before the repaint because redraw adds the green original only while
        // it is 2.
        if (eraseMode == 2) {
            eraseMode = 1;
            finishRestoreMode(false);
        }
        eraseMode = 1;
        zoomEnabled = false;
        brushView.setMode(1);
        brushView.invalidate();
    }

    /** Leaving restore mode: the screen shows the result without the green original. */
    public void finishRestoreMode(boolean rebuild) {
        // true replays every step; false only repaints the current result.
        if (rebuild) {
            refreshCanvas(false);
        } else {
            redraw();
        }
    }

    /** Drops every step and shows the original again. */
    public void resetAll() {
        prepareCanvas();
        if (activity != null) {
            activity.updateUndoState(0.5f);
            activity.updateRedoState(0.5f);
        }
        // With no steps left, the replay yields the plain original.
        refreshCanvas(false);
    }

    public void clearErase() {
        resetAll();
    }

    /** Action 1 leaves the eraser without a result. */
    public void performAction() {
        if (actionType == 1 && activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    /** Mode 0 saves the result as a PNG in the eraser folder and returns its path. */
    public void refreshContent() {
        // Any other mode, or no result yet, saves nothing.
        if (currentMode != 0 || editedBitmap == null || activity == null) {
            return;
        }
        File folder = new File(activity.getFilesDir(), BusinessCardApplication.IMAGE_ERASER_FOLDER);
        folder.mkdirs();
        // The timestamp in the name makes each save a new file.
        File file = new File(folder, "eraser_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!editedBitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                // A false from compress becomes an exception, so it takes the same cleanup path as
                // an I/O error.
                throw new IOException("PNG not written");
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // The partly written file is removed before the error toast.
            file.delete();
            Toast.makeText(activity, R.string.err_please_try_again, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The caller reads the saved file's absolute path under "img_path".
        intent.putExtra("img_path", file.getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
