/*
 * PrivilegedAction that, when run, creates a ServiceLoader for LoadableService through the stored
 * class loader; each run returns a new loader.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader loader;

    public ServiceLoaderAction(ClassLoader loader) {
        this.loader = loader;
    }

    @Override
    public final Object run() {
        return ServiceLoader.load(LoadableService.class, this.loader);
    }
}
