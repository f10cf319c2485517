/*
 * Holds the views of the editor settings sheet, passed in once through the constructor and final
 * afterwards. Each of the four settings (grid lines, haptic feedback, safe area and snapping) has
 * a row layout, a switch and an info icon, grouped by their names. The close button and the
 * user-guide row sit beside the bottom container.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * View binding of bottom_sheet_popup_view (the editor settings sheet).
 */
public final class DialogBinding {
    /**
     * Top view of the inflated sheet, a LinearLayout.
     */
    public final LinearLayout root;
    public final RelativeLayout bottomContainer;
    public final ImageView btnClose;
    public final LinearLayout btnUserGuide;
    /**
     * Info icons, one per setting, named after the switch they sit with.
     */
    public final ImageView infoGridLine;
    public final ImageView infoHaptic;
    public final ImageView infoSafeArea;
    public final ImageView infoSnapping;
    /**
     * Row layouts, one per setting, in the same order as the info icons and switches.
     */
    public final LinearLayout layGridLine;
    public final LinearLayout layHaptic;
    public final LinearLayout laySafeArea;
    public final LinearLayout laySnapping;
    /**
     * Switches carry each setting's on or off state.
     */
    public final SwitchCompat switchGridlines;
    public final SwitchCompat switchHaptic;
    public final SwitchCompat switchSafeArea;
    public final SwitchCompat switchSnapping;

    /**
     * Every argument is stored as given, in field order, and none is checked for null.
     */
    public DialogBinding(LinearLayout root, RelativeLayout bottomContainer, ImageView btnClose, LinearLayout btnUserGuide,
                         ImageView infoGridLine, ImageView infoHaptic, ImageView infoSafeArea, ImageView infoSnapping,
                         LinearLayout layGridLine, LinearLayout layHaptic, LinearLayout laySafeArea, LinearLayout laySnapping,
                         SwitchCompat switchGridlines, SwitchCompat switchHaptic, SwitchCompat switchSafeArea,
                         SwitchCompat switchSnapping) {
        this.root = root;
        this.bottomContainer = bottomContainer;
        this.btnClose = btnClose;
        this.btnUserGuide = btnUserGuide;
        this.infoGridLine = infoGridLine;
        this.infoHaptic = infoHaptic;
        this.infoSafeArea = infoSafeArea;
        this.infoSnapping = infoSnapping;
        this.layGridLine = layGridLine;
        this.layHaptic = layHaptic;
        this.laySafeArea = laySafeArea;
        this.laySnapping = laySnapping;
        this.switchGridlines = switchGridlines;
        this.switchHaptic = switchHaptic;
        this.switchSafeArea = switchSafeArea;
        this.switchSnapping = switchSnapping;
    }
}
