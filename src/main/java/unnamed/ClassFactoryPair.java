/*
 * Immutable pairing of a Class with the factory that builds it.
 */
package unnamed;

public final class ClassFactoryPair {
    public final Class type;
    public final Function1 factory;

    public ClassFactoryPair(Class clazz, ClassFactory factory) {
        type = clazz;
        this.factory = factory;
    }
}
