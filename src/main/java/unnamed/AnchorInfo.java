/*
 * Records where a RecyclerView layout pass is anchored: an adapter position, a pixel coordinate
 * measured through an OrientationHelper, and whether filling starts from the end. The
 * orientationHelper field must be set before any assign method runs, since each one reads it and
 * nothing here sets it. reset puts the record back to an unset state, and the assign methods
 * derive coordinate either from the padding edges or from a child view's decorated bounds.
 */
package unnamed;

import androidx.recyclerview.widget.OrientationHelper;

import android.view.View;

public final class AnchorInfo {
  public OrientationHelper orientationHelper;
  public int position;
  public int coordinate;
  public boolean layoutFromEnd;
  public boolean valid;

  public AnchorInfo() {
    this.reset();
  }

  public final void assignCoordinateFromPadding() {
    this.coordinate = this.layoutFromEnd ? this.orientationHelper.getEndAfterPadding() : this.orientationHelper.getStartAfterPadding();
  }

  public final void assignFromView(int position, View view) {
    if (this.layoutFromEnd) {
      int end = orientationHelper.getDecoratedEnd(view);
      int totalChange = orientationHelper.getTotalSpaceChange();
      coordinate = end + totalChange;
    } else {
      coordinate = orientationHelper.getDecoratedStart(view);
    }
    this.position = position;
  }

  // Like assignFromView, but while the layout is shrinking keeps as much of the view visible as possible
  public final void assignFromViewKeepVisible(int position, View view) {
    int totalChange = this.orientationHelper.getTotalSpaceChange();
    if (totalChange >= 0) {
      this.assignFromView(position, view);
      return;
    }

    this.position = position;
    int space;
    int viewEnd;
    int viewStart;
    int decoratedStart;
    if (this.layoutFromEnd) {
      // Example with endAfterPadding 1000, totalChange -100 and a decorated end of 800: space is
      // 1000 + 100 - 800 = 300, so coordinate becomes 700.
      space = this.orientationHelper.getEndAfterPadding() - totalChange - this.orientationHelper.getDecoratedEnd(view);
      this.coordinate = this.orientationHelper.getEndAfterPadding() - space;
      if (space > 0) {
        viewEnd = this.orientationHelper.getDecoratedMeasurement(view);
        int startAfterPadding = this.orientationHelper.getStartAfterPadding();
        viewStart = this.coordinate - viewEnd - (Math.min(this.orientationHelper.getDecoratedStart(view) - startAfterPadding, 0) + startAfterPadding);
        if (viewStart < 0) {
          // The shift is capped at space, and coordinate + space equals endAfterPadding, so the
          // anchor never moves past the end padding edge.
          this.coordinate += Math.min(space, -viewStart);
        }
      }
    } else {
      viewEnd = this.orientationHelper.getDecoratedStart(view);
      space = viewEnd - this.orientationHelper.getStartAfterPadding();
      this.coordinate = viewEnd;
      if (space > 0) {
        decoratedStart = this.orientationHelper.getDecoratedMeasurement(view) + viewEnd;
        viewStart = this.orientationHelper.getEndAfterPadding() - totalChange - this.orientationHelper.getDecoratedEnd(view);
        decoratedStart = this.orientationHelper.getEndAfterPadding() - Math.min(0, viewStart) - decoratedStart;
        if (decoratedStart < 0) {
          // The shift is capped at space, which equals coordinate minus startAfterPadding, so the
          // anchor never moves above the start padding edge.
          this.coordinate -= Math.min(space, -decoratedStart);
        }
      }
    }

  }

  public final void reset() {
    this.position = -1;
    // Integer.MIN_VALUE together with position -1 marks the anchor as not yet assigned.
    this.coordinate = Integer.MIN_VALUE;
    this.layoutFromEnd = false;
    this.valid = false;
  }

  @Override
  public final String toString() {
    return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + "}";
  }
}
