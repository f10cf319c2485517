package unnamed;

import android.view.View;

/**
 * Click on a featured template card of a nested template list (MultiTypeAdapter2 kind 1): hands the
 * template to the list's listener (the adapter's items), when the outer list gave it one.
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
        if (adapter.items instanceof ClickListener) {
            ((ClickListener) adapter.items).onResult(template);
        }
    }
}
