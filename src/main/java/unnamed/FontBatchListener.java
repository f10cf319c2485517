package unnamed;

/**
 * Told how a batch of font downloads goes: a font's address failed, the batch is done, or the
 * network failed and the fonts are to be fetched again.
 */
public interface FontBatchListener {
    void onFontUrlFailed(String url);

    void onDismissed();

    void onFontsRetry();
}
