/*
 * Property getter created from an owner, a name and a signature; the owner's class comes through
 * ClassProvider, and flags are 1 unless the owner is a MutableProperty, which gives 0.
 */
package unnamed;

public final class PropertyGetterImpl extends PropertyGetterBase {
    public PropertyGetterImpl(PropertyOwner owner, String name, String signature) {
        super(((ClassProvider) owner).getOwnerClass(), name, signature,
                (!(owner instanceof MutableProperty) ? 1 : 0));
    }

    @Override
    public Object get(Object receiver, Object arg) {
        getGetter();
        throw null;
    }

    public PropertyGetterImpl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
