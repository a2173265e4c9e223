/*
 * Defines a 163-bit binary-field elliptic curve with coefficient a = 1, b and the order taken from
 * hex constants, and cofactor 2. Points and field elements are created as Sect163 types, and only
 * coordinate system 6 is supported, matching the value the constructor stores. Lookup tables pack
 * affine coordinates into a flat long array for the multiplier.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect163Curve extends ECCurveBase {
    public static final Objects2[] sharedConstants = new Objects2[]{new Sect163FieldElement(CurveRegistry.ONE)};
    /**
     * The point at infinity has null coordinates and is created once per curve instance.
     */
    public final ECPointBase infinity = new ECPointBase(this, null, null, 7);

    public Sect163Curve() {
        super(163, 3, 6, 7);
        this.coefficientA = new Sect163FieldElement(BigInteger.valueOf(1L));
        this.coefficientB = new Sect163FieldElement(new BigInteger(1, HexUtil.decode("020A601907B8C953CA1481EB10512F78744A3205FD")));
        this.order = new BigInteger(1, HexUtil.decode("040000000000000000000292FE77E70C12A4234C33"));
        this.cofactor = BigInteger.valueOf(2);
        this.coordinateSystem = 6;
    }

    @Override
    public final CurveFactory cloneCurve() {
        // Each call returns a fresh curve rather than this instance.
        return new Sect163Curve();
    }

    @Override
    public final ECPointPrecomp createLookupTable(AffinePoint[] points, int count) {
        // Each point takes six longs, three for x and three for y, and 163 bits fit in three
        // 64-bit words. With count 2 the table has 12 longs, and the second point's x lands at
        // 6..8 and its y at 9..11.
        long[] table = new long[(count * 6)];
        int offset = 0;
        for (int index = 0; index < count; index++) {
            AffinePoint point = points[index];
            StringResources.copyAt(offset, ((Sect163FieldElement) point.x).words, table);
            StringResources.copyAt(offset + 3, ((Sect163FieldElement) point.y).words, table);
            offset += 6;
        }
        return new ECMultiplier(this, count, table, 20);
    }

    @Override
    public final AffinePoint createRawPoint(Objects2 x, Objects2 y) {
        return new ECPointBase(this, x, y, 7);
    }

    @Override
    public final Objects2 fromBigInteger(BigInteger bigInteger) {
        return new Sect163FieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return 163;
    }

    @Override
    public final AffinePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 6;
    }
}
