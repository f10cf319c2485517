/*
 * Property reference on PropertyReferenceBase, with constructors for an unbound reference from a
 * container or a class, or bound to a receiver.
 */
package unnamed;

public class PropertyReferenceImpl extends PropertyReferenceBase {
	public PropertyReferenceImpl(DeclarationContainer owner, String name, String signature) {
		// Owner must be a ClassBasedContainer or the cast throws; flags is 1 unless owner is a
		// KotlinClass.
		super(CallableReference.NO_RECEIVER, ((ClassBasedContainer) owner).getJClass(), name, signature, !(owner instanceof KotlinClass) ? 1 : 0);
	}

	@Override
	public Object get(Object owner) { getGetter(); throw null; }

	public PropertyReferenceImpl(Class owner, String name, String signature, int flags) {
		super(CallableReference.NO_RECEIVER, owner, name, signature, flags);
	}

	public PropertyReferenceImpl(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}
}
