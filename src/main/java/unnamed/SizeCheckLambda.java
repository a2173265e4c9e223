/*
 * Reports, as a Boolean, whether the packed value from sizeSource.a() differs from a fixed marker;
 * both variant values run the same test.
 */
package unnamed;

public final class SizeCheckLambda implements b83 {

    public final int variant;
    public final ym5 sizeSource;

    public SizeCheckLambda(ym5 sizeSource, int variant) {
        this.variant = variant;
        this.sizeSource = sizeSource;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        boolean fallback = false;
        ym5 source = this.sizeSource;
        // true unless the packed value is the NaN/NaN "unspecified" marker
        switch (i) {
            case 0:
                // The mask clears bits 31 and 63, the sign bit of each 32-bit half, so
                // sign-flipped forms of the marker also match.
                return (0x7fffffff7fffffffL & source.a()) != 9205357640488583168L ? true : fallback;
            default:
                return (0x7fffffff7fffffffL & source.a()) != 9205357640488583168L ? true : fallback;
        }
    }
}
