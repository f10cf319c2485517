package unnamed;

import java.util.Comparator;

/**
 * Layer order of a page's sticker lists before the page is saved: 21 stickers and 23 texts by
 * their layer index, 22 image stickers and 24 frame image stickers by their id (the order they were
 * placed in). A missing value sorts first.
 */
public final class FieldComparator implements Comparator<Object> {
    public final int kind;

    public FieldComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (kind) {
            case 21:
                return Integer.compare(valueOf(((StickerConfig) first).getStickerIndex()), valueOf(((StickerConfig) second).getStickerIndex()));
            case 22:
                return Integer.compare(valueOf(((ImageSticker) first).getId()), valueOf(((ImageSticker) second).getId()));
            case 23:
                return Integer.compare(valueOf(((Text) first).getStickerIndex()), valueOf(((Text) second).getStickerIndex()));
            default:
                return Integer.compare(valueOf(((FrameImageSticker) first).getId()), valueOf(((FrameImageSticker) second).getId()));
        }
    }

    private static int valueOf(Integer value) {
        return value != null ? value : Integer.MIN_VALUE;
    }
}
