/*
 * On start, registers the "androidx:appcompat" key with the tracker held in the host's config,
 * bracketing that call between begin and end on the host's component registry.
 */
package unnamed;

public final class AppCompatRegistrar implements StartObserver {
    public final AppCompatHost host;

    public AppCompatRegistrar(AppCompatHost appCompatHost) {
        this.host = appCompatHost;
    }

    @Override
    public final void onStart(HostActivity hostActivity) {
        AppCompatHost appCompatHost = this.host;
        ComponentRegistry registry = appCompatHost.getRegistry();
        registry.begin();
        ((ComponentTracker) appCompatHost.config.tracker).register("androidx:appcompat");
        registry.end();
    }
}
