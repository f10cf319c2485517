/*
 * Binds lists of fonts into a RecyclerView in one of three layouts, fixed by the viewType passed
 * to the constructor: 0 shows FontItem names colored by a stored selection, 1 shows FontFamily
 * cards that expand into a nested list, and any other value shows FontItem names highlighted when
 * their file name matches TemplateState.searchText. Typefaces are loaded on first bind, from
 * assets for paths beginning "fonts/" and from files otherwise. They are cached on the item and
 * fall back to Typeface.DEFAULT. fonts and activity must be set before use, and holder must also
 * be set for type 0.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;

public final class FontListAdapter extends RecyclerView.Adapter {
    public static final int FLAG_NONE = 0;
    public static final int STATE_NONE = 0;
    /**
     * Also used by onCreateViewHolder in place of the per-row type argument, so every row in one
     * adapter gets the same layout.
     */
    public final int viewType;
    /**
     * Holds FontItem objects for viewType 0 and the default case, and FontFamily objects for
     * viewType 1.
     */
    public ArrayList fonts;
    /**
     * For viewType 0 this must be a RecyclerViewHolder2 for the parent row; it is read on every
     * bind.
     */
    public Object holder;
    public Object payload;
    public Activity activity;
    /**
     * Assigned only when a viewType 1 adapter is attached; stays null otherwise.
     */
    public RecyclerView recyclerView = null;
    /**
     * When true, rows set their own text and get 20dp margins at the list ends, and family cards
     * hide their icon.
     */
    public boolean compact = false;

    public FontListAdapter(int viewType0) {
        this.viewType = viewType0;
    }

    public static Typeface loadTypeface(Activity activity, String typefacePath) {
        try {
            if (typefacePath.startsWith("fonts/")) {
                return Typeface.createFromAsset(AppConfig.getInstance().getAssetManager(activity), typefacePath);
            }
            return Typeface.createFromFile(typefacePath.replace("file://", ""));
        } catch (final Throwable e) {
            e.printStackTrace();
            return Typeface.DEFAULT;
        }
    }

    /**
     * Gives the same result as loadTypeface for every input; only the placement of the fallback
     * return differs.
     */
    public static Typeface loadTypefaceOrDefault(Activity activity, String fontUrl) {
        try {
            // Check if the path starts with "fonts/" (loading from assets)
            if (fontUrl.startsWith("fonts/")) {
                AssetManager assetManager = AppConfig.getInstance().getAssetManager(activity);
                return Typeface.createFromAsset(assetManager, fontUrl);
            }

            // Otherwise, load from file
            return Typeface.createFromFile(fontUrl.replace("file://", ""));
        } catch (final Throwable e) {
            e.printStackTrace();
        }
        return Typeface.DEFAULT;
    }

    /**
     * Despite the parameter names, the two ints become the top and bottom margins, and the left
     * and right margins are forced to 0. Views whose layout params carry no margins are left
     * untouched.
     */
    public static void setTextMargins(TextView textView, int left, int right) {
        if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            p.setMargins(0, left, 0, right);
            textView.requestLayout();
        }
    }

    /**
     * Same margin rule as setTextMargins, for any View.
     */
    public static void setViewMargins(View textView, int left, int right) {
        if (textView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            p.setMargins(0, left, 0, right);
            textView.requestLayout();
        }
    }

    /**
     * Dynamically resolves the typeface for a given font family.
     * It checks the font file path and loads it either from the assets or storage.
     *
     * @param fontFamily The font family to resolve.
     * @return The loaded typeface or the default typeface if loading fails.
     */
    public Typeface resolveTypeface(final FontFamily fontFamily) {
        // Only the first entry of the list is used. An empty list makes get(0) throw and a null
        // getIsOffline fails on unboxing; both are caught below and return DEFAULT.
        try {
            // Fall back to the default typeface if there is no first font
            if (fontFamily.getFontList() == null || fontFamily.getFontList().get(0) == null) {
                DebugLog.log();
                return Typeface.DEFAULT;
            }

            // Load typeface based on whether it is offline or online
            if (fontFamily.getIsOffline().intValue() == 1) {
                // Load font from assets
                AssetManager assets = AppConfig.getInstance().getAssetManager(activity);
                return Typeface.createFromAsset(assets, ((FontItem) fontFamily.getFontList().get(0)).getFontUrl());
            } else {
                // Load font from file path

                DebugLog.log();
                return Typeface.createFromFile(((FontItem) fontFamily.getFontList().get(0)).getFontUrl().replace("file://", ""));
            }
        } catch (final Throwable e) {
            e.printStackTrace();
            return Typeface.DEFAULT;
        }
    }

    /** Shows the list again after it was refilled. */
    public void refresh(FontDownloadViewHolder first) {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Only viewType 1 treats a null fonts list as zero rows; the other types need fonts set
        // before the RecyclerView asks for a count.
        switch (this.viewType) {
            case 0:
                return this.fonts.size();
            case 1: {
                if (this.fonts == null) {
                    return 0;
                }
                return this.fonts.size();
            }
            default:
                return this.fonts.size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (viewType) {
            case 1: {
                super.onAttachedToRecyclerView(recyclerView);
                // The RecyclerView is kept only for viewType 1 adapters.
                this.recyclerView = recyclerView;
                break;
            }
            default:
                super.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        switch (viewType) {
            case 0: {
                final LabelViewHolder fontNameHolder = (LabelViewHolder) viewHolder;
                final FontItem fontItem = (FontItem) fonts.get(i);
                // The name is highlighted only when both the parent holder's position and this
                // child index match the selection. The holder field must be a RecyclerViewHolder2 set
                // before binding.
                int bindingAdapterPosition = ((RecyclerViewHolder2) this.holder).getBindingAdapterPosition();
                // TextStyleDefaults.textGravity serves as the selected parent position and
                // TextStyleDefaults.fontSize as the selected child index.
                if (bindingAdapterPosition == TextStyleDefaults.textGravity) {
                    if (TextStyleDefaults.fontSize == i) {
                        fontNameHolder.label.setTextColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
                    } else {
                        fontNameHolder.label.setTextColor(ContextCompat.getColor(this.activity, R.color.editorTabTextColor));
                    }
                } else {
                    // Rows under other parents always get the plain color, which also clears an
                    // accent left on a recycled view.
                    fontNameHolder.label.setTextColor(ContextCompat.getColor(this.activity, R.color.editorTabTextColor));
                }

                try {
                    // A typeface already stored on the item is reused. Otherwise it is loaded once
                    // and saved on the item, so later binds skip the asset or file read.
                    if (fontItem.getTypeface() != null) {
                        fontNameHolder.label.setTypeface(fontItem.getTypeface());
                    } else {
                        Typeface typeface = loadTypeface(this.activity, fontItem.getFontUrl());
                        if (typeface != null) {
                            fontNameHolder.label.setTypeface(typeface);
                            fontItem.setTypeface(typeface);
                        }
                    }
                } catch (final Throwable e) {
                    e.printStackTrace();
                }
                if (compact) {
                    fontNameHolder.label.setText(fontItem.getFontName());
                    // 20dp converted to pixels and rounded; at density 2.0 this gives 40.
                    int intPixels = Math.round(20.0F * this.activity.getResources().getDisplayMetrics().density);
                    // A single-row list gets both margins, the first row gets only the top one and
                    // the last row only the bottom one. Middle rows are reset to 0 so a recycled
                    // view does not keep an end margin.
                    if (i == 0 && i == fonts.size() - 1 && fontNameHolder.label.getVisibility() == View.VISIBLE) {
                        setTextMargins(fontNameHolder.label, intPixels, intPixels);
                    } else if (i == 0 && fontNameHolder.label.getVisibility() == View.VISIBLE) {
                        setTextMargins(fontNameHolder.label, intPixels, 0);
                    } else if (i == fonts.size() - 1 && fontNameHolder.label.getVisibility() == View.VISIBLE) {
                        setTextMargins(fontNameHolder.label, 0, intPixels);
                    } else {
                        setTextMargins(fontNameHolder.label, 0, 0);
                    }
                }
                // ClickDispatcher receives code 7 with the item and its holder.
                fontNameHolder.itemView.setOnClickListener(new ClickDispatcher(this, 7, fontItem, fontNameHolder));
                break;
            }
            case 1: {
                final FontDownloadViewHolder categoryViewHolder = (FontDownloadViewHolder) viewHolder;
                final FontFamily fontFamily = (FontFamily) fonts.get(i);
                try {
                    // Any casing of "Text" is replaced on the model itself with AppConfig's
                    // defaultFontName, so the new name persists for later binds.
                    if (fontFamily.getName().equalsIgnoreCase("Text"))
                        fontFamily.setName(AppConfig.getInstance().defaultFontName);
                    categoryViewHolder.titleView.setText(fontFamily.getName());
                    ArrayList fontList = fontFamily.getFontList();
                    try {
                        // The count subtitle appears only for families with more than one font;
                        // for example, three fonts show "(3)". Otherwise it is hidden and emptied.
                        if (fontList != null && fontFamily.getFontList().size() > 1) {
                            categoryViewHolder.subtitleView.setVisibility(View.VISIBLE);
                            categoryViewHolder.subtitleView.setText("(" + fontFamily.getFontList().size() + ")");
                        } else {
                            categoryViewHolder.subtitleView.setVisibility(View.GONE);
                            categoryViewHolder.subtitleView.setText("");
                        }
                        Typeface typeface = fontFamily.getTypeface();
                        try {
                            if (typeface != null) {
                                categoryViewHolder.titleView.setTypeface(fontFamily.getTypeface());
                            } else {
                                // resolveTypeface loads from the family's first font, and the
                                // result is cached on the family.
                                typeface = resolveTypeface(fontFamily);
                                if (typeface != null) {
                                    fontFamily.setTypeface(typeface);
                                    categoryViewHolder.titleView.setTypeface(typeface);
                                }
                            }
                            // Compact mode hides the family icon and normal mode shows it again,
                            // so recycled cards follow the current mode.
                            if (compact) {
                                if (categoryViewHolder.iconView != null)
                                    categoryViewHolder.iconView.setVisibility(View.GONE);
                            } else {
                                if (categoryViewHolder.iconView != null)
                                    categoryViewHolder.iconView.setVisibility(View.VISIBLE);
                            }
                        } catch (final Throwable e) {
                            e.printStackTrace();
                        }
                    } catch (final Throwable e) {
                        e.printStackTrace();
                    }
                } catch (final Throwable e) {
                    e.printStackTrace();
                }

                // A touch on the icon, a long-press on the card and a long-press on the title each
                // get their own listener carrying the holder.
                categoryViewHolder.iconView.setOnTouchListener(new TouchDispatcher(1, this, categoryViewHolder));
                categoryViewHolder.itemView.setOnLongClickListener(new LongClickDispatcher(this, categoryViewHolder, 3));
                categoryViewHolder.titleView.setOnLongClickListener(new HolderLongClickListener(categoryViewHolder, 0));

                // INVISIBLE rather than GONE keeps the badge's space in the layout for single-font
                // families.
                if (fontFamily.getFontList() != null && fontFamily.getFontList().size() > 1) {
                    categoryViewHolder.badgeView.setVisibility(View.VISIBLE);
                } else {
                    categoryViewHolder.badgeView.setVisibility(View.INVISIBLE);
                }

                // The expand state lives on the FontFamily, so it survives recycling. A
                // zero-length animation sets the badge rotation at once: 90 degrees when expanded,
                // 0 when collapsed. This overrides any rotation left on a recycled view.
                if (fontFamily.isExpand()) {
                    categoryViewHolder.container.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnim = ObjectAnimator.ofFloat(categoryViewHolder.badgeView, View.ROTATION, 90f);
                    objectAnim.setDuration(0);
                    objectAnim.start();
                } else {
                    categoryViewHolder.container.setVisibility(View.GONE);
                    ObjectAnimator objectAnim = ObjectAnimator.ofFloat(categoryViewHolder.badgeView, View.ROTATION, 0f);
                    objectAnim.setDuration(0);
                    objectAnim.start();
                }

                // ActionClickHandler gets code 20 and the holder for taps on the title.
                categoryViewHolder.titleView.setOnClickListener(new ActionClickHandler(categoryViewHolder, 20));

                Activity mainActivity = this.activity;
                // Each bind builds a new vertical LayoutManager and a type 4 MultiTypeAdapter for
                // the family's fonts, so the nested list always matches the family bound to this
                // card.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                categoryViewHolder.itemList.setLayoutManager(linearLayoutManager);
                ArrayList fonts = fontFamily.getFontList();

                MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(4);
                multiTypeAdapter.context = mainActivity;
                multiTypeAdapter.items = fonts;
                if (fonts != null) {
                    fonts.size();
                    fonts.toString();
                }
                // options pairs this adapter and the card holder under tag 28.
                multiTypeAdapter.options = new TaggedPair(28, this, categoryViewHolder);
                // The child list takes no part in nested scrolling, leaving scroll gestures to the
                // outer list.
                categoryViewHolder.itemList.setNestedScrollingEnabled(false);
                categoryViewHolder.itemList.setAdapter(multiTypeAdapter);


                // ClickDispatcher receives code 9 with the card holder and its family.
                categoryViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 9, categoryViewHolder, fontFamily));
                break;
            }
            default: {
                final FontHolder holder = (FontHolder) viewHolder;
                final FontItem font = (FontItem) fonts.get(i);
                // Normalises any casing of "text" to "Text"; for example, "TEXT" becomes "Text".
                if (font.getFontName().equalsIgnoreCase("Text"))
                    font.setFontName("Text");

                if (font.getFontUrl() != null && !font.getFontUrl().isEmpty()) {

                    String fileName = font.getFontUrl().substring(font.getFontUrl().lastIndexOf("/") + 1);

                    // TemplateState.searchText must be non-null here, since this block lies
                    // outside the try below.
                    String searchText = TemplateState.searchText;
                    String substring = searchText.substring(searchText.lastIndexOf("/") + 1);

                    if (fileName.equals(substring)) {
                        holder.text.setBackgroundResource(R.drawable.fontfragment_selected_fontbg);
                        int intText = ContextCompat.getColor(this.activity, R.color.white);
                        holder.text.setTextColor(intText);
                    } else {
                        holder.text.setBackgroundResource(R.drawable.bg_transparent);
                        int intText = ContextCompat.getColor(this.activity, R.color.color_unselect);
                        holder.text.setTextColor(intText);
                    }
                }

                try {
                    final Typeface typeface = font.getTypeface();
                    if (typeface != null) {
                        holder.text.setTypeface(font.getTypeface());
                    } else {

                        // Loaded once and cached on the item, as in viewType 0.
                        Typeface typeface1 = loadTypefaceOrDefault(this.activity, font.getFontUrl());

                        font.getFontUrl();
                        if (typeface1 != null) {
                            holder.text.setTypeface(typeface1);
                            font.setTypeface(typeface1);
                        }
                    }
                } catch (final Throwable e) {
                    e.printStackTrace();
                }
                // Same end-margin rule as viewType 0, but applied to the whole row view instead of
                // the label.
                if (compact) {
                    holder.text.setText(font.getFontName());
                    int intPixels = Math.round(20.0F * this.activity.getResources().getDisplayMetrics().density);
                    if (i == 0 && i == fonts.size() - 1 && holder.text.getVisibility() == View.VISIBLE) {
                        setViewMargins(holder.itemView, intPixels, intPixels);
                    } else if (i == 0 && holder.text.getVisibility() == View.VISIBLE) {
                        setViewMargins(holder.itemView, intPixels, 0);
                    } else if (i == fonts.size() - 1 && holder.text.getVisibility() == View.VISIBLE) {
                        setViewMargins(holder.itemView, 0, intPixels);
                    } else {
                        setViewMargins(holder.itemView, 0, 0);
                    }
                }
                // ClickHandler5 receives the font, its holder, the position and code 3.
                holder.itemView.setOnClickListener(new ClickHandler5(this, font, holder, i, 3));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The layout follows this.viewType; the type argument is ignored.
        switch (this.viewType) {
            case 0: {
                View itemView = MiscUtils.inflateLayoutAttach(parent, R.layout.card_font_item, parent, false);
                LabelViewHolder fontNameHolder = new LabelViewHolder(itemView);
                fontNameHolder.label = itemView.findViewById(R.id.txtFontName);
                return fontNameHolder;
            }
            case 1: {
                // Inflated with attachToRoot false because the RecyclerView adds the row view to
                // itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_font_card_download, parent, false);
                FontDownloadViewHolder categoryViewHolder = new FontDownloadViewHolder(itemView);
                categoryViewHolder.iconView = itemView.findViewById(R.id.btnLayerThumb);
                categoryViewHolder.badgeView = itemView.findViewById(R.id.btnIndicator);
                categoryViewHolder.titleView = itemView.findViewById(R.id.txtFontFamilyName);
                categoryViewHolder.subtitleView = itemView.findViewById(R.id.txtFontFamilySize);
                categoryViewHolder.container = itemView.findViewById(R.id.linearExpandable);
                categoryViewHolder.itemList = itemView.findViewById(R.id.childRecyclerView);
                return categoryViewHolder;
            }
            default: {
                // Uses the same card_font_item layout as viewType 0, wrapped in a FontHolder.
                View itemView = MiscUtils.inflateLayoutAttach(parent, R.layout.card_font_item, parent, false);
                FontHolder holder = new FontHolder(itemView);
                holder.text = itemView.findViewById(R.id.txtFontName);
                return holder;
            }
        }
    }

}
