/*
 * Exposes the app's string resource ids as constants, so the font picker code reaches them through
 * one class; each field holds the R.string id of the same name. They are int ids, not text, so the
 * text must be looked up through a Context's resources.
 */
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
    public static final int txt_op_default = R.string.txt_op_default;
    public static final int txt_op_sort_AZ = R.string.txt_op_sort_AZ;
    public static final int txt_op_sort_ZA = R.string.txt_op_sort_ZA;
    public static final int ob_font_need_permission = R.string.ob_font_need_permission;
    public static final int ob_font_permission_mgs = R.string.ob_font_permission_mgs;
    public static final int ob_font_go_to_setting = R.string.ob_font_go_to_setting;
    public static final int ob_font_cancel = R.string.ob_font_cancel;
}
