/*
 * Completion callback for one keyed load. Kind 0 receives a CacheEntry and any other kind receives
 * a Throwable, but both paths remove their key from LottieCompositionHelper's shared cache map,
 * set the done flag, and call release once the map is empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyedResultCallback implements ResultCallback2 {
    public final int kind;
    public final AtomicBoolean done;
    public final String key;

    public KeyedResultCallback(String str, AtomicBoolean atomicBoolean, int id) {
        this.kind = id;
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                CacheEntry cacheEntry = (CacheEntry) result;
                HashMap map = LottieCompositionHelper.cache;
                // Because the key is removed before the size check, the last callback to finish,
                // whether it succeeded or failed, is the one that triggers release.
                map.remove(this.key);
                this.done.set(true);
                if (map.size() == 0) {
                    LottieCompositionHelper.release();
                    break;
                }
                break;
            default:
                Throwable error = (Throwable) result;
                HashMap map2 = LottieCompositionHelper.cache;
                map2.remove(this.key);
                this.done.set(true);
                if (map2.size() == 0) {
                    LottieCompositionHelper.release();
                    break;
                }
                break;
        }
    }
}
