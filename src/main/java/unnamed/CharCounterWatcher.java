package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a text field of the field editor: stores the typed text in the field's entry, updates
 * the counter ("12/40"; the limit is 0 when the field has none, and then left out) and shows or
 * hides the over-limit state.
 */
public final class CharCounterWatcher implements TextWatcher {
    public final InputItemAdapter adapter;
    public final ItemData entry;
    public final TextFieldViewHolder holder;
    public final int maxChars;
    public final TextStyleSpec field;

    public CharCounterWatcher(InputItemAdapter adapter, ItemData entry, TextFieldViewHolder holder, int maxChars, TextStyleSpec field) {
        this.adapter = adapter;
        this.entry = entry;
        this.holder = holder;
        this.maxChars = maxChars;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (entry != null) {
            entry.setValue(text);
        }
        holder.counter.setText(text.length() + "/" + (maxChars > 0 ? String.valueOf(maxChars) : ""));
        adapter.updateValidationState(field, text, holder.errorIcon, holder.input);
    }
}
