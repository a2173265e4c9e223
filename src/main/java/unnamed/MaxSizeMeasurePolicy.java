/*
 * Measure policy that sizes a layout to its largest child in each direction and records that size
 * in shared state. measure gives every child the same constraints, takes the widest width and the
 * tallest height, and stores them packed in sizeState. The four intrinsic methods answer with the
 * largest matching intrinsic of any child, or 0 when there are no children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy implements LayoutPolicy {
    /**
     * Becomes true after the first lookahead pass; from then on it stops ordinary passes from
     * overwriting the recorded size.
     */
    public boolean hasMeasured;
    public final MutableSizeState sizeState;

    public MaxSizeMeasurePolicy(MutableSizeState sizeState) {
        this.sizeState = sizeState;
    }

    @Override // unnamed.LayoutPolicy
    public final MeasuredLayout measure(DensityScope2 density, List list, long j) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i = 0;
        int i2 = 0;
        // Example: children measuring 100x40 and 80x60 yield width 100 and height 60, which is the
        // layout size used below.
        for (int i3 = 0; i3 < size; i3++) {
            MeasuredChild measuredChild = ((IntrinsicMeasureScope2) list.get(i3)).measure(j);
            i2 = Math.max(i2, measuredChild.width);
            i = Math.max(i, measuredChild.height);
            arrayList.add(measuredChild);
        }
        boolean isLookingAhead = density.isLookingAhead();
        MutableSizeState mutableSizeState = this.sizeState;
        // A lookahead pass always records its size; an ordinary pass records only while no
        // lookahead pass has run, so lookahead results take precedence.
        if (isLookingAhead) {
            this.hasMeasured = true;
            // Width goes in the high 32 bits and height in the low 32; masking the height keeps it
            // from sign-extending into the width, so 100x60 packs to (100 << 32) | 60.
            mutableSizeState.size.setValue(new PackedSize((i & 0xffffffffL) | ((long) i2 << 32)));
        } else if (!this.hasMeasured) {
            mutableSizeState.size.setValue(new PackedSize((i & 0xffffffffL) | ((long) i2 << 32)));
        }
        // The layout takes the maximum width and height, and ChildPlacer receives the measured
        // children in list order.
        return density.layout(i2, i, ScreenRegistrar.EMPTY, new ChildPlacer(2, arrayList));
    }

    @Override // unnamed.LayoutPolicy
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, List measurables, int i) {
        if (measurables.isEmpty()) {
            return 0;
        }
        // Starts from the first child and compares indices 1 to size - 1, so a single child's
        // value is returned unchanged; the three methods below use the same loop.
        int minIntrinsicWidth = ((IntrinsicMeasureScope2) measurables.get(0)).minIntrinsicWidth(i);
        int m = measurables.size() - 1;
        if (1 <= m) {
            int i2 = 1;
            while (true) {
                int minIntrinsicWidth2 = ((IntrinsicMeasureScope2) measurables.get(i2)).minIntrinsicWidth(i);
                if (minIntrinsicWidth2 > minIntrinsicWidth) {
                    minIntrinsicWidth = minIntrinsicWidth2;
                }
                if (i2 == m) {
                    break;
                }
                i2++;
            }
        }
        return minIntrinsicWidth;
    }

    @Override // unnamed.LayoutPolicy
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List measurables, int i) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxIntrinsicWidth = ((IntrinsicMeasureScope2) measurables.get(0)).maxIntrinsicWidth(i);
        int m = measurables.size() - 1;
        if (1 <= m) {
            int i2 = 1;
            while (true) {
                int maxIntrinsicWidth2 = ((IntrinsicMeasureScope2) measurables.get(i2)).maxIntrinsicWidth(i);
                if (maxIntrinsicWidth2 > maxIntrinsicWidth) {
                    maxIntrinsicWidth = maxIntrinsicWidth2;
                }
                if (i2 == m) {
                    break;
                }
                i2++;
            }
        }
        return maxIntrinsicWidth;
    }

    @Override // unnamed.LayoutPolicy
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List measurables, int i) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int maxIntrinsicHeight = ((IntrinsicMeasureScope2) measurables.get(0)).maxIntrinsicHeight(i);
        int m = measurables.size() - 1;
        if (1 <= m) {
            int i2 = 1;
            while (true) {
                int maxIntrinsicHeight2 = ((IntrinsicMeasureScope2) measurables.get(i2)).maxIntrinsicHeight(i);
                if (maxIntrinsicHeight2 > maxIntrinsicHeight) {
                    maxIntrinsicHeight = maxIntrinsicHeight2;
                }
                if (i2 == m) {
                    break;
                }
                i2++;
            }
        }
        return maxIntrinsicHeight;
    }

    @Override // unnamed.LayoutPolicy
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, List measurables, int i) {
        if (measurables.isEmpty()) {
            return 0;
        }
        int minIntrinsicHeight = ((IntrinsicMeasureScope2) measurables.get(0)).minIntrinsicHeight(i);
        int m = measurables.size() - 1;
        if (1 <= m) {
            int i2 = 1;
            while (true) {
                int minIntrinsicHeight2 = ((IntrinsicMeasureScope2) measurables.get(i2)).minIntrinsicHeight(i);
                if (minIntrinsicHeight2 > minIntrinsicHeight) {
                    minIntrinsicHeight = minIntrinsicHeight2;
                }
                if (i2 == m) {
                    break;
                }
                i2++;
            }
        }
        return minIntrinsicHeight;
    }
}
