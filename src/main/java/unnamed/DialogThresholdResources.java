/*
 * Exposes one int constant, assigned once in a static initializer.
 */
package unnamed;

public abstract class DialogThresholdResources {
    public static final int obrateus_dialog_threshold_title_list;

    static {
        obrateus_dialog_threshold_title_list = 2130903052;
    }
}
