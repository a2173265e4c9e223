/*
 * Empty marker type implementing MarkerInterface, with no state or behaviour.
 */
package unnamed;

public final class PlaceholderMarker implements MarkerInterface {}
