/*
 * Prebuilt JsonReader options for selecting the nm, mm and hd keys by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class LayerTypeKeys {
    public static final JsonReader.Options shapeKeys = JsonReader.Options.of("nm", "mm", "hd");
}
