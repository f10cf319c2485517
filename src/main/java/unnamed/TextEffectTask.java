package unnamed;

/**
 * Edits the item list of a TextEffectListFragment on the main thread and notifies its adapter.
 * 0 is the fragment's handler runnable, which has no work of its own (it is only ever removed),
 * 1 appends the -11 progress marker (unless the list already ends with a marker), 2 appends a
 * null loading row, 3 removes the last row.
 */
public final class TextEffectTask implements Runnable {
    public final TextEffectListFragment fragment;
    public final int kind;

    public TextEffectTask(TextEffectListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TextEffectListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return;
            case 1:
                try {
                    if (fragment.items.size() != 0) {
                        Object last = fragment.items.get(fragment.items.size() - 1);
                        if (last == null) {
                            return;
                        }
                        if (((DesignItem) last).getJsonId().intValue() == -11) {
                            return;
                        }
                    }
                    fragment.items.add(new DesignItem(-11));
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case 2:
                try {
                    fragment.items.add(null);
                    fragment.adapter.notifyItemInserted(fragment.items.size() - 1);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    fragment.items.remove(fragment.items.size() - 1);
                    fragment.adapter.notifyItemRemoved(fragment.items.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
        }
    }
}
