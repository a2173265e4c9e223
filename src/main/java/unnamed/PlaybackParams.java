/*
 * Immutable snapshot of five playback values copied from a SettingsBuilder2. toBuilder copies them
 * back into a fresh builder so that a changed copy can be built. equals and hashCode are based on
 * the values.
 */
package unnamed;

public final class PlaybackParams {
    public final float gain;
    public final float scale;
    public final long endOffset;
    public final long startOffset;
    public final long timestamp;

    static {
        new SettingsBuilder2().build();
        MediaUtil.intToStringMaxRadix(0);
        MediaUtil.intToStringMaxRadix(1);
        MediaUtil.intToStringMaxRadix(2);
        MediaUtil.intToStringMaxRadix(3);
        MediaUtil.intToStringMaxRadix(4);
    }

    public PlaybackParams(SettingsBuilder2 builder) {
        long start = builder.startOffset;
        long end = builder.endOffset;
        long time = builder.timestamp;
        float scale = builder.scale;
        float gain = builder.gain;
        this.startOffset = start;
        this.endOffset = end;
        this.timestamp = time;
        this.scale = scale;
        this.gain = gain;
    }

    public final SettingsBuilder2 toBuilder() {
        SettingsBuilder2 builder = new SettingsBuilder2(0);
        builder.startOffset = this.startOffset;
        builder.endOffset = this.endOffset;
        builder.timestamp = this.timestamp;
        builder.scale = this.scale;
        builder.gain = this.gain;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackParams)) {
            return false;
        }
        PlaybackParams playbackParams = (PlaybackParams) obj;
        // Floats are compared with ==, so 0.0 and -0.0 count as equal, and a NaN field makes an
        // instance unequal to any other instance, although identical references still match first.
        return this.startOffset == playbackParams.startOffset && this.endOffset == playbackParams.endOffset && this.timestamp == playbackParams.timestamp && this.scale == playbackParams.scale && this.gain == playbackParams.gain;
    }

    @Override
    public final int hashCode() {
        long start = this.startOffset;
        long end = this.endOffset;
        long time = this.timestamp;
        float scale = this.scale;
        // Each long is folded by xoring its high and low 32 bits, then combined through the usual
        // multiply-by-31 chain.
        int hash = ((((int) (start ^ start >>> 32) * 31 + (int) (end ^ end >>> 32)) * 31 + (int) (time >>> 32 ^ time)) * 31
                + (scale != 0.0f ? Float.floatToIntBits(scale) : 0)) * 31;
        float gain = this.gain;
        // Like scale above, a zero gain adds 0 instead of its bit pattern, so -0.0 and 0.0, which
        // equals treats as equal, hash the same.
        return hash + (gain != 0.0f ? Float.floatToIntBits(gain) : 0);
    }
}
