/*
 * Lottie JSON reader options; selectName returns each key's index in this order.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class JsonKeys {
  public static final JsonReader.Options KEYS =
      JsonReader.Options.of("nm", "ind", "ks", "hd");
}
