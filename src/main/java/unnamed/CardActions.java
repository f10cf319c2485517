package unnamed;

/**
 * The editor host as the add-page dialog sees it: the dialog keeps it to add, duplicate or delete
 * the card's pages.
 */
public interface CardActions {
}
