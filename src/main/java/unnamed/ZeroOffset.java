package unnamed;

/**
 * Shared constants: an offset with NaN in both coordinates, a default animation spec built from
 * two dispatch functions, a threshold of 0.01 in both axes packed into one long, and a scroll spec
 * built on that threshold.
 */
public abstract class ZeroOffset {
    /**
     * NaN in both coordinates serves as the unspecified offset, apart from any real position.
     */
    public static final Offset unspecifiedOffset = new Offset(Float.NaN, Float.NaN);
    public static final AnimationSpec defaultAnimationSpec;
    public static final long defaultThreshold;
    public static final ScrollSpec defaultScrollSpec;

    static {
        SettingsDispatchFunction key1 = new SettingsDispatchFunction(16);
        SettingsDispatchFunction key2 = new SettingsDispatchFunction(17);
        defaultAnimationSpec = new AnimationSpec(key1, key2);
        float thresholdValue = 0.01f;
        // both components packed into one long: high 32 bits and low 32 bits
        long threshold = (long) Float.floatToRawIntBits(thresholdValue) << 32 | Float.floatToRawIntBits(thresholdValue) & 0xffffffffL;
        defaultThreshold = threshold;
        // The same packed threshold is wrapped as an offset, so both axes of the scroll spec use
        // 0.01.
        defaultScrollSpec = new ScrollSpec(new PackedOffset(threshold), 3);
    }
}
