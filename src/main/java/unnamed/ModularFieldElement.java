/*
 * Arithmetic on integers modulo a fixed modulus, where each operation returns a new element and
 * leaves this one unchanged. Values are expected in [0, modulus). add, subtract, addOne and negate
 * keep that range with at most one correction, while products go through reduce. reduce uses
 * BigInteger.mod, or it folds high bits back in when reductionFactor is set. sqrt picks a method
 * from the modulus's low bits.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Random;

public final class ModularFieldElement extends IndexedKeyBase {
    public final BigInteger modulus;
    /**
     * Optional. When it is non-null, reduce stays correct only if 2 to the power
     * bitLength(modulus) is congruent to this factor modulo the modulus.
     */
    public final BigInteger reductionFactor;
    public final BigInteger value;

    public ModularFieldElement(BigInteger modulus, BigInteger reductionFactor, BigInteger value) {
        super(20);
        this.modulus = modulus;
        this.reductionFactor = reductionFactor;
        this.value = value;
    }

    @Override
    public final Objects2 divide(Objects2 objects2) {
        BigInteger other = objects2.getValue();
        BigInteger bigInteger = this.modulus;
        // Called with the modulus first and the value to invert second, as in invert; the quotient
        // is this value times that inverse, reduced once.
        BigInteger inverse = ModularArithmetic.modInverse(bigInteger, other);
        return new ModularFieldElement(bigInteger, this.reductionFactor, mulMod(this.value, inverse));
    }

    @Override
    public final int getFieldSize() {
        return this.modulus.bitLength();
    }

    @Override
    public final Objects2 invert() {
        BigInteger bigInteger = this.value;
        BigInteger bigInteger2 = this.modulus;
        return new ModularFieldElement(bigInteger2, this.reductionFactor, ModularArithmetic.modInverse(bigInteger2, bigInteger));
    }

    @Override
    public final Objects2 multiply(Objects2 objects2) {
        return new ModularFieldElement(this.modulus, this.reductionFactor, mulMod(this.value, objects2.getValue()));
    }

    @Override
    public final Objects2 multiplyMinusProduct(Objects2 b, Objects2 c, Objects2 d) {
        BigInteger bigInteger = b.getValue();
        BigInteger bigInteger2 = c.getValue();
        BigInteger bigInteger3 = d.getValue();
        BigInteger product = this.value.multiply(bigInteger);
        BigInteger product2 = bigInteger2.multiply(bigInteger3);
        // Both products are formed in full and reduced once; a negative difference is handled by
        // the sign branch in reduce.
        BigInteger x = product.subtract(product2);
        return new ModularFieldElement(this.modulus, this.reductionFactor, reduce(x));
    }

    @Override
    public final Objects2 multiplyPlusProduct(Objects2 b, Objects2 c, Objects2 d) {
        BigInteger bigInteger = b.getValue();
        BigInteger bigInteger2 = c.getValue();
        BigInteger bigInteger3 = d.getValue();
        BigInteger product = this.value.multiply(bigInteger);
        BigInteger product2 = bigInteger2.multiply(bigInteger3);
        BigInteger x = product.add(product2);
        return new ModularFieldElement(this.modulus, this.reductionFactor, reduce(x));
    }

    @Override
    public final Objects2 negate() {
        BigInteger bigInteger = this.value;
        // Zero is its own negation, and returning early avoids modulus minus 0, which would be the
        // modulus itself and outside the range.
        if (bigInteger.signum() == 0) {
            return this;
        }
        return new ModularFieldElement(this.modulus, this.reductionFactor, this.modulus.subtract(bigInteger));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModularFieldElement)) {
            return false;
        }
        ModularFieldElement modularFieldElement = (ModularFieldElement) obj;
        // reductionFactor is left out of equality and hashing, so elements with the same modulus
        // and value match whatever their factor.
        return this.modulus.equals(modularFieldElement.modulus) && this.value.equals(modularFieldElement.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() ^ this.modulus.hashCode();
    }

    @Override
    public final Objects2 sqrt() {
        // Zero and one are their own square roots and are returned unchanged.
        if (!isZero() && !isOne()) {
            BigInteger q = this.modulus;
            if (q.testBit(0)) {
                boolean testBit = q.testBit(1);
                BigInteger r = this.reductionFactor;
                BigInteger x = this.value;
                BigInteger one = BigIntegerConstants.ONE;
                if (testBit) {
                    // modulus = 3 (mod 4)
                    BigInteger exponent = q.shiftRight(2).add(one);
                    // (modulus >> 2) + 1 equals (modulus + 1) / 4. For modulus 7 and value 2 the
                    // power is 2^2 = 4, and 4 squared is 16 = 2 mod 7. The square check returns
                    // null for non-squares.
                    ModularFieldElement root = new ModularFieldElement(q, r, x.modPow(exponent, q));
                    if (root.square().equals(this)) {
                        return root;
                    }
                    return null;
                }
                boolean testBit2 = q.testBit(2);
                BigInteger vLow = BigIntegerConstants.TWO;
                if (testBit2) {
                    // modulus = 5 (mod 8)
                    BigInteger t1 = x.modPow(q.shiftRight(3), q);
                    // t1 is x^((q-5)/8) and t2 is x^((q+3)/8). When t2*t1 = x^((q-1)/4) is 1, t2
                    // is already the root: for q = 13 and x = 3, t1 = 3, t2 = 9, 27 mod 13 = 1,
                    // and 81 = 3 mod 13.
                    BigInteger t2 = mulMod(t1, x);
                    if (mulMod(t2, t1).equals(one)) {
                        ModularFieldElement root = new ModularFieldElement(q, r, t2);
                        if (root.square().equals(this)) {
                            return root;
                        }
                        return null;
                    }
                    // Otherwise t2 is scaled by 2^((q-1)/4). For q = 13 and x = 4: t1 = 4, t2 = 3
                    // and t2*t1 = 12, so t3 = 3*8 = 24 = 11, and 121 = 4 mod 13.
                    BigInteger t3 = reduce(t2.multiply(vLow.modPow(q.shiftRight(2), q)));
                    ModularFieldElement root = new ModularFieldElement(q, r, t3);
                    if (root.square().equals(this)) {
                        return root;
                    }
                    return null;
                }
                // modulus = 1 (mod 8): search with Lucas sequences over random candidates
                BigInteger legendreExponent = q.shiftRight(1);
                // Euler's criterion: x^((q-1)/2) must be 1, and any other result falls through to
                // the final null.
                if (x.modPow(legendreExponent, q).equals(one)) {
                    BigInteger doubled = x.shiftLeft(1);
                    // 4x mod q is built by two doublings, each followed by one conditional
                    // subtraction; that is enough because each input is below q.
                    BigInteger fourX = (doubled.compareTo(q) >= 0 ? doubled.subtract(q) : doubled).shiftLeft(1);
                    if (fourX.compareTo(q) >= 0) {
                        fourX = fourX.subtract(q);
                    }
                    BigInteger k = legendreExponent.add(one);
                    BigInteger qMinusOne = q.subtract(one);
                    Random random = new Random();
                    while (true) {
                        BigInteger p = new BigInteger(q.bitLength(), random);
                        // A candidate p is kept only if it is below q and p*p - 4x raised to
                        // (q-1)/2 gives q - 1, marking a non-square. Rejected draws are simply
                        // retried, with a fresh unseeded Random per call.
                        if (p.compareTo(q) < 0 && reduce(p.multiply(p).subtract(fourX))
                                .modPow(legendreExponent, q).equals(qMinusOne)) {
                            int bitLength = k.bitLength();
                            int lowestSetBit = k.getLowestSetBit();
                            int i = bitLength - 1;
                            BigInteger qLow = one;
                            BigInteger qHigh = qLow;
                            BigInteger uHigh = qHigh;
                            BigInteger initialVLow = vLow;
                            BigInteger vHigh = p;
                            // Ladder over the bits of k from the top down to just above the lowest
                            // set bit. A set bit advances the high terms and sets qHigh to qLow*x,
                            // and a clear bit advances the low terms and sets qHigh to qLow. qLow
                            // picks up qHigh at the start of each pass.
                            while (true) {
                                int stop = lowestSetBit + 1;
                                qLow = mulMod(qLow, qHigh);
                                if (i < stop) {
                                    break;
                                }
                                if (k.testBit(i)) {
                                    qHigh = mulMod(qLow, x);
                                    uHigh = mulMod(uHigh, vHigh);
                                    vLow = reduce(vHigh.multiply(vLow).subtract(p.multiply(qLow)));
                                    vHigh = reduce(vHigh.multiply(vHigh).subtract(qHigh.shiftLeft(1)));
                                } else {
                                    uHigh = reduce(uHigh.multiply(vLow).subtract(qLow));
                                    vHigh = reduce(vHigh.multiply(vLow).subtract(p.multiply(qLow)));
                                    vLow = reduce(vLow.multiply(vLow).subtract(qLow.shiftLeft(1)));
                                    qHigh = qLow;
                                }
                                i--;
                            }
                            BigInteger lastQHigh = mulMod(qLow, x);
                            BigInteger u = reduce(uHigh.multiply(vLow).subtract(qLow));
                            BigInteger v = reduce(vHigh.multiply(vLow).subtract(p.multiply(qLow)));
                            BigInteger qProduct = reduce(qLow.multiply(lastQHigh));
                            for (int j = 1; j <= lowestSetBit; j++) {
                                u = mulMod(u, v);
                                v = reduce(v.multiply(v).subtract(qProduct.shiftLeft(1)));
                                qProduct = reduce(qProduct.multiply(qProduct));
                            }
                            // When V squared equals 4x, V/2 is a root. An odd V is first replaced
                            // by q - V so that the shift halves an even number, which gives -V/2,
                            // whose square is also x.
                            if (mulMod(v, v).equals(fourX)) {
                                return new ModularFieldElement(q, r,
                                        (v.testBit(0) ? q.subtract(v) : v).shiftRight(1));
                            }
                            // U equal to neither 1 nor q - 1 ends the search with null; otherwise
                            // the next random candidate is tried.
                            if (!u.equals(one)) {
                                if (!u.equals(qMinusOne)) {
                                    return null;
                                }
                                // vLow is declared outside the retry loop, so it has to go back to
                                // 2, or the next ladder would start from stale state.
                                vLow = initialVLow;
                            } else {
                                vLow = initialVLow;
                            }
                        }
                    }
                }
                return null;
            }
            ErrorUtils.fail("not done yet");
            return null;
        }
        return this;
    }

    @Override
    public final Objects2 square() {
        BigInteger bigInteger = this.value;
        return new ModularFieldElement(this.modulus, this.reductionFactor, mulMod(bigInteger, bigInteger));
    }

    @Override
    public final Objects2 squarePlusProduct(Objects2 b, Objects2 c) {
        BigInteger bigInteger = b.getValue();
        BigInteger bigInteger2 = c.getValue();
        BigInteger bigInteger3 = this.value;
        // Computes this squared plus b*c with a single reduction at the end.
        BigInteger product = bigInteger3.multiply(bigInteger3);
        BigInteger product2 = bigInteger.multiply(bigInteger2);
        BigInteger x = product.add(product2);
        return new ModularFieldElement(this.modulus, this.reductionFactor, reduce(x));
    }

    @Override
    public final Objects2 add(Objects2 objects2) {
        BigInteger x = this.value.add(objects2.getValue());
        BigInteger bigInteger = this.modulus;
        // One subtraction is enough because both operands lie in [0, q), so the sum is below 2q:
        // for q = 13, 9 + 7 = 16 becomes 3.
        boolean z = x.compareTo(bigInteger) >= 0;
        BigInteger bigInteger2 = x;
        if (z) {
            bigInteger2 = x.subtract(bigInteger);
        }
        return new ModularFieldElement(this.modulus, this.reductionFactor, bigInteger2);
    }

    @Override
    public final Objects2 subtract(Objects2 objects2) {
        BigInteger bigInteger;
        BigInteger subtract = this.value.subtract(objects2.getValue());
        BigInteger bigInteger2 = this.modulus;
        // Adding q once restores the range: for q = 13, 3 - 7 = -4 becomes 9.
        if (subtract.signum() < 0) {
            bigInteger = subtract.add(bigInteger2);
        } else {
            bigInteger = subtract;
        }
        return new ModularFieldElement(this.modulus, this.reductionFactor, bigInteger);
    }

    @Override
    public final Objects2 addOne() {
        BigInteger x = this.value.add(BigIntegerConstants.ONE);
        BigInteger bigInteger = this.modulus;
        // Only q - 1 can step up to q, which wraps to zero: for q = 13, 12 + 1 gives 0.
        return new ModularFieldElement(bigInteger, this.reductionFactor, x.compareTo(bigInteger) == 0 ? BigIntegerConstants.ZERO : x);
    }

    @Override
    public final BigInteger getValue() {
        return this.value;
    }

    public final BigInteger mulMod(BigInteger x, BigInteger y) {
        BigInteger product = x.multiply(y);
        return reduce(product);
    }

    public final BigInteger reduce(BigInteger x) {
        BigInteger bigInteger = this.modulus;
        BigInteger bigInteger2 = this.reductionFactor;
        // Without a factor, BigInteger.mod gives a result in [0, modulus) even for negative x.
        if (bigInteger2 == null) {
            BigInteger remainder = x.mod(bigInteger);
            return remainder;
        }
        // Fold the bits above the modulus size back in, scaled by reductionFactor, then subtract the modulus
        BigInteger abs = x.signum() < 0 ? x.abs() : x;
        // Folding works on the magnitude, and the sign is dealt with after the range is fixed.
        int bitLength = bigInteger.bitLength();
        boolean isOne = bigInteger2.equals(BigIntegerConstants.ONE);
        // Folding stops once abs has at most bitLength + 1 bits, and the next loop subtracts the
        // modulus. With modulus 13 and factor 3 (16 = 3 mod 13), 200 folds to 12*3 + 8 = 44, then
        // to 2*3 + 12 = 18, and 18 - 13 gives 5, which is 200 mod 13.
        while (abs.bitLength() > bitLength + 1) {
            BigInteger shiftRight = abs.shiftRight(bitLength);
            BigInteger shiftLeft = shiftRight.shiftLeft(bitLength);
            BigInteger subtract = abs.subtract(shiftLeft);
            BigInteger high = shiftRight;
            if (!isOne) {
                BigInteger multiply = shiftRight.multiply(bigInteger2);
                high = multiply;
            }
            BigInteger add = high.add(subtract);
            abs = add;
        }
        while (abs.compareTo(bigInteger) >= 0) {
            BigInteger subtract2 = abs.subtract(bigInteger);
            abs = subtract2;
        }
        // For negative x the reduced magnitude m becomes modulus - m unless m is zero: -200 with
        // modulus 13 gives 13 - 5 = 8.
        if (x.signum() >= 0 || abs.signum() == 0) {
            return abs;
        }
        BigInteger subtract3 = bigInteger.subtract(abs);
        return subtract3;
    }
}
