package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Key name sets built with JsonReader.Options.of, names in listed order.
 */
public abstract class ParamKeys {
    public static final JsonReader.Options textKey = JsonReader.Options.of("a");
    public static final JsonReader.Options colorKeys = JsonReader.Options.of("fc", "sc", "sw", "t");
}
