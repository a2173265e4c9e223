/*
 * Something that can be shut down and asked whether it is still active.
 */
package unnamed;

public interface ShutdownHandle {
    boolean isActive();

    void shutdown();
}
