/*
 * Builds a UriMatcher for the ads content provider, whose authority is two string resources joined
 * by a dot, and maps each URI to a ContentUriType.
 */
package unnamed;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;

/**
 * Matches the in-house ads provider's URIs: its tbl_ob_ads_master path (with or without a row id).
 */
public final class AdsUriMatcher {
    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    public AdsUriMatcher(Context context) {
        String authority = context.getString(ProviderStringIds.app_content_provider) + "." + context.getString(ProviderStringIds.ob_ads_content_provider);
        // The table path and a single row (# matches a numeric id) get the same ADVERTISE code, so
        // match cannot tell them apart.
        matcher.addURI(authority, "tbl_ob_ads_master", ContentUriType.ADVERTISE.ordinal());
        matcher.addURI(authority, "tbl_ob_ads_master/#", ContentUriType.ADVERTISE.ordinal());
    }

    public ContentUriType match(Uri uri) {
        // An unregistered URI gives NO_MATCH (-1), which never equals an ordinal, so it maps to
        // UNKNOWN.
        int code = matcher.match(uri);
        return code == ContentUriType.ADVERTISE.ordinal() ? ContentUriType.ADVERTISE : ContentUriType.UNKNOWN;
    }
}
