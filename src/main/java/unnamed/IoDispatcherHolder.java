/*
 * Creates, once at class load, a shared launchable key that wraps a dispatcher pool built with 10.
 */
package unnamed;

public abstract class IoDispatcherHolder {
    public static final LaunchableKey ioDispatcher;

    static {
        DispatcherPool dispatcher = new DispatcherPool(10);
        ioDispatcher = new LaunchableKey(dispatcher);
    }
}
