package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.infographicmaker.R;

/**
 * Views of the editor's image picker sheet (bottom_sheet_image_picker_host): the loading view, the
 * container of the picker and the hint shown before it.
 */
public final class ImagePickerSheetBinding {
    public final View root;
    public final View loadingView;
    public final FrameLayout contentView;
    public final TextView hintView;

    public ImagePickerSheetBinding(View root) {
        this.root = root;
        this.loadingView = root.findViewById(R.id.loadingView);
        this.contentView = root.findViewById(R.id.contentView);
        this.hintView = root.findViewById(R.id.hintView);
    }
}
