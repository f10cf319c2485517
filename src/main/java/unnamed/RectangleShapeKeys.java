package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class RectangleShapeKeys {
    /**
     * Five key names passed to JsonReader.Options.of, in listed order.
     */
    public static final JsonReader.Options elementKeys = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
