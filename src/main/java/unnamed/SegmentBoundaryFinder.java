/*
 * Adapter that lets Android text layout query segment boundaries from a TextSegmentBoundaries
 * object. Each of the four queries passes its offset through unchanged and returns the delegate's
 * result unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentBoundaryFinder extends SegmentFinder {
    public final TextSegmentBoundaries boundaries;

    public SegmentBoundaryFinder(TextSegmentBoundaries segmentboundaries) {
        boundaries = segmentboundaries;
    }

    public final int nextEndBoundary(int i) {
        return boundaries.nextEndBoundary(i);
    }

    public final int nextStartBoundary(int i) {
        return boundaries.nextStartBoundary(i);
    }

    public final int previousEndBoundary(int i) {
        return boundaries.previousEndBoundary(i);
    }

    public final int previousStartBoundary(int i) {
        return boundaries.previousStartBoundary(i);
    }
}
