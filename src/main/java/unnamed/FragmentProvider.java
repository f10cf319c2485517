/*
 * Serializable contract that names a fragment by tag and builds a BaseToolbarFragment from a
 * Bundle of arguments.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public interface FragmentProvider extends Serializable {
    public static final String EXTRA_BUNDLE = "com.talrono.extra.Bundle";
    public static final String EXTRA_FRAGMENT_PROVIDER = "com.talrono.extra.FragmentProvider";

    public String getTag();
    public BaseToolbarFragment createFragment(Bundle args);
}
