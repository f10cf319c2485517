package unnamed;

/**
 * Brush settings of one eraser session, shared by the editor and the tool sub-menus.
 */
public class EraserSession {
    public final ImageEraserFragment editor;
    public int brushSize = 40;
    public int offset = 0;
    public int threshold = 30;
    public boolean lassoInside = false;

    public EraserSession(ImageEraserFragment editor) {
        this.editor = editor;
    }
}
