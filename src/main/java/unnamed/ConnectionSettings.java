/*
 * Groups a scheduler, a connection registry and a callback with a fixed 1000 ms ping interval and
 * a 15000 ms timeout.
 */
package unnamed;

public final class ConnectionSettings {
    public final TaskFactory scheduler = new TaskFactory(29);
    public final ConnectionRegistry connections = new ConnectionRegistry();
    public TaskDispatcher callback;
    public final int pingIntervalMs = 1000;
    public final long timeoutMs = 15000;
}
