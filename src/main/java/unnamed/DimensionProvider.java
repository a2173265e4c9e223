/*
 * Returns one of the host's two dimension values as a float on each call. Mode 0 reads
 * dimensions.primary and any other mode reads dimensions.secondary.
 */
package unnamed;

public final class DimensionProvider implements NullaryCallback {
    public final int mode;
    public final DimensionBarHost host;

    public DimensionProvider(final DimensionBarHost host, final int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int value;
        switch (mode) {
            case 0: {
                value = host.dimensions.primary.intValue();
                break;
            }
            default: {
                value = host.dimensions.secondary.intValue();
                break;
            }
        }
        // The value is read from the host on every call, so it tracks current values. For example,
        // an int of 12 is returned as 12.0f.
        return (float) value;
    }
}
