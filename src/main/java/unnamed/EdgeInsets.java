/*
 * Immutable four-sided inset values with conversion to and from android.graphics.Insets. union
 * takes the larger value per side and intersection the smaller. Both, like fromInsets, build
 * through of(), which returns the shared ZERO instance when all four sides are zero. equals and
 * hashCode compare all four sides, so instances work as map keys.
 */
package unnamed;

import android.graphics.Insets;

public final class EdgeInsets {
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Per-side maximum, e.g. (1,5,0,2) and (3,2,0,2) give (3,5,0,2).
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    /**
     * Per-side minimum, so insets with no common nonzero side collapse to ZERO, e.g. (4,0,0,0) and
     * (0,0,0,6) give ZERO.
     */
    public static EdgeInsets intersection(EdgeInsets a, EdgeInsets b) {
        return of(
                Math.min(a.left, b.left),
                Math.min(a.top, b.top),
                Math.min(a.right, b.right),
                Math.min(a.bottom, b.bottom)
        );
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // Reuses the ZERO singleton for all-zero input; a zero instance from the public
        // constructor still equals it, because equals compares fields rather than identity.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return ZERO;
        return new EdgeInsets(left, top, right, bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return ApiHelper.insetsOf(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EdgeInsets.class != o.getClass()) return false;
        EdgeInsets e = (EdgeInsets) o;
        if (bottom != e.bottom) return false;
        if (left != e.left) return false;
        if (right != e.right) return false;
        return top == e.top;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over left, top, right, bottom; e.g. (1,2,3,4) gives
        // 1*31+2=33, 33*31+3=1026, 1026*31+4=31810.
        int result = left * 31 + top;
        result = result * 31 + right;
        result = result * 31 + bottom;
        return result;
    }

    @Override
    public final String toString() {
        return HashUtils.appendIntChar(new StringBuilder("Insets{left=").append(left)
                .append(", top=").append(top)
                .append(", right=").append(right)
                .append(", bottom="), bottom, '}');
    }
}
