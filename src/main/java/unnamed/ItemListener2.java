/*
 * Callback pair reporting when a Glide LifecycleListener is added or removed.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ItemListener2 {

    void onItemAdded(LifecycleListener listener);

    void onItemRemoved(LifecycleListener listener);

}
