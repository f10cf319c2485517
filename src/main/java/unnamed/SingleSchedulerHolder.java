/*
 * Holds one shared SingleScheduler, created when this class is first initialized.
 */
package unnamed;

public abstract class SingleSchedulerHolder {
    public static final SingleScheduler instance= new SingleScheduler();
}
