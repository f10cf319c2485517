package unnamed;

/**
 * A no-argument step run by a background task: the work itself, or what follows it.
 */
public interface FontCallback {

    void onCallback();
}
