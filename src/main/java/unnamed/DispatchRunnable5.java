/*
 * A single Runnable type that carries a target and two arguments and, when run, picks one of eight
 * actions by kind. Kinds 0–2 and 4–6, and the default, cast their fields and forward to a static
 * helper on the matching library class: the audio, DRM, media source and video event dispatchers,
 * the remote config parameter handler, the messaging intent service, or the crashlytics utils.
 * Kind 3 looks up the emoji font provider and starts its load on the given thread pool. All fields
 * are fixed at construction, so an instance performs the same action with the same values every
 * time it runs.
 */
package unnamed;

import android.content.Intent;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Chooses the branch in run. Any value other than 0 through 6 takes the video dispatcher
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable5(Object target, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Each branch casts its fields to the types it expects. A kind paired with the wrong
        // argument types throws ClassCastException when run.
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.arg1, (DecoderReuseEvaluation) this.arg2);
                break;
            case 1:
                ConfigGetParameterHandler.a((BiConsumer) this.target, (String) this.arg1, (ConfigContainer) this.arg2);
                break;
            case 2:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.arg1, (Exception) this.arg2);
                break;
            case 3:
                NotificationAlarmScheduler scheduler = (NotificationAlarmScheduler) this.target;
                FontLoadCallback callback = (FontLoadCallback) this.arg1;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.arg2;
                // If target is null, this throws NullPointerException outside the try block, so
                // the callback is never told.
                scheduler.getClass();
                try {
                    // A missing provider is turned into an exception so it takes the same failure
                    // path as load errors: callback.onFailure, then executor shutdown.
                    final FontProviderResult2 result = CommonHelpers.findFontProvider(scheduler.context);
                    if (result == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final EmojiFontHolder holder = (EmojiFontHolder) result.holder;
                    // The executor is stored under the holder's lock before the load that uses it
                    // is started.
                    synchronized (holder.lock) {
                        holder.executor = threadPoolExecutor;
                    }
                    result.holder.load(new ShutdownAfterCallback(callback, threadPoolExecutor));
                } catch (Throwable error) {
                    callback.onFailure(error);
                    threadPoolExecutor.shutdown();
                }
                break;
            case 4:
                EnhancedIntentService.a((EnhancedIntentService) this.target, (Intent) this.arg1, (TaskCompletionSource) this.arg2);
                break;
            case 5:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.arg1, (MediaLoadData) this.arg2);
                break;
            case 6:
                Utils.e((Callable) this.target, (Executor) this.arg1, (TaskCompletionSource) this.arg2);
                break;
            default:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.target, (Format) this.arg1, (DecoderReuseEvaluation) this.arg2);
        }
    }
}
