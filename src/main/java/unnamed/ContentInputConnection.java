/*
 * Wraps an InputConnection so that rich content committed by an input method is first offered to a
 * CallbackDispatcher. Only when that dispatcher declines does the wrapped connection receive the
 * commit. The wrapper is built non-mutable, so its target is fixed at construction.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {

    public final CallbackDispatcher listener;

    public ContentInputConnection(
            InputConnection target,
            CallbackDispatcher listener
    ) {
        super(target, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(
            InputContentInfo inputContentInfo,
            int flags,
            Bundle opts
    ) {
        // The content info is wrapped only on API 25 and later. For null input or older devices,
        // the listener receives null and has to handle that case.
        CallbackDispatcher4 info = inputContentInfo != null && Build.VERSION.SDK_INT >= 25
                ? new CallbackDispatcher4(new InputContentInfoWrapper(inputContentInfo), 5)
                : null;

        // A true result means the listener consumed the content, so the wrapped connection never
        // sees it.
        if (this.listener.commitContent(info, flags, opts)) return true;

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
