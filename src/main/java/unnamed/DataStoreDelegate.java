/*
 * Builds one store per delegate on first access and returns the same ConsentCallback wrapper on
 * every later call. Migrations come from migrationsProvider, and the file comes through
 * StoreFileCallback. Errors go to producer, or to a default IndexedAction when producer is null.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Property delegate that lazily creates a single store instance per application.
 */
public final class DataStoreDelegate implements PropertyDelegate {
    /**
     * volatile, so a thread that skips the lock still sees a fully built instance.
     */
    public volatile ConsentCallback instance;
    public final String name;
    public final ClickHandler4 producer;
    public final UnaryFunction migrationsProvider;
    public final TaskScope scope;
    public final Object lock;

    public DataStoreDelegate(String name, ClickHandler4 producer, UnaryFunction migrationsProvider, TaskScope scope) {
        this.name = name;
        this.producer = producer;
        this.migrationsProvider = migrationsProvider;
        this.scope = scope;
        lock = new Object();
    }

    /**
     * Gets the instance of the store, creating it on first use.
     *
     * @param thisRef must be a {@link Context}
     * @param property not used
     */
    public final ConsentCallback getDataStore(Object thisRef, SerializableBase property) {
        Context context = (Context) thisRef;
        ConsentCallback instance = this.instance;
        // The fast path reads the field once; the check is repeated under the lock, so two threads
        // racing here build only one store.
        if (instance == null) {
            synchronized (lock) {
                if (this.instance == null) {
                    // The application context is used instead of the caller's, so the store is
                    // never handed a short-lived context such as an activity.
                    Context applicationContext = context.getApplicationContext();
                    ErrorHandler producer = this.producer;
                    List migrations = (List) migrationsProvider.invoke(applicationContext);
                    TaskScope scope = this.scope;
                    StoreFileCallback fileCallback = new StoreFileCallback(applicationContext, this);
                    StoreFileProducer fileProducer = new StoreFileProducer(fileCallback);
                    ErrorHandler handler = producer == null ? new IndexedAction(18) : producer;
                    List initTasks = AssetUtils.listOf(new MigrationTask(migrations, null));
                    StoreImpl store = new StoreImpl(fileProducer, initTasks, handler, scope);
                    this.instance = new ConsentCallback(store, 15);
                }
                instance = this.instance;
            }
        }
        return instance;
    }
}
