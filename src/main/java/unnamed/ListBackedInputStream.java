/*
 * Passes every read straight to the wrapped stream, since no read method is overridden, and only
 * keeps the list given at construction in areas.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.util.List;

public final class ListBackedInputStream extends FilterInputStream {

  public static final int INITIAL_STATE;

  public final List areas;

  static {
    INITIAL_STATE = 0;
  }

  public ListBackedInputStream(InputStream in, List ary) {
    super(in);
    areas = ary;
  }
}
