/*
 * Three no-argument callbacks an implementer receives: cancel, start and stop.
 */
package unnamed;

public interface ActionCallbacks2 {
    void onCancel();

    void onStart();

    void onStop();
}
