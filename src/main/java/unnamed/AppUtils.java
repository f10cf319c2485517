/*
 * Static helpers that other screens call directly; the class holds no per-instance state. One
 * group turns color codes into ARGB ints and back, and blends colors in linear light. A second
 * group builds share, mail and custom-tab intents, and most of these first check the activity with
 * isContextValid. A third group formats report text and sends it to Crashlytics, some of it with
 * billing state and the device details from getDeviceInfo. The only shared state is the reflection
 * cache that isTraceEnabled fills on first use; the rest are zlib, little-endian and pixel
 * conversion helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.infographicmaker.R;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.ui.activity.BaseFragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public abstract class AppUtils {
    public static final int ANCHOR_FLAG = 0;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Reflection cache for isTraceEnabled: the trace tag read from Trace.TRACE_TAG_APP, stored
     * together with the isTagEnabled method the first time the reflective path runs.
     */
    public static long traceTag;
    public static Method isTagEnabledMethod;

    /**
     * Accepts #RRGGBB or #AARRGGBB, the same digits without '#', "0", and signed decimal ints
     * written with or without a "#-" prefix. Anything else is logged through logInvalidColor and
     * becomes opaque white. Examples: "#-16777216" loses its '#' and parses as the int -16777216;
     * "ff0000" becomes "#ff0000"; "#fff" has the wrong length and falls to the last branch, giving
     * white.
     */
    public static int toColorInt(String colorCode) {
        if (colorCode == null || colorCode.isEmpty()) {
            logInvalidColor(colorCode);
            return Color.parseColor("#ffffff");
        }
        // Negative ints stored as text sometimes carry a leading '#'. Removing it lets the decimal
        // branch below parse them.
        if (colorCode.startsWith("#-")) {
            colorCode = colorCode.replace("#", "");
        }
        if (colorCode.startsWith("#") && colorCode.matches("^#([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
            return Color.parseColor(colorCode);
        } else if (colorCode.matches("^-\\d*\\.?\\d+$")) {
            try {
                return Integer.parseInt(colorCode);
            } catch (NumberFormatException e) {
                logInvalidColor(colorCode);
                return Color.parseColor("#ffffff");
            }
        } else if (!colorCode.startsWith("#")) {
            // "0" is kept as the int 0, fully transparent black. Prefixing it with '#' would give
            // "#0", which fails the length check.
            if (colorCode.equals("0")) {
                return Integer.parseInt(colorCode);
            } else {
                // Bare hex needs the '#' that Color.parseColor expects. Only six or eight hex
                // digits pass the check that follows, so "12345678" is read as ARGB and "123"
                // becomes white.
                colorCode = "#" + colorCode;
                if (colorCode.matches("^#([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
                    try {
                        return Color.parseColor(colorCode);
                    } catch (NumberFormatException e) {
                        logInvalidColor(colorCode);
                        return Color.parseColor("#ffffff");
                    }
                } else {
                    logInvalidColor(colorCode);
                    return Color.parseColor("#ffffff");
                }
            }
        } else {
            logInvalidColor(colorCode);
            return Color.parseColor("#ffffff");
        }
    }

    /**
     * Returns "" for null or empty input. A code longer than five characters only gets a leading
     * '#' added if it lacks one. A shorter code has its '#' removed and is replaced by its String
     * hash printed as eight lowercase hex digits. The output is therefore always an 8-digit ARGB
     * string, whatever the short input was.
     */
    public static String normalizeHexColor(String hexColor) {
        if (hexColor == null || hexColor.isEmpty()) {
            return "";
        }

        if (hexColor.length() > 5) {
            if (!hexColor.startsWith("#")) {
                hexColor = "#" + hexColor;
            }
        } else {
            hexColor = hexColor.replace("#", "");
            int hash = hexColor.hashCode();
            hexColor = String.format("#%08x", hash);
        }
        return hexColor;
    }

    /**
     * Asks InputMethodManager to close the soft keyboard for the decor view's window token. The
     * activity must have a window attached.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Reports true only when ConnectivityManager has an active network that says it is connected.
     * A null or dead context, a missing network or any thrown exception gives false.
     */
    public static boolean isOnline(Context context) {
        if (!isContextValid(context)) {
            return false;
        }

        boolean isOnline = false;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                isOnline = true;
            } else {
                isOnline = false;
            }
        } catch (Exception e) {
            isOnline = false;
            e.printStackTrace();
        }

        return isOnline;
    }

    /**
     * On devices where Trace.isEnabled resolves, its answer is returned at once and the reflection
     * below never runs. If that call is missing, the code falls through to a reflective
     * Trace.isTagEnabled(TRACE_TAG_APP) and keeps the Field and Method results in the static
     * cache.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError e) {
        } catch (NoClassDefFoundError e2) {
        }

        boolean enabled = false;

        try {
            if (isTagEnabledMethod == null) {
                Field traceTagField = Trace.class.getField("TRACE_TAG_APP");
                traceTag = traceTagField.getLong(null);

                Class[] getIsTagEnabledMethodParams = {long.class};
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", getIsTagEnabledMethodParams);
            }

            // The reflective call is unboxed from Boolean. A lookup or access failure leaves
            // enabled at false. If isTagEnabled itself throws, the cause is rethrown as a
            // RuntimeException, wrapped when it is checked.
            enabled = (Boolean) isTagEnabledMethod.invoke(null, traceTag);
        } catch (Exception e) {
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();

                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            }
        }

        return enabled;
    }

    /**
     * Same test as isContextValid, but typed to Activity: null, destroyed or finishing all give
     * false.
     */
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }

        return !(activity.isDestroyed() || activity.isFinishing());
    }

    /**
     * The main guard used before showing UI or starting intents. Null is rejected, and an Activity
     * passes only when it is neither destroyed nor finishing. Any other Context, such as the
     * application context, always passes. isContextUsable, isContextReady, isContextActive and the
     * wrappers further down give the same answer.
     */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return true;
        }

    }

    public static boolean isContextUsable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return true;
        }

    }

    public static boolean isContextReady(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return true;
        }
    }

    public static boolean isContextActive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return true;
        }
    }

    /**
     * Sizes the buffer from available() and fills it with a single read, then decodes it as UTF-8.
     * Any Throwable, such as a missing asset, is printed and the method returns "".
     */
    public static String readAssetText(Context context, String filePath) {
        try {
            InputStream is = context.getAssets().open(filePath);

            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Uses a throwaway Paint at the given text size. The bounds are relative to the baseline
     * origin, so top is usually negative, and width() and height() give the ink box. A null text
     * throws at length().
     */
    public static Rect measureText(String text, float fontSize) {
        Paint textPaint = new Paint();
        Rect bounds = new Rect();
        textPaint.setTextSize(fontSize);
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        textPaint.reset();
        return bounds;
    }

    /**
     * Builds a send intent aimed at one fixed mail package and one fixed recipient. A supportId of
     * -1 means no id: the body is just the message followed by getDeviceInfo. Any other value adds
     * a "Support id:" line at the end. Nothing happens for an invalid activity, and a toast is
     * shown if no app resolves the intent.
     */
    public static void sendSupportEmail(Activity activity, String subject, String message, int supportId) {
        String to[] = {"support@mail.example"};
        String mimeType = "message/rfc822";
        String action = Intent.ACTION_SEND;

        if (AppUtils.isContextValid(activity)) {
            Intent emailIntent = new Intent(action);
            emailIntent.setType(mimeType);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.setPackage("com.google.android.gm");

            if (supportId == -1) {
                if (message == null || message.isEmpty()) {
                    // getDeviceInfo starts with two newlines, so the device block is set off from
                    // any message text before it.
                    emailIntent.putExtra(Intent.EXTRA_TEXT,
                            "" + getDeviceInfo(activity));
                } else {
                    emailIntent.putExtra(Intent.EXTRA_TEXT,
                            new StringBuilder().append(message).append("")
                                    .append(getDeviceInfo(activity))
                                    .toString());
                }
            } else {
                if (message == null || message.isEmpty()) {
                    emailIntent.putExtra(Intent.EXTRA_TEXT, getDeviceInfo(activity) + "\n" + "Support id: " + supportId);
                } else {
                    emailIntent.putExtra(Intent.EXTRA_TEXT,
                            new StringBuilder().append(message).append("")
                                    .append(getDeviceInfo(activity))
                                    .append("\nSupport id: ")
                                    .append(supportId)
                                    .toString());
                }
            }

            if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(emailIntent);
            } else {
                Toast.makeText(activity, "No application found to perform this action.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens the URL in a custom tab. Store URLs with either of the two fixed prefixes go to the
     * fixed store package when that app is installed and enabled. Every other URL, and a store URL
     * without that app, goes to the fixed browser package when it is present, and otherwise to
     * whatever handles the tab intent. An ActivityNotFoundException shows a toast; any other
     * Throwable, such as a null url, is only printed.
     */
    public static void openCustomTab(final Activity activity, String url) {
        try {
            if (!AppUtils.isContextValid(activity)) {
                return;
            }

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setShowTitle(false);

            // OR-ing in 0xff000000 forces full alpha, so the toolbar color is opaque even if the
            // resource has transparency.
            int color = ContextCompat.getColor(activity, R.color.black) | 0xff000000;
            builder.setToolbarColor(color);

            CustomTabsIntent customTabIntent = builder.build();

            Uri uri = Uri.parse(url);
            Objects.toString(uri);

            // The package set on this intent is the one launchUrl uses, which is why setPackage is
            // called before each launch.
            Intent launchIntent = (Intent) customTabIntent.intent;

            if (url.startsWith("http://play.google.com/") || url.startsWith("https://play.google.com/")) {
                String packageName = "com.android.vending";
                boolean isPlayStoreInstalled = false;
                PackageManager pm = activity.getPackageManager();
                try {
                    // An app counts as installed only when it is found and its ApplicationInfo is
                    // enabled. NameNotFoundException means it is absent.
                    ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                    isPlayStoreInstalled = appInfo.enabled;
                } catch (PackageManager.NameNotFoundException e) {
                    isPlayStoreInstalled = false;
                }

                if (isPlayStoreInstalled) {
                    launchIntent.setPackage(packageName);
                    customTabIntent.launchUrl(activity, uri);
                    return;
                }
            }

            String packageName = "com.android.chrome";
            boolean isChromeInstalled = false;
            PackageManager pm = activity.getPackageManager();
            try {
                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
                isChromeInstalled = appInfo.enabled;
            } catch (PackageManager.NameNotFoundException e) {
                isChromeInstalled = false;
            }

            if (isChromeInstalled) {
                launchIntent.setPackage(packageName);
                customTabIntent.launchUrl(activity, uri);
            } else {
                customTabIntent.launchUrl(activity, uri);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds the same device block as getDeviceInfo, but inline, after the message. A null message
     * turns into the text "null" through string concatenation. Unlike sendFeedbackEmail, it shows
     * a toast when no app can take the intent.
     */
    public static void sendDeviceInfoEmail(Activity activity, String subject, String message) {
        String[] recipients = new String[]{"support@mail.example"};
        String mimeType = "message/rfc822";
        if (AppUtils.isContextValid(activity)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(mimeType);
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.setPackage("com.google.android.gm");
            message = message + "";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(message);
            TelephonyManager manager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            StringBuilder statusBuilder = new StringBuilder();
            // Status tag such as "[ US ][ P ]": the network country code in upper case, or a blank
            // when there is no TelephonyManager, then P for an ad-free user and F otherwise.
            statusBuilder.append("[ ");
            statusBuilder.append(manager != null ? manager.getNetworkCountryIso().toUpperCase() : " ");
            statusBuilder.append(" ][ ");
            statusBuilder.append(AppStateManager.getPendingList().isAdFree() ? "P" : "F");
            statusBuilder.append(" ]");
            String statusTag = statusBuilder.toString();

            String displayName = activity.getString(R.string.display_name);
            String packageName = AppContextHolder.getInstance().context.getApplicationContext().getPackageName();
            String versionName = AppContextHolder.getInstance().getVersionName();
            String deviceName = Build.MODEL;
            String osVersion = Build.VERSION.RELEASE;

            String body = stringBuilder + "\n\n" +
                    "App Name: " + displayName + "\n" +
                    "App Package Name: " + packageName + "\n" +
                    "App Version: " + versionName + "  " + statusTag + "\n" +
                    "Device Platform: " + "Android" + "(" + deviceName + ")" + "\n" +
                    "Device OS: " + osVersion;
            intent.putExtra(Intent.EXTRA_TEXT, body);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the message with the device block appended to it. If no app resolves the intent, the
     * call does nothing and shows no feedback.
     */
    public static void sendFeedbackEmail(Activity activity, String subject, String message) {
        String to[] = {"support@mail.example"};
        String mimeType = "message/rfc822";
        String action = Intent.ACTION_SEND;
        if (AppUtils.isContextValid(activity)) {
            Intent emailIntent = new Intent(action);
            emailIntent.setType(mimeType);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.setPackage("com.google.android.gm");
            emailIntent.putExtra(Intent.EXTRA_TEXT, message + getDeviceInfo(activity));
            if (emailIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(emailIntent);
            }
        }
    }

    /**
     * Starts BaseFragmentActivity with the caller's bundle under "bundle". The fixed
     * EXTRA_FRAGMENT_SIGNUP value 2 is what that activity reads to decide which fragment to show.
     */
    public static void openFragmentActivity(Activity activity, Bundle bundle) {
        if (AppUtils.isContextValid(activity)) {
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            activity.startActivity(intent);
        }
    }

    /**
     * The alpha byte is masked away before formatting, so the output is always six upper-case hex
     * digits. For example, 0xFF336699 gives "#336699" and 0x00336699 gives the same string.
     */
    public static String[] colorsToStrings(int[] colors) {
        String[] result = new String[colors.length];
        int counter = 0;
        for (int i : colors) {
            try {
                result[counter] = String.format("#%06X", 0xFFFFFF & i);
                counter++;
            } catch (NumberFormatException ex) {
                throw new IllegalArgumentException("Not a number: " + i + " at index " + counter, ex);
            }
        }
        return result;
    }

    /**
     * Parsing stops at the first bad string, and that failure is only printed. Every entry from
     * the failing index onward stays 0, so the result always has the input's length.
     */
    public static int[] stringsToColors(String[] colorStrings) {
        int[] colorInts = new int[colorStrings.length];
        try {
            for (int i = 0; i < colorStrings.length; i++) {
                colorInts[i] = Color.parseColor(colorStrings[i]);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return colorInts;
    }

    /**
     * Returns one int per input, in input order. An entry is white when normalizeHexColor returns
     * empty, when the result fails the 6- or 8-digit pattern, or when parseColor rejects it; each
     * such case is also sent to Crashlytics. Because short codes become eight hash digits, any
     * code of one to five characters passes the pattern and yields some color rather than white.
     */
    public static int[] parseColorArray(String[] colorCodes) {
        int[] intColors = new int[colorCodes.length];
        int index = 0;
        for (String colorCode : colorCodes) {
            String normalizedColor = AppUtils.normalizeHexColor(colorCode);

            if (normalizedColor == null || normalizedColor.isEmpty()) {
                intColors[index] = Color.parseColor("#ffffff");
                index++;

                String message = AppUtils.formatAppError("parseStringColorArrayToIntArray()", "Color is not valid : color code = " + colorCode, "Poster Maker");

                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                }
                continue;
            }

            if (!normalizedColor.matches("^#([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$")) {
                intColors[index] = Color.parseColor("#ffffff");
                index++;

                String message = AppUtils.formatAppError("parseStringColorArrayToIntArray()", "Color is not valid : color code = " + colorCode, "Poster Maker");

                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                }
                continue;
            }

            try {
                // Calling normalizeHexColor again on an already normalized value changes nothing,
                // because it is longer than five characters and already starts with '#'.
                intColors[index] = Color.parseColor(AppUtils.normalizeHexColor(normalizedColor));
                index++;
            } catch (NumberFormatException e) {
                intColors[index] = Color.parseColor("#ffffff");
                index++;

                String message = AppUtils.formatAppError("parseStringColorArrayToIntArray()", "Color is not valid : color code = " + colorCode, "Poster Maker");

                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(message));
                }
            }
        }
        return intColors;
    }

    /**
     * Inflates exactly expectedBytes compressed bytes from the stream into a fixed output buffer
     * of outputSize. It reads in chunks of up to 2048 bytes; for 5000 expected bytes the reads are
     * 2048, 2048 and 904. The whole buffer is returned even if fewer bytes were inflated, so
     * callers must know the real length. An early end of stream, corrupt data, a short read or an
     * unfinished inflater each throw IllegalStateException.
     */
    public static byte[] inflateStream(FileInputStream input, int expectedBytes, int outputSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[outputSize];
            byte[] buffer = new byte[2048];
            int totalRead = 0;
            int totalOut = 0;

            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < expectedBytes) {
                // Never asks for more than the remaining expected bytes, so the stream is left at
                // the first byte past the compressed block.
                int bytesRead = input.read(buffer, 0, Math.min(buffer.length, expectedBytes - totalRead));
                if (bytesRead < 0) {
                    throw new IllegalStateException(
                            "Invalid zip data. Stream ended after $totalBytesRead bytes. Expected " +
                                    expectedBytes + " bytes");
                }

                inflater.setInput(buffer, 0, bytesRead);
                int space = outputSize - totalOut;

                try {
                    // Each chunk is inflated once into the free space that remains. totalOut moves
                    // forward by what was produced, so the next chunk writes after it.
                    totalOut += inflater.inflate(output, totalOut, space);
                    totalRead += bytesRead;
                } catch (DataFormatException ex) {
                    throw new IllegalStateException(ex.getMessage());
                }
            }

            if (totalRead != expectedBytes) {
                throw new IllegalStateException(
                        "Didn't read enough bytes during decompression. expected=" +
                                expectedBytes + " actual=" + totalRead);
            }

            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }

            return output;
        } finally {
            // end() frees the Inflater's native memory on both the success and the failure paths.
            inflater.end();
        }
    }

    /**
     * Writes title, author, subject and dates into the PDF's document information (PDFBox makes
     * the Info dictionary when the file has none yet). Does nothing for an invalid activity or an
     * empty path; any failure is only printed.
     */
    public static void fillDocumentMetadata(Activity activity, PDDocument pdfFile, String filePath) {
        try {
            if (!isContextValid(activity) || filePath == null || filePath.isEmpty()) {
                return;
            }

            PDDocumentInformation infoDict = pdfFile.getDocumentInformation();
            String appInfo = activity.getString(com.karumi.dexter.R.string.app_name);
            infoDict.setTitle(appInfo);

            appInfo = activity.getString(com.karumi.dexter.R.string.app_name);
            infoDict.setAuthor(appInfo);

            String name = new File(filePath).getName();
            // Removes the last dot and everything after it: "poster.final.pdf" gives
            // "poster.final". A name like ".hidden" matches as a whole and leaves an empty
            // subject.
            name = name.replaceFirst("[.][^.]+$", "");
            infoDict.setSubject(name);

            Calendar cal = Calendar.getInstance();
            // Sets year, month and day to the values already there, so the calendar still holds
            // the current time of day. Both dates get that same instant.
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
            infoDict.setCreationDate(cal);
            infoDict.setModificationDate(cal);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 30 on, the work is handed to WindowUtils.setFitsSystemWindows. Below that, isLight
     * clears the stable, hide-navigation and fullscreen layout flags and false sets them. Other
     * visibility bits are kept because the flags are read, changed and written back.
     */
    public static void setLightStatusBar(Window window, boolean isLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowUtils.setFitsSystemWindows(window, isLight);
        } else {
            View view = window.getDecorView();
            int flags = view.getSystemUiVisibility();
            if (isLight) {
                flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
            view.setSystemUiVisibility(flags);
        }
    }

    /**
     * Standard sRGB decode of one channel in 0..1, linear below 0.04045 and a 2.4 power curve
     * above it. For example, 0.5 maps to about 0.214.
     */
    public static float srgbToLinear(float c) {
        if (c <= 0.04045f) {
            return c / 12.92f;
        } else {
            return ((float) Math.pow((c + 0.055f) / 1.055f, 2.4f));
        }
    }

    /**
     * Each non-empty path is turned into a URI: content URIs are used as they are, while file
     * paths go through FileUtils.toFilePath and the app's FileProvider authority. URIs that
     * FileUtils.canRead rejects are skipped. If none are left, a toast is shown instead of
     * sharing.
     */
    public static void shareImages(Activity activity, ArrayList filePathList, String messageString) {
        if (!AppUtils.isContextValid(activity) || filePathList == null || filePathList.size() <= 0) {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            return;
        }

        ArrayList<Object> uriList = new ArrayList<>();

        for (String filePath : (ArrayList<String>) filePathList) {
            if (filePath == null || filePath.isEmpty()) {
                continue;
            }

            Uri uri;
            if (filePath.startsWith("content://")) {
                uri = Uri.parse(filePath);
            } else {
                filePath = FileUtils.toFilePath(filePath);
                uri = FileProvider.getUriForFile(
                        activity,
                        "com.infographicmaker" + ".provider",
                        new File(filePath.replace("file://", "").trim())
                );
            }

            if (uri != null && FileUtils.canRead(activity, uri)) {
                uriList.add(uri);
            }
        }

        if (uriList.isEmpty()) {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uriList);
            // The incoming messageString names a target package when it is non-empty. After that
            // the variable is reused for the share body text. A null value throws here, and the
            // catch below only prints it.
            if (messageString.length() > 0) {
                intent.setPackage(messageString);
            }
            messageString = String.format(
                    activity.getString(R.string.share_email_body),
                    activity.getString(com.karumi.dexter.R.string.app_name)
            );
            intent.putExtra(Intent.EXTRA_TEXT,
                    messageString
                            + " http://play.google.com/store/apps/details?id="
                            + activity.getPackageName()
            );

            // The chooser opens only if the intent resolves to an exported activity; otherwise the
            // "no app" toast is shown.
            ActivityInfo info = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());
            if (info != null && info.exported) {
                activity.startActivity(Intent.createChooser(intent, "Share via"));
            } else {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inverse of srgbToLinear, linear below 0.0031308 and a 1/2.4 power curve above it. Linear 0.5
     * encodes to about 0.735.
     */
    public static float linearToSrgb(float c) {
        if (c <= 0.0031308f) {
            return c * 12.92f;
        } else {
            return (float) ((1.055f * Math.pow(c, (1.0f / 2.4f))) - 0.055f);
        }
    }

    /**
     * Non-content paths must pass FileUtils.isValidFilePath and are then wrapped through the
     * FileProvider. Content URIs must pass FileUtils.canRead. Both branches then build the same
     * PDF send intent, reusing the pdfFilePath variable for the share body text. Every failure
     * ends in a toast or a printed exception, never a thrown one.
     */
    public static void sharePdf(Activity activity, String pdfFilePath) {
        if (pdfFilePath == null || !pdfFilePath.startsWith("content://")) {
            if (FileUtils.isValidFilePath(pdfFilePath)) {
                try {
                    Uri photoURI = FileProvider.getUriForFile(
                            activity,
                            "com.infographicmaker" + ".provider",
                            new File(pdfFilePath.replace("file://", "").trim()));

                    photoURI.toString();
                    Intent sharePdf = new Intent(Intent.ACTION_SEND);
                    sharePdf.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharePdf.putExtra(Intent.EXTRA_STREAM, (Parcelable) photoURI);
                    sharePdf.setType("application/pdf");
                    pdfFilePath = String.format(
                            activity.getString(R.string.share_email_body),
                            activity.getString(com.karumi.dexter.R.string.app_name)
                    );
                    sharePdf.putExtra(Intent.EXTRA_TEXT, pdfFilePath + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    ActivityInfo info = sharePdf.resolveActivityInfo(activity.getPackageManager(), sharePdf.getFlags());
                    if (info != null && info.exported) {
                        activity.startActivity(Intent.createChooser(sharePdf, "Share via"));
                    } else {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            }
        } else {
            Uri photoURI = Uri.parse(pdfFilePath);
            if (!FileUtils.canRead(activity, photoURI)) {
                Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
                return;
            } else {
                try {
                    photoURI.toString();
                    Intent sharePdf = new Intent(Intent.ACTION_SEND);
                    sharePdf.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sharePdf.putExtra(Intent.EXTRA_STREAM, (Parcelable) photoURI);
                    sharePdf.setType("application/pdf");
                    pdfFilePath = String.format(
                            activity.getString(R.string.share_email_body),
                            activity.getString(com.karumi.dexter.R.string.app_name)
                    );
                    sharePdf.putExtra(Intent.EXTRA_TEXT, pdfFilePath + " http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                    ActivityInfo info = sharePdf.resolveActivityInfo(activity.getPackageManager(), sharePdf.getFlags());
                    if (info != null && info.exported) {
                        activity.startActivity(Intent.createChooser(sharePdf, "Share via"));
                    } else {
                        Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Produces the block added to support and feedback mails: two leading newlines, then app name,
     * package, version with the country and pro status tag, device model, and OS release. It needs
     * a valid AppContextHolder instance and reads AppStateManager for the ad-free flag.
     */
    public static String getDeviceInfo(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder statusBuilder = new StringBuilder();
        statusBuilder.append("[ ");
        statusBuilder.append(manager != null ? manager.getNetworkCountryIso().toUpperCase() : " ");
        statusBuilder.append(" ][ ");
        statusBuilder.append(AppStateManager.getPendingList().isAdFree() ? "P" : "F");
        statusBuilder.append(" ]");
        String statusTag = statusBuilder.toString();

        String appName = context.getString(R.string.display_name);
        String packageName = AppContextHolder.getInstance().context.getApplicationContext().getPackageName();
        String versionName = AppContextHolder.getInstance().getVersionName();
        String deviceModelName = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        return "\n\n" +
                "App Name: " + appName + "\n" +
                "App Package Name: " + packageName + "\n" +
                "App Version: " + versionName + "  " + statusTag + "\n" +
                "Device Platform: " + "Android" + "(" + deviceModelName + ")" + "\n" +
                "Device OS: " + osVersion;
    }

    /**
     * Single-image form of shareImages. The same URI rules apply, but an unreadable file stops the
     * share with a toast rather than being skipped, and no target package can be set.
     */
    public static void shareImage(Activity activity, String filePath) {
        if (!isContextValid(activity) || filePath == null || filePath.isEmpty()) {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            return;
        }

        Uri uri;
        if (filePath.startsWith("content://")) {
            uri = Uri.parse(filePath);
        } else {
            filePath = FileUtils.toFilePath(filePath);
            uri = FileProvider.getUriForFile(
                    activity,
                    "com.infographicmaker" + ".provider",
                    new File(filePath.replace("file://", "").trim())
            );
        }

        if (uri == null || !FileUtils.canRead(activity, uri)) {
            Toast.makeText(activity, R.string.err_no_img, Toast.LENGTH_LONG).show();
            return;
        }

        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            String message = String.format(
                    activity.getString(R.string.share_email_body),
                    activity.getString(com.karumi.dexter.R.string.app_name)
            );
            intent.putExtra(Intent.EXTRA_TEXT,
                    message
                            + " http://play.google.com/store/apps/details?id="
                            + activity.getPackageName()
            );

            ActivityInfo info = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());
            if (info != null && info.exported) {
                activity.startActivity(Intent.createChooser(intent, "Share via"));
            } else {
                Toast.makeText(activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Checks the lower bound first, so when min is greater than max, values below min return min
     * and all others return max. A NaN value fails both comparisons and comes back unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Shows nothing when the activity is invalid, the view is null or the message is null or
     * empty. Exceptions from Snackbar are only printed.
     */
    public static void showSnackbar(Activity activity, View rootView, String message) {
        try {
            if (AppUtils.isContextValid(activity) && rootView != null && message != null && !message.isEmpty()) {
                Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same order as clampFloat: clampInt(5, 10, 0) returns 10, because the lower bound is tested
     * first.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /** Same as showSnackbarAnchored. */
    public static void showSnackbar(Activity activity, View rootView, ViewGroup anchorView, String message) {
        showSnackbarAnchored(activity, rootView, anchorView, message);
    }

    public static boolean isValidActivity(Context context) {
        return isContextValid(context);
    }

    public static boolean isActivityReady(Context context) {
        return isContextValid(context);
    }

    /**
     * Requires an anchor as well, so the snackbar is placed above that view, for example a bottom
     * bar, instead of at the bottom edge.
     */
    public static void showSnackbarAnchored(Activity activity, View rootView, ViewGroup anchorView, String message) {
        try {
            if (AppUtils.isContextValid(activity) && rootView != null && anchorView != null && message != null && !message.isEmpty()) {
                Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
                snackbar.setAnchorView(anchorView);
                snackbar.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a non-fatal report for a rejected color code and leaves the caller's fallback color
     * untouched.
     */
    public static void logInvalidColor(String colorCode) {
        String errorMessage = formatAppError("getValidColorCode()", "Color code is not valid, color code: " + colorCode, "Flyerwiz");
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(errorMessage));
        }
    }

    /**
     * Rounds both values to millionths before comparing, so 0.1f + 0.2f equals 0.3f here.
     * Math.round saturates at the int range, so any two values above about 2147.48, or below about
     * -2147.48, compare as 0.
     */
    public static int compareFloats(float f1, float f2) {
        int i1 = Math.round(f1 * 1e6f);
        int i2 = Math.round(f2 * 1e6f);
        if (i1 > i2) {
            return 1;
        } else if (i1 < i2) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Adds a log line first so that it appears with the recorded throwable in the same report. The
     * throwable is reported, not rethrown.
     */
    public static void logFatalException(Throwable throwable) {
        if (FirebaseCrashlytics.getInstance() != null) {
            FirebaseCrashlytics.getInstance().log("AppUtils: throwFatalException");
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }

    /**
     * Closing the DeflaterOutputStream finishes the zlib stream before toByteArray reads it. The
     * Deflater was passed in by the caller, so closing the stream does not end it; the finally
     * block does, freeing its native memory.
     */
    public static byte[] deflate(byte[] input) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try (DeflaterOutputStream dos = new DeflaterOutputStream(baos, deflater)) {
            dos.write(input);
        } finally {
            deflater.end();
        }
        return baos.toByteArray();
    }

    public static String formatEditorError(String function, String message) {
        return "Title : NEWEditorFragment\nFunction : " + function
                + "\nError_code : 1\nApp_name : Poster Maker\nMessage : " + message;
    }

    /**
     * The five leading pieces are joined by MiscUtils.buildFiveParts, and the app name is appended
     * last. The result reads as Title, Function, error and App_name lines.
     */
    public static String formatAppError(String functionName, String errorMessage, String appName) {
        StringBuilder sb = MiscUtils.buildFiveParts(
                "Title : AppUtils\nFunction : ", functionName,
                "\nerror : ", errorMessage,
                "\nApp_name : ");
        sb.append(appName);
        return sb.toString();
    }

    /**
     * Rounds half up for positive values, so 10 dp at density 2.625 gives 26.25 + 0.5, truncated
     * to 26. Returns 0 for a null context or for dp within a millionth of zero. Negative results
     * are truncated toward zero.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null || compareFloats(0.0f, dp) == 0) {
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Builds a multi-line report in the fixed order Title, Function, Callback, Error, Error_code,
     * App_name, Message. The first five pieces come from MiscUtils.buildFiveParts.
     */
    public static String formatCallbackError(String errorType, String location,
                                             String exceptionName, String Throwble,
                                             int errorCode, String appName,
                                             String message) {
        return MiscUtils.buildFiveParts(
                "Title : ", errorType,
                "\nFunction : ", location,
                "\nCallback : ")
                .append(exceptionName)
                .append("\nError : ")
                .append(Throwble)
                .append("\nError_code : ")
                .append(errorCode)
                .append("\nApp_name : ")
                .append(appName)
                .append("\nMessage : ")
                .append(message)
                .toString();
    }

    /**
     * Uses system display metrics rather than an app Context, so it works with no context at all.
     * The float result is truncated, for example 10 dp at density 2.625 gives 26.
     */
    public static int dpToPxSystem(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Produces a fixed-label report for a missing prefix URL. The apiUrl and responseEmpty values
     * fill the two IS_PREFIX lines.
     */
    public static String formatPrefixError(String apiName, String prefixTag, String apiUrl, String responseEmpty, String errorMessage) {
        return MiscUtils.buildFiveParts("TITLE : Prefix url not found\nAPI_NAME : ", apiName,
                "\nAPI_REQUEST : ", prefixTag,
                "\nIS_PREFIX_TAG_FOUND : ")
                .append(apiUrl)
                .append("\nIS_PREFIX_URL_EMPTY : ")
                .append(responseEmpty)
                .append("\nERROR : Prefix url not found\nAPI_RESPONSE : ")
                .append(errorMessage)
                .toString();
    }

    /**
     * Returns null for a null context, a non-positive sizePx, a non-positive colorPrimary or a
     * zero resource id. Otherwise it loads the drawable and passes sizePx and colorPrimary to
     * scaleDrawable as its width and height.
     */
    public static Bitmap drawableToBitmap(Context context, int sizePx, int colorPrimary, int drawableId) {
        if (context == null || sizePx <= 0 || colorPrimary <= 0 || drawableId == 0) {
            return null;
        }

        android.graphics.drawable.Drawable drawable = context.getResources().getDrawable(drawableId, null);
        return scaleDrawable(drawable, sizePx, colorPrimary);
    }

    /**
     * Reports only for a live activity and a non-empty message. screenName must be non-null. The
     * report takes a snapshot of BillingManager connection, process status, connection state and
     * prices, the pro flag and online status, and records it as a non-fatal Throwable.
     */
    public static void logBillingState(Activity activity, String screenName, String errorMessage) {
        if (isActivityAlive(activity) && errorMessage != null && !errorMessage.isEmpty() && !screenName.isEmpty()) {
            StringBuilder sb = MiscUtils.buildFiveParts(
                    "\nVersion: 4\nScreen_Name: ", screenName, "\n", errorMessage,
                    "\nis Billing Client Connected?: ");
            sb.append(BillingManager.getInstance().isConnected());
            sb.append("\nis Billing Client Process status: ").append(BillingManager.getInstance().processStatus);
            sb.append("\nBillingClient Connection State: ").append(BillingManager.getInstance().getConnectionState());
            sb.append("\nProduct Price List: ").append(BillingManager.getInstance().getProductPrices());
            sb.append("\nIs User PRO: ").append(AppStateManager.getPendingList().isAdFree());
            sb.append("\nIs User Online: ").append(isOnline(activity));
            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb.toString()));
        }
    }

    /**
     * Bitmap drawables are resampled with a scale matrix: 100x50 to 200x200 scales by 2
     * horizontally and 4 vertically. Other drawables, and bitmaps with zero height, are drawn into
     * a new ARGB_8888 bitmap of the target size. If anything throws, whatever bitmap was last
     * assigned, possibly null, is returned.
     */
    public static Bitmap scaleDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = null;

        try {
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && bitmap.getHeight() > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(1.0F * (float) width / (float) bitmap.getWidth(), 1.0F * (float) height / (float) bitmap.getHeight());
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Same snapshot as logBillingState, but the purchase screen name is fixed and the three
     * leading pieces are joined by MiscUtils.buildThreeParts.
     */
    public static void logPurchaseScreen(Activity activity, String errorMessage) {
        if (isActivityAlive(activity) && errorMessage != null && !errorMessage.isEmpty()) {
            StringBuilder sb = MiscUtils.buildThreeParts(
                    "\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n", errorMessage,
                    "\nis Billing Client Connected?: ");
            sb.append(BillingManager.getInstance().isConnected());
            sb.append("\nis Billing Client Process status: ").append(BillingManager.getInstance().processStatus);
            sb.append("\nBillingClient Connection State: ").append(BillingManager.getInstance().getConnectionState());
            sb.append("\nProduct Price List: ").append(BillingManager.getInstance().getProductPrices());
            sb.append("\nIs User PRO: ").append(AppStateManager.getPendingList().isAdFree());
            sb.append("\nIs User Online: ").append(isOnline(activity));
            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb.toString()));
        }
    }

    /**
     * Skips the report when billing is connected, the price list is not empty and processStatus is
     * true. In every other case it records the same snapshot as logPurchaseScreen.
     */
    public static void logPurchaseScreenIfNeeded(Activity activity, String errorMessage) {
        if (isActivityAlive(activity) && errorMessage != null && !errorMessage.isEmpty()) {
            if (BillingManager.getInstance().isConnected()) {
                BillingManager.getInstance().getProductPrices();
                if (!BillingManager.getInstance().getProductPrices().isEmpty()
                        && BillingManager.getInstance().processStatus) {
                    return;
                }
            }

            StringBuilder sb = MiscUtils.buildThreeParts("\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n", errorMessage,
                    "\nis Billing Client Connected?: ");
            sb.append(BillingManager.getInstance().isConnected());
            sb.append("\nis Billing Client Process status: ").append(BillingManager.getInstance().processStatus);
            sb.append("\nBillingClient Connection State: ").append(BillingManager.getInstance().getConnectionState());
            sb.append("\nProduct Price List: ").append(BillingManager.getInstance().getProductPrices());
            sb.append("\nIs User PRO: ").append(AppStateManager.getPendingList().isAdFree());
            sb.append("\nIs User Online: ").append(isOnline(activity));
            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb.toString()));
        }
    }

    /**
     * Blends two ARGB colors with t clamped to the ends. RGB is blended in linear light and alpha
     * is blended directly. Black to white at 0.5 gives linear 0.5, which encodes to 0.735, times
     * 255 is 187.5, so 188 (0xBC). The result is 0xFFBCBCBC, lighter than the 0x80 a plain sRGB
     * blend gives.
     */
    public static int interpolateColor(float fraction, int color1, int color2) {
        if (color1 == color2) {
            return color1;
        }

        float t = fraction;

        if (t <= 0f) {
            return color1;
        }

        if (t >= 1f) {
            return color2;
        }

        // Masking with 0xFF after the shift removes the sign extension that >> brings in for
        // colors whose alpha byte is 0x80 or higher.
        float a1 = ((color1 >> 24) & 0xFF) / 255f;
        float r1 = srgbToLinear(((color1 >> 16) & 0xFF) / 255f);
        float g1 = srgbToLinear(((color1 >> 8) & 0xFF) / 255f);
        float b1 = srgbToLinear((color1 & 0xFF) / 255f);

        float a2 = ((color2 >> 24) & 0xFF) / 255f;
        float r2 = srgbToLinear(((color2 >> 16) & 0xFF) / 255f);
        float g2 = srgbToLinear(((color2 >> 8) & 0xFF) / 255f);
        float b2 = srgbToLinear((color2 & 0xFF) / 255f);

        float a = (a2 - a1) * t + a1;
        float r = (r2 - r1) * t + r1;
        float g = (g2 - g1) * t + g1;
        float b = (b2 - b1) * t + b1;

        int outA = Math.round(a * 255f);
        int outR = Math.round(linearToSrgb(r) * 255f);
        int outG = Math.round(linearToSrgb(g) * 255f);
        int outB = Math.round(linearToSrgb(b) * 255f);

        return (outA << 24) | (outR << 16) | (outG << 8) | outB;
    }

    /**
     * Records the same billing snapshot as logPurchaseScreen without the early-exit check in
     * logPurchaseScreenIfNeeded.
     */
    public static void logPurchaseEvent(Activity activity, String errorMessage) {
        if (isActivityAlive(activity) && errorMessage != null && !errorMessage.isEmpty()) {
            StringBuilder sb = MiscUtils.buildThreeParts("\nVersion: 4\nScreen_Name: PURCHASE_SCREEN_V1\nUtils Name: BillingUtils\n", errorMessage,
                    "\nis Billing Client Connected?: ");
            sb.append(BillingManager.getInstance().isConnected());
            sb.append("\nis Billing Client Process status: ").append(BillingManager.getInstance().processStatus);
            sb.append("\nBillingClient Connection State: ").append(BillingManager.getInstance().getConnectionState());
            sb.append("\nProduct Price List: ").append(BillingManager.getInstance().getProductPrices());
            sb.append("\nIs User PRO: ").append(AppStateManager.getPendingList().isAdFree());
            sb.append("\nIs User Online: ").append(isOnline(activity));
            FirebaseCrashlytics.getInstance().recordException(new Throwable(sb.toString()));
        }
    }

    /**
     * Both uri and values must be non-null, because their toString results are appended. Screen
     * size, country and device type are read through AppContextHolder's context, which must
     * already be set.
     */
    public static String buildDebugInfo(String screenName, Uri uri, ContentValues values, String message) {
        StringBuilder sb = MiscUtils.buildThreeParts(
                "ScreenName : ", screenName, "\nDevice Info : ");
        StringBuilder deviceInfo = new StringBuilder();
        deviceInfo.append("\n1) Platform: Android");
        deviceInfo.append("\n2) getDeviceModelName: " + Build.MODEL);
        deviceInfo.append("\n3) getDeviceVendorName: " + Build.MANUFACTURER);
        deviceInfo.append("\n4) getOSVersion: " + Build.VERSION.RELEASE);
        deviceInfo.append("\n5) getResolution: ");
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        Display display = ((WindowManager) AppContextHolder.getInstance().context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(mDisplayMetrics);
        deviceInfo.append(mDisplayMetrics.widthPixels + "x" + mDisplayMetrics.heightPixels);
        deviceInfo.append("\n6) getCountry: ").append(AppContextHolder.getInstance().getCountryCode());
        deviceInfo.append("\n7) getLanguage: " + Locale.getDefault().getLanguage());
        deviceInfo.append("\n8) getLocaleCode: NA");
        deviceInfo.append("\n9) getTimeZone: " + TimeZone.getDefault().getID());
        deviceInfo.append("\n10) getDeviceType: ");
        String deviceType = "phone";
        // A screen size class of LARGE or above is reported as a tablet, and all smaller sizes as
        // a phone.
        if ((AppContextHolder.getInstance().context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            deviceType = "tablet";
        }
        deviceInfo.append(deviceType);
        sb.append(deviceInfo.toString());
        sb.append("\nDeveloperMessage : ").append(message);
        sb.append("\nFile Uri : ").append(uri.toString());
        sb.append("\nContentValues : ").append(values.toString());
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Converts a percentage in 0..100 to a lower-case alpha hex pair: 50 gives 127.5, rounded to
     * 128, "80"; 0 gives "0", padded to "00". Values above 100 give more digits, for example 200
     * gives 510, "1fe".
     */
    public static String toHexAlpha(double opacity) {
        long alpha = Math.round((opacity * 255) / 100);
        String hexAlpha = Long.toHexString(alpha);
        if (hexAlpha.length() == 1) {
            hexAlpha = "0" + hexAlpha;
        }
        return hexAlpha;
    }

    public static String intToHex(int color) {
        // Negative ints print as their two's-complement bits, so -16777216 gives "#ff000000".
        return String.format("#%08x", color); // ARGB (8 digits)
    }

    public static String ensureHttpPrefix(String url) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            return "http://" + url;
        }
        return url;
    }

    /**
     * Returns null when the activity is invalid, so callers must check before calling
     * setLayoutManager. The same applies to the other column variants.
     */
    public static GridLayoutManager createFiveColumnGrid(Activity activity) {
        if (AppUtils.isContextValid(activity)) {
            return new GridLayoutManager(activity, 5);
        }
        return null;
    }

    public static GridLayoutManager createFourColumnGrid(Activity activity) {
        if (AppUtils.isContextValid(activity)) {
            return new GridLayoutManager(activity, 4);
        }
        return null;
    }

    /**
     * Writes the num lowest bytes of value, least significant first. For example, 0x1234 with num
     * 2 writes 0x34 then 0x12.
     */
    public static void writeLongLE(ByteArrayOutputStream output, long value, int num) throws IOException {
        byte[] buffer = new byte[num];
        for (int i = 0; i < num; i++) {
            buffer[i] = (byte) ((value >> (8 * i)) & 0xFF);
        }
        output.write(buffer);
    }

    public static GridLayoutManager createSixColumnGrid(Activity activity) {
        if (AppUtils.isContextValid(activity)) {
            return new GridLayoutManager(activity, 6);
        }
        return null;
    }

    /**
     * Writes the lowest two bytes of value, so bits above 16 are dropped.
     */
    public static void writeShortLE(ByteArrayOutputStream output, int value) throws IOException {
        writeLongLE(output, value, 2);
    }

    public static GridLayoutManager createThreeColumnGrid(Activity activity) {
        if (AppUtils.isContextValid(activity)) {
            return new GridLayoutManager(activity, 3);
        }
        return null;
    }

    public static Typeface loadTypeface(Context context, String fontPath) {
        if (fontPath == null || fontPath.isEmpty()) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = null;
        if (fontPath.startsWith("fonts/")) {
            try {
                typeface = Typeface.createFromAsset(AppConfig.getInstance().getAssetManager(context), fontPath);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return Typeface.DEFAULT;
            }
        } else {
            File fontFile = new File(fontPath.replace("file://", ""));
            if (fontFile.exists()) {
                try {
                    typeface = Typeface.createFromFile(fontFile.toString());
                } catch (Exception ex) {
                    ex.toString();
                    return Typeface.DEFAULT;
                }
            } else {
                return Typeface.DEFAULT;
            }
        }
        return typeface;
    }

    public static boolean isValidContext(Context context) {
        return isContextValid(context);
    }
}
