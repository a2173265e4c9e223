/*
 * Fills services once at class load with a single ServiceProvider, passed through IteratorAdapter
 * as iterator, sequence and then list; any failure while creating the provider is rethrown as
 * ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ServiceRegistry {
    public static final List services;
    static {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                iterator.getClass();
                services = IteratorAdapter.toList(IteratorAdapter.asSequence(iterator));
    }
}
