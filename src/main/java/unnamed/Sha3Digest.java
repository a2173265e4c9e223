/*
 * SHA-3 digest built on a sponge base that accepts only 224, 256, 384 or 512-bit outputs. The two
 * constructors differ only in the purpose tag passed to the base.
 */
package unnamed;

public final class Sha3Digest extends SpongeDigest {
    public Sha3Digest(int bitLength) {
        super(requireSupported(bitLength), DigestPurpose.ANY);
    }

    // Validates the bit length before the super constructor runs.
    private static int requireSupported(int bitLength) {
        checkBitLength(bitLength);
        return bitLength;
    }

    public static void checkBitLength(int bitLength) {
        // Any other size, for example 128, is rejected through ErrorThrower with a message naming
        // the value.
        if (bitLength != 224 && bitLength != 256 && bitLength != 384 && bitLength != 512) {
            ErrorThrower.invalidArgument(MessageText.surround(bitLength, "'bitLength' ", " not supported for SHA-3"));
        }
    }

    @Override
    public final int doFinal(byte[] output, int outOff) {
        // Adds two final bits to the sponge input before squeezing. The reset afterwards lets the
        // same instance hash a new message.
        absorbBits(2, 2);
        squeezeOutput(this.outputLength, output, outOff);
        reset();
        return getDigestSize();
    }

    @Override
    public final String getAlgorithmName() {
        return "SHA3-" + this.outputLength;
    }

    public Sha3Digest(int bitLength, int i) {
        super(requireSupported(bitLength), DigestPurpose.PRF);
    }
}
