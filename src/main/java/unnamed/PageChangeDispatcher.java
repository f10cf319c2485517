/*
 * Routes ViewPager2 page events to one of five screens chosen by dispatchMode. Scroll offsets
 * reach only mode 5. Scroll-state changes reach mode 2, which tells its host false, and mode 3,
 * which resets the preview zoom to 1.0. Page selection does most of the work: modes 1 and 3 store
 * the new index in the shared ApiConstants.selectedPageIndex, refresh their adapter and scroll to
 * the page, and mode 2 tells its host false. Mode 4 syncs the editor fragment with the new page
 * and copies that page's background settings into the static TextStyleDefaults fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.zoomview.PreviewZoomLayout;
import com.ui.zoomview.ZoomLayout;

import java.util.Objects;

/**
 * dispatchMode fixes both the behaviour and the runtime type of target: 1 EditActivity, 2
 * PagerHost, 3 FullScreenActivity, 4 EditorFragment, 5 PageScrollTarget. A mismatched
 * pair throws ClassCastException at the first event.
 */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int dispatchMode;
    public final Object target;

    private void handleModeA(int position) {
    }

    private void handleModeB(int position) {
    }

    private void handleModeC(float positionOffset, int selectedPosition, int otherPosition) {
    }

    private void handleModeD(float positionOffset, int selectedPosition, int otherPosition) {
    }

    private void handleModeE(float positionOffset, int selectedPosition, int otherPosition) {
    }

    /**
     * The third argument is ViewPager2's pixel offset and is not used.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int otherPosition) {
        switch (this.dispatchMode) {
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            // Mode 5 gets the fractional offset first and the page index second, the reverse of
            // this callback's order.
            case 5:
                ((PageScrollTarget) this.target).onPageScrolled(positionOffset, position);
                return;
            default:
                return;
        }
    }

    /**
     * ViewPager2 calls this on each change among idle, dragging and settling, so mode 3 resets the
     * scale to 1.0 both when a swipe starts and when it settles.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (this.dispatchMode) {
            case 1:
                return;
            case 2:
                ((PagerHost) this.target).onPagerChanged(false);
                return;
            case 3:
                ((PreviewZoomLayout) ((FullScreenActivity) this.target).binding.zoomLayout).setScale(1.0F);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageSelected(int position) {
        Object target = this.target;
        switch (this.dispatchMode) {
            case 1:
                // Negative positions and positions at or past the thumbnail count are ignored:
                // with 4 thumbnails, position 4 changes nothing. The shared index is written
                // before the adapter refresh and the scroll, so both run with the new selection
                // already set.
                if (position >= 0) {
                    EditActivity editActivity = (EditActivity) target;
                    GradientAdapter2 thumbnailAdapter = editActivity.thumbnailAdapter;
                    if (thumbnailAdapter != null && (thumbnailAdapter.items.size() > position)) {
                        ApiConstants.selectedPageIndex = position;
                        editActivity.thumbnailAdapter.notifyDataSetChanged();
                        editActivity.scrollToThumbnail(position);
                    }
                }
                return;
            case 2:
                ((PagerHost) target).onPagerChanged(false);
                return;
            case 3:
                // Uses the same range check and ordering as mode 1, but against the full-screen
                // pager adapter's items.
                if (position >= 0) {
                    FullScreenActivity activity = (FullScreenActivity) target;
                    FullScreenPagerAdapter fullScreenPagerAdapter = activity.pagerAdapter;
                    if (fullScreenPagerAdapter != null && (fullScreenPagerAdapter.items.size() > position)) {
                        ApiConstants.selectedPageIndex = position;
                        activity.pagerAdapter.notifyDataSetChanged();
                        activity.scrollToPosition(position);
                    }
                }
                return;
            case 4:
                // showPage runs first. The current fragment is then looked up only for an in-range
                // position and is stored as null otherwise, together with the position in
                // noneValue.
                Fragment currentFragment = null;
                EditorFragment editorFragment = (EditorFragment) target;
                EditorFragment.showPage(editorFragment, position);
                PageAdapter pageAdapter = editorFragment.pageAdapter;
                if (pageAdapter != null && (pageAdapter.fragments.size() > position)) {
                    currentFragment = editorFragment.pageAdapter.getFragment(position);
                }
                editorFragment.currentFragment = currentFragment;
                editorFragment.noneValue = position;
                if (currentFragment != null && (currentFragment instanceof StickerEditor)) {
                    ((StickerEditor) currentFragment).onPageShown();
                }

                // From here the current fragment must be a StickerEditor, because each
                // getCurrentFragment result is cast to it.
                if (editorFragment.isPagerReady()) {
                    ZoomLayout zoomLayout = ((StickerEditor) editorFragment.getCurrentFragment()).zoomLayout;
                    if (zoomLayout != null) {
                        zoomLayout.zoomActive = false;
                    }
                    StickerEditor stickerEditor = (StickerEditor) editorFragment.getCurrentFragment();
                    BackgroundJson json;
                    // Each sticker layer drops its selection and redraws only when it holds at
                    // least one sticker; the overlay layer also calls refreshOverlay.
                    if (stickerEditor.stickerView != null && stickerEditor.stickerView.getStickerCount() > 0) {
                        stickerEditor.stickerView.clearSelection(true);
                        stickerEditor.stickerView.refreshView();
                    }
                    if (stickerEditor.overlayStickerView != null && stickerEditor.overlayStickerView.getStickerCount() > 0) {
                        stickerEditor.overlayStickerView.clearSelection(true);
                        stickerEditor.overlayStickerView.refreshView();
                        stickerEditor.refreshOverlay();
                    }
                    stickerEditor.refreshStickers();
                    stickerEditor = (StickerEditor) editorFragment.getCurrentFragment();
                    if (stickerEditor.overlayStickerView != null) {
                        View v = stickerEditor.overlayStickerView;
                        // View.post queues the task on the overlay's message queue, so it runs
                        // after this callback returns rather than now.
                        v.post(new StickerEditorTask(stickerEditor, 7));
                    }
                    stickerEditor = (StickerEditor) editorFragment.getCurrentFragment();
                    // Without a template or background JSON, the TextStyleDefaults fields keep the
                    // previous page's values; with one, each field is overwritten from it.
                    if (stickerEditor.template != null && stickerEditor.template.getBackgroundJson() != null) {
                        stickerEditor.template.getBackgroundJson().toString();
                        Objects.toString(stickerEditor.template.getBackgroundJson().getObGradientColor());
                        json = stickerEditor.template.getBackgroundJson();
                        TextStyleDefaults.alignName = json.getBackgroundImage();
                        TextStyleDefaults.lineSpacing = json.getBackgroundBlur();
                        TextStyleDefaults.textColorName = json.getBackgroundFilterName();
                        TextStyleDefaults.opacity = json.getBackgroundFilterIntensity();
                        TextStyleDefaults.fontName = json.getBackgroundBlendName();
                        TextStyleDefaults.maxCharCount = json.getBackgroundBlendOpacity();
                        TextStyleDefaults.backgroundImageScale = json.getBackgroundImageScale();
                        TextStyleDefaults.backgroundTexture = json.getBackgroundTexture();
                        TextStyleDefaults.backgroundTextureType = json.getBackgroundTextureType();
                        TextStyleDefaults.backgroundColor = json.getBackgroundColor();
                        TextStyleDefaults.backgroundCustomFilterId = json.getBackgroundCustomFilterId();
                        TextStyleDefaults.backgroundCustomFilterIntensity = json.getBackgroundCustomFilterIntensity();
                        // Writing null when the JSON has no gradient clears any gradient left by
                        // the previous page.
                        if (json.getObGradientColor() != null) {
                            TextStyleDefaults.obGradientColor = json.getObGradientColor();
                        } else {
                            TextStyleDefaults.obGradientColor = null;
                        }
                    }

                    ((StickerEditor) editorFragment.getCurrentFragment()).updateBackground();
                    ((StickerEditor) editorFragment.getCurrentFragment()).refreshToolbar();
                    // Each drag handle is dimmed to alpha 152 at its limit and set to full 255
                    // otherwise. The right handle dims when getCurrentPosition equals or exceeds
                    // getMaxPosition, and the left one dims when it is at or below getMinPosition.
                    if (editorFragment.isPagerReady()) {
                        if (editorFragment.dragHandleRight != null) {
                            int imageAlpha;
                            ImageView imageView = editorFragment.dragHandleRight;
                            if (((StickerEditor) editorFragment.getCurrentFragment()).getCurrentPosition()
                                    >= ((StickerEditor) editorFragment.getCurrentFragment()).getMaxPosition()) {
                                imageAlpha = 152;
                            } else {
                                imageAlpha = 255;
                            }
                            imageView.setImageAlpha(imageAlpha);
                        }
                        if (editorFragment.dragHandleLeft != null) {
                            int imageAlpha;
                            ImageView imageView = editorFragment.dragHandleLeft;
                            if (((StickerEditor) editorFragment.getCurrentFragment()).getCurrentPosition()
                                    <= ((StickerEditor) editorFragment.getCurrentFragment()).getMinPosition()) {
                                imageAlpha = 152;
                            } else {
                                imageAlpha = 255;
                            }
                            imageView.setImageAlpha(imageAlpha);
                        }
                    }
                }
                // Runs on every mode 4 selection, whether or not the pager was ready.
                editorFragment.disableCopyButton();
        }
    }

    /**
     * Neither argument is checked, and a mode outside 1 to 5 makes every callback do nothing.
     */
    public PageChangeDispatcher(Object obj, int i) {
        super();
        this.dispatchMode = i;
        this.target = obj;
    }
}
