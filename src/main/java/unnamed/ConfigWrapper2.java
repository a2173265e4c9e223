/*
 * Wraps a Settings2 object, which is read through getConfig and changed by forwarding each update
 * to it in applyUpdate.
 */
package unnamed;

public final class ConfigWrapper2 implements Holder3, Wrapper {
    public final Settings2 config;

    @Override
    public final Settings2 getConfig() {
        return this.config;
    }

    public ConfigWrapper2(Settings2 config) {
        this.config = config;
    }

    @Override
    public final Wrapper createEmpty() {
        // The empty wrapper gets its own Settings2 built from 0 and false, not a copy of this
        // one's settings.
        return new ConfigWrapper2(new Settings2(0, false));
    }

    @Override
    public final void applyUpdate(Update update) {
        this.config.apply(update);
    }
}
