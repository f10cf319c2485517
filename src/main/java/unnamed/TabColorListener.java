/*
 * Recolours a tab's label and card when the tab gains or loses selection, using the fragment's
 * resources for the selected and the unselected pair of colours. Reselecting a tab changes
 * nothing.
 */
package unnamed;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;

public final class TabColorListener implements TabLayout.OnTabSelectedListener {

    public final BackgroundFragment fragment;

    public TabColorListener(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        tab.getPosition();
        // Both views are looked up inside this tab's own view on each call; a tab layout without
        // either id leaves null here.
        TextView textView = (TextView) tab.view.findViewById(R.id.tvTabName);
        CardView cardView = (CardView) tab.view.findViewById(R.id.layCardView);
        Fragment fragment = this.fragment;
        // Fragment.getResources throws when the fragment is not attached, so this relies on tab
        // events arriving only while it is attached.
        textView.setTextColor(fragment.getResources().getColor(R.color.color_selected_tab_text));
        cardView.setCardBackgroundColor(fragment.getResources().getColor(R.color.color_selected_tab_bg));
    }

    @Override // com.google.android.material.tabs.TabLayout.BaseOnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
        tab.getPosition();
        TextView textView = (TextView) tab.view.findViewById(R.id.tvTabName);
        CardView cardView = (CardView) tab.view.findViewById(R.id.layCardView);
        Fragment fragment = this.fragment;
        // The same two views get the unselected pair, undoing onTabSelected.
        textView.setTextColor(fragment.getResources().getColor(R.color.color_dis_selected_tab_text));
        cardView.setCardBackgroundColor(fragment.getResources().getColor(R.color.color_dis_selected_tab_bg));
    }
}
