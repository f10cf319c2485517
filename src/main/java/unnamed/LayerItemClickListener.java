package unnamed;

import androidx.fragment.app.Fragment;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers list's hand on the current page: a tapped row selects its sticker, lock/hide and
 * drags are shown on the canvas. The list runs top layer first, the canvas bottom first.
 */
public final class LayerItemClickListener {
    public final EditorFragment fragment;

    public LayerItemClickListener(EditorFragment fragment) {
        this.fragment = fragment;
    }

    private StickerView pageView() {
        if (!fragment.isPagerReady()) {
            return null;
        }
        Fragment page = fragment.getCurrentFragment();
        return page instanceof StickerEditor ? ((StickerEditor) page).stickerView : null;
    }

    public void onLayerClick(StickerItem sticker) {
        StickerView view = pageView();
        if (view != null) {
            view.currentSticker = sticker;
            view.invalidate();
        }
    }

    public void onLayersChanged() {
        StickerView view = pageView();
        if (view != null) {
            view.invalidate();
        }
    }

    public void onLayersReordered(List layers) {
        StickerView view = pageView();
        if (view != null) {
            ArrayList<StickerItem> order = new ArrayList<>();
            for (Object layer : layers) {
                order.add(0, (StickerItem) layer);
            }
            view.stickers.clear();
            view.stickers.addAll(order);
            view.invalidate();
        }
    }
}
