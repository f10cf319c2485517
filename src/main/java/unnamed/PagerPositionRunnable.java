package unnamed;

/**
 * Moves the editor's page pager to a page once the pending layout pass is done.
 */
public final class PagerPositionRunnable implements Runnable {
    public final EditorFragment editor;
    public final int position;
    public final int kind;

    public PagerPositionRunnable(EditorFragment editor, int position, int kind) {
        this.editor = editor;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        editor.designPager.setCurrentItem(position, false);
    }
}
