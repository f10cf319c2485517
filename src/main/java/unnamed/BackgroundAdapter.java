/*
 * Binds a list of strings to a RecyclerView that has two row kinds. A non-null entry becomes a
 * circular image tile loaded through AppStateManager. A null entry becomes an options row with a
 * color picker, a "none" card and a get-more button. selectedPosition is shared between binding
 * and indexOfItem: a real index marks one image tile, -3 marks the options row's selection image,
 * and the initial -1 marks nothing. Click handlers receive the adapter, so they can act on it.
 */
package unnamed;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

public final class BackgroundAdapter extends RecyclerView.Adapter {

    public ArrayList items = new ArrayList();
    public EditorListener2 imageManager;
    public final AppStateManager imageLoader;
    public final CodedOutput listener;
    /**
     * Starts at -1, which matches no position, so no tile is marked until indexOfItem runs.
     */
    public int selectedPosition = -1;

    public BackgroundAdapter(
            Activity activity, ArrayList items, CodedOutput listener) {
        this.listener = listener;
        this.imageLoader = new AppStateManager(activity);
        this.items = items;
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = items.get(position);
        // Null entries map to type 1 (options row) and everything else to type 0.
        // onCreateViewHolder depends on these two codes.
        int type = item != null ? 0 : 1;
        return type;
    }

    public final int indexOfItem(String item) {
        // When the shared TextStyleDefaults.textAlignName holds the fully transparent color
        // "#00000000", the selection moves to the options row (-3). Otherwise it is the item's
        // index, or -1 when the item is absent from items.
        String backColor = TextStyleDefaults.textAlignName;
        if (backColor != null && backColor.equals("#00000000"))
            selectedPosition = -3;
        else
            selectedPosition = items.indexOf(item);
        return (int) selectedPosition;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StaticImageViewHolder) {
            StaticImageViewHolder ivholder = (StaticImageViewHolder) holder;
            // Only non-null entries reach type-0 holders, and the cast assumes items holds
            // strings.
            String imgPath = (String) items.get(position);
            ivholder.imagePath = (String) imgPath;
            if (imgPath != null && !imgPath.isEmpty()) {
                String imgItem = ivholder.imagePath;
                if (imgItem != null && !imgItem.isEmpty()) {
                    // Load failures are swallowed, so one bad path does not interrupt binding of
                    // the rest of the list.
                    try {
                        ivholder.adapter.imageLoader.loadImageCircle(ivholder.imageView, imgItem, new ImageLoadListener(1), Priority.IMMEDIATE);
                    } catch (Throwable ignored) {

                    }
                }
            }
            // Visibility is set in both branches because recycled holders keep whatever visibility
            // they had for an earlier position.
            if (selectedPosition == position) {
                ivholder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                ivholder.selectedIcon.setVisibility(View.GONE);
            }
            ivholder.itemView.setOnClickListener(new ClickHandler(this, position, ivholder, 1));
        } else {
            OptionsViewHolder ivholder = (OptionsViewHolder) holder;

            // Only the options row at position 0 shows the color picker, divider and "none" card.
            // An options row at any other position shows just the get-more button.
            if (position == 0) {
                ivholder.colorPickerView.setVisibility(View.VISIBLE);
                ivholder.btnGetMore.setVisibility(View.GONE);
                ivholder.divider.setVisibility(View.VISIBLE);
                ivholder.cardNone.setVisibility(View.VISIBLE);
            } else {
                ivholder.colorPickerView.setVisibility(View.GONE);
                ivholder.btnGetMore.setVisibility(View.VISIBLE);
                ivholder.divider.setVisibility(View.GONE);
                ivholder.cardNone.setVisibility(View.GONE);
            }
            if (selectedPosition == -3) {
                ivholder.imgSelection.setVisibility(View.VISIBLE);
            } else {
                ivholder.imgSelection.setVisibility(View.GONE);
            }
            // The "none" card reports -1 to the click listener, while a tap on the row itself
            // reports the row's position.
            ivholder.cardNone.setOnClickListener(new BackgroundOptionClickListener(this, -1));
            ivholder.itemView.setOnClickListener(new BackgroundOptionClickListener(this, position));

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // The layout is chosen by the viewType codes from getItemViewType: 0 inflates the
            // image tile, anything else inflates the options row.
            android.view.View v = MiscUtils.inflateLayout(parent, R.layout.bg_static_img, (android.view.ViewGroup) null);
            // The tile holder is given the adapter itself, and binding reaches imageLoader through
            // ivholder.adapter.
            return new StaticImageViewHolder(this, v);
        } else {
            android.view.View v = MiscUtils.inflateLayout(parent, R.layout.background_image_static_options, (android.view.ViewGroup) null);
            // Unlike the tile holder, the options holder has its child views looked up and
            // assigned here after construction.
            OptionsViewHolder holder = new OptionsViewHolder(v);
            holder.btnGetMore = v.findViewById(R.id.btnGetMore);
            holder.colorPickerView = v.findViewById(R.id.color_picker_view);
            holder.divider = v.findViewById(R.id.divider);
            holder.cardNone = v.findViewById(R.id.cardNone);
            holder.imgSelection = v.findViewById(R.id.imgSelection);
            return holder;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
