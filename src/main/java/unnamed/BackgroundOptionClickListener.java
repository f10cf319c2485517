package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.ui.background.bkg_options.bg_image.image_catalog.BackgroundActivityPortrait;

/**
 * Taps on the options row of the background strip. Position -1 is the None card: it selects the
 * transparent background. The row itself opens the colour picker dialog (position 0) or the background
 * catalog (any other position).
 */
public final class BackgroundOptionClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int position;

    public BackgroundOptionClickListener(BackgroundAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EditorListener2 listener = adapter.imageManager;
        if (position == -1) {
            adapter.selectedPosition = -3;
            adapter.notifyDataSetChanged();
            if (listener != null) {
                listener.onLabelChanged("#00000000");
            }
        } else if (position != 0) {
            // Get more: the background catalog, opened from the background panel, which puts the
            // img_path it returns (request 2718) on the page.
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", ApiConstants.orientation);
            ((Fragment) adapter.listener.value).getParentFragment().startActivityForResult(
                    new Intent(view.getContext(), BackgroundActivityPortrait.class).putExtra("bundle", bundle), 2718);
        } else if (listener != null) {
            // The colour picker dialog: its colour, with the opacity picked, becomes the background.
            ColorPickerDialog dialog = ColorPickerDialog.create(((Fragment) adapter.listener.value).getActivity(), ColorPickerDialog.THEME_RES);
            dialog.listener = (color, opacity) -> listener.onLabelChanged(AppUtils.intToHex(ColorUtils.setAlphaComponent(color, opacity)));
            dialog.show();
        }
    }
}
