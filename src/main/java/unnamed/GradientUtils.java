/*
 * Holds a fixed two-entry list of gradient stop bindings and computes a center point from a
 * ListBasedType's items.
 */
package unnamed;

import java.util.List;

public abstract class GradientUtils {
    public final static List gradientStops;

    static {
        // The two stops pair 0 with 0 and 0.5 with 0.5.
        ClassBinding[] array = new ClassBinding[2];
        final Float value = 0.0F;
        array[0] = new ClassBinding(value, value);
        final Float half = 0.5F;
        array[1] = new ClassBinding(half, half);
        gradientStops = ListFactory.listOf(array);
    }

    // Midpoint between the first item's start point and the last item's end point.
    public static final long computeCenter(final ListBasedType listBasedType) {
        // For example, a first item starting at (0, 0) and a last item ending at (10, 4) give a
        // packed center of (5, 2).
        final List items = listBasedType.items;
        return PackedFloatPair.packFloats((((Transformable) ListAccess.first(items)).points[0] + ((Transformable) ListAccess.last(items)).endX()) / 2.0f, (((Transformable) ListAccess.first(items)).points[1] + ((Transformable) ListAccess.last(items)).endY()) / 2.0f);
    }
}
