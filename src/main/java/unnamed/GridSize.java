/*
 * IntPairBase built from a width and height passed unchanged to the parent.
 */
package unnamed;

public final class GridSize extends IntPairBase {

    public GridSize(int width0, int height0) {
        super(width0, height0);
    }
}
