/*
 * Gives a pattern catalog tab its look when selection moves: each callback finds the text and the
 * card inside the tab's own view and sets both colours from the fragment's resources. Reselecting
 * changes nothing, so a tab keeps its selected colours.
 */
package unnamed;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;

/**
 * Recolours a pattern catalog tab's text and card: selected colours on selection, unselected ones
 * on deselection.
 */
public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    public final PatternCatalogFragment fragment;

    public TabSelectionHandler(PatternCatalogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Needs a custom tab view holding tvTabName and layCardView; without them findViewById
        // returns null and the colour calls below throw.
        TextView textView = (TextView) tab.view.findViewById(R.id.tvTabName);
        CardView cardView = (CardView) tab.view.findViewById(R.id.layCardView);
        // getResources() needs the fragment to be attached.
        textView.setTextColor(fragment.getResources().getColor(R.color.color_selected_tab_text));
        cardView.setCardBackgroundColor(fragment.getResources().getColor(R.color.color_selected_tab_bg));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.view.findViewById(R.id.tvTabName);
        CardView cardView = (CardView) tab.view.findViewById(R.id.layCardView);
        textView.setTextColor(fragment.getResources().getColor(R.color.color_dis_selected_tab_text));
        cardView.setCardBackgroundColor(fragment.getResources().getColor(R.color.color_dis_selected_tab_bg));
    }
}
