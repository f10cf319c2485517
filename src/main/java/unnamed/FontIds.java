package unnamed;

import com.infographicmaker.R;

/**
 * Font resources of the in-house ads module.
 */
public final class FontIds {
    public static final int montserrat_medium = R.font.montserrat_medium;
}
