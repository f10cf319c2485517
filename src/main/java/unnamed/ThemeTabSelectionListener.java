/*
 * Handles tab changes in a TextThemeFragment's TabLayout. It recolors the card background and name
 * label of the selected and unselected tabs, and toggles the fragment's pendingTabIndex on each
 * selection. Every tab's custom view must contain layCardView and tvTabName, or findViewById
 * returns null and the recoloring throws.
 */
package unnamed;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;

public final class ThemeTabSelectionListener implements TabLayout.OnTabSelectedListener {

    public final TextThemeFragment owner;

    public ThemeTabSelectionListener(TextThemeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.getPosition();
        TextThemeFragment fragment = owner;
        // pendingTabIndex alternates between values: when it is 0 it takes tabStateSecond, and
        // otherwise it resets to 0. Consecutive selections therefore flip between the two values.
        if (fragment.pendingTabIndex == 0) {
            fragment.pendingTabIndex = fragment.tabStateSecond;

            TextPagerAdapter pagerAdapter = fragment.pagerAdapter;
            if (pagerAdapter != null && tab.getPosition() != 0) {

                String categoryName = (String) pagerAdapter.pageTitles.get(tab.getPosition());
                int categoryNumber = ((Integer) fragment.pagerAdapter.pageIds.get(tab.getPosition())).intValue();
            }
        } else {
            fragment.pendingTabIndex = 0;
        }

        CardView cardView = tab.view.findViewById(R.id.layCardView);
        TextView tabTv = tab.view.findViewById(R.id.tvTabName);

        tabTv.setTextColor(fragment.getResources().getColor(R.color.color_selected_tab_text));
        cardView.setCardBackgroundColor(fragment.getResources().getColor(R.color.color_selected_tab_bg));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.getPosition();
        CardView cardView = tab.view.findViewById(R.id.layCardView);
        TextView tabTv = tab.view.findViewById(R.id.tvTabName);

        Fragment fragment = owner;
        tabTv.setTextColor(fragment.getResources().getColor(R.color.color_dis_selected_tab_text));
        cardView.setCardBackgroundColor(fragment.getResources().getColor(R.color.color_dis_selected_tab_bg));
    }

    /**
     * Reselecting a tab leaves both its colors and the pending state unchanged.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
