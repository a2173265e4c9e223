/*
 * Source of the current frame time in nanoseconds.
 */
package unnamed;

public interface TickSource {
    long frameTimeNanos();
}
