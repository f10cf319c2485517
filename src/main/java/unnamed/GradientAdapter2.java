/*
 * Backs a RecyclerView in one of two modes fixed at construction. The three-argument constructor
 * builds a gradient picker and the no-argument one builds a list of page preview cards. Every
 * Adapter override switches on mode, so both modes share the same fields but read them
 * differently. For example, extra holds the selected GradientData in mode 0 and a base URL string
 * in mode 1, and scale sizes radial radii in mode 0 and preview cards in mode 1. In mode 0 a null
 * entry in items becomes the custom-gradient card; in mode 1 images load through imageLoader,
 * which onViewRecycled also uses to clear them.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Priority;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.view.MyCardView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public final class GradientAdapter2 extends RecyclerView.Adapter {
    /**
     * Matches the view type getItemViewType returns for a non-null item in mode 0; a null item
     * yields 1.
     */
    public static final int TYPE_GRADIENT = 0;
    // 0: gradient picker, 1: sample image previews
    public final int mode;
    /**
     * Cast to GradientData in mode 0 and to String in mode 1, so a value of the other type fails
     * the cast in onBindViewHolder.
     */
    public Serializable extra;
    /**
     * Assigned only by onAttachedToRecyclerView in mode 0; mode 1 still reads it while binding, so
     * there it must be set from outside first.
     */
    public RecyclerView recyclerView;
    /**
     * Mode 0 starts at -1. In mode 1 it keeps Java's default 0 unless set from outside, and at 0
     * the pro label shows on every preview unless the pending list is ad-free.
     */
    public int selectedPosition;
    /**
     * Filled from ConfigManager in the mode 0 constructor; nothing in this class reads it again.
     */
    public Object settings;
    /**
     * Mode 0: 35 dp in pixels, used to scale radial radii. Mode 1: previews are scale * 100 pixels
     * on their long side, and at the default 0 no aspect ratio is applied.
     */
    public float scale;

    /**
     * Cast to Activity in mode 1 to read display metrics, so a plain Context fails there.
     */
    public Context activity;
    public ArrayList items;

    /**
     * Mode 0 stores the CropHost listener here; mode 1 reads it through the holder's adapter as
     * the image loader, and again in onViewRecycled.
     */
    public Object imageLoader;

    /**
     * Leaves items, activity, extra, scale, recyclerView and imageLoader at their defaults; the
     * caller must fill them before the RecyclerView asks for counts or binds rows.
     */
    public GradientAdapter2() {
        this.mode = 1;
    }

    /**
     * True only when both items are non-null, their color arrays match element by element
     * (Arrays.equals also counts two null arrays as equal), and both gradient types are non-null
     * and equal.
     */
    public static boolean isSameGradient(GradientData gradientItem, GradientData gradientItem2) {
        if (gradientItem != null && gradientItem2 != null && Arrays.equals(gradientItem.getColorArray(), gradientItem2.getColorArray()) && gradientItem.getGradientType() != null && gradientItem2.getGradientType() != null) {
            return gradientItem.getGradientType().equals(gradientItem2.getGradientType());
        }
        return false;
    }

    @Override
    public final int getItemCount() {
        // Both modes count every entry, including null ones, which mode 0 shows as the
        // custom-gradient card.
        switch (this.mode) {
            case 0: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0: {
                // A null slot becomes view type 1, which onCreateViewHolder turns into the
                // custom-gradient card.
                return this.items.get(position) == null ? 1 : 0;
            }
            default: {
                return super.getItemViewType(position);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.mode) {
            case 0: {
                // Only mode 0 keeps the reference, and it skips super's hook.
                this.recyclerView = recyclerView;
                break;
            }
            default: {
                super.onAttachedToRecyclerView(recyclerView);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                if (holder instanceof GradientViewHolder) {
                    GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
                    GradientData gradientItem = (GradientData) items.get(position);
                    if (gradientItem != null) {
                        // The pro badge is GONE (8) for premium users or free gradients (isFree 1)
                        // and VISIBLE (0) otherwise.
                        if (!ConfigManager.getInstance().premium) {
                            if (gradientItem.getIsFree() == 1) {
                                gradientViewHolder.proLabel.setVisibility(8);
                            } else {
                                gradientViewHolder.proLabel.setVisibility(0);
                            }
                        } else {
                            gradientViewHolder.proLabel.setVisibility(8);
                        }
                        // A match with the selection in extra, by colors and type, gets the
                        // selected borders and shows selectedIcon; every other item resets both,
                        // since holders are reused.
                        GradientData gradientItem2 = (GradientData) this.extra;
                        if (gradientItem2 != null && isSameGradient(gradientItem2, gradientItem)) {
                            gradientViewHolder.outerBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border);
                            gradientViewHolder.innerBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_disselected);
                            gradientViewHolder.selectedIcon.setVisibility(0);
                        } else {
                            gradientViewHolder.outerBorder.setBackgroundResource(DrawableResources.ob_cs_select_bkg_pattern_border_white_2_radius);
                            gradientViewHolder.innerBorder.setBackgroundResource(DrawableResources.ob_cs_bkg_pattern_border_default);
                            gradientViewHolder.selectedIcon.setVisibility(8);
                        }
                        GradientBuilder builder = null;
                        gradientViewHolder.getClass();
                        // A gradient needs at least two colors; with fewer, or a type other than
                        // 0, 1 or 2, no builder is made and the image keeps whatever the reused
                        // holder last drew.
                        if (gradientItem.getColorArray() != null && gradientItem.getColorArray().length > 1) {
                            ImageView gradientImage = gradientViewHolder.gradientImage;
                            if (gradientItem.getGradientType() == 0) {
                                builder = GradientBuilder.linear();
                                builder.angle(gradientItem.getAngle());
                            } else {
                                if (gradientItem.getGradientType().intValue() == 1) {
                                    // The stored radius is a percentage of scale: at 480 dpi scale
                                    // is 105, so a radius of 50 gives 50 * 105 / 100 = 52.5 px.
                                    GradientBuilder radialBuilder = GradientBuilder.radial(gradientItem.getGradientRadius() * this.scale / 100.0f);
                                    builder = radialBuilder;
                                } else if (gradientItem.getGradientType().intValue() == 2) {
                                    builder = GradientBuilder.sweep();
                                    builder.angle(gradientItem.getAngle());
                                }
                            }
                            if (builder != null) {
                                builder.setColors(gradientItem.getColorArray());
                                builder.applyTo(gradientImage);
                            }
                        }
                        // The listener captures this bind's position, item and holder, so it is
                        // rebuilt on each bind.
                        ClickHandler5 gradientClickListener = new ClickHandler5(this, position, gradientItem, gradientViewHolder);
                        gradientViewHolder.clickArea.setOnClickListener(gradientClickListener);
                    }
                } else {
                    // Any holder that is not a GradientViewHolder is taken to be the custom card
                    // made for a null item.
                    CustomGradientViewHolder customGradientViewHolder = (CustomGradientViewHolder) holder;
                    // Unlike gradient cards, the custom card shows its pro badge to every
                    // non-premium user.
                    if (!ConfigManager.getInstance().premium) {
                        customGradientViewHolder.proLabel.setVisibility(0);
                    } else {
                        customGradientViewHolder.proLabel.setVisibility(8);
                    }
                    customGradientViewHolder.addButton.setOnClickListener(new DialogDismissClick(this, 17));
                }
                break;
            }
            default: {
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
                DesignItem designItem = (DesignItem) this.items.get(position);
                if (designItem != null) {
                    // The badge hides when selectedPosition is not 0 or the pending list is
                    // ad-free; it shows only when both fail.
                    if (this.selectedPosition != 0 || (AppStateManager.getPendingList() != null && AppStateManager.getPendingList().isAdFree())) {
                        View view = previewViewHolder.binding.proLabel;
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    } else {
                        View view = previewViewHolder.binding.proLabel;
                        if (view != null) {
                            view.setVisibility(0);
                        }
                    }

                    // Offline items use sampleImg only; online items prefer sampleImg and
                    // otherwise build extra + "webp_original/" + webpName, so base "B/" and name
                    // "p.webp" give "B/webp_original/p.webp". If nothing applies the source stays
                    // empty.
                    String sampleImg = "";
                    if (designItem.getIsOffline().intValue() == 1) {
                        if (designItem.getSampleImg() != null && !designItem.getSampleImg().isEmpty()) {
                            sampleImg = designItem.getSampleImg();
                        }
                    } else if (designItem.getSampleImg() != null && !designItem.getSampleImg().isEmpty()) {
                        sampleImg = designItem.getSampleImg();
                    } else {
                        String baseUrl = (String) extra;
                        if (baseUrl != null && !baseUrl.isEmpty() && designItem.getWebpName() != null && !designItem.getWebpName().isEmpty()) {
                            sampleImg = (baseUrl + "webp_original/") + designItem.getWebpName();
                        }
                    }

                    // Fits the item into a square of side scale * 100, keeping its shape. With
                    // scale 1, a 600 x 800 item gives height 100 and width 600 * 100 / 800 = 75,
                    // ratio 0.75; an 800 x 600 item gives width 100 and height 75.
                    float previewWidth = this.scale * 100.0f;
                    float width = designItem.getWidth();
                    float height = designItem.getHeight();
                    // Zero sizes or a zero scale skip the aspect step, which also keeps the
                    // divisions below off zero.
                    if (height > 0.0f && width > 0.0f && previewWidth > 0.0f) {
                        float previewHeight;
                        if (height >= width) {
                            previewHeight = previewWidth;
                            previewWidth = (width * previewWidth) / height;
                        } else {
                            previewHeight = (height * previewWidth) / width;
                        }
                        previewViewHolder.getClass();
                        previewViewHolder.adapter.getClass();
                        previewViewHolder.binding.layoutFHostFront.setAspectRatio(previewWidth / previewHeight, previewWidth, previewHeight);
                    }
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the corner is 3 dp; at density 3
                    // that is 9 px after truncation to int.
                    previewViewHolder.binding.cardView.setRadius((int) TypedValue.applyDimension(1, 3.0f, ((Activity) this.activity).getResources().getDisplayMetrics()));
                    // Only the page at ApiConstants.selectedPageIndex gets the highlight background.
                    // Every other page clears it, because holders are reused.
                    if (ApiConstants.selectedPageIndex == position) {
                        previewViewHolder.binding.layPreviewImg.setBackgroundResource(R.drawable.bg_preview_img);
                    } else {
                        previewViewHolder.binding.layPreviewImg.setBackgroundColor(0);
                    }
                    this.recyclerView.getHeight();

                    // With no source the spinner is hidden and no load is started.
                    if (sampleImg == null || sampleImg.isEmpty()) {
                        previewViewHolder.binding.progressBar.setVisibility(8);
                    } else {
                        try {
                            // The spinner shows before the load starts; if the casts or the call
                            // throw, the catch hides it again so it is not left spinning.
                            previewViewHolder.binding.progressBar.setVisibility(0);
                            ImageLoader imageLoader = (ImageLoader) previewViewHolder.adapter.imageLoader;
                            ShapeableImageView frontCard = previewViewHolder.binding.frontCard;

                            ImageCallback lambdaCallback = new ImageCallback(previewViewHolder, 27);
                            ((AppStateManager) imageLoader).loadImageWithCache(frontCard, sampleImg, lambdaCallback, Priority.IMMEDIATE);
                        } catch (Throwable ignored) {
                            previewViewHolder.binding.progressBar.setVisibility(8);
                        }
                    }

                    // Pages are numbered from 1; a negative position such as
                    // RecyclerView.NO_POSITION leaves the old text.
                    if (position >= 0) {
                        previewViewHolder.binding.txtPageNum.setText(String.valueOf(position + 1));
                    }

                    // Set on every bind, replacing the listener left on the reused item view.
                    previewViewHolder.itemView.setOnClickListener(new MultiClickListener(22, this, previewViewHolder));
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.mode) {
            case 0: {
                // Inflating with a null parent means the card root's layout params are not
                // applied; viewType 0 gets the gradient card and any other value the custom card.
                return viewType == 0 ? new GradientViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_cs_bg_card_gradient, null)) : new CustomGradientViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ob_cs_bg_card_gradient_custom, null));
            }
            default: {
                // Before each lookup below, missingId is set to the ID about to be found, so if
                // one is absent the exception after the nested checks names the first missing
                // view.
                View inflate = MiscUtils.inflateLayoutAttach(viewGroup, R.layout.view_aspect_ratio_sample_img, viewGroup, false);
                int missingId = R.id.card_view;
                MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.card_view);
                if (cardView != null) {
                    // The inflated root itself becomes the binding root and must be a
                    // LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    missingId = R.id.frontCard;
                    ShapeableImageView frontCard = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.frontCard);
                    if (frontCard != null) {
                        missingId = R.id.layPreviewImg;
                        LinearLayout layPreviewImg = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layPreviewImg);
                        if (layPreviewImg != null) {
                            missingId = R.id.layoutFHostFront;
                            MyCardView layoutFHostFront = (MyCardView) ViewBindings.findChildViewById(inflate, R.id.layoutFHostFront);
                            if (layoutFHostFront != null) {
                                missingId = R.id.proLabel;
                                MaterialTextView proLabel = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.proLabel);
                                if (proLabel != null) {
                                    missingId = R.id.progressBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressBar);
                                    if (progressBar != null) {
                                        missingId = R.id.txtPageNum;
                                        MaterialTextView txtPageNum = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtPageNum);
                                        if (txtPageNum != null) {
                                            return new PreviewViewHolder(this, new PreviewBinding(linearLayout, cardView, frontCard, layPreviewImg, layoutFHostFront, proLabel, progressBar, txtPageNum));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 1: {
                // Mode 1 assumes every holder is a PreviewViewHolder; after super, the front image
                // view goes to the loader's clearImage, but only when imageLoader is set.
                PreviewViewHolder previewViewHolder = (PreviewViewHolder) holder;
                super.onViewRecycled(previewViewHolder);
                if ((previewViewHolder instanceof PreviewViewHolder) && this.imageLoader != null && previewViewHolder != null) {
                    ShapeableImageView frontCard = previewViewHolder.binding.frontCard;
                    ((AppStateManager) this.imageLoader).clearImage(frontCard);
                    return;
                }
                return;
            }
            default: {
                super.onViewRecycled(holder);
            }
        }
    }

    /**
     * Mode 0 constructor. scale is 35 dp in pixels: densityDpi / 160 is the density factor, so at
     * 480 dpi scale is 3 * 35 = 105.
     */
    public GradientAdapter2(Activity activity, ArrayList arrayList, CropHost listener) {
        this.mode = 0;
        this.selectedPosition = -1;
        this.activity = activity;
        this.items = arrayList;
        this.imageLoader = listener;
        this.settings = ConfigManager.getInstance().cropFragment;
        this.scale = activity.getResources().getDisplayMetrics().densityDpi / 160.0f * 35.0f;
    }
}
