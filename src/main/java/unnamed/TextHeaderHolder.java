package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header row of the add-text list: its three sample texts are views.primary, secondary and
 * tertiary.
 */
public final class TextHeaderHolder extends RecyclerView.ViewHolder {
    public final AppStateManager views;

    public TextHeaderHolder(AppStateManager views) {
        super((View) views.host);
        this.views = views;
    }
}
