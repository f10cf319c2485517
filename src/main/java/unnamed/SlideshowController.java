package unnamed;

import android.os.Handler;

/**
 * Press-and-hold state of four step buttons: while one is held, DispatchRunnable2 kind 1 tells the
 * listener onCancel (cancelState), onClearSelection (0), onSkip (skipState) or onHide (hideState)
 * every intervalMillis ms.
 */
public abstract class SlideshowController {
    public final int cancelState = 1;
    public final int skipState = 2;
    public final int hideState = 3;
    public final int intervalMillis = 100;
    public int state = -1;
    public EditorListener2 listener;
    public Handler handler;
    public Runnable task;
}
