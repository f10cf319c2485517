/*
 * Layout strategy that copies the TextView's text direction heuristic onto a StaticLayout.Builder
 * and takes horizontal scrollability from the view itself.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextDirectionHelper extends TextLayoutStrategy {
    @Override // unnamed.TextLayoutStrategy
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }

    @Override // unnamed.TextLayoutStrategy
    public boolean isScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }
}
