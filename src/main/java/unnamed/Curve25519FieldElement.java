/*
 * Holds one element of the integers modulo the prime in Curve25519Arithmetic.PRIME_LIMBS, stored
 * as eight 32-bit limbs, least significant first. Each operation allocates a fresh eight-limb
 * array and passes it to the static helpers in Curve25519Arithmetic, FieldCodec, MatcherUtils and
 * IdGenerator as the output buffer. The result is wrapped in a new element through the int[]
 * constructor, so results are never range-checked again. The BigInteger constructor is the
 * validating entry point. Equality, hashing and conversion back to BigInteger all work on the limb
 * array.
 */
package unnamed;

import java.math.BigInteger;

public final class Curve25519FieldElement extends IndexedKeyBase {
    /**
     * BigInteger copy of the prime limbs, used for range checks in the constructor, for
     * getFieldSize and as the base of hashCode.
     */
    public static final BigInteger modulus;
    public static final int[] SQRT_MINUS_ONE;
    public int[] limbs;

    static {
        modulus = FieldCodec.toBigInteger(Curve25519Arithmetic.PRIME_LIMBS);
        // 2^((p - 1) / 4) mod p, a square root of -1, as eight 32-bit limbs, least significant first.
        SQRT_MINUS_ONE = new int[]{1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848};
    }

    /**
     * Accepts only 0 <= x < modulus; anything else, including null, goes to CoroutineErrors.fail.
     */
    public Curve25519FieldElement(BigInteger x) {
        super(20);
        if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0) {
            CoroutineErrors.fail("x value invalid for Curve25519FieldElement");
            // If fail returns normally, throwing here still stops construction with a
            // NullPointerException.
            throw null;
        }

        int[] limbs = FieldCodec.fromBigInteger(x);
        // Subtracts the prime while the limbs are at or above it, so the stored value ends up in
        // [0, p).
        while (FieldCodec.isGreaterOrEqual(limbs, Curve25519Arithmetic.PRIME_LIMBS)) {
            FieldCodec.subtractFrom(Curve25519Arithmetic.PRIME_LIMBS, limbs);
        }
        this.limbs = limbs;
    }

    @Override
    public final ObjectUtils multiply(ObjectUtils other) {
        int[] result = new int[8];
        int[] otherLimbs = ((Curve25519FieldElement) other).limbs;
        MatcherUtils.multiplyMod(Curve25519Arithmetic.PRIME_LIMBS, otherLimbs, result);
        Curve25519Arithmetic.multiply(result, limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final int getFieldSize() {
        // Bit length of the modulus, not of this element's value.
        return modulus.bitLength();
    }

    @Override
    public final ObjectUtils square() {
        int[] result = new int[8];
        MatcherUtils.multiplyMod(Curve25519Arithmetic.PRIME_LIMBS, limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean isZero() {
        return FieldCodec.isZero(limbs);
    }

    @Override
    public final boolean isOne() {
        return FieldCodec.isOne(limbs);
    }

    @Override
    public final ObjectUtils multiplyPlain(ObjectUtils other) {
        int[] result = new int[8];
        Curve25519Arithmetic.multiply(limbs, ((Curve25519FieldElement) other).limbs, result);
        return new Curve25519FieldElement(result);
    }

    @Override
    public final ObjectUtils invert() {
        int[] result = new int[8];
        int[] input = limbs;
        int[] prime = Curve25519Arithmetic.PRIME_LIMBS;
        int acc = 0;
        for (int i = 0; i < 8; i++) acc |= input[i];
        int zero = ((acc >>> 1) | (acc & 1)) - 1;
        if ((zero >> 31) != 0) {
            FieldCodec.selectLimbs(prime, prime, result);
        } else {
            FieldCodec.selectLimbs(prime, input, result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Curve25519FieldElement)) return false;
        Curve25519FieldElement o = (Curve25519FieldElement) other;
        // Compares limb values, so two elements with equal values are equal even when they hold
        // distinct arrays.
        return FieldCodec.equal(limbs, o.limbs);
    }

    @Override
    public final int hashCode() {
        int h = modulus.hashCode();
        // Mixes the modulus hash with a hash of the first eight limbs, which keeps it consistent
        // with equals.
        return h ^ CoreUtils.hashIntsPrefix(limbs, 8);
    }

    @Override
    public final ObjectUtils sqrt() {
        int[] input = limbs;
        // Zero and one are their own square roots, so they return this unchanged.
        if (FieldCodec.isOne(input) || FieldCodec.isZero(input)) return this;
        int[] t1 = new int[8];
        // An addition chain of squarings and multiplications raises the input to a fixed power and
        // leaves the candidate root in t1; t2 and t3 are scratch values that the chain reuses in
        // turn.
        Curve25519Arithmetic.square(input, t1);
        Curve25519Arithmetic.multiply(t1, input, t1);
        Curve25519Arithmetic.square(t1, t1);
        Curve25519Arithmetic.multiply(t1, input, t1);
        int[] t2 = new int[8];
        Curve25519Arithmetic.square(t1, t2);
        Curve25519Arithmetic.multiply(t2, input, t2);
        int[] t3 = new int[8];
        Curve25519Arithmetic.squareN(t2, t3, 3);
        Curve25519Arithmetic.multiply(t3, t1, t3);
        Curve25519Arithmetic.squareN(t3, t1, 4);
        Curve25519Arithmetic.multiply(t1, t2, t1);
        Curve25519Arithmetic.squareN(t1, t3, 4);
        Curve25519Arithmetic.multiply(t3, t2, t3);
        Curve25519Arithmetic.squareN(t3, t2, 15);
        Curve25519Arithmetic.multiply(t2, t3, t2);
        Curve25519Arithmetic.squareN(t2, t3, 30);
        Curve25519Arithmetic.multiply(t3, t2, t3);
        Curve25519Arithmetic.squareN(t3, t2, 60);
        Curve25519Arithmetic.multiply(t2, t3, t2);
        Curve25519Arithmetic.squareN(t2, t3, 11);
        Curve25519Arithmetic.multiply(t3, t1, t3);
        Curve25519Arithmetic.squareN(t3, t1, 120);
        Curve25519Arithmetic.multiply(t1, t2, t1);
        Curve25519Arithmetic.square(t1, t1);
        Curve25519Arithmetic.square(t1, t2);
        // The candidate is returned only if its square, held in t2, equals the input.
        if (FieldCodec.equal(input, t2)) {
            return new Curve25519FieldElement(t1);
        }
        // Otherwise multiplying by the square root of -1 gives the other possible root, which is
        // checked the same way.
        Curve25519Arithmetic.multiply(t1, SQRT_MINUS_ONE, t1);
        Curve25519Arithmetic.square(t1, t2);
        if (FieldCodec.equal(input, t2)) {
            return new Curve25519FieldElement(t1);
        }
        // null means the input has no square root in the field.
        return null;
    }

    @Override
    public final ObjectUtils twice() {
        int[] input = limbs;
        int[] output = new int[8];
        Curve25519Arithmetic.square(input, output);
        return new Curve25519FieldElement(output);
    }

    @Override
    public final ObjectUtils add(ObjectUtils other) {
        int[] result = new int[8];
        int[] otherLimbs = ((Curve25519FieldElement) other).limbs;
        FieldCodec.addLimbs(limbs, otherLimbs, result);
        // The sum is reduced only when it reaches the prime; smaller sums are kept as they are.
        if (FieldCodec.isGreaterOrEqual(result, Curve25519Arithmetic.PRIME_LIMBS)) {
            Curve25519Arithmetic.reduce(result);
        }
        return new Curve25519FieldElement(result);
    }

    @Override
    public final ObjectUtils multiplyMinusProduct(ObjectUtils other) {
        int[] output = new int[8];
        Curve25519Arithmetic.multiplyMinusProduct(limbs, ((Curve25519FieldElement) other).limbs, output);
        return new Curve25519FieldElement(output);
    }

    @Override
    public final ObjectUtils squarePlain() {
        int[] input = limbs;
        int[] output = new int[8];
        IdGenerator.squareInto(input, output, 8);
        if (FieldCodec.isGreaterOrEqual(output, Curve25519Arithmetic.PRIME_LIMBS)) {
            Curve25519Arithmetic.reduce(output);
        }
        return new Curve25519FieldElement(output);
    }

    @Override
    public final boolean testBitZero() {
        // True when the lowest bit of the least significant limb is set, i.e. the value is odd.
        return FieldCodec.getLowBit(limbs) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return FieldCodec.toBigInteger(limbs);
    }

    /**
     * Stores the given array without checking or copying it, so the caller must not modify the
     * array afterwards.
     */
    public Curve25519FieldElement(int[] limbs) {
        super(20);
        this.limbs = limbs;
    }

    /**
     * Leaves limbs unassigned (null).
     */
    public Curve25519FieldElement(int kind) {
        super(kind);
    }
}
