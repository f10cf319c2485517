package unnamed;

import com.infographicmaker.R;

/**
 * Strings that make up the in-house ads provider's authority: "&lt;app&gt;.&lt;provider&gt;".
 */
public final class ProviderStringIds {
    public static final int app_content_provider = R.string.app_content_provider;
    public static final int ob_ads_content_provider = R.string.ob_ads_content_provider;
}
