/*
 * Marker interface that adds no members to MarkerBase.
 */
package unnamed;

public interface LayoutScope2 extends MarkerBase {}
