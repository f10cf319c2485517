/*
 * Holds an editor fragment reference, and onDismiss ignores every dismissal.
 */
package unnamed;

public final class DismissHandler implements TooltipListener {
    public final EditorFragment host;

    public DismissHandler(EditorFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
    }
}
