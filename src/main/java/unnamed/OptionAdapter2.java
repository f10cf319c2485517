/*
 * RecyclerView adapter whose whole behaviour is fixed by viewType, which each constructor sets: 0
 * for tab labels (Activity with ArrayList), 1 for input fields (Activity with List), 2 for font
 * previews (FontListener) and 3 for colour swatches (SizeChangeCallback). getItemCount,
 * onAttachedToRecyclerView, onCreateViewHolder and onBindViewHolder all switch on viewType and
 * ignore the type argument RecyclerView passes in. selectedIndex decides which row is drawn as
 * selected, and each row's click listener receives this adapter and its holder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.List;

public final class OptionAdapter2 extends RecyclerView.Adapter {
  public final int viewType;
  public List items;
  /**
   * In type 0 this is compared with the tab's id; in the other types it is compared with the
   * adapter position. -1 matches no position.
   */
  public int selectedIndex;
  /**
   * Holds the Activity for types 0 to 2 and the callback for type 3. It is cast to Activity or
   * Context only when binding types 0 to 2.
   */
  public final Object context;
  /**
   * Holds the FontListener for type 2 and the attached RecyclerView for type 3.
   */
  public Object owner;

  @Override
  public final int getItemCount() {
    // Every type except 1 casts items to ArrayList, and a null items list throws
    // NullPointerException here.
    int type = this.viewType;
    int count;
    switch (type) {
      case 0:
        count = ((ArrayList<?>) items).size();
        break;
      case 1:
        count = items.size();
        break;
      case 2:
        count = ((ArrayList<?>) items).size();
        break;
      default:
        count = ((ArrayList<?>) items).size();
    }
    return count;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    switch (this.viewType) {
      case 3:
        // Type 3 stores the RecyclerView instead of running the superclass hook.
        this.owner = recyclerView;
        break;
      default:
        super.onAttachedToRecyclerView(recyclerView);
    }
    return;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (this.viewType) {
      case 0:
        TabViewHolder tabHolder = (TabViewHolder) holder;
        ArrayList<?> tabs = (ArrayList<?>) this.items;
        if (tabs != null && tabs.get(position) != null) {
          Object tabObject = tabs.get(position);
          OptionItem tab = (OptionItem) tabObject;
          if (!tab.getVisible()) {
            // A hidden tab gets GONE and 0x0 layout params so it takes no room. The visible branch
            // resets both to VISIBLE and wrap_content, because holders are recycled between rows.
            tabHolder.itemView.setVisibility(8);
            tabHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            return;
          }

          tabHolder.itemView.setVisibility(0);
          tabHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
          TextView txtProgressBarTitle = tabHolder.titleText;
          if (txtProgressBarTitle != null) {
            txtProgressBarTitle.setText(tab.getText());
          }

          if (txtProgressBarTitle != null) {
            // Selection here compares the tab's id rather than its position, and this adapter type
            // starts with selectedIndex at 1.
            if (this.selectedIndex == tab.getId()) {
              MiscUtils.setTextColorFromResource((Activity) this.context, R.color.editor_selected_tab_color, txtProgressBarTitle);
            } else {
              MiscUtils.setTextColorFromResource((Activity) this.context, R.color.editor_dis_selected_tab_color, txtProgressBarTitle);
            }
          }

          tabHolder.itemView.setOnClickListener(new ClickHandler5(this, tab, tabHolder, position, 0));
          return;
        } else {
          return;
        }
      case 1:
        InputViewHolder inputHolder = (InputViewHolder) holder;
        TextStyleSpec field = (TextStyleSpec) this.items.get(position);
        if (position == this.selectedIndex) {
          MiscUtils.setTextColorFromResource((Activity) this.context, R.color.colorAccent, inputHolder.inputField);
        } else {
          MiscUtils.setTextColorFromResource((Activity) this.context, R.color.color_unselect, inputHolder.inputField);
        }

        if (field.getCaption() != null) {
          String caption = field.getCaption();
          // Headings get a "Heading " prefix unless the caption already mentions it
          String label = field.isHeading() && !caption.toLowerCase().contains("head")
              ? "Heading ".concat(caption) : caption;
          // Example: a heading with caption "Title" shows "Heading Title", while "Header"
          // lowercases to a string containing "head" and is shown unchanged.
          inputHolder.inputField.setText(label);
        }

        inputHolder.itemView.setOnClickListener(new ItemClickListener(this, inputHolder, field));
        return;
      case 2:
        FontCardViewHolder fontHolder = (FontCardViewHolder) holder;
        TextView previewText;
        int selected;
        try {
          // Any failure while reading the font or setting the preview is logged and the bind
          // returns early, so the recycled view keeps its previous colour and click listener.
          BundledFont font = (BundledFont) ((ArrayList<?>) this.items).get(position);
          previewText = fontHolder.textView;
          previewText.setText("Text");
          previewText.setTypeface(font.typeface);
          selected = this.selectedIndex;
        } catch (Throwable throwable) {
          throwable.printStackTrace();
          return;
        }

        Context activityContext = (Context) this.context;
        try {
          if (selected == position) {
            previewText.setTextColor(ContextCompat.getColor(activityContext, R.color.colorAccent));
          } else {
            previewText.setTextColor(ContextCompat.getColor(activityContext, R.color.color_app_font_primary));
          }

          fontHolder.itemView.setOnClickListener(new DialogDismissClick(this, fontHolder));
          return;
        } catch (Throwable throwable) {
          throwable.printStackTrace();
        }
        return;
      default:
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        // Entries are colour strings for Color.parseColor, such as "#FF0000". A string it cannot
        // parse throws IllegalArgumentException out of the bind.
        int color = Color.parseColor((String) ((ArrayList<?>) this.items).get(position));
        ImageView gradientView = colorHolder.gradientView;
        gradientView.setBackgroundColor(color);
        // The selected swatch gets the border drawable and a visible check icon. Every other
        // swatch gets the transparent border and a GONE icon, and both are reset on each bind
        // because holders are reused.
        if (this.selectedIndex == position) {
          View selectBorder = colorHolder.selectBorder;
          selectBorder.setBackgroundResource(DrawableResources.ob_color_picker_select_border);
          ImageView selectIcon = colorHolder.selectIcon;
          selectIcon.setVisibility(0);
        } else {
          View border = colorHolder.selectBorder;
          border.setBackgroundResource(DrawableResources.ob_color_picker_selectborder_transperant);
          ImageView icon = colorHolder.selectIcon;
          icon.setVisibility(8);
        }

        colorHolder.itemView.setOnClickListener(new MultiClickListener(17, this, colorHolder));
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    // Child views are looked up once per holder here and reused across binds.
    switch (this.viewType) {
      case 0:
        View tabView = MiscUtils.inflateLayoutAttach(parent, R.layout.custome_sub_menu, parent, false);
        TabViewHolder tabHolder = new TabViewHolder(tabView);
        tabHolder.titleText = (TextView) tabView.findViewById(R.id.txt_tab_title);
        return tabHolder;
      case 1:
        View inputView = MiscUtils.inflateLayoutAttach(parent, R.layout.rv_input_field, parent, false);
        InputViewHolder inputHolder = new InputViewHolder(inputView);
        inputHolder.inputField = (TextView) inputView.findViewById(R.id.tvInputField);
        return inputHolder;
      case 2:
        View fontView = MiscUtils.inflateLayoutAttach(parent, R.layout.text_card_font, parent, false);
        FontCardViewHolder fontHolder = new FontCardViewHolder(fontView);
        fontHolder.textView = (TextView) fontView.findViewById(R.id.previewText);
        return fontHolder;
      default:
        // Unlike the other types, this layout is inflated with no parent, so the layout_
        // attributes on the root of the layout are not applied.
        View colorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_color_picker_coll_card_gradient, null);
        ColorViewHolder colorHolder = new ColorViewHolder(colorView);
        colorHolder.gradientView = (ImageView) colorView.findViewById(R.id.layGradient);
        colorHolder.selectBorder = (CardView) colorView.findViewById(R.id.laySelectGradient);
        colorHolder.selectIcon = (ImageView) colorView.findViewById(R.id.imgSelectRight);
        ImageView proLabel = (ImageView) colorView.findViewById(R.id.proLabel);
        return colorHolder;
    }
  }

  /**
   * Type 3 copies the list into a fresh ArrayList, so later changes to the caller's list are not
   * seen. A null or empty list gives an empty adapter.
   */
  public OptionAdapter2(SizeChangeCallback callback, ArrayList list) {
    super();
    this.viewType = 3;
    this.items = (List) (new ArrayList());
    this.selectedIndex = -1;
    this.context = callback;
    if (list != null && list.size() > 0) {
      ((ArrayList) this.items).addAll((List) list);
    }

  }

  /**
   * An Activity passed with an argument whose static type is ArrayList resolves to this
   * constructor rather than the List overload, because ArrayList is the more specific parameter
   * type.
   */
  public OptionAdapter2(Activity activity, ArrayList list) {
    super();
    this.viewType = 0;
    this.items = (List) (new ArrayList());
    this.selectedIndex = 1;
    this.items = list;
    this.context = activity;
  }

  /**
   * Type 2 keeps the FontListener in owner and uses the given list without copying it.
   */
  public OptionAdapter2(FontListener fragment, Activity activity, ArrayList list) {
    super();
    this.viewType = 2;
    this.owner = fragment;
    this.items = (List) (new ArrayList());
    this.selectedIndex = -1;
    this.context = activity;
    this.items = list;
    if (activity != null) {
      activity.getAssets();
    }

  }

  /**
   * Type 1 is chosen when the list's static type is List; the first field starts selected.
   */
  public OptionAdapter2(Activity activity, List list) {
    super();
    this.viewType = 1;
    this.selectedIndex = 0;
    this.context = activity;
    this.items = list;
  }
}
