package unnamed;

import com.ui.view.MyCardViewNew;

/**
 * Posted by the size sheet after the size label changed: gives the preview card the new size's ratio.
 */
public final class SizeLabelUpdater implements Runnable {
    public final SelectSizeBottomSheet sheet;
    public final float height;
    public final float width;

    public SizeLabelUpdater(SelectSizeBottomSheet sheet, float height, float width) {
        this.sheet = sheet;
        this.height = height;
        this.width = width;
    }

    @Override
    public final void run() {
        if (sheet.selectSizeBinding != null) {
            ((MyCardViewNew) sheet.selectSizeBinding.layoutFHostFront).setAspectRatio(width / height, width, height);
        }
    }
}
