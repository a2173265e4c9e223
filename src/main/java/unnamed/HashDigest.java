/*
 * Incremental digest contract: update feeds single bytes or slices, and doFinal writes the digest
 * into output at offset.
 */
package unnamed;

public interface HashDigest {
    int doFinal(byte[] output, int offset);

    String getAlgorithmName();

    int getDigestSize();

    void reset();

    void update(byte input);

    void update(byte[] input, int offset, int length);
}
