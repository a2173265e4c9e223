/*
 * An EventSource whose getDefaultOptions returns the shared DefaultOptions instance unless an
 * implementer overrides it.
 */
package unnamed;

public interface DefaultOptionsProvider extends EventSource {
    default DispatcherHolder2 getDefaultOptions() {
        return DefaultOptions.INSTANCE;
    }
}
