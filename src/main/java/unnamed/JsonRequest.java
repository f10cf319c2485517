/*
 * Sends a POST with a UTF-8 JSON body and the caller's headers, and parses the reply with Gson
 * into responseClass before handing it to the listener. On success it keeps Volley's cache entry
 * from the response headers, but sets both its soft and hard expiry to a fixed TTL when caching is
 * on and a TTL was given. A failure that carries a body becomes an ApiError; any other failure
 * passes through unchanged. addParam and setCacheTtl should be called before the request is
 * queued.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley POST of a JSON body whose response is parsed by Gson into the class given. The params
 * added with addParam (the API name and the request JSON) only extend the cache key, as in
 * GsonRequest. An error answer from the server becomes an ApiError with the code, message and cause
 * of its JSON body.
 */
public class JsonRequest<T> extends Request<T> {
    public final Gson gson = new Gson();
    public final HashMap<String, String> cacheParams = new HashMap<>();
    public final String body;
    public final Class<T> responseClass;
    public final Map<String, String> headers;
    public final Response.Listener<T> listener;
    public long cacheTtl;

    public JsonRequest(String url, String body, Class<T> responseClass, Map<String, String> headers, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST.
        super(Method.POST, url, errorListener);
        this.body = body;
        this.responseClass = responseClass;
        this.headers = headers;
        this.listener = listener;
    }

    public void addParam(String key, String value) {
        cacheParams.put(key, value);
    }

    /**
     * How long a cached answer counts as fresh, in ms.
     */
    public void setCacheTtl(long ttl) {
        this.cacheTtl = ttl;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers == null ? new HashMap<>() : headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getCacheKey() {
        // For example, a base key followed by the param "api" with value "list" becomes baseKey +
        // "api=list"; entries are appended with no separator, in HashMap order.
        StringBuilder sb = new StringBuilder(super.getCacheKey());
        for (Map.Entry<String, String> entry : cacheParams.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
        }
        return sb.toString();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset from the Content-Type header, or UTF-8 when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = gson.fromJson(json, responseClass);
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
            // A TTL of 0 keeps the expiry taken from the headers; for example, a TTL of 3600000
            // marks the answer fresh for one hour from parse time.
            if (shouldCache() && entry != null && cacheTtl > 0) {
                long now = System.currentTimeMillis();
                entry.softTtl = now + cacheTtl;
                entry.ttl = now + cacheTtl;
            }
            return Response.success(result, entry);
        } catch (Exception e) {
            // A Gson or charset failure reaches the error listener as ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse response = volleyError.networkResponse;
        // With no response body, for example a timeout, the original error is returned.
        if (response == null || response.data == null) {
            return volleyError;
        }
        try {
            BaseResponse error = gson.fromJson(new String(response.data, StandardCharsets.UTF_8), BaseResponse.class);
            // The code from the JSON body wins; a body with no code falls back to the HTTP status,
            // so a 401 reply without a code still yields 401.
            Integer code = error != null && error.getCode() != null ? error.getCode() : response.statusCode;
            return new ApiError(code, error != null ? error.getMessage() : null, error != null ? error.getCause() : null);
        } catch (Exception e) {
            // An unparsable error body still becomes an ApiError with the HTTP status and the
            // original message, but no cause.
            return new ApiError(response.statusCode, volleyError.getMessage(), null);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
