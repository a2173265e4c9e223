/*
 * Declares an EventSource subtype with one no-argument callback, onTick.
 */
package unnamed;

public interface ActionListener extends EventSource {
    void onTick();
}
