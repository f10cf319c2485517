/*
 * Recolors the custom tab views as the selection moves. The newly selected tab's name text and
 * card background get the selected colors, and the tab being left gets the unselected ones, each
 * looked up in the host fragment's resources when the event fires. Reselecting a tab changes
 * nothing because it already shows the selected colors.
 */
package unnamed;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;

public final class StickerTabColorListener implements TabLayout.OnTabSelectedListener {
    public final StickerMainFragment host;

    public StickerTabColorListener(StickerMainFragment stickerMainFragment) {
        this.host = stickerMainFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.getPosition();
        // Each tab view must hold a TextView with id tvTabName and a CardView with id layCardView,
        // because both casts assume those types.
        TextView textView = (TextView) tab.view.findViewById(R.id.tvTabName);
        CardView cardView = (CardView) tab.view.findViewById(R.id.layCardView);
        StickerMainFragment stickerMainFragment = this.host;
        textView.setTextColor(stickerMainFragment.getResources().getColor(R.color.color_selected_tab_text));
        cardView.setCardBackgroundColor(stickerMainFragment.getResources().getColor(R.color.color_selected_tab_bg));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.getPosition();
        TextView textView = (TextView) tab.view.findViewById(R.id.tvTabName);
        CardView cardView = (CardView) tab.view.findViewById(R.id.layCardView);
        StickerMainFragment stickerMainFragment = this.host;
        textView.setTextColor(stickerMainFragment.getResources().getColor(R.color.color_dis_selected_tab_text));
        cardView.setCardBackgroundColor(stickerMainFragment.getResources().getColor(R.color.color_dis_selected_tab_bg));
    }
}
