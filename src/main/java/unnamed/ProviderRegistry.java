/*
 * Builds providers once at class load from a single DefaultProvider, turning an iterator over it
 * into a list. A failure while creating the provider surfaces as a ServiceConfigurationError.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry {
    public static final List providers;

    static {
        Iterator iterator;
        try {
            ProviderSource[] arr = {new DefaultProvider()};
            iterator = Arrays.asList(arr).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        providers = IteratorAdapter.toList(IteratorAdapter.asSequence(iterator));
    }
}
