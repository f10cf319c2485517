/*
 * Builds a Topics API client only when the device's SDK extension version supports one, and runs
 * topic requests asynchronously, returning each as a Guava ListenableFuture. create chooses which
 * wrapper variant to use, and getTopics hands this client and the request to TopicsRequestAction.
 */
package unnamed;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

public final class TopicsClient {
    public final TopicsManagerWrapper impl;

    public TopicsClient(TopicsManagerWrapper impl) {
        this.impl = impl;
    }

    public static final TopicsClient create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SdkExtensionInfo sdkExtensionInfo = SdkExtensionInfo.instance;
        // The extension version is read only on API 30 or later; older devices count as version 0.
        // Version 5 or above uses TopicsRequestBuilder mode 1, exactly version 4 uses mode 0, and
        // anything lower returns null, which callers must check for.
        int sdkVersion = Build.VERSION.SDK_INT >= 30 ? sdkExtensionInfo.getExtensionVersion() : 0;
        TopicsManagerWrapper topicsManagerWrapper = null;
        if (sdkVersion >= 5) {
            Object systemService = context.getSystemService(TopicsManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService, "context.getSystemService…opicsManager::class.java)");
            TopicsManager topicsManager = (TopicsManager) systemService;
            topicsManagerWrapper = new TopicsRequestBuilder(topicsManager, 1);
        } else if ((Build.VERSION.SDK_INT >= 30 ? sdkExtensionInfo.getExtensionVersion() : 0) == 4) {
            Object systemService2 = context.getSystemService(TopicsManager.class);
            Intrinsics.checkNotNullExpressionValue(systemService2, "context.getSystemService…opicsManager::class.java)");
            topicsManagerWrapper = new TopicsRequestBuilder((TopicsManager) systemService2, 0);
        }
        if (topicsManagerWrapper != null) {
            return new TopicsClient(topicsManagerWrapper);
        }
        return null;
    }

    public ListenableFuture<TopicsResponse> getTopics(TopicsRequestParams request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Level defaultLevel = LevelConstants.DEFAULT_LEVEL;
        // The action runs asynchronously in a scope built from DispatcherHolder.io.
        return AppLog.toListenableFuture(AppCompatDrawableLoader.async(ActivityUtils2.scopeOf(DispatcherHolder.io), new TopicsRequestAction(this, request, null)));
    }
}
