/*
 * Two vertical orders: TOP_DOWN runs from top to bottom and BOTTOM_UP from bottom to top.
 */
package unnamed;

public enum FlowDirection {
	TOP_DOWN,

	BOTTOM_UP
}
