package unnamed;

import com.infographicmaker.R;

/**
 * Style ids of the in-house pickers, read through the type name.
 */
public abstract class StyleIds {
    public static final int obFontPickerProgressDialog = R.style.ObFontPicker_ProgressDialog;
}
