package unnamed;

/**
 * A simple interface for callbacks that do not require any parameters and return no value.
 */
public interface VoidAction {

    /**
     * Performs the action.
     */
    void execute();
}
