/*
 * Defines an elliptic curve whose coordinates are 571-bit Sect571FieldElement values. Coefficient
 * a is 1, b and the group order come from fixed hex constants, and the cofactor is 2. Points are
 * built as ECPointBase objects, and only coordinate system 6 is supported. buildLookupTable
 * flattens affine points into one long array for Sect571LookupTable.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect571R1Curve extends ECCurveBase {
    public static final Objects2[] basePointArray = new Objects2[]{new Sect571FieldElement(CurveRegistry.ONE)};
    public static final Sect571FieldElement curveB;
    public static final Sect571FieldElement curveBInverse;
    public final ECPointBase infinityPoint;

    static {
        BigInteger other = new BigInteger(1, HexUtil.decode("02F40E7E2221F295DE297117B7F3D62F5C6A97FFCB8CEFF1CD6BA8CE4A9A18AD84FFABBD8EFA59332BE7AD6756A66E294AFD185A78FF12AA520E4DE739BACA0C7FFEFF7F2955727A"));
        curveB = new Sect571FieldElement(other);
        // The inverse of b is computed once when the class loads and is shared by every instance.
        curveBInverse = (Sect571FieldElement) curveB.invert();
    }

    public Sect571R1Curve() {
        super(571, 2, 5, 10);
        // The point at infinity has null coordinates, is created once per instance and is what
        // getInfinity returns.
        this.infinityPoint = new ECPointBase(this, null, null, 18);
        this.coefA = new Sect571FieldElement(BigInteger.valueOf(1L));
        this.coefB = curveB;
        this.order = new BigInteger(1, HexUtil.decode("03FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE661CE18FF55987308059B186823851EC7DD9CA1161DE93D5174D66E8382E9BB2FE84E47"));
        this.cofactor = BigInteger.valueOf(2L);
        this.coordinateSystem = 6;
    }

    @Override
    public final CurveFactory cloneCurve() {
        return new Sect571R1Curve();
    }

    @Override
    public final ECPointPrecomp buildLookupTable(AffinePoint[] affinePoints, int i) {
        // Each point takes 18 longs: 9 for x, then 9 for y.
        long[] table = new long[i * 18];
        // Example: with i equal to 3 the table holds 54 longs, and the third point's x starts at
        // 36 and its y at 45.
        int offset = 0;
        for (int index = 0; index < i; index++) {
            AffinePoint affinePoint = affinePoints[index];
            long[] xLimbs = ((Sect571FieldElement) affinePoint.x).limbs;
            ComposeHelpers.copyNineLongs(offset, xLimbs, table);
            ComposeHelpers.copyNineLongs(offset + 9, ((Sect571FieldElement) affinePoint.y).limbs, table);
            offset += 18;
        }
        return new Sect571LookupTable(this, i, table, 1);
    }

    @Override
    public final AffinePoint createPoint(Objects2 other, Objects2 other2) {
        return new ECPointBase(this, other, other2, 18);
    }

    @Override
    public final Objects2 fromBigInteger(BigInteger bigInteger) {
        return new Sect571FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 571;
    }

    @Override
    public final AffinePoint getInfinity() {
        return this.infinityPoint;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        // Only coordinate system 6, the one set in the constructor, is accepted.
        return i == 6;
    }
}
