package unnamed;

public class PolylineShape extends ShapeNode {
    /**
     * Flat coordinate array, read as x, y pairs.
     */
    public float[] points;

    @Override
    public String shapeType() {
        return "polyline";
    }
}
