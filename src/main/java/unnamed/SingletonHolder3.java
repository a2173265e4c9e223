/*
 * Lazily provides one process-wide SharedService kept in instanceRef. The reference starts null
 * and may hold either a ServiceFactory or the finished SharedService. getInstance returns a stored
 * service directly. Otherwise it builds one from the stored factory, or from the application
 * Context if that is a ServiceFactory, or else from DefaultServiceFactory, and installs the result
 * with compare-and-set so concurrent callers end up sharing one instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SingletonHolder3 {
    public final static AtomicReference instanceRef;

    static {
        instanceRef = new AtomicReference(null);
    }

    public static final SharedService getInstance(Context context) {
        AtomicReference ref = SingletonHolder3.instanceRef;
        Object current = ref.get();
        if(current instanceof SharedService) {
            return (SharedService)current;
        }

        // The reference may hold a factory; it is replaced by the instance the factory creates.
        SharedService created = null;
        while(true) {
            Object latest = ref.get();
            SharedService result;
            if(latest instanceof SharedService) {
                result = (SharedService)latest;
            }
            else {
                // created is built at most once per call and reused on every retry, so losing a
                // race never runs a factory a second time within the same call.
                if(created == null) {
                    // The application Context is used rather than the caller's Context, so the
                    // shared service does not hold on to a short-lived Context.
                    Context appContext = context.getApplicationContext();
                    ServiceFactory factory = latest instanceof ServiceFactory ? ((ServiceFactory)latest) : null;
                    if(factory != null) {
                        created = factory.create(appContext);
                    }
                    else {
                        ServiceFactory appFactory = appContext instanceof ServiceFactory ? ((ServiceFactory)appContext) : null;
                        if(appFactory != null) {
                            created = appFactory.create(appContext);
                        }
                        else {
                            created = DefaultServiceFactory.INSTANCE.create(appContext);
                        }
                    }
                }

                result = created;
            }

            do {
                // If another thread changed the reference, the inner loop exits and the outer loop
                // reads it again. When a service was installed in the meantime, that service is
                // returned and created is discarded.
                if(ref.compareAndSet(latest, result)) {
                    return result;
                }
            } while(ref.get() == latest);
        }
    }
}
