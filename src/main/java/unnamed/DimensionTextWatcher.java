package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the custom-size dialog's height (kind 0) or width (kind 1) field and has the size sheet
 * check the entered numbers after each change.
 */
public final class DimensionTextWatcher implements TextWatcher {
    public final SelectSizeBottomSheet sheet;
    public final int kind;

    public DimensionTextWatcher(SelectSizeBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SelectSizeBottomSheet.checkSizeInput(sheet);
    }
}
