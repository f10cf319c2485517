package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet with a header and a footer view; BottomSheetShowListener kind 0 sizes it when it
 * shows and keeps the last sizes in the static fields.
 */
public class HeaderSheetFragment extends BottomSheetDialogFragment {
    public static int sheetHeight;
    public static int headerHeight;
    public static int peekOffset;
    public View headerView;
    public View footerView;
    public LinearLayout.LayoutParams contentParams;
}
