/*
 * Immutable layout record of an integer width and height plus a float weight.
 */
package unnamed;

public final class LayoutSpec {

    public final float weight;
    public final int width;
    public final int height;
    public LayoutSpec(int width, int height, float weight) {
        super();
        this.weight = weight;
        this.width = width;
        this.height = height;
    } 
}
