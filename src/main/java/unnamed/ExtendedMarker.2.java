/*
 * Adds no members to MarkerBase; only the type itself matters.
 */
package unnamed;

public interface ExtendedMarker extends MarkerBase {
}
