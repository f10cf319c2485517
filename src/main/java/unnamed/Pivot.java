package unnamed;

import java.io.Serializable;

/**
 * The link record between a template and one of its categories.
 */
public class Pivot implements Serializable, Cloneable {

    @Override
    public Pivot clone() throws CloneNotSupportedException {
        return (Pivot) super.clone();
    }
}
