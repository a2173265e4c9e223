/*
 * A Transform that maps a two-float point through MatrixMath.applyMatrix with a stored coefficient
 * array, while kind picks the toString label.
 */
package unnamed;

public final class BradfordAdaptation implements Transform {

    public static final BradfordAdaptation DEFAULT;

    public final float[] matrix;

    public final int kind;

    static {
        // Nine coefficients for the shared DEFAULT instance, whose kind 0 makes toString return
        // Bradford.
        float[] bradford_matrix = {
                0.8951f, -0.7502f, 0.0389f,
                0.2664f, 1.7135f, -0.0685f,
                -0.1614f, 0.0367f, 1.0296f,
        };
        DEFAULT = new BradfordAdaptation(bradford_matrix, 0);
    }

    public BradfordAdaptation(float[] matrix, int kind) {
        this.kind = kind;
        this.matrix = matrix;
    }

    @Override // Transform
    public final long transform(float packed_point, float y) {
        // Packs the two floats into one long, x bits in the upper 32 and y bits in the lower 32;
        // the mask stops a negative y from sign-extending over x.
        long x = ((long) Float.floatToRawIntBits(packed_point)) << 32;
        long y1 = ((long) Float.floatToRawIntBits(y)) & 4294967295L;
        long point_as_long = MatrixMath.applyMatrix(matrix, x | y1);
        float x1 = Float.intBitsToFloat((int) (point_as_long >> 32));
        float y2 = Float.intBitsToFloat((int) (point_as_long & 4294967295L));
        return PackedFloatPair.packFloats(x1, y2);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }
}
