/*
 * Holds three BigIntegers, labelled public, private and prime, plus an optional mutable
 * ByteArrayKey. Equality and hashing use only the three numbers, so keySpec never affects whether
 * two instances match.
 */
package unnamed;

import java.math.BigInteger;

public final class DiffieHellmanKey implements ByteSource2 {

    /**
     * Leaves keySpec null; only the four-argument constructor sets it.
     */
    public DiffieHellmanKey(BigInteger bigIntegerPublic, BigInteger bigIntegerPrivate, BigInteger bigIntegerPrime) {
        this.prime = bigIntegerPrime;
        this.publicValue = bigIntegerPublic;
        this.privateValue = bigIntegerPrivate;
    }
    public DiffieHellmanKey(BigInteger bigIntegerPublic, BigInteger bigIntegerPrivate, BigInteger bigIntegerPrime, ByteArrayKey keySpec) {
        this.prime = bigIntegerPrime;
        this.publicValue = bigIntegerPublic;
        this.privateValue = bigIntegerPrivate;
        this.keySpec = keySpec;
    }

    public final BigInteger privateValue;
    public final BigInteger publicValue;
    public final BigInteger prime;
    /**
     * Not final and left out of equals and hashCode, so changing it never changes how an instance
     * compares or hashes.
     */
    public ByteArrayKey keySpec;

    /**
     * Compares each number with BigInteger.equals, called on the other instance's fields, so a
     * null field there raises NullPointerException instead of returning false.
     */
    public boolean equals(Object obj) {
        if (obj instanceof DiffieHellmanKey) {
            DiffieHellmanKey diffieHellmanKey = (DiffieHellmanKey) obj;
            if (diffieHellmanKey.publicValue.equals(this.publicValue) && diffieHellmanKey.privateValue.equals(this.privateValue) && diffieHellmanKey.prime.equals(this.prime)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // XOR of the three number hashes, so values that are equal under equals always hash alike.
        return ((this.publicValue.hashCode() ^ this.privateValue.hashCode()) ^ this.prime.hashCode());
    }
}
