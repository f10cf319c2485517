/*
 * Runs one list edit of the sticker search screen, chosen by kind: it appends or removes the last
 * row of the tag or sticker list and notifies the adapter of that single position, or it focuses
 * the search box. Any exception is printed and swallowed.
 */
package unnamed;

/**
 * Posted work of the sticker search: loading rows (null) and retry rows (id -11) added to or
 * removed from the tag and sticker lists, and the search box focus.
 */
public final class UiRunnable implements Runnable {
    public final StickerSearchFragment2 fragment;
    public final int kind;

    public UiRunnable(StickerSearchFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        StickerSearchFragment2 fragment = this.fragment;
        try {
            switch (kind) {
                case 0:
                    fragment.tagList.add(new Tag(-11));
                    // After the add, size minus one is the index of the new row.
                    fragment.tagAdapter.notifyItemInserted(fragment.tagList.size() - 1);
                    break;
                case 1:
                    StickerSearchFragment2.requestSearchFocus(fragment);
                    break;
                case 2:
                    fragment.stickerList.add(null);
                    fragment.stickerAdapter.notifyItemInserted(fragment.stickerList.size() - 1);
                    break;
                case 3:
                    // After removing the last row, the size equals the removed index: 5 rows lose
                    // index 4 and leave size 4. On an empty list the remove throws, and the catch
                    // below absorbs it.
                    fragment.stickerList.remove(fragment.stickerList.size() - 1);
                    fragment.stickerAdapter.notifyItemRemoved(fragment.stickerList.size());
                    break;
                case 4:
                    fragment.stickerList.add(new ImageListResponse.ImageItem(-11));
                    fragment.stickerAdapter.notifyItemInserted(fragment.stickerList.size() - 1);
                    break;
                case 5:
                    fragment.tagList.add(null);
                    fragment.tagAdapter.notifyItemInserted(fragment.tagList.size() - 1);
                    break;
                // Covers kind 6 and any unlisted value.
                default:
                    fragment.tagList.remove(fragment.tagList.size() - 1);
                    fragment.tagAdapter.notifyItemRemoved(fragment.tagList.size());
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
