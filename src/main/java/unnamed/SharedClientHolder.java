/*
 * Builds one shared LayoutMetricsLocal when the class loads, from ClientDefaults.handler wrapped
 * in an ActionDispatcher4 with 29.
 */
package unnamed;

public abstract class SharedClientHolder {
    public static final LayoutMetricsLocal sharedClient;

    static {
        ProfileInstallHelper sharedClientHandler = ClientDefaults.handler;
        ActionDispatcher4 factory = new ActionDispatcher4(sharedClientHandler, 29);
        sharedClient = new LayoutMetricsLocal(factory);
    }
}
