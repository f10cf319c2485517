/*
 * RecyclerView adapter that shows the tags list in three layouts chosen per position: a null entry
 * gets view type 1, a tag whose id is -11 gets type 2, and every other tag gets type 0.
 * onCreateViewHolder inflates a matching holder for each type. onBindViewHolder fills tag-card
 * holders with the name, a click dispatcher and bottom padding, and type 2 holders get only a
 * click listener. The tags list must be assigned before the RecyclerView queries the adapter,
 * because getItemCount and getItemViewType read it directly.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;

import java.util.ArrayList;

public final class TagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public int paddingBottom;
    public ItemClickListener2 tagClickListener;
    public int itemSpacing;
    public Integer selectedId;
    public ColorSelectionListener headerBinder;
    public OnPageLoadListener footerBinder;
    public Boolean showLine;
    public Boolean showSearch;
    /**
     * Backing list. Entries may be null, and each null position is rendered with the type 1
     * layout.
     */
    public ArrayList<Tag> tags;
    public int totalItemCount;
    public int lastVisibleItem;
    /**
     * View type for ordinary tag cards. Types 1 and 2 are bare literals in both getItemViewType
     * and onCreateViewHolder, so any new type must be added to both.
     */
    public static final int VIEW_TYPE_ITEM    = 0;

    @Override
    public int getItemCount()
    {
        // Counts null entries too, since each one still occupies a position.
        return this.tags.size();
    }

    @Override
    public int getItemViewType(final int position)
    {
        // Null is tested first so no later call on this entry can run on null. getId is then
        // checked for null before the comparison with -11, which would otherwise unbox a null
        // Integer and throw.
        if (this.tags.get(position) == null)
        {
            return 1;
        }
        // an item with id -11 is shown with its own layout
        else if (this.tags.get(position) != null && this.tags.get(position).getId() != null && this.tags.get(position).getId() == -11)
        {
            return 2;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        // Inflates card_tag_new without attaching it, then looks up each required child in turn. i
        // always holds the id currently being looked up, so if a lookup fails the exception below
        // names that child.
        if (viewType == VIEW_TYPE_ITEM)
        {
            final View inflate = MiscUtils
                    .inflateLayoutAttach(parent, R.layout.card_tag_new, parent, false);
            int i = com.karumi.dexter.R.id.icon;
            final ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, com.karumi.dexter.R.id.icon);
            if (shapeableImageView != null)
            {
                i = R.id.laySearch;
                final LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.laySearch);

                if (linearLayout != null)
                {
                    i = R.id.layTag;
                    final LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layTag);

                    if (linearLayout2 != null)
                    {
                        i = R.id.left_arrow;
                        final ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.left_arrow);

                        if (shapeableImageView2 != null)
                        {
                            i = R.id.textTagName;
                            final MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.textTagName);

                            if (textView != null)
                            {
                                i = R.id.viewLine;
                                final View child = ViewBindings.findChildViewById(inflate, R.id.viewLine);

                                if (child != null)
                                {
                                    // Only the root, the text view and the line view go into the
                                    // binding; the other lookups only confirm that those children
                                    // exist.
                                    final CardTagNewBinding cardTagNewBinding = new CardTagNewBinding((LinearLayout) inflate, textView, child, 8);
                                    final TagViewHolder tagViewHolder = new TagViewHolder((LinearLayout) inflate);
                                    tagViewHolder.binding = cardTagNewBinding;
                                    return tagViewHolder;
                                }
                            }
                        }
                    }
                }
            }
            // Reached as soon as any lookup returns null. getResourceName turns i into a readable
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        else if (viewType == 1)
        {
            final GenericItemBinding inflateWithParent = GenericItemBinding.
                    inflate(LayoutInflater.from(parent.getContext()), parent);
            return new HeaderViewHolder(inflateWithParent.root);
        }
        else if (viewType == 2)
        {
            final GenericItemBinding inflate2 = GenericItemBinding.
                    inflateWithParent(LayoutInflater.from(parent.getContext()), parent);
            return new TextureViewHolder(inflate2.root);
        }
        // Any view type other than 0, 1 or 2 yields null; getItemViewType never produces another
        // value.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position)
    {
        // Tag cards are fully bound. Type 2 holders only get an ActionClickListener with code 3,
        // and type 1 holders are not bound at all.
        if (viewHolder instanceof TagViewHolder)
        {
            final TagViewHolder viewTagHolder = (TagViewHolder) viewHolder;

            final ArrayList<Tag> list = this.tags;
            final Tag tag = list.get(position);

            // A tag without a name leaves the text that a recycled view already shows.
            if (tag != null && tag.getTagName() != null)
            {
                final MaterialTextView textView = (MaterialTextView) (viewTagHolder).binding.textView;
                textView.setText(tag.getTagName());
            }

            // The listener is replaced on every bind so that a recycled holder passes its current
            // tag, together with the code 13 and the holder, to ClickDispatcher.
            viewTagHolder.itemView.setOnClickListener(new ClickDispatcher(this,
                    13, tag, viewTagHolder));

            final int size = list.size();
            // Only the last position gets 95dp of bottom padding, converted by
            // ActivityUtils2.dpToPx. Every other position is reset to 0, which matters because
            // holders are recycled across positions.
            final int dpToPx = (int) ActivityUtils2.dpToPx(this.context, 95.0f);
            if (position == size - 1)
            {
                viewTagHolder.itemView.setPadding(0, 0, 0, dpToPx);
                return;
            }
            viewTagHolder.itemView.setPadding(0, 0, 0, 0);
            return;
        }
        else if (viewHolder instanceof TextureViewHolder)
        {
            (viewHolder).itemView.setOnClickListener(new ActionClickListener(this, 3));
        }
    }
}
