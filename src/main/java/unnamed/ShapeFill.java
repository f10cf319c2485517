package unnamed;

import android.graphics.Path;

/**
 * Immutable description of a shape fill: a name, an enable flag, a path fill rule, an animatable
 * color and opacity, and a hidden flag. create turns it into a ShapeFillNode that draws with this
 * model.
 */
public final class ShapeFill implements FillContent {
   public final String name;
   public final boolean fillEnabled;
   public final Path.FillType fillType;
   public final AnimatableValue color;
   public final AnimatableValue opacity;
   public final boolean hidden;

   public ShapeFill(final String name, final boolean fillEnabled, final Path.FillType fillType, final AnimatableValue color, final AnimatableValue opacity, final boolean hidden) {
      this.name = name;
      this.fillEnabled = fillEnabled;
      this.fillType = fillType;
      this.color = color;
      this.opacity = opacity;
      this.hidden = hidden;
   }

   @Override
   public final ContentNode create(final DrawableHost drawableHost, final LayerModel layerModel, final ContentCallback contentCallback) {
      // The layer model is not used; the node receives only the host, the callback and this fill.
      return new ShapeFillNode(drawableHost, contentCallback, this);
   }

   @Override
   public final String toString() {
      // The color is not printed; only fillEnabled appears in the text.
      return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + "}";
   }
}
