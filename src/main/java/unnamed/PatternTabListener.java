/*
 * Reacts to tab selection in the sticker fill options, where only the tab at position 3 has
 * behavior. When that tab is chosen while TextStyleDefaults.glowColorName is an empty string, the
 * fragment shows a short prompt to pick a pattern and the tab view's selected state is cleared. A
 * null or non-empty name lets the selection stand, and reselect or unselect events do nothing.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.infographicmaker.R;

public final class PatternTabListener implements TabLayout.OnTabSelectedListener {
    public final StickerFillOptionsFragment owner;

    public PatternTabListener(StickerFillOptionsFragment stickerFillOptionsFragment) {
        this.owner = stickerFillOptionsFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.getPosition();
            StickerFillOptionsFragment stickerFillOptionsFragment = this.owner;
            switch (position) {
                case 3:
                    if (TextStyleDefaults.glowColorName != null && TextStyleDefaults.glowColorName.isEmpty()) {
                        // Both checks guard getString and the Toast, which need an attached
                        // fragment with a live activity; the tab is deselected either way.
                        if (AppUtils.isContextValid(stickerFillOptionsFragment.getActivity()) && stickerFillOptionsFragment.isAdded()) {
                            Toast.makeText(stickerFillOptionsFragment.getActivity(), stickerFillOptionsFragment.getString(R.string.select_pattern_msg), 0).show();
                        }
                        tab.view.setSelected(false);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
