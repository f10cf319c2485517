package unnamed;

/**
 * Runs after the card was saved in the background (AsyncTaskRunner's callback). Kind 2: the
 * current page was replaced in the page list by a copy of a sticker; the page shows it now.
 */
public final class FragmentAction implements ClickListener {
    public final EditorFragment fragment;
    public final int kind;

    public FragmentAction(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        EditorFragment fragment = this.fragment;
        fragment.hideProgressBar();
        if (kind == 2 && fragment.isAdded() && fragment.isPagerReady() && fragment.noneValue >= 0 && fragment.noneValue < fragment.pageList.size()) {
            ((StickerEditor) fragment.getCurrentFragment()).loadDesign(fragment.pageList.get(fragment.noneValue));
        }
    }
}
