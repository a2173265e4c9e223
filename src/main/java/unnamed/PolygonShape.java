/*
 * Gives a polyline shape the type name polygon, changing nothing else.
 */
package unnamed;

public final class PolygonShape extends PolylineShape {

    /** Always `"polygon"`. */
    @Override
    public final String shapeType() {
        return "polygon";
    }
}
