/*
 * Passes the stored target, eventCode and extra, plus the runtime argument, to a library static
 * method for whichever of its two interfaces is called. As a ListenerSet.Event the target must be
 * an AnalyticsListener.EventTime. As an insets callback it must be MarginLayoutParams. Any other
 * target type throws ClassCastException at the cast.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

public final class SimpleEventWrapper implements ListenerSet.Event, InsetsCallback {

    public final int eventCode;
    public final Object target;
    public final int extra;

    public SimpleEventWrapper(
            Object target,
            int eventCode,
            int extra
    ) {
        this.target = target;
        this.eventCode = eventCode;
        this.extra = extra;
    }

    @Override
    public void invoke(Object listener) {

        DefaultAnalyticsCollector.K(
                (AnalyticsListener.EventTime) target,
                eventCode,
                extra,
                (AnalyticsListener) listener
        );
    }


    @Override
    public WindowInsets onApplyWindowInsets(
            View view,
            WindowInsets insets
    ) {

        return SearchView.b(
                (ViewGroup.MarginLayoutParams) target,
                eventCode,
                extra,
                view,
                insets
        );
    }
}
