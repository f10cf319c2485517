/*
 * Drives the font tab of the template editor through three connected views: a horizontal list of
 * font families, a list of the template's text fields and a button that opens the font picker. The
 * family list is rebuilt by loadFontList from the JSON held by AnalyticsTracker, but only when
 * onResume or onActivityResult finds that JSON differs from currentFontJson. The build itself runs
 * on an AsyncTaskRunner. The current text field is tracked in the static
 * TemplateState.defaultPair, and reads of TemplateState.textFields are made while holding that
 * list's lock. updateSelectedFont turns that pair into TemplateState.searchText and starts a
 * selection task. Tasks and cached objects are released in both onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.karumi.dexter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for choosing fonts for text fields. It lists font families, shows the text fields from
 * TemplateState and opens the font picker. The list is rebuilt whenever the tracker's font JSON
 * changes.
 */
public class FontSelectFragment extends BaseFragment
        implements View.OnClickListener, FontConfig {

    /**
     * Cache keyed by the exact path string given to loadTypeface, prefix included; after
     * releaseResources it is null and loaded typefaces are no longer cached.
     */
    public HashMap<String, Typeface> typefaceCache;
    public Gson gson;
    public Activity activity;
    /**
     * Starts as an empty string, so the first non-empty cached JSON seen in onResume differs and
     * triggers a build; once releaseResources sets it to null, the null checks stop every later
     * rebuild.
     */
    public String currentFontJson;

    public ImageView selectFontButton;

    public FontFamilySelectAdapter fontItemAdapter;
    /**
     * The same list object is handed to the family adapter, so loadFontList refills it in place
     * rather than replacing it.
     */
    public final ArrayList<FontFamily> fontItems;
    /**
     * Passed to the family adapter when it is created in onViewCreated and called directly when a
     * picker result arrives; a value set after onViewCreated reaches only the picker-result path.
     */
    public EditorListener2 fontCallback;
    public RecyclerView fontListView;
    public AsyncTaskRunner fontLoadTask;
    /**
     * Filled by loadFontList with the font URLs of default families whose names match families in
     * the fetched list.
     */
    public final ArrayList<String> fontUrls;

    public OptionAdapter2 fontPickerAdapter;
    public RecyclerView filedItemView;

    public static String selectedFontPath = "";
    public AsyncTaskRunner selectionTask;

    public FontSelectFragment() {
        fontItems = new ArrayList<FontFamily>();

        typefaceCache = new HashMap<String, Typeface>();
        currentFontJson = "";

        this.fontUrls = new ArrayList<String>();
    }

    /**
     * Can run twice, from onDestroy and from onDetach; the null checks make the second call a
     * no-op. Tasks are cancelled before references are dropped so no further work is started
     * through them.
     */
    public final void releaseResources() {
        if (fontLoadTask != null) {
            fontLoadTask.cancel();
            fontLoadTask = null;
        }
        if (this.selectionTask != null) {
            this.selectionTask.cancel();
            this.selectionTask = null;
        }
        if (this.activity != null) this.activity = null;
        if (this.gson != null) this.gson = null;
        if (this.typefaceCache != null) {
            this.typefaceCache.clear();
            this.typefaceCache = null;
        }
        if (this.currentFontJson != null) this.currentFontJson = null;
    }

    /**
     * Lazily creates the Gson instance, so a call after releaseResources quietly builds a new one.
     */
    public final Gson getGson() {
        if (this.gson == null) this.gson = new Gson();

        return this.gson;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Uses the inherited baseActivity field rather than the context argument.
        this.activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getGson();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        View view = layoutInflater.inflate(com.infographicmaker.R.layout.svg_font_fragment, viewGroup, false);
        this.selectFontButton = view.findViewById(com.infographicmaker.R.id.btnSelectNewFont);
        this.fontListView = view.findViewById(com.infographicmaker.R.id.listAllFontFamily);
        this.filedItemView = view.findViewById(com.infographicmaker.R.id.rvFiledItem);
        return view;
    }

    /**
     * Returns early unless there is cached JSON and the family adapter exists; the adapter is
     * created in onViewCreated and cleared in onDestroyView, so calls outside the view's life do
     * nothing. A fetched response with no families also leaves the current list untouched.
     */
    public final void loadFontList() {

        if (TextUtils.isEmpty(currentFontJson) || fontItemAdapter == null) return;
        FontResponse parsedResponse = null;
        parsedResponse = getGson().fromJson(currentFontJson, FontResponse.class);
        FontResponse opensans = getGson().fromJson(AppConfig.getInstance().defaultFontJson, FontResponse.class);

        if (parsedResponse == null || parsedResponse.getData() == null || parsedResponse.getData().getFontFamily() == null)
            return;
        if (FontUtils.getFontFamilyCount(parsedResponse) <= 0) return;
        try {
            // Reads an Open Sans family from assets and inserts it just before the first family
            // named "3d" in any letter case. If there is no such family, nothing is inserted. A
            // family with a null name throws here; the error is caught and the list keeps its
            // unchanged order.
            FontFamily openSans = getGson().fromJson(AssetUtils.readAssetText(activity, "font_open_sans.json"), FontFamily.class);
            if (openSans != null) {
                for (int i = 0; i < parsedResponse.getData().getFontFamily().size(); i++) {
                    if (parsedResponse.getData().getFontFamily().get(i).getName().equalsIgnoreCase("3d")) {
                        parsedResponse.getData().getFontFamily().add(i, openSans);
                        break;
                    }

                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // The snapshot is taken after the insertion, so the inserted family goes through the same
        // filter as the fetched ones. Its order matches parsedResponse, which lets
        // getFontFamilyAt(parsedResponse, i) pair with index i.
        final List<FontFamily> newFamilies = new ArrayList<FontFamily>(parsedResponse.getData().getFontFamily());
        final ArrayList items = fontItems;
        final int oldSize = items.size();
        items.clear();
        fontUrls.clear();
        // Old rows are cleared and reported as removed before any rows are added back, so the
        // adapter's count matches the empty list.
        fontItemAdapter.notifyItemRangeRemoved(0, oldSize);

        // If the default JSON yields no families, this block is skipped and the list ends up
        // holding only the trailing null.
        if (opensans != null && opensans.getData() != null &&
                opensans.getData().getFontFamily() != null &&
                FontUtils.getFontFamilyCount(opensans) > 0) {
            List<FontFamily> defaultFontFamily = new ArrayList<FontFamily>(opensans.getData().getFontFamily());
            if (newFamilies.size() > 0) {
                // Fetched families with a null or empty name are skipped. A family whose name
                // exactly matches a default family is left out of items, and that default family's
                // font URLs go to fontUrls; all others are kept. For example, fetched [A, B, C]
                // with default [B] gives items [A, C, null] and adds B's URLs.
                for (int i = 0; i < newFamilies.size(); i++) {
                    String newName = newFamilies.get(i).getName();
                    if (newName == null || newName.isEmpty()) {
                        continue;
                    }


                    if (defaultFontFamily.size() > 0) {
                        boolean matched = false;
                        for (FontFamily defaultItem : defaultFontFamily) {
                            String defaultName = defaultItem.getName();
                            if (defaultName == null || defaultName.isEmpty()) {
                                continue;
                            }
                            if (!newName.equals(defaultName)) {
                                continue;
                            } else {
                                matched = true;
                                if (fontUrls != null) {
                                    List<FontItem> fonts = defaultItem.getFontList();
                                    for (int index = 0; index < fonts.size(); index++) {
                                        fontUrls.add(fonts.get(index).getFontUrl());
                                    }
                                }

                            }

                        }
                        if (!matched) items.add(FontUtils.getFontFamilyAt(parsedResponse, i));
                    } else {
                        items.add(FontUtils.getFontFamilyAt(parsedResponse, i));
                    }


                }
            }

        }


        // A null entry is always appended after the families, even when none passed the filter.
        items.add(null);
        try {
            // Any build already running is cancelled before a new runner is started with the
            // refilled list; a failure to start is printed.
            if (this.fontLoadTask != null) this.fontLoadTask.cancel();
            this.fontLoadTask = new AsyncTaskRunner(new CallbackDispatcher3(17, this, items), new FontPickerCallback(this, 3), null);
            this.fontLoadTask.execute();
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectFontButton.setOnClickListener(this);
        if (AppUtils.isContextValid(this.activity)) {
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this.activity, RecyclerView.HORIZONTAL, false);
            if (fontListView != null) fontListView.setLayoutManager(layoutManager1);
        }
        try {
            // Resets the default pair to the first text field; an empty field list throws, which
            // is printed and leaves the pair as it was.
            synchronized (TemplateState.textFields) {
                TemplateState.defaultPair = new Pair<String, Boolean>(TemplateState.textFields.get(0).getKey(), TemplateState.textFields.get(0).isHeading());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            if (this.fontItems != null && this.fontListView != null) {
                FontFamilySelectAdapter fontItemAdapter1 = new FontFamilySelectAdapter(this, this.activity, this.fontItems, this.fontListView);
                this.fontItemAdapter = fontItemAdapter1;
                fontItemAdapter1.setListener(this.fontCallback);
                this.fontListView.setAdapter(this.fontItemAdapter);
            }
        }
        final String token = AppStateManager.getPendingList().getSessionToken();
        AppStoreLauncher.getInstance();
        ErrorMessages.ensureInitialized();
        ArrayList<AdItem> adPool = new ArrayList<AdItem>();
        String adJson = "";
        if (adPool.size() > 0) {
            Collections.shuffle(adPool);
            adJson = this.getGson().toJson(adPool.get(0), AdItem.class);
        }
        // Sets up the shared AppConfig with this fragment and the session token; openFontPicker
        // later relies on this state.
        AppConfig.getInstance()
                .setSessionToken(token)
                .setFragment(FontSelectFragment.this)
                .setAdFree(AppStateManager.getPendingList().isAdFree())
                .setSearchEnabled(false)
                .setPreviewEnabled(true)
                .setDefaultTab("Text")
                .setDefaultItemJson(adJson)
                .setPremium(false);

        // Only builds if currentFontJson is already non-empty; on a first open it is still empty,
        // so the first build comes from onResume.
        loadFontList();
        // The picker adapter gets the shared textFields list while its lock is held;
        // FontPickerCallback with mode 0 is set as its owner.
        synchronized (TemplateState.textFields) {
            fontPickerAdapter = new OptionAdapter2(this.activity, TemplateState.textFields);
            fontPickerAdapter.owner = new FontPickerCallback(this, 0);
            if (this.filedItemView != null)
                this.filedItemView.setAdapter(fontPickerAdapter);
        }

    }

    @Override
    public final void onClick(View view) {
        // Only the new-font button is handled; clicks on any other view are ignored.
        if (view.getId() == com.infographicmaker.R.id.btnSelectNewFont) {
            AppConfig.getInstance().openFontPicker(FontSelectFragment.this);
        }
    }

    @Override
    public final void setSelectedFont(String str) {
        // Blank strings are ignored; a null argument throws NullPointerException on trim.
        if (str.trim().length() > 0) {
            AppStateManager.getPendingList().setSessionToken(str);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter and clearing fontItemAdapter makes later loadFontList calls return
        // early until a new view is created.
        if (this.fontListView != null) {
            this.fontListView.setAdapter(null);
            this.fontListView = null;
        }
        if (this.fontItemAdapter != null) {
            this.fontItemAdapter.setListener(null);
            this.fontItemAdapter = null;
        }
        if (this.selectFontButton != null) {
            this.selectFontButton.setOnClickListener(null);
            this.selectFontButton = null;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    public final void openSignupActivity(BaseActivity activity) {
        // Ignores its argument and opens the activity from the inherited baseActivity with an
        // empty Bundle, but only while attached.
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            Bundle result = new Bundle();
            AppUtils.openFragmentActivity(baseActivity, result);

        }
    }

    @Override
    public final void onReceivedError(int i, String description, String url) {
        try {
            // Errors are reported only while attached; any exception raised while formatting the
            // report is printed.
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                AppUtils.formatCallbackError("Failing load url",
                        "onReceiveError()",
                        "obFontCallbacks",
                        "Error fail to load url " + url,
                        i,
                        getString(R.string.app_name),
                        description);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    public final Typeface loadTypeface(String path) {
        try {
            if ((AppUtils.isContextValid(this.activity) && isAdded()) && path != null && !path.isEmpty()) {

                // The cache is consulted only when it holds entries; a null or empty cache falls
                // through to a fresh load.
                if (typefaceCache != null && typefaceCache.size() > 0) {
                    Typeface cachedTypeface = typefaceCache.get(path);
                    if (cachedTypeface != null) return cachedTypeface;
                }


                Typeface loadedTypeface = null;

                if (path.startsWith("fonts/")) {
                    loadedTypeface = Typeface.create(Typeface.createFromAsset(this.activity.getAssets(), path), Typeface.NORMAL);
                } else {
                    String filePath = path.replace("file://", "");
                    loadedTypeface = Typeface.create(Typeface.createFromFile(path.replace("file://", "")), Typeface.NORMAL);
                }

                if (loadedTypeface != null) {
                    if (typefaceCache != null) typefaceCache.put(path, loadedTypeface);

                    return loadedTypeface;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return Typeface.DEFAULT;

        }
        return Typeface.DEFAULT;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppConfig.getInstance();
        String latestJson = AnalyticsTracker.getInstance().getCachedJson();
        // Rebuilds only when the cached JSON is non-empty and differs from the last built copy; an
        // unchanged cache causes no list refresh.
        if (!latestJson.isEmpty() && this.currentFontJson != null && !this.currentFontJson.equals(latestJson)) {
            currentFontJson = latestJson;
            loadFontList();
        }
    }


    /**
     * If no text field is selected, or its key is empty, the first field becomes selected and the
     * picker adapter is reset to index 0; the selected font is then refreshed in every case.
     */
    public final void refreshSelection() {
        if (TemplateState.defaultPair == null || TemplateState.defaultPair.first.isEmpty()) {
            try {
                synchronized (TemplateState.textFields) {
                    TemplateState.defaultPair = new Pair(TemplateState.textFields.get(0).getKey(), TemplateState.textFields.get(0).isHeading());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }


            if (fontPickerAdapter != null) {
                fontPickerAdapter.items = TemplateState.textFields;
                fontPickerAdapter.selectedIndex = 0;
                fontPickerAdapter.notifyDataSetChanged();
            }
        }
        updateSelectedFont(true);
    }

    /**
     * Finds the text field matching the default pair's key (ignoring case) and its heading flag.
     * It copies that field's font path into TemplateState.searchText, then starts a new selection
     * task. A null default pair can throw during the comparison; this is logged and no task
     * starts.
     */
    public final void updateSelectedFont(boolean isNew) {
        try {
            synchronized (TemplateState.textFields) {
                // The key comparison ignores case, but the heading flag must match exactly, so two
                // fields with the same key and different heading flags stay distinct.
                for (TextStyleSpec item : TemplateState.textFields) {
                    if (item != null && item.getKey() != null &&
                            item.getKey().equalsIgnoreCase(TemplateState.defaultPair.first) &&
                            item.isHeading() == TemplateState.defaultPair.second) {
                        if (item.getFontPath() != null) {
                            // A field with a null font path leaves searchText at whatever value it
                            // held before.
                            TemplateState.searchText = item.getFontPath();
                        }
                        boolean isSelectedFromMyType = item.isSelectedFromMyFont();
                        boolean isMyTypeNeedToUpload = item.isNeedToUpload();
                        break;
                    }
                }
            }
            selectedFontPath.equals(TemplateState.searchText);

            // Any earlier selection task is cancelled, so only the task started by the latest call
            // goes on.
            if (this.selectionTask != null) this.selectionTask.cancel();
            this.selectionTask = new AsyncTaskRunner(
                    new FontPickerCallback(this, 1),
                    new FontPickerCallback(this, 2),
                    null);
            this.selectionTask.execute();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request and result code pair with non-null data is handled; any other
        // result is ignored.
        if (requestCode == 1712 && resultCode == 31122018 && data != null) {
            if (data.hasExtra("FONT_PATH") && data.hasExtra("FONT_FAMILY_ID")) {
                AppConfig.getInstance();
                // The cached JSON is read before the callback runs and is compared below; if it
                // changed, the family list is rebuilt, otherwise only the selection is refreshed.
                String beforeJson = AnalyticsTracker.getInstance().getCachedJson();
                String fontPath = data.getStringExtra("FONT_PATH");
                int id = data.getIntExtra("FONT_FAMILY_ID", -1);
                if (fontCallback != null) {
                    // searchText is updated only when a callback is set, and the callback receives
                    // the typeface already loaded from the returned path.
                    TemplateState.searchText = fontPath;
                    fontCallback.onFontPairChanged(TemplateState.defaultPair, 0, fontPath, loadTypeface(fontPath), false);
                }
                if (!beforeJson.isEmpty() && currentFontJson != null && !currentFontJson.equals(beforeJson)) {
                    currentFontJson = beforeJson;
                    loadFontList();
                } else {
                    updateSelectedFont(true);
                }
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible re-checks the selected field, so a tab switch picks up text field
        // changes made elsewhere.
        if (isVisibleToUser) {
            refreshSelection();
        }
    }
}
