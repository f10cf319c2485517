/*
 * Resolves a font request to a Typeface, caching results by the string key s in a shared holder.
 * loadTypeface returns a cached Typeface at once. Otherwise it queries FontProvider, folds the
 * provider status and the per-font result codes into one code, and builds and caches a Typeface
 * only when that code is 0. The other static fields set up a single-thread executor, a lock object
 * and a pending-request map alongside the cache.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestWorker
{
    public static final IndexHolder2 typefaceCache;
    public static final ThreadPoolExecutor fontExecutor;
    public static final Object lock;
    public static final PendingRequestMap pendingRequests;
    
    static {
        typefaceCache = new IndexHolder2(16);
        final NamedThreadFactory threadFactory = new NamedThreadFactory();
        threadFactory.threadName = "fonts-androidx";
        threadFactory.priority = 10;
        (fontExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory)).allowCoreThreadTimeOut(true);
        lock = new Object();
        pendingRequests = new PendingRequestMap();
    }
    
    public static TypefaceResult loadTypeface(final String s, final Context context, final CreateSizeBinding creatSizeBinding, final int style) {
        FontProviderResult providerResult = null;
        final IndexHolder2 typefaceCache = FontRequestWorker.typefaceCache;
        // A cache hit returns without querying the provider.
        final Typeface typeface = (Typeface)typefaceCache.get(s);
        if (typeface != null) {
            return new TypefaceResult(typeface);
        }
        try {
            providerResult = FontProvider.queryFonts(context, creatSizeBinding);
        }
        catch (final PackageManager.NameNotFoundException ex) {
            // A missing provider package is reported as code -1.
            return new TypefaceResult(-1);
        }
        final int statusCode = providerResult.statusCode;
        final FontResultItem[] array = (FontResultItem[])providerResult.fonts;
        int result = 0;
        Label_0143: {
            // Provider status 1 maps to -2 and any other nonzero status maps to -3; only status 0
            // goes on to check the fonts.
            if (statusCode != 0) {
                if (statusCode != 1) {
                    result = -3;
                }
                else {
                    result = -2;
                }
            }
            else if (array != null && array.length != 0) {
                for (final FontResultItem fontResultItem : array) {
                    final int resultCode = fontResultItem.resultCode;
                    if (resultCode != 0) {
                        if (resultCode < 0) {
                            result = -3;
                            break Label_0143;
                        }
                        result = resultCode;
                        break Label_0143;
                    }
                }
                result = 0;
            }
            else {
                result = 1;
            }
        }
        if (result != 0) {
            return new TypefaceResult(result);
        }
        // Only code 0 reaches this point. A null Typeface from the builder yields -3 and nothing
        // is cached, so the next call queries again.
        final Typeface created = FontFamilyBuilder.instance.createTypeface(context, array, style);
        if (created != null) {
            typefaceCache.put(s, created);
            return new TypefaceResult(created);
        }
        return new TypefaceResult(-3);
    }
}
