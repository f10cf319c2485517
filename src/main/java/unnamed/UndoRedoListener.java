package unnamed;

/**
 * The eraser screen's editor as its activity sees it: the activity's undo and redo buttons act on
 * it.
 */
public interface UndoRedoListener {
}
