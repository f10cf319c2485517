/*
 * Picks, once when the class loads, the DelayDispatcher stored in mainDispatcher.
 */
package unnamed;

public abstract class MainDispatchers {
    public static final DelayDispatcher mainDispatcher;

    static {
        DelayDispatcher mainDispatcherLoaded;
        final int i = SystemProps.initFlag;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {

        }
        // A missing property, an unreadable one (a SecurityException leaves str null), or any
        // value other than a case-insensitive "true" selects DefaultDelayExecutor.instance.
        boolean fastServiceLoader = str != null ? !Boolean.parseBoolean(str) : true;
        if (fastServiceLoader) {
            mainDispatcherLoaded = DefaultDelayExecutor.instance;
        } else {
            PooledDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
            MainDispatcher dispatchers = MainDispatcherHolder.dispatcher;
            MainDispatcher main = dispatchers.innerDispatcher;
            // The registered main dispatcher is kept only if it also implements DelayDispatcher;
            // otherwise the default executor is used.
            if(dispatchers instanceof DelayDispatcher){
                mainDispatcherLoaded = (DelayDispatcher) dispatchers;
            } else {
                mainDispatcherLoaded = DefaultDelayExecutor.instance;
            }
        }

        mainDispatcher = mainDispatcherLoaded;
    }
}
