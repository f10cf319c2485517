/*
 * Drives one RecyclerView in one of five modes, fixed by adapterType: a color swatch list with a
 * static options row (0), category tabs (1), hyperlink options (2), aspect-ratio design previews
 * (3), and a second color list used by the EditorHolder constructor (4, handled by the default
 * branches). Every callback switches on adapterType, so view types, holder classes and binding
 * have to match within each mode. selectedPosition is compared against a list index, a link id or
 * the sentinels -2 and -3, depending on the mode. The untyped fields host, source and attached are
 * cast to a different type in each mode, so a caller using the int-only constructor must assign
 * them and items before the list is shown.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Priority;

import androidx.viewbinding.ViewBindings;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;
import com.ui.view.MyCardView;

import java.util.ArrayList;

public final class MultiTypeAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Not read anywhere in this class; getItemViewType returns the literal 0 for swatch rows
    * instead.
    */
   public static final int DEFAULT_VIEW_TYPE = 0;
   /**
    * Holds the RecyclerView in modes 0 and 4. In mode 3 it is read as an ImageLoader for loading
    * and clearing previews, yet onAttachedToRecyclerView never sets it in that mode, so it has to
    * be assigned from outside.
    */
   public Object attached;
   public final int adapterType;
   /**
    * Stores the selected list index in modes 0, 1, 3 and 4, or a link id in mode 2. It can also
    * hold -2 (the static row's "none" style selection) or -3 (mode 0's static-row selection), and
    * -1 when selectItem finds no match.
    */
   public int selectedPosition;
   /**
    * Read as a Context in modes 1 and 2 and as an Activity in mode 3.
    */
   public Object host;
   /**
    * Read as the image loader in mode 2 and as a base URL String in mode 3.
    */
   public Object source;
   /**
    * A raw list whose element type depends on the mode: Integer colors, CatalogItem, HyperLinkType
    * or DesignItem. In modes 0, 2 and 4 a null element stands for the static row.
    */
   public ArrayList items;

   /**
    * Leaves items null, so getItemCount throws until the caller assigns items.
    */
   public MultiTypeAdapter3(int adapterType) {
      this.adapterType = adapterType;
   }

   /**
    * Starts in mode 4 with -2 selected, which makes the static row show its selection mark until
    * selectItem is called. The empty list created first is replaced right away by the caller's
    * list, so the adapter shares that list.
    */
   public MultiTypeAdapter3(ArrayList items, EditorHolder host) {
      this.adapterType = 4;
      this.items = new ArrayList();
      this.selectedPosition = -2;
      this.host = host;
      this.items = items;
   }

   /**
    * Starts in mode 2 with link id 0 treated as selected. The loader goes into source, where
    * onBindViewHolder expects it.
    */
   public MultiTypeAdapter3(Context context, AppStateManager loader, ArrayList items) {
      this.adapterType = 2;
      this.items = new ArrayList();
      this.selectedPosition = 0;
      this.host = context;
      this.source = loader;
      this.items = items;
   }

   /**
    * Maps a color value, not a position, to a row. For example, with items [null, 0xFF000000,
    * 0xFFFFFFFF], passing 0xFFFFFFFF autoboxes to Integer, indexOf finds index 2, and 2 is stored
    * and returned. An absent color gives -1, so no row shows as selected. This method does not
    * notify the adapter, so the caller must refresh the rows. It also sets source to null in every
    * mode.
    */
   public int selectItem(int var1) {
      switch (this.adapterType) {
         // Only mode 0 accepts the -3 sentinel. In the other modes -3 goes to indexOf and normally
         // yields -1.
         case 0:
            this.source = null;
            if (var1 == -2) {
               this.selectedPosition = -2;
            } else if (var1 == -3) {
               this.selectedPosition = -3;
            } else {
               // Because the static row is stored as a null element, the returned index counts
               // that row too.
               this.selectedPosition = this.items.indexOf(var1);
            }

            return this.selectedPosition;
         default:
            this.source = null;
            if (var1 == -2) {
               this.selectedPosition = -2;
            } else {
               this.selectedPosition = this.items.indexOf(var1);
            }

            return this.selectedPosition;
      }
   }

   @Override
   public final int getItemCount() {
      // Every branch returns the same size, so row count never depends on the mode.
      switch (this.adapterType) {
         case 0:
            return this.items.size();
         case 1:
            return this.items.size();
         case 2:
            return this.items.size();
         case 3:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   @Override
   public int getItemViewType(int position) {
      // a null entry stands for the static options row
      switch (this.adapterType) {
         // Modes 1 and 3 fall through to super, which gives view type 0 for every row. Mode 2 can
         // report type 1 for a null element, but onCreateViewHolder ignores the view type in that
         // mode.
         case 0:
            return this.items.get(position) == null ? 1 : 0;
         case 2:
            return this.items.get(position) == null ? 1 : 0;
         case 4:
            return this.items.get(position) == null ? 1 : 0;
         default:
            return super.getItemViewType(position);
      }
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView var1) {
      // Only modes 0 and 4 keep the RecyclerView; the other modes leave attached as it was.
      switch (this.adapterType) {
         case 0:
            this.attached = var1;
            break;
         case 4:
            this.attached = var1;
            break;
         default:
            super.onAttachedToRecyclerView(var1);
            break;
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder var1, int var2) {
      switch (this.adapterType) {
         // Swatch rows get ColorViewHolder3 and the null row gets ColorPickerViewHolder3,
         // following the view types chosen in onCreateViewHolder.
         case 0:
            if (var1 instanceof ColorViewHolder3) {
               ColorViewHolder3 var39 = (ColorViewHolder3)var1;
               // The element is unboxed as an Integer ARGB color; a non-Integer element throws
               // ClassCastException.
               int var31 = (Integer)this.items.get(var2);
               var39.colorPickerCard.setCardBackgroundColor(var31);
               // Visibility 0 is VISIBLE and 8 is GONE. Only the row whose index equals
               // selectedPosition shows the check icon.
               if (this.selectedPosition == var2) {
                  var39.selectionIcon.setVisibility(0);
               } else {
                  var39.selectionIcon.setVisibility(8);
               }

               var39.itemView.setOnClickListener(new MultiClickListener(3, this, var39));
            } else {
               // The static row has three cards (canvas color, none, custom picker). It shows its
               // selection image only for the -3 sentinel.
               ColorPickerViewHolder3 var40 = (ColorPickerViewHolder3)var1;
               if (this.selectedPosition == -3) {
                  var40.selectionImage.setVisibility(0);
               } else {
                  var40.selectionImage.setVisibility(8);
               }

               // The pro badges are touched only when the layout contains both badge views. They
               // are shown unless the user is ad-free.
               if (var40.colorProLabel != null) {
                  ImageView var34 = var40.canvasColorProLabel;
                  if (var34 != null) {
                     if (!AppStateManager.getPendingList().isAdFree()) {
                        var40.colorProLabel.setVisibility(0);
                        var34.setVisibility(0);
                     } else {
                        var40.colorProLabel.setVisibility(8);
                        var34.setVisibility(8);
                     }
                  }
               }

               // Action codes 0, 1 and 2 tell the shared listener class which of the three cards
               // was tapped.
               var40.canvasColorPickerCard.setOnClickListener(new OptionClickListener4(this, 0));
               var40.noneCard.setOnClickListener(new OptionClickListener4(this, 1));
               var40.colorPickerCard.setOnClickListener(new OptionClickListener4(this, 2));
            }
            break;
         case 1:
            // Every statement is inside try, so an exception while binding is only logged and
            // leaves the row partly styled.
            if (var1 instanceof CategoryViewHolder) {
               try {
                  CategoryViewHolder var14 = (CategoryViewHolder)var1;
                  CatalogItem var17 = (CatalogItem)this.items.get(var2);
                  ((MaterialTextView)var14.holder.primary).setText(var17.getName());
                  // The binding-adapter position is used here instead of the position argument, so
                  // the check follows the holder's current slot.
                  int var16 = this.selectedPosition;
                  int var15 = var14.getBindingAdapterPosition();
                  Context var18 = (Context)this.host;
                  TaggedHolder var19 = var14.holder;
                  if (var16 == var15) {
                     Typeface var22;
                     // The Roboto typefaces are loaded only on API 26 and above. On older devices
                     // setTypeface(null) falls back to the default face, so selected and
                     // unselected tabs then differ only in color.
                     if (Build.VERSION.SDK_INT >= 26) {
                        var22 = AndroidCompatHelper.loadRobotoMedium(var18.getResources());
                     } else {
                        var22 = null;
                     }

                     ((MaterialTextView)var19.primary).setTypeface(var22);
                     ((MaterialTextView)var19.primary).setTextColor(ContextCompat.getColor(var18, R.color.color_selected_tab_text));
                     ((MaterialCardView)var19.secondary).setCardBackgroundColor(ContextCompat.getColor(var18, R.color.color_selected_tab_bg));
                  } else {
                     Typeface var20;
                     if (Build.VERSION.SDK_INT >= 26) {
                        var20 = AndroidCompatHelper.loadRobotoRegular(var18.getResources());
                     } else {
                        var20 = null;
                     }

                     ((MaterialTextView)var19.primary).setTypeface(var20);
                     ((MaterialTextView)var19.primary).setTextColor(ContextCompat.getColor(var18, R.color.color_dis_selected_tab_text));
                     ((MaterialCardView)var19.secondary).setCardBackgroundColor(ContextCompat.getColor(var18, R.color.color_dis_selected_tab_bg));
                  }

                  // The click listener gets the category itself, so the callback does not depend
                  // on the position at click time.
                  var14.itemView.setOnClickListener(new ClickDispatcher(this, 1, var14, var17));
               } catch (Throwable var21) {
                  var21.printStackTrace();
               }
            }
            break;
         case 2:
            // The selection check below compares selectedPosition with the link id rather than the
            // row index, so it is independent of list order.
            if (var1 instanceof LinkViewHolder) {
               LinkViewHolder var4 = (LinkViewHolder)var1;
               HyperLinkType var5 = (HyperLinkType)this.items.get(var2);

               try {
                  String var8 = var5.getLinkPlaceholder();
                  var5.getLinkIcon();
                  var4.titleView.setText(var8);
                  int var11 = this.selectedPosition;
                  // Rows also react to the sentinel values: for example, selectedPosition -2
                  // highlights nothing unless some link has id -2.
                  int var10 = var5.getLinkId();
                  View var12 = var4.container;
                  if (var11 == var10) {
                     var12.setBackgroundColor(((Context)this.host).getResources().getColor(R.color.color_hylink_popup_selected));
                  } else {
                     // -1 is the ARGB int 0xFFFFFFFF, opaque white, used for unselected rows.
                     var12.setBackgroundColor(-1);
                  }
               } catch (Throwable var13) {
                  var13.printStackTrace();
               }

               ((AppStateManager)((ImageLoader)this.source)).loadImageNoResize(var4.iconView, var5.getLinkIcon(), new ImageLoadListener(8));
               // Image loading and the click listener sit outside the try, so they still run if
               // setting the text or background fails.
               var4.itemView.setOnClickListener(new ClickHandler5(this, var4, var2, var5, 1));
            }
            break;
         case 3:
            PreviewViewHolder var23 = (PreviewViewHolder)var1;
            DesignItem var24 = (DesignItem)this.items.get(var2);
            // A null DesignItem leaves the holder as last bound, including any old image and pro
            // badge.
            if (var24 != null) {
               // This tests selectedPosition, not the row, so while it is 0 every row shows its
               // pro label unless the user is ad-free.
               if (this.selectedPosition == 0 && !AppStateManager.getPendingList().isAdFree()) {
                  View var29 = (MaterialTextView)var23.binding.proLabel;
                  if (var29 != null) {
                     var29.setVisibility(0);
                  }
               } else {
                  View var25 = (MaterialTextView)var23.binding.proLabel;
                  if (var25 != null) {
                     var25.setVisibility(8);
                  }
               }

               String var28;
               // URL choice: offline items (flag 1) use only their sample image. Online items
               // prefer the sample image, then base URL plus "webp_original/" plus the webp name.
               // Anything else ends as "", which skips loading.
               if (var24.getIsOffline() == 1) {
                  if (var24.getSampleImg() != null && !var24.getSampleImg().isEmpty()) {
                     var28 = var24.getSampleImg();
                  } else {
                     var28 = "";
                  }
               } else if (var24.getSampleImg() != null && !var24.getSampleImg().isEmpty()) {
                  var28 = var24.getSampleImg();
               } else {
                  String var26 = (String)this.source;
                  if (var26 != null && !var26.isEmpty() && var24.getWebpName() != null && !var24.getWebpName().isEmpty()) {
                     // With source "base/" and webp name "a.webp" this yields
                     // "base/webp_original/a.webp". The base needs its own trailing separator.
                     var28 = MiscUtils.newBuilder(var26).append("webp_original/").append(var24.getWebpName()).toString();
                  } else {
                     var28 = "";
                  }
               }

               // The card's aspect ratio is width divided by height; for example 1080 by 1920
               // gives 0.5625.
               float var32 = var24.getWidth();
               float var27 = var24.getHeight();
               MultiTypeAdapter3 var41 = this;
               PreviewBinding var42 = var23.binding;
               ((MyCardView)var42.layoutFHostFront).setAspectRatio(var32 / var27, var32, var27);
               // The progress bar is hidden here only when there is nothing to load or the load
               // call throws. On a successful start, hiding it is left to the callback.
               View var43 = (ProgressBar)var42.progressBar;
               if (var28 != null && !var28.isEmpty()) {
                  try {
                     ImageLoader var44 = (ImageLoader)var41.attached;
                     ShapeableImageView var45 = (ShapeableImageView)var42.frontCard;
                     ImageCallback var46 = new ImageCallback(var23, 27);
                     Priority var47 = Priority.IMMEDIATE;
                     ((AppStateManager)var44).loadImageWithCache(var45, var28, var46, var47);
                  } catch (Throwable var48) {
                     var43.setVisibility(8);
                  }
               } else {
                  var43.setVisibility(8);
               }

               // Unit 1 is COMPLEX_UNIT_DIP, so this converts 3dp to pixels; at density 2.75 that
               // is 8.25, truncated to 8. It relies on host being an Activity.
               int var49 = (int)TypedValue.applyDimension(1, 3.0F, ((Activity)this.host).getResources().getDisplayMetrics());
               ((MaterialCardView)var42.cardView).setRadius(var49);
            }
            break;
         default:
            // Mode 4 mirrors mode 0 but uses svg_color_list holders and a different listener code.
            if (var1 instanceof ColorViewHolder2) {
               ColorViewHolder2 var30 = (ColorViewHolder2)var1;
               int var31 = (Integer)this.items.get(var2);
               var30.colorPickerView.setCardBackgroundColor(var31);
               if (this.selectedPosition == var2) {
                  var30.selectionIndicator.setVisibility(0);
               } else {
                  var30.selectionIndicator.setVisibility(8);
               }

               var30.itemView.setOnClickListener(new MultiClickListener(29, this, var30));
            } else {
               ColorPickerViewHolder3 var33 = (ColorPickerViewHolder3)var1;
               // Here the static row counts as selected for -2, unlike mode 0, which uses -3.
               if (this.selectedPosition == -2) {
                  var33.selectionImage.setVisibility(0);
               } else {
                  var33.selectionImage.setVisibility(8);
               }

               if (var33.colorProLabel != null) {
                  ImageView var34 = var33.canvasColorProLabel;
                  if (var34 != null) {
                     if (AppStateManager.getPendingList().isAdFree()) {
                        var33.colorProLabel.setVisibility(8);
                        var34.setVisibility(8);
                     } else {
                        var33.colorProLabel.setVisibility(0);
                        var34.setVisibility(0);
                     }
                  }
               }

               // The same 0, 1 and 2 card codes as mode 0, but sent through OptionClickListener3.
               var33.canvasColorPickerCard.setOnClickListener(new OptionClickListener3(this, 0));
               var33.noneCard.setOnClickListener(new OptionClickListener3(this, 1));
               var33.colorPickerCard.setOnClickListener(new OptionClickListener3(this, 2));
            }
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup var1, int var2) {
      RecyclerView.ViewHolder var3;
      // Modes 0 and 4 inflate with a null parent, so the swatch layouts do not receive the
      // RecyclerView's layout params.
      switch (this.adapterType) {
         case 0:
            if (var2 == 0) {
               View var5 = MiscUtils.inflateLayout(var1, R.layout.background_bg_color_list, (ViewGroup)null);
               var3 = new ColorViewHolder3(var5);
            } else {
               View var6 = MiscUtils.inflateLayout(var1, R.layout.sticker_color_static_options, (ViewGroup)null);
               var3 = new ColorPickerViewHolder3(var6);
            }
            break;
         case 1:
            // Inflated against the parent without attaching, which is what RecyclerView requires.
            View var15 = MiscUtils.inflateLayoutAttach(var1, R.layout.card_categories, var1, false);
            // Holds the id being checked, so the exception below names the first required child
            // that was missing.
            int var16 = R.id.categoryName;
            MaterialTextView var18 = (MaterialTextView)ViewBindings.findChildViewById(var15, R.id.categoryName);
            if (var18 != null) {
               MaterialCardView var17 = (MaterialCardView)var15;
               // The root is cast to MaterialCardView before layCategory is checked, so a root of
               // another type throws ClassCastException instead of the missing-view error.
               if ((RelativeLayout)ViewBindings.findChildViewById(var15, R.id.layCategory) != null) {
                  // The card fills both the first and third slots of TaggedHolder. Binding reads
                  // primary as the name text and secondary as the card.
                  TaggedHolder var8 = new TaggedHolder(var17, var18, var17, 9);
                  CategoryViewHolder var19 = new CategoryViewHolder(var17);
                  var19.holder = var8;
                  return var19;
               }

               var16 = R.id.layCategory;
            }

            // Builds the error text from the resource entry name of the missing id.
            String var14 = var15.getResources().getResourceName(var16);
            throw new NullPointerException("Missing required view with ID: ".concat(var14));
         case 2:
            // These lookups are not null-checked, so a missing view only shows up later, as a
            // crash during binding.
            View var13 = MiscUtils.inflateLayoutAttach(var1, R.layout.lay_link_option, var1, false);
            LinkViewHolder var11 = new LinkViewHolder(var13);
            var11.iconView = (ImageView)var13.findViewById(R.id.imgSocialIcon);
            var11.titleView = (TextView)var13.findViewById(R.id.txt_op_most_popular);
            var11.container = (LinearLayout)var13.findViewById(R.id.layMain);
            var3 = var11;
            break;
         case 3:
            View var9 = MiscUtils.inflateLayoutAttach(var1, R.layout.view_aspect_ratio_preview_img, var1, false);
            // The id is updated before each lookup, so on failure the message names the first
            // missing child, in the order card_view, frontCard, layoutFHostFront, proLabel,
            // progressBar.
            int var10 = R.id.card_view;
            MaterialCardView var7 = (MaterialCardView)ViewBindings.findChildViewById(var9, R.id.card_view);
            if (var7 != null) {
               LinearLayout var24 = (LinearLayout)var9;
               var10 = R.id.frontCard;
               ShapeableImageView var12 = (ShapeableImageView)ViewBindings.findChildViewById(var9, R.id.frontCard);
               if (var12 != null) {
                  var10 = R.id.layoutFHostFront;
                  MyCardView var22 = (MyCardView)ViewBindings.findChildViewById(var9, R.id.layoutFHostFront);
                  if (var22 != null) {
                     var10 = R.id.proLabel;
                     MaterialTextView var25 = (MaterialTextView)ViewBindings.findChildViewById(var9, R.id.proLabel);
                     if (var25 != null) {
                        var10 = R.id.progressBar;
                        ProgressBar var20 = (ProgressBar)ViewBindings.findChildViewById(var9, R.id.progressBar);
                        if (var20 != null) {
                           // The two null slots are binding fields that this layout does not
                           // supply.
                           PreviewBinding var21 = new PreviewBinding(var24, var7, var12, null, var22, var25, var20, null);
                           return new PreviewViewHolder(this, var21);
                        }
                     }
                  }
               }
            }

            // Reached only when a required child is missing; a plain null return would break
            // RecyclerView later.
            String var23 = var9.getResources().getResourceName(var10);
            throw new NullPointerException("Missing required view with ID: ".concat(var23));
         default:
            // View type 0 is a swatch and anything else is the shared static options row.
            if (var2 == 0) {
               View var4 = MiscUtils.inflateLayout(var1, R.layout.svg_color_list, (ViewGroup)null);
               var3 = new ColorViewHolder2(var4);
            } else {
               View var26 = MiscUtils.inflateLayout(var1, R.layout.sticker_color_static_options, (ViewGroup)null);
               var3 = new ColorPickerViewHolder3(var26);
            }
      }

      return var3;
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder var1) {
      // Only mode 3 has extra cleanup. It cancels or clears the preview image so that a recycled
      // holder does not show a stale design.
      switch (this.adapterType) {
         case 3:
            PreviewViewHolder var2 = (PreviewViewHolder)var1;
            super.onViewRecycled(var2);
            if (var2 instanceof PreviewViewHolder) {
               // If attached was never assigned the clearing step is skipped, and the recycled
               // holder keeps its old bitmap until it is bound again.
               ImageLoader var4 = (ImageLoader)this.attached;
               if (var4 != null && var2 != null) {
                  ShapeableImageView var3 = (ShapeableImageView)var2.binding.frontCard;
                  if (var3 != null) {
                     ((AppStateManager)var4).clearImage(var3);
                  }
               }
            }
            break;
         default:
            super.onViewRecycled(var1);
      }

   }
}
