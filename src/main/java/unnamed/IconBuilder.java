package unnamed;

import android.content.Context;
import android.graphics.Picture;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * Draws a picked icon (its SVG source) in one colour at a set size, for the icon picker's result.
 */
public final class IconBuilder {
    public final Context context;
    /** The icon's SVG source. */
    public String icon;
    /** Size in pixels; set directly (PX mode) or from dp through setBorder. */
    public int sizePx;
    public final Rect bounds = new Rect();
    private int color;

    public IconBuilder(Context context) {
        this.context = context;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Sets the size in dp: the pixel size and the bounds follow from the screen density. */
    public void setBorder(int sizeDp) {
        sizePx = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
        bounds.set(0, 0, sizePx, sizePx);
    }

    /** The icon filled with the colour, sized to sizePx; null when the SVG can't be read. */
    public Drawable create() {
        try {
            SVG svg = SVG.getFromString(icon);
            String hex = String.format("#%06X", 0xFFFFFF & color);
            RenderOptions options = RenderOptions.create().css("* { fill: " + hex + "; }");
            Picture picture = svg.renderToPicture(sizePx, sizePx, options);
            PictureDrawable drawable = new PictureDrawable(picture);
            drawable.setBounds(bounds);
            return drawable;
        } catch (SVGParseException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
