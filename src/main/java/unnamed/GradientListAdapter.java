/*
 * RecyclerView adapter that shows a list of gradients, where a null entry in the list is drawn as
 * a separate custom or plus card. The type given to the constructor picks one of four sets of
 * holder classes and click codes (0, 1, 2, or any other value). All four share the same binding
 * steps: mark the entry that matches selectedGradient using isSameGradient, set a pro label from
 * the ad-free state and the item's free flag, and paint the swatch as linear, radial or sweep
 * according to gradientType. gradients must be assigned before the list is shown.
 * setSelectedGradient only stores the field, so rows update only when the adapter is notified
 * elsewhere.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.infographicmaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class GradientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed as the click code for gradient rows when type is 0.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Fixed at construction; every method in this class switches on it.
     */
    public final int type;
    /**
     * Holds GradientColor entries, with null standing for the custom card. It must be non-null
     * before getItemCount runs, or that call throws.
     */
    public ArrayList gradients;

    public GradientListAdapter(int i) {
        super();
        type = i;
    }

    public ItemClickListener2 listener;
    /**
     * Each bound row is compared against this to decide whether it shows the selection mark; when
     * it is null, no row is marked.
     */
    public GradientColor selectedGradient;

    /**
     * Two gradients match only when both are non-null, their color lists are equal element by
     * element, and their types are non-null and equal. After that, angles are compared for types 0
     * (linear) and 2 (sweep), and radii for any other type. For example, two linear gradients with
     * colors [a, b] and angles 45 and 90 do not match, while two radial gradients with radius 100
     * match whatever their angles. All four cases of type run the same test.
     */
    public final boolean isSameGradient(GradientColor gradientColor1, GradientColor gradientColor2) {
        switch (type) {
            case 0: {
                if (gradientColor1 != null && gradientColor2 != null) {
                    // Arrays.equals counts two null color lists as equal, so two gradients without
                    // colors can get past this step.
                    if (Arrays.equals(gradientColor1.getColorList(), gradientColor2.getColorList()) && gradientColor1.getGradientType() != null && gradientColor2.getGradientType() != null) {

                        if (gradientColor1.getGradientType().equals(gradientColor2.getGradientType())) {

                            // Both getGradientType and the comparisons here unbox Integer values;
                            // the null checks above make that unboxing safe.
                            if (gradientColor1.getGradientType() != 0 && gradientColor1.getGradientType() != 2) {
                                // The first gradient's radius must be non-null because equals is
                                // called on it; a null radius on the second gradient only gives
                                // false.
                                return gradientColor1.getGradientRadius().equals(gradientColor2.getGradientRadius());

                            } else {
                                // The same rule applies to the angle: the first gradient's angle
                                // must be non-null, while a null on the second gives false.
                                return gradientColor1.getAngle().equals(gradientColor2.getAngle());
                            }
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            case 1: {
                if (gradientColor1 != null && gradientColor2 != null) {
                    if (Arrays.equals(gradientColor1.getColorList(), gradientColor2.getColorList()) && gradientColor1.getGradientType() != null && gradientColor2.getGradientType() != null) {

                        if (gradientColor1.getGradientType().equals(gradientColor2.getGradientType())) {

                            if (gradientColor1.getGradientType() != 0 && gradientColor1.getGradientType() != 2) {
                                return gradientColor1.getGradientRadius().equals(gradientColor2.getGradientRadius());

                            } else {
                                return gradientColor1.getAngle().equals(gradientColor2.getAngle());
                            }
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            case 2: {
                if (gradientColor1 != null && gradientColor2 != null) {
                    if (Arrays.equals(gradientColor1.getColorList(), gradientColor2.getColorList()) && gradientColor1.getGradientType() != null && gradientColor2.getGradientType() != null) {

                        if (gradientColor1.getGradientType().equals(gradientColor2.getGradientType())) {

                            if (gradientColor1.getGradientType() != 0 && gradientColor1.getGradientType() != 2) {
                                return gradientColor1.getGradientRadius().equals(gradientColor2.getGradientRadius());

                            } else {
                                return gradientColor1.getAngle().equals(gradientColor2.getAngle());
                            }
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            default: {
                if (gradientColor1 != null && gradientColor2 != null) {
                    if (Arrays.equals(gradientColor1.getColorList(), gradientColor2.getColorList()) && gradientColor1.getGradientType() != null && gradientColor2.getGradientType() != null) {

                        if (gradientColor1.getGradientType().equals(gradientColor2.getGradientType())) {

                            if (gradientColor1.getGradientType() != 0 && gradientColor1.getGradientType() != 2) {
                                return gradientColor1.getGradientRadius().equals(gradientColor2.getGradientRadius());

                            } else {
                                return gradientColor1.getAngle().equals(gradientColor2.getAngle());
                            }
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
        }
    }

    /**
     * Stores the new selection and returns it unchanged. No row is redrawn here, so selection
     * marks move only after the caller notifies the adapter.
     */
    public final GradientColor setSelectedGradient(GradientColor gradientColor) {
        switch (type) {

            case 0:
                Objects.toString(gradientColor);
                selectedGradient = gradientColor;
                return gradientColor;
            case 1:
                Objects.toString(gradientColor);
                selectedGradient = gradientColor;
                return gradientColor;
            case 2:
                Objects.toString(gradientColor);
                selectedGradient = gradientColor;
                return gradientColor;
            default:
                Objects.toString(gradientColor);
                selectedGradient = gradientColor;
                return gradientColor;
        }
    }

    /**
     * Every type returns the same count: the size of gradients, including any null custom-card
     * entries.
     */
    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return gradients.size();


            case 1:
                return gradients.size();


            case 2:
                return gradients.size();


            default:
                return gradients.size();
        }
    }

    /**
     * Returns view type 1 for a null entry (the custom card) and 0 for a real gradient. Creating
     * and binding rows both rely on this split; for example, the list [g1, null, g2] gives types
     * 0, 1, 0.
     */
    @Override
    public final int getItemViewType(int i) {
        switch (type) {
            case 0:
                return gradients.get(i) == null ? 1 : 0;


            case 1:
                return gradients.get(i) == null ? 1 : 0;

            case 2:
                return gradients.get(i) == null ? 1 : 0;

            default:
                return gradients.get(i) == null ? 1 : 0;
        }
    }

    /**
     * View type 0 inflates card_gradient and view type 1 inflates card_gradient_custom; the
     * adapter type decides which holder class wraps the view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (type) {
            case 0: {
                if (i == 0) {
                    View view = MiscUtils.inflateLayout(viewGroup, R.layout.card_gradient, null);
                    GradientHolder gradientHolder = new GradientHolder(view);
                    return gradientHolder;
                }
                View view2 = MiscUtils.inflateLayout(viewGroup, R.layout.card_gradient_custom, null);
                CustomGradientHolder customGradientHolder = new CustomGradientHolder(view2);
                return customGradientHolder;
            }


            case 1: {
                if (i == 0) {
                    View view = MiscUtils.inflateLayout(viewGroup, R.layout.card_gradient, null);
                    SelectableGradientHolder selectableGradientHolder = new SelectableGradientHolder(view);
                    // onBindViewHolder later reads the gradientView and selectionView assigned
                    // here.
                    selectableGradientHolder.gradientView = view.findViewById(R.id.layGradient);
                    // looked up but not stored by this holder
                    ImageView proLabelView = view.findViewById(R.id.proLabel);
                    selectableGradientHolder.selectionView = view.findViewById(R.id.imgSelection);
                    return selectableGradientHolder;
                }
                View view2 = MiscUtils.inflateLayout(viewGroup, R.layout.card_gradient_custom, null);
                PlusHolder plusHolder = new PlusHolder(view2);
                // looked up but not stored by this holder
                ImageView gradientView = view2.findViewById(R.id.layGradient);
                // The binding step shows or hides this view depending on the ad-free state.
                plusHolder.proLabelView = view2.findViewById(R.id.proLabel);
                return plusHolder;
            }

            case 2: {
                if (i == 0) {
                    View view = MiscUtils.inflateLayout(viewGroup, R.layout.card_gradient, null);
                    ProGradientHolder proGradientHolder = new ProGradientHolder(view);
                    // The three views found here are the ones the type-2 binding step updates: the
                    // swatch, the pro label and the selection mark.
                    proGradientHolder.gradientView = view.findViewById(R.id.layGradient);
                    proGradientHolder.proLabelView = view.findViewById(R.id.proLabel);
                    proGradientHolder.selectionView = view.findViewById(R.id.imgSelection);
                    return proGradientHolder;
                }
                View view2 = MiscUtils.inflateLayout(viewGroup, R.layout.card_gradient_custom, null);
                CardImageViewHolder cardImageViewHolder = new CardImageViewHolder(view2);
                // looked up but not stored by this holder
                ImageView gradientView = view2.findViewById(R.id.layGradient);
                // For adapter type 2, the click listener is attached to cardView, and the proLabel
                // image is stored in imageView.
                cardImageViewHolder.cardView = view2.findViewById(R.id.cardPlus);
                cardImageViewHolder.imageView = view2.findViewById(R.id.proLabel);
                return cardImageViewHolder;
            }

            default: {
                if (i == 0) {
                    View view = MiscUtils.inflateLayout(viewGroup, R.layout.card_gradient, null);
                    OverlayGradientHolder overlayGradientHolder = new OverlayGradientHolder(view);
                    // The default adapter type looks up the same three views as type 2, but stores
                    // them in an OverlayGradientHolder.
                    overlayGradientHolder.gradientView = view.findViewById(R.id.layGradient);
                    overlayGradientHolder.selectionView = view.findViewById(R.id.imgSelection);
                    overlayGradientHolder.proLabelView = view.findViewById(R.id.proLabel);
                    return overlayGradientHolder;
                }
                View view2 = MiscUtils.inflateLayout(viewGroup, R.layout.card_gradient_custom, null);
                PlusHolderAlt plusHolderAlt = new PlusHolderAlt(view2);
                // looked up but not stored by this holder
                ImageView gradientView = view2.findViewById(R.id.layGradient);
                // The binding step sets this label's visibility from the ad-free state.
                plusHolderAlt.proLabelView = view2.findViewById(R.id.proLabel);
                return plusHolderAlt;
            }
        }
    }

    /**
     * Each case tells a gradient row from a custom row by the holder's class. The class follows
     * the view type, so a gradient holder always receives a non-null entry.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (type) {
            case 0:

                if (holder instanceof GradientHolder) {


                    GradientHolder gradientHolder = (GradientHolder) holder;
                    GradientColor gradientColor = (GradientColor) gradients.get(i);


                    if (!AppStateManager.getPendingList().isAdFree()) {
                        if (gradientColor != null && gradientColor.getIsFree() != null) {
                            if (gradientColor.getIsFree() == 1) {
                                gradientHolder.proLabelView.setVisibility(8);
                            } else {
                                gradientHolder.proLabelView.setVisibility(8);
                            }
                        }
                    } else {
                        gradientHolder.proLabelView.setVisibility(8);
                    }

                    Objects.toString(gradientColor);
                    // The mark is set to GONE whenever there is no match, so a recycled row does
                    // not keep the mark from an entry it showed before.
                    if (selectedGradient != null && isSameGradient(selectedGradient, gradientColor)) {
                        gradientHolder.selectionView.setVisibility(0);
                    } else {
                        gradientHolder.selectionView.setVisibility(View.GONE);
                    }


                    // A swatch is painted only when the type is known and there are at least two
                    // colors; otherwise nothing is applied to the view here.
                    if (gradientColor != null && gradientColor.getGradientType() != null && gradientColor.getColorList() != null && gradientColor.getColorList().length >= 2) {
                        if (gradientColor.getGradientType() == 0) {
                            GradientBuilder linear = GradientBuilder.linear();
                            MiscUtils.copyAngleAndColors(gradientColor, linear);
                            linear.applyTo(gradientHolder.gradientView);
                        } else if (gradientColor.getGradientType() == 1) {
                            // A radial gradient needs a positive radius. A non-positive radius is
                            // replaced by 100 and written back into the item itself, so the list
                            // data changes: radius 0 becomes 100, while radius 40 stays 40.
                            if (gradientColor.getGradientRadius() > 0) {
                                gradientColor.setGradientRadius(gradientColor.getGradientRadius());

                            } else {
                                gradientColor.setGradientRadius(100f);

                            }
                            // The radial builder takes the radius first, then the colors parsed
                            // from the item's color list.
                            GradientBuilder radial = GradientBuilder.radial(gradientColor.getGradientRadius());
                            radial.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                            radial.applyTo(gradientHolder.gradientView);
                        } else if (gradientColor.getGradientType() == 2) {
                            GradientBuilder sweep = GradientBuilder.sweep();
                            MiscUtils.copyAngleAndColors(gradientColor, sweep);
                            sweep.applyTo(gradientHolder.gradientView);
                        }
                    }


                    // Click code 0 is passed along with the item and its position; the other
                    // adapter types use 8, 11 and 13 for gradient rows.
                    gradientHolder.itemView.setOnClickListener(new ClickHandler(this, gradientColor, i, DEFAULT_TYPE));
                } else {
                    CustomGradientHolder customGradientHolder = (CustomGradientHolder) holder;


                    // The plus view on the custom card is shown only to users who are not ad-free.
                    if (!AppStateManager.getPendingList().isAdFree()) {
                        customGradientHolder.plusView.setVisibility(View.VISIBLE);
                    } else {
                        customGradientHolder.plusView.setVisibility(View.GONE);
                    }


                    // Custom cards pass only their position and a click code; the four adapter
                    // types use 1, 4, 6 and 9.
                    customGradientHolder.itemView.setOnClickListener(new PositionClickListener2(this, i, 1));
                }
                return;


            case 1:
                if (holder instanceof SelectableGradientHolder) {
                    SelectableGradientHolder selectableGradientHolder = (SelectableGradientHolder) holder;
                    // The entry is non-null here because this holder only exists for view type 0,
                    // which getItemViewType gives only to non-null entries.
                    GradientColor gradientColor = (GradientColor) gradients.get(i);
                    Objects.toString(gradientColor);
                    gradientColor.getIsFree();

                    if (selectedGradient != null && isSameGradient(selectedGradient, gradientColor)) {
                        selectableGradientHolder.selectionView.setVisibility(0);
                    } else {
                        selectableGradientHolder.selectionView.setVisibility(View.GONE);
                    }


                    // Unlike type 0, this path checks the color list before the type, but it needs
                    // the same two colors and a non-null type before painting.
                    if (gradientColor.getColorList() != null && gradientColor.getColorList().length >= 2 && gradientColor.getGradientType() != null) {
                        if (gradientColor.getGradientType() == 0) {
                            if (gradientColor.getAngle() != null && gradientColor.getColorList() != null && gradientColor.getColorList().length >= 2) {
                                GradientBuilder linear = GradientBuilder.linear();
                                MiscUtils.copyAngleAndColors(gradientColor, linear);
                                linear.applyTo(selectableGradientHolder.gradientView);
                            } else {
                                // A linear gradient without an angle falls back to a builder with
                                // radius 0 and only the parsed colors.
                                GradientBuilder linear2 = GradientBuilder.linear();
                                linear2.setRadius(0.0f);
                                linear2.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                                linear2.applyTo(selectableGradientHolder.gradientView);
                            }
                        } else if (gradientColor.getGradientType() == 1) {
                            // This radius check also handles null: a null or non-positive radius
                            // becomes 100 before the radial builder is made.
                            if (gradientColor.getGradientRadius() != null && gradientColor.getGradientRadius() > 0f) {

                                gradientColor.setGradientRadius(gradientColor.getGradientRadius());

                            } else {
                                gradientColor.setGradientRadius(100f);

                            }
                            GradientBuilder radial = GradientBuilder.radial(gradientColor.getGradientRadius());


                            radial.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                            radial.applyTo(selectableGradientHolder.gradientView);
                        } else if (gradientColor.getGradientType() == 2) {
                            GradientBuilder sweep = GradientBuilder.sweep();
                            MiscUtils.copyAngleAndColors(gradientColor, sweep);
                            sweep.applyTo(selectableGradientHolder.gradientView);
                        }
                    }
                    // Click code 8 marks a gradient row when the adapter type is 1.
                    selectableGradientHolder.itemView.setOnClickListener(new ClickHandler(this, gradientColor, i, 8));
                } else {
                    PlusHolder plusHolder = (PlusHolder) holder;


                    // The pro label on the plus card is hidden only for ad-free users.
                    if (!AppStateManager.getPendingList().isAdFree()) {
                        plusHolder.proLabelView.setVisibility(View.VISIBLE);
                    } else {
                        plusHolder.proLabelView.setVisibility(View.GONE);
                    }


                    plusHolder.itemView.setOnClickListener(new PositionClickListener2(this, i, 4));
                }
                return;


            case 2:
                if (holder instanceof ProGradientHolder) {
                    ProGradientHolder proGradientHolder = (ProGradientHolder) holder;
                    GradientColor gradientColor = (GradientColor) gradients.get(i);
                    Objects.toString(gradientColor);


                    // The pro label is hidden for ad-free users and for items whose isFree is 1,
                    // and shown for any other isFree value. When isFree is null, the label's
                    // visibility is left as it was.
                    if (!AppStateManager.getPendingList().isAdFree()) {
                        if (gradientColor != null && gradientColor.getIsFree() != null) {


                            if (gradientColor.getIsFree() == 1) {
                                proGradientHolder.proLabelView.setVisibility(View.GONE);
                            } else {
                                proGradientHolder.proLabelView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        proGradientHolder.proLabelView.setVisibility(View.GONE);
                    }

                    // isSameGradient needs both gradients to be non-null, so a selection can never
                    // mark a null entry.
                    if (selectedGradient != null && isSameGradient(selectedGradient, gradientColor)) {
                        proGradientHolder.selectionView.setVisibility(0);
                    } else {
                        proGradientHolder.selectionView.setVisibility(View.GONE);
                    }


                    // Type 0 paints with the angle and colors; a missing angle takes the radius-0
                    // fallback below.
                    if (gradientColor != null && gradientColor.getGradientType() != null && gradientColor.getColorList() != null && gradientColor.getColorList().length >= 2) {
                        if (gradientColor.getGradientType() == 0) {
                            if (gradientColor.getAngle() != null && gradientColor.getColorList() != null && gradientColor.getColorList().length > 0) {
                                GradientBuilder linear = GradientBuilder.linear();
                                MiscUtils.copyAngleAndColors(gradientColor, linear);
                                linear.applyTo(proGradientHolder.gradientView);
                            } else {
                                GradientBuilder linear2 = GradientBuilder.linear();
                                linear2.setRadius(0.0f);
                                linear2.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                                linear2.applyTo(proGradientHolder.gradientView);
                            }
                        } else if (gradientColor.getGradientType() == 1) {
                            if (gradientColor.getGradientRadius() != null && gradientColor.getGradientRadius() > 0f) {

                                gradientColor.setGradientRadius(gradientColor.getGradientRadius());

                            } else {
                                gradientColor.setGradientRadius(100f);

                            }
                            GradientBuilder radial = GradientBuilder.radial(gradientColor.getGradientRadius());


                            radial.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                            radial.applyTo(proGradientHolder.gradientView);
                        } else if (gradientColor.getGradientType() == 2) {
                            GradientBuilder sweep = GradientBuilder.sweep();
                            MiscUtils.copyAngleAndColors(gradientColor, sweep);
                            sweep.applyTo(proGradientHolder.gradientView);
                        }
                    }


                    // Click code 11 marks a gradient row when the adapter type is 2.
                    proGradientHolder.itemView.setOnClickListener(new ClickHandler(this, gradientColor, i, 11));
                } else {
                    CardImageViewHolder cardImageViewHolder = (CardImageViewHolder) holder;


                    if (!AppStateManager.getPendingList().isAdFree()) {
                        cardImageViewHolder.imageView.setVisibility(View.VISIBLE);
                    } else {
                        cardImageViewHolder.imageView.setVisibility(View.GONE);
                    }


                    // The listener goes on the inner cardView, not itemView, so only taps that
                    // land on the card reach it.
                    cardImageViewHolder.cardView.setOnClickListener(new PositionClickListener2(this, i, 6));
                }
                return;


            default:
                if (holder instanceof OverlayGradientHolder) {
                    OverlayGradientHolder overlayGradientHolder = (OverlayGradientHolder) holder;
                    // This entry is also non-null by the view-type split, which makes it safe to
                    // call getIsFree without a null check.
                    GradientColor gradientColor = (GradientColor) gradients.get(i);
                    Objects.toString(gradientColor);
                    gradientColor.getIsFree();


                    // The pro-label rules are the same as for adapter type 2: hidden when ad-free
                    // or when isFree is 1, shown otherwise, and left unchanged when isFree is
                    // null.
                    if (!AppStateManager.getPendingList().isAdFree()) {
                        if (gradientColor.getIsFree() != null) {
                            if (gradientColor.getIsFree() == 1) {
                                overlayGradientHolder.proLabelView.setVisibility(8);
                            } else {
                                overlayGradientHolder.proLabelView.setVisibility(0);
                            }
                        }
                    } else {
                        overlayGradientHolder.proLabelView.setVisibility(8);
                    }


                    if (selectedGradient != null && isSameGradient(selectedGradient, gradientColor)) {
                        overlayGradientHolder.selectionView.setVisibility(0);
                    } else {
                        overlayGradientHolder.selectionView.setVisibility(View.GONE);
                    }


                    if (gradientColor.getColorList() != null && gradientColor.getColorList().length >= 2 && gradientColor.getGradientType() != null) {
                        if (gradientColor.getGradientType() == 0) {
                            if (gradientColor.getAngle() != null && gradientColor.getColorList() != null && gradientColor.getColorList().length >= 2) {
                                GradientBuilder linear = GradientBuilder.linear();
                                MiscUtils.copyAngleAndColors(gradientColor, linear);
                                linear.applyTo(overlayGradientHolder.gradientView);
                            } else {
                                GradientBuilder linear2 = GradientBuilder.linear();
                                linear2.setRadius(0.0f);
                                linear2.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                                linear2.applyTo(overlayGradientHolder.gradientView);
                            }
                        } else if (gradientColor.getGradientType() == 1) {
                            if (gradientColor.getGradientRadius() != null && gradientColor.getGradientRadius() > 0f) {
                                // Writing back the same radius leaves the item unchanged; only the
                                // else branch actually changes the item.
                                gradientColor.setGradientRadius(gradientColor.getGradientRadius());
                            } else {
                                gradientColor.setGradientRadius(100f);

                            }
                            GradientBuilder radial = GradientBuilder.radial(gradientColor.getGradientRadius());
                            radial.setColors(AppUtils.parseColorArray(gradientColor.getColorList()));
                            radial.applyTo(overlayGradientHolder.gradientView);
                        } else if (gradientColor.getGradientType() == 2) {
                            GradientBuilder sweep = GradientBuilder.sweep();
                            MiscUtils.copyAngleAndColors(gradientColor, sweep);
                            sweep.applyTo(overlayGradientHolder.gradientView);
                        }
                    }


                    // Click code 13 marks a gradient row for any adapter type other than 0, 1 and
                    // 2.
                    overlayGradientHolder.itemView.setOnClickListener(new ClickHandler(this, gradientColor, i, 13));
                } else {
                    PlusHolderAlt plusHolderAlt = (PlusHolderAlt) holder;


                    if (!AppStateManager.getPendingList().isAdFree()) {
                        plusHolderAlt.proLabelView.setVisibility(View.VISIBLE);
                    } else {
                        plusHolderAlt.proLabelView.setVisibility(View.GONE);
                    }


                    // Click code 9 marks the custom card for the default adapter type.
                    plusHolderAlt.itemView.setOnClickListener(new PositionClickListener2(this, i, 9));
                }
                return;
        }
    }


}
