package unnamed;

/**
 * The eraser editor as its tool menu sees it: each tool switches the editor's mode.
 */
public interface EditorCallbacks {
}
