/*
 * Runnable that moves an EditorFragment's design pager to a page picked by mode and position. Mode
 * 0 goes to position, mode 1 goes to position without a range check, modes 2 and 3 go to the next
 * page, and any other mode goes to position or, when position equals the page count, the page
 * before it. Each move calls showPage, then setCurrentItem, then saves the card state; mode 1 does
 * not save.
 */
package unnamed;

public final class PagerNavigationTask implements Runnable {
    public final int mode;
    public final EditorFragment owner;
    public final int position;

    public PagerNavigationTask(EditorFragment editorFragment, int position, int mode) {
        this.mode = mode;
        this.owner = editorFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        PageAdapter pageAdapter;
        switch (mode) {
            case 0:
                EditorFragment editorFragment = owner;
                // Example: with 3 pages, positions 0 to 2 move the pager and position 3 does
                // nothing.
                if (editorFragment.designPager != null && editorFragment.pageAdapter != null && position < editorFragment.pageAdapter.fragments.size()) {
                    EditorFragment.showPage(owner, position);
                    owner.designPager.setCurrentItem(position);
                    EditorFragment.saveCardState(owner, owner.dataHolder);
                    return;
                }
                return;
            case 1:
                EditorFragment editorFragment2 = owner;
                // Checks only the pager, with no adapter or range check, so the caller must pass a
                // valid index.
                if (editorFragment2.designPager != null) {
                    EditorFragment.showPage(owner, position);
                    owner.designPager.setCurrentItem(position);
                    return;
                }
                return;
            case 2:
                EditorFragment editorFragment3 = owner;
                // Moves forward only when a next page exists. Example: with 3 pages, position 1
                // goes to page 2 and position 2 does nothing.
                if (editorFragment3.designPager != null && (pageAdapter = editorFragment3.pageAdapter) != null && position + 1 < pageAdapter.fragments.size()) {
                    EditorFragment.showPage(owner, position + 1);
                    owner.designPager.setCurrentItem(position + 1);
                    EditorFragment.saveCardState(owner, owner.dataHolder);
                    return;
                }
                return;
            case 3:
                EditorFragment editorFragment4 = owner;
                // Behaves exactly like mode 2.
                if (editorFragment4.designPager != null && editorFragment4.pageAdapter != null && position + 1 < owner.pageAdapter.fragments.size()) {
                    EditorFragment.showPage(owner, position + 1);
                    owner.designPager.setCurrentItem(position + 1);
                    EditorFragment.saveCardState(owner, owner.dataHolder);
                    return;
                }
                return;
            default:
                EditorFragment editorFragment5 = owner;
                if (editorFragment5.designPager != null && editorFragment5.pageAdapter != null) {
                    // Position equal to the page count points one past the end, so the previous
                    // page is used instead. Example: 4 pages and position 4 show page 3. A larger
                    // position changes no page.
                    int target = position;
                    if (target < editorFragment5.pageAdapter.fragments.size()) {
                        EditorFragment.showPage(owner, position);
                        owner.designPager.setCurrentItem(position);
                    } else if (target == editorFragment5.pageAdapter.fragments.size()) {
                        EditorFragment.showPage(owner, position - 1);
                        owner.designPager.setCurrentItem(position - 1);
                    }
                    // Saves the card state even when neither branch moved the pager.
                    EditorFragment.saveCardState(owner, owner.dataHolder);
                    return;
                }
                return;
        }
    }
}
