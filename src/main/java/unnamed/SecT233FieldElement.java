/*
 * Represents an element of the binary field of size 2^233 as four 64-bit words holding bits 0 to
 * 232. Addition is a word-wise XOR, while multiplication, squaring and reduction go through
 * Sect233Arith. Helpers that combine two products build an unreduced eight-word result and reduce
 * it once. Every operation returns a new element and leaves its operands unchanged.
 */
package unnamed;

import java.math.BigInteger;

public final class SecT233FieldElement extends AbstractFieldElement {
    public final long[] words;

    public SecT233FieldElement(BigInteger x) {
        super(20);
        // Rejects null, negative values and anything wider than 233 bits, so the words never hold
        // bits above the field size.
        if (x == null || x.signum() < 0 || x.bitLength() > 233) {
            CoroutineErrors.throwError("x value invalid for SecT233FieldElement");
            throw null;
        }
        this.words = Nat256Squarer.fromBigInteger(233, x);
    }

    public SecT233FieldElement(long[] x) {
        super(20);
        // Keeps the caller's array itself rather than a copy, so the caller must not change it
        // afterwards, and it needs at least four words.
        this.words = x;
    }

    @Override
    public final Objects2 add(Objects2 objects2) {
        long[] out = new long[4];
        long[] y = ((SecT233FieldElement) objects2).words;
        // In characteristic 2, addition and subtraction are the same XOR of each word.
        out[0] = words[0] ^ y[0];
        out[1] = words[1] ^ y[1];
        out[2] = words[2] ^ y[2];
        out[3] = words[3] ^ y[3];
        return new SecT233FieldElement(out);
    }

    @Override
    public final Objects2 addOne() {
        long[] out = new long[4];
        // Adding one flips bit 0 only.
        out[0] = this.words[0] ^ 1;
        out[1] = this.words[1];
        out[2] = this.words[2];
        out[3] = this.words[3];
        return new SecT233FieldElement(out);
    }

    @Override
    public final Objects2 divide(Objects2 x) {
        // Division multiplies by the inverse, so a zero divisor fails inside invert.
        return multiply(x.invert());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT233FieldElement)) {
            return false;
        }
        SecT233FieldElement that = (SecT233FieldElement) obj;
        return RectFactory.equalWords(this.words, that.words);
    }

    @Override
    public final int getFieldSize() {
        return 233;
    }

    @Override
    public final int hashCode() {
        return CoreUtils.hashLongs(this.words, 4) ^ 0x238dda;
    }

    @Override
    public final Objects2 invert() {
        long[] result = new long[4];
        long[] a = this.words;
        // Zero has no inverse and goes to throwNotInvertible.
        if (RectFactory.isZero(a)) {
            ErrorIterators.throwNotInvertible();
            return null;
        }
        // Builds a^(2^233 - 2), the inverse in this field, with an addition chain. If squareN(k)
        // multiplies the exponent by 2^k, the exponent held runs 2^2-1, 2^3-1, 2^6-1, 2^7-1,
        // 2^14-1, 2^28-1, 2^29-1, 2^58-1, 2^116-1 and 2^232-1. The final square then gives
        // 2^233-2.
        long[] x2 = new long[4];
        long[] x3 = new long[4];
        Sect233Arith.square(a, x2);
        Sect233Arith.multiply(x2, a, x2);
        Sect233Arith.square(x2, x2);
        Sect233Arith.multiply(x2, a, x2);
        Sect233Arith.squareN(3, x2, x3);
        Sect233Arith.multiply(x3, x2, x3);
        Sect233Arith.square(x3, x3);
        Sect233Arith.multiply(x3, a, x3);
        Sect233Arith.squareN(7, x3, x2);
        Sect233Arith.multiply(x2, x3, x2);
        Sect233Arith.squareN(14, x2, x3);
        Sect233Arith.multiply(x3, x2, x3);
        Sect233Arith.square(x3, x3);
        Sect233Arith.multiply(x3, a, x3);
        Sect233Arith.squareN(29, x3, x2);
        Sect233Arith.multiply(x2, x3, x2);
        Sect233Arith.squareN(58, x2, x3);
        Sect233Arith.multiply(x3, x2, x3);
        Sect233Arith.squareN(116, x3, x2);
        Sect233Arith.multiply(x2, x3, x2);
        Sect233Arith.square(x2, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public final boolean isOne() {
        return RectFactory.isOne(this.words);
    }

    @Override
    public final boolean isZero() {
        return RectFactory.isZero(this.words);
    }

    @Override
    public final Objects2 multiply(Objects2 objects2) {
        long[] out = new long[4];
        Sect233Arith.multiply(this.words, ((SecT233FieldElement) objects2).words, out);
        return new SecT233FieldElement(out);
    }

    @Override
    public final Objects2 multiplyPlusProduct(Objects2 objects2, Objects2 objects22, Objects2 objects23) {
        return multiplyPlusProductRaw(objects2, objects22, objects23);
    }

    @Override
    public final Objects2 multiplyPlusProductRaw(Objects2 objects2, Objects2 objects22, Objects2 objects23) {
        long[] x = this.words;
        long[] y = ((SecT233FieldElement) objects2).words;
        long[] b0 = ((SecT233FieldElement) objects22).words;
        long[] b1 = ((SecT233FieldElement) objects23).words;
        // zz collects both products at double width, and XOR-ing them before a single reduce gives
        // x*y + b0*b1 with one reduction instead of two.
        long[] zz = new long[8];

        long[] tt = new long[8];
        Sect233Arith.multiplyWide(x, y, tt);
        Sect233Arith.addInto(zz, tt, zz);
        long[] tt2 = new long[8];
        Sect233Arith.multiplyWide(b0, b1, tt2);
        Sect233Arith.addInto(zz, tt2, zz);
        long[] z = new long[4];
        Sect233Arith.reduce(zz, z);
        return new SecT233FieldElement(z);
    }

    @Override
    public final boolean testBitZero() {
        return (this.words[0] & 1) != 0;
    }

    @Override
    public final BigInteger toBigInteger() {
        return RectFactory.toBigInteger(this.words);
    }

    @Override
    public final int trace() {
        long[] x = this.words;
        // The trace is the XOR of bit 0 and bit 159, which sits at bit 31 of word 2; for example,
        // words[0] = 1 and words[2] = 0 give a trace of 1.
        return ((int) (x[0] ^ (x[2] >>> 31))) & 1;
    }

    @Override
    public final Objects2 sqrt() {
        long[] result = new long[4];
        long[] a = this.words;

        // split the spread bits into even and odd halves
        long spread0 = ModifierChain.spreadBits(a[0]);
        long spread1 = ModifierChain.spreadBits(a[1]);
        // The low 32 bits of the two spread words form even0 and the high 32 bits form odd0,
        // covering input words 0 and 1; even1 and odd1 do the same for words 2 and 3.
        long even0 = spread0 & 0xFFFFFFFFL | spread1 << 32;
        long odd0 = spread0 >>> 32 | spread1 & 0xFFFFFFFF00000000L;

        long spread2 = ModifierChain.spreadBits(a[2]);
        long spread3 = ModifierChain.spreadBits(a[3]);
        long even1 = 0xFFFFFFFFL & spread2 | spread3 << 32;
        long odd1 = spread2 >>> 32 | spread3 & 0xFFFFFFFF00000000L;

        // u0, u1 and u2 combine the odd half with a copy of itself shifted by 37 bits, spread over
        // three words.
        long u2 = odd1 >>> 27;
        long u1 = odd1 ^ (odd0 >>> 27 | odd1 << 37);
        long u0 = odd0 ^ odd0 << 37;

        final long[] t = new long[8];
        // Each pass XORs u into t shifted to bit offset base, where ww is the word and ss is the
        // bit within it; for base 117, ww = 1 and ss = 53. A shift by -ss uses Java's 6-bit
        // masking of shift counts, so it shifts right by 64 - ss.
        final int[] bases = {32, 117, 191};
        for (int i = 0; i < 3; ++i) {
            final int base = bases[i];
            final int ww = base >>> 6;
            final int ss = base & 63;
            t[ww    ] ^= u0 << ss;
            t[ww + 1] ^= u1 << ss | u0 >>> -ss;
            t[ww + 2] ^= u2 << ss | u1 >>> -ss;
            t[ww + 3] ^= u2 >>> -ss;
        }

        // t is reduced to four words, and then the even half is added back into words 0 and 1.
        Sect233Arith.reduce(t, result);

        result[0] ^= even0;
        result[1] ^= even1;

        return new SecT233FieldElement(result);
    }

    @Override
    public final Objects2 square() {
        long[] out = new long[4];
        Sect233Arith.square(this.words, out);
        return new SecT233FieldElement(out);
    }

    @Override
    public final Objects2 squareMultiplyAdd(Objects2 objects2, Objects2 objects22) {
        long[] x = this.words;
        long[] y = ((SecT233FieldElement) objects2).words;
        long[] b0 = ((SecT233FieldElement) objects22).words;
        // Computes x^2 + y*b0 with one final reduction; expand writes the unreduced eight-word
        // square of x.
        long[] zz = new long[8];

        long[] tt = new long[8];
        ModifierChain.expand(4, x, tt);
        Sect233Arith.addInto(zz, tt, zz);
        long[] tt2 = new long[8];
        Sect233Arith.multiplyWide(y, b0, tt2);
        Sect233Arith.addInto(zz, tt2, zz);
        long[] z = new long[4];
        Sect233Arith.reduce(zz, z);
        return new SecT233FieldElement(z);
    }

    @Override
    public final Objects2 squareN(int i) {
        // A count of zero or less returns this element unchanged, since it is never modified.
        if (i < 1) {
            return this;
        }
        long[] out = new long[4];
        Sect233Arith.squareN(i, this.words, out);
        return new SecT233FieldElement(out);
    }

    @Override
    public final boolean isBinary() {
        return true;
    }

    @Override
    public final Objects2 normalize() {
        return this;
    }

    @Override
    public final Objects2 halfTrace() {
        long[] result = new long[4];
        long[] t = new long[8];

        long[] b = words;
        RectFactory.copy(b, result);

        // i runs 1, 3, ..., 231, giving 116 passes, and each pass squares result twice and adds b.
        // The result is therefore b + b^4 + b^16 + ... + b^(4^116), the sum of b^(2^(2k)) for k
        // from 0 to 116.
        for (int i = 1; i < 233; i += 2) {
            ModifierChain.expand(4, result, t);
            Sect233Arith.reduce(t, result);
            ModifierChain.expand(4, result, t);
            Sect233Arith.reduce(t, result);

            result[0] ^= b[0];
            result[1] ^= b[1];
            result[2] ^= b[2];
            result[3] ^= b[3];
        }
        return new SecT233FieldElement(result);
    }
}
