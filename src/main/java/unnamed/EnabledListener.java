/*
 * Callback interface taking a single boolean enabled flag.
 */
package unnamed;

public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
