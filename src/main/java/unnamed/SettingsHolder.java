/*
 * Holds one SettingsStore reference that is fixed at construction.
 */
package unnamed;

public final class SettingsHolder {

    public final SettingsStore settings;

    public SettingsHolder(SettingsStore settings0) {
        super();
        this.settings = settings0;
    } 
}
