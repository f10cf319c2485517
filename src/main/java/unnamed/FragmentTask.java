/*
 * Runnable whose kind picks one edit of a StickerSearchFragment's lists, each followed by the
 * matching adapter notification so the RecyclerView stays in step with its list. Kinds 0 and 5
 * append a retry row (id -11) or a null loading row to popularTags, kinds 4 and 2 do the same to
 * stickerItems, kind 3 removes the last sticker row, kind 1 focuses the search box, and any other
 * kind removes the last tag row.
 */
package unnamed;

/**
 * Posted work of the staggered sticker search: loading rows (null) and retry rows (id -11) added to or
 * removed from the tag and sticker lists, and the search box focus.
 */
public final class FragmentTask implements Runnable {
    public final StickerSearchFragment fragment;
    public final int kind;

    public FragmentTask(StickerSearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        StickerSearchFragment fragment = this.fragment;
        try {
            switch (kind) {
                case 0:
                    fragment.popularTags.add(new Tag(-11));
                    fragment.tagAdapter.notifyItemInserted(fragment.popularTags.size() - 1);
                    break;
                case 1:
                    StickerSearchFragment.requestSearchFocus(fragment);
                    break;
                case 2:
                    fragment.stickerItems.add(null);
                    fragment.stickerAdapter.notifyItemInserted(fragment.stickerItems.size() - 1);
                    break;
                case 3:
                    // After removal, size() equals the removed row's old index: a list of 5 drops
                    // index 4 and then reports 4, the position that is notified.
                    fragment.stickerItems.remove(fragment.stickerItems.size() - 1);
                    fragment.stickerAdapter.notifyItemRemoved(fragment.stickerItems.size());
                    break;
                case 4:
                    fragment.stickerItems.add(new ImageListResponse.ImageItem(-11));
                    fragment.stickerAdapter.notifyItemInserted(fragment.stickerItems.size() - 1);
                    break;
                case 5:
                    fragment.popularTags.add(null);
                    fragment.tagAdapter.notifyItemInserted(fragment.popularTags.size() - 1);
                    break;
                default:
                    fragment.popularTags.remove(fragment.popularTags.size() - 1);
                    fragment.tagAdapter.notifyItemRemoved(fragment.popularTags.size());
                    break;
            }
        } catch (Throwable e) {
            // Any failure, such as removing from an empty list, is printed and not rethrown.
            e.printStackTrace();
        }
    }
}
