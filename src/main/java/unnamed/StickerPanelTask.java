package unnamed;

/**
 * Posted 100 ms after a sticker's options panel opens: the page may open a panel again. The code
 * (0 to 5) tells which selection path posted it.
 */
public final class StickerPanelTask implements Runnable {
    public final StickerEventHandler handler;
    public final int code;

    public StickerPanelTask(StickerEventHandler handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public void run() {
        handler.editor.isOpeningPanel = false;
    }
}
