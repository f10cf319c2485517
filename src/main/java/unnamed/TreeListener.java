/*
 * Callback for a node that changes with a value, and for a node that moves between KeyPaths.
 */
package unnamed;

import java.util.ArrayList;

public interface TreeListener {

    void onNodeChanged(TaggedHolder holder, Object obj);

    void onNodeMoved(KeyPath path, int i, ArrayList arrayList, KeyPath targetPath);

}
