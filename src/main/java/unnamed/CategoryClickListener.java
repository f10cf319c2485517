/*
 * One click listener class handles five kinds of click in the category list. Kind 1 inflates the
 * sort popup, marks the current sort, and hands each option a new instance of this class holding
 * the popup so kinds 2 to 4 can dismiss it. Kinds 0 and 1 use the constructor without a popup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.infographicmaker.R;

/**
 * Clicks of the category list: 0 retries the load from the error view, 1 opens the sort popup,
 * 2 to 4 pick most popular, A to Z or Z to A in it.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final CategoryListFragment fragment;
    public final PopupWindow popupWindow;

    public CategoryClickListener(CategoryListFragment fragment, int kind) {
        // popupWindow is null here, so kinds 2 to 4 must come from the three-argument constructor
        // or dismiss would throw.
        this(fragment, null, kind);
    }

    public CategoryClickListener(CategoryListFragment fragment, PopupWindow popupWindow, int kind) {
        this.fragment = fragment;
        this.popupWindow = popupWindow;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CategoryListFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                fragment.requestData(true);
                break;
            case 1: {
                // If the activity is gone, no popup is built.
                if (!AppUtils.isContextValid(fragment.activity)) {
                    return;
                }
                View root = LayoutInflater.from(fragment.activity).inflate(R.layout.popup_category_sort, null, false);
                fragment.sortOptions = new CreateSizeBinding((RelativeLayout) root,
                        (MaterialTextView) root.findViewById(R.id.txt_op_most_popular),
                        (MaterialTextView) root.findViewById(R.id.txt_op_sort_AZ),
                        (MaterialTextView) root.findViewById(R.id.txt_op_sort_ZA));
                // The current sortMode is marked before the popup shows, so the option already
                // applied appears selected.
                CategoryListFragment.setSortOption(fragment, fragment.sortMode);
                // Sized to its content and focusable, so it takes focus while shown.
                PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                ((MaterialTextView) fragment.sortOptions.mostPopularText).setOnClickListener(new CategoryClickListener(fragment, popup, 2));
                ((MaterialTextView) fragment.sortOptions.sortAZText).setOnClickListener(new CategoryClickListener(fragment, popup, 3));
                ((MaterialTextView) fragment.sortOptions.sortZAText).setOnClickListener(new CategoryClickListener(fragment, popup, 4));
                popup.showAsDropDown((MaterialButton) fragment.binding.filterButton);
                break;
            }
            case 2:
                // Each option marks itself, sorts the list, then closes the popup that created it.
                CategoryListFragment.setSortOption(fragment, R.id.txt_op_most_popular);
                fragment.applySortMostPopular();
                popupWindow.dismiss();
                break;
            case 3:
                CategoryListFragment.setSortOption(fragment, R.id.txt_op_sort_AZ);
                fragment.applySortAZ();
                popupWindow.dismiss();
                break;
            case 4:
                CategoryListFragment.setSortOption(fragment, R.id.txt_op_sort_ZA);
                fragment.applySortZA();
                popupWindow.dismiss();
                break;
            // Unknown kinds are ignored.
            default:
                break;
        }
    }
}
