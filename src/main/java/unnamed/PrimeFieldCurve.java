/*
 * Defines a curve over the prime held by CurveFieldElement, with coefficient A zero, B seven,
 * cofactor one and a fixed order. It creates points and field elements of its own types, packs
 * point coordinates into flat word tables for lookup, and draws random non-zero field elements
 * below the prime. Only coordinate system 2 is accepted, matching the one set in the constructor.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class PrimeFieldCurve extends PrimeCurveBase {
    public static final BigInteger FIELD_PRIME = CurveFieldElement.PRIME;
    public static final Objects2[] BASE_POINTS = {new CurveFieldElement(CurveConstants.ONE)};
    public final CurvePoint infinityPoint = new CurvePoint(this, (Objects2) null, (Objects2) null, 11);

    public PrimeFieldCurve() {
        super(FIELD_PRIME);
        this.coefficientA = new CurveFieldElement(CurveConstants.ZERO);
        this.coefficientB = new CurveFieldElement(BigInteger.valueOf(7L));
        // The order is read as an unsigned value from the hex string, so its high bit is not taken
        // as a sign.
        this.order = new BigInteger(1, HexCodec.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final CurveBase cloneCurve() {
        return new PrimeFieldCurve();
    }

    @Override
    public final PointLookupTable createLookupTable(PointBase[] points, int count) {
        // Each point takes 16 words: 8 for x followed by 8 for y.
        int[] table = new int[count * 16];
        // Example: count 3 gives 48 words, with the third point's x at 32 and its y at 40.
        int offset = 0;
        for (int index = 0; index < count; index++) {
            PointBase point = points[index];
            WordArrays.copyWords(((CurveFieldElement) point.x).words, table, offset);
            WordArrays.copyWords(((CurveFieldElement) point.y).words, table, offset + 8);
            offset += 16;
        }
        return new CurveLookupTable(this, count, table, 10);
    }

    @Override
    public final PointBase createRawPoint(Objects2 x, Objects2 y) {
        return new CurvePoint(this, x, y, 11);
    }

    @Override
    public final Objects2 fromBigInteger(BigInteger bigInteger) {
        return new CurveFieldElement(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return FIELD_PRIME.bitLength();
    }

    @Override
    public final PointBase getInfinity() {
        return this.infinityPoint;
    }

    @Override
    public final Objects2 randomNonZeroElement(SecureRandom secureRandom) {
        int[] words = new int[8];
        int bits;
        // Draw again until the value is below the prime and not zero.
        do {
            byte[] bytes = new byte[32];
            do {
                secureRandom.nextBytes(bytes);
                TrackUtil.decodeWords(bytes, words, 8);
            } while (FilterUtils.lessThan(words, ListFilters.PRIME_WORDS, 8) == 0);
            bits = 0;
            for (int index = 0; index < 8; index++) {
                bits |= words[index];
            }
        } while (((bits >>> 1) | (bits & 1)) - 1 >> 31 != 0);
        return new CurveFieldElement(words);
    }

    @Override
    public final boolean supportsCoordinateSystem(int i) {
        return i == 2;
    }
}
