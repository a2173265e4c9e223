/*
 * Measurable child: per-axis intrinsic size queries given the other axis, a measure call, and
 * parent data.
 */
package unnamed;

public interface IntrinsicMeasureScope2 {
    int maxIntrinsicHeight(int width);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int minIntrinsicWidth(int height);

    MeasuredItem measure(long constraints);

    Object parentData();
}
