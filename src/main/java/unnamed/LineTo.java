/*
 * Immutable path segment ending a straight line at x, y; it passes 3 to the PathSegment
 * constructor and gives value equality on its two floats.
 */
package unnamed;

public final class LineTo extends PathSegment {
    public final float xCoord;
    public final float yCoord;

    public LineTo(float x, float y) {
        super(3);
        this.xCoord = x;
        this.yCoord = y;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineTo)) {
            return false;
        }
        LineTo lineTo = (LineTo) obj;
        // Float.compare rather than == makes NaN equal to NaN and 0.0 differ from -0.0, so
        // LineTo(0.0f, 0f) and LineTo(-0.0f, 0f) are not equal.
        if (Float.compare(this.xCoord, lineTo.xCoord) != 0) {
            return false;
        }
        return Float.compare(this.yCoord, lineTo.yCoord) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines as 31 times the x hash plus the y hash; Float.hashCode follows the same bit
        // rules as Float.compare, so equal segments get equal hashes.
        return Float.hashCode(this.yCoord) + (Float.hashCode(this.xCoord) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("LineTo(x=");
        sb.append(this.xCoord);
        sb.append(", y=");
        // For x 1.0 the text starts "LineTo(x=1.0, y=", and appendClosing adds the y value and the
        // closing ')'.
        return HashMixer.appendClosing(sb, this.yCoord, ')');
    }
}
