package unnamed;

/**
 * Told the colour picked in a colour list (MultiClickListener kind 26).
 */
public interface PresenterHelper {
    void bindValue(Integer color);
}
