/*
 * Backs a CardView with a RoundRectDrawable that holds the card's radius, colour, elevation limits
 * and padding flags. initialize creates the drawable, stores it in the delegate's field a and sets
 * it as the view's background. Every other method reads and writes that drawable through
 * getCardBackground, and reads the CardView from the delegate's field b. Changes go through
 * setMaxElevation or setRadius, which update the drawable's bounds and redraw only when a value
 * actually differs, while the padding is recomputed on every setMaxElevation call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.cardview.widget.CardView;

public final class CardViewDelegateImpl implements CardViewImpl {

    /**
     * Casts the delegate and returns the drawable that initialize stored in its field a, so the
     * other methods depend on initialize having run first.
     */
    public static RoundRectDrawable getCardBackground(CardDelegate cardView) {
        return (RoundRectDrawable) ((androidx.cardview.widget.a) cardView).a;
    }

    @Override
    public final void setRadius(CardDelegate cardView, float radius) {
        RoundRectDrawable background = getCardBackground(cardView);
        // An unchanged radius skips the bounds update and the redraw.
        if (radius != background.radius) {
            background.radius = radius;
            background.updateBounds(null);
            background.invalidateSelf();
        }
    }

    @Override
    public final float getMinWidth(CardDelegate cardView) {
        // Two corner radii side by side: a radius of 8 gives a minimum width of 16.
        return getCardBackground(cardView).radius * 2.0f;
    }

    @Override
    public final void onPreventCornerOverlapChanged(CardDelegate cardView) {
        // Passing the stored max elevation back in still does work, because setMaxElevation also
        // compares the view's corner-overlap flag with the one cached in the drawable and always
        // recomputes padding.
        setMaxElevation(cardView, getCardBackground(cardView).maxElevation);
    }

    @Override
    public final void updatePadding(CardDelegate cardView) {
        androidx.cardview.widget.a delegate = (androidx.cardview.widget.a) cardView;
        // With compat padding off, all four sides get a padding of 0.
        if (!delegate.b.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        float maxElevation = getCardBackground(cardView).maxElevation;
        float radius = getCardBackground(cardView).radius;
        CardView view = delegate.b;
        // Math.ceil rounds fractional padding up, so 3.2 becomes 4 and not 3; the horizontal value
        // is used for left and right and the vertical one for top and bottom.
        int horizontalPadding = (int) Math.ceil(CardPaddingUtils.getHorizontalPadding(maxElevation, radius, view.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(CardPaddingUtils.getVerticalPadding(maxElevation, radius, view.getPreventCornerOverlap()));
        delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    @Override
    public final float getRadius(CardDelegate cardView) {
        return getCardBackground(cardView).radius;
    }

    @Override
    public final ColorStateList getBackgroundColor(CardDelegate cardView) {
        return getCardBackground(cardView).backgroundColor;
    }

    @Override
    public final float getMinHeight(CardDelegate cardView) {
        return getCardBackground(cardView).radius * 2.0f;
    }

    @Override
    public final void setElevation(CardDelegate cardView, float elevation) {
        ((androidx.cardview.widget.a) cardView).b.setElevation(elevation);
    }

    @Override
    public final float getMaxElevation(CardDelegate cardView) {
        return getCardBackground(cardView).maxElevation;
    }

    @Override
    public final void onCompatPaddingChanged(CardDelegate cardView) {
        // Same path as the corner-overlap case: setMaxElevation picks up the new compat-padding
        // flag and then recomputes padding.
        setMaxElevation(cardView, getCardBackground(cardView).maxElevation);
    }

    @Override
    public final float getElevation(CardDelegate cardView) {
        return ((androidx.cardview.widget.a) cardView).b.getElevation();
    }

    @Override
    public final void setBackgroundColor(CardDelegate cardView, ColorStateList colorStateList) {
        RoundRectDrawable background = getCardBackground(cardView);
        // A null colour list becomes a single-colour list of 0, the fully transparent ARGB value.
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(0);
        }
        background.backgroundColor = colorStateList;
        // Resolves the colour for the drawable's current state, with the list's default colour as
        // the fallback, so the paint changes at once rather than on the next state change.
        int colorForState = colorStateList.getColorForState(background.getState(), background.backgroundColor.getDefaultColor());
        background.paint.setColor(colorForState);
        background.invalidateSelf();
    }

    @Override
    public final void initialize(androidx.cardview.widget.a delegate, Context context, ColorStateList colorStateList, float radius, float elevation, float maxElevation) {
        // The drawable must be stored in the delegate before setMaxElevation below, because that
        // call reads it back through getCardBackground.
        RoundRectDrawable background = new RoundRectDrawable(radius, colorStateList);
        delegate.a = background;
        CardView cardView = delegate.b;
        cardView.setBackgroundDrawable(background);
        cardView.setClipToOutline(true);
        cardView.setElevation(elevation);
        setMaxElevation(delegate, maxElevation);
    }

    @Override
    public final void setMaxElevation(CardDelegate cardView, float maxElevation) {
        RoundRectDrawable background = getCardBackground(cardView);
        androidx.cardview.widget.a delegate = (androidx.cardview.widget.a) cardView;
        boolean useCompatPadding = delegate.b.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.b.getPreventCornerOverlap();
        // The bounds change only if the elevation or either cached flag differs from the view's
        // current values; updatePadding at the end runs either way.
        if (maxElevation != background.maxElevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.maxElevation = maxElevation;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        updatePadding(cardView);
    }
}
