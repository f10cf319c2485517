package unnamed;

/**
 * The banner part of the ads module: AdManager creates it before the first banner and hands it to
 * each banner's AdListener.
 */
public final class BannerAdLoader {
}
