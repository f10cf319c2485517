/*
 * Sets a view's tooltip text through View.setTooltipText, available from API 26.
 */
package unnamed;

import android.view.View;

public abstract class TooltipHelper {
    public static void setTooltip(View view, CharSequence text) {
        view.setTooltipText(text);
    }
}
