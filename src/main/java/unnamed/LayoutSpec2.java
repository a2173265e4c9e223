/*
 * Holds a width, height, byte-backed bounds and an extra value. It is built either directly or
 * from a field reader at positions 0 to 3, and encode writes the four fields back in that same
 * order inside a result message whose tag is -1.
 */
package unnamed;

public final class LayoutSpec2 extends ShapeRequestBase {
    public final int width;
    public final int height;
    public final Bounds bounds;
    public final Extra extra;

    public LayoutSpec2(int width, int height, Bounds bounds, Extra extra) {
        this.width = width;
        this.height = height;
        // A new Bounds is built from the argument's bytes rather than storing the argument itself.
        this.bounds = new Bounds(bounds.getBytes());
        this.extra = extra;
    }

    public LayoutSpec2(FieldReader reader) {
        // Positions 0 to 2 must hold an IntField, an IntField and a BytesField; any other type
        // throws ClassCastException.
        this.width = ((IntField) reader.getObjectAt(0)).intValue();
        this.height = ((IntField) reader.getObjectAt(1)).intValue();
        this.bounds = new Bounds(((BytesField) reader.getObjectAt(2)).octets);
        this.extra = Extra.from(reader.getObjectAt(3));
    }

    @Override
    public ResultNode encode() {
        FieldList list = new FieldList();
        list.add(new IntField(this.width));
        list.add(new IntField(this.height));
        list.add(new BoundsField(this.bounds.getBytes(), 0));
        list.add(this.extra);
        ResultMessage msg = new ResultMessage(list, false);
        msg.tag = -1;
        return msg;
    }
}
