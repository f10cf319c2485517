package unnamed;

/**
 * Makes the object it stands for on demand (create), or hands back the one it holds (apply).
 */
public interface InstanceFactory {
    Object create();

    Object apply();
}
