package unnamed;

/**
 * Runs a page step a little later: kind 8 (100 ms after a sticker is added) lets the next add post
 * again, kind 9 (500 ms after an image is touched) ends the touch window. Kinds 0 to 3 edit the
 * image list of a BackgroundListFragment and notify its adapter: 0 ends the pause after a pick, 1
 * appends the -11 "load more" row (unless the list already ends with a marker), 2 appends a null
 * loading row, 3 removes the last row.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public DelayedRunnable(Object listener, int kind) {
        this.owner = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((BackgroundListFragment) owner).isItemPicked = false;
                break;
            case 1: {
                BackgroundListFragment fragment = (BackgroundListFragment) owner;
                try {
                    int size = fragment.imageList.size();
                    if (size != 0 && (fragment.imageList.get(size - 1) == null
                            || Integer.valueOf(-11).equals(fragment.imageList.get(size - 1).getImgId()))) {
                        break;
                    }
                    fragment.imageList.add(new ImageListResponse.ImageItem(-11));
                    fragment.adapter.notifyItemInserted(fragment.imageList.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                BackgroundListFragment fragment = (BackgroundListFragment) owner;
                try {
                    fragment.imageList.add(null);
                    fragment.adapter.notifyItemInserted(fragment.imageList.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                BackgroundListFragment fragment = (BackgroundListFragment) owner;
                try {
                    fragment.imageList.remove(fragment.imageList.size() - 1);
                    fragment.adapter.notifyItemRemoved(fragment.imageList.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            }
            case 8:
                ((EditorListener) owner).host.delayedActionPosted = false;
                break;
            case 9:
                ((EditorListener) owner).host.isImageTouched = false;
                break;
            default:
                break;
        }
    }
}
