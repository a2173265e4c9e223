/*
 * Represents a fixed size that is turned into pixels by the density scope each time it is
 * evaluated; equality goes through DpValue.areEqual, while the hash uses the raw float.
 */
package unnamed;

public final class AbsoluteCornerSize implements TimeToFloat {
    public final float size;

    public AbsoluteCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float evaluate(long j, DensityScope densityScope) {
        // The long argument is ignored, so the result varies only with the density scope.
        return densityScope.toPx(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsoluteCornerSize)) {
            return false;
        }
        return DpValue.areEqual(this.size, ((AbsoluteCornerSize) obj).size);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.size + ".dp)";
    }
}
