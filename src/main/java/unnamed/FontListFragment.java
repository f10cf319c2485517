/*
 * Shows a list of font families in a RecyclerView and hands typefaces to an editor listener. The
 * list is rebuilt from the font JSON cached by AnalyticsTracker. onResume and onActivityResult
 * compare that JSON with savedFontJson, and loadFontFamilies merges it against the default font
 * JSON, refills fontItems and starts a background task over it. Views are found in onCreateView,
 * wired in onViewCreated and released in onDestroyView, while onDestroy and onDetach both call
 * releaseResources to cancel tasks and drop cached state. The fragment registers itself as
 * AppConfig's font callback while its view exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.karumi.dexter.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class FontListFragment extends BaseFragment implements View.OnClickListener, FontConfig {
    public RecyclerView fontListView;
    public ImageView selectNewFontButton;
    public ImageView cancelButton;
    /**
     * Task started by loadFonts; a running one is cancelled before a new one takes its place, and
     * releaseResources cancels it too.
     */
    public AsyncTaskRunner fontTask;
    public Activity activity;
    public Gson gson;
    public EditorListener2 listener;
    public FontFamilyListAdapter adapter;
    /**
     * Task started by loadFontFamilies with fontItems as its data, replaced and cancelled the same
     * way as fontTask.
     */
    public AsyncTaskRunner fontLoadTask;
    public HashMap<String, Typeface> typefaceCache = new HashMap<>();
    /**
     * Static, so it outlives instances. Cancel resets it to empty, which makes loadFonts see a
     * change unless TextStyleDefaults.fontFamily is also empty.
     */
    public static String selectedFontPath = "";
    /**
     * Final list handed to the adapter in onViewCreated; loadFontFamilies refills it in place, and
     * each refill ends with a null entry.
     */
    public final ArrayList<FontFamily> fontItems = new ArrayList<>();
    /**
     * Last font JSON that loadFontFamilies was run on. It starts empty, so the first non-empty
     * cached JSON seen in onResume counts as a change; it is null after releaseResources.
     */
    public String savedFontJson = "";
    /**
     * Receives the font URLs of each saved family whose name also appears in the default list.
     */
    public ArrayList<String> fontUrls = new ArrayList<>();

    @Override
    public final void openSignupActivity(BaseActivity baseActivity) {
        // Does nothing unless a BaseActivity is given and the fragment is attached, since
        // startActivity needs a host.
        if (baseActivity != null && isAdded()) {
            Intent intent = new Intent(baseActivity, BaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            startActivity(intent);
        }
    }

    /**
     * Called from both onDestroy and onDetach; the null checks make the second call a no-op.
     * Afterwards activity, gson, fontUrls, typefaceCache and savedFontJson are null, and only gson
     * is rebuilt on demand by getGson.
     */
    public final void releaseResources() {
        if (fontLoadTask != null) {
            fontLoadTask.cancel();
            fontLoadTask = null;
        }

        if (fontTask != null) {
            fontTask.cancel();
            fontTask = null;
        }

        if (activity != null) {
            activity = null;
        }
        if (gson != null) {
            gson = null;
        }

        if (fontUrls != null) {
            fontUrls.clear();
            fontUrls = null;
        }

        if (typefaceCache != null) {
            typefaceCache.clear();
            typefaceCache = null;
        }

        if (savedFontJson != null) {
            savedFontJson = null;
        }
    }

    /**
     * Creates the Gson lazily, so callers still work after releaseResources has dropped it.
     */
    public final Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    @Override
    public final void onReceivedError(int errorCode, String description, String failingUrl) {
        try {
            // Reports only while the activity is usable and the fragment attached, because
            // getString needs a host; any exception is printed and swallowed.
            if (AppUtils.isContextValid(activity) && isAdded()) {
                AppUtils.formatCallbackError("Failing load url", "onReceiveError()", "obFontCallbacks", "Error fail to load url " + failingUrl, errorCode, getString(R.string.app_name), description);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final Typeface loadTypeface(String fontPathOrUrl) {
        try {
            if (fontPathOrUrl != null && !fontPathOrUrl.isEmpty()) {
                // An empty map is skipped without a lookup; hits are returned without touching
                // assets or files.
                if (typefaceCache != null && typefaceCache.size() > 0) {
                    Typeface existingFont = typefaceCache.get(fontPathOrUrl);
                    if (existingFont != null) {
                        return existingFont;
                    }
                }
                Typeface typeface;
                if (fontPathOrUrl.startsWith("fonts/")) {
                    typeface = Typeface.create(Typeface.createFromAsset(activity.getAssets(), fontPathOrUrl), 0);
                } else {
                    typeface = Typeface.create(Typeface.createFromFile(fontPathOrUrl.replace("file://", "")), 0);
                }

                if (typeface != null) {
                    if (typefaceCache != null)
                        typefaceCache.put(fontPathOrUrl, typeface);

                    return typeface;
                }
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
            return Typeface.DEFAULT;
        }
        return Typeface.DEFAULT;
    }

    public final void loadFontFamilies() {
        // Needs a non-empty savedFontJson and an adapter, so nothing happens before onViewCreated
        // creates the adapter or after onDestroyView clears it.
        if (savedFontJson != null && !savedFontJson.isEmpty()) {
            if (adapter != null) {

                FontResponse fontResponse = getGson().fromJson(savedFontJson, FontResponse.class);
                // The default font JSON is parsed on every call; families named in it are left out
                // of the list built below.
                FontResponse defaultFontResponse = getGson().fromJson(AppConfig.getInstance().defaultFontJson, FontResponse.class);
                if (fontResponse != null && fontResponse.getData() != null && (fontResponse.getData().getFontFamily() != null && FontUtils.getFontFamilyCount(fontResponse) > 0)) {
                    try {
                        // The Open Sans family is inserted at the front of the parsed list before
                        // it is copied, so it passes through the same name filter; if the asset
                        // cannot be read, the list is built without it.
                        String fontOpenSensJson = AssetUtils.readAssetText(activity, "font_open_sans.json");
                        FontFamily openSansFontItem = getGson().fromJson(fontOpenSensJson, FontFamily.class);
                        if (openSansFontItem != null)
                            fontResponse.getData().getFontFamily().add(0, openSansFontItem);
                    } catch (Throwable ignore) {
                        ignore.printStackTrace();
                    }
                    ArrayList<FontFamily> fontFamilyList = new ArrayList<>(fontResponse.getData().getFontFamily());
                    // The old size is captured before clearing so the adapter is told how many
                    // rows were removed before any are added.
                    int itemCount = this.fontItems.size();
                    this.fontItems.clear();
                    if (fontUrls != null) fontUrls.clear();
                    this.adapter.notifyItemRangeRemoved(0, itemCount);

                    // If the default JSON yields no families, nothing from the saved list is added
                    // and fontItems ends up holding only the trailing null.
                    if (defaultFontResponse != null && defaultFontResponse.getData() != null && (defaultFontResponse.getData().getFontFamily() != null && FontUtils.getFontFamilyCount(defaultFontResponse) > 0)) {
                        ArrayList<FontFamily> defaultFontFamilyList = new ArrayList<>(defaultFontResponse.getData().getFontFamily());
                        if (fontFamilyList.size() > 0) {
                            // Families with a null or empty name are skipped. Each other family
                            // is appended once, unless a default entry has the same name; such
                            // an entry instead adds its font URLs to fontUrls, unless fontUrls
                            // was nulled by releaseResources.
                            for (int i = 0; i < fontFamilyList.size(); i++) {
                                String updateFontFamilyName = fontFamilyList.get(i).getName();
                                if (updateFontFamilyName != null && !updateFontFamilyName.isEmpty()) {
                                    if (defaultFontFamilyList.size() > 0) {
                                        boolean isDefaultFamily = false;
                                        // Every default entry is checked without stopping at the
                                        // first match, so two default families with the same name
                                        // both contribute their URLs.
                                        for (FontFamily fontFamilyItem : defaultFontFamilyList) {
                                            String defaultFontFamilyName = fontFamilyItem.getName();
                                            if (defaultFontFamilyName != null && !defaultFontFamilyName.isEmpty()) {
                                                if (updateFontFamilyName.equals(defaultFontFamilyName)) {
                                                    isDefaultFamily = true;
                                                    if (fontUrls != null) {
                                                        ArrayList<FontItem> fontList = fontFamilyItem.getFontList();
                                                        for (FontItem font : fontList) {
                                                            fontUrls.add(font.getFontUrl());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Example: saved names [Open Sans, Lato, Roboto] with
                                        // defaults [Roboto] put Open Sans and Lato into fontItems
                                        // and Roboto's URLs into fontUrls.
                                        if (!isDefaultFamily) {
                                            Object fontItemObject = FontUtils.getFontFamilyAt(fontResponse, i);
                                            fontItems.add((FontFamily) fontItemObject);
                                        }
                                    } else {
                                        Object fontItemObject = FontUtils.getFontFamilyAt(fontResponse, i);
                                        fontItems.add((FontFamily) fontItemObject);
                                    }
                                }
                            }
                        }
                    }
                    // The null is appended on every rebuild, after the filtered families, so the
                    // list given to the task always ends with it.
                    fontItems.add(null);
                    try {
                        AsyncTaskRunner task = new AsyncTaskRunner();
                        task.work = new TaggedPair(13, this, fontItems);
                        task.callback = new MultiHolder2(this, 21);
                        task.errorCallback = null;
                        // Cancelling the previous load before replacing it keeps fontLoadTask
                        // pointing at the newest rebuild.
                        if (fontLoadTask != null) fontLoadTask.cancel();
                        fontLoadTask = task;
                        task.execute();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }


                }
            }
        }
    }

    /**
     * Runs a background task whose work and callback objects both hold this fragment.
     * setUserVisibleHint calls it with false and onActivityResult with true, and any exception
     * while building or starting the task is printed and swallowed.
     */
    public final void loadFonts(boolean isReloadFont) {
        try {
            // Starts a reload only when the selected path differs from TextStyleDefaults.fontFamily or
            // isReloadFont forces it.
            if (!selectedFontPath.equals(TextStyleDefaults.fontFamily) || isReloadFont) {
                MultiTypeHandler buttonBinding = new MultiTypeHandler(this, 23);
                CodedOutput codedOutput = new CodedOutput(this, 26);
                AsyncTaskRunner task = new AsyncTaskRunner();
                task.work = buttonBinding;
                task.callback = codedOutput;
                task.errorCallback = null;
                if (fontTask != null) fontTask.cancel();
                fontTask = task;
                task.execute();
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public final void setSelectedFont(String fontPath) {
        // Stores the path as the pending list's session token; onViewCreated later copies that
        // token into AppConfig.sessionToken.
        AppStateManager.getPendingList().setSessionToken(fontPath);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request code and result code with non-null data are handled, and both
        // extras must be present.
        if (requestCode == 1712 && resultCode == 31122018 && data != null) {
            if (data.hasExtra("FONT_PATH") && data.hasExtra("FONT_FAMILY_ID")) {
                AppConfig.getInstance();
                AnalyticsTracker pref = AnalyticsTracker.getInstance();
                String fontStr = pref.getCachedJson();
                String fontPath = data.getStringExtra("FONT_PATH");

                // The listener gets the new path first, with its typeface from loadTypeface, so an
                // unreadable file arrives as Typeface.DEFAULT.
                if (listener != null)
                    listener.onFontChanged(0, fontPath, loadTypeface(fontPath));

                // A changed non-empty cached JSON rebuilds the family list. Otherwise, including
                // when savedFontJson is null after releaseResources, a forced loadFonts runs
                // instead.
                if (!fontStr.isEmpty() && savedFontJson != null && !savedFontJson.equals(fontStr)) {
                    savedFontJson = fontStr;
                    loadFontFamilies();
                } else {
                    loadFonts(true);
                }
                data.getIntExtra("FONT_FAMILY_ID", -1);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the host from the inherited baseActivity field rather than from the context
        // argument.
        activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();

        if (id == com.infographicmaker.R.id.btnCancel) {
            // In portrait (orientation 1) the listener closes the panel; in landscape the fragment
            // manager's back stack is popped when it has entries.
            selectedFontPath = "";

            if (getResources().getConfiguration().orientation == 1) {
                if (listener != null)
                    listener.onClosePanel();
            } else {
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0)
                        fragmentManager.popBackStack();
                    else
                        getChildFragmentManager().getBackStackEntryCount();
                } catch (Throwable ignore) {
                    ignore.printStackTrace();
                }
            }
        } else if (id == com.infographicmaker.R.id.btnSelectNewFont) {
            AppConfig.getInstance();
            // The picker is opened through AppConfig with this fragment passed in.
            AppConfig.openFontPicker(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the Gson up front so later parsing does not have to allocate it.
        getGson();
        BaseBundle arguments = getArguments();
        if (arguments != null)
            arguments.getString("font_path");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views found here are used without null checks in onViewCreated, so this layout must
        // contain both buttons and the list.
        View view = inflater.inflate(com.infographicmaker.R.layout.text_font_list_new, container, false);
        selectNewFontButton = view.findViewById(com.infographicmaker.R.id.btnSelectNewFont);
        fontListView = view.findViewById(com.infographicmaker.R.id.listAllFontFamily);
        if (getResources().getConfiguration().orientation == 1) {
            cancelButton = view.findViewById(com.infographicmaker.R.id.btnCancel);
        } else {
            cancelButton = view.findViewById(com.infographicmaker.R.id.btnCancel);
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapter and click listeners so the destroyed view keeps no reference back
        // to this fragment.
        if (fontListView != null) {
            fontListView.setAdapter(null);
            fontListView = null;
        }

        if (adapter != null) {
            adapter.fontSelector = null;
            adapter = null;
        }

        if (selectNewFontButton != null) {
            selectNewFontButton.setOnClickListener(null);
            selectNewFontButton = null;
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }

        // Clears the callback only if it still points here, so a fragment that registered later
        // keeps its registration.
        if (AppConfig.getInstance().fontCallback == this) {
            AppConfig.getInstance().fontCallback = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppConfig.getInstance();
        AnalyticsTracker pref = AnalyticsTracker.getInstance();
        String fontStr = pref.getCachedJson();

        // Rebuilds when the cached JSON is non-empty and differs from savedFontJson, or when
        // savedFontJson was nulled. Example: on first resume savedFontJson is "" and a cached
        // "{...}" differs, so loadFontFamilies runs.
        if (!fontStr.isEmpty() && savedFontJson != null && !savedFontJson.equals(fontStr)) {
            savedFontJson = fontStr;
            loadFontFamilies();
        } else if (savedFontJson == null && !fontStr.isEmpty()) {
            savedFontJson = fontStr;
            loadFontFamilies();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having already found the buttons and the list.
        selectNewFontButton.setOnClickListener(this);
        if (AppUtils.isContextValid(activity)) {
            if (activity.getResources().getConfiguration().orientation == 1) {
                // Portrait uses a horizontal list (orientation 0) and landscape a vertical one
                // (1); the cancel listener is set only while the activity is valid.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, 0, false);
                fontListView.setLayoutManager(layoutManager);
                cancelButton.setOnClickListener(this);
            } else {
                LinearLayoutManager manager = new LinearLayoutManager(activity, 1, false);
                fontListView.setLayoutManager(manager);
                cancelButton.setOnClickListener(this);
            }
        }

        if (AppUtils.isContextValid(activity) && isAdded()) {
            if (fontItems != null && fontListView != null) {
                // The adapter gets the same fontItems list that loadFontFamilies refills, with the
                // editor listener as its font selector.
                adapter = new FontFamilyListAdapter(this, activity, fontItems, fontListView);
                adapter.fontSelector = listener;
                fontListView.setAdapter(adapter);
            }
        }

        String logoId = AppStateManager.getPendingList().getSessionToken();

        AdManager.getInstance();

        ErrorMessages.ensureInitialized();
        ArrayList<String> adsUrl = new ArrayList<>();
        String jsonAdsUrl = "";
        if (adsUrl.size() > 0) {
            Collections.shuffle(adsUrl);
            jsonAdsUrl = getGson().toJson(adsUrl.get(0));
        }

        // AppConfig is a shared singleton, so these fields stay set until another caller changes
        // them; onDestroyView clears only fontCallback.
        AppConfig.getInstance().sessionToken = logoId;
        AppConfig.getInstance().fontCallback = this;
        AppConfig.getInstance().adFree = AppStateManager.getPendingList().isAdFree();
        AppConfig.getInstance().isTestMode = false;
        AppConfig.getInstance().advertiseJson = jsonAdsUrl;
        AppConfig.getInstance().isOfflineMode = false;

        // Called last because loadFontFamilies returns early while no adapter exists.
        loadFontFamilies();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // With false, a reload happens only if the static selected path no longer matches the
            // default font family.
            loadFonts(false);
        }
    }
}
