package unnamed;

/**
 * Mask tab of the sticker panel (BottomSheetHolder); the panel hands it the editor listener. It
 * lists the textures (TextureFragment); the picked one fills the picture's shape (the sticker's
 * mask pattern, which the panel puts in TextStyleDefaults.glowColorName for the list to mark).
 */
public class MaskFragment extends TextureFragment {
}
