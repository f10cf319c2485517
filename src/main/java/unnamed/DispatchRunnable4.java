package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * One Runnable class serves many posted tasks. kind selects the branch, and target and argument
 * are cast to that branch's types, so a mismatched pair throws ClassCastException only when run.
 * Kinds 16 and above take the last branch.
 */
public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable4(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final Object arg = this.argument;
        Object target = this.target;
        switch (this.kind) {
            // The argument runs first, and release is called in finally, so the target is released
            // even when the task throws.
            case 0:
                ((ConstantHolder) target).getClass();
                java.lang.Runnable runnable = (java.lang.Runnable) arg;
                try {
                    runnable.run();
                    return;
                } finally {
                    ((ConstantHolder) target).release();
                }
            // This branch and most others forward unchanged to a static helper on the target's
            // class.
            case 1:
                com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher.c((com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher) target, (String) arg);
                return;
            case 2:
                com.google.common.util.concurrent.Callables.a((com.google.common.base.Supplier) target, (Runnable) arg);
                return;
            case 3:
                com.google.android.exoplayer2.offline.DownloadHelper.c((com.google.android.exoplayer2.offline.DownloadHelper) target, (java.io.IOException) arg);
                return;
            case 4:
                com.google.android.exoplayer2.offline.DownloadHelper.f((com.google.android.exoplayer2.offline.DownloadHelper) target, (com.google.android.exoplayer2.offline.DownloadHelper.Callback) arg);
                return;
            case 5:
                com.google.firebase.messaging.ImageDownload.d((com.google.firebase.messaging.ImageDownload) target, (com.google.android.gms.tasks.TaskCompletionSource) arg);
                return;
            case 6:
                com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService.a((JobInfoSchedulerService) target, (JobParameters) arg);
                return;
            case 7:
                com.google.android.exoplayer2.util.NetworkTypeObserver.a((com.google.android.exoplayer2.util.NetworkTypeObserver) target, (com.google.android.exoplayer2.util.NetworkTypeObserver.Listener) arg);
                return;
            case 8:
                ProfileInstallerInitializer duration = (ProfileInstallerInitializer) target;
                Context context = (Context) arg;
                duration.getClass();
                // The start is delayed 5000 ms plus a random 0 to 999 ms, e.g. a draw of 250 gives
                // 5250 ms. Math.max keeps the bound positive, as nextInt requires.
                int bound = 1000;
                // API 28 and later get a handler from AsyncHandlers.create, and older levels a
                // plain Handler, both on the main looper.
                android.os.Handler handler = android.os.Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                int endExclusive = new Random().nextInt(Math.max(bound, 1));
                int i = 5000 + endExclusive;
                handler.postDelayed(new ContextTask((Context) context, 1), i);
                return;
            case 9:
                com.google.common.cache.RemovalListeners.a((com.google.common.cache.RemovalListener) target, (com.google.common.cache.RemovalNotification) arg);
                return;
            case 10:
                ((FontRetrievedCallback) target).onFontRetrieved((Typeface) arg);
                return;
            case 11:
                com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource.a((com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource) target, (ImmutableMap) arg);
                return;
            case 12:
                com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.b((com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView) target, (android.graphics.SurfaceTexture) arg);
                return;
            case 13:
                StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) target;
                stickerEditorFragment.getClass();
                // Rendering runs on whatever thread runs this task. Only the view update is posted
                // to the UI thread, once per sticker.
                final ArrayList arrayList = (ArrayList) arg;
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    final StickerData2 stickerData = (StickerData2) it.next();
                    // Null entries and entries without template JSON are skipped.
                    if (stickerData != null && stickerData.getTemplateJson() != null) {
                        float width = stickerData.getWidth();
                        float height = stickerData.getHeight();
                        float xPos = stickerData.getXPos();
                        float yPos = stickerData.getYPos();
                        double angle = stickerData.getAngle();
                        try {
                            CanvasBuilder canvasBuilder = CanvasBuilder.create(stickerEditorFragment.buildSvgString(stickerData));
                            // The canvas is one unit smaller than the sticker, but the picture
                            // uses the rounded full size. Width 200.6 gives a 199.6 canvas, a 201
                            // px picture, and 200 in DrawableSize after truncation.
                            float f = width - 1.0f;
                            canvasBuilder.setWidth(f);
                            float f2 = height - 1.0f;
                            canvasBuilder.setHeight(f2);
                            int opacity = stickerData.getOpacity();
                            canvasBuilder.settings.opacity = opacity;
                            stickerEditorFragment.applyExtras(canvasBuilder, stickerData);
                            final Picture picture = canvasBuilder.toPicture(Math.round(width), Math.round(height), null);
                            PictureDrawable pictureDrawable = new PictureDrawable(picture);
                            stickerData.setOriginHeight(pictureDrawable.getIntrinsicHeight());
                            stickerData.setOriginWidth(pictureDrawable.getIntrinsicWidth());
                            final DrawableSize drawableSize = new DrawableSize(pictureDrawable, (int) width, (int) height);
                            // The update is dropped when the activity is no longer valid.
                            if (ActivityUtils.isContextValid(stickerEditorFragment.activity)) {
                                stickerEditorFragment.activity.runOnUiThread(new StickerPostRunnable(stickerEditorFragment, stickerData, arrayList, drawableSize, canvasBuilder, xPos, yPos, angle));
                            }
                        } catch (Throwable th) {
                            // A failing sticker is logged and the loop moves on to the next.
                            th.printStackTrace();
                        }
                    }
                }

                return;
            case 14:
                final com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher eventDispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target;
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.f(eventDispatcher, (com.google.android.exoplayer2.video.VideoSize) arg);
                return;
            case 15:
                final com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target;
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.j(dispatcher, (String) arg);
                return;
            default:
                final com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher errorDispatcher = (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) target;
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher.b(errorDispatcher, (Exception) arg);
                return;
        }
    }
}
