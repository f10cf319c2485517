package unnamed;

/**
 * The screen that runs the in-app update check; an immediate update it cancels closes it.
 */
public interface UpdateCallback {
}
