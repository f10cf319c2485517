package unnamed;

import android.view.View;

/**
 * Click on a featured template card of the add-text sheet's theme row (MultiTypeAdapter2 kind 0):
 * the sheet fetches the template by id and puts its first text on the page.
 */
public final class TypedClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiTypeAdapter2 adapter;
    public final DesignItem template;

    public TypedClickListener(int kind, MultiTypeAdapter2 adapter, DesignItem template) {
        this.kind = kind;
        this.adapter = adapter;
        this.template = template;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.items instanceof MultiHolder2 && template.getJsonId() != null) {
            AddTextBottomSheetFragment.fetchTextData((AddTextBottomSheetFragment) ((MultiHolder2) adapter.items).value, template.getJsonId());
        }
    }
}
