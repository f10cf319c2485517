/*
 * Single-method contract for anything that supplies an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleSource {

    Bundle getBundle();
}
