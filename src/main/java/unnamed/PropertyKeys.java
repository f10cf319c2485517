package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PropertyKeys {
   /**
    * Built once at class load; JsonReader.Options.of receives the names in this order.
    */
   public static final JsonReader.Options NAMES = JsonReader.Options.of(new String[] {
      "nm", "c", "o", "fillEnabled", "r", "hd"
   });
}
