/*
 * Enumerates two directions, Ltr and Rtl, with no per-constant data.
 */
package unnamed;

public enum TextDirection {
    Ltr, Rtl;

    TextDirection() {
    }
}
