/*
 * Looks up providers by ServiceKey, and the class-based defaults convert a Class with
 * ServiceKey.of. getByKey returns null when findProvider finds nothing. getSetByKey goes through
 * getProvider and casts its value to Set.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    Event findProvider(ServiceKey serviceKey);

    default Event findProviderByClass(Class cls) {
        return findProvider(ServiceKey.of(cls));
    }

    Event getProvider(ServiceKey serviceKey);

    default Object getByClass(Class cls) {
        return getByKey(ServiceKey.of(cls));
    }

    default Object getByKey(ServiceKey serviceKey) {
        Event findProvider = findProvider(serviceKey);
        if (findProvider == null) {
            return null;
        }
        return findProvider.get();
    }

    default Set getSetByKey(ServiceKey serviceKey) {
        return (Set) getProvider(serviceKey).get();
    }

    Registration getRegistration(ServiceKey serviceKey);
}
