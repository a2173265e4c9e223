/*
 * Immutable value pairing a capture frame rate with a temporal layer count, compared field by
 * field.
 */
package unnamed;

public final class TemporalLayerConfig implements ConfigValue {
    public final float captureFrameRate;
    public final int temporalLayerCount;

    public TemporalLayerConfig(float captureFrameRate, int temporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Equality requires exactly the same class and both fields equal, with the floats
            // compared by ==.
            if (o != null &&
                    TemporalLayerConfig.class == o.getClass()) {
                TemporalLayerConfig smtaData = (TemporalLayerConfig) o;

                if (captureFrameRate == smtaData.captureFrameRate &&
                        temporalLayerCount == smtaData.temporalLayerCount) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.valueOf(captureFrameRate).hashCode();

        // 527 is 17 * 31, so this computes 31 * (17 * 31 + float hash) + count, with int overflow
        // wrapping.
        result = 31 * (result + 527) + temporalLayerCount;

        return result;
    }

    @Override
    public final String toString() {
        // Example output: smta: captureFrameRate=240.0, svcTemporalLayerCount=4.
        StringBuilder stringBuilder = new StringBuilder("smta: captureFrameRate=").append(captureFrameRate);
        stringBuilder.append(", svcTemporalLayerCount=").append(temporalLayerCount);

        return stringBuilder.toString();
    }
}
