/*
 * Base for readers of values from a DataReader; getAdapter returns the adapter itself.
 */
package unnamed;

import java.io.IOException;

public abstract class NullableAdapter implements AdapterProvider {
    public boolean nullable;
    public abstract Object readJson(DataReader jsonReader) throws IOException;

    @Override
    public final NullableAdapter getAdapter() {
        return this;
    }
}
