package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs of the drawing tools sheet: remembers the tab, closes a floating colour picker, and has
 * the pixel eraser on while the eraser tab (the last) is shown, as its panel does in the button
 * layout.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public static final int ERASER_TAB = 4;
    public final DrawingFragment fragment;

    public TabSelectedListener(DrawingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.selectedTab = tab.getPosition();
        fragment.dismissColorPicker();
        fragment.setEraserMode(tab.getPosition() == ERASER_TAB);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
