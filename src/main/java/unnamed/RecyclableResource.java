/*
 * Contract for a held resource: its class, the object itself, a size, and a recycle call that
 * releases it.
 */
package unnamed;

public interface RecyclableResource {

    Class<?> getResourceClass();

    Object get();

    int getSize();

    void recycle();
}
