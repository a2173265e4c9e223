/*
 * Filters audio track formats by channel constraints and the device spatializer. A format passes
 * at once when constraints are off, the spatial override is true, or its channel count is unknown
 * (-1) or at most 2. For more channels, four listed mime types pass when no supported spatializer
 * is present on API 32 or later. Otherwise a format passes only if the spatializer is supported,
 * available and enabled, and it reports that a matching PCM format can be spatialized.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Build;

import java.util.Objects;

public final class SpatialAudioPredicate implements ItemPredicate {
    public final SpatialConfig config;
    public final SpatializerHelper spatializerHelper;

    public SpatialAudioPredicate(SpatializerHelper spatializerHelper, SpatialConfig spatialConfig) {
        this.spatializerHelper = spatializerHelper;
        this.config = spatialConfig;
    }

    @Override
    public final boolean apply(Object obj) {
        TrackFormat format = (TrackFormat) obj;
        SpatializerHelper spatializerHelper = this.spatializerHelper;
        spatializerHelper.getClass();
        if (this.config.constrainChannels) {
            Boolean override = spatializerHelper.spatialOverride;
            if (override == null || !override) {
                int channelCount = format.channelCount;
                String str = format.sampleMimeType;
                // Only counts above 2 are checked further; -1 marks an unknown count, which
                // passes.
                if (channelCount != -1 && channelCount > 2) {
                    if (str != null) {
                        // These four types pass here unless the device runs API 32 or later with a
                        // supported spatializer, in which case they face the spatializer check.
                        // For example, 6-channel audio/eac3 on API 31 passes at this point.
                        switch (str) {
                            case "audio/eac3-joc":
                            case "audio/ac3":
                            case "audio/ac4":
                            case "audio/eac3":
                                if (Build.VERSION.SDK_INT >= 32) {
                                    ModalHolder modalHolder = spatializerHelper.spatializerHolder;
                                    if (modalHolder != null && modalHolder.supported) {
                                        break;
                                    }
                                }
                                return true;
                            default:
                                break;
                        }
                    }
                    // Any other type below API 32, or with no supported spatializer, falls through
                    // to false; for example, an 8-channel format of another type on API 31 is
                    // rejected.
                    if (Build.VERSION.SDK_INT >= 32) {
                        ModalHolder modalHolder = spatializerHelper.spatializerHolder;
                        if (modalHolder != null && modalHolder.supported) {
                            Spatializer spatializer = (Spatializer) modalHolder.engine;
                            spatializer.getClass();
                            if (spatializer.isAvailable()) {
                                Spatializer enabledSpatializer = (Spatializer) spatializerHelper.spatializerHolder.engine;
                                enabledSpatializer.getClass();
                                if (enabledSpatializer.isEnabled()) {
                                    ModalHolder modalHolder3 = spatializerHelper.spatializerHolder;
                                    AudioAttributesHolder audioAttributesHolder = spatializerHelper.audioAttributes;
                                    modalHolder3.getClass();
                                    int number = format.channelCount;
                                    // Some counts are remapped before a mask is chosen:
                                    // audio/eac3-joc with 16 becomes 12, and audio/ac4 with 18 or
                                    // 21 becomes 24.
                                    if (Objects.equals(str, "audio/eac3-joc")) {
                                        if (number == 16) {
                                            number = 12;
                                        }
                                    } else if (Objects.equals(str, "audio/iamf")) {
                                        if (number == -1) {
                                            number = 6;
                                        }
                                    } else if (Objects.equals(str, "audio/ac4") && (number == 18 || number == 21)) {
                                        number = 24;
                                    }
                                    int channelMask = BundleKeys.channelMaskFor(number);
                                    boolean canSpatialize;
                                    // A mask of 0 rejects the format without asking the
                                    // spatializer.
                                    if (channelMask == 0) {
                                        canSpatialize = false;
                                    } else {
                                        // Encoding 2 is AudioFormat.ENCODING_PCM_16BIT. The sample
                                        // rate is set only when it is known, since -1 marks an
                                        // unknown rate.
                                        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2)
                                                .setChannelMask(channelMask);
                                        int sampleRate = format.sampleRate;
                                        if (sampleRate != -1) {
                                            builder.setSampleRate(sampleRate);
                                        }
                                        Spatializer spatializer2 = (Spatializer) modalHolder3.engine;
                                        spatializer2.getClass();
                                        // The spatializer is asked with the helper's audio
                                        // attributes and the built format.
                                        canSpatialize = spatializer2.canBeSpatialized(audioAttributesHolder.getAttributes(), builder.build());
                                    }
                                    if (canSpatialize) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    return false;
                }
            }
        }
        // Reached when constraints are off, the override is true, or the channel count is unknown
        // or at most 2.
        return true;
    }
}
