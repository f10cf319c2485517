package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

/**
 * Watches the link input of the link panels (kind 0 TextLinkOptionFragment, kind 1
 * LinkOptionFragment). The apply button shows while there is something to apply: typed text, or
 * an emptied input over the stored link value, which removes the link.
 */
public final class LinkTextWatcher implements TextWatcher {
    public final Object owner;
    public final String storedValue;
    public final int kind;

    public LinkTextWatcher(Object owner, String storedValue, int kind) {
        this.owner = owner;
        this.storedValue = storedValue;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Button applyButton = kind == 0 ? ((TextLinkOptionFragment) owner).applyButton : ((LinkOptionFragment) owner).applyButton;
        if (applyButton == null) return;
        boolean empty = s.toString().trim().isEmpty();
        applyButton.setVisibility(empty && storedValue.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }
}
