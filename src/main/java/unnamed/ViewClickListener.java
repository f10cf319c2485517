/*
 * A single click listener shared by five list screens. Each constructor sets exactly one fragment
 * field and nulls the other four. onClick picks the screen by the first non-null field, then acts
 * by kind. A retry click first shows the error view's progress bar and then starts the reload. A
 * scroll-to-top click does nothing when the list view is null.
 */
package unnamed;

import android.view.View;

/**
 * Sticker search clicks: 0 the result error view retries the search, 1 the tag error view reloads
 * the tags, 2 the search box takes the focus, 3 the search button searches the typed text, 4 the
 * to-top button scrolls the results back to the top.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * At most one of these five fields is non-null, and it is the one given to the constructor.
     */
    public final StickerSearchFragment2 fragment;
    public final StickerSearchFragment searchFragment;
    public final SvgSmartViewFragment smartViewFragment;
    public final BackgroundListFragment backgroundList;
    public final PatternListFragment patternList;
    public final int kind;

    public ViewClickListener(StickerSearchFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.searchFragment = null;
        this.smartViewFragment = null;
        this.backgroundList = null;
        this.patternList = null;
        this.kind = kind;
    }

    public ViewClickListener(StickerSearchFragment fragment, int kind) {
        this.fragment = null;
        this.searchFragment = fragment;
        this.smartViewFragment = null;
        this.backgroundList = null;
        this.patternList = null;
        this.kind = kind;
    }

    /**
     * Smart view list clicks: 0 the to-top button scrolls the list back to the top, 1 the error
     * view reloads the first page.
     */
    public ViewClickListener(SvgSmartViewFragment fragment, int kind) {
        this.fragment = null;
        this.searchFragment = null;
        this.smartViewFragment = fragment;
        this.backgroundList = null;
        this.patternList = null;
        this.kind = kind;
    }

    /**
     * Background image list clicks: 0 the to-top button scrolls the grid back to the top, 1 the
     * error view reloads the first page.
     */
    public ViewClickListener(BackgroundListFragment fragment, int kind) {
        this.fragment = null;
        this.searchFragment = null;
        this.smartViewFragment = null;
        this.backgroundList = fragment;
        this.patternList = null;
        this.kind = kind;
    }

    /** Pattern list clicks, as for the background list. */
    public ViewClickListener(PatternListFragment fragment, int kind) {
        this.fragment = null;
        this.searchFragment = null;
        this.smartViewFragment = null;
        this.backgroundList = null;
        this.patternList = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The branches are checked in this order; the final else serves the StickerSearchFragment
        // constructor.
        if (backgroundList != null) {
            if (kind == 0) {
                if (backgroundList.recyclerView != null) {
                    backgroundList.recyclerView.scrollToPosition(0);
                }
            } else {
                if (backgroundList.errorProgress != null) {
                    backgroundList.errorProgress.setVisibility(View.VISIBLE);
                }
                backgroundList.loadPage(1, true);
            }
        } else if (patternList != null) {
            if (kind == 0) {
                if (patternList.recyclerView != null) {
                    patternList.recyclerView.scrollToPosition(0);
                }
            } else {
                if (patternList.errorProgressBar != null) {
                    patternList.errorProgressBar.setVisibility(View.VISIBLE);
                }
                patternList.requestPage(1, true);
            }
        } else if (smartViewFragment != null) {
            onSmartViewClick(smartViewFragment);
        } else if (fragment != null) {
            onSearchClick(fragment);
        } else {
            onStickerSearchClick(searchFragment);
        }
    }

    /**
     * Kind 0 repeats the last submitted query, not the box's current text. Kind 3 searches only
     * non-blank text. Every kind of 4 or above scrolls to the top.
     */
    private void onSearchClick(StickerSearchFragment2 fragment) {
        switch (kind) {
            case 0:
                if (fragment.errorProgressBar != null) {
                    fragment.errorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.startSearch(fragment.searchQuery);
                break;
            case 1:
                if (fragment.tagErrorProgressBar != null) {
                    fragment.tagErrorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.resetTags();
                break;
            case 2:
                StickerSearchFragment2.requestSearchFocus(fragment);
                break;
            case 3:
                // Text is trimmed before the check and before use: "  cat " searches "cat", and "
                // " does nothing, leaving searchQuery unchanged.
                if (fragment.searchedTag != null && !fragment.searchedTag.getText().toString().trim().isEmpty()) {
                    // Storing the query lets a later retry (kind 0) repeat it.
                    fragment.searchQuery = fragment.searchedTag.getText().toString().trim();
                    fragment.startSearch(fragment.searchQuery);
                }
                break;
            default:
                if (fragment.listStickerResult != null) {
                    // Smooth scrolling animates to the top, while the background and pattern lists
                    // jump there.
                    fragment.listStickerResult.smoothScrollToPosition(0);
                }
                break;
        }
    }

    /**
     * Mirrors onSearchClick for the other search screen, using defaultKeyword as the query it
     * keeps and the empty view's progress bar for retries.
     */
    private void onStickerSearchClick(StickerSearchFragment fragment) {
        switch (kind) {
            case 0:
                if (fragment.emptyProgressBar != null) {
                    fragment.emptyProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.performSearch(fragment.defaultKeyword);
                break;
            case 1:
                if (fragment.tagErrorProgressBar != null) {
                    fragment.tagErrorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.loadInitialTags();
                break;
            case 2:
                StickerSearchFragment.requestSearchFocus(fragment);
                break;
            case 3:
                if (fragment.searchInput != null && !fragment.searchInput.getText().toString().trim().isEmpty()) {
                    // The typed text replaces defaultKeyword, so a later retry repeats it.
                    fragment.defaultKeyword = fragment.searchInput.getText().toString().trim();
                    fragment.performSearch(fragment.defaultKeyword);
                }
                break;
            default:
                if (fragment.stickerResultList != null) {
                    fragment.stickerResultList.smoothScrollToPosition(0);
                }
                break;
        }
    }

    /**
     * Kind 0 jumps to the top; any other kind reloads the first page.
     */
    private void onSmartViewClick(SvgSmartViewFragment fragment) {
        switch (kind) {
            case 0:
                if (fragment.imageRecyclerView != null) {
                    fragment.imageRecyclerView.scrollToPosition(0);
                }
                break;
            default:
                if (fragment.errorProgressBar != null) {
                    fragment.errorProgressBar.setVisibility(View.VISIBLE);
                }
                fragment.reloadFirstPage();
                break;
        }
    }
}
