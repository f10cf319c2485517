/*
 * Handles a catalog response in one of two modes, fixed by which constructor built the listener.
 * With a pattern list, it only looks for a non-empty session token, saves it and asks for the same
 * page again. With an item fragment, it hides the loading view, keeps the non-featured catalog
 * items, appends those whose ids are not already shown, and then updates the fragment's content,
 * adapter and empty state. Apart from hiding the loading view, nothing happens when the fragment's
 * context is invalid or the fragment is not added.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

public final class CatalogResponseListener implements Response.Listener {
   /**
    * Set only by the first constructor; while patternList is non-null this stays null and is never
    * read.
    */
   public final ItemFragment fragment;
   public final PatternListFragment patternList;
   public final int page;
   public final Boolean showProgress;

   public CatalogResponseListener(final ItemFragment fragment) {
      this.fragment = fragment;
      this.patternList = null;
      this.page = 0;
      this.showProgress = null;
   }

   /**
    * The pattern list's guest session request: a non-empty token is stored and the page is asked
    * for again.
    */
   public CatalogResponseListener(final PatternListFragment patternList, final int page, final Boolean showProgress) {
      this.fragment = null;
      this.patternList = patternList;
      this.page = page;
      this.showProgress = showProgress;
   }

   @Override
   public final void onResponse(final Object response) {
      CatalogResponse patternsResponse = (CatalogResponse)response;
      // A non-null patternList selects the session-token mode, and the item-fragment path below is
      // skipped entirely.
      if (this.patternList != null) {
         if (AppUtils.isContextValid(patternList.activity) && patternList.isAdded() && patternsResponse != null
               && patternsResponse.getResponse() != null) {
            String sessionToken = patternsResponse.getResponse().getSessionToken();
            if (sessionToken != null && sessionToken.length() > 0) {
               FontUtils.saveSessionToken(patternsResponse, AppStateManager.getPendingList());
               patternList.requestPage(page, showProgress);
            }
         }
         return;
      }
      ItemFragment fragment = this.fragment;
      View loadingView = fragment.loadingView;
      // The loading view is hidden before the context check, so it goes away even when the
      // fragment has been detached.
      if (loadingView != null) {
         loadingView.setVisibility(View.GONE);
      }

      if (AppUtils.isContextValid(fragment.context) && fragment.isAdded()) {
         ArrayList nonFeatured = new ArrayList();
         if (patternsResponse.getResponse() != null && patternsResponse.getResponse().getCatalogList() != null && patternsResponse.getResponse().getCatalogList().size() != 0) {
            patternsResponse.getResponse().getCatalogList().size();
            nonFeatured.clear();
            Iterator responseIterator = patternsResponse.getResponse().getCatalogList().iterator();

            while(responseIterator.hasNext()) {
               CatalogItem item = (CatalogItem)responseIterator.next();
               // Only items whose featured flag is 0 are kept; for example flags 1, 0, 0 keep the
               // second and third items.
               if (item.getIsFeatured().intValue() == 0) {
                  nonFeatured.add(item);
               }
            }
         }

         if (nonFeatured.size() > 0) {
            // existing is a snapshot of the list taken before the loop, so new items are compared
            // only against what was already shown. Two items in one response that share an id are
            // therefore both added.
            ArrayList existing = new ArrayList();
            ArrayList added = new ArrayList();
            existing.addAll(fragment.items);
            fragment.items.size();
            Iterator newIterator = nonFeatured.iterator();

            while(newIterator.hasNext()) {
               CatalogItem newItem = (CatalogItem)newIterator.next();
               int catalogId = newItem.getCatalogId();
               boolean alreadyPresent = false;
               Iterator existingIterator = existing.iterator();

               while(existingIterator.hasNext()) {
                  CatalogItem existingItem = (CatalogItem)existingIterator.next();
                  // An existing item blocks a new one only if it is non-null, not offline and has
                  // the same catalog id. An offline item with id 7 does not stop a new item with
                  // id 7 from being added.
                  if (existingItem != null && !existingItem.isOffline() && existingItem.getCatalogId().intValue() == catalogId) {
                     alreadyPresent = true;
                  }
               }

               newItem.getCatalogId();
               if (!alreadyPresent) {
                  fragment.items.add(newItem);
                  added.add(newItem);
               }
            }

            // showContent runs only when at least one item was actually appended; the adapter
            // refresh and empty-state update run either way.
            if (added.size() > 0) {
               ItemFragment.showContent(fragment);
            }

            ItemFragment.refreshAdapter(fragment);
            ItemFragment.updateEmptyState(fragment);
         } else {
            // With no usable new items, an empty list shows the empty state and a non-empty list
            // keeps showing its content.
            if (fragment.items.size() == 0) {
               ItemFragment.updateEmptyState(fragment);
            } else {
               ItemFragment.showContent(fragment);
            }

         }
      }
   }
}
