/*
 * Wraps a public-key encoding for the given key parameters. It checks that the length matches
 * those parameters and splits the bytes into the two halves of an EncodedPoint.
 */
package unnamed;

public final class EcPublicKeyHolder extends ParameterizedKey {
    public final EncodedPoint publicKey;

    public EcPublicKeyHolder(KeyParameters parameters, byte[] encoded) {
        super(parameters, false);
        int publicPartNumBytes = parameters.group.encodedLength();
        int length = encoded.length;
        int expected = publicPartNumBytes * 2;
        // The encoding holds two halves of equal length.
        if (length != expected) {
            Checks.fail("public key encoding does not match parameters");
            throw null;
        }
        // For example, with an encodedLength of 32, a 64-byte encoding splits into bytes 0–31 and
        // 32–63.
        publicKey = new EncodedPoint(SharedUtils.copyRange(0, publicPartNumBytes, encoded), SharedUtils.copyRange(publicPartNumBytes, expected, encoded));
    }
}
