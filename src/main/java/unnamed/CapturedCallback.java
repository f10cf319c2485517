/*
 * Adapts one captured triple of target, long value and payload to three callback interfaces, and
 * each interface method casts the fields and forwards them to a static method. The interface that
 * is called determines what the fields must hold: execute needs an Uploader and a
 * TransportContext, invoke needs an EventTime, and then needs a ConfigFetchHandler and a Map. A
 * mismatch surfaces only as a ClassCastException when the callback runs.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;
import java.util.Map;

public final class CapturedCallback implements Continuation, ListenerSet.Event, SynchronizationGuard.CriticalSection {

    public final Object target;
    public final long time;
    public final Object data;

    /**
     * Typed entry point for the remote-config path: a HashMap satisfies the Map cast that then
     * performs.
     */
    public CapturedCallback(ConfigFetchHandler target, long time, HashMap data) {
        this.target = target;
        this.time = time;
        this.data = data;
    }

    /**
     * Untyped entry point for the upload and analytics paths; the fields are checked only by the
     * casts at call time.
     */
    public CapturedCallback(Object target, long time, Object data) {
        this.target = target;
        this.data = data;
        this.time = time;
    }

    @Override
    public Object execute() {
        return Uploader.g((Uploader) target, (TransportContext) data, time);
    }

    @Override
    public void invoke(Object listener) {
        // The listener supplied by ListenerSet is passed last, after the captured fields.
        DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) target, data, time, (AnalyticsListener) listener);
    }

    @Override
    public Object then(Task task) {
        return ConfigFetchHandler.e((ConfigFetchHandler) target, time, (Map) data, task);
    }
}
