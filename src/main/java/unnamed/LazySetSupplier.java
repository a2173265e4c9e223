/*
 * On the first get, builds one set holding the value of every provider in providers; every later
 * call gets a read-only view of that set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetSupplier implements di6 {

    public volatile Set providers;
    public volatile Set values;

    @Override
    public final Object get() {
        // Uses double-checked locking on the volatile values field. providers must be assigned
        // before the first get and is cleared once copied. Equal provider values collapse into one
        // element.
        if (this.values == null) {
            synchronized (this) {
                if (this.values == null) {
                    Set newSetFromMap = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        for (di6 provider : (Set<di6>) this.providers) {
                            newSetFromMap.add(provider.get());
                        }
                        this.providers = null;
                    }
                    this.values = newSetFromMap;
                }
            }
        }
        return Collections.unmodifiableSet(this.values);
    }
}
