/*
 * Re-exports three app string resource ids under fixed names, so the background-remover code can
 * reach its provider, load-failure and no-connection texts.
 */
package unnamed;

import com.infographicmaker.R;

/**
 * String resources of the background-remover library.
 */
public final class BgRemoverStrings {
    public static final int obBgRemover_content_provider = R.string.obBgRemover_content_provider;
    public static final int obBgRemoverErrorFailedToLoadText = R.string.obBgRemoverErrorFailedToLoadText;
    public static final int obBgRemoverErrorNoInternetConnectionText = R.string.obBgRemoverErrorNoInternetConnectionText;
}
