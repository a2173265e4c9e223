/*
 * A t07 node named "line" by o(), with four x07 fields.
 */
package unnamed;

public final class LineNode extends t07 {
    public x07 x1, y1, x2, y2;

    @Override
    public final String o() {
        return "line";
    }
}
