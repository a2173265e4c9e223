/*
 * These are the two layout axes, horizontal and vertical.
 */
package unnamed;

public enum Orientation {
    Horizontal,
    Vertical
}
