/*
 * Base window-insets implementation that reports nothing. Edge-inset getters return
 * EdgeInsets.NONE, the flags return false, the cutout is null, and the setters ignore their
 * arguments. The raw-insets getters return the wrapped WindowInsets unchanged. CONSUMED is built
 * once at class load with the builder chosen by SDK_INT (30 and up, 29, or older), then taken
 * through the impl chain.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Objects;

public class InsetsCompat {
  public static final WindowInsets CONSUMED;

  public final WindowInsets insets;

  static {
    int sdk = Build.VERSION.SDK_INT;
    CONSUMED = (sdk >= 30
            ? new InsetsBuilderApi30()
            : sdk >= 29
            ? new InsetsBuilderApi29()
            : new InsetsBuilder())
            .build().impl.getInsetsConsumed().impl.getInsets().impl.getInsetsIgnoringVisibility();
  }

  public InsetsCompat(WindowInsets insets) {
    this.insets = insets;
  }

  public WindowInsets getInsetsIgnoringVisibility() {
    return insets;
  }

  public void attachToView(View view) {
  }

  public void setRootInsets(WindowInsets insets) {
  }

  public EdgeInsets getInsetsForType(int ignoredType) {
    return EdgeInsets.NONE;
  }

  public void setInsetsArray(EdgeInsets[] insetTypes) {
  }

  public void setStableInsets(EdgeInsets stableInsets) {
  }

  /**
   * Stable, mandatory-gesture and waterfall insets all return getTappableElementInsets, so a
   * subclass that overrides that one method changes all four.
   */
  public EdgeInsets getStableInsets() {
    return getTappableElementInsets();
  }

  public boolean isVisible() {
    return false;
  }

  public boolean isRound() {
    return false;
  }

  public EdgeInsets getTappableElementInsets() {
    return EdgeInsets.NONE;
  }

  public EdgeInsets getSystemGestureInsets() {
    return EdgeInsets.NONE;
  }

  public DisplayCutoutInfo getDisplayCutout() {
    return null;
  }

  public WindowInsets getInsetsConsumed() {
    return insets;
  }

  public WindowInsets inset(int left, int top, int right, int bottom) {
    // Ignores the offsets and returns the shared CONSUMED insets.
    return CONSUMED;
  }

  public WindowInsets getInsets() {
    return insets;
  }

  @Override
  public int hashCode() {
    // Hash and equals use the same five values and leave out the wrapped insets. Two instances
    // around different insets but with these defaults are therefore equal.
    return Objects.hash(isVisible(), isRound(), getTappableElementInsets(), getSystemGestureInsets(), getDisplayCutout());
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof InsetsCompat) {
      final InsetsCompat other = (InsetsCompat) obj;
      return isVisible() == other.isVisible()
              && isRound() == other.isRound()
              && Objects.equals(getTappableElementInsets(), other.getTappableElementInsets())
              && Objects.equals(getSystemGestureInsets(), other.getSystemGestureInsets())
              && Objects.equals(getDisplayCutout(), other.getDisplayCutout());
    }
    return false;
  }

  public EdgeInsets getMandatorySystemGestureInsets() {
    return getTappableElementInsets();
  }

  public EdgeInsets getWaterfallInsets() {
    return getTappableElementInsets();
  }
}
