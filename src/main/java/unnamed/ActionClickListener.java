/*
 * Routes a view click to one of seventeen behaviours chosen by the stored action number, each
 * treating the stored target as a different type. Most branches cast the target to an adapter,
 * holder or state object and hand one of its stored values to that object's listener when one is
 * set. Others cancel a rating dialog's pending task, start a picker activity for a result, reload
 * data, or swap a dialog's preview views for its placeholder. The caller must pair each action
 * number with an object of the type that branch casts to, or the click fails with a
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.background.bkg_options.bg_pattern.pattern_catalog.BackgroundPatternActivityPortrait;
import com.ui.fragment.sticker.sticker_options.fill.effect.StickerEffectActivityPortrait;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    /**
     * Only the target and action are stored; the index argument is not kept, so this behaves the
     * same as the two-argument constructor.
     */
    public ActionClickListener(Object clickTarget, int index, int action) {
        this.action = action;
        this.target = clickTarget;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // Action numbers outside 0 to 16 match no case, so the click does nothing.
        switch (this.action) {
            case 0:
                int status = RatingDialog.lastState;
                RatingDialog ratingDialog = (RatingDialog) ((DialogHolder) obj).owner;
                // Removing the posted task stops the rating dialog's scheduled work; the target
                // must be a DialogHolder whose owner is that RatingDialog.
                ratingDialog.handler.removeCallbacks(ratingDialog.pendingTask);
                return;
            case 1:
                BlogItemHolder blogItemHolder = (BlogItemHolder) obj;
                // Cases 1 and 9 do the same thing: pass the holder's item to its listener, or
                // ignore the click when no listener is set.
                ColorSelectionListener colorSelectionListener = blogItemHolder.visibilityListener;
                if (colorSelectionListener != null) {
                    colorSelectionListener.onColorSelected(blogItemHolder.item);
                    return;
                }
                return;
            case 2:
                PickerItemHolder pickerItemHolder = (PickerItemHolder) obj;
                int adapterPosition = pickerItemHolder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned when the holder has no current adapter
                // position, for example while it is being removed, so no pick is reported then.
                if (adapterPosition != -1) {
                    MediaItemPickerListener mediaItemPickerListener = pickerItemHolder.adapter.listener;
                    mediaItemPickerListener.onItemPicked(adapterPosition, true);
                    return;
                }
                return;
            case 3:
                TagListAdapter tagListAdapter = (TagListAdapter) obj;
                // Cases 3 and 4 report the adapter's stored Integer to its listener only when a
                // listener is set.
                Integer num = tagListAdapter.selectedId;
                ColorSelectionListener colorSelectionListener2 = tagListAdapter.headerBinder;
                if (colorSelectionListener2 != null) {
                    colorSelectionListener2.onColorSelected(num);
                    return;
                }
                return;
            case 4:
                ImageListAdapter imageListAdapter = (ImageListAdapter) obj;
                Integer num2 = imageListAdapter.defaultColumns;
                ColorSelectionListener colorSelectionListener3 = imageListAdapter.itemListener;
                if (colorSelectionListener3 != null) {
                    colorSelectionListener3.onColorSelected(num2);
                    return;
                }
                return;
            case 5:
                StaggeredPagingState staggeredPagingState = (StaggeredPagingState) obj;
                ColorSelectionListener colorSelectionListener4 = staggeredPagingState.visibilityListener;
                if (colorSelectionListener4 != null) {
                    colorSelectionListener4.onColorSelected(staggeredPagingState.loadKey);
                    return;
                }
                return;
            case 6:
                StickerListAdapter stickerListAdapter = (StickerListAdapter) obj;
                ColorSelectionListener colorSelectionListener5 = stickerListAdapter.adapterListener;
                if (colorSelectionListener5 != null) {
                    colorSelectionListener5.onColorSelected(stickerListAdapter.selectedId);
                    return;
                }
                return;
            case 7:
                MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) obj;
                // The payload must be an Integer and the activity must implement
                // ColorSelectionListener; a null activity skips the call, but any other type
                // throws ClassCastException.
                Integer num3 = (Integer) multiTypeAdapter2.payload;
                ColorSelectionListener colorSelectionListener6 = (ColorSelectionListener) multiTypeAdapter2.activity;
                if (colorSelectionListener6 != null) {
                    colorSelectionListener6.onColorSelected(num3);
                    return;
                }
                return;
            case 8:
                BlogFragment blogFragment = (BlogFragment) obj;
                // -1 marks a fragment with no blog to open, so the click is ignored.
                if (blogFragment.blogId != -1) {
                    blogFragment.openBlog(blogFragment.blogId);
                    return;
                }
                return;
            case 9:
                BlogItemHolder blogItemHolder2 = (BlogItemHolder) obj;
                ColorSelectionListener colorSelectionListener7 = blogItemHolder2.visibilityListener;
                if (colorSelectionListener7 != null) {
                    colorSelectionListener7.onColorSelected(blogItemHolder2.item);
                    return;
                }
                return;
            case 10:
                ScrollFlagHolder scrollFlagHolder = (ScrollFlagHolder) obj;
                // 0 is View.VISIBLE, so the progress view is shown before loadData starts the
                // reload.
                scrollFlagHolder.progressView.setVisibility(0);
                scrollFlagHolder.loadData();
                return;
            case 11:
                FilterAdapter filterAdapter = (FilterAdapter) obj;
                // The filter is cleared first and the listener is then told with -1 and TRUE; the
                // list is only redrawn when a listener exists, so without one the cleared
                // selection is not shown until the next refresh.
                filterAdapter.selectedFilter = "";
                ItemClickListener2 itemClickListener2 = filterAdapter.itemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemChecked(-1, Boolean.TRUE);
                    filterAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 12:
                ConsentCallback consentCallback = (ConsentCallback) ((OptionAdapter) obj).listener;
                ImageFragment imageFragment = (ImageFragment) consentCallback.target;
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, so in landscape the click
                // does nothing; the result returns to the fragment's onActivityResult under the
                // given request code.
                if (imageFragment.getResources().getConfiguration().orientation == 1) {
                    Intent intent = new Intent(imageFragment.baseActivity, (Class<?>) StickerEffectActivityPortrait.class);
                    intent.putExtra("bundle", new Bundle());
                    imageFragment.startActivityForResult(intent, 2818);
                    return;
                }
                return;
            case 13:
                ClickHandler4 clickHandler4 = (ClickHandler4) ((OptionAdapter) obj).listener;
                TextureFragment textureFragment = (TextureFragment) clickHandler4.target;
                // Unlike case 12, this starts in any orientation and passes the current
                // ApiConstants.orientation inside the bundle stored under the same "bundle" key.
                Intent intent2 = new Intent(textureFragment.activity, (Class<?>) BackgroundPatternActivityPortrait.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", ApiConstants.orientation);
                intent2.putExtra("bundle", bundle);
                textureFragment.startActivityForResult(intent2, 2712);
                return;
            case 14:
                GridPagingConfig gridPagingConfig = (GridPagingConfig) obj;
                ColorSelectionListener colorSelectionListener8 = gridPagingConfig.visibilityListener;
                if (colorSelectionListener8 != null) {
                    colorSelectionListener8.onColorSelected(gridPagingConfig.loadKey);
                    return;
                }
                return;
            case 15:
                DialogController dialogController = (DialogController) obj;
                // The preview image is cleared only while the activity is usable and the fragment
                // attached, but the visibility swap below runs either way: the placeholder, its
                // layout and the message become visible (0), and the preview and its layout become
                // gone (8).
                if (AppUtils.isContextValid(dialogController.activity) && dialogController.isAdded()) {
                    new AppStateManager(dialogController.activity).clearImage((ShapeableImageView) dialogController.binding.previewImage);
                }
                ((ImageView) dialogController.binding.placeholderImage).setVisibility(0);
                ((ShapeableImageView) dialogController.binding.previewImage).setVisibility(8);
                ((FrameLayout) dialogController.binding.previewLayout).setVisibility(8);
                ((FrameLayout) dialogController.binding.placeholderLayout).setVisibility(0);
                ((TextView) dialogController.binding.messageText).setVisibility(0);
                return;
            case 16:
                ((PatternOptionListener) ((OptionAdapter) obj).listener).onClickThrottled();
                return;
        }
    }
    /**
     * Same as the three-argument constructor minus its index argument.
     */
    public ActionClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }
}
