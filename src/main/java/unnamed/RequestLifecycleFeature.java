/*
 * Builds, once at class load, the static key and definition for a client plugin registered under
 * the name RequestLifecycle.
 */
package unnamed;

public abstract class RequestLifecycleFeature {
    public static final PluginKey featureKey;
    public static final PluginDefinition plugin;

    static {

        featureKey = PluginKeys.named("io.ktor.client.plugins.HttpRequestLifecycle");

        PluginSetup setup = new PluginSetup(17);
        DefaultValueProvider defaults = new DefaultValueProvider(23);
        plugin = new PluginDefinition("RequestLifecycle", defaults, setup);

    }
}
