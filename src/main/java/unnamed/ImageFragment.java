package unnamed;

/**
 * Border image panel behind an OptionAdapter of variant 0 (reached through its ConsentCallback):
 * ClickHandler kind 7 marks the page's border image (TextStyleDefaults.borderName) in adapter.
 */
public class ImageFragment extends BaseFragment {
    public OptionAdapter adapter;

    /** Marks the page's border image (TextStyleDefaults.borderName) in the list again. */
    public final void refreshImage() {
        if (adapter != null && TextStyleDefaults.borderName != null) {
            adapter.indexOfItem(TextStyleDefaults.borderName);
            adapter.notifyDataSetChanged();
        }
    }
}
