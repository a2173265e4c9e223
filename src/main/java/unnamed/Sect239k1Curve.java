/*
 * Defines a binary-field elliptic curve of field size 239 with coefficient a = 0, coefficient b =
 * 1, a fixed group order and cofactor 4. It accepts only coordinate system 6. It makes field
 * elements and points of its own element type and returns one shared point at infinity. It packs
 * affine points into a flat long array for a precomputed multiplier.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect239k1Curve extends ECCurveBase {
    public static final ObjectUtils[] AFFINE_Z_VALUES = {new Sect239FieldElement(CurveRegistry.DEFAULT_Z)};
    /**
     * Created once per curve instance; getInfinity returns this same object to every caller.
     */
    public final ECPointBase infinity = new ECPointBase(this, null, null, 12);

    public Sect239k1Curve() {
        super(239, 158, 0, 0);
        this.coefficientA = new Sect239FieldElement(BigInteger.valueOf(0L));
        this.coefficientB = new Sect239FieldElement(BigInteger.valueOf(1L));
        // Signum 1 makes the decoded bytes a positive magnitude.
        this.order = new BigInteger(1, HexUtil.decode("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.cofactor = BigInteger.valueOf(4);
        this.coordinateSystem = 6;
    }

    @Override
    public final ECPointPrecomp createLookupTable(AffinePoint[] points, int count) {
        // Each point takes eight longs, x in the first four and y in the next four. For count 3
        // the table holds 24 longs and point 2 starts at offset 16.
        long[] table = new long[count << 3];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            AffinePoint point = points[index];
            FieldCodec.copyInto(offset, ((Sect239FieldElement) point.x).values, table);
            FieldCodec.copyInto(offset + 4, ((Sect239FieldElement) point.y).values, table);
            offset += 8;
        }
        return new ECMultiplier(this, count, table, 25);
    }

    @Override
    public final ObjectUtils fromBigInteger(BigInteger bigInteger) {
        return new Sect239FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final AffinePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final CurveFactory cloneCurve() {
        // The constructor takes no arguments, so the clone gets the same fixed parameters as this
        // curve.
        return new Sect239k1Curve();
    }

    @Override
    public final boolean supportsCoordinateSystem(int coordinateSystem) {
        return coordinateSystem == 6;
    }

    @Override
    public final AffinePoint createRawPoint(ObjectUtils x, ObjectUtils y) {
        return new ECPointBase(this, x, y, 12);
    }
}
