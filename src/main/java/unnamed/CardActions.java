package unnamed;

/**
 * The editor host as the add-page dialog sees it: the dialog keeps it to add, duplicate or delete
 * the card's pages.
 */
public interface CardActions {
    /**
     * The dialog changed its page list: a page now stands at index (a duplicate or a new blank
     * page), or, for -1, the dialog's selected page was deleted.
     */
    void onPageSelect(int index);
}
