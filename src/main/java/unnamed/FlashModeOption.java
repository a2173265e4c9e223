/*
 * A CipherModeSpec whose variant picks the label: 0 gives "FF1" and any other value gives "FF3-1".
 * The engine argument is accepted but never stored.
 */
package unnamed;

public final class FlashModeOption extends CipherModeSpec {
    public final int variant;

    public FlashModeOption(BlockCipherEngine engine, int i2) {
        this.variant = i2;
    }

    @Override
    public final void apply(boolean z, BlockCipher blockCipher) {
        int i = this.variant;
        ShiftQuery.checkNotNull(blockCipher);
        switch (i) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public final String getLabel() {
        // Every value other than 0, negatives included, reaches the default label.
        switch (this.variant) {
            case 0:
                return "FF1";
            default:
                return "FF3-1";
        }
    }
}
