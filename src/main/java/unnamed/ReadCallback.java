/*
 * Single-method callback whose read takes a rectangle, a long, a format and a layout direction and
 * returns an int.
 */
package unnamed;

public interface ReadCallback {
    int read(IntRect path, long value, int format, LayoutDirection type);
}
