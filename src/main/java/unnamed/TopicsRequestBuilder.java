/*
 * Builds a GetTopicsRequest for the Topics API. When kind is 1, the request carries the caller's
 * SDK name and record-observation flag. Any other kind defers to TopicsManagerWrapper.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

public final class TopicsRequestBuilder extends TopicsManagerWrapper {
    public final int kind;

    public TopicsRequestBuilder(TopicsManager topicsManager, int i) {
        super(topicsManager);
        this.kind = i;
    }

    @Override
    public final GetTopicsRequest buildRequest(TopicsRequestParams topicsRequestParams) {
        switch (this.kind) {
            case 1:
                // Null checks throw before the builder is used, and the built request is checked
                // again before it is returned.
                Intrinsics.checkNotNullParameter(topicsRequestParams, "request");
                GetTopicsRequest build = ApiCompat.newTopicsRequestBuilder().setAdsSdkName(topicsRequestParams.adsSdkName).setShouldRecordObservation(topicsRequestParams.shouldRecordObservation).build();
                Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026ion)\n            .build()");
                return build;
            default:
                return super.buildRequest(topicsRequestParams);
        }
    }
}
