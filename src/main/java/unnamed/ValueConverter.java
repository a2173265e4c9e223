/*
 * Interface whose distance method converts two coordinate objects and asks one for the other's
 * position, preferring a LayoutCoordinatesWrapper.
 */
package unnamed;

public interface ValueConverter
{
    public default long distance(LayoutCoords from, LayoutCoords to) {
        LayoutCoords start = convert(from);
        LayoutCoords end = convert(to);
        if (start instanceof LayoutCoordinatesWrapper) {
            return ((LayoutCoordinatesWrapper) start).positionIn(end, 0L, true);
        }
        if (end instanceof LayoutCoordinatesWrapper) {
            // Flips the sign of both packed components.
            return ((LayoutCoordinatesWrapper) end).positionIn(start, 0L, true) ^ 0x8000000080000000L;
        }
        // When neither side is a wrapper, the converted start answers directly.
        return start.positionIn(end, 0L, true);
    }

    public abstract LayoutCoords convert(LayoutCoords coordinates);
}
