package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.infographicmaker.R;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.Objects;

/**
 * One class implementing many callback interfaces. viewType is set by each constructor.
 */
public final class RetryBinding implements PermissionRequestErrorListener, FilterProvider, EntryFactory, ValueSupplier, DialogActionListener, Transformer2, PauseListener, ProgressMonitor, ErrorListener, ProgressListener3 {

    public static RetryBinding instance;

    public final int viewType;

    public RetryBinding(int i) {
        this.viewType = i;
    }

    /**
     * Throws NullPointerException naming the tryAgain resource if that child is absent. The root
     * must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static RetryBinding bind(View view) {
        if (((MaterialButton) ViewUtils2.findChildViewById(R.id.tryAgain, view)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tryAgain)));
        }
        LinearLayout linearLayout = (LinearLayout) view;
        return new RetryBinding(4);
    }

    private void ignoreError(DexterError dexterError) {
    }

    private void skipError(DexterError dexterError) {
    }

    private void dropError(DexterError dexterError) {
    }

    private void discardError(DexterError dexterError) {
    }

    private void suppressError(DexterError dexterError) {
    }

    private void swallowError(DexterError dexterError) {
    }

    private void muteError(DexterError dexterError) {
    }

    private void silenceError(DexterError dexterError) {
    }

    @Override
    public Filter2 filterFor(DataSource dataSource) {
        // Always returns the same filter, whatever the data source.
        return NeverMatchFilter.INSTANCE;
    }

    @Override
    public void onDialogAction(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE. Other buttons leave the dialog open.
        if (i == -1 && dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    @Override
    public Object transform(Failure failure) {
        try {
            // Rethrows the failure unchanged. rethrow always throws, so its return value is never
            // used.
            throw failure;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public CacheEntry create(Class cls) {
        // A new entry on every call; the class argument is ignored.
        return new SimpleCacheEntry();
    }

    @Override
    public void onResume() {
        switch (this.viewType) {
            case 26:
                ViewUtils2.log();
                return;
            default:
                ViewUtils2.log();
                return;
        }
    }

    @Override
    public Object get() {
        return new DefaultHolder();
    }

    public MemoryCache getCache(int i) {
        // Always null, so callers always miss the cache.
        return null;
    }

    public void putCache(MemoryCache memoryCache) {
    }

    @Override
    public void onEvent(StatusEvent statusEvent) {
        Objects.toString(statusEvent);
        ViewUtils2.log();
    }

    @Override
    public void onError(DexterError dexterError) {
        int viewType = this.viewType;
    }

    @Override
    public void onPause() {
        switch (this.viewType) {
            case 25:
                ViewUtils2.log();
                return;
            default:
                ViewUtils2.log();
                return;
        }
    }

    public void onStatus(int i) {
    }

    public void onProgress(int i, long j, long j2) {
    }

    /**
     * Both arguments are ignored; viewType is always 6.
     */
    public RetryBinding(com.bumptech.glide.manager.a manager, FragmentManager fragmentManager) {
        this.viewType = 6;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
