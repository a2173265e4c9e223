/*
 * Calls observer methods by reflection for lifecycle events. The constructor takes a map from
 * MethodKey to LifecycleEvent and inverts it into observersByType, which holds one list of keys
 * per event. dispatchEvent calls each key's method on a target, passing zero, one or two arguments
 * depending on its arity.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverDispatcher {
    public final HashMap observers;
    public final HashMap observersByType;

    public ObserverDispatcher(HashMap hashMap) {
        this.observers = hashMap;
        HashMap hashMap2 = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            LifecycleEvent lifecycleEvent = (LifecycleEvent) entry.getValue();
            // Keys are appended in the map's iteration order, which HashMap leaves undefined, so
            // the order within each list is not fixed.
            List list = (List) hashMap2.get(lifecycleEvent);
            if (list == null) {
                list = new ArrayList();
                hashMap2.put(lifecycleEvent, list);
            }
            list.add((MethodKey) entry.getKey());
        }
        this.observersByType = hashMap2;
    }

    public static void dispatchEvent(List list, ScopeProvider2 scopeProvider2, LifecycleEvent lifecycleEvent, Object obj) {
        if (list != null) {
            // The list is walked from last to first, and a null list does nothing.
            for (int size = list.size() - 1; size >= 0; size--) {
                MethodKey methodKey = (MethodKey) list.get(size);
                Method method = methodKey.method;
                try {
                    int arity = methodKey.arity;
                    // Arity 0 passes no arguments, arity 1 passes the scope provider and arity 2
                    // adds the event. Any other arity is skipped without error.
                    if (arity == 0) {
                        method.invoke(obj, null);
                    } else if (arity != 1) {
                        if (arity == 2) {
                            method.invoke(obj, scopeProvider2, lifecycleEvent);
                        }
                    } else {
                        method.invoke(obj, scopeProvider2);
                    }
                } catch (InvocationTargetException e) {
                    HttpConfig.throwRuntimeCause("Failed to call observer method", e.getCause());
                    return;
                } catch (IllegalAccessException e2) {
                    ErrorReporter.report(e2);
                    return;
                }
            }
        }
    }
}
