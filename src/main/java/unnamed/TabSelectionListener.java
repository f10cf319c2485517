package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Sizes the frame panel's page area for the selected tab: the Blend page is taller than the rest.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final FrameStickerOptionsFragment owner;

    public TabSelectionListener(FrameStickerOptionsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) return;
        if ("Blend".equals(String.valueOf(tab.getText()))) {
            FrameStickerOptionsFragment.resetMainMenuHeightBlend(owner);
        } else {
            FrameStickerOptionsFragment.resetMainMenuHeight(owner);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
