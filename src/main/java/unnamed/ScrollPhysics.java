/*
 * Default fling spec and overscroll measure for scrolling content.
 */
package unnamed;

public interface ScrollPhysics {
    dj0 Companion = dj0.a;

    default eo getFlingSpec() {
        Companion.getClass();
        return dj0.b;
    }

    default float computeOverscroll(float offset, float size, float containerSize) {
        Companion.getClass();
        float trailingEdge = size + offset;
        // Returns zero when the content lies fully inside the container or overflows both ends.
        // Otherwise it returns the edge gap with the smaller magnitude. Example: offset -5, size
        // 50, container 100 gives -5.
        if ((offset >= 0.0f && trailingEdge <= containerSize) || (offset < 0.0f && trailingEdge > containerSize)) {
            return 0.0f;
        }
        return Math.abs(offset) < Math.abs(trailingEdge - containerSize) ? offset : trailingEdge - containerSize;
    }
}
