package unnamed;

/**
 * The icon grid's owner, which an icon click is handed to.
 */
public interface IconPickListener {
}
