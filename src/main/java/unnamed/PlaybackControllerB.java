package unnamed;

import android.os.Handler;

/**
 * Press-and-hold state of the four arrow buttons that move the selected item: while one is held,
 * TaskRunnable tells the listener onMove (4 right, 3 left, 2 up, 1 down) every repeatDelay ms.
 */
public abstract class PlaybackControllerB extends BaseFragment {
    public final int rightState = 1;
    public final int upState = 2;
    public final int downState = 3;
    public final int repeatDelay = 100;
    public int currentState = -1;
    public EditorListener2 listener;
    public Handler handler;
    public TaskRunnable repeatRunnable;
}
