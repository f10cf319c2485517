/*
 * Focus listener that keeps a dimension field from being left with a bad value. When the field
 * gains focus, the listener saves its trimmed text. When the field loses focus and
 * EditorFragment.isInvalidDimension rejects the text, it checks that the activity passes
 * isContextValid and the fragment is added. It then shows a titled dialog and puts the saved text
 * back with the cursor at the end. For a SelectSizeBottomSheet target it only asks the sheet to
 * check its input again.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.infographicmaker.R;

/**
 * Mode 0 guards the editor's height field and mode 1 its width field; for the size sheet, its
 * custom-size fields.
 */
public final class DimensionFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int mode;

    public DimensionFocusListener(Object target, int mode) {

        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // This check comes before the mode switch, so for the sheet it runs on both gaining and
        // losing focus, whatever the mode.
        if (target instanceof SelectSizeBottomSheet) {
            // The size sheet's custom-size fields (its sizeInputBinding's editWidth, editHeight): the
            // sheet checks their numbers; its Apply button tells what is missing or out of range.
            SelectSizeBottomSheet.checkSizeInput((SelectSizeBottomSheet) target);
            return;
        }
        // Modes other than 0 and 1 do nothing.
        switch (mode) {
            case 0:
                EditorFragment layEditorBinding = (EditorFragment) this.target;
                String height = layEditorBinding.heightInput.getText().toString().trim();
                if (hasFocus) {
                    // The saved text is what gets restored if the field is left invalid; the
                    // height field keeps it in sourceText.
                    layEditorBinding.sourceText = height;
                } else if (EditorFragment.isInvalidDimension(height) &&
                                AppUtils.isContextValid(layEditorBinding.activity) &&
                                layEditorBinding.isAdded()) {

                    String invalid_height = layEditorBinding.getString(R.string.invalid_height);
                    String invalid_dimension = layEditorBinding.getString(R.string.invalid_dimension);
                    layEditorBinding.showMessageDialog(invalid_height, invalid_dimension);
                    // Restoring brings back the text the field had when it gained focus: a field
                    // that held 800 and was edited to a rejected value shows 800 again.
                    layEditorBinding.heightInput.setText(layEditorBinding.sourceText);
                    // The cursor goes after the last character of the restored text.
                    layEditorBinding.heightInput.setSelection(layEditorBinding.sourceText.length());
                }
                return;


            case 1:
                EditorFragment layEditorBinding1 = (EditorFragment) this.target;
                String width = layEditorBinding1.widthInput.getText().toString().trim();
                if (hasFocus) {
                    // The width field keeps its restore text in fontName rather than sourceText,
                    // so the two fields never overwrite each other's saved value.
                    layEditorBinding1.fontName = width;
                } else if (EditorFragment.isInvalidDimension(width) &&
                                AppUtils.isContextValid(layEditorBinding1.activity) &&
                                layEditorBinding1.isAdded()) {

                    String invalid_width = layEditorBinding1.getString(R.string.invalid_width);
                    String invalid_dimension = layEditorBinding1.getString(R.string.invalid_dimension);
                    layEditorBinding1.showMessageDialog(invalid_width, invalid_dimension);
                    // Reads the same fontName value that was saved when the width field gained
                    // focus.
                    layEditorBinding1.widthInput.setText(layEditorBinding1.fontName);
                    layEditorBinding1.widthInput.setSelection(layEditorBinding1.fontName.length());
                }
                return;
        }
    }
}
