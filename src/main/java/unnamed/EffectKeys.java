/*
 * Prebuilt JSON name sets: "ef" alone, and "ty" then "v", where a match returns that name's index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class EffectKeys {
    public static final JsonReader.Options FILTER_KEY = JsonReader.Options.of("ef");
    public static final JsonReader.Options TYPE_VALUE_KEY = JsonReader.Options.of("ty", "v");
}
