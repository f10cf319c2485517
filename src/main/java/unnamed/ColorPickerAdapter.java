/*
 * One RecyclerView adapter serves several colour and option pickers and a grid of saved design
 * cards; the adapterType fixed in each constructor picks the layouts, the binding and the click
 * wiring. In the colour lists, items holds Integer colours, and a null entry stands for the row of
 * static options (colour picker, canvas colour picker, none), which getItemViewType routes to its
 * own layout. selectedPosition is state that onBindViewHolder shares with selectPosition,
 * selectValue and resolveSelection: bind reads it to mark the chosen row, and those methods turn a
 * colour or a sentinel into an index without notifying the adapter, so rows change only when they
 * are rebound. Design cards (type 1) bind CardItem entries instead, load preview images through
 * the loader held in callback, and clear them when recycled.
 */
package unnamed;

import com.bumptech.glide.Priority;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.view.MaxHeightLinearLayout;
import com.ui.view.MyCardView;

import java.util.ArrayList;

/**
 * Every overridden callback switches on adapterType, so a change to one picker must stay inside
 * that picker's case in each switch, because the cases share the same fields.
 */
public final class ColorPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder compares viewType only with VIEW_TYPE_COLOR. getItemViewType returns 0
     * for a non-null item and 1 for a null one, so the value 1 always leads to the static-options
     * layout.
     */
    public static final int VIEW_TYPE_COLOR       = 0;
    public static final int VIEW_TYPE_STATIC      = 0;
    public static final int VIEW_TYPE_PLACEHOLDER = 0;

    /**
     * Chosen once in a constructor and never reassigned. Cases 0 to 8 have their own branches, and
     * any other value takes the default branches.
     */
    public final  int          adapterType;
    /**
     * Holds the handler passed in for types 0 and 5, the ColorPickerHost for type 2, and the
     * Activity for types 1 and 3. Type 1 casts it back to Activity for margin and max-height
     * sizing, so there it must be an Activity.
     */
    public        Object       context;
    /**
     * Holds the Activity for type 2, the CallbackDispatcher4 for type 3 and the AppStateManager
     * image loader for type 1. Type 1 casts it to both ImageLoader and AppStateManager when it
     * loads and clears previews.
     */
    public        Object       callback;
    /**
     * For colour pickers, the entries are Integer colours plus null entries that mark the
     * static-options row; bind unboxes non-null entries with an (Integer) cast. For type 1, each
     * entry is a CardItem.
     */
    public        ArrayList    items;
    /**
     * Stored by onAttachedToRecyclerView for every type except 1, so that highlightSelected can
     * find the live holder at selectedPosition. It stays null until the adapter is attached.
     */
    public        Object       recyclerView;
    /**
     * For colour pickers, it is the adapter index of the selected swatch: -1 means no swatch is
     * selected (or "none" is chosen in types 6, 8 and default), and -2 means the static row is
     * selected in types 0 and 5. For type 1, it holds the screen width, which bind passes as the
     * max-height argument.
     */
    public        int          selectedPosition;
    /**
     * For type 1, it is the Boolean preview state written by the page loop in bind and read right
     * after it. For type 2, it starts as ConfigManager's selectedValue. resolveSelection sets it
     * to null for every type except 6.
     */
    public        Object       pendingFlag;

    /**
     * Only adapterType is set here, so items, context and callback stay null and selectedPosition
     * stays 0 until they are assigned.
     */
    public ColorPickerAdapter(int adapterType) {
        super();
        this.adapterType = adapterType;
    }

    // ── Type 0: background_blend_color_list / sticker_color_static_options ──
    public ColorPickerAdapter(ArrayList items,
                              MultiTypeHandler ctx) {
        super();
        this.adapterType = 0;
        new ArrayList<>();
        // -2 makes the static-options row, not a swatch, show as selected when the list first
        // binds.
        this.selectedPosition = -2;
        this.context = ctx;
        this.items = items;
    }

    // ── Type 2: ob_cs_bg_color_list / ob_cs_bg_static_options ──
    public ColorPickerAdapter(Activity activity,
                              ArrayList items,
                              ColorPickerHost ctx) {
        super();
        this.adapterType = 2;
        // Type 2 starts with index 0 selected, so the first row is highlighted on first bind.
        this.selectedPosition = 0;
        this.callback = activity;
        this.items = items;
        this.context = ctx;
        // The value is read from the ConfigManager singleton once, when the adapter is built, and
        // is not refreshed later.
        this.pendingFlag = ConfigManager.getInstance().selectedValue;
    }

    // ── Type 3: ob_drawing_background_bg_color_list / ob_drawing_background_bg_static_options ──
    public ColorPickerAdapter(Activity activity, ArrayList items,
                              CallbackDispatcher4 ctx) {
        super();
        this.adapterType = 3;
        // -1 matches no adapter index, so type 3 starts with no swatch marked.
        this.selectedPosition = -1;
        this.context = activity;
        this.callback = ctx;
        this.items = items;
    }

    // ── Type 5: background_bg_color_list / sticker_color_static_options ──
    public ColorPickerAdapter(ArrayList items,
                              ClickHandler4 ctx) {
        super();
        this.adapterType = 5;
        new ArrayList<>();
        // Like type 0, type 5 starts with the static row selected, through the -2 sentinel.
        this.selectedPosition = -2;
        this.context = ctx;
        this.items = items;
    }

    // ── Type 1: my-design image cards ──
    public ColorPickerAdapter(AppStateManager loader, Activity activity,
                              ArrayList items) {
        super();
        this.adapterType = 1;
        new ArrayList<>();
        // Starts as FALSE. Bind overwrites it for each card before reading it.
        this.pendingFlag = Boolean.FALSE;
        this.context = activity;
        this.callback = loader;
        this.items = items;
        items.size();
        // The screen width of the activity is kept in selectedPosition, and bind hands it to
        // applyMaxHeight for every card. For this type the field is not a list index.
        this.selectedPosition = ActivityUtils2.getScreenWidth(activity);
    }

    /**
     * The static-options rows are null entries inside items, not extra rows, so every branch
     * returns items.size() unchanged. An empty list gives 0 rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.adapterType) {
            case 0:
                ArrayList list = this.items;
                list.size();
                return list.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * The null test turns a null entry into view type 1 (static options) and anything else into 0
     * (swatch). Example: items [null, 0xFFFF0000, 0xFF00FF00] gives types 1, 0, 0.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.adapterType) {
            case 0:
                return this.items.get(position) == null ? 1 : 0;
            case 1:
                // Design cards have a single layout, so type 1 never asks for the null test.
                return VIEW_TYPE_COLOR;
            case 2:
                return this.items.get(position) == null ? 1 : 0;
            case 3:
                return this.items.get(position) == null ? 1 : 0;
            case 4:
                return this.items.get(position) == null ? 1 : 0;
            case 5:
                return this.items.get(position) == null ? 1 : 0;
            case 6:
                return this.items.get(position) == null ? 1 : 0;
            case 7:
                return this.items.get(position) == null ? 1 : 0;
            case 8:
                return this.items.get(position) == null ? 1 : 0;
            default:
                return this.items.get(position) == null ? 1 : 0;
        }
    }

    /**
     * Only type 1 does extra work here; other types just defer to the superclass.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.adapterType) {
            case 1:
                super.onViewRecycled(holder);
                // The loader is told to clear the front image of the recycled card, so that an
                // image still being loaded for its old position does not land on the next card
                // bound to this holder.
                if (holder instanceof DesignCardViewHolder) {
                    DesignCardViewHolder h = (DesignCardViewHolder) holder;
                    com.google.android.material.imageview.ShapeableImageView frontImg =
                            h.binding.frontImage;
                    ((AppStateManager) (ImageLoader) callback).clearImage(frontImg);
                }
                break;
            default:
                super.onViewRecycled(holder);
                break;
        }
    }

    /**
     * The RecyclerView is kept so that highlightSelected can look up holders by adapter position.
     * Type 1 does not store it, so for design cards the field stays null.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.adapterType) {
            case 0:
                this.recyclerView = recyclerView;
                break;
            case 2:
                this.recyclerView = recyclerView;
                break;
            case 3:
                this.recyclerView = recyclerView;
                break;
            case 4:
                this.recyclerView = recyclerView;
                break;
            case 5:
                this.recyclerView = recyclerView;
                break;
            case 6:
                this.recyclerView = recyclerView;
                break;
            case 7:
                this.recyclerView = recyclerView;
                break;
            case 8:
                this.recyclerView = recyclerView;
                break;
            case 9:
                this.recyclerView = recyclerView;
                break;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                break;
        }
    }

    /**
     * Swatch rows (viewType 0) and static-option rows get different layouts for each adapterType.
     * Some holders are built by their own constructors, while others have their child views looked
     * up here and assigned to holder fields before the holder is returned.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.adapterType) {
            case 0: {
                // A null entry becomes view type 1, so it fails this test and gets the sticker
                // static-options row instead of a swatch.
                if (viewType == VIEW_TYPE_COLOR) {
                    View v1 = MiscUtils.inflateLayout(parent,
                            R.layout.background_blend_color_list, null);
                    return new BackgroundColorViewHolder(v1);
                }
                View v = MiscUtils.inflateLayout(parent,
                        R.layout.sticker_color_static_options, null);
                return new ColorPickerViewHolder3(v);
            }
            case 1: {
                if (viewType == VIEW_TYPE_COLOR) {
                    // The card layout is inflated with parent supplied but not attached, so
                    // RecyclerView can attach it later while parent still shapes its layout
                    // params.
                    View viewBinding = MiscUtils.inflateLayoutAttach(parent, R.layout.card_mydesign_img_new, parent, false);
                    // missingId always holds the id about to be looked up. When a lookup returns
                    // null, the nested ifs fall through and the exception message uses the id that
                    // failed.
                    int missingId = R.id.btnMenu;
                    LinearLayout btnMenu = ViewBindings.findChildViewById(viewBinding, R.id.btnMenu);
                    // Each child lookup must succeed before the next one runs, so the first absent
                    // view stops the chain.
                    if (btnMenu != null) {
                        missingId = R.id.card_view;
                        MaterialCardView cardViewChild = ViewBindings.findChildViewById(viewBinding, R.id.card_view);
                        if (cardViewChild != null) {
                            missingId = R.id.clickView;
                            MaxHeightLinearLayout clickView = ViewBindings.findChildViewById(viewBinding, R.id.clickView);
                            if (clickView != null) {
                                missingId = R.id.frontCard;
                                com.google.android.material.imageview.ShapeableImageView frontCard = ViewBindings.findChildViewById(viewBinding, R.id.frontCard);
                                if (frontCard != null) {
                                    missingId = R.id.ic_preview_failed;
                                    com.google.android.material.imageview.ShapeableImageView icPreviewFailed = ViewBindings.findChildViewById(viewBinding, R.id.ic_preview_failed);
                                    if (icPreviewFailed != null) {
                                        missingId = R.id.imgPlaceHolder;
                                        com.google.android.material.imageview.ShapeableImageView imgPlaceHolder = ViewBindings.findChildViewById(viewBinding, R.id.imgPlaceHolder);
                                        if (imgPlaceHolder != null) {
                                            missingId = R.id.imgPreviewFailed;
                                            RelativeLayout imgPreviewFailed = ViewBindings.findChildViewById(viewBinding, R.id.imgPreviewFailed);
                                            if (imgPreviewFailed != null) {
                                                missingId = R.id.layPdfLabel;
                                                LinearLayout layPdfLabel = ViewBindings.findChildViewById(viewBinding, R.id.layPdfLabel);
                                                if (layPdfLabel != null) {
                                                    missingId = R.id.layPreviewNotGenerate;
                                                    RelativeLayout layPreviewNotGenerate = ViewBindings.findChildViewById(viewBinding, R.id.layPreviewNotGenerate);
                                                    if (layPreviewNotGenerate != null) {
                                                        missingId = R.id.layoutFHostFront;
                                                        MyCardView layoutFHostFront = ViewBindings.findChildViewById(viewBinding, R.id.layoutFHostFront);
                                                        if (layoutFHostFront != null) {
                                                            // The root of card_mydesign_img_new is cast to
                                                            // MaterialCardView, so the layout must keep a
                                                            // MaterialCardView as its root element.
                                                            MaterialCardView root = (MaterialCardView) viewBinding;
                                                            missingId = R.id.proLabel;
                                                            MaterialTextView proLabel = ViewBindings.findChildViewById(viewBinding, R.id.proLabel);
                                                            if (proLabel != null) {
                                                                missingId = R.id.progressBar;
                                                                ProgressBar progressBar = ViewBindings.findChildViewById(viewBinding, R.id.progressBar);
                                                                if (progressBar != null) {
                                                                    missingId = R.id.totalNoOfPages;
                                                                    MaterialTextView totalNoOfPages = ViewBindings.findChildViewById(viewBinding, R.id.totalNoOfPages);
                                                                    if (totalNoOfPages != null) {
                                                                        missingId = R.id.txt_preview_failed;
                                                                        MaterialTextView txtPreviewFailed = ViewBindings.findChildViewById(viewBinding, R.id.txt_preview_failed);
                                                                        if (txtPreviewFailed != null) {
                                                                            // The binding is built only after every required
                                                                            // child has been found, so a DesignCardViewHolder
                                                                            // never holds a half-filled binding.
                                                                            CardBinding binding =
                                                                                    new CardBinding(root, btnMenu, clickView, frontCard, imgPlaceHolder, imgPreviewFailed, layPdfLabel, layPreviewNotGenerate, layoutFHostFront, root, proLabel, progressBar);
                                                                            return new DesignCardViewHolder(this,
                                                                                    binding);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when some lookup above returned null. getResourceName turns
                    // missingId into its resource name, so the exception names the absent view.
                    String id = viewBinding.getResources().getResourceName(missingId);
                    NullPointerException exception = new NullPointerException("Missing required view with ID: " + id);
                    throw exception;
                }
                break;
            }
            case 2: {
                // For type 2, inflation goes through LayoutInflater directly, using the parent's
                // context, not through MiscUtils.
                if (viewType == VIEW_TYPE_COLOR) {
                    View v2 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.ob_cs_bg_color_list, null);
                    return new ShapeCropColorViewHolder(v2);
                }
                ConfigManager.getInstance().getClass();
                View v3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ob_cs_bg_static_options, null);
                return new ShapeCropOptionsViewHolder(v3);
            }
            case 3: {
                if (viewType == VIEW_TYPE_COLOR) {
                    View v4 = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.ob_drawing_background_bg_color_list, null);
                    // The holder is built first, and its card, colour layout, check icon and
                    // selection image are assigned from the inflated view afterwards. Bind treats
                    // a null colour layout or check icon as a reason to skip the selection
                    // display.
                    ColorItemViewHolder h = new ColorItemViewHolder(v4);
                    h.cardView = v4.findViewById(R.id.color_picker_view);
                    h.colorLayout = v4.findViewById(R.id.layColor);
                    h.selectedIcon = v4.findViewById(R.id.imgSelectRight);
                    h.selectionImage = v4.findViewById(R.id.imgSelection);
                    return h;
                }
                View v5 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ob_drawing_background_bg_static_options, null);
                return new ColorPickerViewHolder(v5);
            }
            case 4: {
                if (viewType == VIEW_TYPE_COLOR) {
                    View v6 = MiscUtils.inflateLayout(parent,
                            R.layout.background_bg_color_list, null);
                    // The swatch holder only needs the card and the selection image. Bind sets
                    // their background colour and visibility.
                    ColorCardViewHolder h = new ColorCardViewHolder(v6);
                    h.cardView = v6.findViewById(R.id.color_picker_view);
                    RelativeLayout layColor = v6.findViewById(R.id.layColor);
                    h.selectionImage = v6.findViewById(R.id.imgSelection);
                    return h;
                }
                View v7 = MiscUtils.inflateLayout(parent,
                        R.layout.sticker_color_static_options, null);
                return new ColorPickerViewHolder3(v7);
            }
            case 5: {
                if (viewType == VIEW_TYPE_COLOR) {
                    View v8 = MiscUtils.inflateLayout(parent,
                            R.layout.background_bg_color_list, null);
                    return new ColorViewHolder2(v8);
                }
                View v9 = MiscUtils.inflateLayout(parent,
                        R.layout.sticker_color_static_options, null);
                return new ColorPickerViewHolder3(v9);
            }
            case 6: {
                if (viewType == VIEW_TYPE_COLOR) {
                    View v10 = MiscUtils.inflateLayout(parent,
                            R.layout.text_background_bg_color_list, null);
                    TextCardViewHolder h = new TextCardViewHolder(v10);
                    h.cardView = v10.findViewById(R.id.color_picker_view);
                    RelativeLayout layColor = v10.findViewById(R.id.layColor);
                    h.selectionImage = v10.findViewById(R.id.imgSelection);
                    return h;
                }
                View v11 = MiscUtils.inflateLayout(parent,
                        R.layout.sticker_color_static_options, null);
                // The static row for type 6 records the selection image and the none button,
                // because bind shows "none" as selected when selectedPosition is -1.
                TextStaticViewHolder h = new TextStaticViewHolder(v11);
                h.selectionImage = v11.findViewById(R.id.imgSelection);
                h.colorPickerCard = v11.findViewById(R.id.cardColorPicker);
                h.canvasColorPickerCard = v11.findViewById(R.id.cardCanvasColorPicker);
                h.blendNoneButton = v11.findViewById(R.id.btnBlendNone);
                RelativeLayout cardNone = v11.findViewById(R.id.cardNone);
                h.canvasColorProLabel = v11.findViewById(R.id.proLabelCanvasColorPicker);
                h.colorProLabel = v11.findViewById(R.id.proLabelColorPicker);
                return h;
            }
            case 7: {
                if (viewType == VIEW_TYPE_COLOR) {
                    View v12 = MiscUtils.inflateLayout(parent,
                            R.layout.background_bg_color_list, null);
                    CardViewHolder h = new CardViewHolder(v12);
                    h.cardView = v12.findViewById(R.id.color_picker_view);
                    RelativeLayout layColor = v12.findViewById(R.id.layColor);
                    h.imageView = v12.findViewById(R.id.imgSelection);
                    return h;
                }
                // Type 7 uses text_static_options, which has only the canvas colour picker and
                // colour picker cards. No none button is looked up for it.
                View v13 = MiscUtils.inflateLayout(parent,
                        R.layout.text_static_options, null);
                TextStaticCardViewHolder h = new TextStaticCardViewHolder(v13);
                h.colorPickerCard = v13.findViewById(R.id.cardColorPicker);
                h.canvasColorPickerCard = v13.findViewById(R.id.cardCanvasColorPicker);
                h.canvasColorProLabel = v13.findViewById(R.id.proLabelCanvasColorPicker);
                h.colorProLabel = v13.findViewById(R.id.proLabelColorPicker);
                return h;
            }
            case 8: {
                if (viewType == VIEW_TYPE_COLOR) {
                    View v14 = MiscUtils.inflateLayout(parent,
                            R.layout.background_bg_color_list, null);
                    FilterCardViewHolder h = new FilterCardViewHolder(v14);
                    h.cardView = v14.findViewById(R.id.color_picker_view);
                    RelativeLayout layColor = v14.findViewById(R.id.layColor);
                    h.selectionImage = v14.findViewById(R.id.imgSelection);
                    return h;
                }
                View v15 = MiscUtils.inflateLayout(parent,
                        R.layout.sticker_color_static_options, null);
                // For type 8, the cardNone container and the blend-none button are both hidden at
                // creation. Bind still sets their images and click listener.
                FilterViewHolder2 h = new FilterViewHolder2(v15);
                h.colorPickerCard = v15.findViewById(R.id.cardColorPicker);
                h.canvasColorPickerCard = v15.findViewById(R.id.cardCanvasColorPicker);
                h.blendNoneButton = v15.findViewById(R.id.btnBlendNone);
                RelativeLayout cardNone = v15.findViewById(R.id.cardNone);
                h.canvasColorProLabel = v15.findViewById(R.id.proLabelCanvasColorPicker);
                h.colorProLabel = v15.findViewById(R.id.proLabelColorPicker);
                // The null checks let a static layout without these views still be created.
                if (cardNone != null) {
                    cardNone.setVisibility(View.GONE);
                }
                if (h.blendNoneButton != null) {
                    h.blendNoneButton.setVisibility(View.GONE);
                }
                return h;
            }
            default: {
                if (viewType == VIEW_TYPE_COLOR) {
                    View v16 = MiscUtils.inflateLayout(parent,
                            R.layout.background_bg_color_list, null);
                    DefaultCardViewHolder h = new DefaultCardViewHolder(v16);
                    h.cardView = v16.findViewById(R.id.color_picker_view);
                    RelativeLayout layColor = v16.findViewById(R.id.layColor);
                    h.selectionImage = v16.findViewById(R.id.imgSelection);
                    return h;
                }
                View v17 = MiscUtils.inflateLayout(parent,
                        R.layout.sticker_color_static_options, null);
                DefaultStaticViewHolder h = new DefaultStaticViewHolder(v17);
                h.colorPickerCard = v17.findViewById(R.id.cardColorPicker);
                h.canvasColorPickerCard = v17.findViewById(R.id.cardCanvasColorPicker);
                h.canvasColorProLabel = v17.findViewById(R.id.proLabelCanvasColorPicker);
                h.colorProLabel = v17.findViewById(R.id.proLabelColorPicker);
                // The none controls are looked up through itemView, which is the same view as v17.
                // The none card is hidden at creation, and bind later only changes its background.
                h.blendNoneButton = h.itemView.findViewById(R.id.btnBlendNone);
                h.noneCard = h.itemView.findViewById(R.id.cardNone);
                h.noneCard.setVisibility(View.GONE);
                return h;
            }
        }
        return null;
    }

    /**
     * Each type binds swatches by painting the Integer colour and showing its selection mark when
     * selectedPosition equals the row's position; it binds the static row from sentinels and
     * purchase state. Click listeners are attached again on every bind, so a recycled holder never
     * keeps the listener of its old position.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.adapterType) {
            case 0: {
                if (holder instanceof BackgroundColorViewHolder) {
                    BackgroundColorViewHolder bh = (BackgroundColorViewHolder) holder;
                    // Unboxing needs a non-null entry. Null entries are already routed to the
                    // static holder by getItemViewType.
                    int color = (Integer) items.get(position);
                    bh.getClass();
                    bh.colorView.setBackgroundColor(color);
                    // Both the check mark and the indicator follow the same test, so exactly one
                    // swatch shows as selected when selectedPosition is a valid index, and none
                    // does when it is -2 or -1.
                    if (selectedPosition == position) {
                        bh.checkMark.setVisibility(View.VISIBLE);
                        bh.selectionIndicator.setVisibility(View.VISIBLE);
                    } else {
                        bh.checkMark.setVisibility(View.GONE);
                        bh.selectionIndicator.setVisibility(View.GONE);
                    }
                    // The check mark's listener is given this row's position, while the row
                    // listener gets the holder itself. The code passed (0 and 2) selects the
                    // action inside each shared listener class.
                    bh.checkMark.setOnClickListener(new PositionClickListener2(this,
                            position, 0));
                    bh.itemView.setOnClickListener(new MultiClickListener(2, this,
                            bh));
                } else {
                    ColorPickerViewHolder3 wo = (ColorPickerViewHolder3) holder;
                    // -2 is the sentinel that resolveSelection and the constructors use for the
                    // static row, so its selection image is shown only then.
                    if (selectedPosition == -2) {
                        wo.selectionImage.setVisibility(View.VISIBLE);
                    } else {
                        wo.selectionImage.setVisibility(View.GONE);
                    }
                    // The pro labels are touched only when both exist in the inflated layout. They
                    // are visible unless the pending list reports an ad-free state.
                    if (wo.colorProLabel != null && wo.canvasColorProLabel != null) {
                        if (!AppStateManager.getPendingList().isAdFree()) {
                            wo.colorProLabel.setVisibility(View.VISIBLE);
                            wo.canvasColorProLabel.setVisibility(View.VISIBLE);
                        } else {
                            wo.colorProLabel.setVisibility(View.GONE);
                            wo.canvasColorProLabel.setVisibility(View.GONE);
                        }
                    }
                    // The codes 0, 1 and 2 tell the shared OptionClickListener2 which static
                    // option was tapped: canvas colour, none or colour picker.
                    wo.canvasColorPickerCard.setOnClickListener(
                            new OptionClickListener2(this, 0));
                    wo.noneCard.setOnClickListener(
                            new OptionClickListener2(this, 1));
                    wo.colorPickerCard.setOnClickListener(
                            new OptionClickListener2(this, 2));
                }
                break;
            }
            case 1: {
                // Only a DesignCardViewHolder is bound, and only for a card with at least one
                // page, because size, preview and lock data all come from the first page.
                if (holder instanceof DesignCardViewHolder) {
                    DesignCardViewHolder h = (DesignCardViewHolder) holder;
                    CardItem cardData = (CardItem) items.get(position);
                    if (cardData != null
                            && cardData.getJsonListObjArrayList() != null
                            && cardData.getJsonListObjArrayList().size() > 0) {
                        DesignItem firstTemplate =
                                (DesignItem) cardData.getJsonListObjArrayList().get(0);
                        // The aspect ratio is width divided by height of the first page. Example:
                        // a 1080 by 1920 page gives 0.5625, and the raw sizes are passed along
                        // with it.
                        float width = firstTemplate.getWidth();
                        float height = firstTemplate.getHeight();
                        ColorPickerAdapter outer = h.adapter;
                        int selected = outer.selectedPosition;
                        CardBinding b = h.binding;
                        // selected here is the screen width stored by the type 1 constructor, not
                        // a list index.
                        b.previewRenderer.applyMaxHeight((Activity) outer.context, selected);
                        b.aspectSizer.setAspectRatio(width / height, width, height);
                        // Export type 0 hides the badge, and any other export type shows it.
                        if (cardData.getExportType() == 0) {
                            b.proBadge.setVisibility(View.GONE);
                        } else {
                            b.proBadge.setVisibility(View.VISIBLE);
                        }

                        // Stops at the first page whose original preview is missing
                        Boolean allPreview = true;
                        // A page with a null or TRUE preview flag counts as having its preview,
                        // and the first FALSE ends the loop. Example: pages flagged TRUE, null,
                        // FALSE, TRUE leave pendingFlag FALSE after the third page.
                        for (DesignItem tmpl : cardData.getJsonListObjArrayList()) {
                            if (tmpl.getPreviewOriginal() == null
                                    || tmpl.getPreviewOriginal()) {
                                allPreview = true;
                            } else {
                                allPreview = false;
                            }
                            this.pendingFlag = allPreview;
                            // The identity test works because assigning the literal false
                            // autoboxes to the cached Boolean.FALSE instance.
                            if (Boolean.FALSE == allPreview) {
                                break;
                            }
                        }

                        // pendingFlag is a field shared by all cards, so it must be read right
                        // after the loop for this card, before any other bind overwrites it.
                        Boolean previewFlag = (Boolean) this.pendingFlag;
                        View placeholder = b.placeholderView;
                        View frontCard = b.frontView;
                        MaterialCardView cardView = b.cardView;
                        // When a preview is missing, the front card is shown on a white, raised
                        // card with compat padding. Otherwise the card is flat and transparent,
                        // with front and placeholder hidden, so the loaded preview shows alone.
                        if (previewFlag != null && !previewFlag) {
                            boolean allTrue = true;
                            frontCard.setVisibility(View.VISIBLE);
                            cardView.setCardElevation(6.0F);
                            cardView.setRadius(6.0F);
                            cardView.setCardBackgroundColor(Color.WHITE);
                            cardView.setUseCompatPadding(allTrue);
                        } else {
                            frontCard.setVisibility(View.GONE);
                            placeholder.setVisibility(View.GONE);
                            cardView.setCardElevation(0.0F);
                            cardView.setRadius(6.0F);
                            cardView.setCardBackgroundColor(Color.TRANSPARENT);
                            cardView.setUseCompatPadding(false);
                        }

                        // An empty sample image string is treated like null, so it takes the
                        // placeholder branch.
                        String imgUrl = null;
                        if (firstTemplate.getSampleImg() != null
                                && firstTemplate.getSampleImg().length() > 0) {
                            imgUrl = firstTemplate.getSampleImg();
                        }
                        // With a sample image, the loader fetches it into the front image at 1080
                        // by 1080 with Glide's IMMEDIATE priority. Without one, the preview-failed
                        // view is hidden and the placeholder and front card are shown.
                        if (imgUrl != null) {
                            try {
                                AppStateManager e = (AppStateManager) (ImageLoader) callback;
                                ShapeableImageView targetImg = b.frontImage;
                                // The same value is passed for both width and height, so the
                                // requested size is square whatever the page's aspect ratio.
                                int imgSize = 1080;
                                ImageCallback listener =
                                        new ImageCallback(h, 10);
                                Priority priority = Priority.IMMEDIATE;
                                e.loadImageSized(targetImg, imgUrl, listener,
                                        imgSize, imgSize, priority);
                            } catch (Throwable ignored) {
                                // a failed preview load leaves the card as it is
                            }
                        } else {
                            b.previewFailedView.setVisibility(View.GONE);
                            placeholder.setVisibility(View.VISIBLE);
                            frontCard.setVisibility(View.VISIBLE);
                        }

                        // The lock badge is shown only when isFree is exactly 0 and the pending
                        // list is not ad-free. A null isFree counts as unlocked.
                        Integer isFree = firstTemplate.getIsFree();
                        if (isFree != null && firstTemplate.getIsFree().intValue() == 0
                                && !AppStateManager.getPendingList().isAdFree()) {
                            b.lockBadge.setVisibility(View.VISIBLE);
                        } else {
                            b.lockBadge.setVisibility(View.GONE);
                        }

                        // Both sizes are converted from dp through ActivityUtils2 and then cut to
                        // int when the margins are set.
                        float bottomMargin = ActivityUtils2.dpToPx((Activity) this.context, 95.0F);
                        float margin = ActivityUtils2.dpToPx((Activity) this.context, 5.0F);
                        // Only the last card gets the large bottom margin. The else branch resets
                        // it to the small margin, because a holder that once showed the last item
                        // is recycled with its layout params unchanged.
                        if (position == items.size() - 1) {
                            if (h.itemView.getLayoutParams()
                                    instanceof ViewGroup.MarginLayoutParams) {
                                ViewGroup.MarginLayoutParams p =
                                        (ViewGroup.MarginLayoutParams) h.itemView.getLayoutParams();
                                p.setMargins((int) margin, (int) margin, (int) margin,
                                        (int) bottomMargin);
                                h.itemView.requestLayout();
                            }
                        } else if (h.itemView.getLayoutParams()
                                instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams p =
                                    (ViewGroup.MarginLayoutParams) h.itemView.getLayoutParams();
                            p.setMargins((int) margin, (int) margin, (int) margin, (int) margin);
                            h.itemView.requestLayout();
                        }

                        // The row tap carries the card data, the menu button and the long press
                        // carry the holder, and codes 4, 12 and 2 select the actions in the shared
                        // listener classes.
                        h.itemView.setOnClickListener(new ClickDispatcher(this,
                                4, h, cardData));
                        MultiClickListener mc = new MultiClickListener(12, this, h);
                        b.menuButton.setOnClickListener(mc);
                        h.itemView.setOnLongClickListener(new LongClickListener(this,
                                h, 2));
                    }
                }
                break;
            }
            case 2: {
                // Type 2 marks selection by swapping border drawables and showing a check icon,
                // not by hiding views. Every bind sets both borders, so a recycled row never keeps
                // a stale border.
                if (holder instanceof ShapeCropColorViewHolder) {
                    ShapeCropColorViewHolder ch2 = (ShapeCropColorViewHolder) holder;
                    int color = (Integer) items.get(position);
                    ch2.colorCard.setCardBackgroundColor(color);
                    if (selectedPosition == position) {
                        ch2.selectedBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border);
                        ch2.unselectedBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_disselected);
                        ch2.checkIcon.setVisibility(View.VISIBLE);
                    } else {
                        ch2.selectedBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border_white_2_radius);
                        ch2.checkIcon.setVisibility(View.GONE);
                        ch2.unselectedBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_default);
                    }
                    // The listener gets this row's position and holder, and code 5 selects the
                    // swatch action in ClickHandler.
                    ch2.itemView.setOnClickListener(new ClickHandler(this,
                            position, ch2, 5));
                } else {
                    ShapeCropOptionsViewHolder ch3 = (ShapeCropOptionsViewHolder) holder;
                    // When ConfigManager reports a purchase, both pro labels are hidden. Otherwise
                    // their visibility follows showProBadge.
                    if (!ConfigManager.getInstance().isPurchased) {
                        if (ConfigManager.getInstance().showProBadge) {
                            ch3.proLabelCanvasColorPicker.setVisibility(View.VISIBLE);
                            ch3.proLabelSolidColorPicker.setVisibility(View.VISIBLE);
                        } else {
                            ch3.proLabelCanvasColorPicker.setVisibility(View.GONE);
                            ch3.proLabelSolidColorPicker.setVisibility(View.GONE);
                        }
                    } else if (!ConfigManager.getInstance().isPurchased) {
                        ch3.proLabelCanvasColorPicker.setVisibility(View.VISIBLE);
                        ch3.proLabelSolidColorPicker.setVisibility(View.VISIBLE);
                    } else {
                        ch3.proLabelCanvasColorPicker.setVisibility(View.GONE);
                        ch3.proLabelSolidColorPicker.setVisibility(View.GONE);
                    }
                    // The static row is highlighted with the selected border when selectedPosition
                    // points at its own index.
                    if (selectedPosition == position) {
                        ch3.cardCanvasColorPicker.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border);
                        ch3.layTransBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_disselected);
                    } else {
                        ch3.cardCanvasColorPicker.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border_white_2_radius);
                        ch3.layTransBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_default);
                    }
                    // The transparent option has two tap targets: the card through
                    // PaletteClickListener code 0, and its selector through ClickHandler code 6
                    // with this position.
                    ch3.cardTrans.setOnClickListener(
                            new PaletteClickListener(this, 0));
                    ch3.laySelectTransColor.setOnClickListener(
                            new ClickHandler(this, position, ch3, 6));
                    ch3.cardColorPicker.setOnClickListener(
                            new PaletteClickListener(this, 1));
                }
                break;
            }
            case 3: {
                // The check icon and selection image are updated only when the colour layout and
                // check icon were found at creation.
                if (holder instanceof ColorItemViewHolder) {
                    ColorItemViewHolder ch4 = (ColorItemViewHolder) holder;
                    int color = (Integer) items.get(position);
                    ch4.getClass();
                    ch4.cardView.setCardBackgroundColor(color);
                    if (ch4.colorLayout != null && ch4.selectedIcon != null) {
                        if (selectedPosition == position) {
                            ch4.selectedIcon.setVisibility(View.VISIBLE);
                            ch4.selectionImage.setVisibility(View.VISIBLE);
                        } else {
                            ch4.selectedIcon.setVisibility(View.GONE);
                            ch4.selectionImage.setVisibility(View.GONE);
                        }
                    }
                    // Code 18 selects the type 3 swatch action inside MultiClickListener.
                    ch4.itemView.setOnClickListener(new MultiClickListener(18, this, ch4));
                } else {
                    ColorPickerViewHolder wq = (ColorPickerViewHolder) holder;
                    wq.canvasColorCard.setOnClickListener(
                            new StaticOptionClickListener(this, wq, 0));
                    wq.colorCard.setOnClickListener(
                            new StaticOptionClickListener(this, wq, 1));
                    // For type 3, purchase state comes from AppState's isPurchased flag, not from
                    // the ad-free check used by the other types. Both labels must exist before
                    // either is changed.
                    if (AppState.getInstance().isPurchased) {
                        if (wq.canvasProLabel != null && wq.proLabel != null) {
                            wq.canvasProLabel.setVisibility(View.GONE);
                            wq.proLabel.setVisibility(View.GONE);
                        }
                    } else if (wq.canvasProLabel != null && wq.proLabel != null) {
                        wq.canvasProLabel.setVisibility(View.VISIBLE);
                        wq.proLabel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 4: {
                // Type 4 swatches show only a selection image for the index in selectedPosition,
                // and code 24 picks their MultiClickListener action.
                if (holder instanceof ColorCardViewHolder) {
                    ColorCardViewHolder ch5 = (ColorCardViewHolder) holder;
                    int color = (Integer) items.get(position);
                    ch5.getClass();
                    ch5.cardView.setCardBackgroundColor(color);
                    if (selectedPosition == position) {
                        ch5.selectionImage.setVisibility(View.VISIBLE);
                    } else {
                        ch5.selectionImage.setVisibility(View.GONE);
                    }
                    ch5.itemView.setOnClickListener(new MultiClickListener(24, this, ch5));
                } else {
                    // The type 4 static row has no selection state of its own; bind only sets pro
                    // labels and wires codes 0, 1 and 2 to colour picker, canvas colour picker and
                    // none.
                    ColorPickerViewHolder3 wy = (ColorPickerViewHolder3) holder;
                    if (wy.colorProLabel != null && wy.canvasColorProLabel != null) {
                        if (!AppStateManager.getPendingList().isAdFree()) {
                            wy.colorProLabel.setVisibility(View.VISIBLE);
                            wy.canvasColorProLabel.setVisibility(View.VISIBLE);
                        } else {
                            wy.colorProLabel.setVisibility(View.GONE);
                            wy.canvasColorProLabel.setVisibility(View.GONE);
                        }
                    }
                    wy.colorPickerCard.setOnClickListener(
                            new ColorStaticClickListener(this, 0));
                    wy.canvasColorPickerCard.setOnClickListener(
                            new ColorStaticClickListener(this, 1));
                    wy.noneCard.setOnClickListener(
                            new ColorStaticClickListener(this, 2));
                }
                break;
            }
            case 5: {
                // Type 5 repeats type 0's pattern, with the swatch indicator keyed to position and
                // MultiClickListener code 28.
                if (holder instanceof ColorViewHolder2) {
                    ColorViewHolder2 ch6 = (ColorViewHolder2) holder;
                    int color = (Integer) items.get(position);
                    ch6.getClass();
                    ch6.colorPickerView.setCardBackgroundColor(color);
                    if (selectedPosition == position) {
                        ch6.selectionIndicator.setVisibility(View.VISIBLE);
                    } else {
                        ch6.selectionIndicator.setVisibility(View.GONE);
                    }
                    ch6.itemView.setOnClickListener(new MultiClickListener(28, this, ch6));
                } else {
                    ColorPickerViewHolder3 wz = (ColorPickerViewHolder3) holder;
                    // As in type 0, -2 marks the static row as selected.
                    if (selectedPosition == -2) {
                        wz.selectionImage.setVisibility(View.VISIBLE);
                    } else {
                        wz.selectionImage.setVisibility(View.GONE);
                    }
                    if (wz.canvasColorProLabel != null && wz.colorProLabel != null) {
                        if (!AppStateManager.getPendingList().isAdFree()) {
                            wz.canvasColorProLabel.setVisibility(View.VISIBLE);
                            wz.colorProLabel.setVisibility(View.VISIBLE);
                        } else {
                            wz.canvasColorProLabel.setVisibility(View.GONE);
                            wz.colorProLabel.setVisibility(View.GONE);
                        }
                    }
                    wz.canvasColorPickerCard.setOnClickListener(
                            new BackgroundClickListener(this, 0));
                    wz.noneCard.setOnClickListener(
                            new BackgroundClickListener(this, 1));
                    wz.colorPickerCard.setOnClickListener(
                            new BackgroundClickListener(this, 2));
                }
                break;
            }
            case 6: {
                // The swatch colour is set here, and the full bind below sets it again along with
                // selection and the click handler.
                if (holder instanceof TextCardViewHolder) {
                    TextCardViewHolder ch7 = (TextCardViewHolder) holder;
                    int color = (Integer) items.get(position);
                    ch7.cardView.setCardBackgroundColor(color);
                }
                if (holder instanceof TextCardViewHolder) {
                    TextCardViewHolder ch7 = (TextCardViewHolder) holder;
                    int color = (Integer) items.get(position);
                    ch7.cardView.setCardBackgroundColor(color);
                    if (selectedPosition == position) {
                        ch7.selectionImage.setVisibility(View.VISIBLE);
                    } else {
                        ch7.selectionImage.setVisibility(View.GONE);
                    }
                    ch7.itemView.setOnClickListener(new ClickHandler6(0,
                            this, ch7));
                } else {
                    TextStaticViewHolder w = (TextStaticViewHolder) holder;
                    if (w.canvasColorProLabel != null && w.colorProLabel != null) {
                        if (!AppStateManager.getPendingList().isAdFree()) {
                            w.canvasColorProLabel.setVisibility(View.VISIBLE);
                            w.colorProLabel.setVisibility(View.VISIBLE);
                        } else {
                            w.canvasColorProLabel.setVisibility(View.GONE);
                            w.colorProLabel.setVisibility(View.GONE);
                        }
                    }
                    // For type 6, -1 is the "none" choice, so the static row shows its selection
                    // image only then. resolveSelection keeps -1 for this type.
                    if (selectedPosition == -1) {
                        w.selectionImage.setVisibility(View.VISIBLE);
                    } else {
                        w.selectionImage.setVisibility(View.GONE);
                    }
                    // Codes 0, 1 and 2 map to canvas colour picker, none and colour picker inside
                    // TextStaticClickListener.
                    w.canvasColorPickerCard.setOnClickListener(
                            new TextStaticClickListener(this, 0));
                    w.blendNoneButton.setOnClickListener(
                            new TextStaticClickListener(this, 1));
                    w.colorPickerCard.setOnClickListener(
                            new TextStaticClickListener(this, 2));
                }
                break;
            }
            case 7: {
                // Type 7 swatches keep their selection image in the holder's imageView field, and
                // ClickHandler6 code 1 selects their action.
                if (holder instanceof CardViewHolder) {
                    CardViewHolder ch8 = (CardViewHolder) holder;
                    int color = (Integer) items.get(position);
                    ch8.getClass();
                    ch8.cardView.setCardBackgroundColor(color);
                    if (selectedPosition == position) {
                        ch8.imageView.setVisibility(View.VISIBLE);
                    } else {
                        ch8.imageView.setVisibility(View.GONE);
                    }
                    ch8.itemView.setOnClickListener(new ClickHandler6(1,
                            this, ch8));
                } else {
                    // Type 7's static row has only two options, so only codes 0 and 1 are wired.
                    TextStaticCardViewHolder pk = (TextStaticCardViewHolder) holder;
                    if (pk.canvasColorProLabel != null && pk.colorProLabel != null) {
                        if (!AppStateManager.getPendingList().isAdFree()) {
                            pk.canvasColorProLabel.setVisibility(View.VISIBLE);
                            pk.colorProLabel.setVisibility(View.VISIBLE);
                        } else {
                            pk.canvasColorProLabel.setVisibility(View.GONE);
                            pk.colorProLabel.setVisibility(View.GONE);
                        }
                    }
                    pk.canvasColorPickerCard.setOnClickListener(
                            new TextColorOptionClickListener(this, 0));
                    pk.colorPickerCard.setOnClickListener(
                            new TextColorOptionClickListener(this, 1));
                }
                break;
            }
            case 8: {
                // Type 8 swatches use ClickHandler6 code 3.
                if (holder instanceof FilterCardViewHolder) {
                    FilterCardViewHolder ch9 = (FilterCardViewHolder) holder;
                    int color = (Integer) items.get(position);
                    ch9.getClass();
                    ch9.cardView.setCardBackgroundColor(color);
                    if (selectedPosition == position) {
                        ch9.selectionImage.setVisibility(View.VISIBLE);
                    } else {
                        ch9.selectionImage.setVisibility(View.GONE);
                    }
                    ch9.itemView.setOnClickListener(new ClickHandler6(3,
                            this, ch9));
                } else {
                    FilterViewHolder2 nl = (FilterViewHolder2) holder;
                    if (nl.canvasColorProLabel != null && nl.colorProLabel != null) {
                        if (!AppStateManager.getPendingList().isAdFree()) {
                            nl.canvasColorProLabel.setVisibility(View.VISIBLE);
                            nl.colorProLabel.setVisibility(View.VISIBLE);
                        } else {
                            nl.canvasColorProLabel.setVisibility(View.GONE);
                            nl.colorProLabel.setVisibility(View.GONE);
                        }
                    }
                    // The none button's icon, not a separate image, shows the -1 "none" selection
                    // for type 8.
                    if (selectedPosition == -1) {
                        nl.blendNoneButton.setImageResource(R.drawable.ic_blend_none_selected);
                    } else {
                        nl.blendNoneButton.setImageResource(R.drawable.ic_filter_none);
                    }
                    // Codes 0, 1 and 2 map to canvas colour picker, none and colour picker inside
                    // NewFiltersListener.
                    nl.canvasColorPickerCard.setOnClickListener(
                            new NewFiltersListener(this, 0));
                    nl.blendNoneButton.setOnClickListener(
                            new NewFiltersListener(this, 1));
                    nl.colorPickerCard.setOnClickListener(
                            new NewFiltersListener(this, 2));
                }
                break;
            }
            default: {
                // Any adapterType outside 0 to 8 binds here, and its swatches use ClickHandler6
                // code 4.
                if (holder instanceof DefaultCardViewHolder) {
                    DefaultCardViewHolder ca = (DefaultCardViewHolder) holder;
                    int color = (Integer) items.get(position);
                    ca.getClass();
                    ca.cardView.setCardBackgroundColor(color);
                    if (selectedPosition == position) {
                        ca.selectionImage.setVisibility(View.VISIBLE);
                    } else {
                        ca.selectionImage.setVisibility(View.GONE);
                    }
                    ca.itemView.setOnClickListener(new ClickHandler6(4,
                            this, ca));
                } else {
                    DefaultStaticViewHolder zl = (DefaultStaticViewHolder) holder;
                    // With -1, both the none card background and the none button icon switch to
                    // their selected drawables. Any other value restores the plain ones.
                    if (selectedPosition == -1) {
                        zl.noneCard.setBackgroundResource(R.drawable.bg_none_selected);
                        zl.blendNoneButton.setImageResource(R.drawable.ic_blend_none_selected);
                    } else {
                        zl.noneCard.setBackgroundResource(R.drawable.bg_none);
                        zl.blendNoneButton.setImageResource(R.drawable.ic_filter_none);
                    }
                    // Unlike the other static rows, the pro labels are changed without a null
                    // check, so the layout must contain both.
                    if (!AppStateManager.getPendingList().isAdFree()) {
                        zl.canvasColorProLabel.setVisibility(View.VISIBLE);
                        zl.colorProLabel.setVisibility(View.VISIBLE);
                    } else {
                        zl.canvasColorProLabel.setVisibility(View.GONE);
                        zl.colorProLabel.setVisibility(View.GONE);
                    }
                    zl.canvasColorPickerCard.setOnClickListener(
                            new DefaultClickListener(this, 0));
                    zl.blendNoneButton.setOnClickListener(
                            new DefaultClickListener(this, 1));
                    zl.colorPickerCard.setOnClickListener(
                            new DefaultClickListener(this, 2));
                }
                break;
            }
        }
    }

    /**
     * 9999 maps to -1, which marks no swatch. Any other value is looked up by equality as an
     * Integer, so a colour not in the list also gives -1. Example: items [null, 0xFF000000,
     * 0xFFFFFFFF] and 0xFFFFFFFF give 2.
     */
    public void selectPosition(int item) {
        if (item == 9999) {
            selectedPosition = -1;
        } else {
            Integer boxed = item;
            selectedPosition = items.indexOf(boxed);
        }
    }

    /**
     * null gives -1. 9999 gives index 0, the first row. Any other value is found with indexOf,
     * which compares by equals.
     */
    public void selectValue(Integer boxed) {
        if (boxed == null) {
            selectedPosition = -1;
        } else {
            // The comparison unboxes boxed, so any Integer holding 9999 matches, not just a cached
            // instance.
            if (boxed == 9999) {
                selectedPosition = 0;
                return;
            }
            selectedPosition = items.indexOf(boxed);
        }
    }

    /**
     * Restores the unselected borders, and for swatches hides the check icon, on the row at the
     * current selectedPosition, so callers can clear the old highlight before changing the
     * selection.
     */
    public static void highlightSelected(ColorPickerAdapter outer) {
        // A negative selection or an adapter that is not attached has no row to reset.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and then
        // neither instanceof test matches.
        if (outer.selectedPosition >= 0 && outer.recyclerView != null) {
            RecyclerView.ViewHolder holder = ((RecyclerView) outer.recyclerView).findViewHolderForAdapterPosition(outer.selectedPosition);
            if (holder instanceof ShapeCropOptionsViewHolder) {
                ShapeCropOptionsViewHolder sh2 = (ShapeCropOptionsViewHolder) holder;
                sh2.cardCanvasColorPicker.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border_white_2_radius);
                sh2.layTransBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_default);
            } else if (holder instanceof ShapeCropColorViewHolder) {
                ShapeCropColorViewHolder ch2 = (ShapeCropColorViewHolder) holder;
                ch2.unselectedBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_default);
                ch2.selectedBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border_white_2_radius);
                ch2.checkIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps a colour or sentinel to the stored index and returns it. Types 0, 5 and 7 keep -2 as
     * the static-row sentinel, type 6 keeps -1, and every other type looks the value up with
     * indexOf, which gives -1 when it is absent.
     */
    public int resolveSelection(int item) {
        switch (this.adapterType) {
            case 0:
                // pendingFlag is cleared on every selection change here, except in type 6.
                this.pendingFlag = null;
                // -2 is stored as is, because it is no list index and indexOf would give -1.
                if (item == -2) {
                    this.selectedPosition = -2;
                } else {
                    Integer boxed = item;
                    this.selectedPosition = this.items.indexOf(boxed);
                }
                return this.selectedPosition;
            // Types 1, 2, 3, 8 and any unlisted value share this plain lookup. Example: items
            // [null, 0xFFFF0000] and 0xFFFF0000 give 1.
            case 8:
            default: {
                this.pendingFlag = null;
                Integer boxed = item;
                this.selectedPosition = this.items.indexOf(boxed);
                return this.selectedPosition;
            }
            case 4: {
                this.pendingFlag = null;
                Integer boxed = item;
                this.selectedPosition = this.items.indexOf(boxed);
                return this.selectedPosition;
            }
            case 5: {
                this.pendingFlag = null;
                if (item == -2) {
                    this.selectedPosition = -2;
                } else {
                    Integer boxed = item;
                    this.selectedPosition = this.items.indexOf(boxed);
                }
                return this.selectedPosition;
            }
            // Type 6 does not touch pendingFlag. An explicit -1 is kept as the "none" sentinel
            // that its static row shows as selected.
            case 6: {
                if (item == -1) {
                    this.selectedPosition = -1;
                } else {
                    Integer boxed = item;
                    this.selectedPosition = this.items.indexOf(boxed);
                }
                return this.selectedPosition;
            }
            // Type 7 treats -2 the same way as types 0 and 5.
            case 7: {
                this.pendingFlag = null;
                if (item == -2) {
                    this.selectedPosition = -2;
                } else {
                    Integer boxed = item;
                    this.selectedPosition = this.items.indexOf(boxed);
                }
                return this.selectedPosition;
            }
        }
    }
}
