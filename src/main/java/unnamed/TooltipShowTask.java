/*
 * Runs one of two deferred jobs on an untyped target, chosen by the kind given at construction.
 * Kind 4 takes one rotation step on the text rotation fragment and reposts itself. Kind 7 builds a
 * tooltip popup from a builder's settings and shows it. Any other kind does nothing, and the
 * target must match the type its kind expects or the cast throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

// Runs one deferred action on the target object, chosen by kind.
public final class TooltipShowTask implements Runnable {
    public final int kind;
    public final Object target;

    public TooltipShowTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The held rotation button: one more step in the pressed direction, then again after
            // repeatDelay until the button is let go.
            case 4:
                TextRotationFragment fragment = (TextRotationFragment) target;
                // A direction equal to clockWiseDirection rotates clockwise and 0 rotates
                // anticlockwise; any other value rotates neither way but still reposts.
                if (fragment.pressedDirection == fragment.clockWiseDirection) {
                    fragment.rotateClockWise();
                } else if (fragment.pressedDirection == 0) {
                    fragment.rotateAntiClockWise();
                }
                // new Handler() binds to the calling thread's looper, so the first repeat must run
                // on a thread that has one.
                if (fragment.handler == null) {
                    fragment.handler = new Handler();
                }
                // The same instance is reposted, so the steps keep coming until this runnable is
                // removed from the handler.
                fragment.handler.postDelayed(this, fragment.repeatDelay);
                return;
            // The tooltip: its text in a rounded box of the background colour, in a popup below
            // the anchor; the builder's callback hears when it closes.
            case 7: {
                TooltipBuilder builder = (TooltipBuilder) target;
                TextView text = new TextView(builder.context);
                if (builder.textAppearance != -1) {
                    text.setTextAppearance(builder.textAppearance);
                }
                text.setText(builder.text);
                text.setPadding(builder.padding, builder.padding, builder.padding, builder.padding);
                // A negative textStyle is clamped to 0, the normal style.
                text.setTypeface(builder.typeface, Math.max(builder.textStyle, 0));
                if (builder.elevation >= 0) {
                    // elevation is applied here as a text size in pixels; a negative value keeps
                    // the default size.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.elevation);
                }
                if (builder.textColors != null) {
                    text.setTextColor(builder.textColors);
                }
                GradientDrawable box = new GradientDrawable();
                box.setColor(builder.backgroundColor);
                // The corner radius is taken from maxWidth, in pixels.
                box.setCornerRadius(builder.maxWidth);
                text.setBackground(box);
                PopupWindow popupWindow = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // showArrow decides whether a touch outside the popup closes it.
                popupWindow.setOutsideTouchable(builder.showArrow);
                if (builder.hideOnTouch) {
                    text.setOnClickListener(v -> popupWindow.dismiss());
                }
                if (builder.callback != null) {
                    popupWindow.setOnDismissListener(builder.callback::onDismiss);
                }
                // If the anchor is not attached to a window, nothing is shown and the popup is
                // simply dropped.
                if (builder.anchor.isAttachedToWindow()) {
                    popupWindow.showAsDropDown(builder.anchor, 0, (int) builder.margin);
                }
                return;
            }
            default:
        }
    }
}
