package unnamed;

/**
 * The editor host as a page sees it: the page keeps it to reach the screen that holds it.
 */
public interface EditorCallback {
}
