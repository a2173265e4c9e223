/*
 * Arithmetic on elements of a 131-bit binary field, stored as three 64-bit limbs with the low bits
 * in limbs[0]. Addition is limb-wise XOR, so subtraction matches addition and negation is the
 * identity. multiply, square and the fused product methods build a wide unreduced result and
 * shrink it with FlowUtils.reduce. Each arithmetic method returns a new element, except negate and
 * squarePow with a count below 1, which return this.
 */
package unnamed;

import java.math.BigInteger;

public final class Sect131FieldElement extends AbstractFieldElement {
    public final long[] limbs;

    public Sect131FieldElement(BigInteger X) {
        super(20);
        // Accepts only values from 0 to 2^131 - 1; null, negative or wider inputs are rejected.
        if (X == null || X.signum() < 0 || X.bitLength() > 131) {
            CoroutineErrors.throwIllegalArgument("x value invalid for SecT131FieldElement");
            throw null;
        }
        this.limbs = Nat256Squarer.fromBigInteger(131, X);
    }

    @Override // unnamed.Objects2
    public final int trace() {
        long[] jArr = this.limbs;
        // The trace comes down to three bits XORed together: bit 0, bit 123 (bit 59 of limbs[1])
        // and bit 129 (bit 1 of limbs[2]).
        return (int) (jArr[0] ^ (jArr[1] >>> 59) ^ (jArr[2] >>> 1)) & 1;
    }

    @Override // unnamed.Objects2
    public final Objects2 divide(Objects2 b) {
        // Division is multiplication by the inverse, so dividing by zero fails inside invert.
        return multiply(b.invert());
    }

    @Override // unnamed.Objects2
    public final int getFieldSize() {
        return 131;
    }

    @Override // unnamed.Objects2
    public final Objects2 invert() {
        long[] y = new long[3];
        long[] zc = this.limbs;
        // Zero has no inverse and goes to Iterators.throwIllegalState instead.
        if (!StringResources.isZero(zc)) {
            long[] T = new long[3];
            long[] T2 = new long[3];
            long[] T3 = new long[5];
            // Raises z to 2^131 - 2, its inverse, by an addition chain. The first step gives z^3 =
            // z^(2^2-1). Each squareN(k) followed by a multiply doubles the run of ones, through
            // 2^4-1 and 2^8-1 up to 2^64-1 in T2.
            FlowUtils.squareExt(zc, T3);
            FlowUtils.reduce(T3, T);
            FlowUtils.multiply(T, zc, T);
            FlowUtils.squareN(2, T, T2);
            FlowUtils.multiply(T2, T, T2);
            FlowUtils.squareN(4, T2, T);
            FlowUtils.multiply(T, T2, T);
            FlowUtils.squareN(8, T, T2);
            FlowUtils.multiply(T2, T, T2);
            FlowUtils.squareN(16, T2, T);
            FlowUtils.multiply(T, T2, T);
            FlowUtils.squareN(32, T, T2);
            FlowUtils.multiply(T2, T, T2);
            long[] T4 = new long[5];
            // One more square and a multiply by z give z^(2^65-1). Squaring that 65 times and
            // multiplying gives z^(2^130-1), and the final square below gives z^(2^131-2).
            FlowUtils.squareExt(T2, T4);
            FlowUtils.reduce(T4, T2);
            FlowUtils.multiply(T2, zc, T2);
            FlowUtils.squareN(65, T2, T);
            FlowUtils.multiply(T, T2, T);
            long[] T5 = new long[5];
            FlowUtils.squareExt(T, T5);
            FlowUtils.reduce(T5, y);
            return new Sect131FieldElement(y);
        }
        Iterators.throwIllegalState();
        return null;
    }

    @Override // unnamed.Objects2
    public final boolean isOne() {
        long[] jArr = this.limbs;
        // One means limbs[0] is exactly 1 and both higher limbs are zero.
        if (jArr[0] == 1) {
            for (int i = 1; i < 3; i++) {
                if (jArr[i] != 0) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // unnamed.Objects2
    public final boolean isZero() {
        return StringResources.isZero(this.limbs);
    }

    @Override // unnamed.Objects2
    public final Objects2 multiply(Objects2 b) {
        long[] z = new long[3];
        FlowUtils.multiply(this.limbs, ((Sect131FieldElement) b).limbs, z);
        return new Sect131FieldElement(z);
    }

    @Override // unnamed.Objects2
    public final Objects2 multiplyMinusProduct(Objects2 aa, Objects2 b, Objects2 bb) {
        // In characteristic two, subtraction equals addition, so the minus and plus forms give the
        // same result.
        return multiplyPlusProduct(aa, b, bb);
    }

    @Override // unnamed.Objects2
    public final Objects2 multiplyPlusProduct(Objects2 aa, Objects2 b, Objects2 bb) {
        // Computes this*aa + b*bb by summing both wide products unreduced and reducing once at the
        // end.
        Sect131FieldElement aa2 = (Sect131FieldElement) aa;
        Sect131FieldElement b2 = (Sect131FieldElement) b;
        Sect131FieldElement bb2 = (Sect131FieldElement) bb;
        long[] zc = this.limbs;
        long[] ac = aa2.limbs;
        long[] bc = b2.limbs;
        long[] bb3 = bb2.limbs;
        long[] tt = new long[5];
        long[] T = new long[8];
        FlowUtils.multiplyExt(zc, ac, T);
        FlowUtils.addExt(tt, T, tt);
        long[] T2 = new long[8];
        FlowUtils.multiplyExt(bc, bb3, T2);
        FlowUtils.addExt(tt, T2, tt);
        long[] z = new long[3];
        FlowUtils.reduce(tt, z);
        return new Sect131FieldElement(z);
    }

    @Override // unnamed.Objects2
    public final Objects2 negate() {
        // Every element is its own negative, since x + x = 0 here.
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Sect131FieldElement)) {
            return false;
        }
        Sect131FieldElement o = (Sect131FieldElement) other;
        long[] lx = this.limbs;
        long[] ly = o.limbs;
        // Compares the three limbs from the top down.
        for (int i = 2; i >= 0; i--) {
            if (lx[i] != ly[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return CoreUtils.hashLongs(this.limbs, 3) ^ 0x202f8;
    }

    @Override // unnamed.Objects2
    public final Objects2 sqrt() {
        long[] r = new long[3];
        long[] mc = new long[3];
        long[] zc = this.limbs;
        // unshuffle splits each limb into 32-bit halves. The upper halves are packed into mc and
        // multiplied by FlowUtils.sqrtFactor, while the lower halves are XORed straight into the
        // result.
        long c = ModifierChain.unshuffle(zc[0]);
        long c2 = ModifierChain.unshuffle(zc[1]);
        mc[0] = (c >>> 32) | (c2 & (-4294967296L));
        long c3 = ModifierChain.unshuffle(zc[2]);
        mc[1] = c3 >>> 32;
        FlowUtils.multiply(mc, FlowUtils.sqrtFactor, r);
        r[0] = r[0] ^ ((c & 0xffffffffL) | (c2 << 32));
        r[1] = r[1] ^ (c3 & 0xffffffffL);
        return new Sect131FieldElement(r);
    }

    @Override // unnamed.Objects2
    public final Objects2 square() {
        long[] z = new long[3];
        long[] tt = new long[5];
        FlowUtils.squareExt(this.limbs, tt);
        FlowUtils.reduce(tt, z);
        return new Sect131FieldElement(z);
    }

    @Override // unnamed.Objects2
    public final Objects2 squarePlusProduct(Objects2 b, Objects2 bb) {
        Sect131FieldElement b2 = (Sect131FieldElement) b;
        Sect131FieldElement bb2 = (Sect131FieldElement) bb;
        long[] zc = this.limbs;
        long[] bc = b2.limbs;
        long[] bb3 = bb2.limbs;
        long[] tt = new long[5];
        long[] T = new long[5];
        // Computes this^2 + b*bb the same way: the wide square and the wide product are summed
        // before a single reduction.
        FlowUtils.squareExt(zc, T);
        FlowUtils.addExt(tt, T, tt);
        long[] T2 = new long[8];
        FlowUtils.multiplyExt(bc, bb3, T2);
        FlowUtils.addExt(tt, T2, tt);
        long[] z = new long[3];
        FlowUtils.reduce(tt, z);
        return new Sect131FieldElement(z);
    }

    @Override // unnamed.Objects2
    public final Objects2 add(Objects2 b) {
        long[] y = ((Sect131FieldElement) b).limbs;
        long[] x = this.limbs;
        // Addition is XOR limb by limb with no carry and no reduction, so 0b101 + 0b011 = 0b110.
        long[] z = {x[0] ^ y[0], x[1] ^ y[1], y[2] ^ x[2]};
        return new Sect131FieldElement(z);
    }

    @Override // unnamed.Objects2
    public final Objects2 squarePow(int pow2) {
        if (pow2 < 1) {
            // A count of zero or less returns this unchanged; otherwise the element is squared
            // pow2 times.
            return this;
        }
        long[] z = new long[3];
        FlowUtils.squareN(pow2, this.limbs, z);
        return new Sect131FieldElement(z);
    }

    @Override // unnamed.Objects2
    public final Objects2 addOne() {
        long[] c = this.limbs;
        // Adding one flips only bit 0, so 0b10 becomes 0b11.
        long[] c2 = {c[0] ^ 1, c[1], c[2]};
        return new Sect131FieldElement(c2);
    }

    @Override // unnamed.Objects2
    public final boolean testBitZero() {
        return (this.limbs[0] & 1) != 0;
    }

    @Override // unnamed.Objects2
    public final BigInteger toBigInteger() {
        return StringResources.toBigInteger(this.limbs);
    }

    @Override // unnamed.Objects2
    public final Objects2 halfTrace() {
        long[] z = new long[3];
        long[] tt = new long[5];
        long[] dc = this.limbs;
        z[0] = dc[0];
        z[1] = dc[1];
        z[2] = dc[2];
        // j runs 1, 3, ..., 129, so the loop runs 65 times. Each pass sets z to z^4 + x, which
        // gives x + x^4 + x^16 + ... + x^(4^65).
        for (int j = 1; j < 131; j += 2) {
            FlowUtils.squareExt(z, tt);
            FlowUtils.reduce(tt, z);
            FlowUtils.squareExt(z, tt);
            FlowUtils.reduce(tt, z);
            z[0] = z[0] ^ dc[0];
            z[1] = z[1] ^ dc[1];
            z[2] = z[2] ^ dc[2];
        }
        return new Sect131FieldElement(z);
    }

    @Override // unnamed.Objects2
    public final boolean hasFastTrace() {
        // The trace is the three-bit XOR above and needs no repeated squaring.
        return true;
    }

    /**
     * Keeps the given array as the limbs with no copy and no range check; every caller in this
     * class passes a freshly filled array.
     */
    public Sect131FieldElement(long[] x) {
        super(20);
        this.limbs = x;
    }
}
