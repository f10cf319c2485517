/*
 * Constants that point at three error strings of the icon picker in the app's R class, so code can
 * reach them through this class.
 */
package unnamed;

import com.infographicmaker.R;

/**
 * String resources of the icon picker library.
 */
public final class Strings {
    public static final int obIconsPicker_err_failed_to_pick_img = R.string.obIconsPicker_err_failed_to_pick_img;
    public static final int obIconsPicker_failed_choose_image = R.string.obIconsPicker_failed_choose_image;
    public static final int obIconsPicker_not_find = R.string.obIconsPicker_not_find;
}
