package unnamed;

import com.infographicmaker.R;

/**
 * String resources of the background-remover library.
 */
public final class BgRemoverStrings {
    public static final int obBgRemover_content_provider = R.string.obBgRemover_content_provider;
}
