/*
 * Forwards list clicks to a SearchTagFragment, and the kind fixed at construction chooses what a
 * click does. With kind 0, a clicked text value becomes the search: the field is cleared,
 * performSearch runs, the text is restored with the cursor at its end, and suggestions, keyboard
 * and tag list are hidden. With any other kind, a clicked DesignItem either goes to openTemplate,
 * or starts BaseFragmentActivity, or is stored as the host's template and passed to the main
 * activity's checkProAndProceed. Which of these happens depends on whether the item is free and
 * how many pages it has.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class FragmentItemListener implements ItemClickListener2 {
    /**
     * Only 0 is singled out; every other value takes the default branches.
     */
    public final int kind;
    public final SearchTagFragment host;

    public FragmentItemListener(SearchTagFragment searchTagFragment0, int v) {
        this.kind = v;
        this.host = searchTagFragment0;
    }

    private final void applyToggle(int position, Boolean value) {
    }

    private final void handleToggle(int position, Boolean value) {
    }

    private final void applyView(int position, View view) {
    }

    private final void applyObject(int position, Object item) {
    }

    private final void handleView(int position, View view) {
    }

    private final void applyText(int position, String value) {
    }

    @Override
    public final void onItemChecked(int position, Boolean value) {
        int kind = this.kind;
    }

    @Override
    public final void onItemClick(View view, int position) {
        int kind = this.kind;
    }

    @Override
    public final void onItemClick(int position, String value) {
        switch(this.kind) {
        case 0:
            this.host.binding.searchedTag.setText("");
            this.host.showSearchActive();
            this.host.performSearch(value);
            this.host.binding.searchedTag.setText(value);
            // A selection at value.length() puts the cursor after the last character, e.g. 4 for
            // "logo".
            this.host.binding.searchedTag.setSelection(value.length());
            this.host.dismissSuggestions();
            this.host.hideKeyboard();
            // 8 is View.GONE; the tag list is hidden once a tag has been chosen.
            this.host.binding.searchTagLayout.setVisibility(8);
            return;
        default:
            return;
        }
    }

    @Override
    public final void onItemClick(int position, Object item) {
        switch(this.kind) {
        case 0:
            break;
        default:
            // Null items and items that are not an DesignItem are ignored.
            if(item != null) {
                try {
                    if(item instanceof DesignItem) {
                        item.toString();
                        DesignItem baseTemplate0 = (DesignItem)item;
                        // Nothing happens unless the host's activity passes isContextValid and the
                        // fragment is attached.
                        if(AppUtils.isContextValid(this.host.activity) && this.host.isAdded()) {
                            // Paid template without an active purchase
                            if(baseTemplate0.getIsFree().intValue() == 0 && !AppStateManager.getPendingList().isAdFree()) {
                                // A paid multi-page template, e.g. three pages, still goes to
                                // openTemplate. One page or fewer starts BaseFragmentActivity with
                                // EXTRA_FRAGMENT_SIGNUP set to 2 and leaves the host's template
                                // unchanged.
                                if(baseTemplate0.getTotalPages().intValue() > 1) {
                                    this.host.template = baseTemplate0;
                                    this.host.openTemplate();
                                    break;
                                }
                                if(AppUtils.isContextValid(this.host.activity)) {
                                    Intent intent0 = new Intent(this.host.activity, BaseFragmentActivity.class);
                                    intent0.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                                    this.host.startActivity(intent0);
                                }
                                break;
                            }
                            // Free templates reach this point, and so does every template once
                            // isAdFree is true.
                            this.host.template = baseTemplate0;
                            if(AppUtils.isContextValid(this.host.activity) && this.host.isAdded()) {
                                Activity activity0 = this.host.activity;
                                if(activity0 instanceof NEWBusinessCardMainActivity) {
                                    ((NEWBusinessCardMainActivity)activity0).checkProAndProceed();
                                }
                            }
                        }
                    }
                }
                catch(Throwable throwable0) {
                    // Any failure, such as unboxing a null getIsFree or getTotalPages, is printed
                    // and the click is dropped.
                    throwable0.printStackTrace();
                }
            }
            break;
        }
    }
}
