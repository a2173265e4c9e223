/*
 * Adds a public, mutable BigInteger value to the qp1 base type; equals requires the same subclass,
 * equal values and base equality, and hashCode XORs both hashes.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerParameter extends qp1 {
    public BigInteger value;

    public BigIntegerParameter(boolean z, rp1 parameters) {
        super(z, parameters);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BigIntegerParameter)) {
            return false;
        }
        return ((BigIntegerParameter) obj).value.equals(this.value) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() ^ super.hashCode();
    }
}
