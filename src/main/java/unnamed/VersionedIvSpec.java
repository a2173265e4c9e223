/*
 * IV parameter spec that also carries a version number and an extra byte array alongside the
 * standard IV bytes.
 */
package unnamed;

import javax.crypto.spec.IvParameterSpec;

public final class VersionedIvSpec extends IvParameterSpec {
    public final byte[] extra;
    public final int version;

    public VersionedIvSpec(byte[] iv, int i) {
        super(iv);
        this.version = i;
        this.extra = CoreUtils.copyBytes(null);
    }
}
