/*
 * Applies a config response fetched for an AddTextBottomSheetFragment. A non-empty prefix url is
 * saved to preferences and turned into the resource and font base urls held in ApiConstants. A
 * missing or empty one is reported to Crashlytics together with the whole response as JSON. Either
 * way, the response data is marked online, stored as the fragment's textData, and prepareFonts
 * runs.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.Objects;

public final class PrefixUrlListener implements Response.Listener {
    public final AddTextBottomSheetFragment owner;
    public final String key;

    public PrefixUrlListener(AddTextBottomSheetFragment addTextBottomSheetFragment, String str) {
        this.owner = addTextBottomSheetFragment;
        this.key = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        ConfigResponse configResponse = (ConfigResponse) obj;
        AddTextBottomSheetFragment addTextBottomSheetFragment = this.owner;
        // The response is ignored entirely when the activity is no longer valid or data is null.
        if (AppUtils.isContextValid(addTextBottomSheetFragment.activity) && configResponse.getData() != null) {
            Objects.toString(configResponse.getData());
            if (configResponse.getData().getPrefixUrl() == null || configResponse.getData().getPrefixUrl().isEmpty()) {
                // Report the missing prefix url to Crashlytics.
                String str = ApiConstants.errorTag;
                String prefixUrl = configResponse.getData().getPrefixUrl();
                // The two flags tell the cases apart: a null prefix gives false and false, an
                // empty prefix gives true and true.
                String str2 = "true";
                if (prefixUrl == null) {
                    str2 = "false";
                }
                String str3 = "false";
                if (configResponse.getData().getPrefixUrl() != null && configResponse.getData().getPrefixUrl().isEmpty()) {
                    str3 = "true";
                }
                Gson gson = addTextBottomSheetFragment.gson;
                // The fragment's Gson is created on first need and kept on the fragment for reuse.
                if (gson == null) {
                    gson = new Gson();
                    addTextBottomSheetFragment.gson = gson;
                }
                String json = gson.toJson(configResponse, ConfigResponse.class);
                // key, given when this listener was built, is passed into the error message.
                String formatPrefixError = AppUtils.formatPrefixError(str, this.key, str2, str3, json);
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(formatPrefixError));
                }
            } else {
                AppStateManager pendingList = AppStateManager.getPendingList();
                String prefixUrl2 = configResponse.getData().getPrefixUrl();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) pendingList.primary;
                // Stored under prefix_url and committed synchronously, before the base urls are
                // derived.
                editor.putString("prefix_url", prefixUrl2);
                ((SharedPreferences.Editor) pendingList.primary).commit();
                // Suffixes are appended directly: a prefix P gives P followed by resource/ and P
                // followed by fonts/, so P must already end with any separator it needs.
                ApiConstants.resourceBaseUrl = configResponse.getData().getPrefixUrl() + "resource/";
                ApiConstants.fontBaseUrl = configResponse.getData().getPrefixUrl() + "fonts/";
            }
            // This runs for both outcomes, so fonts are prepared even when the prefix url was
            // missing.
            configResponse.getData().setIsOffline(0);
            addTextBottomSheetFragment.textData = configResponse.getData();
            AddTextBottomSheetFragment.prepareFonts(addTextBottomSheetFragment);
        }
    }
}
