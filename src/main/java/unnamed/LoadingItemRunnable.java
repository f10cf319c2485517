/*
 * Adds or removes the trailing loading row of the shape list activity's adapter-backed list. Mode
 * 0 appends a null entry and any other mode removes the last entry, each followed by the matching
 * adapter notification.
 */
package unnamed;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

public final class LoadingItemRunnable implements Runnable {

    public final int mode;
    public final ObCShapeListActivity activity;

    public LoadingItemRunnable(ObCShapeListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ObCShapeListActivity activity = this.activity;
        switch (mode) {

            case 0:
                try {
                    if (activity.shapeAdapter != null && activity.shapeList != null) {
                        activity.shapeList.add(null);
                        activity.shapeAdapter.notifyItemInserted(activity.shapeList.size() - 1);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            default:
                try {
                    if (activity.shapeAdapter != null && activity.shapeList != null) {
                        // For a list of 5, index 4 is removed and the new size 4 equals the
                        // removed position passed to notifyItemRemoved; on an empty list
                        // remove(-1) throws, and the catch prints it.
                        activity.shapeList.remove(activity.shapeList.size() - 1);
                        activity.shapeAdapter.notifyItemRemoved(activity.shapeList.size());
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
        }
    }
}
