/*
 * Holds two shared objects created once at class load: primary wraps a SwitchFunction built with
 * 3, and secondary is a DefaultInstance.
 */
package unnamed;

public abstract class SharedInstances {
    public static final LayoutMetricsLocal primary;
    public static final DefaultInstance secondary;

    static {
        SwitchFunction switchFunction = new SwitchFunction(3);
        primary = new LayoutMetricsLocal(switchFunction);
        secondary = new DefaultInstance();
    }
}
