/*
 * An element of a characteristic-2 field with 239-bit elements, stored as four 64-bit words, with
 * bit i in word i / 64. Addition is word-wise XOR. Multiply, square and reduction go through
 * Sect239Arithmetic, and the combined-product methods build unreduced eight-word sums and reduce
 * once at the end. Most operations build their result in a fresh array. The long[] constructor
 * keeps the given array as is, so callers must not change it afterwards.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect239FieldElement extends AbstractBinaryFieldElement {
    public final long[] x;

    public Sect239FieldElement(BigInteger x) {
        super(20);
        // Rejects null, negative values and values over 239 bits; e.g. 2^239 has bitLength 240 and
        // is refused.
        if (x == null || x.signum() < 0 || x.bitLength() > 239) {
            CoroutineErrors.throwIllegalArgument("x value invalid for SecT239FieldElement");
            throw null;
        }
        this.x = IdGenerator.fromBigInteger(239, x);
    }

    public Sect239FieldElement(long[] x) {
        super(20);
        this.x = x;
    }

    @Override
    public final Objects2 add(Objects2 b) {
        long[] z = new long[4];
        long[] ox = ((Sect239FieldElement) b).x;
        // In characteristic 2, adding is XOR of the words, so every element is its own negative.
        z[0] = x[0] ^ ox[0];
        z[1] = x[1] ^ ox[1];
        z[2] = x[2] ^ ox[2];
        z[3] = x[3] ^ ox[3];
        return new Sect239FieldElement(z);
    }

    @Override
    public final Objects2 addOne() {
        int words = 4;
        long[] z = new long[4];
        // Adding one flips only bit 0; the upper three words are copied across unchanged.
        z[0] = x[0] ^ 0x01L;
        System.arraycopy(x, 1, z, 1, words - 1);
        return new Sect239FieldElement(z);
    }

    @Override
    public final Objects2 divide(Objects2 b) {
        return multiply(b.invert());
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof Sect239FieldElement)) {
            return false;
        }

        Sect239FieldElement o = (Sect239FieldElement) other;
        return RectFactory.areEqual(x, o.x);
    }

    @Override
    public final int getFieldSize() {
        return 239;
    }

    @Override
    public final int hashCode() {
        // Mixes a fixed constant with a hash of the four words, so equal word arrays give equal
        // hashes, consistent with equals.
        return 0x16caffe ^ CoreUtils.hashWords(x, 4);
    }

    @Override
    public final Objects2 invert() {
        // b and chain1 take turns holding the running power: squareN writes into the other buffer,
        // and multiply updates one in place.
        long[] b = new long[4];
        long[] chain1 = new long[4];

        long[] u = x;
        // Computes u^(2^239 - 2), the inverse in a field of 2^239 elements, through exponents of
        // all-ones runs: 2^2-1, 2^3-1, 2^6-1, 2^7-1, 2^14-1, 2^28-1, 2^29-1, 2^58-1, 2^59-1,
        // 2^118-1, 2^119-1, 2^238-1. The final square doubles the last one to 2^239 - 2.
        if (!RectFactory.isZero(u)) {
            Sect239Arithmetic.square(u, b);
            Sect239Arithmetic.multiply(b, u, b);
            Sect239Arithmetic.square(b, b);
            Sect239Arithmetic.multiply(b, u, b);
            Sect239Arithmetic.squareN(3, b, chain1);
            Sect239Arithmetic.multiply(chain1, b, chain1);
            Sect239Arithmetic.square(chain1, chain1);
            Sect239Arithmetic.multiply(chain1, u, chain1);
            Sect239Arithmetic.squareN(7, chain1, b);
            Sect239Arithmetic.multiply(b, chain1, b);
            Sect239Arithmetic.squareN(14, b, chain1);
            Sect239Arithmetic.multiply(chain1, b, chain1);
            Sect239Arithmetic.square(chain1, chain1);
            Sect239Arithmetic.multiply(chain1, u, chain1);
            Sect239Arithmetic.squareN(29, chain1, b);
            Sect239Arithmetic.multiply(b, chain1, b);
            Sect239Arithmetic.square(b, b);
            Sect239Arithmetic.multiply(b, u, b);
            Sect239Arithmetic.squareN(59, b, chain1);
            Sect239Arithmetic.multiply(chain1, b, chain1);
            Sect239Arithmetic.square(chain1, chain1);
            Sect239Arithmetic.multiply(chain1, u, chain1);
            Sect239Arithmetic.squareN(119, chain1, b);
            Sect239Arithmetic.multiply(b, chain1, b);
            Sect239Arithmetic.square(b, b);

            return new Sect239FieldElement(b);
        }

        // Zero has no inverse, so it ends in an illegal-state failure.
        Iterators.throwIllegalState();
        return null;
    }

    @Override
    public final boolean isOne() {
        return RectFactory.isOne(x);
    }

    @Override
    public final boolean isZero() {
        return RectFactory.isZero(x);
    }

    @Override
    public final Objects2 multiply(Objects2 b) {
        long[] z = new long[4];
        Sect239Arithmetic.multiply(x, ((Sect239FieldElement) b).x, z);
        return new Sect239FieldElement(z);
    }

    @Override
    public final Objects2 addMultiply(Objects2 b, Objects2 c, Objects2 d) {
        return multiplyPlusProduct(b, c, d);
    }

    /**
     * Returns this × b + c × d with a single reduction.
     */
    @Override
    public final Objects2 multiplyPlusProduct(Objects2 b, Objects2 c, Objects2 d) {
        long[] bb = ((Sect239FieldElement) b).x;
        long[] cc = ((Sect239FieldElement) c).x;
        long[] dd = ((Sect239FieldElement) d).x;

        // ab starts as zeros, so adding the first product into it just copies that product.
        long[] ab = new long[8];
        long[] accumulator = new long[8];
        Sect239Arithmetic.multiplyWide(x, bb, accumulator);
        Sect239Arithmetic.addWide(ab, accumulator, ab);

        long[] product = new long[8];
        Sect239Arithmetic.multiplyWide(cc, dd, product);
        Sect239Arithmetic.addWide(ab, product, ab);

        long[] z = new long[4];
        Sect239Arithmetic.reduce(ab, z);
        return new Sect239FieldElement(z);
    }

    @Override
    public final Objects2 normalize() {
        return this;
    }

    @Override
    public final Objects2 squareRoot() {
        long[] z = new long[4];
        long[] u = x;
        // Split each word pair into its even and odd bits
        long u0 = BitInterleave.unshuffle(u[0]);
        long u1 = BitInterleave.unshuffle(u[1]);
        long even0 = u0 & 0xffffffffL | u1 << 32;
        long odd0 = u0 >>> 32 | u1 & ~0xffffffffL;
        long u2 = BitInterleave.unshuffle(u[2]);
        long u3 = BitInterleave.unshuffle(u[3]);
        long even1 = u2 & 0xffffffffL | u3 << 32;
        long odd1 = u2 >>> 32 | u3 & ~0xffffffffL;
        // t1, t2 and t3, together with odd0, are the four words shifted into tt at each offset
        // below.
        long t3 = odd1 >>> 49;
        long t2 = odd0 >>> 49 | odd1 << 15;
        long t1 = odd1 ^ odd0 << 15;
        // Fold the odd half in at bit offsets 39 and 120, then reduce and add the even half
        long[] tt = new long[8];
        int[] shifts = {39, 120};
        for (int i = 0; i < 2; i++) {
            int shift = shifts[i];
            int word = shift >>> 6;
            // For shift 39: word 0, bit 39, and back = -39, which Java treats as 25 because long
            // shifts use only the low six bits. For 120: word 1, bit 56, and back acts as 8.
            int bit = shift & 0x3f;
            tt[word] ^= odd0 << bit;
            int next = word + 1;
            long current = tt[next];
            int back = -bit;
            tt[next] = current ^ (t1 << bit | odd0 >>> back);
            tt[word + 2] ^= t2 << bit | t1 >>> back;
            tt[word + 3] ^= t3 << bit | t2 >>> back;
            tt[word + 4] ^= t3 >>> back;
        }
        Sect239Arithmetic.reduce(tt, z);
        // Only the low two words take the even halves, since the even bits of a 239-bit value fit
        // in 120 bits.
        z[0] ^= even0;
        z[1] ^= even1;
        return new Sect239FieldElement(z);
    }

    @Override
    public final Objects2 sqrt() {
        long[] r = new long[4];
        long[] r2 = new long[8];

        long[] u = x;
        RectFactory.copy(u, r);
        // Starts from r = u and repeats r ← r^4 + u for i = 1, 3, …, 237, which is 119 times. The
        // result is u + u^4 + u^16 + … + u^(4^119).
        for (int i = 1; i < 239; i += 2) {
            // Spreading the bits with zeros between them gives the unreduced square, which reduce
            // folds back to four words; doing it twice gives r^4.
            BitInterleave.spreadBits(4, r, r2);
            Sect239Arithmetic.reduce(r2, r);
            BitInterleave.spreadBits(4, r, r2);
            Sect239Arithmetic.reduce(r2, r);
            r[0] ^= u[0];
            r[1] ^= u[1];
            r[2] ^= u[2];
            r[3] ^= u[3];
        }
        return new Sect239FieldElement(r);
    }

    @Override
    public final Objects2 square() {
        long[] z = new long[4];
        Sect239Arithmetic.square(x, z);
        return new Sect239FieldElement(z);
    }

    @Override
    public final Objects2 squarePlusProduct(Objects2 x, Objects2 y) {
        // Parameters x and y shadow the field, so this.x names this element; the method returns
        // this² + x × y.
        long[] aa = ((Sect239FieldElement) x).x;
        long[] bb = ((Sect239FieldElement) y).x;

        long[] ab = new long[8];
        long[] accumulator = new long[8];
        // Spreading this element's bits gives its unreduced square, which is added as the first
        // term.
        BitInterleave.spreadBits(4, this.x, accumulator);
        Sect239Arithmetic.addWide(ab, accumulator, ab);

        long[] product = new long[8];
        Sect239Arithmetic.multiplyWide(aa, bb, product);
        Sect239Arithmetic.addWide(ab, product, ab);

        long[] z = new long[4];
        Sect239Arithmetic.reduce(ab, z);
        return new Sect239FieldElement(z);
    }

    @Override
    public final Objects2 squareRepeated(int pow) {
        // pow below 1 returns this element itself.
        if (pow < 1) {
            return this;
        }
        long[] z = new long[4];
        Sect239Arithmetic.squareN(pow, x, z);
        return new Sect239FieldElement(z);
    }

    @Override
    public final boolean testBitZero() {
        return (x[0] & 1L) != 0L;
    }

    @Override
    public final BigInteger toBigInteger() {
        return RectFactory.toBigInteger(x);
    }

    @Override
    public final boolean isCharTwo() {
        return true;
    }

    @Override
    public final int trace() {
        // The trace is the XOR of bits 0, 81 and 162: shifting word 1 by 17 reaches bit 81, and
        // shifting word 2 by 34 reaches bit 162.
        return (int)(x[0] ^ x[1] >>> 17 ^ x[2] >>> 34) & 1;
    }
}
