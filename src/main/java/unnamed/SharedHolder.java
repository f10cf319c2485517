/*
 * Holds one SingletonObject, created when the class initializes, as a static constant.
 */
package unnamed;

public abstract class SharedHolder {

    public static final SingletonObject shared = new SingletonObject();

}
