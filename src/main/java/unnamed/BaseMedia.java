/*
 * Nullable media fields on a content model; the final toString returns getTitle(), so subclasses
 * cannot change it.
 */
package unnamed;

import java.util.ArrayList;

public abstract class BaseMedia extends AbstractContentModel {
    public Boolean visible = null;
    public ArrayList items = null;
    public MediaPoint start = null;
    public MediaPoint end = null;
    public String name = null;


    @Override
    public final String toString() {
        return getTitle();
    }
}
