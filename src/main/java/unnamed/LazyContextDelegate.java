/*
 * Property delegate that builds a DataStore once, on first read, from the application Context of
 * whatever receiver it is read on. getValue uses double-checked locking: a volatile read of store
 * on the fast path, then a recheck under lock before construction. Construction takes the list
 * produced by produceMigrations, ties file production to this delegate through a ProducerFactory,
 * and falls back to a default corruption handler when none was given. Everything is assembled into
 * a StoreConfig. Later reads return the same instance whichever Context is passed.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.reflect.KProperty;

public final class LazyContextDelegate implements ReadOnlyPropertyDelegate {

    /**
     * Volatile so that the unlocked fast-path read sees a store fully built and published by
     * another thread.
     */
    public volatile DataStore store;
    public final String fileName;
    public final ViewRef corruptionHandler;
    public final UnaryCallback produceMigrations;
    public final CoroutineScope scope;
    public final Object lock;

    public LazyContextDelegate(String fileName, ViewRef corruptionHandler, UnaryCallback produceMigrations, CoroutineScope scope) {
        this.fileName = fileName;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    @Override
    public final Object getValue(Object obj, KProperty property) {
        Context context = (Context) obj;
        DataStore dataStore;
        context.getClass();
        property.getClass();
        DataStore dataStore2 = store;
        if (dataStore2 != null) {
            return dataStore2;
        }
        synchronized (lock) {
            // Rechecks under the lock so that two threads racing past the fast path build only one
            // store.
            if (store == null) {
                Context appContext = context.getApplicationContext();
                CorruptionHandler b = corruptionHandler;
                UnaryCallback unaryCallback = produceMigrations;
                appContext.getClass();
                // produceMigrations runs only once, inside the lock, and must return a non-null
                // List, since the getClass call below throws otherwise.
                List list = (List) unaryCallback.invoke(appContext);
                CoroutineScope scope = this.scope;
                ProducerFactory producerFactory = new ProducerFactory(14, appContext, this);
                list.getClass();
                Object defaultValue = DataStoreSupport.DEFAULT;
                DebugFlag debugFlag = DebugFlag.DEFAULT;
                FactoryWrapper factoryWrapper = new FactoryWrapper(2, producerFactory);

                DataStoreSupport dataStoreSupport = new DataStoreSupport(
                    debugFlag,
                    ByteSerializer.INSTANCE,
                    factoryWrapper
                );

                // A null corruptionHandler is replaced with a default MultiFacade(9) instance.
                if (b == null) {
                    b = new MultiFacade(9);
                }

                StoreConfig b2 = new StoreConfig(
                    dataStoreSupport,
                    Collections2.listOf(new ListWrapper(list, null, 24)),
                    b,
                    scope
                );

                // The store built from the config is wrapped in a second DataStore, and only the
                // outer one is cached and returned.
                DataStore innerStore = new DataStore(b2);
                store = new DataStore(innerStore);
            }
            dataStore = store;
            dataStore.getClass();
        }

        return dataStore;
    }
}
