package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.Futures;
import com.google.firebase.installations.FirebaseInstallations;
import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingRulerValuePicker;
import com.talrono.obdrawing.ui.view.rulerpicker.ObDrawingVerticalRulerValuePicker;
import com.ui.view.rulerpicker.RulerValuePicker;

import java.io.Closeable;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.concurrent.Future;

/**
 * Runs one of several small tasks chosen by action against target. Each action expects target to
 * be one particular type, and a mismatch fails with ClassCastException when run, not at
 * construction.
 */
public final class SwitchRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * action picks the branch in run(). Any value outside 0 to 28 falls through to the SearchBar
     * branch.
     */
    public SwitchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone, so a delayed post cannot revive it.
                if (activity.isFinishing()) {
                    return;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28) {
                    Class<?> activityClass = RecreationHelper.activityClass;
                    activity.recreate();
                    return;
                } else {
                    Class<?> activityClass = RecreationHelper.activityClass;
                    boolean isApi26Or27 = sdkInt == 26 || sdkInt == 27;
                    Method method = RecreationHelper.recreateMethod;
                    // The reflective path is used only when some of the fields it needs were
                    // found. On API 26 and 27 it also needs the reflected method. Otherwise the
                    // plain recreate at the end is used.
                    if (!isApi26Or27 || method != null) {
                        if (RecreationHelper.primaryField != null || RecreationHelper.secondaryField != null) {
                            try {
                                Object lifecycleObject = RecreationHelper.lifecycleField.get(activity);
                                if (lifecycleObject != null) {
                                    Object instance = RecreationHelper.instanceField.get(activity);
                                    if (instance != null) {
                                        Application application = activity.getApplication();
                                        // The callback holder is registered before recreating and
                                        // the follow-up is posted in finally. That posting happens
                                        // even if recreate or invoke throws.
                                        CallbackHolder callbackHolder = new CallbackHolder(activity);
                                        application.registerActivityLifecycleCallbacks(callbackHolder);
                                        RecreationHelper.mainHandler.post(new DispatchRunnable(callbackHolder, 1, lifecycleObject, false));
                                        try {
                                            if (sdkInt != 26 && sdkInt != 27) {
                                                activity.recreate();
                                            } else {
                                                Boolean flag = Boolean.FALSE;
                                                // The argument list and its order must match the
                                                // reflected method's signature. A mismatch throws
                                                // inside the try and ends in a plain recreate.
                                                method.invoke(instance, lifecycleObject, null, null, 0, flag, null, null, flag, flag);
                                            }
                                        } finally {
                                            RecreationHelper.mainHandler.post(new DispatchRunnable(application, 2, callbackHolder, false));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    // This is also reached when any step of the reflective path throws or finds a
                    // null object.
                    activity.recreate();
                    return;
                }
            case 1:
                return;
            case 2:
                CarouselLayoutManager.c((CarouselLayoutManager) this.target);
                return;
            case 3:
                ClosingFuture.a((Closeable) this.target);
                return;
            case 4:
                return;
            case 5:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 6:
                // The stored runnable runs at most once, because it is cleared after running. A
                // null one is skipped.
                androidx.activity.a holder = (androidx.activity.a) this.target;
                Runnable runnable = holder.c;
                if (runnable != null) {
                    runnable.run();
                    holder.c = null;
                    return;
                }
                return;
            case 7:
                ActionHelper.execute((ActionHelper) this.target);
                return;
            case 8:
                DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) this.target);
                return;
            case 9:
                DefaultTimeBar.b((DefaultTimeBar) this.target);
                return;
            case 10:
                DownloadHelper.g((DownloadHelper) this.target);
                return;
            case 11:
                ((MediaHolder) this.target).player.release();
                return;
            case 12:
                FirebaseInstallations.d((FirebaseInstallations) this.target);
                return;
            case 13:
                EmojiFontHolder emojiFontHolder = (EmojiFontHolder) this.target;
                synchronized (emojiFontHolder.lock) {
                    // A null callback means nobody waits for the result, so no font fetch is
                    // started.
                    if (emojiFontHolder.callback == null) {
                        return;
                    }
                }
                try {
                    FontResultItem fetchFonts = emojiFontHolder.fetchFonts();
                    int statusCode = fetchFonts.statusCode;
                    if (statusCode == 2) {
                        synchronized (emojiFontHolder.lock) {
                        }
                    }
                    // Any nonzero status is turned into an exception. The catch below reports it
                    // through onError rather than letting it escape.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    Appstate2 appstate2;
                    try {
                        int traceTag = TraceConstants.tag;
                        // Each beginSection is paired with an endSection in a finally block, so
                        // the trace sections stay balanced even when typeface or metadata creation
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = emojiFontHolder.context;
                        Typeface createTypeface = FontFamilyBuilder.builder.createTypeface(context, new FontResultItem[]{fetchFonts}, 0);
                        MappedByteBuffer openFile = FontProvider.openFile(emojiFontHolder.context, fetchFonts.fileId);
                        // Both the typeface and the mapped file are required. If either is null
                        // the load is reported as an error.
                        if (openFile != null && createTypeface != null) {
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                appstate2 = new Appstate2(createTypeface, ActivityUtils.read(openFile));
                            } finally {
                                int innerTraceTag = TraceConstants.tag;
                                Trace.endSection();
                            }
                        } else {
                            throw new RuntimeException("Unable to open file.");
                        }
                    } finally {
                        int outerTraceTag = TraceConstants.tag;
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have been cleared
                    // while the font loaded. finish() is called on both the success and the error
                    // path.
                    synchronized (emojiFontHolder.lock) {
                        GsonProvider gsonProvider = emojiFontHolder.callback;
                        if (gsonProvider != null) {
                            gsonProvider.onLoaded(appstate2);
                        }
                    }
                    emojiFontHolder.finish();
                } catch (Throwable error) {
                    synchronized (emojiFontHolder.lock) {
                        GsonProvider gsonProvider = emojiFontHolder.callback;
                        if (gsonProvider != null) {
                            gsonProvider.onError(error);
                        }
                    }
                    emojiFontHolder.finish();
                }
                return;
            case 14:
                // Running this rethrows the stored violation on whatever thread executes it.
                throw (FragmentStateException) this.target;
            case 15:
                Futures.b((Future) this.target);
                return;
            case 16:
                return;
            case 17:
                ((SvgSmartViewFragment) this.target).loading = false;
                return;
            case 18:
                ((FieldEditor) this.target).changed = false;
                return;
            case 19:
                LocationPickerFragment.handleResult(((ResultWrapper) this.target).result);
                return;
            case 20:
                CanvasUtils.closeQuietly((InputStream) this.target);
                return;
            case 21:
                ((Updatable) this.target).update();
                return;
            case 22:
                MaterialTimePicker.W1((MaterialTimePicker) this.target);
                return;
            case 23:
                EditText editText = (EditText) this.target;
                editText.requestFocus();
                // Focus is requested first, then the cursor moves to the end of the current text.
                editText.setSelection(editText.getText().length());
                return;
            case 24:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 25:
                ScrollContainer scrollContainer = (ScrollContainer) this.target;
                int scrollX = scrollContainer.getScrollX();
                // keep polling until scrolling has stopped, then snap to the nearest mark
                if (scrollX != scrollContainer.lastScrollX) {
                    scrollContainer.lastScrollX = scrollX;
                    scrollContainer.lastScrollX = scrollContainer.getScrollX();
                    // Runs again 50 ms later. It snaps only once two consecutive runs see the same
                    // position.
                    scrollContainer.postDelayed(new SwitchRunnable(scrollContainer, 25), 50);
                    return;
                }
                RulerPickerHost rulerPickerHost = (RulerPickerHost) scrollContainer.host;
                if (rulerPickerHost != null) {
                    ObDrawingRulerValuePicker obDrawingRulerValuePicker = (ObDrawingRulerValuePicker) rulerPickerHost;
                    // Snaps to the nearest multiple of spacing, which must not be zero. With
                    // spacing 20, scrollX 47 gives offset 7 and scrolls back to 40, and scrollX 55
                    // gives offset 15 and scrolls forward to 60. An offset of exactly half, such
                    // as 10, also goes forward.
                    int spacing = obDrawingRulerValuePicker.d.g;
                    int offset = obDrawingRulerValuePicker.e.getScrollX() % spacing;
                    if (offset < spacing / 2) {
                        obDrawingRulerValuePicker.e.scrollBy(-offset, 0);
                    } else {
                        obDrawingRulerValuePicker.e.scrollBy(spacing - offset, 0);
                    }
                    PickerListener pickerListener = obDrawingRulerValuePicker.f;
                    if (pickerListener != null) {
                        ((BrushSizeFragment) pickerListener).applyBrushSize(obDrawingRulerValuePicker.getCurrentValue());
                        return;
                    }
                    return;
                }
                return;
            case 26:
                VerticalScrollContainer verticalScrollContainer = (VerticalScrollContainer) this.target;
                int scrollY = verticalScrollContainer.getScrollY();
                if (scrollY != verticalScrollContainer.lastScrollY) {
                    verticalScrollContainer.lastScrollY = scrollY;
                    verticalScrollContainer.lastScrollY = verticalScrollContainer.getScrollY();
                    // Vertical counterpart of the horizontal polling: re-posted every 50 ms until
                    // scrollY stops changing.
                    verticalScrollContainer.postDelayed(new SwitchRunnable(verticalScrollContainer, 26), 50);
                    return;
                }
                VerticalRulerPicker verticalRulerPicker = verticalScrollContainer.rulerPicker;
                if (verticalRulerPicker != null) {
                    ObDrawingVerticalRulerValuePicker obDrawingVerticalRulerValuePicker = (ObDrawingVerticalRulerValuePicker) verticalRulerPicker;
                    int spacing = obDrawingVerticalRulerValuePicker.d.g;
                    // Same nearest-mark rounding as the horizontal case, along Y. For example,
                    // with spacing 20 and scrollY 47 it scrolls back by 7 to 40.
                    int offset = obDrawingVerticalRulerValuePicker.e.getScrollY() % spacing;
                    if (offset < spacing / 2) {
                        obDrawingVerticalRulerValuePicker.e.scrollBy(0, -offset);
                    } else {
                        obDrawingVerticalRulerValuePicker.e.scrollBy(0, spacing - offset);
                    }
                    PickerListener pickerListener = obDrawingVerticalRulerValuePicker.f;
                    if (pickerListener != null) {
                        ((BrushSizeFragment) pickerListener).applyBrushSize(obDrawingVerticalRulerValuePicker.getCurrentValue());
                        return;
                    }
                    return;
                }
                return;
            case 27:
                ScrollContainer rulerScrollContainer = (ScrollContainer) this.target;
                int rulerScrollX = rulerScrollContainer.getScrollX();
                if (rulerScrollX != rulerScrollContainer.lastScrollX) {
                    rulerScrollContainer.lastScrollX = rulerScrollX;
                    rulerScrollContainer.lastScrollX = rulerScrollContainer.getScrollX();
                    // Re-posted every 50 ms until scrollX holds still between two runs.
                    rulerScrollContainer.postDelayed(new SwitchRunnable(rulerScrollContainer, 27), 50);
                    return;
                }
                RulerPickerBase rulerPickerBase = (RulerPickerBase) rulerScrollContainer.host;
                if (rulerPickerBase != null) {
                    RulerValuePicker rulerValuePicker = (RulerValuePicker) rulerPickerBase;
                    int spacing = rulerValuePicker.d.g;
                    // Same rounding to the nearest multiple of spacing. For example, with spacing
                    // 20 and scrollX 55 it scrolls forward by 5 to 60.
                    int offset = rulerValuePicker.e.getScrollX() % spacing;
                    if (offset < spacing / 2) {
                        rulerValuePicker.e.scrollBy(-offset, 0);
                    } else {
                        rulerValuePicker.e.scrollBy(spacing - offset, 0);
                    }
                    SelectionCallback2 selectionCallback2 = rulerValuePicker.f;
                    if (selectionCallback2 != null) {
                        selectionCallback2.onItemSelected(rulerValuePicker.getCurrentValue());
                        return;
                    }
                    return;
                }
                return;
            case 28:
                LifecycleOwnerState lifecycleOwnerState = (LifecycleOwnerState) this.target;
                // ON_PAUSE is sent only when nothing is resumed.
                if (lifecycleOwnerState.resumedCount == 0) {
                    lifecycleOwnerState.paused = true;
                    lifecycleOwnerState.registry.e(LifecycleEvent.ON_PAUSE);
                }
                // ON_STOP is sent only after a pause and when nothing is started, so stop never
                // precedes pause.
                if (!(lifecycleOwnerState.startedCount == 0 && lifecycleOwnerState.paused)) {
                    return;
                }
                lifecycleOwnerState.registry.e(LifecycleEvent.ON_STOP);
                lifecycleOwnerState.stopped = true;
                return;
            default:
                SearchBar.q((SearchBar) this.target);
                return;
        }
    }

    // the name is not used; the violation is rethrown when run
    public SwitchRunnable(String name, FragmentStateException violation) {
        this.action = 14;
        this.target = violation;
    }
}
