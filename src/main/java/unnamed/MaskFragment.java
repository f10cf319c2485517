package unnamed;

/**
 * Mask tab of the sticker panel (BottomSheetHolder); the panel hands it the editor listener.
 */
public class MaskFragment extends BaseFragment {
    public EditorListener2 listener;
}
