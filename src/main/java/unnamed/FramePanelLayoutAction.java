package unnamed;

import android.view.View;

/**
 * Follow-up steps of the frame panel, run once its layout has been requested: 3 opens the default
 * page; 0, 2 and 4 set the sheet's peek height to the sheet minus the tab strip.
 */
public final class FramePanelLayoutAction implements Runnable {
    public final FrameStickerOptionsFragment owner;
    public final int kind;

    public FramePanelLayoutAction(FrameStickerOptionsFragment fragment, int kind) {
        this.owner = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FrameStickerOptionsFragment fragment = owner;
        switch (kind) {
            case 3:
                if (fragment.viewPager != null && fragment.pagerAdapter != null && fragment.pagerAdapter.getCount() > fragment.mode) {
                    fragment.viewPager.setCurrentItem(fragment.mode);
                }
                return;
            default:
                View view = fragment.bottomSheetView;
                // An unmeasured view reports 0, which would give a wrong peek height.
                if (view != null && fragment.tabLayout != null && fragment.bottomSheet != null && view.getMeasuredHeight() != 0 && fragment.tabLayout.getMeasuredHeight() != 0) {
                    fragment.savedIndex = view.getMeasuredHeight() - fragment.tabLayout.getMeasuredHeight();
                    fragment.bottomSheet.setPeekHeight(fragment.savedIndex);
                }
        }
    }
}
