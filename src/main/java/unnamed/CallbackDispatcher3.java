package unnamed;

import android.content.Intent;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextAction;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.optimizer.OptRuntime;

// Shared callback implementation; kind selects which call each callback forwards to.
public final class CallbackDispatcher3 implements Continuation, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        DefaultTrackSelector.TrackInfo.Factory, OnCompleteListener, FontCallback, Response.ErrorListener, ContextAction,
        Response.Listener, SynchronizationGuard.CriticalSection {

    /**
     * Selects the call in the methods that switch on it. Unlisted values take each switch's
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * target and payload are cast for each call, so a kind that does not match their types throws
     * ClassCastException at call time.
     */
    public CallbackDispatcher3(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 14 reads payload as int[]; any other kind reads it as a String.
     */
    public List create(int p0, TrackGroup p1, int[] p2) {
        switch (this.kind) {
            case 14:
                return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, (int[]) this.payload, p0, p1, p2);
            default:
                return DefaultTrackSelector.e((DefaultTrackSelector.Parameters) this.target, (String) this.payload, p0, p1, p2);
        }
    }

    /**
     * Kind 21 reads payload as an Iterable; any other kind reads it as a Map.
     */
    public Object execute() {
        switch (this.kind) {
            case 21:
                return Uploader.e((Uploader) this.target, (Iterable) this.payload);
            default:
                return Uploader.h((Uploader) this.target, (Map) this.payload);
        }
    }

    /**
     * p0 must be an AnalyticsListener, and target is always an EventTime. The default kind expects
     * a VideoSize payload.
     */
    public void invoke(Object p0) {
        AnalyticsListener listener = (AnalyticsListener) p0;
        switch (this.kind) {
            case 3:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) this.target, (AudioAttributes) this.payload, listener);
                return;
            case 4:
                DefaultAnalyticsCollector.Z((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.payload, listener);
                return;
            case 6:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.target, (CueGroup) this.payload, listener);
                return;
            case 7:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.target, (Player.Commands) this.payload, listener);
                return;
            case 8:
                DefaultAnalyticsCollector.n((AnalyticsListener.EventTime) this.target, (TrackSelectionParameters) this.payload, listener);
                return;
            case 9:
                DefaultAnalyticsCollector.g0((AnalyticsListener.EventTime) this.target, (List) this.payload, listener);
                return;
            case 10:
                DefaultAnalyticsCollector.T((AnalyticsListener.EventTime) this.target, (Tracks) this.payload, listener);
                return;
            case 11:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.target, (DeviceInfo) this.payload, listener);
                return;
            case 12:
                DefaultAnalyticsCollector.X((AnalyticsListener.EventTime) this.target, (Metadata) this.payload, listener);
                return;
            default:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) this.target, (VideoSize) this.payload, listener);
                return;
        }
    }

    /**
     * target must be a FontSelectFragment; a null target throws at the getClass call. payload is a
     * list of FontFamily.
     */
    public void onCallback() {
        ((FontSelectFragment) this.target).getClass();
        ArrayList set_font_fromServer = (ArrayList) this.payload;
        if (set_font_fromServer != null) {
            try {
                if (set_font_fromServer.size() > 0) {
                    Iterator it = set_font_fromServer.iterator();
                    while (it.hasNext()) {
                        FontFamily fontFamily = (FontFamily) it.next();
                        if (fontFamily != null) {
                            Iterator it2 = fontFamily.getFontList().iterator();
                            while (it2.hasNext()) {
                                FontItem fontItem = (FontItem) it2.next();
                                // Loads a typeface for every font in each non-null family. Any
                                // throw ends the whole loop and is only printed.
                                fontItem.setTypeface(((FontSelectFragment) this.target).loadTypeface(fontItem.getFontUrl()));
                            }
                        }
                    }
                }
            } catch (Throwable thr) {
                thr.printStackTrace();
            }
        }
    }

    /**
     * Ignores kind: target is the EnhancedIntentService and payload is the Intent.
     */
    public void onComplete(Task p0) {
        EnhancedIntentService.b((EnhancedIntentService) this.target, (Intent) this.payload, p0);
    }

    /**
     * Sets l0 and n0 before branching, and only the 413 path clears them again.
     */
    public void onErrorResponse(VolleyError p0) {
        ObBgRemoverMainActivity obBgRemoverMainActivity = (ObBgRemoverMainActivity) this.target;
        obBgRemoverMainActivity.l0 = true;
        obBgRemoverMainActivity.n0 = true;
        if (p0 instanceof NoConnectionError) {
            obBgRemoverMainActivity.w(obBgRemoverMainActivity.getResources().getString(BgRemoverStrings.obBgRemoverErrorNoInternetConnectionText));
            obBgRemoverMainActivity.u();
            return;
        }
        if (p0 instanceof ApiError) {
            AnalyticsParams analyticsParams = obBgRemoverMainActivity.Q;
            if (analyticsParams != null) {
                mD.c("ai_bg_remove_result_error", analyticsParams);
            }
            ApiError apiError = (ApiError) p0;
            int intValue = apiError.getCode();
            // The nesting lets 401 fall through to the token branch. Any code other than 400, 401
            // or 413 shows the API message.
            if (intValue != 400) {
                if (intValue != 401) {
                    if (intValue != 413) {
                        obBgRemoverMainActivity.w(apiError.getMessage());
                        obBgRemoverMainActivity.u();
                        return;
                    } else {
                        // For 413, payload is read as an image file path, and its width and height
                        // are passed to i().
                        obBgRemoverMainActivity.h(0);
                        obBgRemoverMainActivity.y();
                        obBgRemoverMainActivity.n0 = false;
                        obBgRemoverMainActivity.m0 = false;
                        obBgRemoverMainActivity.l0 = false;
                        String str = (String) this.payload;
                        obBgRemoverMainActivity.i(ImageFileUtils.getImageWidth(str), ImageFileUtils.getImageHeight(str), true);
                        return;
                    }
                }
                String errCause = apiError.getErrCause();
                Logger2.log("com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity", "Token Expired, new token received");
                // A null or empty cause leaves the stored token unchanged.
                if (errCause != null && !errCause.isEmpty() && AppState2.getInstance() != null) {
                    AppState2.getInstance().authToken = errCause;
                }
                return;
            }
            // For 400, only l0 is cleared before j().
            obBgRemoverMainActivity.l0 = false;
            obBgRemoverMainActivity.j();
        } else {
            obBgRemoverMainActivity.w(ErrorMessages.getErrorMessage(p0));
            obBgRemoverMainActivity.u();
        }
    }

    /**
     * target is a SmartViewSearchFragment and payload is the requested page number.
     */
    public void onResponse(Object p0) {
        CatalogApiResponse searchPopularTagApiResponse = (CatalogApiResponse) p0;
        ((SmartViewSearchFragment) this.target).getClass();
        Objects.toString(searchPopularTagApiResponse.getData());
        ((SmartViewSearchFragment) this.target).clearTagLoading();
        ((SmartViewSearchFragment) this.target).removeTagLoadingItem();
        ((SmartViewSearchFragment) this.target).showTagsContent();
        // Tags are left untouched when the fragment is detached or the response lacks data, the
        // next-page flag or the code.
        if (!AppUtils.isContextValid(((SmartViewSearchFragment) this.target).activity) || !((SmartViewSearchFragment) this.target).isAdded() || searchPopularTagApiResponse.getData() == null || searchPopularTagApiResponse.getData().getIsNextPage() == null || searchPopularTagApiResponse.getCode() == null) {
            return;
        }
        searchPopularTagApiResponse.getData().getTagList().size();
        ArrayList tagList = searchPopularTagApiResponse.getData().getTagList();
        ArrayList arrayList = ((SmartViewSearchFragment) this.target).popularTags;
        Integer page = (Integer) this.payload;
        if (tagList != null && searchPopularTagApiResponse.getData().getTagList().size() > 0 && ((SmartViewSearchFragment) this.target).tagsAdapter != null) {
            searchPopularTagApiResponse.getData().getTagList().size();
            ArrayList newTags = searchPopularTagApiResponse.getData().getTagList();
            ArrayList arrayList2 = new ArrayList();
            // An empty list takes every new tag. Otherwise tags are deduplicated by id: existing
            // ids {1,2} and new ids {2,3} add only 3.
            if (arrayList.size() == 0) {
                arrayList2.clear();
                arrayList2.addAll(newTags);
            } else if (newTags != null && newTags.size() != 0) {
                Iterator it = newTags.iterator();
                while (it.hasNext()) {
                    TagItem tagItem = (TagItem) it.next();
                    int id = tagItem.getId();
                    boolean alreadyExist = false;
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        TagItem tagItem2 = (TagItem) it2.next();
                        if (tagItem2 != null && tagItem2.getId() != null && tagItem2.getId().intValue() == id) {
                            alreadyExist = true;
                        }
                    }
                    if (!alreadyExist) {
                        arrayList2.add(tagItem);
                    }
                }
            }
            ArrayList arrayList3 = new ArrayList(arrayList2);
            // Page 1 with nothing new goes to handlePopularTagsResult. Later pages append even an
            // empty batch.
            if (page.intValue() == 1) {
                if (arrayList3.size() > 0) {
                    arrayList3.size();
                    arrayList.addAll(arrayList3);
                    MultiTypeAdapter2 smartViewTagsGridAdapter = ((SmartViewSearchFragment) this.target).tagsAdapter;
                    smartViewTagsGridAdapter.notifyItemInserted(((ArrayList) smartViewTagsGridAdapter.dataList).size());
                } else {
                    ((SmartViewSearchFragment) this.target).handlePopularTagsResult(page, searchPopularTagApiResponse.getData().getIsNextPage());
                }
            } else {
                arrayList.addAll(arrayList3);
                MultiTypeAdapter2 smartViewTagsGridAdapter2 = ((SmartViewSearchFragment) this.target).tagsAdapter;
                smartViewTagsGridAdapter2.notifyItemInserted(((ArrayList) smartViewTagsGridAdapter2.dataList).size());
            }
        } else {
            ((SmartViewSearchFragment) this.target).showTagError();
        }
        if (((SmartViewSearchFragment) this.target).tagsAdapter != null) {
            searchPopularTagApiResponse.getData().getIsNextPage();
            ((ArrayList) ((SmartViewSearchFragment) this.target).tagsAdapter.dataList).size();
            arrayList.size();
            // Cannot be null here, because the early return rejected a null flag. When more pages
            // exist, page+1 is stored in the adapter's payload.
            if (searchPopularTagApiResponse.getData().getIsNextPage()) {
                ((SmartViewSearchFragment) this.target).tagsAdapter.payload = page.intValue() + 1;
                ((SmartViewSearchFragment) this.target).tagsAdapter.getClass();
            } else {
                ((SmartViewSearchFragment) this.target).tagsAdapter.getClass();
            }
        }
    }

    /**
     * Ignores kind: target is a String array and payload is the Script run with the given Context.
     */
    public Object run(Context p0) {
        return OptRuntime.a((String[]) this.target, (Script) this.payload, p0);
    }

    /**
     * Kinds 0 and 1 go to ConfigFetchHandler with a Date or Map payload. Others go to
     * ConfigRealtimeHttpClient with a Task payload.
     */
    public Object then(Task p0) {
        switch (this.kind) {
            case 0:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.target, (Date) this.payload, p0);
            case 1:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.target, (Map) this.payload, p0);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.target, (Task) this.payload, p0);
        }
    }

    /**
     * Ignores kind: target is the collector, payload is the Player, and p0 must be an
     * AnalyticsListener.
     */
    public void invoke(Object p0, FlagSet p1) {
        DefaultAnalyticsCollector.W((DefaultAnalyticsCollector) this.target, (Player) this.payload, (AnalyticsListener) p0, p1);
    }

}
