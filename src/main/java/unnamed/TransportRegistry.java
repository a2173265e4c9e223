/*
 * Looks up transport backends by name. On the first request for a name, it creates the backend
 * from a factory found by the registry loader and caches it, all under the instance's lock.
 * Creation passes the application context, the wall and monotonic clocks and the backend name.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class TransportRegistry {
    public final HashMap backendCache;
    public final BackendRegistryLoader registry;
    public final TransportContextHolder contextFactory;

    public TransportRegistry(Context context, TransportContextHolder holder) {
        BackendRegistryLoader databaseHelper = new BackendRegistryLoader(context);
        this.backendCache = new HashMap<>();
        this.registry = databaseHelper;
        this.contextFactory = holder;
    }

    public final Backend getBackend(String str) {
        Object obj;
        synchronized (this) {
            // Only successful creations are cached. A name without a factory returns null and is
            // looked up again on the next call.
            if (!this.backendCache.containsKey(str)) {
                BackendRegistryLoader loader = this.registry;
                CctBackendFactory factory = loader.getFactory(str);
                if (factory != null) {
                    TransportContextHolder uptimeClock = this.contextFactory;
                    Context applicationContext = (Context) uptimeClock.applicationContext;
                    TimeSource wallClock = (TimeSource) uptimeClock.wallClock;
                    TimeSource monotonicClock = (TimeSource) uptimeClock.monotonicClock;
                    Backend c = factory.create(new BackendCreationContext(applicationContext, wallClock, monotonicClock, str));
                    // Creation and caching happen under the same lock as the lookup, so concurrent
                    // first calls for one name create a single backend.
                    this.backendCache.put(str, c);
                    return c;
                }
                return null;
            }
            obj = this.backendCache.get(str);
        }
        return (Backend) obj;
    }
}
