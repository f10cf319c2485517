package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A bottom sheet held by the icon picker's state (IconsPickerState.pickerHolder); its close tells
 * listener onShow and dismisses it.
 */
public class SheetFragmentA extends BottomSheetDialogFragment {
    public EditorListener2 listener;
}
