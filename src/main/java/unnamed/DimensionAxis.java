/*
 * Two-value enum for the width and height axes; its private constructor adds nothing.
 */
package unnamed;

public enum DimensionAxis {
    Width,
    Height;

    private DimensionAxis() {
    }
}
