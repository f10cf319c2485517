package unnamed;

/**
 * The sticker last selected on a page: its id (-1 for none) and the width and height of its bounds.
 */
public class StickerState {
    public static int selectedStickerId = -1;
    public static float selectedWidth;
    public static float selectedHeight;
}
