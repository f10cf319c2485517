/*
 * Volley GET request that adds a fixed set of device and app headers and uses Gson to parse the
 * JSON response body into ServerResponse. While sending, Volley calls getHeaders, getBody and
 * getCacheKey. It calls parseNetworkResponse off the main thread to build the result, and
 * deliverResponse to pass the parsed object to the listener. Every failure inside parsing becomes
 * a ParseError for the error listener.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class GsonRequest extends Request {
    public final Gson gson = new Gson();
    /**
     * Extra pairs folded into the cache key by getCacheKey; their keys and values are cast to
     * String there.
     */
    public final HashMap cacheParams = new HashMap<>();
    public final String body = null;
    /**
     * Target class that Gson fills in parseNetworkResponse.
     */
    public final Class responseClass = ServerResponse.class;
    public Map headers;
    public final Response.Listener listener;
    public final Context context;
    public final String bodyContentType;

    public GsonRequest(String url, Map headers, Response.Listener listener, Response.ErrorListener errorListener) {
        // Method 0 is Volley's GET.
        super(0, url, errorListener);
        this.headers = headers;
        this.listener = listener;
        // Read once at construction; getHeaders uses it for the package name and the app version,
        // and it may be null.
        this.context = CodedOutput.appContext;
        this.bodyContentType = "application/json";
    }

    @Override
    public final void deliverResponse(Object obj) {
        this.listener.onResponse(obj);
    }

    @Override
    public final byte[] getBody() {
        String str = this.body;
        // body is initialised to null and is final, so this fallback supplies the bytes sent.
        if (str == null) {
            str = "";
        }
        return str.getBytes();
    }

    @Override
    public final String getBodyContentType() {
        String str = this.bodyContentType;
        return str == null ? "application/json" : str;
    }

    @Override
    public final String getCacheKey() {
        // Pairs are appended with no separator between entries, in HashMap order: a and b mapped
        // to 1 and 2 give the base key followed by a=1b=2.
        StringBuilder sb = new StringBuilder(super.getCacheKey());
        HashMap hashMap = this.cacheParams;
        if (hashMap != null && hashMap.size() > 0) {
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                sb.append((String) entry.getKey());
                sb.append("=");
                sb.append((String) entry.getValue());
            }
        }
        return sb.toString();
    }

    @Override
    public final Map getHeaders() {
        Map map = this.headers;
        // A null map, or one equal to the empty map, is replaced before any put, so an empty map
        // passed by the caller is not written to.
        if (map == null || map.equals(Collections.emptyMap())) {
            this.headers = new HashMap();
        }
        // These five headers are put on every call and overwrite any caller values under the same
        // names.
        this.headers.put("device_platform", "Android");
        this.headers.put("device_os_version", Build.VERSION.RELEASE);
        Map map2 = this.headers;
        Context context = this.context;
        // Without a context the package name header is null.
        map2.put("project_package_name", context != null ? context.getApplicationContext().getPackageName() : null);
        this.headers.put("device_application_version", String.valueOf(GsonProvider.getAppVersion(context)));
        this.headers.put("Accept", "application/json");
        return this.headers;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            int i = networkResponse.statusCode;
            // Decodes with the charset named in Content-Type; Volley's parser falls back to
            // ISO-8859-1 when none is given.
            String str = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
            Object fromJson = this.gson.fromJson(str, this.responseClass);
            // The cache entry comes from the response headers and can be null when they forbid
            // caching; Volley stores the response only with a non-null entry.
            Cache.Entry parseCacheHeaders = HttpHeaderParser.parseCacheHeaders(networkResponse);
            if (shouldCache() && parseCacheHeaders != null) {
                System.currentTimeMillis();
            }
            return Response.success(fromJson, parseCacheHeaders);
        } catch (UnsupportedEncodingException e) {
            // Raised when the charset name is not supported.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e2) {
            // The server error response is built but not returned; a parse error is reported instead.
            Response.error(new ApiError(201, "Application is unable to communicate with server", ""));
            return Response.error(new ParseError(e2));
        } catch (Throwable e3) {
            Response.error(new ApiError(201, "Application is unable to communicate with server", ""));
            return Response.error(new ParseError(e3));
        }
    }
}
