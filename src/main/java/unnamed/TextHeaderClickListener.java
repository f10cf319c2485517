package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A click on one of the header row's sample texts (0 primary, 1 secondary, 2 tertiary): that
 * text, in its typeface, is added to the page through the list's MultiHolder2.
 */
public final class TextHeaderClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final AppStateManager views;
    public final int index;

    public TextHeaderClickListener(MultiTypeAdapter adapter, AppStateManager views, int index) {
        this.adapter = adapter;
        this.views = views;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        TextView textView = (TextView) (index == 0 ? views.primary : index == 1 ? views.secondary : views.tertiary);
        MultiHolder2 holder = (MultiHolder2) adapter.options;
        if (holder != null) {
            holder.applyFont(textView.getText().toString(), null, textView.getTypeface());
        }
    }
}
