/*
 * Key parameters that carry one BigInteger value on top of the KeyParams state. Equality and
 * hashing combine that value with the superclass's own equality and hash.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerParameters extends KeyParams {
    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);
    /**
     * Must be assigned before equals or hashCode is called, because both dereference it and the
     * constructor leaves it null.
     */
    public BigInteger value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BigIntegerParameters)) {
            return false;
        }
        BigIntegerParameters bigIntegerParameters = (BigIntegerParameters) obj;
        if (bigIntegerParameters.value.equals(this.value) && super.equals(obj)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int valueHash = this.value.hashCode();
        // XOR of the two hashes keeps equal objects' hashes equal, because equals requires both
        // parts to match.
        return super.hashCode() ^ valueHash;
    }

    public BigIntegerParameters(boolean z, DomainParams domainParams) {
        super(z, domainParams);
    }
}
