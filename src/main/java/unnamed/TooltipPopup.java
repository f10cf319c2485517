/*
 * Builds a tooltip PopupWindow from a TooltipBuilder and computes where it sits next to its anchor
 * view. The constructor styles a TextView, optionally pairs it with an arrow in a LinearLayout
 * oriented along the gravity, and installs click, long-click and dismiss listeners.
 * computeAnchorPoint later reads the anchor's window position and the laid-out content size to
 * place the popup on the chosen side, offset by the builder's margin.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class TooltipPopup {


    public final int gravity;
    public final float offset;

    public final View anchorView;
    public final TooltipListener arrowMode;

    public final LinearLayout contentLayout;
    public final PopupWindow popupWindow;
    public final PopupPositionListener showListener;
    public final PopupPositionListener hideListener;
    public final TooltipScrollListener touchInterceptor;
    public final TooltipDismissAction dismissListener;
    public ImageView arrowView;

    public final boolean dismissOnTouch;

    public TooltipPopup(TooltipBuilder builder) {
        // These actions and listeners receive this popup and a number; the click and long-click
        // actions are attached to the content layout below.
        ClickAction clickAction = new ClickAction(this, 18);
        LongClickAction longClickAction = new LongClickAction(this, 1);
        showListener = new PopupPositionListener(this, 0);
        hideListener = new PopupPositionListener(this, 1);
        touchInterceptor = new TooltipScrollListener(this);
        dismissListener = new TooltipDismissAction(this, 3);

        dismissOnTouch = builder.hideOnTouch;

        WeakHashMap viewMap = ViewAttributeHelper.viewMap;
        // START and END are resolved against the anchor's layout direction, so the later LEFT,
        // RIGHT, TOP and BOTTOM comparisons also cover relative gravities.
        gravity = Gravity.getAbsoluteGravity(builder.gravity, builder.anchor.getLayoutDirection());
        offset = builder.margin;

        anchorView = builder.anchor;
        arrowMode = builder.callback;

        popupWindow = new PopupWindow(builder.context);
        // With clipping off, the popup may be placed partly outside the screen.
        popupWindow.setClippingEnabled(false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView text = new TextView(builder.context);
        text.setTextAppearance(builder.textAppearance);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(builder.leftDrawable, builder.rightDrawable, builder.bottomDrawable, builder.topDrawable);
        text.setText(builder.text);
        int padding = builder.padding;
        text.setPadding(padding, padding, padding, padding);
        text.setLineSpacing(builder.shadowRadius, builder.alpha);
        text.setTypeface(builder.typeface, builder.textStyle);
        text.setCompoundDrawablePadding(builder.cornerRadius);
        // When non-negative, builder.minWidth is applied as the text's maximum width, and
        // builder.elevation as its text size in pixels.
        if (builder.minWidth >= 0) {
            text.setMaxWidth(builder.minWidth);
        }
        if (builder.elevation >= 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.elevation);
        }
        if (builder.textColors != null) {
            text.setTextColor(builder.textColors);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f);
        layoutParams.gravity = Gravity.CENTER;
        text.setLayoutParams(layoutParams);

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(builder.backgroundColor);
        // The bubble background takes builder.backgroundColor, with builder.maxWidth as the corner
        // radius.
        backgroundDrawable.setCornerRadius(builder.maxWidth);
        text.setBackground(backgroundDrawable);

        contentLayout = new LinearLayout(builder.context);
        contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A horizontal gravity (LEFT or RIGHT) lays text and arrow side by side; any other gravity
        // stacks them.
        contentLayout.setOrientation(!Gravity.isHorizontal(gravity) ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);

        // The arrow is added only when builder.animate is set. Without builder.background, a
        // TooltipArrowDrawable is made in the bubble color for this gravity.
        if (builder.animate) {
            arrowView = new ImageView(builder.context);
            Drawable arrowDrawable = builder.background;
            if (arrowDrawable == null) {
                arrowDrawable = new TooltipArrowDrawable(builder.backgroundColor, gravity);
            }
            arrowView.setImageDrawable(arrowDrawable);
            LinearLayout.LayoutParams arrowParams;
            if (Gravity.isVertical(gravity)) {
                // For vertical gravities the arrow is arrowWidth wide and arrowHeight tall; for
                // horizontal ones the two are swapped, so the arrow points across the gap.
                arrowParams = new LinearLayout.LayoutParams((int) builder.arrowWidth, (int) builder.arrowHeight, 0);
            } else {
                arrowParams = new LinearLayout.LayoutParams((int) builder.arrowHeight, (int) builder.arrowWidth, 0);
            }
            arrowParams.gravity = Gravity.CENTER;
            arrowView.setLayoutParams(arrowParams);

            // For TOP or resolved START the text comes first, so the arrow ends up between the
            // text and the anchor.
            boolean shouldPlaceTextFirst = gravity == Gravity.TOP || gravity == Gravity.getAbsoluteGravity(Gravity.START, anchorView.getLayoutDirection());

            if (shouldPlaceTextFirst) {
                contentLayout.addView(text);
                contentLayout.addView(arrowView);
            } else {
                contentLayout.addView(arrowView);
                contentLayout.addView(text);
            }
        } else {
            contentLayout.addView(text);
        }

        // 5 dp in pixels from the system density; at density 2 this is 10 px. It is added on the
        // side facing away from the anchor for LEFT and RIGHT, and on both sides for TOP and
        // BOTTOM.
        int padding_ = (int) (5 * Resources.getSystem().getDisplayMetrics().density);
        if (gravity == Gravity.LEFT) {
            contentLayout.setPadding(padding_, 0, 0, 0);
        } else if (gravity == Gravity.RIGHT) {
            contentLayout.setPadding(0, 0, padding_, 0);
        } else if (gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
            contentLayout.setPadding(padding_, 0, padding_, 0);
        }

        contentLayout.setOnClickListener(clickAction);
        contentLayout.setOnLongClickListener(longClickAction);
        popupWindow.setContentView(contentLayout);
        // An empty ColorDrawable gives the popup window a transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // builder.showArrow decides whether touches outside the popup reach it.
        popupWindow.setOutsideTouchable(builder.showArrow);
        popupWindow.setOnDismissListener(new TooltipDismissListener(this, 1));

    }

    // position of the popup beside the anchor, depending on the gravity
    public static PointF computeAnchorPoint(TooltipPopup popup) {
        // Any gravity other than the four sides leaves the point at (0, 0).
        PointF position = new PointF();
        int[] location = new int[2];
        View anchor = popup.anchorView;
        anchor.getLocationInWindow(location);
        // The anchor center comes from its window location and measured size. An anchor at (100,
        // 200) that is 50 by 40 has its center at (125, 220).
        PointF anchorCenter = new PointF(new RectF(location[0], location[1], location[0] + anchor.getMeasuredWidth(), location[1] + anchor.getMeasuredHeight()).centerX(), new RectF(location[0], location[1], location[0] + anchor.getMeasuredWidth(), location[1] + anchor.getMeasuredHeight()).centerY());
        float offset = popup.offset;
        int gravity = popup.gravity;
        if (gravity != Gravity.LEFT) {
            if (gravity != Gravity.RIGHT) {
                if (gravity != Gravity.TOP) {
                    if (gravity == Gravity.BOTTOM) {
                        // BOTTOM centers horizontally below the anchor. With content 80 by 30 and
                        // offset 8, x = 125 − 40 = 85 and y = 240 + 8 = 248; TOP gives y = 200 −
                        // 30 − 8 = 162.
                        position.x = anchorCenter.x - (popup.contentLayout.getWidth() / 2f);
                        position.y = new RectF(location[0], location[1], location[0] + anchor.getMeasuredWidth(), location[1] + anchor.getMeasuredHeight()).bottom + offset;
                    }
                } else {
                    position.x = anchorCenter.x - (popup.contentLayout.getWidth() / 2f);
                    position.y = (new RectF(location[0], location[1], location[0] + anchor.getMeasuredWidth(), location[1] + anchor.getMeasuredHeight()).top - popup.contentLayout.getHeight()) - offset;
                }
            } else {
                // RIGHT starts offset px past the anchor's right edge and centers vertically: x =
                // 158, y = 220 − 15 = 205.
                position.x = new RectF(location[0], location[1], location[0] + anchor.getMeasuredWidth(), location[1] + anchor.getMeasuredHeight()).right + offset;
                position.y = anchorCenter.y - (popup.contentLayout.getHeight() / 2f);
            }
        } else {
            // LEFT puts the content's right edge offset px before the anchor: x = 100 − 80 − 8 =
            // 12. The content must already be laid out, or its width and height read as 0.
            position.x = (new RectF(location[0], location[1], location[0] + anchor.getMeasuredWidth(), location[1] + anchor.getMeasuredHeight()).left - popup.contentLayout.getWidth()) - offset;
            position.y = anchorCenter.y - (popup.contentLayout.getHeight() / 2f);
        }
        return position;
    }


}
