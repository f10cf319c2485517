/*
 * Binds one of three grid lists, chosen once by the constructor's kind. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder all branch on it, so kind and the
 * filled list must agree: kind 0 reads iconList, the others read items. The listener fields are
 * plain Objects. The lambdas cast them to ItemClickListener2 only when a click or long press
 * happens, and the other clicks go to ClickDispatcher with codes 12 and 5. Kinds 1 and 2 load
 * their pictures through stateManager.loadImageFit. Only kind 1 has a second view type.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter whose kind picks the list: 0 the icon picker's icons (iconList; a click goes to
 * pickListener), 1 the my-art images (items, the null entry first is the add cell; listener gets
 * the clicks), 2 the saved designs' previews (items of DesignItem; clickListener gets the sample
 * image path). result keeps the picker's full icon list.
 */
public class IconsPickerState extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int KIND_ICONS = 0;
    public static final int KIND_MY_ART = 1;
    public static final int KIND_DESIGNS = 2;
    /**
     * Ordinary cells use type 0. onCreateViewHolder ignores viewType, so the add cell and the
     * image cells inflate the same layout, and onBindViewHolder tells them apart.
     */
    private static final int VIEW_ADD = 1;

    public final int kind;
    public Activity activity;
    public AppStateManager stateManager;
    /**
     * Raw list whose element type depends on kind: String paths or null for kind 1, DesignItem for
     * kind 2.
     */
    public List items = new ArrayList();
    public List dataList;
    public boolean isTablet;
    /**
     * Pixel size forced on kind 2 cells only, and only while itemWidth is above 0. Zero keeps the
     * layout's own size.
     */
    public float itemWidth;
    public float itemHeight;
    public IconsPickerResult iconList = new IconsPickerResult();
    public Object result;
    public Object listener;
    public Object clickListener;
    public Object pickListener;
    public Object fontIconLoader;
    public List imageViews;
    public Object pickerHolder;

    public IconsPickerState(int kind) {
        this.kind = kind;
    }

    /**
     * items and dataList point to one list object, so a change made through either is seen through
     * both.
     */
    public IconsPickerState(Activity activity, AppStateManager stateManager, List items, boolean isTablet) {
        this(KIND_MY_ART);
        this.activity = activity;
        this.stateManager = stateManager;
        this.items = items;
        this.dataList = items;
        this.isTablet = isTablet;
    }

    @Override
    public int getItemCount() {
        if (kind == KIND_ICONS) {
            // Kind 0 counts iconList instead of items; a null iconList gives an empty grid.
            return iconList != null ? iconList.getIconArrayList().size() : 0;
        }
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: items [null, "a.png"] gives types 1 and 0. Other kinds always report 0.
        return kind == KIND_MY_ART && items.get(position) == null ? VIEW_ADD : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (kind == KIND_ICONS) {
            View view = inflater.inflate(R.layout.ob_icons_picker_item, parent, false);
            IconViewHolder holder = new IconViewHolder(view);
            holder.caption = view.findViewById(R.id.txtIconName);
            return holder;
        }
        View view = inflater.inflate(R.layout.ob_icons_picker_image_item, parent, false);
        TextViewHolder holder = new TextViewHolder(view);
        holder.textView = view.findViewById(R.id.txtAddImage);
        // The float sizes are truncated: an itemWidth of 120.7 gives a 120 px cell.
        if (kind == KIND_DESIGNS && itemWidth > 0.0F) {
            view.getLayoutParams().width = (int) itemWidth;
            view.getLayoutParams().height = (int) itemHeight;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case KIND_ICONS: {
                IconItem item = iconList.getIconArrayList().get(position);
                ((IconViewHolder) holder).caption.setText(item != null ? item.getIconName() : "");
                holder.itemView.setOnClickListener(new ClickDispatcher(this, 12, holder, item));
                break;
            }
            case KIND_MY_ART: {
                TextViewHolder textHolder = (TextViewHolder) holder;
                ImageView imageView = holder.itemView.findViewById(R.id.imgItem);
                String path = (String) items.get(position);
                // Visibility is set on every bind because holders are recycled, so an image cell
                // can reuse a view that last showed the add label.
                textHolder.textView.setVisibility(path == null ? View.VISIBLE : View.GONE);
                if (path == null) {
                    // Clearing the drawable keeps a recycled cell from showing an old picture
                    // behind the add label.
                    imageView.setImageDrawable(null);
                    holder.itemView.setOnClickListener(v -> {
                        if (listener != null) {
                            ((ItemClickListener2) listener).onItemClick(v, holder.getBindingAdapterPosition());
                        }
                    });
                    // A recycled image cell keeps its long-press listener, so it is removed for
                    // the add cell.
                    holder.itemView.setOnLongClickListener(null);
                } else {
                    stateManager.loadImageFit(imageView, path, null);
                    holder.itemView.setOnClickListener(new ClickDispatcher(this, 5, holder, path));
                    holder.itemView.setOnLongClickListener(v -> {
                        // The position is read when the press happens, not at bind time, so it
                        // stays right after inserts. NO_POSITION means the holder is being
                        // removed, and the press is then ignored.
                        if (listener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            ((ItemClickListener2) listener).onItemChecked(holder.getBindingAdapterPosition(), Boolean.TRUE);
                        }
                        return true;
                    });
                }
                break;
            }
            default: {
                TextView addText = ((TextViewHolder) holder).textView;
                addText.setVisibility(View.GONE);
                ImageView imageView = holder.itemView.findViewById(R.id.imgItem);
                // Kind 2 entries must be DesignItem; any other type fails this cast.
                DesignItem design = (DesignItem) items.get(position);
                String sample = design.getSampleImg();
                stateManager.loadImageFit(imageView, sample, null);
                holder.itemView.setOnClickListener(v -> {
                    // sample is captured at bind time, while the position is read at click time.
                    if (clickListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        ((ItemClickListener2) clickListener).onItemClick(holder.getBindingAdapterPosition(), sample);
                    }
                });
                break;
            }
        }
    }
}
