package unnamed;

/**
 * A lifecycle holder that also exposes a SavedStateRegistry.
 */
public interface SavedStateOwner extends LifecycleHolder {

    SavedStateRegistry getSavedStateRegistry();
}
