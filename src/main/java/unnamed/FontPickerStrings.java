package unnamed;

import com.infographicmaker.R;

/**
 * String resources of the font picker library.
 */
public final class FontPickerStrings {
    public static final int ob_font_content_provider = R.string.ob_font_content_provider;
    public static final int ob_font_failed_choose_font = R.string.ob_font_failed_choose_font;
    public static final int ob_font_custom_success = R.string.ob_font_custom_success;
    public static final int ob_font_err_valid_font = R.string.ob_font_err_valid_font;
    public static final int ob_font_err_exist = R.string.ob_font_err_exist;
}
