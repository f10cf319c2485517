package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.infographicmaker.R;

import java.nio.ByteBuffer;
import java.security.PrivateKey;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppStateManager implements ImageLoader {

    /**
     * Holds a Context for loaders, a SharedPreferences for the settings getters, or a view for the
     * view constructors. isActivityAlive casts it to Context, so every loader needs a Context or
     * null here.
     */
    public Object host;
    public static AppStateManager instance;
    /**
     * Filled by getCurrentSession on its first call and returned unchanged after that.
     */
    public static AppStateManager currentSessionHolder;
    /**
     * Holds the placeholder Drawable for loaders, the SharedPreferences.Editor for setters, or a
     * view for the view constructors.
     */
    public Object primary;
    /**
     * Holds the RequestOptions applied as Glide defaults, the Context read by getVersionCode, or
     * the list that getPendingList hands out.
     */
    public Object secondary;
    /**
     * Holds the color list in loader instances, the cached Gson in getCategoryList, a key string
     * in the session instance, or a view.
     */
    public Object tertiary;
    /**
     * Filled by getPendingList on its first call.
     */
    public static AppStateManager pendingItems;
    // Today's date, set by the Application on the rate-dialog store.
    public String dateText;

    /**
     * Leaves all four fields null. The static getters fill in only the one field each needs.
     */
    public AppStateManager() {}

    /**
     * A list row's views: host is the row, primary, secondary and tertiary its three views.
     */
    public AppStateManager(RelativeLayout row, View primary, View secondary, View tertiary, boolean unused) {
        this.host = row;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * The fields take the second through fifth arguments in order, so host holds viewAboveBrowse
     * and tertiary holds ivToolbarClose.
     */
    public AppStateManager(RelativeLayout ll_browseBar, View viewAboveBrowse, View ivSendBtn, Object tabLayoutManager, View ivToolbarClose) {
        this.host = viewAboveBrowse;
        this.primary = ivSendBtn;
        this.secondary = tabLayoutManager;
        this.tertiary = ivToolbarClose;
    }


    /**
     * Creates the shared session instance on the first call and returns the same object on every
     * later call. Callers never get a fresh one.
     */
    public static AppStateManager getCurrentSession() {
        if (currentSessionHolder == null) {
            AppStateManager manager = new AppStateManager();
            // Only tertiary is set. host and primary stay null, so this instance can neither read
            // preferences nor load images until outside code fills them.
            manager.tertiary = "obrateusdialog_current_active_session";
            currentSessionHolder = manager;
        }
        return currentSessionHolder;
    }


    /**
     * Creates the holder on first use. Its secondary list is one ArrayList shared by every caller,
     * so items added by one caller are seen by all.
     */
    public static AppStateManager getPendingList() {
        if (pendingItems == null) {
            AppStateManager manager = new AppStateManager();
            manager.secondary = new ArrayList<>();
            pendingItems = manager;
        }
        return pendingItems;
    }


    public static boolean isContentUri(String path) {
        return path != null && !path.isEmpty() && path.startsWith("content://");
    }

    /**
     * Returns null for null or empty input instead of calling Uri.parse, so a loader's Uri branch
     * is skipped in that case.
     */
    public static Uri parseUri(String path) {
        return path != null && !path.isEmpty() ? Uri.parse(path) : null;
    }

    public static String toLocalUrl(String path) {
        if (path == null || path.isEmpty()) return null;

        if (!path.startsWith("file://") && !path.startsWith("http://") && !path.startsWith("https://")) {
            return "file:///android_asset/" + path;
        }

        return path;
    }

    /**
     * Copies one flag onto the trackingEnabled field of six singletons, creating each one through
     * getInstance if needed. The order of the writes doesn't matter because each write is
     * independent.
     */
    public static void setTrackingEnabled(boolean isTrackingEnabled) {
        ContentSyncManager.getInstance().trackingEnabled = isTrackingEnabled;
        ContentConfig.getInstance().trackingEnabled = isTrackingEnabled;
        ContentSettings.getInstance().trackingEnabled = isTrackingEnabled;
        ContentRegistry.getInstance().trackingEnabled = isTrackingEnabled;
        ContentCache.getInstance().trackingEnabled = isTrackingEnabled;
        ContentTracker.getInstance().trackingEnabled = isTrackingEnabled;
    }


    /**
     * Loads a string source into a Glide Target. It returns without doing anything for an empty
     * URL or a dead host. Exactly one branch runs, chosen by isContentUri, and the Target callback
     * receives the result.
     */
    public void loadImage(String url, RequestListener options, Target callback, Priority transformation) {
        if (url == null || url.isEmpty()) return;

        String localUrl = null;
        Uri contentUri = null;

        // Chal Bhai ye wala logic system ko batayega ki link kaisa hai
        if (isContentUri(url)) {
            contentUri = parseUri(url);
        } else {
            localUrl = toLocalUrl(url);
        }

        // Check karega ki screen abhi zinda hai ya nahi, agar hai to load karega
        if (isActivityAlive()) {
            // These casts assume the Context-built layout. On an instance set up for preferences,
            // isActivityAlive has already thrown before reaching them.
            Drawable placeholder = (Drawable) this.primary;
            RequestOptions glideOptions = (RequestOptions) this.secondary;
            Context context = (Context) this.host;

            // Agar normal web ya folder ka path hai (file://)
            if (localUrl != null) {
                // applyDefaultRequestOptions puts secondary onto the RequestManager returned by
                // Glide.with(context), so those defaults also apply to later loads made through
                // that manager. The placeholder shows until the load finishes.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context)
                        .applyDefaultRequestOptions(glideOptions).load(localUrl).placeholder(placeholder);

                // The listener sees success or failure before the Target does. Priority orders
                // this request against others still queued.
                requestBuilder = (RequestBuilder) requestBuilder.listener(options).priority(transformation);

                requestBuilder.into(callback);

                // Agar content:// URI se image uthani hai
            } else if (contentUri != null) {
                // This branch is separate because Glide has distinct load overloads for String and
                // Uri. Apart from that, the chain matches the URL branch.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context)
                        .applyDefaultRequestOptions(glideOptions).load(contentUri).placeholder(placeholder);

                requestBuilder = (RequestBuilder) requestBuilder.listener(options).priority(transformation);

                requestBuilder.into(callback);
            }
        }
    }


    /**
     * Cancels any request still running for the view and releases its resource through Glide.
     * Nothing is cleared when isActivityAlive is false.
     */
    public void clearImage(ImageView imageView) {
        if (isActivityAlive()) {
            RequestManager requestManager = Glide.with((Context) this.host);
            requestManager.clear(imageView);
        }

    }



    /**
     * Reads a JSON string under "all_category_list" and parses it into CategorySampleResponse. It
     * returns that response's list when the list has items, and otherwise a new empty ArrayList,
     * never null.
     */
    public ArrayList getCategoryList() {
        String categoryList = ((SharedPreferences) this.host).getString("all_category_list", "{}");
        boolean shouldStartSearch = false;
        // The Gson is created on the first call and kept in tertiary, so tertiary must be null or
        // a Gson on this instance.
        Gson gson = (Gson) this.tertiary;
        if (gson == null) {
            gson = new Gson();
            this.tertiary = gson;
        }

        // The default "{}" parses to an object with no list, which leads to the empty result.
        // Malformed JSON makes Gson throw instead.
        CategorySampleResponse mainList = (CategorySampleResponse) gson.fromJson(categoryList, CategorySampleResponse.class);
        if (mainList != null && mainList.getCategoryList() != null && mainList.getCategoryList().size() > 0) {
            shouldStartSearch = true;
        }

        // A non-empty result is the parsed list itself, not a copy.
        return shouldStartSearch ? mainList.getCategoryList() : new ArrayList();
    }

    /**
     * Reads the installed versionCode through the Context in secondary, not host.
     */
    public Integer getVersionCode() {
        int versionCode = -1;

        try {
            versionCode = ((Context) this.secondary).getPackageManager().getPackageInfo(((Context) this.secondary).getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException exception) {
            // The lookup is for this app's own package, so a failure is rethrown unchecked instead
            // of returning -1.
            throw new RuntimeException("Could not get package name: " + exception);
        }

        return Integer.valueOf(versionCode);
    }


    /**
     * Returns the stored "days_reminder_time" string. When none is stored, it returns a default
     * built from 9:00 in the device locale's 12-hour format.
     */
    public String getReminderTime() {
        SharedPreferences prefs = (SharedPreferences) this.host;
        DateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String defaultTime;
        try {
            // Example: "9:00" parsed as HH:mm and formatted as h:mm a gives "9:00 AM" in an
            // English locale. If parsing throws, the default becomes null.
            defaultTime = outputFormat.format(inputFormat.parse("9:00"));
        } catch (Throwable exception) {
            exception.printStackTrace();
            defaultTime = null;
        }
        return prefs.getString("days_reminder_time", defaultTime);
    }

    public String getPurchasedDetail() {
        return ((SharedPreferences) this.host).getString("purchased_detail", "");
    }

    /**
     * Splits the comma-joined "recent_history_list" into a new mutable list. Example: "a,b,c"
     * gives [a, b, c].
     */
    public ArrayList getRecentHistory() {
        String historyString = ((SharedPreferences) this.host).getString("recent_history_list", "");
        ArrayList list = new ArrayList();
        if (historyString != null) {
            // For the default "", TextUtils.split returns an empty array, so the list stays empty
            // rather than holding one blank entry.
            list.addAll(Arrays.asList(TextUtils.split(historyString, ",")));
        }

        return list;
    }

    /**
     * Defaults to 0. incrementRatingCount builds on this value.
     */
    public int getRatingCount() {
        return ((SharedPreferences) this.host).getInt("obrateusdialog_number_of_rating", 0);
    }

    public String getPrefixUrl() {
        // Falls back to ApiConstants.bucketUrl when no prefix has been stored.
        return ((SharedPreferences) this.host).getString("prefix_url", ApiConstants.bucketUrl);
    }

    /**
     * Splits the stored comma list of sticker ids. An empty value gives an empty array.
     */
    public String[] getStickerFreeIds() {
        String freeIds = ((SharedPreferences) this.host).getString("sticker_free_ids", "");
        // Example: "3,7," gives ["3", "7"] because String.split drops trailing empty parts, while
        // "" gives length 0.
        return !freeIds.isEmpty() ? freeIds.split(",") : new String[0];
    }

    /**
     * Returns null until setSessionToken has stored a value.
     */
    public String getSessionToken() {
        return ((SharedPreferences) this.host).getString("session_token", (String) null);
    }

    /**
     * Returns true when nothing has been stored.
     */
    public boolean isApiCachingEnabled() {
        return ((SharedPreferences) this.host).getBoolean("is_api_caching_enabled", true);
    }

    /**
     * Reads the same key that setAdFree writes. Returns false until a purchase is recorded.
     */
    public boolean isAdFree() {
        SharedPreferences prefs = (SharedPreferences) this.host;
        return prefs.getBoolean("is_purchased_ad_free", false);
    }

    /**
     * Returns true when nothing has been stored.
     */
    public boolean isOpenElgsSupported() {
        return ((SharedPreferences) this.host).getBoolean("is_supported_open_elgs", true);
    }
    /**
     * Gate for every loader and for clearImage. A null host counts as dead, so an instance built
     * with a null Context never starts any request.
     */
    public boolean isActivityAlive() {
        boolean isAlive = false;
        Context ctx = (Context) host;
        if (ctx != null) {
            // A Context that is not an Activity, such as the Application, always counts as alive.
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;

                // Glide refuses to start loads for a destroyed Activity, so a finishing or
                // destroyed one is treated as dead and the request is skipped.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return isAlive;
                }
            }

            isAlive = true;
        }

        return isAlive;
    }








    /**
     * Unlike the boolean setters, this writes without a null check, so primary must hold an
     * Editor. commit writes synchronously and its boolean result is ignored.
     */
    public void setAppVersion(int appVersion) {
        ((SharedPreferences.Editor) this.primary).putInt("obrateusdialog_app_version", appVersion);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    /**
     * Does nothing when primary is null. Otherwise it stores the flag under
     * "is_canvas_gridlines_enable" and commits at once.
     */
    public void setCanvasGridlines(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_canvas_gridlines_enable", visible);
            editor.commit();
        }

    }


    /**
     * Does nothing when primary is null. Otherwise it stores the flag and commits.
     */
    public void setCanvasSnapping(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_canvas_snapping_enable", visible);
            editor.commit();
        }

    }


    /**
     * Does nothing when primary is null. Otherwise it stores the flag and commits.
     */
    public void setComponentGridlines(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_component_gridlines_enable", visible);
            editor.commit();
        }

    }


    /**
     * Does nothing when primary is null. Otherwise it stores the flag and commits.
     */
    public void setComponentSnapping(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_component_snapping_enable", visible);
            editor.commit();
        }

    }

    /**
     * Loads a drawable resource id into the view with the shared defaults. It does nothing for a
     * null view or a dead host.
     */
    public void loadImageResource(ImageView imageView, int resourceId) {
        if (imageView != null) {
            if (this.isActivityAlive()) {
                RequestBuilder requestBuilder = Glide.with((Context) this.host).applyDefaultRequestOptions((RequestOptions) this.secondary).load(resourceId);
                // The image fades in over 300 milliseconds instead of replacing the placeholder
                // abruptly.
                DrawableTransitionOptions requestOptions = DrawableTransitionOptions.withCrossFade(300);
                requestBuilder = (RequestBuilder) requestBuilder.transition(requestOptions).placeholder((Drawable) this.primary);
                requestBuilder.into(imageView);
            }

        }
    }

    /**
     * Appends drawables to the list in tertiary, so tertiary must already be an ArrayList. Each
     * call adds another full set, so two calls leave fifty entries.
     */
    public void initColors() {
        ArrayList colorList = (ArrayList) this.tertiary;

        // In each "#80RRGGBB" color the alpha byte 0x80 is 128 of 255, about half opacity.
        // Twenty-five entries are added, and "#80BBC8DC" appears twice.
        colorList.add(new ColorDrawable(Color.parseColor("#80D1D5E2")));
        colorList.add(new ColorDrawable(Color.parseColor("#80DAA0BC")));
        colorList.add(new ColorDrawable(Color.parseColor("#80BBC8DC")));
        colorList.add(new ColorDrawable(Color.parseColor("#80DCEDEC")));
        colorList.add(new ColorDrawable(Color.parseColor("#80ECC8D4")));
        colorList.add(new ColorDrawable(Color.parseColor("#80CEFEBC")));
        colorList.add(new ColorDrawable(Color.parseColor("#80F1D8EC")));
        colorList.add(new ColorDrawable(Color.parseColor("#80746880")));
        colorList.add(new ColorDrawable(Color.parseColor("#80CCB3BF")));
        colorList.add(new ColorDrawable(Color.parseColor("#80F4BA72")));
        colorList.add(new ColorDrawable(Color.parseColor("#80F5CFD1")));
        colorList.add(new ColorDrawable(Color.parseColor("#80DAE0E1")));
        colorList.add(new ColorDrawable(Color.parseColor("#80BBC8DC")));
        colorList.add(new ColorDrawable(Color.parseColor("#80ECD0CA")));
        colorList.add(new ColorDrawable(Color.parseColor("#80AAAB8E")));
        colorList.add(new ColorDrawable(Color.parseColor("#80F3C1DA")));
        colorList.add(new ColorDrawable(Color.parseColor("#807FCAD6")));
        colorList.add(new ColorDrawable(Color.parseColor("#80AD777A")));
        colorList.add(new ColorDrawable(Color.parseColor("#80A686B7")));
        colorList.add(new ColorDrawable(Color.parseColor("#80B2C2CE")));
        colorList.add(new ColorDrawable(Color.parseColor("#80F3CFF3")));
        colorList.add(new ColorDrawable(Color.parseColor("#80ACC6B1")));
        colorList.add(new ColorDrawable(Color.parseColor("#80F5FB9F")));
        colorList.add(new ColorDrawable(Color.parseColor("#80D7D8E1")));
        colorList.add(new ColorDrawable(Color.parseColor("#80BFD3D5")));
    }

    /**
     * Does nothing when primary is null. Otherwise it stores the haptic flag and commits.
     */
    public void setHapticEnabled(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_haptic_enable", visible);
            editor.commit();
        }

    }

    /**
     * Loads the image into the view at its full source size, with no downscaling to the view's
     * bounds. It does nothing for a null view, an empty URL or a dead host.
     */
    public void loadImageNoResize(ImageView imageView, String url, RequestListener diskCacheStrategy) {
        if (imageView != null && url != null && !url.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            // URL ko local path mein convert kar rhe hain
            if (isContentUri(url)) {
                contentUri = parseUri(url);
            } else {
                localUrl = toLocalUrl(url);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions glideOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(localUrl);
                    // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, which asks for the
                    // decoded image at the source's own pixel size.
                    requestBuilder = (RequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);

                    requestBuilder = requestBuilder.listener(diskCacheStrategy);
                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(contentUri);
                    requestBuilder = (RequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);

                    requestBuilder = requestBuilder.listener(diskCacheStrategy);
                    requestBuilder.into(imageView);
                }
            }
        }
    }

    /**
     * Writes the key that isAdFree reads, with no null check on primary.
     */
    public void setAdFree(boolean paid) {
        ((SharedPreferences.Editor) this.primary).putBoolean("is_purchased_ad_free", paid);
        ((SharedPreferences.Editor) this.primary).commit();
    }

    /**
     * Like the plain view loader, but decodes to the given width and height in pixels and applies
     * a priority.
     */
    public void loadImageSized(ImageView imageView, String url, RequestListener diskCacheStrategy, int width, int height, Priority callback) {
        if (imageView != null && url != null && !url.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            // URL ko local path mein convert kar rhe hain
            if (isContentUri(url)) {
                contentUri = parseUri(url);
            } else {
                localUrl = toLocalUrl(url);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions glideOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(localUrl);

                    // Glide requires both sizes to be positive or SIZE_ORIGINAL. The caller's
                    // values are passed through unchecked.
                    requestBuilder = (RequestBuilder) requestBuilder.override(width, height);

                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(diskCacheStrategy).priority(callback);

                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(contentUri);

                    requestBuilder = (RequestBuilder) requestBuilder.override(width, height);

                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(diskCacheStrategy).priority(callback);

                    requestBuilder.into(imageView);
                }
            }
        }
    }


    /**
     * Overwrites the value that getPurchasedDetail returns and commits synchronously.
     */
    public void setPurchasedDetail(String data) {
        ((SharedPreferences.Editor) this.primary).putString("purchased_detail", data);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    /**
     * Loads with the shared defaults, a placeholder, a listener and a priority. No size or
     * transform is added beyond what secondary already carries.
     */
    public void loadImageWithCache(ImageView imageView, String url, RequestListener diskCacheStrategy, Priority callback) {
        if (imageView != null && url != null && !url.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            if (isContentUri(url)) {
                contentUri = parseUri(url);
            } else {
                localUrl = toLocalUrl(url);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions glideOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(localUrl);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(diskCacheStrategy).priority(callback);

                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(contentUri);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(diskCacheStrategy).priority(callback);

                    requestBuilder.into(imageView);
                }
            }
        }
    }
    /**
     * Stores the current moment, formatted by DateFormats.DATE_FORMAT, as the last feedback date.
     */
    public void saveFeedbackDate() {
        Date date = new Date();
        String todayDate = DateFormats.DATE_FORMAT.format(date);
        ((SharedPreferences.Editor) this.primary).putString("obrateusdialog_last_feedback_given_date", todayDate);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    /**
     * The same chain as the cached loader but without a priority, so Glide's default priority
     * applies.
     */
    public void loadImageFit(ImageView imageView, String url, RequestListener diskCacheStrategy) {
        if (imageView != null && url != null && !url.isEmpty()) {
            String localUrl = null;
            android.net.Uri contentUri = null;

            // External aur local URLs ko Glide ke layak string mein badalna
            if (isContentUri(url)) {
                contentUri = parseUri(url);
            } else {
                localUrl = toLocalUrl(url);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions glideOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(localUrl);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = requestBuilder.listener(diskCacheStrategy);

                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(contentUri);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = requestBuilder.listener(diskCacheStrategy);

                    requestBuilder.into(imageView);
                }
            }
        }
    }


    /**
     * Reads the count through host and writes it through primary. The count only advances when the
     * Editor belongs to the same preferences. Example: stored 2 becomes 3.
     */
    public void incrementRatingCount() {
        int currentCount = this.getRatingCount() + 1;
        ((SharedPreferences.Editor) this.primary).putInt("obrateusdialog_number_of_rating", currentCount);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    /**
     * Loads at original size and crops the result to a circle before it is shown.
     */
    public void loadImageCircle(ImageView imageView, String url, RequestListener diskCacheStrategy, Priority callback) {
        if (imageView != null && url != null && !url.isEmpty()) {
            String localUrl = null;
            android.net.Uri contentUri = null;

            if (isContentUri(url)) {
                contentUri = parseUri(url);
            } else {
                localUrl = toLocalUrl(url);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions glideOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(localUrl);
                    requestBuilder = (RequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    // circleCrop replaces any transformation in secondary for this request.
                    requestBuilder = (RequestBuilder) requestBuilder.listener(diskCacheStrategy).circleCrop().priority(callback);

                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).load(contentUri);
                    requestBuilder = (RequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(diskCacheStrategy).circleCrop().priority(callback);

                    requestBuilder.into(imageView);
                }
            }
        }
    }

    /**
     * Stores an int under "obrateusdialog_rate_status" and commits.
     */
    public void setRateStatus(int showOnLaunch) {
        ((SharedPreferences.Editor) this.primary).putInt("obrateusdialog_rate_status", showOnLaunch);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    /**
     * Decodes a resource id to a Bitmap and delivers it to the Target, with a placeholder and a
     * priority.
     */
    public void loadResourceImage(int imageResId, Target listener, Priority imageOptions) {
        // These casts run before the liveness check. A null host still casts cleanly, and the load
        // is then skipped.
        Drawable placeholder = (Drawable) this.primary;
        RequestOptions glideOptions = (RequestOptions) this.secondary;
        Context context = (Context) this.host;

        if (isActivityAlive()) {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context).applyDefaultRequestOptions(glideOptions).asBitmap().load(imageResId).placeholder(placeholder)).priority(imageOptions);

            requestBuilder.into(listener);
        }

    }

    /**
     * Does nothing when primary is null. Otherwise it stores the safe-area flag and commits.
     */
    public void setSafeAreaEnabled(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_safe_area_enable", visible);
            editor.commit();
        }

    }

    /**
     * Bitmap version of loadImage without a priority. The Target receives a Bitmap rather than a
     * Drawable.
     */
    public void loadUrlImage(String imageUrl, RequestListener requestOptions, Target requestListener) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            if (isContentUri(imageUrl)) {
                // Calls Uri.parse directly because isContentUri has already ruled out null and
                // empty strings.
                contentUri = Uri.parse(imageUrl);
            } else {
                localUrl = toLocalUrl(imageUrl);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions glideOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                Object finalRequestBuilder;

                if (localUrl != null) {
                    finalRequestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).asBitmap()
                            .load(localUrl)
                            .placeholder(placeholder);
                    finalRequestBuilder = ((RequestBuilder) finalRequestBuilder).listener(requestOptions);
                    ((RequestBuilder) finalRequestBuilder).into(requestListener);
                } else if (contentUri != null) {
                    finalRequestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).asBitmap()
                            .load(contentUri)
                            .placeholder(placeholder);
                    finalRequestBuilder = ((RequestBuilder) finalRequestBuilder).listener(requestOptions);
                    ((RequestBuilder) finalRequestBuilder).into(requestListener);
                }


            }
        }
    }




    /**
     * Increase show dialog count
     */
    public void incrementShowCount() {
        // Reads through host and writes through primary, so both must refer to the same
        // preferences file. Example: 4 becomes 5.
        int showCount = ((SharedPreferences) this.host).getInt("obrateusdialog_show_dialog_count", 0) + 1;
        ((SharedPreferences.Editor) this.primary).putInt("obrateusdialog_show_dialog_count", showCount);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    /**
     * Decodes to a Bitmap with a placeholder, a listener and a priority. Its chain matches
     * loadUrlWithOptions step for step.
     */
    public void loadUrlWithTransform(String imageUrl, RequestListener requestOptions, Target requestListener, Priority transformation) {
        if (imageUrl != null && !imageUrl.isEmpty()) {

            String localUrl = null;
            Uri parsedUri = null;

            if (isContentUri(imageUrl)) {
                parsedUri = Uri.parse(imageUrl);
            } else {
                localUrl = toLocalUrl(imageUrl);
            }

            if (isActivityAlive()) {

                Drawable progressDrawable = (Drawable) this.primary;
                RequestOptions globalOptions = (RequestOptions) this.secondary;
                Context currentContext = (Context) this.host;

                RequestBuilder requestBuilder;
                if (localUrl != null) {
                    requestBuilder = Glide.with(currentContext).applyDefaultRequestOptions(globalOptions).asBitmap().load(localUrl);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(progressDrawable);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(requestOptions).priority(transformation);

                    requestBuilder.into(requestListener);
                } else if (parsedUri != null) {
                    requestBuilder = Glide.with(currentContext).applyDefaultRequestOptions(globalOptions).asBitmap().load(parsedUri);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(progressDrawable);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(requestOptions).priority(transformation);

                    requestBuilder.into(requestListener);
                }

            }
        }
    }
    public void setSessionToken(String sessionToken) {
        ((SharedPreferences.Editor) this.primary).putString("session_token", sessionToken);
        ((SharedPreferences.Editor) this.primary).commit();
    }




    /**
     * Bitmap load with a listener and a priority. Either the Uri branch or the URL branch runs,
     * never both.
     */
    public void loadUrlWithOptions(String imageUrl, RequestListener requestOptions, Target requestListener, Priority transformation) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            if (isContentUri(imageUrl)) {
                contentUri = Uri.parse(imageUrl);
            } else {
                localUrl = toLocalUrl(imageUrl);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions glideOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                RequestBuilder requestBuilder;
                if (localUrl != null) {
                    requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).asBitmap().load(localUrl);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(requestOptions).priority(transformation);

                    requestBuilder.into(requestListener);
                } else if (contentUri != null) {
                    requestBuilder = Glide.with(context).applyDefaultRequestOptions(glideOptions).asBitmap().load(contentUri);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(requestOptions).priority(transformation);

                    requestBuilder.into(requestListener);
                }
            }
        }
    }

    /**
     * Bitmap load that writes nothing to Glide's disk cache, so every call decodes again from the
     * source.
     */
    public void loadRounded(String imageUrl, RequestListener requestOptions, Target requestListener, Priority transformation) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            if (isContentUri(imageUrl)) {
                contentUri = Uri.parse(imageUrl);
            } else {
                localUrl = toLocalUrl(imageUrl);
            }

            if (isActivityAlive()) {
                // NONE stops both source and decoded data from being cached on disk for this
                // request only. The shared defaults are unchanged.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions defaultOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                RequestBuilder requestBuilder;
                if (localUrl != null) {
                    requestBuilder = Glide.with(context).applyDefaultRequestOptions(defaultOptions).asBitmap().load(localUrl);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(requestOptions).diskCacheStrategy(cacheStrategy);
                    // dontTransform drops transformations that came from the default options.
                    requestBuilder = (RequestBuilder) requestBuilder.dontTransform();
                    requestBuilder = (RequestBuilder) requestBuilder.priority(transformation);
                    requestBuilder.into(requestListener);
                } else if (contentUri != null) {
                    requestBuilder = Glide.with(context).applyDefaultRequestOptions(defaultOptions).asBitmap().load(contentUri);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(requestOptions).diskCacheStrategy(cacheStrategy);
                    requestBuilder = (RequestBuilder) requestBuilder.dontTransform();
                    requestBuilder = (RequestBuilder) requestBuilder.priority(transformation);
                    requestBuilder.into(requestListener);
                }

            }
        }
    }



    /**
     * Delivers a Drawable to the Target. Apart from the priority, no crop or other option is added
     * here, so any cropping comes from secondary.
     */
    public void loadCenterCrop(String imageUrl, RequestListener requestOptions, Target requestListener, Priority transformation) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            if (isContentUri(imageUrl)) {
                contentUri = Uri.parse(imageUrl);
            } else {
                localUrl = toLocalUrl(imageUrl);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions defaultOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    // asDrawable lets the Target receive animated as well as still drawables.
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(defaultOptions).asDrawable().load(localUrl);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.priority(transformation);
                    requestBuilder = requestBuilder.listener(requestOptions);
                    requestBuilder.into(requestListener);
                } else if (contentUri != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(defaultOptions).asDrawable().load(contentUri);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.priority(transformation);
                    requestBuilder = requestBuilder.listener(requestOptions);
                    requestBuilder.into(requestListener);
                }

            }
        }
    }

    /**
     * Decodes the source as an animated GIF for the Target. A source that is not a GIF fails the
     * request, and the listener reports the failure.
     */
    public void loadGif(String gifUrl, RequestListener cacheStrategy, Target transitionOptions, Priority overrideSize) {
        if (gifUrl != null && !gifUrl.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            // Local ya Content URI ko verify kro
            if (isContentUri(gifUrl)) {
                contentUri = Uri.parse(gifUrl);
            } else {
                localUrl = toLocalUrl(gifUrl);
            }

            if (isActivityAlive()) {
                Drawable placeholder = (Drawable) this.primary;
                RequestOptions defaultOptions = (RequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    // asGif is set before load, so this request's result type is GifDrawable.
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(defaultOptions).asGif().load(localUrl);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(cacheStrategy).priority(overrideSize);
                    requestBuilder.into(transitionOptions);
                } else if (contentUri != null) {
                    RequestBuilder requestBuilder = Glide.with(context).applyDefaultRequestOptions(defaultOptions).asGif().load(contentUri);
                    requestBuilder = (RequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (RequestBuilder) requestBuilder.listener(cacheStrategy).priority(overrideSize);
                    requestBuilder.into(transitionOptions);
                }

            }
        }
    }








    /**
     * With a null Context every field stays null. isActivityAlive then returns false, and every
     * loader quietly does nothing.
     */
    public AppStateManager(Context context, Drawable placeHolder) {
        if (context != null) {
            // save all required resources
            this.host = context;
            this.secondary = new RequestOptions();
            this.tertiary = new ArrayList();
            // tertiary must be set first because initColors appends to it.
            this.initColors();
            // The caller's placeholder may be null, in which case Glide shows nothing while
            // loading.
            this.primary = placeHolder;
        }
    }
    /**
     * Same setup as the two-argument constructor, but the placeholder comes from the app's loader
     * drawable.
     */
    public AppStateManager(Context context) {
        if (context != null) {
            // save all required resources
            this.host = context;
            this.secondary = new RequestOptions();
            this.tertiary = new ArrayList();
            this.initColors();
            this.primary = ContextCompat.getDrawable(context, R.drawable.ob_glide_app_img_loader);
        }
    }


}
