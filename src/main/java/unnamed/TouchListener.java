package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the editor host's frames, by kind: 0 the empty area around the page drops the
 * page's selection and closes the open tool, 1 the bottom bar keeps its touches from the page.
 */
public final class TouchListener implements View.OnTouchListener {
    public final EditorFragment host;
    public final int kind;

    public TouchListener(EditorFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 0) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && host.isPagerReady()) {
                ((StickerEditor) host.getCurrentFragment()).clearSelection();
                host.resetState();
            }
            return false;
        }
        return true;
    }
}
