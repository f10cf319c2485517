package unnamed;

import android.os.Handler;

/**
 * Press-and-hold state of a tool panel's four step buttons: while one is held, TaskRunnable tells
 * the listener onCancel (cancelState), onClearSelection (0), onSkip (skipState) or onHide
 * (hideState) every repeatDelay ms.
 */
public abstract class PlaybackController extends BaseFragment {
    public final int cancelState = 1;
    public final int skipState = 2;
    public final int hideState = 3;
    public final int repeatDelay = 100;
    public int currentState = -1;
    public EditorListener2 listener;
    public Handler handler;
    public TaskRunnable repeatRunnable;
}
