/*
 * Collects a tooltip's look and content from a style resource, then shows it for an anchor view.
 * The constructor reads every attribute from one TypedArray into fields and recycles it; show
 * fills an unset arrow size, margin and padding from default dimension resources and posts a
 * TooltipShowTask carrying this builder to the anchor. Fields that are not final can still be
 * changed between construction and show.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.infographicmaker.R;

public final class TooltipBuilder {

    public final View anchor;
    public final Context context;
    public final Drawable background;
    public final Drawable topDrawable;
    public final Drawable bottomDrawable;
    public final Drawable leftDrawable;
    public final Drawable rightDrawable;
    public final int backgroundColor;
    public final ColorStateList textColors;
    public final int cornerRadius;
    public final float elevation;
    public final int textAppearance;
    public final int minWidth;
    public final boolean animate;
    public final int textStyle;
    public final float shadowRadius;
    public TooltipListener callback;
    public CharSequence text;
    public boolean hideOnTouch;
    public boolean showArrow;
    public boolean showOverlay;
    public float maxWidth;
    public float arrowHeight;
    public float arrowWidth;
    public float margin;
    public int padding;
    public int gravity;
    /**
     * Its initializer runs before the constructor body, so 1 is the fallback when the style sets
     * no alpha.
     */
    public float alpha = 1f;
    public Typeface typeface = Typeface.DEFAULT;

    public TooltipBuilder(View anchor, int resId) {
        context = anchor.getContext();
        this.anchor = anchor;

        TypedArray typedArray = context.obtainStyledAttributes(resId, StyleableAttrs.Tooltip);
        showArrow = typedArray.getBoolean(26, false);
        hideOnTouch = typedArray.getBoolean(28, false);
        animate = typedArray.getBoolean(21, true);
        backgroundColor = typedArray.getColor(24, Color.GRAY);
        // -1 marks a dimension the style did not set; show replaces it for arrow height, arrow
        // width, margin and padding, and leaves -1 in the other fields.
        maxWidth = typedArray.getDimension(27, -1);
        arrowHeight = typedArray.getDimension(22, -1);
        arrowWidth = typedArray.getDimension(23, -1);
        background = typedArray.getDrawable(20);
        margin = typedArray.getDimension(29, -1);
        padding = typedArray.getDimensionPixelSize(6, -1);
        gravity = typedArray.getInteger(5, Gravity.BOTTOM);
        minWidth = typedArray.getDimensionPixelSize(8, -1);
        cornerRadius = typedArray.getDimensionPixelSize(14, 0);
        topDrawable = typedArray.getDrawable(13);
        bottomDrawable = typedArray.getDrawable(18);
        leftDrawable = typedArray.getDrawable(17);
        rightDrawable = typedArray.getDrawable(12);
        textAppearance = typedArray.getResourceId(31, -1);
        text = typedArray.getString(11);
        elevation = typedArray.getDimension(1, -1);
        textColors = typedArray.getColorStateList(4);
        textStyle = typedArray.getInteger(3, -1);
        shadowRadius = typedArray.getDimensionPixelSize(15, 0);
        alpha = typedArray.getFloat(16, alpha);
        String typefaceName = typedArray.getString(19);
        int typefaceIndex = typedArray.getInt(2, -1);
        Typeface tf = null;
        // Index 1, 2 and 3 pick sans serif, serif and monospace; any other index, including the -1
        // default, leaves tf null.
        switch (typefaceIndex) {
            case 1: {tf = Typeface.SANS_SERIF;}
            break;
            case 2: tf = Typeface.SERIF;
            break;
            case 3: tf = Typeface.MONOSPACE;
        }
        // a named font family takes precedence over the typeface index
        if (typefaceName != null) {
            // textStyle is passed as read, so it is -1 when the style sets none.
            Typeface created = Typeface.create(typefaceName, textStyle);
            if (created != null) tf = created;
        }

        // This replaces the DEFAULT initializer, so typeface is null when neither an index nor a
        // usable name gives one.
        typeface = tf;

        // Recycling must come after every read, since a recycled TypedArray can no longer be used.
        typedArray.recycle();
    }

    public void show() {
        // Defaults are written back into the fields, so a second show reuses them without reading
        // resources again.
        if (arrowHeight == -1) arrowHeight = context.getResources().getDimension(R.dimen.default_tooltip_arrow_height);
        if (arrowWidth == -1) arrowWidth = context.getResources().getDimension(R.dimen.default_tooltip_arrow_width);
        if (margin == -1) margin = context.getResources().getDimension(R.dimen.default_tooltip_margin);
        if (padding == -1) padding = context.getResources().getDimensionPixelSize(R.dimen.default_tooltip_padding);

        // the show task builds the popup and shows it on the anchor's UI thread
        View popupAnchor = anchor;
        popupAnchor.post(new TooltipShowTask(this, 7));
    }
}
