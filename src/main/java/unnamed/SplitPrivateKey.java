/*
 * Private-key holder that keeps its encoding as two BytePairs of four equal chunks, each the
 * curve's byte length. The byte-array constructor splits an encoding of exactly four chunk
 * lengths, and getEncoded joins the pieces back in the same order.
 */
package unnamed;

public final class SplitPrivateKey extends TypedHolder {
    public final BytePair leftHalf;
    public final BytePair rightHalf;

    public SplitPrivateKey(KeyParams keyParams, byte[] encoded) {
        super(keyParams, true);
        int size = keyParams.curve.byteLength();
        // Length must be four times size: a 32-byte curve needs 128 bytes, split at 32, 64 and 96;
        // anything else fails here before any field is set.
        if (encoded.length != size * 4) {
            ErrorThrower.fail("private key encoding does not match parameters");
            throw null;
        }
        int twice = size * 2;
        this.leftHalf = new BytePair(CoreUtils.copyOfRange(0, size, encoded), CoreUtils.copyOfRange(size, twice, encoded));
        int thrice = size * 3;
        this.rightHalf = new BytePair(CoreUtils.copyOfRange(twice, thrice, encoded), CoreUtils.copyOfRange(thrice, encoded.length, encoded));
    }

    public final byte[] getEncoded() {
        // The order left.first, left.second, right.first, right.second matches the split, so
        // splitting and re-encoding gives the same bytes.
        return CoreUtils.concatAll(new byte[][]{this.leftHalf.first, this.leftHalf.second, this.rightHalf.first, this.rightHalf.second});
    }

    /**
     * Takes the four parts as given, with no length check against the curve.
     */
    public SplitPrivateKey(KeyParams keyParams, byte[] leftFirst, byte[] leftSecond, byte[] rightFirst, byte[] rightSecond) {
        super(keyParams, true);
        this.leftHalf = new BytePair(leftFirst, leftSecond);
        this.rightHalf = new BytePair(rightFirst, rightSecond);
    }
}
