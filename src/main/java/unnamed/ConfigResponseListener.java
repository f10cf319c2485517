/*
 * Handles a Volley config response for a TextEffectListFragment once its activity is still valid
 * and the response has data. A null or empty prefix URL is reported to Crashlytics with a JSON
 * dump of the response. A usable prefix is saved under "prefix_url" and rebuilds the global
 * resource and font base URLs. Either way the data is marked online, stored as the fragment's
 * page, and font downloading starts.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.Objects;

public final class ConfigResponseListener implements Response.Listener {

    public final TextEffectListFragment owner;
    public final String endpoint;

    public ConfigResponseListener(TextEffectListFragment f, String str) {
        owner = f;
        endpoint = str;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast expects the request to parse into a ConfigResponse; any other type throws
        // ClassCastException here.
        ConfigResponse obj = (ConfigResponse)response;
        TextEffectListFragment f = owner;
        String str = endpoint;
        if (ActivityUtils.isContextValid(f.activity) && obj.getData() != null) {
            Objects.toString(obj.getData());
            if (obj.getData().getPrefixUrl() == null || obj.getData().getPrefixUrl().isEmpty()) {
                String tag = ApiConstants.logTag;
                // In this branch the prefix is null or empty, so mainPrefix "true" means empty
                // rather than missing.
                String mainPrefix = obj.getData().getPrefixUrl() != null ? "true" : "false";
                String mainEmpty = obj.getData().getPrefixUrl() != null && obj.getData().getPrefixUrl().isEmpty() ? "true" : "false";
                if (f.gson == null) {
                    f.gson = new Gson();
                }
                String error = AppUtils.formatPrefixError(tag, str, mainPrefix, mainEmpty, f.gson.toJson(obj, ConfigResponse.class));
                if (FirebaseCrashlytics.getInstance() != null) {
                    FirebaseCrashlytics.getInstance().recordException(new Exception(error));
                }
            } else {
                AppStateManager loader = AppStateManager.getPendingList();
                String prefixUrl = obj.getData().getPrefixUrl();
                // loader.primary is used as the SharedPreferences editor: the value is put and
                // then committed on that same object.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) loader.primary;
                editor.putString("prefix_url", prefixUrl);
                ((SharedPreferences.Editor) loader.primary).commit();
                // The prefix is joined as is, so a prefix "p/" gives "p/resource/" and "p/fonts/".
                ApiConstants.resourceBaseUrl = obj.getData().getPrefixUrl() + "resource/";
                ApiConstants.fontBaseUrl = obj.getData().getPrefixUrl() + "fonts/";
            }
            // Runs after either branch, so fonts download even after a rejected prefix, using the
            // base URLs already set.
            obj.getData().setIsOffline(0);
            f.textEffectPage = obj.getData();
            f.downloadFonts();
        }
    }
}
