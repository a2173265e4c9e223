/*
 * Builds outlines from a packed size whose high 32 bits hold the width and low 32 bits the height,
 * each as float bits. TOP_EDGE (kind 0) stretches the rectangle by 30 density-rounded units above
 * and below. START_EDGE (kind 1) stretches it left and right. Any other kind gives the plain size
 * rectangle.
 */
package unnamed;

public final class EdgeTabShape implements OutlineShape {
    public static final EdgeTabShape START_EDGE;
    public static final EdgeTabShape TOP_EDGE;

    public final int kind;

    static {
        int i = 0;
        EdgeTabShape edgeTabShape = new EdgeTabShape(i);
        TOP_EDGE = edgeTabShape;
        int i2 = 1;
        EdgeTabShape edgeTabShape2 = new EdgeTabShape(i2);
        START_EDGE = edgeTabShape2;
    }

    public EdgeTabShape(int i) {
        this.kind = i;
    }

    @Override // unnamed.OutlineShape
    public final InterpolationUtils createOutline(long j, LayoutDirectionValue layoutDirection, DensityScope density) {
        Rect2 rect2;
        // Example for kind 0: width 100 and height 50, with roundToPx returning 60, give Rect2(0,
        // -60, 100, 110).
        switch (this.kind) {
            case 0:
                float roundToPx = density.roundToPx(30.0f);
                rect2 = new Rect2(0.0f, -roundToPx, Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + roundToPx);
                break;
            case 1:
                float roundToPx2 = density.roundToPx(30.0f);
                rect2 = new Rect2(-roundToPx2, 0.0f, Float.intBitsToFloat((int) (j >> 32)) + roundToPx2, Float.intBitsToFloat((int) (j & 4294967295L)));
                break;
            default:
                rect2 = RectFactory.fromPackedSize(0L, j);
                break;
        }
        return new GenericOutline(rect2);
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            // Only kind 2 gets a fixed name; the two constants fall back to Object's default text.
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
