/*
 * Wraps one StickerView.insertSticker call with a sticker, index and x/y position as a Runnable,
 * so it can be run later by whatever schedules it. Both type branches make the same call, so the
 * type code does not change the result.
 */
package unnamed;

import com.ui.view.sticker.StickerView;

public final class StickerPlaceRunnable implements Runnable {
    /**
     * Branch selector. Every value leads to the same insertSticker call.
     */
    public final int type;
    public final StickerItem sticker;

    public final StickerView view;
    public final int index;
    public final float x;
    public final float y;

    public StickerPlaceRunnable(StickerView view, StickerItem sticker, int index, float x, float y,int type) {
        this.type = type;
        this.view = view;
        this.sticker = sticker;
        this.index = index;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                final StickerItem sticker = this.sticker;
                final int index = this.index;

                view.insertSticker(sticker,index,x,y);
                break;
            }
            default:{
                final StickerItem sticker = this.sticker;
                final int index = this.index;

                view.insertSticker(sticker,index,x,y);
                break;
            }
        }
    }
}
