package unnamed;

import com.infographicmaker.R;

/**
 * String resources of the font picker library.
 */
public final class FontPickerStrings {
    public static final int ob_font_content_provider = R.string.ob_font_content_provider;
}
