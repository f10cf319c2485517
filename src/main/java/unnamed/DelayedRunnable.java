package unnamed;

/**
 * Runs a page step a little later: kind 8 (100 ms after a sticker is added) lets the next add post
 * again, kind 9 (500 ms after an image is touched) ends the touch window.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedRunnable(EditorListener listener, int kind) {
        this.owner = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                ((EditorListener) owner).host.delayedActionPosted = false;
                break;
            case 9:
                ((EditorListener) owner).host.isImageTouched = false;
                break;
            default:
                break;
        }
    }
}
