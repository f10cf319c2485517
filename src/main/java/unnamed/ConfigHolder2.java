/*
 * Wraps one StickerEditor in a public final field set at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final StickerEditor inner;

    public ConfigHolder2(final StickerEditor stickerfonteditor) {
        this.inner = stickerfonteditor;
    }
}
