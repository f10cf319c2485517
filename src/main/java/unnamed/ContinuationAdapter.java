/*
 * One adapter object stores an owner, a second value and a boolean, and serves three callback
 * interfaces. Each callback casts the stored objects to its own types and passes them, with its
 * own arguments, to a static helper. The ConfigCacheClient constructor suits the
 * SuccessContinuation. The generic constructor must receive a DefaultTrackSelector with Parameters
 * for the track-info factory, or a Context with an Intent for the Task continuation. A mismatch
 * shows up only as a ClassCastException when the callback runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class ContinuationAdapter implements SuccessContinuation, DefaultTrackSelector.TrackInfo.Factory, Continuation {
    public final Object flag;
    public final Object owner;
    public final boolean payload;

    /**
     * The boolean is the second argument here, while the generic constructor takes it last.
     */
    public ContinuationAdapter(ConfigCacheClient configCacheClient, boolean z, ConfigContainer configContainer) {
        this.owner = configCacheClient;
        this.payload = z;
        this.flag = configContainer;
    }

    @Override // com.google.android.exoplayer2.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.flag;
        boolean z = this.payload;
        return DefaultTrackSelector.f((DefaultTrackSelector) this.owner, parameters, z, i, trackGroup, iArr);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Intent intent = (Intent) this.flag;
        boolean z = this.payload;
        return FcmBroadcastProcessor.a((Context) this.owner, intent, z, task);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        ConfigContainer configContainer = (ConfigContainer) this.flag;
        boolean z = this.payload;
        return ConfigCacheClient.a((ConfigCacheClient) this.owner, z, configContainer, (Void) obj);
    }

    public ContinuationAdapter(Object obj, Object obj2, boolean z) {
        this.owner = obj;
        this.flag = obj2;
        this.payload = z;
    }
}
