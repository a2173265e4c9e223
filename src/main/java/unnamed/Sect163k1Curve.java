/*
 * Binary-field curve of size 163 whose field elements are Sect163FieldElement values held in three
 * long words each. It supplies the curve constants, one shared point at infinity, point creation,
 * and a table of precomputed points packed into a flat long array.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect163k1Curve extends AbstractCurve {
    public static final Objects2[] GENERATORS = {new Sect163FieldElement(CurveConstants.generator)};
    public final CurvePointImpl infinity = new CurvePointImpl(this, null, null, 5);

    public Sect163k1Curve() {
        super(163, 3, 6, 7);
        BigInteger valueOf = BigInteger.valueOf(1L);
        // Coefficients a and b share one field element built from 1.
        this.coeffB = this.coeffA = new Sect163FieldElement(valueOf);
        this.order = new BigInteger(1, HexCodec.decode("04000000000000000000020108A2E0CC0D99F8A5EF"));
        this.cofactor = BigInteger.valueOf(2L);
        // Coordinate system 6, the only one supportsCoordinateSystem accepts.
        this.coordinateDimension = 6;
    }

    @Override
    public final Curve cloneCurve() {
        return new Sect163k1Curve();
    }

    @Override
    public final CoroutineUtils createPrecomputed(CurvePoint[] curvePointArr, int i) {
        // Six longs per point: the x words start at 6k and the y words at 6k+3. Example: point 2
        // takes indices 12 to 17.
        long[] jArr = new long[i * 6];
        int i2 = 0;
        for (int i3 = 0; i3 < i; i3++) {
            CurvePoint curvePoint = curvePointArr[i3];
            StringResources.copyFieldElement(i2, ((Sect163FieldElement) curvePoint.xCoord).words, jArr);
            StringResources.copyFieldElement(i2 + 3, ((Sect163FieldElement) curvePoint.yCoord).words, jArr);
            i2 += 6;
        }
        return new PrecomputedTable(this, i, jArr, 18);
    }

    @Override
    public final CurvePoint createPoint(Objects2 objects2, Objects2 objects22) {
        return new CurvePointImpl(this, objects2, objects22, 5);
    }

    @Override
    public final int getFieldSize() {
        return 163;
    }

    @Override
    public final CurvePoint getInfinity() {
        // Returns the same instance on every call, whereas createPoint builds a new point each
        // time.
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 6;
    }

    @Override
    public final Objects2 fromBigInteger(BigInteger bigInteger) {
        return new Sect163FieldElement(bigInteger);
    }
}
