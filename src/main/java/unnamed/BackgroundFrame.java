/*
 * A serializable mask frame of a page background; clone gives a shallow field-by-field copy
 * through Object.clone.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A mask frame of a page background.
 */
public class BackgroundFrame implements Serializable, Cloneable {

    @Override
    public BackgroundFrame clone() throws CloneNotSupportedException {
        return (BackgroundFrame) super.clone();
    }
}
