/*
 * Immutable float rectangle defined by its left, top, right and bottom edges, with geometry
 * helpers. Points, offsets and sizes travel as longs that pack the raw bits of two floats: x or
 * width in the high 32 bits, y or height in the low 32. Edges are never reordered, so a rectangle
 * whose right is not above its left counts as empty.
 */
package unnamed;

public final class Rect2 {
    public static final Rect2 ZERO = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Mask bits 1, 2, 4 and 8 keep left, top, right and bottom from the existing rectangle. Mask 5
     * keeps left and right and takes the new top and bottom.
     */
    public static Rect2 copy$default(Rect2 rect2, float left, float top, float right, float bottom, int mask) {
        if ((mask & 1) != 0) {
            left = rect2.left;
        }
        if ((mask & 2) != 0) {
            top = rect2.top;
        }
        if ((mask & 4) != 0) {
            right = rect2.right;
        }
        if ((mask & 8) != 0) {
            bottom = rect2.bottom;
        }
        return new Rect2(left, top, right, bottom);
    }

    /**
     * Half-open test: left and top are inclusive, right and bottom exclusive. For 0,0,10,10, x 0
     * is inside and x 10 is outside.
     */
    public final boolean contains(long packedOffset) {
        float x = Float.intBitsToFloat((int) (packedOffset >> 32));
        float y = Float.intBitsToFloat((int) (packedOffset & 0xffffffffL));
        return x >= this.left && x < this.right && y >= this.top && y < this.bottom;
    }

    public final int hashCode() {
        return Float.hashCode(this.bottom) + CodeUtil.hashFloat(CodeUtil.hashFloat(Float.hashCode(this.left) * 31, 31, this.top), 31, this.right);
    }

    public final long toPackedCenter() {
        float centerX = HashMixer.differenceOver(this.right, this.left, 2.0f, this.left);
        float centerY = HashMixer.differenceOver(this.bottom, this.top, 2.0f, this.top);
        // Masking the low half stops a negative y's sign extension from overwriting x in the high
        // bits.
        return (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
    }

    public final String toString() {
        return "Rect.fromLTRB(" + BaseMessage.formatFloat(this.left) + ", " + BaseMessage.formatFloat(this.top) + ", " + BaseMessage.formatFloat(this.right) + ", " + BaseMessage.formatFloat(this.bottom) + ")";
    }

    public final Rect2 translate(float dx, float dy) {
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final long toPackedSize() {
        // Width and height come out negative for an inverted rectangle.
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        long packedWidth = Float.floatToRawIntBits(width);
        return Float.floatToRawIntBits(height) & 0xffffffffL | packedWidth << 32;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Rect2)) {
                return false;
            }
            Rect2 rect2 = (Rect2) obj;
            // Float.compare makes NaN edges equal to each other but treats 0.0 and -0.0 as
            // different.
            if (Float.compare(this.left, rect2.left) != 0 || Float.compare(this.top, rect2.top) != 0 || Float.compare(this.right, rect2.right) != 0 || Float.compare(this.bottom, rect2.bottom) != 0) {
                return false;
            }
        }
        return true;
    }

    public final long toPackedTopLeft() {
        return (long) Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(this.top) & 0xffffffffL;
    }

    public final Rect2 intersect(Rect2 rect2) {
        // Without overlap the result is inverted and therefore empty: 0,0,5,5 with 10,10,20,20
        // gives 10,10,5,5.
        return new Rect2(Math.max(this.left, rect2.left), Math.max(this.top, rect2.top), Math.min(this.right, rect2.right), Math.min(this.bottom, rect2.bottom));
    }

    public final boolean isEmpty() {
        // Zero width counts as empty; 3,0,3,8 returns true.
        return this.left >= this.right | this.top >= this.bottom;
    }

    public final Rect2 translatePacked(long packedOffset) {
        int xBits = (int) (packedOffset >> 32);
        int yBits = (int) (packedOffset & 0xffffffffL);
        // The same dx moves both horizontal edges and the same dy both vertical edges, so the size
        // is preserved.
        return new Rect2(Float.intBitsToFloat(xBits) + this.left, Float.intBitsToFloat(yBits) + this.top, Float.intBitsToFloat(xBits) + this.right, Float.intBitsToFloat(yBits) + this.bottom);
    }

    public final boolean overlaps(Rect2 rect2) {
        // Strict comparisons mean rectangles that only share an edge do not overlap: 0,0,5,5 and
        // 5,0,10,5 give false.
        return this.left < rect2.right & rect2.left < this.right & this.top < rect2.bottom & rect2.top < this.bottom;
    }
}
