/*
 * Holds a single ConfigSource reference in a final field set once at construction.
 */
package unnamed;

public final class ConfigWrapper {

    public final ConfigSource source;

    public ConfigWrapper(ConfigSource source) {
        this.source = source;
    }
}
