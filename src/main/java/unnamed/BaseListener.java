/*
 * An abstract base that implements Listener and adds no members of its own.
 */
package unnamed;

public abstract class BaseListener implements Listener {
}
