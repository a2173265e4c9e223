/*
 * Holds the HttpTimeout plugin's lookup key, built from a qualified name, and its plugin
 * definition named HttpTimeout.
 */
package unnamed;

public abstract class HttpTimeoutPlugin {

	public static final PluginKey PLUGIN_KEY = PluginKeys.of("io.ktor.client.plugins.HttpTimeout");
	public static final NamedPlugin PLUGIN;

	static {
		PLUGIN = new NamedPlugin("HttpTimeout", NewEntryFunction.INSTANCE, new SettingsLambda2(19));
	}
}
