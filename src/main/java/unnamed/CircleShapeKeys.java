package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class CircleShapeKeys {
    /**
     * The key order here is the order passed to JsonReader.Options.of.
     */
    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
