package unnamed;

import com.google.gson.Gson;

/**
 * Server addresses set once by the Application from the native config library.
 */
public final class FontLoadCallback {
    public static String serviceType = "";
    public static String serviceUrl = "";
    public static String s3Bucket = "";
    public static String videoS3Bucket = "";
    private static Gson gson;

    private FontLoadCallback() {
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
