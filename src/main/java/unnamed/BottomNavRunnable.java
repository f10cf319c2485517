package unnamed;

import com.infographicmaker.R;

/**
 * Posted on the image picker's bottom navigation to select a tab once the current UI work is done:
 * 0 photos, 1 and 2 stock resources, 3 my art, 4 my design.
 */
public final class BottomNavRunnable implements Runnable {
    public final ImagePickerFragment fragment;
    public final int kind;

    public BottomNavRunnable(ImagePickerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.bottomNavigationView == null) {
            return;
        }
        // The tab listener switches only from a shown content: the first step shows one (the stock
        // child, as showStockFragment does), and the selection below switches to the tab.
        if (fragment.currentFragment == null && fragment.childFragmentManager != null) {
            ImagePickerFragment.showStockFragment(fragment, fragment.childFragmentManager.beginTransaction());
        }
        switch (kind) {
            case 0:
                fragment.bottomNavigationView.setSelectedItemId(R.id.stock_photos);
                break;
            case 1:
            case 2:
                fragment.bottomNavigationView.setSelectedItemId(R.id.stock_resources);
                break;
            case 3:
                fragment.bottomNavigationView.setSelectedItemId(R.id.stock_my_art);
                break;
            default:
                fragment.bottomNavigationView.setSelectedItemId(R.id.stock_my_design);
                break;
        }
    }
}
