/*
 * At class load, creates a named key and a plugin definition named HttpPlainText, built from a
 * config factory and a settings lambda.
 */
package unnamed;

public abstract class HttpPlainTextPlugin {
    public static final NamedHandle pluginKey;
    public static final PluginDefinition plugin;

    static {
        pluginKey = NamedHandles.forName("io.ktor.client.plugins.HttpPlainText");
        plugin = new PluginDefinition("HttpPlainText", PluginConfigFactory.INSTANCE, new SettingsLambda2(15));
    }
}
