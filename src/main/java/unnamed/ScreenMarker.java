/*
 * Declares no members of its own; it only extends IteratorMarker.
 */
package unnamed;

public interface ScreenMarker extends IteratorMarker {
}
