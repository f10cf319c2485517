/*
 * Supplies ExoPlayer with HTTP data sources, where each createDataSource call builds a new
 * DefaultHttpDataSource carrying the user agent stored at construction.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

public final class CustomHttpDataSourceFactory implements HttpDataSource.Factory {
    public final String userAgent;
    public TransferListener transferListener;

    public CustomHttpDataSourceFactory(String userAgent, DefaultBandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }

    @Override
    public final HttpDataSource.Factory setDefaultRequestProperties(Map map) {
        return null;
    }

    @Override
    public final HttpDataSource createDataSource() {
        // A fresh source per call, so no source is shared between loads.
        return new DefaultHttpDataSource(userAgent);
    }
}
