package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;

/**
 * The icon picker's settings, one instance for the process: the screen that opens the picker sets
 * them and its callback, and the picker reads them when an icon is picked.
 */
public class PictogramConfig {
    private static PictogramConfig instance;

    public IconsPickerListener callback;
    public IconUnit unit = IconUnit.DP;
    public int size;
    public int iconColor;
    public int backgroundColor;
    public int borderColor;
    public String clickFrom;
    public boolean enabled;
    public boolean showLabels;
    public boolean showSearch;
    public boolean multiSelect;
    public boolean showDescription;
    public boolean showBorder;
    public boolean showGrid;
    public boolean showPreview;
    public boolean animate;

    public static PictogramConfig getInstance() {
        if (instance == null) {
            instance = new PictogramConfig();
        }
        return instance;
    }

    /**
     * Opens the icon picker from the given screen.
     */
    public static void open(Fragment fragment) {
        if (AppUtils.isContextValid(fragment.getActivity()) && fragment.isAdded()) {
            fragment.startActivity(new Intent(fragment.getActivity(), ObIconsPickerIconsActivity.class));
        }
    }
}
