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
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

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

/**
 * The four Object fields hold different types depending on which constructor built the instance.
 * Each method casts them to what it needs, so calling a method on an instance built for another
 * purpose fails with ClassCastException or NullPointerException.
 */
public final class AppStateManager implements CancelListener, ImageLoader, ResultCallback4, DownloadListener, ActionModeListener {

    public Object host;
    public static AppStateManager instance;
    public static AppStateManager currentSessionHolder;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public static AppStateManager pendingItems;
    public static final RetryBinding cacheHolder  = new RetryBinding(12);
    public static final FileOrBytesLoader emptyResult = new FileOrBytesLoader(2);

    public AppStateManager() {}

    public AppStateManager(RelativeLayout ll_browseBar, View viewAboveBrowse, View ivSendBtn, Object tabLayoutManager, View ivToolbarClose) {
        this.host = viewAboveBrowse;
        this.primary = ivSendBtn;
        this.secondary = tabLayoutManager;
        this.tertiary = ivToolbarClose;
    }

    /**
     * Only the first call builds the handlers. The context and listener passed on later calls are
     * ignored. Handlers receive the application context, so no Activity is held by the singleton.
     */
    public static synchronized AppStateManager getInstance(Context context, ResponseListener responseDownLoadListener) {
        if (null == instance) {
            AppStateManager manager = new AppStateManager();

            Context appCtx = context.getApplicationContext();

            manager.host = new HostRequestHandler(appCtx, responseDownLoadListener);
            manager.primary = new PrimaryRequestHandler(appCtx, responseDownLoadListener);
            manager.secondary = new SecondaryRequestHandler(appCtx, responseDownLoadListener);
            manager.tertiary = new TertiaryRequestHandler(appCtx, responseDownLoadListener);
            instance = manager;
        }
        return instance;
    }

    /**
     * The first call creates the holder, and every later call returns the same one.
     */
    public static AppStateManager getCurrentSession() {
        if (currentSessionHolder == null) {
            AppStateManager manager = new AppStateManager();
            manager.tertiary = "obrateusdialog_current_active_session";
            currentSessionHolder = manager;
        }
        return currentSessionHolder;
    }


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
     * Sets the same flag on six separate singletons, and each one reads only its own copy.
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
     * Builds every loader whose model class accepts collectionType. The entry is added to the
     * in-progress set around its build, so a nested lookup during build skips it.
     */
    public synchronized ArrayList collectMatching(Class collectionType) {
        try {
            ArrayList matches = new ArrayList();
            Iterator iterator1 = ((ArrayList) this.host).iterator();

            while (iterator1.hasNext()) {
                LoaderEntry entry = (LoaderEntry) iterator1.next();
                if (!((HashSet) this.secondary).contains(entry) && entry.modelClass.isAssignableFrom(collectionType)) {
                    ((HashSet) this.secondary).add(entry);
                    matches.add(entry.factory.build(this));
                    ((HashSet) this.secondary).remove(entry);
                }
            }

            return matches;
        } catch (Throwable initException) {
            ((HashSet) this.secondary).clear();
            // On failure the whole in-progress set is cleared, including entries belonging to
            // outer calls, and the error is rethrown unchanged.
            throw initException;
        }
    }

    /**
     * Content URIs are loaded as a Uri and everything else as a string path. A null or empty url,
     * or a dead host, makes the call do nothing, and the target is never called back.
     */
    public void loadImage(String url, LoadListener options, ImageTarget callback, ImageTransformation transformation) {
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
            Drawable placeholder = (Drawable) this.primary;
            ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
            Context context = (Context) this.host;

            // Agar normal web ya folder ka path hai (file://)
            if (localUrl != null) {
                ImageRequestBuilder requestBuilder = (ImageRequestBuilder) com.bumptech.glide.a.d(context)
                        .applyDefaultOptions(glideOptions).load(localUrl).placeholder(placeholder);

                requestBuilder = (ImageRequestBuilder) requestBuilder.listener(options).transform(transformation);

                requestBuilder.intoTarget(callback, requestBuilder);

                // Agar content:// URI se image uthani hai
            } else if (contentUri != null) {
                ImageRequestBuilder requestBuilder = (ImageRequestBuilder) com.bumptech.glide.a.d(context)
                        .applyDefaultOptions(glideOptions).load(contentUri).placeholder(placeholder);

                requestBuilder = (ImageRequestBuilder) requestBuilder.listener(options).transform(transformation);

                requestBuilder.intoTarget(callback, requestBuilder);
            }
        }
    }

    public synchronized void cancelAll() {
        Iterator iterator = ((ArrayDeque) this.primary).iterator();

        if (iterator.hasNext()) {
            StringUtils.check(iterator.next());
            throw null;
        }

        iterator = ((ArrayDeque) this.secondary).iterator();

        if (iterator.hasNext()) {
            StringUtils.check(iterator.next());
            throw null;
        }

        iterator = ((ArrayDeque) this.tertiary).iterator();

        while (iterator.hasNext()) {
            PendingCall call = (PendingCall) iterator.next();
            call.cancel();
        }

    }

    public void clearImage(ImageView imageView) {
        if (isActivityAlive()) {
            ImageRequestManager requestManager = com.bumptech.glide.a.d((Context) this.host);
            requestManager.clear(new ViewClearTarget(imageView));
        }

    }

    /**
     * A call must be finished exactly once: a second finish, or finishing a call that was never in
     * the running queue, throws AssertionError.
     */
    public void finished(PendingCall call) {
        ArrayDeque runningQueue = (ArrayDeque) this.tertiary;
        synchronized (this) {
            if (!runningQueue.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }

        ArrayList executableCalls = new ArrayList();

        synchronized (this) {
            Iterator i = ((ArrayDeque) this.primary).iterator();

            while (i.hasNext()) {
                StringUtils.check(i.next());
                // Promotion of waiting calls stops once 64 calls are running.
                if (((ArrayDeque) this.secondary).size() >= 64) {
                    break;
                }

                Iterator runningIterator = ((ArrayDeque) this.secondary).iterator();

                if (runningIterator.hasNext()) {
                    StringUtils.check(runningIterator.next());
                    throw null;
                }

                i.remove();
                executableCalls.add(null);
                ((ArrayDeque) this.secondary).add(null);
            }

            synchronized (this) {
                ((ArrayDeque) this.secondary).size();
                ((ArrayDeque) this.tertiary).size();
            }
        }

        boolean isRunning = executableCalls.size() > 0;

        if (isRunning) {
            StringUtils.check(executableCalls.get(0));
            synchronized (this) {
                if (((ThreadPoolExecutor) this.host) == null) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    SynchronousQueue queue = new SynchronousQueue();
                    byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
                    // The executor is created lazily on the first promotion. It has no core
                    // threads, no upper bound and a SynchronousQueue, so every task is handed
                    // straight to a thread: an idle one if available, otherwise a new one. Idle
                    // threads exit after 60 seconds.
                    this.host = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, new NamedThreadFactory("OkHttp Dispatcher", false));
                }
            }

            throw null;
        }

    }

    /**
     * Sessions are matched by identity, not equals. An unknown mode gets a new wrapper appended
     * and returned.
     */
    public ActionModeWrapper getOrCreateSession(CompatActionMode mode) {
        ArrayList list = (ArrayList) this.secondary;
        int i = 0;

        for (int count = list.size(); i < count; ++i) {
            ActionModeWrapper session = (ActionModeWrapper) list.get(i);
            if (session != null && session.mode == mode) {
                return session;
            }
        }

        ActionModeWrapper mMode = new ActionModeWrapper((Context) this.primary, mode);
        list.add(mMode);
        return mMode;
    }

    /**
     * The default "{}" and a stored empty string both lead to an empty list rather than null.
     * Malformed JSON throws from Gson. The Gson instance is created once and cached in tertiary.
     */
    public ArrayList getCategoryList() {
        String categoryList = ((SharedPreferences) this.host).getString("all_category_list", "{}");
        boolean shouldStartSearch = false;
        Gson gson = (Gson) this.tertiary;
        if (gson == null) {
            gson = new Gson();
            this.tertiary = gson;
        }

        CategoryResponse mainList = (CategoryResponse) gson.fromJson(categoryList, CategoryResponse.class);
        if (mainList != null && mainList.getCategoryList() != null && mainList.getCategoryList().size() > 0) {
            shouldStartSearch = true;
        }

        return shouldStartSearch ? mainList.getCategoryList() : new ArrayList();
    }

    /**
     * Either a code is returned or an exception is thrown, so -1 is never returned.
     */
    public Integer getVersionCode() {
        int versionCode = -1;

        try {
            versionCode = ((Context) this.secondary).getPackageManager().getPackageInfo(((Context) this.secondary).getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException exception) {
            throw new RuntimeException("Could not get package name: " + exception);
        }

        return Integer.valueOf(versionCode);
    }

    /**
     * Collects distinct data classes in registration order. Entries are not marked in progress
     * because no factory runs here.
     */
    public synchronized ArrayList collectTypes(Class collectionType) {
        ArrayList result = new ArrayList();
        Iterator iterator = ((ArrayList) this.host).iterator();

        while (iterator.hasNext()) {
            LoaderEntry entry = (LoaderEntry) iterator.next();
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(collectionType)) {
                result.add(entry.dataClass);
            }
        }

        return result;
    }

    /**
     * The default is "9:00" reformatted to 12-hour form, for example "9:00 AM" in an English
     * locale. If parsing fails the default becomes null.
     */
    public String getReminderTime() {
        SharedPreferences prefs = (SharedPreferences) this.host;
        SimpleDateFormat reminderFormat = ReminderFormats.timeFormat;
        DateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String defaultTime;
        try {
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
     * TextUtils.split returns an empty array for an empty string, so no history gives an empty
     * list and "a,b" gives [a, b].
     */
    public ArrayList getRecentHistory() {
        String historyString = ((SharedPreferences) this.host).getString("recent_history_list", "");
        ArrayList list = new ArrayList();
        if (historyString != null) {
            list.addAll(Arrays.asList(TextUtils.split(historyString, ",")));
        }

        return list;
    }

    public int getRatingCount() {
        return ((SharedPreferences) this.host).getInt("obrateusdialog_number_of_rating", 0);
    }

    public String getPrefixUrl() {
        return ((SharedPreferences) this.host).getString("prefix_url", RequestPayload.DEFAULT_PREFIX_URL);
    }

    public String[] getStickerFreeIds() {
        String freeIds = ((SharedPreferences) this.host).getString("sticker_free_ids", "");
        // The empty case is handled separately because "".split(",") would return one empty id.
        // "3,7,12" gives three ids.
        return !freeIds.isEmpty() ? freeIds.split(",") : new String[0];
    }

    public String getSessionToken() {
        return ((SharedPreferences) this.host).getString("session_token", (String) null);
    }

    public boolean isApiCachingEnabled() {
        return ((SharedPreferences) this.host).getBoolean("is_api_caching_enabled", true);
    }

    public boolean isAdFree() {
        SharedPreferences prefs = (SharedPreferences) this.host;
        String isAdFreeVersion = AdFreeConfig.value;
        return prefs.getBoolean("is_purchased_ad_free", false);
    }

    public boolean isOpenElgsSupported() {
        return ((SharedPreferences) this.host).getBoolean("is_supported_open_elgs", true);
    }
    /**
     * A null context counts as not alive. Only an Activity can be finishing or destroyed; any
     * other context, such as the application context, always counts as alive.
     */
    public boolean isActivityAlive() {
        boolean isAlive = false;
        Context ctx = (Context) host;
        if (ctx != null) {
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;

                if (activity.isDestroyed() || activity.isFinishing()) {
                    return isAlive;
                }
            }

            isAlive = true;
        }

        return isAlive;
    }

    /**
     * Checks run in this order: empty name, body on a method that forbids one, missing body on a
     * method that needs one. Names are compared case-sensitively, so "post" with no body passes
     * the last check.
     */
    public void setMethod(String method, RequestPayload body) {
        if (method.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        } else if (body != null && !HttpMethodRules.permitsRequestBody(method)) {
            throw new IllegalArgumentException(StringConcat.concat("method ", method, " must not have a request body."));
        } else if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT"))) {
            throw new IllegalArgumentException(StringConcat.concat("method ", method, " must have a request body."));
        } else {
            this.primary = method;
        }
    }

    /**
     * Value 2 hides the RecyclerView from accessibility so the pager itself carries the page
     * actions. The pager is raised from auto (0) to yes (1) only when still auto, so an explicit
     * setting is kept.
     */
    public void setupRecycler(RecyclerView recycler) {
        WeakHashMap viewTags = ViewAccessibilityHelper.viewTags;
        recycler.setImportantForAccessibility(2);
        this.secondary = new PageAccessibilityDelegate(this, 1);
        ViewPager2 viewPager = (ViewPager2) this.tertiary;
        if (viewPager.getImportantForAccessibility() == 0) {
            viewPager.setImportantForAccessibility(1);
        }

    }

    @Override
    public boolean onActionItemClicked2(CompatActionMode mode, MenuItem item) {
        ActionModeWrapper session = this.getOrCreateSession(mode);
        MenuItemWrapper itemWrapper = new MenuItemWrapper((Context) this.primary, (CompatMenuItem) item);
        return ((ActionMode.Callback) this.host).onActionItemClicked(session, itemWrapper);
    }

    /**
     * The completed item is recorded only if the file exists under basePath. The step is finished
     * in either case.
     */
    @Override
    public void onFeedbackAction() {
        String loadableUrl = ContentSyncManager.basePath + "/" + (String) this.host;
        PathUtils.preparePath(loadableUrl);
        DebugLogger.log();

        ContentSyncManager syncManager = (ContentSyncManager) this.tertiary;
        FileChecker fileChecker = syncManager.fileChecker;
        String securityProvider = ContentSyncManager.basePath + "/" + (String) this.host;
        fileChecker.getClass();
        boolean isSupported = FileChecker.exists(securityProvider);
        DebugLogger.log();

        if (isSupported) {
            syncManager.completedItems.add((SyncItem) this.primary);
        }

        syncManager.onStepFinished(true);
    }

    @Override
    public void onReady() {
    }

    public void submitQuery(String query) {
        ((HeaderBuilder) this.secondary).removeAll(query);
    }

    @Override
    public void onDestroyActionMode2(CompatActionMode mode) {
        ActionModeWrapper session = this.getOrCreateSession(mode);
        ((ActionMode.Callback) this.host).onDestroyActionMode(session);
    }

    /**
     * commit writes synchronously on the calling thread. This setter has no null check, so primary
     * must hold an editor.
     */
    public void setAppVersion(int appVersion) {
        ((SharedPreferences.Editor) this.primary).putInt("obrateusdialog_app_version", appVersion);
        ((SharedPreferences.Editor) this.primary).commit();
    }

    /**
     * Source precedence is shape id in host, then the shape model in primary, then a non-empty
     * string in secondary, otherwise the fallback. An id of 9999 is treated like no id.
     */
    @Override
    public void onRetry() {
        int requestCode = ObCShapeMainActivity.X;
        ShapeCropLogger.log();

        ObCShapeMainActivity activity = (ObCShapeMainActivity) this.tertiary;
        activity.G = true;
        Integer shapeId = (Integer) this.host;
        if (shapeId != null && shapeId.intValue() != 9999) {
            activity.j(null, -11, shapeId);
        } else if (this.primary != null) {
            ShapeModel shape = (ShapeModel) this.primary;
            activity.h(null, -11, shape);
        } else if (this.secondary != null && !((String) this.secondary).isEmpty()) {
            activity.i(null, -11, (String) this.secondary);
        } else {
            activity.l();
        }

    }

    /**
     * A null editor makes this a no-op instead of throwing.
     */
    public void setCanvasGridlines(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_canvas_gridlines_enable", visible);
            editor.commit();
        }

    }

    @Override
    public boolean onCreateActionMode2(CompatActionMode mode, CompatMenu menu) {
        ActionModeWrapper session = this.getOrCreateSession(mode);
        MenuCache menuCache = (MenuCache) this.tertiary;
        // Each CompatMenu is wrapped once and cached, so create and prepare callbacks see the same
        // Menu wrapper.
        Menu mMenu = (Menu) menuCache.getOrDefault(menu, (Object) null);
        if (mMenu == null) {
            mMenu = new MenuWrapper((Context) this.primary, menu);
            menuCache.put(menu, mMenu);
        }

        return ((ActionMode.Callback) this.host).onCreateActionMode(session, mMenu);
    }

    public void setCanvasSnapping(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_canvas_snapping_enable", visible);
            editor.commit();
        }

    }

    @Override
    public boolean onPrepareActionMode2(CompatActionMode mode, CompatMenu menu) {
        ActionModeWrapper session = this.getOrCreateSession(mode);
        MenuCache menuCache = (MenuCache) this.tertiary;
        Menu mMenu = (Menu) menuCache.getOrDefault(menu, (Object) null);
        if (mMenu == null) {
            mMenu = new MenuWrapper((Context) this.primary, menu);
            menuCache.put(menu, mMenu);
        }

        return ((ActionMode.Callback) this.host).onPrepareActionMode(session, mMenu);
    }

    public void setComponentGridlines(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_component_gridlines_enable", visible);
            editor.commit();
        }

    }

    @Override
    public void onMessage(int currentFragment, String fragment) {
        ObCShapeMainActivity activity = (ObCShapeMainActivity) this.tertiary;
        activity.j(null, -11, currentFragment);
        ObCShapeMainActivity.m(activity);
    }

    public void setComponentSnapping(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_component_snapping_enable", visible);
            editor.commit();
        }

    }

    public void loadImageResource(ImageView imageView, int resourceId) {
        if (imageView != null) {
            if (this.isActivityAlive()) {
                ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d((Context) this.host).applyDefaultOptions((ImageRequestOptions) this.secondary).load(resourceId);
                ImageTransition requestOptions = new ImageTransition();
                // The image fades in over 300 ms once loaded, replacing the placeholder.
                requestOptions.factory = new FadeFactory(300);
                requestBuilder = (ImageRequestBuilder) requestBuilder.transition(requestOptions).placeholder((Drawable) this.primary);
                requestBuilder.into(imageView);
            }

        }
    }

    /**
     * Appends 25 colours in "#AARRGGBB" form, all with alpha 0x80 (128/255, about half opacity).
     * Order and count define which colour each index gets.
     */
    public void initColors() {
        ArrayList colorList = (ArrayList) this.tertiary;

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
    @Override
    public void handleDialogResult(DialogUiState dialogUiState) {
        boolean succeeded = dialogUiState.succeeded;
        ContentSyncManager syncManager = (ContentSyncManager) this.tertiary;
        if (succeeded) {
            DebugLogger.log();
        } else if (dialogUiState.failed) {
            StringBuilder builder = new StringBuilder().append(syncManager.failureLog);
            syncManager.failureLog = StringConcat.appendTo((String) this.secondary, "\n", builder);
            DebugLogger.log();
        }

        syncManager.onStepFinished(false);
    }

    public void setHapticEnabled(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_haptic_enable", visible);
            editor.commit();
        }

    }

    public void loadImageNoResize(ImageView imageView, String url, LoadListener diskCacheStrategy) {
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
                ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(localUrl);
                    // Integer.MIN_VALUE for both sides is Glide's original-size marker, so the
                    // image is decoded at full size instead of the view's size.
                    requestBuilder = (ImageRequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);

                    requestBuilder = requestBuilder.listener(diskCacheStrategy);
                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(contentUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);

                    requestBuilder = requestBuilder.listener(diskCacheStrategy);
                    requestBuilder.into(imageView);
                }
            }
        }
    }

    public void setAdFree(boolean paid) {
        ((SharedPreferences.Editor) this.primary).putBoolean("is_purchased_ad_free", paid);
        ((SharedPreferences.Editor) this.primary).commit();
    }

    public void loadImageSized(ImageView imageView, String url, LoadListener diskCacheStrategy, int width, int height, ImageTransformation callback) {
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
                ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(localUrl);

                    requestBuilder = (ImageRequestBuilder) requestBuilder.override(width, height);

                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(diskCacheStrategy).transform(callback);

                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(contentUri);

                    requestBuilder = (ImageRequestBuilder) requestBuilder.override(width, height);

                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(diskCacheStrategy).transform(callback);

                    requestBuilder.into(imageView);
                }
            }
        }
    }


    public void setPurchasedDetail(String data) {
        ((SharedPreferences.Editor) this.primary).putString("purchased_detail", data);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    public void loadImageWithCache(ImageView imageView, String url, LoadListener diskCacheStrategy, ImageTransformation callback) {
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
                ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(localUrl);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(diskCacheStrategy).transform(callback);

                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(contentUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(diskCacheStrategy).transform(callback);

                    requestBuilder.into(imageView);
                }
            }
        }
    }
    public void saveFeedbackDate() {
        SimpleDateFormat defaultFormat = DateFormats.defaultFormat;
        Date date = new Date();
        String todayDate = DateFormats.feedbackFormat.format(date);
        ((SharedPreferences.Editor) this.primary).putString("obrateusdialog_last_feedback_given_date", todayDate);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    public void loadImageFit(ImageView imageView, String url, LoadListener diskCacheStrategy) {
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
                ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(localUrl);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = requestBuilder.listener(diskCacheStrategy);

                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(contentUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = requestBuilder.listener(diskCacheStrategy);

                    requestBuilder.into(imageView);
                }
            }
        }
    }


    /**
     * Reads through the host preferences and writes through the primary editor, so both must refer
     * to the same file.
     */
    public void incrementRatingCount() {
        int currentCount = this.getRatingCount() + 1;
        ((SharedPreferences.Editor) this.primary).putInt("obrateusdialog_number_of_rating", currentCount);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    public void loadImageCircle(ImageView imageView, String url, LoadListener diskCacheStrategy, ImageTransformation callback) {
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
                ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(localUrl);
                    // Loads at original size, as in loadImageNoResize, before the circle crop and
                    // the caller's transformation.
                    requestBuilder = (ImageRequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(diskCacheStrategy).circleCrop().transform(callback);

                    requestBuilder.into(imageView);

                } else if (contentUri != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).load(contentUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(diskCacheStrategy).circleCrop().transform(callback);

                    requestBuilder.into(imageView);
                }
            }
        }
    }

    public void setRateStatus(int showOnLaunch) {
        ((SharedPreferences.Editor) this.primary).putInt("obrateusdialog_rate_status", showOnLaunch);
        ((SharedPreferences.Editor) this.primary).commit();
    }

    /**
     * The animation is cleared before the transition is ended on the parent. The log check uses
     * level 2, which is Log.VERBOSE.
     */
    @Override
    public void onCancel() {
        View animatedView = (View) this.host;
        animatedView.clearAnimation();
        ((ViewGroup) this.primary).endViewTransition(animatedView);
        ((androidx.fragment.app.d) this.secondary).a();
        if (Log.isLoggable("FragmentManager", 2)) {
            Objects.toString((androidx.fragment.app.y) this.tertiary);
        }

    }

    public void loadResourceImage(int imageResId, ImageTarget listener, ImageTransformation imageOptions) {
        Drawable placeholder = (Drawable) this.primary;
        ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
        Context context = (Context) this.host;

        if (isActivityAlive()) {
            ImageRequestBuilder requestBuilder = (ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).asBitmap().load(imageResId).placeholder(placeholder)).transform(imageOptions);

            requestBuilder.intoTarget(listener, requestBuilder);
        }

    }

    public void setSafeAreaEnabled(boolean visible) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.primary;
        if (editor != null) {
            ((SharedPreferences.Editor) this.primary).putBoolean("is_safe_area_enable", visible);
            editor.commit();
        }

    }

    public void loadUrlImage(String imageUrl, LoadListener requestOptions, ImageTarget requestListener) {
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
                ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                Object finalRequestBuilder;

                if (localUrl != null) {
                    finalRequestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).asBitmap()
                            .load(localUrl)
                            .placeholder(placeholder);
                    finalRequestBuilder = ((ImageRequestBuilder) finalRequestBuilder).listener(requestOptions);
                    ((ImageRequestBuilder) finalRequestBuilder).intoTarget(requestListener, (ImageRequestBuilder) finalRequestBuilder);
                } else if (contentUri != null) {
                    finalRequestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).asBitmap()
                            .load(contentUri)
                            .placeholder(placeholder);
                    finalRequestBuilder = ((ImageRequestBuilder) finalRequestBuilder).listener(requestOptions);
                    ((ImageRequestBuilder) finalRequestBuilder).intoTarget(requestListener, (ImageRequestBuilder) finalRequestBuilder);
                }


            }
        }
    }




    /**
     * Increase show dialog count
     */
    public void incrementShowCount() {
        // With no stored count the first call stores 1.
        int showCount = ((SharedPreferences) this.host).getInt("obrateusdialog_show_dialog_count", 0) + 1;
        ((SharedPreferences.Editor) this.primary).putInt("obrateusdialog_show_dialog_count", showCount);
        ((SharedPreferences.Editor) this.primary).commit();
    }


    public void loadUrlWithTransform(String imageUrl, LoadListener requestOptions, ImageTarget requestListener, ImageTransformation transformation) {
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
                ImageRequestOptions globalOptions = (ImageRequestOptions) this.secondary;
                Context currentContext = (Context) this.host;

                ImageRequestBuilder requestBuilder;
                if (localUrl != null) {
                    requestBuilder = com.bumptech.glide.a.d(currentContext).applyDefaultOptions(globalOptions).asBitmap().load(localUrl);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(progressDrawable);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(requestOptions).transform(transformation);

                    requestBuilder.intoTarget(requestListener, requestBuilder);
                } else if (parsedUri != null) {
                    requestBuilder = com.bumptech.glide.a.d(currentContext).applyDefaultOptions(globalOptions).asBitmap().load(parsedUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(progressDrawable);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(requestOptions).transform(transformation);

                    requestBuilder.intoTarget(requestListener, requestBuilder);
                }

            }
        }
    }
    public void setSessionToken(String sessionToken) {
        ((SharedPreferences.Editor) this.primary).putString("session_token", sessionToken);
        ((SharedPreferences.Editor) this.primary).commit();
    }




    public void loadUrlWithOptions(String imageUrl, LoadListener requestOptions, ImageTarget requestListener, ImageTransformation transformation) {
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
                ImageRequestOptions glideOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                ImageRequestBuilder requestBuilder;
                if (localUrl != null) {
                    requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).asBitmap().load(localUrl);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(requestOptions).transform(transformation);

                    requestBuilder.intoTarget(requestListener, requestBuilder);
                } else if (contentUri != null) {
                    requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(glideOptions).asBitmap().load(contentUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(requestOptions).transform(transformation);

                    requestBuilder.intoTarget(requestListener, requestBuilder);
                }
            }
        }
    }

    public void loadRounded(String imageUrl, LoadListener requestOptions, ImageTarget requestListener, ImageTransformation transformation) {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            String localUrl = null;
            Uri contentUri = null;

            if (isContentUri(imageUrl)) {
                contentUri = Uri.parse(imageUrl);
            } else {
                localUrl = toLocalUrl(imageUrl);
            }

            if (isActivityAlive()) {
                CacheStrategy cacheStrategy = CacheStrategy.NONE;
                Drawable placeholder = (Drawable) this.primary;
                ImageRequestOptions defaultOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                ImageRequestBuilder requestBuilder;
                if (localUrl != null) {
                    requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(defaultOptions).asBitmap().load(localUrl);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    // No disk cache is used for this request, so every load goes back to the
                    // source.
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(requestOptions).diskCacheStrategy(cacheStrategy);
                    // dontTransform drops transformations that came from the default options. The
                    // passed transformation must come after it, or it would be dropped too.
                    requestBuilder = (ImageRequestBuilder) requestBuilder.dontTransform();
                    requestBuilder = (ImageRequestBuilder) requestBuilder.transform(transformation);
                    requestBuilder.intoTarget(requestListener, requestBuilder);
                } else if (contentUri != null) {
                    requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(defaultOptions).asBitmap().load(contentUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(requestOptions).diskCacheStrategy(cacheStrategy);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.dontTransform();
                    requestBuilder = (ImageRequestBuilder) requestBuilder.transform(transformation);
                    requestBuilder.intoTarget(requestListener, requestBuilder);
                }

            }
        }
    }

    /**
     * All four page actions are removed before any are re-added, so a page change never leaves a
     * stale action behind. Each removal is followed by a state-change notification.
     */
    public void setupPager() {
        int so;
        so = android.R.id.accessibilityActionPageLeft;
        ViewPager2 viewpager = (ViewPager2) this.tertiary;
        ViewAccessibilityHelper.removeActionWithId(android.R.id.accessibilityActionPageLeft, viewpager);
        ViewAccessibilityHelper.notifyStateChanged(0, viewpager);
        ViewAccessibilityHelper.removeActionWithId(android.R.id.accessibilityActionPageRight, viewpager);
        ViewAccessibilityHelper.notifyStateChanged(0, viewpager);
        ViewAccessibilityHelper.removeActionWithId(android.R.id.accessibilityActionPageUp, viewpager);
        ViewAccessibilityHelper.notifyStateChanged(0, viewpager);
        ViewAccessibilityHelper.removeActionWithId(android.R.id.accessibilityActionPageDown, viewpager);
        ViewAccessibilityHelper.notifyStateChanged(0, viewpager);
        if (viewpager.getAdapter() != null) {
            int pageCount = viewpager.getAdapter().getItemCount();

            if (pageCount != 0) {

                if (viewpager.D) {
                    int orientation = viewpager.getOrientation();
                    // Backward actions use the PagePreviousCommand in primary, and forward actions
                    // use the PageNextCommand in host.
                    PagePreviousCommand previousItemOrientationId = (PagePreviousCommand) this.primary;
                    PageNextCommand previousItemOrientationReverseId = (PageNextCommand) this.host;

                    // Orientation 0 is horizontal. In right-to-left layout (direction 1) forward
                    // maps to PageLeft and backward to PageRight.
                    if (orientation == 0) {
                        boolean isRtl = viewpager.i.getLayoutDirection() == 1;

                        // forward action
                        int nextItemForwardHorizontal = (isRtl) ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;

                        // backward action
                        if (isRtl) {
                            so = android.R.id.accessibilityActionPageRight;
                        }

                        // Forward is offered only when e < pageCount - 1, and backward only when e
                        // > 0. With 5 pages, e = 4 gets only backward and e = 0 gets only forward.
                        // A single page gets neither.
                        if (viewpager.e < pageCount - 1) {
                            ViewAccessibilityHelper.replaceAction(viewpager, new AccessibilityActionInfo(nextItemForwardHorizontal, null), null, previousItemOrientationReverseId);
                        }
                        if (viewpager.e > 0) {
                            ViewAccessibilityHelper.replaceAction(viewpager, new AccessibilityActionInfo(so, null), null, previousItemOrientationId);
                        }
                    } else {
                        if (viewpager.e < pageCount - 1) {
                            ViewAccessibilityHelper.replaceAction(viewpager, new AccessibilityActionInfo(android.R.id.accessibilityActionPageDown, null), null, previousItemOrientationReverseId);
                        }
                        if (viewpager.e > 0) {
                            ViewAccessibilityHelper.replaceAction(viewpager, new AccessibilityActionInfo(android.R.id.accessibilityActionPageUp, null), null, previousItemOrientationId);
                        }
                    }


                }
            }
        }
    }


    public void loadCenterCrop(String imageUrl, LoadListener requestOptions, ImageTarget requestListener, ImageTransformation transformation) {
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
                ImageRequestOptions defaultOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(defaultOptions).asDrawable().load(localUrl);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.transform(transformation);
                    requestBuilder = requestBuilder.listener(requestOptions);
                    requestBuilder.intoTarget(requestListener, requestBuilder);
                } else if (contentUri != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(defaultOptions).asDrawable().load(contentUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.transform(transformation);
                    requestBuilder = requestBuilder.listener(requestOptions);
                    requestBuilder.intoTarget(requestListener, requestBuilder);
                }

            }
        }
    }
    public void parseWebSocketUrl(String url) {
        if (url == null) throw new NullPointerException("url == null");

        // Handle "ws:" and "wss:" URLs by converting to "http:" and "https:" equivalents
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }

        // Parse the URL with the builder
        UrlBuilder b = new UrlBuilder();
        b.parse(null, url);
        this.host = b.build();
    }

    public void loadGif(String gifUrl, LoadListener cacheStrategy, ImageTarget transitionOptions, ImageTransformation overrideSize) {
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
                ImageRequestOptions defaultOptions = (ImageRequestOptions) this.secondary;
                Context context = (Context) this.host;

                if (localUrl != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(defaultOptions).as(GifImage.class).load(localUrl);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(cacheStrategy).transform(overrideSize);
                    requestBuilder.intoTarget(transitionOptions, requestBuilder);
                } else if (contentUri != null) {
                    ImageRequestBuilder requestBuilder = com.bumptech.glide.a.d(context).applyDefaultOptions(defaultOptions).as(GifImage.class).load(contentUri);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.placeholder(placeholder);
                    requestBuilder = (ImageRequestBuilder) requestBuilder.listener(cacheStrategy).transform(overrideSize);
                    requestBuilder.intoTarget(transitionOptions, requestBuilder);
                }

            }
        }
    }
    /**
     * Copies the four fields into a fresh request and takes the timeouts from the shared config.
     */
    public DownloadRequest buildRequest() {

        DownloadRequest request = new DownloadRequest();

        request.url = (String) this.host;

        request.dirPath = (String) this.primary;

        request.fileName = (String) this.secondary;

        request.priority = (DownloadPriority) this.tertiary;

        // Default timeouts are set once on the shared config
        DownloaderConfigHolder config = DownloaderConfigHolder.INSTANCE;

        // Both timeouts default to 20000 ms, which is 20 seconds, and only while they are still 0.
        // A nonzero value set on the config earlier is kept, and the lock stops two threads from
        // both writing the default.
        if (config.readTimeout == 0) {
            synchronized (DownloaderConfigHolder.class) {
                if (config.readTimeout == 0) {
                    config.readTimeout = 20000;
                }
            }
        }
        request.readTimeout = config.readTimeout;

        if (config.connectTimeout == 0) {
            synchronized (DownloaderConfigHolder.class) {
                if (config.connectTimeout == 0) {
                    config.connectTimeout = 20000;
                }
            }
        }
        request.connectTimeout = config.connectTimeout;

        request.userAgent = null;

        return request;

    }


    /**
     * Builds a new loader on every call, passing this registry to the factory.
     */
    public DataLoader resolve(LoaderEntry serialBindings) {
        return serialBindings.factory.build(this);
    }

    /**
     * Returns a single loader for the model/data pair. Entries currently being built sit in the
     * secondary set and are skipped, so a factory that asks this registry for loaders does not
     * recurse into itself.
     */
    public synchronized DataLoader resolveOne(Class baseType, Class collectionBaseType) {
        boolean hasEntries = false;

        try {
            ArrayList matches = new ArrayList();
            Iterator iterator1 = ((ArrayList) this.host).iterator();

            while (iterator1.hasNext()) {
                LoaderEntry entry = (LoaderEntry) iterator1.next();
                if (((HashSet) this.secondary).contains(entry)) {
                    // Any in-progress entry sets this flag, whether or not its classes match. An
                    // unrelated in-progress entry therefore turns a "no loader" result into
                    // emptyResult instead of an exception.
                    hasEntries = true;
                } else if (entry.modelClass.isAssignableFrom(baseType) && entry.dataClass.isAssignableFrom(collectionBaseType)) {
                    ((HashSet) this.secondary).add(entry);
                    matches.add(this.resolve(entry));
                    ((HashSet) this.secondary).remove(entry);
                }
            }

            // Several matches are combined into one CompositeLoader that shares the pool in
            // tertiary. Exactly one match is returned as is, and zero matches with skipped entries
            // give the shared emptyResult.
            if (matches.size() > 1) {
                RetryBinding factory = (RetryBinding) this.primary;
                ListPool pool = (ListPool) this.tertiary;
                factory.getClass();
                return new CompositeLoader(2, matches, pool);
            } else if (matches.size() == 1) {
                return (DataLoader) matches.get(0);
            } else if (hasEntries) {
                return emptyResult;
            } else {
                // This throws only when nothing matched and no entry was skipped as in progress.
                throw new NoLoaderAvailableException(baseType, collectionBaseType);
            }
        } catch (Throwable initException) {
            ((HashSet) this.secondary).clear();
            // The in-progress set is cleared before rethrowing. Otherwise entries left in it after
            // a failed build would be skipped on every later lookup.
            throw initException;
        }
    }

    /**
     * A URL must be set on host first. Without one, building a request fails with
     * IllegalStateException.
     */
    public HttpRequest requireUrl() {
        if (((ParsedUrl) this.host) == null) {
            throw new IllegalStateException("url == null");
        } else {
            return new HttpRequest(this);
        }
    }

    /**
     * Argument order differs from the five-argument constructor below. Here the first argument
     * goes to tertiary and the second to host.
     */
    public AppStateManager(Object requestMethodBinding, Object messageBodyReaderFinder, Object factoryBindings, Object parameterBindings) {
        this.host = messageBodyReaderFinder;
        this.primary = factoryBindings;
        this.secondary = parameterBindings;
        this.tertiary = requestMethodBinding;
    }

    public AppStateManager(Object messageBodyReaderFinder, Object requestMethodBinding, Object factoryBindings, Object parameterBindings, boolean registerDefaults) {
        this.host = messageBodyReaderFinder;
        this.primary = requestMethodBinding;
        this.secondary = factoryBindings;
        this.tertiary = parameterBindings;
    }

    /**
     * primary and secondary point to the same DigestSettings object, so a change made through one
     * is seen through the other.
     */
    public AppStateManager(PrivateKey model) {
        Object debugTag = DigestSettings.DEFAULT;
        DigestMode builder = new DigestMode(19);
        DigestSettings debug = new DigestSettings();
        debug.mode = builder;
        this.primary = debug;
        this.secondary = debug;

        this.tertiary = new HashMap();

        this.host = PrivateKeyWrapper.wrap(model);
    }

    /**
     * Without a context every field stays null, isActivityAlive returns false and the load methods
     * do nothing. tertiary must be created before initColors, which appends to it.
     */
    public AppStateManager(Context context, Drawable placeHolder) {
        if (context != null) {
            // save all required resources
            this.host = context;
            this.secondary = new ImageRequestOptions();
            this.tertiary = new ArrayList();
            this.initColors();
            this.primary = placeHolder;
        }
    }
    public AppStateManager(Context context) {
        if (context != null) {
            // save all required resources
            this.host = context;
            this.secondary = new ImageRequestOptions();
            this.tertiary = new ArrayList();
            this.initColors();
            this.primary = ResourceCompat.getDrawable(context, AppDrawables.ob_glide_app_img_loader);
        }
    }

    /**
     * Any value except 22 builds three empty deques used by cancelAll and finished. The value 22
     * builds request defaults instead: GET, an empty header builder and an empty tag map.
     */
    public AppStateManager(int i) {
        switch (i) {
            case 22:
                this.tertiary = Collections.emptyMap();
                this.primary = "GET";
                // The method defaults to GET because setMethod rejects a null body only for the
                // body-requiring methods, and GET is not one of them.
                this.secondary = new HeaderBuilder(1);
                return;
            default:
                this.primary = new ArrayDeque();
                this.secondary = new ArrayDeque();
                this.tertiary = new ArrayDeque();
        }
    }

    /**
     * Builds the codepoint table and lookup trie from the metadata buffer. List field 6 is read
     * twice, once to size the array and once to drive the loop, so both reads must agree.
     */
    public AppStateManager(Typeface typeface, MetadataList buffer) {
        this.tertiary = typeface;
        this.host = buffer;
        this.secondary = new EmojiNode(1024);
        // An offset of 0 means field 6 is absent, and the list is then treated as having zero
        // entries.
        int listOffset = buffer.fieldOffset(6);
        int listSize;
        if (listOffset != 0) {
            int fieldPosition = listOffset + buffer.position;
            // The int stored at the field is a relative offset, and adding fieldPosition gives the
            // absolute vector start. The first int there is the element count. For example, a
            // field at 40 holding 12 puts the vector at 52.
            int vectorPosition = ((ByteBuffer) buffer.byteBuffer).getInt(fieldPosition) + fieldPosition;
            listSize = ((ByteBuffer) buffer.byteBuffer).getInt(vectorPosition);
        } else {
            listSize = 0;
        }

        // Each entry gets two chars so that any codepoint fits. A BMP codepoint fills one slot and
        // leaves the second as 0, while a supplementary one fills both with a surrogate pair. With
        // 3 entries the array has 6 chars.
        this.primary = new char[listSize * 2];
        int countOffset = buffer.fieldOffset(6);
        int itemCount;
        if (countOffset != 0) {
            int fieldPosition = countOffset + buffer.position;
            int vectorPosition = ((ByteBuffer) buffer.byteBuffer).getInt(fieldPosition) + fieldPosition;
            itemCount = ((ByteBuffer) buffer.byteBuffer).getInt(vectorPosition);
        } else {
            itemCount = 0;
        }

        for (int index = 0; index < itemCount; ++index) {
            EmojiMetadata metadata = new EmojiMetadata(this, index);
            MetadataItem item = metadata.getItem();
            int idOffset = item.fieldOffset(4);
            // A missing id field (offset 0) yields codepoint 0 instead of reading at the table
            // position.
            int codepoint = idOffset != 0 ? ((ByteBuffer) item.byteBuffer).getInt(idOffset + item.position) : 0;

            // Writing at index * 2 keeps entries from overlapping: entry 1 occupies chars 2 and 3.
            // Character.toChars throws IllegalArgumentException for a value outside the Unicode
            // range.
            Character.toChars(codepoint, (char[]) this.primary, index * 2);
            // Metadata with no codepoints is rejected here, before lastIndex could become -1 and
            // reach the trie.
            Checks.checkArgument(metadata.getCodepointsLength() > 0, "invalid metadata codepoint length");
            // The trie receives the last valid index, not the length: a 2-codepoint sequence is
            // stored as 0..1.
            int lastIndex = metadata.getCodepointsLength() - 1;
            ((EmojiNode) this.secondary).put(metadata, 0, lastIndex);
        }

    }
}
