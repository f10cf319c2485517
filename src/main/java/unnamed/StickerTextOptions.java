/*
 * A fragment type whose only member is a public font size option value.
 */
package unnamed;

public final class StickerTextOptions extends BaseFragment {
    public int fontSizeOption;
}
