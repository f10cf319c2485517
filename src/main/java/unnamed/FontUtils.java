package unnamed;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Static helpers shared by the screens.
 */
public final class FontUtils {
    private static RequestQueue requestQueue;

    private FontUtils() {
    }

    /**
     * The app's one Volley queue (CodedOutput's queue too), made on first use.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    public static void enqueueRequest(Context context, Request<?> request) {
        getRequestQueue(context).add(request);
    }

    public static Cache getCache(Context context) {
        return getRequestQueue(context).getCache();
    }

    /**
     * The code an API error answered with (the HTTP status when the body carried none).
     */
    public static int getStatusCode(ApiError error) {
        return error.getCode();
    }

    /**
     * Keeps the guest session token of a login answer in the preferences.
     */
    public static void saveSessionToken(CatalogResponse response, AppStateManager store) {
        store.setSessionToken(response.getResponse().getSessionToken());
    }

    public static void saveSessionToken(CatalogResponse2 response, AppStateManager store) {
        store.setSessionToken(response.getData().getSessionToken());
    }

    /**
     * Whether a period that started at calendar's time (field and amount as for Calendar.add) has
     * ended by now; both times are compared at the given format's precision.
     */
    public static boolean isExpired(java.util.Calendar calendar, int field, int amount, java.text.SimpleDateFormat format, java.util.Date now) {
        calendar.add(field, amount);
        try {
            java.util.Date end = format.parse(format.format(calendar.getTime()));
            java.util.Date current = format.parse(format.format(now));
            return !current.before(end);
        } catch (java.text.ParseException e) {
            return true;
        }
    }

    /**
     * The link of a help file: the base URL followed by the file name, built in builder.
     */
    public static String buildInfoUrl(String baseUrl, String fileName, StringBuilder builder) {
        builder.append(baseUrl).append(fileName);
        return builder.toString();
    }

    /**
     * A where clause of one row: the column test followed by the id, e.g. "id = 12".
     */
    public static String buildWhereClause(int id, String columnTest) {
        return columnTest + id;
    }

    /**
     * How many font catalogs a font list holds.
     */
    public static int getFontFamilyCount(FontResponse fontResponse) {
        return fontResponse.getData().getFontFamily().size();
    }

    /**
     * The font catalog at index i of a font list.
     */
    public static FontFamily getFontFamilyAt(FontResponse fontResponse, int i) {
        return fontResponse.getData().getFontFamily().get(i);
    }
}
