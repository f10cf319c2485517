package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A text theme row of the add-text list: its cards list is views.primary, "See all" is
 * views.secondary and the theme's name views.tertiary.
 */
public final class ThemeHolder extends RecyclerView.ViewHolder {
    public final AppStateManager views;

    public ThemeHolder(AppStateManager views) {
        super((View) views.host);
        this.views = views;
    }
}
