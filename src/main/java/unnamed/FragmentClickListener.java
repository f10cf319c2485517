package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One click listener class serves three buttons of the search fragment, chosen by kind. Kind 0
 * scrolls the search results back to the top. Kind 1 shows the search error progress bar and
 * restarts the search. Any other kind shows the tag error progress bar and restarts tag loading.
 */
public final class FragmentClickListener implements View.OnClickListener {
   public final int kind;
   public final SmartViewSearchFragment fragment;

   public FragmentClickListener(final SmartViewSearchFragment smartViewSearchFragment, final int kind) {
      this.kind = kind;
      this.fragment = smartViewSearchFragment;
   }

   @Override
   public final void onClick(final View view) {
      // Any kind other than 0 or 1, for example 2 or -1, falls through to the tag branch.
      switch (this.kind) {
         case 0:
            RecyclerView searchRecyclerView = this.fragment.searchRecyclerView;
            if (searchRecyclerView != null) {
               searchRecyclerView.scrollToPosition(0);
            }
            break;
         case 1:
            SmartViewSearchFragment searchFragment = this.fragment;
            View errorProgressBar = searchFragment.errorProgressBar;
            if (errorProgressBar != null) {
               errorProgressBar.setVisibility(View.VISIBLE);
            }

            // The fetch still runs when the progress bar is null; the bar is only made visible
            // first when it exists.
            searchFragment.resetSearchAndFetch();
            break;
         default:
            SmartViewSearchFragment tagFragment = this.fragment;
            View tagErrorProgressBar = tagFragment.tagErrorProgressBar;
            if (tagErrorProgressBar != null) {
               tagErrorProgressBar.setVisibility(View.VISIBLE);
            }

            tagFragment.resetTagsAndFetch();
      }

   }
}
