package unnamed;

import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Formats of the stored last-use date (app_use_date) and the reminder time.
 */
public final class UseDateFormats {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private UseDateFormats() {
    }

    /**
     * The day part of a stored use date; text that does not parse is returned as it is.
     */
    public static String formatDate(String storedDate) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dateFormat.parse(storedDate));
        } catch (ParseException e) {
            return storedDate;
        }
    }

    /**
     * Parses a day joined with a reminder time such as "2026-12-16 9:30 PM".
     */
    public static Date parseDate(String dayAndTime) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.getDefault()).parse(dayAndTime);
    }

    /**
     * Whole days since the stored use date; 0 when none is stored or it does not parse.
     */
    public static long getElapsedDays() {
        String stored = ((SharedPreferences) AppStateManager.getPendingList().host).getString("app_use_date", "");
        try {
            Date used = dateFormat.parse(stored);
            return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - used.getTime());
        } catch (ParseException e) {
            return 0L;
        }
    }
}
