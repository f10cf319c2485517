package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Kind 2: a font row of OptionAdapter2's font mode. The row is selected and its font goes to the
 * font tab (FontListener) and on to the editor.
 * Kind 17: the "add" card of the shape crop's gradient list. A non-premium user is sent to the
 * upgrade screen (as a locked gradient is); otherwise the gradient dialog opens, and the gradient
 * made there goes to the shape crop screen.
 */
public final class DialogDismissClick implements View.OnClickListener {
    public final GradientAdapter2 adapter;
    public final int kind;
    public final OptionAdapter2 fontAdapter;
    public final RecyclerView.ViewHolder holder;

    public DialogDismissClick(GradientAdapter2 adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
        this.fontAdapter = null;
        this.holder = null;
    }

    public DialogDismissClick(OptionAdapter2 fontAdapter, RecyclerView.ViewHolder holder) {
        this.adapter = null;
        this.kind = 2;
        this.fontAdapter = fontAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            fontAdapter.selectedIndex = position;
            fontAdapter.notifyDataSetChanged();
            BundledFont font = (BundledFont) fontAdapter.items.get(position);
            FontListener fontTab = (FontListener) fontAdapter.owner;
            fontTab.selectedFontPath = font.path;
            if (fontTab.listener != null) {
                fontTab.listener.onFontChanged(position, font.path, font.typeface);
            }
            return;
        }
        if (!ConfigManager.getInstance().premium) {
            StickerCropFragment settingsFragment = (StickerCropFragment) adapter.settings;
            if (settingsFragment != null) {
                settingsFragment.openFontActivity();
            }
            return;
        }
        ColorDialog dialog = ColorDialog.getInstance((Activity) adapter.activity, ColorDialog.DIALOG_TYPE_GRADIENT);
        if (dialog != null) {
            dialog.dismissListener = new ShapeMainActivityListener((ObCShapeMainActivity) adapter.imageLoader);
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
