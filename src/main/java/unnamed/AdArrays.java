package unnamed;

import com.infographicmaker.R;

/**
 * Arrays of the ads module.
 */
public final class AdArrays {
    public static final int obadmob_test_device_ids_array = R.array.obadmob_test_device_ids_array;
}
