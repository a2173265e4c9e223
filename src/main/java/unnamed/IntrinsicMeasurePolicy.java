/*
 * Gives a multi-list measure policy default intrinsic size queries, all built on its single
 * abstract measure method. Each default wraps every measurable of every inner list in a
 * MeasurableAdapter tagged with Min or Max and with Width or Height, keeping the list-of-lists
 * shape. It then runs measure with a scope adapter and constraints built from the given size, and
 * reads back only the width or the height of the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicMeasurePolicy {
    /**
     * Width queries pass the given size as the fourth argument to ConstraintsFactory.create with
     * flag 7 and return the result's width.
     */
    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        // Both the outer and the inner lists are presized to match their inputs; an empty outer
        // list still calls measure, with an empty list.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            // Each element of the outer list must itself be a List of IntrinsicMeasureScope2, or
            // the casts throw ClassCastException.
            List list3 = (List) list.get(i2);
            ArrayList arrayList2 = new ArrayList(list3.size());
            int size2 = list3.size();
            for (int i3 = 0; i3 < size2; i3++) {
                IntrinsicMeasureScope2 intrinsicMeasureScope2 = (IntrinsicMeasureScope2) list3.get(i3);
                arrayList2.add(new MeasurableAdapter(intrinsicMeasureScope2, IntrinsicExtent.Max, IntrinsicDimension.Width, 0));
            }
            arrayList.add(arrayList2);
        }
        // The scope adapter carries the caller's layout direction, so measure sees the same
        // direction as the intrinsic query.
        return measure(new MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, 0, 0, i, 7)).getWidth();
    }

    /**
     * Same as maxIntrinsicWidth, except that the adapters are tagged IntrinsicExtent.Min.
     */
    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list3 = (List) list.get(i2);
            ArrayList arrayList2 = new ArrayList(list3.size());
            int size2 = list3.size();
            for (int i3 = 0; i3 < size2; i3++) {
                IntrinsicMeasureScope2 intrinsicMeasureScope2 = (IntrinsicMeasureScope2) list3.get(i3);
                arrayList2.add(new MeasurableAdapter(intrinsicMeasureScope2, IntrinsicExtent.Min, IntrinsicDimension.Width, 0));
            }
            arrayList.add(arrayList2);
        }
        return measure(new MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, 0, 0, i, 7)).getWidth();
    }

    /**
     * Height queries place the given size second in ConstraintsFactory.create, with flag 13, and
     * return the result's height.
     */
    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list3 = (List) list.get(i2);
            ArrayList arrayList2 = new ArrayList(list3.size());
            int size2 = list3.size();
            for (int i3 = 0; i3 < size2; i3++) {
                IntrinsicMeasureScope2 intrinsicMeasureScope2 = (IntrinsicMeasureScope2) list3.get(i3);
                arrayList2.add(new MeasurableAdapter(intrinsicMeasureScope2, IntrinsicExtent.Max, IntrinsicDimension.Height, 0));
            }
            arrayList.add(arrayList2);
        }
        return measure(new MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, i, 0, 0, 13)).getHeight();
    }

    /**
     * Same as maxIntrinsicHeight, except that the adapters are tagged IntrinsicExtent.Min.
     */
    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            List list3 = (List) list.get(i2);
            ArrayList arrayList2 = new ArrayList(list3.size());
            int size2 = list3.size();
            for (int i3 = 0; i3 < size2; i3++) {
                IntrinsicMeasureScope2 intrinsicMeasureScope2 = (IntrinsicMeasureScope2) list3.get(i3);
                arrayList2.add(new MeasurableAdapter(intrinsicMeasureScope2, IntrinsicExtent.Min, IntrinsicDimension.Height, 0));
            }
            arrayList.add(arrayList2);
        }
        return measure(new MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection()), arrayList, ConstraintsFactory.create(0, i, 0, 0, 13)).getHeight();
    }

    /**
     * Every default above ends in one call to this method and keeps just one dimension of its
     * result.
     */
    MeasureResult measure(DensityScope2 densityScope2, List list, long j);
}
